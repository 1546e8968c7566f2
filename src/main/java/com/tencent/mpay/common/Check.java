/*
 * Classifies recharge-card input only by the lengths of the card number and password, maps numeric
 * error and order-status codes to fixed user-facing messages, and checks phone-number and
 * account-number strings by length, first character and numeric range. Every method is static,
 * shares no state and needs no call order; each dereferences its string arguments, so null input
 * throws.
 */
package com.tencent.mpay.common;

public class Check {

    /**
     * 根据卡号，卡密长度判断充值卡类型 return 0-未识别 1/2/3-对应的卡类型
     */
    public static int checkCardProvider(String cardNumber, String cardPassword) {
        // Both lengths are turned into a key such as "|10#8|" and searched for in a bar-delimited
        // list; the bars on both sides stop partial hits, so lengths 0 and 8 give "|0#8|", which
        // is not found inside "|10#8|" and yields no match.
        int nCardNumberLen = cardNumber.length();
        int nCardPasswordLen = cardPassword.length();
        // Writes the same length key to standard output on every call.
        System.out.println("|" + nCardNumberLen + "#" + nCardPasswordLen + "|");
        if ("|10#8|17#18|16#17|16#21|".contains("|" + nCardNumberLen + "#"
                + nCardPasswordLen + "|"))
            return 1;
        // The accepted length pairs for results 1, 2 and 3 do not overlap, so the order of these
        // checks does not change the result.
        if (nCardNumberLen == 15 && nCardPasswordLen == 19)
            return 2;
        if (nCardNumberLen == 19 && nCardPasswordLen == 18)
            return 3;
        // Any other pair, including two empty strings ("|0#0|"), falls through to 0.
        return 0;
    }

    /**
     * 判断是否为qq卡 return 1 判断是qq卡 return 0 不是qq卡
     */
    public static int checkQQCard(String cardNumber, String cardPassword) {
        int nCardNumberLen = cardNumber.length();
        int nCardPasswordLen = cardPassword.length();
        System.out.println("|" + nCardNumberLen + "#" + nCardPasswordLen + "|");
        // Same key format as checkCardProvider, but only the single pair 9 and 12 gives 1.
        if ("|9#12|".contains("|" + nCardNumberLen + "#" + nCardPasswordLen
                + "|"))
            return 1;
        return 0;
    }

    /**
     * Codes not listed reach the default branch, which returns the same text as -1.
     */
    public static String getErrMsg(int nErrNo) {
        switch (nErrNo) {
            case -1:
                return "系统繁忙，请稍候再试";
            case 1:
                return "生产订单失败";
            case 2:
                return "参数非法";
            case 3:
                return "交易失败  ";
            case 4:
                return "您的帐号存在安全隐患，可能是订单提交太频繁造成的，请稍后重试。";
            case 5:
                return "您的帐号存在安全隐患，请稍后重试。";
            case 6:
                return "其他错误";
            case 201:
                return "购买账号不合法，请核对后重新支付，谢谢";
            case 202:
                return "抱歉我们暂不支持该支付方式";
            case 203:
                return "支付号码不合法，请核对后重新支付，谢谢";
            case 204:
                return "抱歉，您所在的地区不支持";
            case 205:
                return "抱歉， 所购买的数量不合法";
            case 206:
                return "抱歉，你所购买的商品不存在";
            case 207:
                return "抱歉，商户出错：附加字段太长,";
            case 301:
                return "您的账户余额不足";
            case 302:
                return "因为您设置了安全支付密码，该版本暂不支持，抱歉！";
            case 601:
                return "订单重复提交";
            case 602:
                return "订单超时";
            case 603:
                return "订单超过最大数量";
            default:
                return "系统繁忙，请稍候再试";
        }
    }

    /**
     * Codes 7 and 10 return identical text, and anything outside 0 to 14 returns the default
     * message.
     */
    public static String getStatueMsg(int i) {
        switch (i) {
            case 0:
                return "无效订单";
            case 1:
                return "生成订单";
            case 2:
                return "批价成功";
            case 3:
                return "批价失败";
            case 4:
                return "正在发货(扣费已经成功)";
            case 5:
                return "发货失败";
            case 6:
                return "发货成功";
            case 7:
                return "补开成功";
            case 8:
                return "扣费失败（有可能您所选的面额不符造成，或者是充值卡已被使用。如果是因为面额不符，您充值卡的金额将第二天到您的Q币账户）";
            case 9:
                return "补开失败";
            case 10:
                return "补开成功";
            case 11:
                return "扣费成功";
            case 12:
                return "扣费金额不一致";
            case 13:
                return "订单老化";
            case 14:
                return "补发中";
            default:
                return "未知错误";
        }
    }

    /**
     * Only the length and the first character are examined, so "1abcdefghij" returns true while a
     * 10-character string returns false at once.
     */
    public static Boolean isMobileNumber(String strPhoneNumber) {
        if (strPhoneNumber.length() != 11)
            return false;
        if (strPhoneNumber.substring(0, 1).equals("1")
                && strPhoneNumber.length() == 11)
            return true;
        else
            return false;
    }

    /**
     * The length test runs before parsing, so strings of four or fewer characters never reach
     * Long.parseLong; longer non-numeric input throws NumberFormatException. The bounds are
     * exclusive: "10000" fails and "10001" passes, and "01234567" parses within range but is
     * rejected by the leading-zero test.
     */
    public static Boolean isValidQQ(String strQQ) {
        if (strQQ.length() <= 4)
            return false;
        if ((Long.parseLong(strQQ) > 10000)
                && (Long.parseLong(strQQ) < 23000000000l)
                && !strQQ.substring(0, 1).equals("0"))
            return true;
        else
            return false;
    }
}
