/*
 * Builds the own profile request URL from guid, fields and format.
 */
package com.tencent.qqgame.core.protocolopen.protocoljson.jsonRequst;

public class SelfInfoReqUrl extends ReqUrl {
	private static final String KEY_guid = "guid";
	private static final String KEY_fields = "fields";
	private static final String KEY_format = "format";

	public String guid = null;
	public String fields = null;
	/**
	 * The only field set by default, so a bare instance yields the base URL plus ?format=json.
	 */
	public String format = "json";

	public SelfInfoReqUrl(String baseUrl) {
		super(baseUrl);
	}

	@Override
	protected String[][] getParArray() {
		return new String[][] { 
				{ KEY_guid, guid },
				{ KEY_fields, fields }, 
				{ KEY_format, format } };
	}
}
