package com.tencent.qqgame.core.protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.tencent.qqgame.core.protocol.game.findsame.ReMapCSMsg;
import com.tencent.qqgame.core.protocol.game.lord.LordConst;
import com.tencent.qqgame.core.protocol.game.lord.RequestTrustCSMsg;
import com.tencent.qqgame.core.protocol.hall.GetMimeSCMsg;
import com.tencent.qqgame.core.protocol.room.WanChatCSMsg;
import com.tencent.qqgame.core.protocol.room.ZoneListExSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;
import com.tencent.qqgame.core.protocol.util.BytesWriter;

import org.junit.Test;

import java.util.Arrays;

/**
 * The binary protocol's writer and reader as the messages of the tree use them.
 */
public class BytesProtocolTest {

	/** Drops the u16 frame length, as the socket receive thread does. */
	private static byte[] payload(byte[] frame) {
		assertEquals(frame.length, ((frame[0] & 0xff) << 8) | (frame[1] & 0xff));
		return Arrays.copyOfRange(frame, 2, frame.length);
	}

	@Test
	public void socketRequestReadsBackHeaderAndBody() throws Exception {
		AbstractMsg.setPlayerID(0x87654321L);
		byte[] frame = new WanChatCSMsg(0x01020304).toBytes();

		byte[] payload = payload(frame);
		BytesReader in = new BytesReader(payload);
		Msg head = new Msg();
		head.read(in);
		assertEquals(123, head.CMD);
		assertEquals(10, head.getMsgType());

		// the header ends with the body's length, which counts what follows it
		int body = in.available();
		int at = payload.length - body - 2;
		assertEquals(body, ((payload[at] & 0xff) << 8) | (payload[at + 1] & 0xff));
		// body: uin, time stamp, then the game's own size flag and data
		assertEquals(0x87654321, in.readInt());
		assertEquals(500, in.readInt());
		assertEquals(1 + 4 + 1 + 1, in.readShort());
		assertEquals(101, in.readByte());
		assertEquals(0x01020304, in.readIntC());
		assertEquals(0, in.readByte());
		assertEquals(0, in.readByte());
		assertEquals(0, in.available());
	}

	@Test
	public void hallReplyDecodesIntoItsMessage() {
		BytesWriter w = new BytesWriter();
		w.writeByte(2);
		w.writeInt(0);
		w.writeShort(3);
		w.writeInt(10009);
		w.writeInt(3); // a 3-byte block the header skips
		w.write(new byte[] {9, 9, 9});
		w.writeShort(4124);
		w.writeShort(0);
		w.writeShort(0);
		w.writeByte(1);
		w.writeInt(0);
		w.writeUTF1("bg");
		w.writeUTF1("大厅.png");
		w.writeUTF1("http://127.0.0.1/r/bg.png");
		w.writeUTF1(null);
		w.writeInt(3);
		w.writeInt(7);
		w.writeByte(3);
		byte[] reply = w.toMsgByteArray();
		assertEquals(reply.length, ((reply[1] & 0xff) << 24) | ((reply[2] & 0xff) << 16)
				| ((reply[3] & 0xff) << 8) | (reply[4] & 0xff));

		GetMimeSCMsg msg = (GetMimeSCMsg) MsgManager.decode(reply, MsgManager.HTTP);
		assertEquals(1, msg.count);
		assertEquals("大厅.png", msg.fileNameList[0]);
		assertEquals("http://127.0.0.1/r/bg.png", msg.fileURLeList[0]);
		assertEquals(3, msg.minVersionList[0]);
		assertEquals(7, msg.maxVersionList[0]);
	}

	@Test
	public void zoneItemsAreSteppedOverByTheirOwnLength() {
		BytesWriter w = new BytesWriter();
		w.writeShort(0);
		w.writeShort(1608);
		w.writeShort(1);
		w.writeShort(18003);
		w.writeByte(0);
		w.writeByte(0);
		w.writeInt(0);
		w.writeByte(0);
		w.writeShort(427);
		w.writeShort(11);
		w.writeInt(1);
		w.setBodyStartIndex();
		w.writeShort(0);
		w.writeShort(0);
		w.writeShort(2); // totalList
		w.writeShort(2); // zoneNum
		for (int zone = 1; zone <= 2; zone++) {
			// each item: its length (itself included), fields, then 4 bytes this client skips
			w.writeShort(2 + 2 + 2 + 2 + 4 + 4 + 2 + 4);
			w.writeShort(0);
			w.writeShort(zone);
			w.writeShort(1);
			w.writeInt(100 * zone);
			w.writeInt(500);
			w.writeShort(0);
			w.writeInt(-1);
		}

		ZoneListExSCMsg msg = (ZoneListExSCMsg) MsgManager.decode(payload(w.toSocketMsgByteArray()),
				MsgManager.SOCKET);
		assertEquals(2, msg.zoneNum);
		assertEquals(2, msg.zoneID[1]);
		assertEquals(200, msg.playNumInZone[1]);
		assertEquals(500, msg.capacity[1]);
	}

	@Test
	public void gameRequestBodiesHoldWhatTheirMessagesCarry() throws Exception {
		// the lord trust body, as its siblings: two sizes (what follows them, plus two), command, choice
		Msg trust = new RequestTrustCSMsg((byte) 1);
		assertArrayEquals(new byte[] { 0, 4, 0, 4, LordConst.CS_REQUEST_TRUST, 1 }, trust.writeMsgData());

		// the find-same remap body ends with the map, and its size flag counts it
		Msg remap = new ReMapCSMsg(1, (short) 0, 0, 0, 3, 1, new byte[] { 5, 6, 7 });
		BytesReader in = new BytesReader(remap.writeMsgData());
		assertEquals(4 + 2 + 2 + 5 * 4 + 3, in.readShort());
		in.skip(4 + 2 + 2 + 5 * 4);
		assertEquals(5, in.readByte());
		assertEquals(6, in.readByte());
		assertEquals(7, in.readByte());
		assertEquals(0, in.available());
	}
}
