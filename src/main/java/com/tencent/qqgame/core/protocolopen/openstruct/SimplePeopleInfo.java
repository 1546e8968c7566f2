package com.tencent.qqgame.core.protocolopen.openstruct;

/**
 * One friend of a friend-list reply: id and the two names.
 */
public class SimplePeopleInfo {
	/** 用户Id */
	public String id;
	/** 昵称 */
	public String nickname;
	public String displayName;
}
