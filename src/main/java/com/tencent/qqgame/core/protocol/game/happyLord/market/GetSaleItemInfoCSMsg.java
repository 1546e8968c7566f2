/*
 * Requests the sale catalogue: five ints from the constructor (timestamp, platform, user type,
 * brand and terminal) are written in that order inside the size frame.
 */
package com.tencent.qqgame.core.protocol.game.happyLord.market;

import com.tencent.qqgame.core.protocol.Msg;
import com.tencent.qqgame.core.protocol.util.BytesWriter;

/**
 * 获取爱推荐信息(CS)
 */
public class GetSaleItemInfoCSMsg extends Msg {
	private int clientTimeStamp;
	private int platId;
	private int userType;
	private int brandId;
	private int termId;
	
	/**
	 * @param clientTimeStamp 客户端商品列表上次更新的最新时间戳
	 * @param platId 平台ID
	 * @param userType 用户类型
	 * @param brandId 用户品牌
	 * @param termId 用户品牌下终端
	 */
	public GetSaleItemInfoCSMsg(int clientTimeStamp, int platId, int userType, int brandId, int termId) {
		super(StoreConst.MSG_ID_GET_SALE_ITEM, (short)10);
		ifMarketMsgHead = true;
		this.clientTimeStamp = clientTimeStamp;
		this.platId = platId;
		this.userType = userType;
		this.brandId = brandId;
		this.termId = termId;
		ifMarketMsgHead = true;
	}
	

	@Override
	protected byte[] writeMsgData() {
		// Unlike the other market requests, this body carries no player ID, and userType is the
		// caller's value rather than the shared user type with its 256 shift.
		BytesWriter bw = new BytesWriter();
		bw.writeSizeFlag();
		bw.writeInt(clientTimeStamp);
		bw.writeInt(platId);
		bw.writeInt(userType);
		bw.writeInt(brandId);
		bw.writeInt(termId);
		bw.fillSizeFlag(false);
		return bw.toByteArray();
	}

}
