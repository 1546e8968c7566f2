/*
 * Declares the operations callers use to search orders, fetch prices and submit orders; each takes
 * an Android Handler with its request data and returns a boolean.
 */
package com.tencent.mpay.common;

import TMPS.OrderReq;
import TMPS.SearchReq;

import android.os.Handler;

import java.util.HashMap;

/**
 * MSFSender implements this, so callers see only these operations.
 */
public abstract interface IApplication {

    /**
     * 查询订单状态
     * 
     * @param batchSearchReq
     *            查询订单状态请求包
     */
    public abstract boolean searchOrder(SearchReq batchSearchReq, Handler handler);

    /**
     * 获取q币的价格
     */
    public abstract boolean getQB(Handler handler, String strPayment);

    /**
     * 提交订单
     * 
     * @param info
     *            ，OrderReq 订单请求包
     */
    public abstract boolean getPayServer(Handler handler, OrderReq info);

    /**
     * 从accpay获取价格
     */
    public abstract boolean getAccPay(Handler handler,
            HashMap<String, String> strPayment);

}
