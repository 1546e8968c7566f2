/*
 * Forwards each IApplication request unchanged to one wrapped MSFApplication and returns its send
 * result. Replies never pass through here, because MSFApplication posts them straight to the
 * handlers given in these calls.
 */
package com.tencent.mpay.common;

import TMPS.OrderReq;
import TMPS.SearchReq;

import android.os.Handler;

import java.util.HashMap;

/**
 * MSF通道实现。
 *
 * 内部持有MSFApplication引用，采用代理设计模式实现IApplication接口。只负责发送通道工作，收到sdk消息绕过
 * 该类，直接返回给sdk侧。
 *
 */
public class MSFSender implements IApplication {

    private MSFApplication msfApp = null;

    /**
     * Package-private, so only code in this package can wrap an MSFApplication; with a null
     * argument every call throws NullPointerException.
     */
    MSFSender(MSFApplication msfSender) {
        this.msfApp = msfSender;
    }

    @Override
    public boolean getAccPay(Handler handler, HashMap<String, String> m) {
        return msfApp.getAccPay(handler,m);
    }

    @Override
    public boolean getPayServer(Handler handler, OrderReq orderParam) {
        return msfApp.getPayServer(handler, orderParam);
    }

    @Override
    public boolean getQB(Handler handler, String openid) {
        return msfApp.getQB(handler, openid);
    }

    @Override
    public boolean searchOrder(SearchReq param, Handler chargeResult) {
        return msfApp.searchOrder(param, chargeResult);
    }
}
