/*
 * Builds the payment page URL from go_url, tt and ter_param.
 */
package com.tencent.qqgame.core.protocolopen.protocoljson.jsonRequst;

public class PayPageReqUrl extends ReqUrl {
	private static final String KEY_go_url = "go_url";
	private static final String KEY_tt = "tt";
	private static final String KEY_ter_param = "ter_param";

	/**
	 * All three default to null, so with none set getReqUrl returns the base URL with no query
	 * string.
	 */
	public String go_url = null;
	public String tt = null;
	public String ter_param = null;


	public PayPageReqUrl(String baseUrl) {
		super(baseUrl);
		
	}

	@Override
	protected String[][] getParArray() {
		return new String[][] { { KEY_go_url, go_url }, { KEY_tt, tt },
				{ KEY_ter_param, ter_param } };
	}
}
