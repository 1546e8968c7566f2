package com.tencent.qphone.base.remote;

/**
 * Stand-in for the outside sign-in framework (com.tencent.qphone.base): an account the service
 * signed in, with its sid.
 */
public class SimpleAccount {
	private final String uin;
	private String sid;
	private final long loginTime;

	public SimpleAccount(String uin, String sid, long loginTime) {
		this.uin = uin;
		this.sid = sid;
		this.loginTime = loginTime;
	}

	public String getUin() {
		return uin;
	}

	public String getSid() {
		return sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	/** The service keeps only the accounts that are signed in, until they are deleted. */
	public boolean isLogined() {
		return true;
	}

	public long getLoginTime() {
		return loginTime;
	}

	/** The service holds no profile: face 0, age 0, gender 0, and the uin as nickname. */
	public int getFaceId() {
		return 0;
	}

	public int getAge() {
		return 0;
	}

	public int getGender() {
		return 0;
	}

	public String getNickName() {
		return uin;
	}
}
