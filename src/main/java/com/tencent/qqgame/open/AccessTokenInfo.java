/*
 * Holds one OAuth access token record: app id, token, token secret, open id and a timestamp field.
 * copyPropFrom fills the first four from the protocol structure and returns this, so it can be
 * chained after construction. toString lists every field, the secret included, as comma-separated
 * name=value pairs.
 */
package com.tencent.qqgame.open;

import com.tencent.qqgame.core.protocoljce.hall.TAccessTokenInfo;
import com.tencent.qqgame.ui.util.Logger;

/** AccessToken信息 */
public class AccessTokenInfo
{

	public int iAppId;

	public String sAccessToken;

	public String sAccessTokenSecret;

	public String sOpenId;

	/**
	 * copyPropFrom never sets this, so it keeps whatever value was assigned directly, zero by
	 * default.
	 */
	public int iSvrTimeStamp;

	/**
	 * 从协议结构中拷属性：不拷贝iSvrTimeStamp
	 */
	public AccessTokenInfo copyPropFrom( TAccessTokenInfo tokenInfo )
	{
		// A null source leaves every field unchanged and only logs, and the caller still gets this
		// back.
		if (tokenInfo == null)
		{
			Logger.debug( "" , "--copyPropFrom-- tokenInfo is null!!!" );
		} else
		{
			this.iAppId = tokenInfo.iAppId;
			this.sAccessToken = tokenInfo.sAccessToken;
			this.sAccessTokenSecret = tokenInfo.sAccessTokenSecret;
			this.sOpenId = tokenInfo.sOpenId;
		}

		return this;
	}

	@Override
	public String toString()
	{
		StringBuffer strb = new StringBuffer();

		strb.append( "iAppId=" ).append( this.iAppId );
		strb.append( ",sAccessToken=" ).append( this.sAccessToken );
		strb.append( ",sAccessTokenSecret=" ).append(
				this.sAccessTokenSecret );
		strb.append( ",sOpenId=" ).append( this.sOpenId );
		strb.append( ",iSvrTimeStamp=" ).append( this.iSvrTimeStamp );

		return strb.toString();
	}
}
