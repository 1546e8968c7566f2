package com.tencent.qphone.base.util;

/**
 * Stand-in for the outside sign-in framework (com.tencent.qphone.base): the connection, network
 * and signature events an application hears of. The in-process service has no connection, so it
 * raises none of them; subclasses call these empty bodies through super.
 */
public class HelperCallbacker {
	public void onConnClose() {
	}

	public void onConnOpened(String connInfo, String extraInfo) {
	}

	public void onInvalidSign() {
	}

	public void onNetMobile2None() {
	}

	public void onNetMobile2Wifi() {
	}

	public void onNetNone2Mobile() {
	}

	public void onNetNone2Wifi() {
	}

	public void onNetWifi2Mobile() {
	}

	public void onNetWifi2None() {
	}
}
