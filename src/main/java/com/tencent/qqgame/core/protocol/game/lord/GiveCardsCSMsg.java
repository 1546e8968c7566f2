/*
 * Builds the play request carrying the chosen card bytes after the CS_GIVE_CARDS sub-id and a
 * count byte; a null array is sent as zero cards.
 */
package com.tencent.qqgame.core.protocol.game.lord;

import com.tencent.qqgame.core.protocol.Msg;
import com.tencent.qqgame.core.protocol.util.BytesWriter;
import com.tencent.qqgame.core.sharedata.protocolTools;

/**
 * 给牌
 */
public class GiveCardsCSMsg extends Msg {

	/**
	 * 出牌
	 */
	private byte[] cardsByte;

	/**
	 * 构造
	 * 
	 * @param cardsByte
	 */
	public GiveCardsCSMsg(byte[] cardsByte) {
		super((short) 123, (short) 10);
		this.cardsByte = cardsByte;
	}

	/**
	 * Get message body data. (非 Javadoc)
	 * 
	 * @see com.tencent.qqgame.core.protocol.Msg#writeMsgData()
	 */
	protected byte[] writeMsgData() {
		BytesWriter writer = new BytesWriter();
		int cardlong = 0;
		if (cardsByte != null) {
			cardlong = cardsByte.length;
		}
		// Both shorts hold 4 plus the card count, two more than the bytes that follow them, e.g. 3
		// cards give 7.
		writer.writeShort(4 + cardlong);
		writer.writeShort(4 + cardlong);
		writer.writeByte(LordConst.CS_GIVE_CARDS);
		writer.writeByte(cardlong);
		if (cardsByte != null) {
			writer.write(cardsByte);
			protocolTools.debug("GiveCardsCSMsg.write.cardsByte: "
					+ cardsByte.length + ",cardsByte[0]: " + cardsByte[0]
					+ ",cardlong: " + cardlong);
		}
		return writer.toByteArray();
	}
}
