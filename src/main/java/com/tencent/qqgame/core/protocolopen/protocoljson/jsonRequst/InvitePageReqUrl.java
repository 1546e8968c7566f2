/*
 * Builds the invitation page URL from five query fields.
 */
package com.tencent.qqgame.core.protocolopen.protocoljson.jsonRequst;

public class InvitePageReqUrl extends ReqUrl {
	private static final String KEY_cid = "cid";
	private static final String KEY_go_url = "go_url";
	private static final String KEY_tt = "tt";
	private static final String KEY_it = "it";
	private static final String KEY_userId = "userId";

	public String cid = "0";
	/**
	 * Empty rather than null, so a bare instance still sends it: the query is
	 * cid=0&go_url=&tt=0&it=1, and only userId is left out.
	 */
	public String go_url = "";
	public String tt = "0";
	public String it = "1";
	public String userId = null;

	public InvitePageReqUrl(String baseUrl) {
		super(baseUrl);
	}

	@Override
	protected String[][] getParArray() {
		return new String[][] { { KEY_cid, cid }, { KEY_go_url, go_url },
				{ KEY_tt, tt }, { KEY_it, it }, { KEY_userId, userId } };
	}
}
