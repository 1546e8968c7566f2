/*
 * Builds the message sending URL; recipient, summary, go_url and tt become query pairs in that
 * order when set.
 */
package com.tencent.qqgame.core.protocolopen.protocoljson.jsonRequst;

public class PrivateMessageReqUrl extends ReqUrl {
	private static final String KEY_recipient = "recipient";
	private static final String KEY_summary = "summary";
	private static final String KEY_go_url = "go_url";
	private static final String KEY_tt = "tt";

	/**
	 * Values are URL-encoded by ReqUrl, so callers pass raw text: a summary of "hi there" is sent
	 * as summary=hi+there.
	 */
	public String recipient = null;
	public String summary = null;
	public String go_url = null;
	public String tt = null;

	public PrivateMessageReqUrl(String baseUrl) {
		super(baseUrl);
	}

	@Override
	protected String[][] getParArray() {
		return new String[][] { 
				{ KEY_recipient, recipient },
				{ KEY_summary, summary },
				{ KEY_go_url, go_url },
				{ KEY_tt, tt } };
	}
}
