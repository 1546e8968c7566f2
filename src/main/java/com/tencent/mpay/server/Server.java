/*
 * Holds one server entry together with the order data tied to it: server id, name, status, result,
 * close time, app id, order id, buyer, amout and an ImageButton icon. Every field is
 * package-private and set only through plain setters with no checks, so an unset String reads back
 * as null and an unset int as 0.
 */
package com.tencent.mpay.server;

import android.widget.ImageButton;

public class Server {

	/**
	 * 服务器ID
	 */
	String serverId;
	/**
	 * 服务器名字
	 */
	String serverName;
    /**
     * 服务器状态
     */
	String status;
    /**
     * 是否成功
     */
	String result;
    /**
     * 关闭时间
     */
	String closeTime;
    /**
     * 应用id
     */
	int appid;
    /**
     * 订单号
     */
	String orderId;
    /**
     * 用户账号
     */
	String buyer;
    /**
     * 购买数量
     */
	int amout;
    /**
     * 服务器Icon
     */
	ImageButton ServerImg;
	public int getAmout() {
		return amout;
	}
	public int getAppid() {
		return appid;
	}
	public String getBuyer() {
		return buyer;
	}
	public String getCloseTime() {
		return closeTime;
	}
	public String getOrderId() {
		return orderId;
	}
	public String getResult() {
		return result;
	}
	public String getServerId() {
		return serverId;
	}
	
	/**
	 * Returns the stored view itself, so the entry shares that widget with whatever layout holds
	 * it.
	 */
	public ImageButton getServerImg() {
		return ServerImg;
	}
	public String getServerName() {
		return serverName;
	}
	public String getStatus() {
		return status;
	}
	public void setAmout(int amout) {
		this.amout = amout;
	}

	public void setAppid(int appid) {
		this.appid = appid;
	}

	public void setBuyer(String buyer) {
		this.buyer = buyer;
	}
	public void setCloseTime(String closeTime) {
		this.closeTime = closeTime;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public void setResult(String result) {
		this.result = result;
	}
	public void setServerId(String serverId) {
		this.serverId = serverId;
	}
	
	/**
	 * The field name ServerImg starts with a capital and so differs from the parameter, which is
	 * why no this. prefix is needed here.
	 */
	public void setServerImg(ImageButton serverImg) {
		ServerImg = serverImg;
	}
	public void setServerName(String serverName) {
		this.serverName = serverName;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	
}
