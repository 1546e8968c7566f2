/*
 * Builds the friends list request URL: callers set the public fields, and getReqUrl in ReqUrl
 * turns the non-null ones into query pairs in the order getParArray lists them.
 */
package com.tencent.qqgame.core.protocolopen.protocoljson.jsonRequst;

public class FrendslistReqUrl extends ReqUrl {
	private static final String KEY_pid = "pid";
	private static final String KEY_count = "count";
	private static final String KEY_fields = "fields";
	private static final String KEY_startIndex = "startIndex";
	private static final String KEY_format = "format";

	public String pid = null;
	public String count = null;
	public String fields = null;
	public String startIndex = null;
	/**
	 * Defaults to json, so the query carries format=json even when no other field is set.
	 */
	public String format = "json";

	public FrendslistReqUrl(String baseUrl) {
		super(baseUrl);
	}

	@Override
	protected String[][] getParArray() {
		return new String[][] { 
				{ KEY_pid, pid },
				{ KEY_count, count },
				{ KEY_fields, fields }, 
				{ KEY_startIndex, startIndex }, 
				{ KEY_format, format } };
	}
}
