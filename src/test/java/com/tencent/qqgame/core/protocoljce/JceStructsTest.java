package com.tencent.qqgame.core.protocoljce;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola.TAttachInfo;
import com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola.TPlayerItemInfo;
import com.tencent.qqgame.core.protocoljce.game.wpg.Shop.TQueryUserAllItemRsp;
import com.tencent.qqgame.core.protocoljce.game.wpg.Shop.TUserItemInfo;
import com.tencent.qqgame.core.protocoljce.hall.TVarValue;
import com.tencent.qqgame.core.protocoljce.room.TPlayerInfo;
import com.tencent.qqgame.core.sharedata.Cryptor;

import org.junit.Test;

import java.io.IOException;
import java.util.Arrays;
import java.util.Vector;

/** The protocol structs through the JCE streams, and the room protocol's body cipher. */
public class JceStructsTest {

	private static <T extends JceStruct> T roundTrip(JceStruct sent, T into) throws IOException {
		JceOutputStream os = new JceOutputStream("UTF-8");
		sent.writeTo(os);
		into.readFrom(new JceInputStream(os.getFlushBytes(), "UTF-8"));
		return into;
	}

	@Test
	public void structsOfEveryFieldTypeReadBackEqual() throws IOException {
		// byte, short, int, long, a 300-byte string, byte[] at tags 14 and 15 (two-byte head)
		TPlayerInfo player = new TPlayerInfo();
		player.iUin = -2;
		player.strName = "玩家".repeat(50);
		player.cGaneder = -1;
		player.nSeatID = 3;
		player.nIconID = 300;
		player.iPoint = 70000;
		player.lMoney = 1L << 40;
		player.strGameData = new byte[] { 1, 2, 3 };
		assertEquals(player, roundTrip(player, new TPlayerInfo()));

		// double, a nested struct, an empty list
		TAttachInfo attach = new TAttachInfo();
		attach.iAttachStrenthX = 2.5;
		attach.iAttachStrenthY = -0.125;
		attach.tAttachPosition.nPositionX = 120;
		attach.vAttachResults = new Vector();
		assertEquals(attach, roundTrip(attach, new TAttachInfo()));

		// boolean and long
		TPlayerItemInfo item = new TPlayerItemInfo();
		item.bHasEquip = false;
		item.iValidity = -5000000000L;
		assertEquals(item, roundTrip(item, new TPlayerItemInfo()));

		// a map of Integer to a list of structs, and a map of String to String
		TQueryUserAllItemRsp all = new TQueryUserAllItemRsp();
		Vector items = new Vector();
		TUserItemInfo owned = new TUserItemInfo();
		owned.iItemID = 9;
		owned.iItemCount = 2;
		items.addElement(owned);
		items.addElement(new TUserItemInfo());
		all.mapUserItemInfo.put(Integer.valueOf(4), items);
		all.mapUserItemInfo.put(Integer.valueOf(5), new Vector());
		assertEquals(all, roundTrip(all, new TQueryUserAllItemRsp()));
		TVarValue var = new TVarValue();
		var.mapVar.put("nick", "小明");
		var.mapVar.put("level", "12");
		assertEquals(var.mapVar, roundTrip(var, new TVarValue()).mapVar);
	}

	@Test
	public void optionalFieldLeftOutKeepsItsDefault() throws IOException {
		TPlayerInfo player = new TPlayerInfo();
		player.strGameData = null; // tag 14 is not written
		player.strGameItem = new byte[] { 7 };
		TPlayerInfo read = roundTrip(player, new TPlayerInfo());
		assertArrayEquals(new byte[0], read.strGameData);
		assertArrayEquals(new byte[] { 7 }, read.strGameItem);
	}

	@Test
	public void roomSessionKeyAndBodiesGoThroughTheCipher() {
		byte[] sessionKey = "0123456789abcdef".getBytes();
		// the login reply's vecEncryptKey: the session key under "u" + the uin in 15 digits
		byte[] encryptKey = new Cryptor().encrypt(sessionKey, "u000000000010001".getBytes());
		assertArrayEquals(sessionKey, JceMsgManager.getKeyB(encryptKey, 10001));

		byte[] body = "a room message body, 33 bytes lon".getBytes();
		byte[] sealed = JceMsgManager.encryptBytes(body);
		assertFalse(Arrays.equals(body, Arrays.copyOf(sealed, body.length)));
		assertArrayEquals(body, JceMsgManager.decryptBytes(sealed));
		// the same bytes each time: the friend database finds its rows by encrypted uin
		assertArrayEquals(sealed, JceMsgManager.encryptBytes(body));
		// cut short, it is not a cipher text
		assertNull(JceMsgManager.decryptBytes(Arrays.copyOf(sealed, sealed.length - 3)));
	}
}
