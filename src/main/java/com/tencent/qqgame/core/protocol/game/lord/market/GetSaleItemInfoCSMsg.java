/*
 * Builds the outgoing market request for the catalogue of items on sale. The constructor stores
 * five ints, and writeMsgData sends them after a length slot in constructor order: client time
 * stamp, platId, userType, brandId, termId.
 */
package com.tencent.qqgame.core.protocol.game.lord.market;

import com.tencent.qqgame.core.protocol.Msg;
import com.tencent.qqgame.core.protocol.util.BytesWriter;

//获取系统商品信息
public class GetSaleItemInfoCSMsg extends Msg {
    //大厅版本号
    private int clientTimeStamp;

    private int platId;

    private int userType;

    private int brandId;

    private int termId;


    public GetSaleItemInfoCSMsg(int clientTimeStamp, int platId, int userType,
                                int brandId, int termId) {
        super(StoreConst.MSG_ID_GET_SALE_ITEM,(short)10);
        ifMarketMsgHead = true;
        this.clientTimeStamp = clientTimeStamp;
        this.platId = platId;
        this.userType = userType;
        this.brandId = brandId;
        this.termId = termId;
    }

    @Override
    protected byte[] writeMsgData() {
        BytesWriter bw = new BytesWriter();

        bw.writeSizeFlag();		//长度，待填
        bw.writeInt( clientTimeStamp );
        bw.writeInt( platId );
        bw.writeInt( userType );
        bw.writeInt( brandId );
        bw.writeInt( termId );


        // The length slot reserved at the start is completed only here, after every field is
        // written.
        bw.fillSizeFlag(false);
        return bw.toByteArray();
    }

}
