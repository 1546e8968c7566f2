package com.tencent.qqgame.core.protocol.game.happyLord.market;

/**
 * Holds the short message IDs that the market request classes pass to their superclass, and the
 * int result codes their replies are compared with. The IDs span 940 to 949. Result codes 14, 18,
 * 19 and 20 are the ones GetVerifyCodeSCMsg treats as carrying an order and a picture.
 */
public class StoreConst {
    //----------------------------------
    // 消息ID
    //----------------------------------

    /**
     * 获取爱推荐信息(CS)
     */
    public static final short MSG_ID_GET_SALE_ITEM = 940;

    /**
     * 获取玩家自己的道具列表(CS)
     */
    public static final short MSG_ID_GET_USER_ITEM = 941;

    /**
     * 续购道具(CS)
     */
    public static final short MSG_ID_BUY_ITEM = 942;

    /**
     * 提交图片验证码(CS)
     */
    public static final short MSG_ID_VERIFY_PICCODE = 943;

    /**
     * 使用道具(CS)
     */
    public static final short MSG_ID_USE_ITEM = 944;

    /**
     * 查询订单是否提交成功(CS)，包括手机和第三方信用卡支付结果
     */
    public static final short MSG_ID_QUERY_ORDER = 945;

    /**
     * 查询用户斗斗信息(CS)
     */
    public static final short MSG_ID_GET_USER_DOUDOU = 946;

    /**
     * 使用道具通知后台(CS)
     */
    public static final short MSG_ID_NOTIFY_USE_ITEM = 947;

    /*
     * 获取手机网页长付下载链接
     */
    public static final short GetWapPayUrl = 949;


    /**
     * 返回码:全局问题，成功
     */
    public static final int RET_OK = 0;

    /**
     * 返回码:全局问题，失败
     */
    public static final int RET_FAIL = 1;

    /**
     * 返回码:图片验证码未验证
     */
    public static final int RET_PAY_VERIFY_PIC_CODE_ERROR = 14;

    /**
     * 返回码:返回图片验证码
     */
    public static final int RET_PAY_RETURN_PIC_CODE = 18;

    /**
     * Like codes 14, 18 and 20, this code still makes GetVerifyCodeSCMsg read the order ID,
     * session bytes and picture bytes.
     */
    public static final int RET_PAY_PIC_CODE_EXPIRED = 19;
    //验证码过期

    public static final int RET_PAY_INSUFFICIENT_AMOUNT = 20;
    //余额不足


    //移动MM叠加支付流程返回码
    public static final int RET_PAY_TRANS_PAYBUSY = 21;

    public static final int RET_PAY_TRANS_PAYLIMIT = 22;

    public static final int RET_PAY_TRANS_PAYOUTSETLIMIT = 23;
    //超出了上限


}
