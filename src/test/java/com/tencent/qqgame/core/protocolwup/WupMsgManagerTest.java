/*
 * Builds the picture-upload and message-post requests with WupMsgManager, posts them over HTTP to
 * a local HallServer, and decodes each reply with WupMsgManager.decode. The picture URL from the
 * upload reply is fed into the post, so the two requests must run in that order. setUp writes a
 * data file holding the share key WupCommonData.KEY for the server, and tearDown stops the server.
 */
package com.tencent.qqgame.core.protocolwup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.qq.jce.wup.UniPacket;
import com.tencent.qqgame.core.protocolwup.struct.WeiBoPostMsgSCMsg;
import com.tencent.qqgame.core.protocolwup.struct.WeiBoUploadPicSCMsg;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import standin.HallServer;

/**
 * The share requests WeiBoLogicManager sends, built by WupMsgManager, answered by the stand-in
 * share server, and read back by WupMsgManager.decode into the messages WeiBoLogicManager reads.
 */
public class WupMsgManagerTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private HallServer server;

	@Before
	public void setUp() throws Exception {
		File data = folder.newFile("data.txt");
		Files.write(data.toPath(), ("sharekey|" + WupCommonData.KEY + "\n").getBytes(StandardCharsets.UTF_8));
		server = HallServer.start(0, data);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * Any status other than 200 fails before decoding; the caller casts decode's result to the
	 * message it expects.
	 */
	private Object post(String path, byte[] body) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(server.getUrl() + path).openConnection();
		c.setRequestMethod("POST");
		c.setDoOutput(true);
		OutputStream out = c.getOutputStream();
		out.write(body);
		out.close();
		assertEquals(200, c.getResponseCode());
		InputStream in = c.getInputStream();
		byte[] reply = in.readAllBytes();
		in.close();
		return WupMsgManager.decode(reply);
	}

	@Test
	public void anUploadedPictureIsPostedWithItsUrl() throws Exception {
		byte[] picture = { (byte) 0x89, 'P', 'N', 'G', 1, 2, 3 };
		WeiBoUploadPicSCMsg upload = (WeiBoUploadPicSCMsg) post("/fileupload/api",
				WupMsgManager.sendWeiBoUploadPicPacket(picture));
		assertEquals(0, upload.iRet);
		assertEquals(server.getUrl() + "/res/shared/1.png", upload.picUrl);

		WeiBoPostMsgSCMsg posted = (WeiBoPostMsgSCMsg) post("/g/api",
				WupMsgManager.sendWeiBoPostMsgPacket("一起来玩", upload.picUrl));
		assertEquals(0, posted.ret);
		assertEquals("", posted.errorString);
		// The server records each post as its text and picture URL joined by a bar.
		assertEquals(Arrays.asList("一起来玩|" + upload.picUrl), server.getPosts());
	}

	@Test
	public void aReplyWithoutItsCodeGivesNoMessage() {
		// A reply with servant and function names and a picture URL, but no return code.
		UniPacket reply = new UniPacket();
		reply.setEncodeName("utf-8");
		reply.setServantName(WupCommonData.servantName);
		reply.setFuncName(WupCommonData.uploadPicFuncName);
		reply.put("picUrl", "http://127.0.0.1/shared/1.png");

		// Without its code decode gives null, not a message with default fields.
		assertNull(WupMsgManager.decode(reply.encode()));
	}
}
