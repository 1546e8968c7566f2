/*
 * Six named call action IDs as singletons, each pairing an int code with its name, with lookups
 * from code or name back to the shared instance. Each constant registers itself in __values during
 * static initialisation. This works because __values is declared first.
 */
package com.tencent.qqgame.core.protocoljce.room;

public final class CALL_ACTIONID {
	private static CALL_ACTIONID[] __values = new CALL_ACTIONID[6];

	public static final int _AID_NULL = 0;
	public static final CALL_ACTIONID AID_NULL = new CALL_ACTIONID(_AID_NULL,
			"AID_NULL");

	public static final int _AID_MULTILOGIN = 1;
	public static final CALL_ACTIONID AID_MULTILOGIN = new CALL_ACTIONID(
			_AID_MULTILOGIN, "AID_MULTILOGIN");

	public static final int _AID_SHUTUP = 2;
	public static final CALL_ACTIONID AID_SHUTUP = new CALL_ACTIONID(
			_AID_SHUTUP, "AID_SHUTUP");
	
	public static final int _AID_NOTIFYMSG = 3;
	public static final CALL_ACTIONID AID_NOTIFYMSG = new CALL_ACTIONID(
			_AID_NOTIFYMSG, "AID_NOTIFYMSG");

	public static final int _AID_STANDUP = 4;
	public static final CALL_ACTIONID AID_STANDUP = new CALL_ACTIONID(
			_AID_STANDUP, "AID_STANDUP");
	
	public static final int _AID_BEKICK = 5;
	public static final CALL_ACTIONID AID_BEKICK = new CALL_ACTIONID(
			_AID_BEKICK, "AID_BEKICK");

	public String toString() {
		return __T;
	}

	private String __T = new String();

	private int __value;

	private CALL_ACTIONID(int value, String s) {
		__T = s;
		__value = value;
		// Unlike the sibling types, this stores each instance at the index given by its code.
		// Codes must therefore stay within 0 to 5, and a code of 6 would overflow the array.
		__values[value] = this;
	}

	public int value() {
		return __value;
	}

	public static CALL_ACTIONID convert(int value) {
		for (int i = 0; i < __values.length; i++) {
			if (__values[i].value() == value)
				return __values[i];
		}

		return null;
	}

	/**
	 * equals with a null s is false for every entry, so a null name yields null.
	 */
	public static CALL_ACTIONID convert(String s) {
		for (int i = 0; i < __values.length; i++) {
			if (__values[i].toString().equals(s))
				return __values[i];
		}

		return null;
	}
}
