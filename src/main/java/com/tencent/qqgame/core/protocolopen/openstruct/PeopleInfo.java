package com.tencent.qqgame.core.protocolopen.openstruct;

/**
 * One person of a user-info reply, as PeopleInfoDecode reads it.
 */
public class PeopleInfo {
	/** 用户Id */
	public String id;
	/** 昵称 */
	public String nickname;
	public String displayName;
	/** 生日 */
	public String birthday;
	/** 头像 */
	public String thumbnailUrl;
	/** 血型 */
	public String bloodType;
	/** 是否安装游戏 */
	public boolean hasApp;
	/** 性别 */
	public String gender;
	/** 地址 */
	public String addresses;
	/** S开通 */
	public boolean sqq;
	/** 游戏vip开通 */
	public boolean gamevip;
	/** 黄钻开通 */
	public boolean yellow;

	public String toString() {
		return "id=" + id + ",nickname=" + nickname + ",displayName=" + displayName;
	}
}
