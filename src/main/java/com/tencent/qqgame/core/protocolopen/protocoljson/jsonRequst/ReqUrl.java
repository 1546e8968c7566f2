/*
 * Base for request URLs: a subclass supplies key/value pairs from getParArray, generateParStr
 * joins the non-null ones, and generateReqUrl appends them to the base URL anew on each getReqUrl
 * call.
 */
package com.tencent.qqgame.core.protocolopen.protocoljson.jsonRequst;

import java.net.URLEncoder;

public class ReqUrl {
	private String reqUrl = null;

	private String baseUrl = null;
	protected String[][] parArray;

	public ReqUrl(String baseUrl) {
		this.baseUrl = baseUrl;
	}

	protected String generateParStr() {
		String parStr = "";

		String[][] par = getParArray();
		if (par != null) {
			for (int i = 0; i < par.length; i++) {
				if (par[i][1] != null) {
					// parStr stays the initial empty literal until the first pair is added, so &
					// goes only between pairs.
					if (parStr != "") {
						parStr += "&";
					}

					parStr += par[i][0] + "="
							+ URLEncoder.encode(par[i][1]);
				}
			}
		}
		// Null when no pair had a value, so generateReqUrl adds no ? or & at all.
		return parStr != "" ? parStr : null;
	}

	protected String generateReqUrl() {
		reqUrl = baseUrl;

		String parStr = generateParStr();

		if (parStr != null) {
			// Pairs join an existing query with &, else start one with ?; base .../@self with
			// guid=42 and format=json gives .../@self?guid=42&format=json.
			if (baseUrl.indexOf("?") == -1) {
				reqUrl += "?";
			} else {
				reqUrl += "&";
			}

			reqUrl += parStr;
		}

		return reqUrl;
	}

	protected String[][] getParArray() {
		return null;
	}

	public String getReqUrl() {
		return generateReqUrl();
	}
}
