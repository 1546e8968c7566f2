/*
 * Holds the market message IDs used to build requests and the result codes the replies carry.
 * GetSaleItemInfoCSMsg sends 940, GetMyItemListCSMsg sends 941 and GetItemURLCSMsg sends 949.
 * RET_OK matches the result == 0 check the reply readers make before parsing a body.
 */
package com.tencent.qqgame.core.protocol.game.lord.market;

/**
 * Constants only: the IDs are shorts, as the Msg constructors take them, and the result codes are
 * ints, like the readers' result fields.
 */
public class StoreConst {
    //获取系统商品信息
    public final static short MSG_ID_GET_SALE_ITEM = 940;

    //获取自己物品列表
    public final static short MSG_ID_GET_USER_ITEM = 941;
    //购买物品
    public final static short MSG_ID_BUY_ITEM = 942;

    //验证图形码
    public final static short MSG_ID_VERIFY_PICCODE = 943;

    //使用商品
    public final static short MSG_ID_USE_ITEM = 944;

    //查询订单
    public final static short MSG_ID_QUERY_ORDER = 945;

    //获取用户豆豆币
    public final static short MSG_ID_GET_USER_DOUDOU = 946;

    //通知使用完物品
    public final static short MSG_ID_NOTIFY_USE_ITEM = 947;

    //获取WAP支付URL
    public final static short GetWapPayUrl = 949;

    //返回错误码 ret != 0 时的decode

    public final static int RET_OK = 0;
    //command不认识等
    public final static int RET_FAIL = 1;



    //核对图形码出错

    public final static int RET_PAY_VERIFY_PIC_CODE_ERROR = 14;



    //返回图形码

    public final static int RET_PAY_RETURN_PIC_CODE = 18;



    //图形码过期

    public final static int RET_PAY_PIC_CODE_EXPIRED = 19;



    //余额不足(豆豆币)

    public final static int RET_PAY_INSUFFICIENT_AMOUNT = 20;



    //买的太快
    public final static int RET_PAY_TRANS_PAYBUSY = 21;



    //超过每天的扣费限制
    public final static int RET_PAY_TRANS_PAYLIMIT = 22;



    //超过设置的扣费限制
    public final static int RET_PAY_TRANS_PAYOUTSETLIMIT = 23;


}
