/*
 * Checks the hall's JCE envelope without a server. The start request from sendTBodyStartReq is
 * read back through TPackageReq and TBodyStartReq. Replies are built by hand from TPackageResp and
 * TCmdBodyResp and passed to JceHallMsgManager.decode. decode yields one entry per command body,
 * each holding command, result and body, or null when the package itself can't be read. The
 * helpers stamp, startResp, bytes, body and packageOf build those nested pieces.
 */
package com.tencent.qqgame.core.protocoljce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.tencent.qqgame.core.protocoljce.hall.TBodyStartReq;
import com.tencent.qqgame.core.protocoljce.hall.TBodyStartResp;
import com.tencent.qqgame.core.protocoljce.hall.TCmdBodyReq;
import com.tencent.qqgame.core.protocoljce.hall.TCmdBodyResp;
import com.tencent.qqgame.core.protocoljce.hall.TCmdTimeStampInfo;
import com.tencent.qqgame.core.protocoljce.hall.TPackageReq;
import com.tencent.qqgame.core.protocoljce.hall.TPackageResp;

import org.junit.Test;

import java.io.IOException;
import java.util.Vector;

/** The hall's JCE envelope: the start request as the hall sends it, and replies as it decodes them. */
public class JceHallMsgManagerTest {

	/**
	 * nCmd is a short, so the command is narrowed; the values used here all fit.
	 */
	private static TCmdTimeStampInfo stamp(int cmd, int time) {
		TCmdTimeStampInfo info = new TCmdTimeStampInfo();
		info.nCmd = (short) cmd;
		info.iTimeStamp = time;
		return info;
	}

	@Test
	public void startRequestEnvelopeReadsBackWithItsFields() throws IOException {
		// Each of these statics is checked below against the matching envelope field, so changing
		// one means changing its assertion.
		JceCommonData.ProtocolVer = 1;
		JceCommonData.hallVersion = 10009;
		JceCommonData.Platform = 5;
		JceCommonData.Channel = "1214721172";
		JceCommonData.UUID = "0";
		JceCommonData.UA_deviceName = "robolectric";
		JceCommonData.screenSize = "480_800";
		JceCommonData.setPlayerID(10001);
		JceCommonData.SDK_Version = "35";
		JceCommonData.DeviceID = "imei-1";
		JceCommonData.APNName = "wifi";
		// as MsgHandle.sendMsg_StartReq: every stored stamp but command 11's
		Vector sync = new Vector();
		// Only commands 3 and 6 are passed in, and the body must carry both, in this order.
		sync.addElement(stamp(3, 1300));
		sync.addElement(stamp(6, 1600));

		byte[] sent = JceHallMsgManager.sendTBodyStartReq(sync);

		TPackageReq req = new TPackageReq();
		// Reads with the same charset the helpers below write with.
		req.readFrom(new JceInputStream(sent, "UTF-8"));
		assertEquals(1, req.nProtocolVer);
		assertEquals(10009, req.iHallVer);
		assertEquals(5, req.nPlatform);
		assertEquals("1214721172", req.sChannel);
		assertEquals("0", req.sUUID);
		assertEquals("robolectric", req.sMobileType);
		assertEquals("480_800", req.sScreenSize);
		assertEquals(10001, req.iUin);
		assertEquals(0, req.iGameId);
		assertEquals("35", req.sOSVer);
		assertEquals("imei-1", req.sIMEI);
		// The start request travels as a single command body, command 11, whose bytes are its own
		// JCE struct.
		assertEquals(1, req.vCmdBody.size());
		TCmdBodyReq cmd = (TCmdBodyReq) req.vCmdBody.elementAt(0);
		assertEquals(11, cmd.nCmd);

		TBodyStartReq start = new TBodyStartReq();
		start.readFrom(new JceInputStream(cmd.vecBody, "UTF-8"));
		assertEquals(2, start.vecCmdTimeStampInfo.size());
		TCmdTimeStampInfo second = (TCmdTimeStampInfo) start.vecCmdTimeStampInfo.elementAt(1);
		assertEquals(6, second.nCmd);
		assertEquals(1600, second.iTimeStamp);
		assertEquals("wifi", start.tAccessPoint.sAPNName);
		assertEquals(2, start.iExtendFlag);
	}

	/**
	 * Only the fields the decode test checks are given values, and the vectors are given as empty
	 * rather than left as built.
	 */
	private static TBodyStartResp startResp() {
		TBodyStartResp resp = new TBodyStartResp();
		resp.tStartInfo.sHallVisitUrl = "http://127.0.0.1:8080/hall";
		resp.tStartInfo.sResBaseUrl = "http://127.0.0.1:8080/res/";
		resp.tStartInfo.iKeepAliveInterval = 120;
		resp.vecCmdTimeStampInfo = new Vector();
		resp.vecCmdTimeStampInfo.addElement(stamp(3, 1301));
		resp.vecMProxyInfo = new Vector();
		resp.sUUID = "uuid-7";
		resp.iSvrTimeStamp = 1700000000;
		return resp;
	}

	/**
	 * Serializes any generated JCE struct; passing anything else throws ClassCastException.
	 */
	private static byte[] bytes(Object struct) throws IOException {
		JceOutputStream os = new JceOutputStream("UTF-8");
		((com.kjavaqq.taf.jce.JceStruct) struct).writeTo(os);
		return os.getFlushBytes();
	}

	private static TCmdBodyResp body(int cmd, byte[] data) {
		TCmdBodyResp body = new TCmdBodyResp();
		body.nCmd = (short) cmd;
		body.vecBody = data;
		return body;
	}

	/**
	 * Command bodies go into the package in argument order, which is the order decode returns
	 * them.
	 */
	private static byte[] packageOf(TCmdBodyResp... bodies) throws IOException {
		TPackageResp resp = new TPackageResp();
		resp.nProtocolVer = 1;
		resp.iHallVer = 10009;
		resp.vCmdBody = new Vector();
		for (TCmdBodyResp b : bodies) {
			resp.vCmdBody.addElement(b);
		}
		return bytes(resp);
	}

	@Test
	public void startReplyDecodesIntoTheObjectsTheHallDispatches() throws IOException {
		// Three layers: the start reply is serialized, wrapped as command 11's body, then wrapped
		// in a package.
		Object[] decoded = JceHallMsgManager.decode(packageOf(body(11, bytes(startResp()))));

		assertEquals(1, decoded.length);
		Object[] entry = (Object[]) decoded[0];
		assertEquals(Integer.valueOf(11), entry[0]);
		// body() sets no result, and the entry still reads result 0.
		assertEquals(Integer.valueOf(0), entry[1]);
		TBodyStartResp start = (TBodyStartResp) entry[2];
		assertEquals("http://127.0.0.1:8080/hall", start.tStartInfo.sHallVisitUrl);
		assertEquals("http://127.0.0.1:8080/res/", start.tStartInfo.sResBaseUrl);
		assertEquals(120, start.tStartInfo.iKeepAliveInterval);
		assertEquals(1301, ((TCmdTimeStampInfo) start.vecCmdTimeStampInfo.elementAt(0)).iTimeStamp);
		assertEquals(0, start.vecMProxyInfo.size());
		assertEquals("uuid-7", start.sUUID);
		assertEquals(1700000000, start.iSvrTimeStamp);
	}

	@Test
	public void missingRequiredFieldDropsItsBodyOrTheWholePackage() throws IOException {
		// a start body without tag 4 (sUUID): that entry keeps its command and result, no body,
		// and the next entry still decodes
		TBodyStartResp full = startResp();
		// Every start field is written under its own tag except tag 4, so reading the required
		// sUUID fails for this body only.
		JceOutputStream os = new JceOutputStream("UTF-8");
		os.write(full.tStartInfo, 0);
		os.write(full.vecCmdTimeStampInfo, 1);
		os.write(full.vecMProxyInfo, 2);
		os.write(full.iAccessType, 3);
		os.write(full.iSvrTimeStamp, 5);
		// The broken body comes first so the test shows that its failure doesn't stop the full
		// body after it from decoding.
		Object[] decoded = JceHallMsgManager.decode(
				packageOf(body(11, os.getFlushBytes()), body(11, bytes(full))));
		assertEquals(2, decoded.length);
		Object[] broken = (Object[]) decoded[0];
		assertEquals(Integer.valueOf(11), broken[0]);
		// The broken entry keeps command 11 but has a null body.
		assertNull(broken[2]);
		assertTrue(((Object[]) decoded[1])[2] instanceof TBodyStartResp);

		// a package without its command list (tag 3) decodes to nothing
		JceOutputStream head = new JceOutputStream("UTF-8");
		// Only tags 0 to 2 are written; without tag 3 the whole package fails and decode returns
		// null, not an empty array.
		head.write((short) 1, 0);
		head.write(10009, 1);
		head.write(0, 2);
		assertNull(JceHallMsgManager.decode(head.getFlushBytes()));
	}
}
