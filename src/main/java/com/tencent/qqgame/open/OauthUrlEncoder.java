/*
 * Builds OAuth 1.0 HMAC-SHA1 request headers for a single URL. The constructor splits the URL into
 * base URL, re-encoded query parameters and host, fixes a random nonce and a timestamp, and forms
 * the signing key from the two secrets. getPropertiesMap then builds the sorted parameter string,
 * the signature base string and the signature, and returns the Host, Authorization, Connection and
 * Content-Type headers. Both the parameter string and the header map are cached after first use,
 * so one instance always reports the same nonce, timestamp and signature.
 */
package com.tencent.qqgame.open;

import com.tencent.qqgame.core.common.Common;
import com.tencent.qqgame.ui.util.EncodingUtils;
import com.tencent.qqgame.ui.util.Logger;
import com.tencent.qqgame.ui.util.UtilTools;

import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

import java.util.Stack;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class OauthUrlEncoder {
	
	
	public static final String TAG="OauthUrlEncoder";
	
	private static final String KEY_oauth_nonce="oauth_nonce";
	/**
	 * Replaced by generateNonceStr during construction.
	 */
	private  String oauthNonce = "63479325768853750";
	
	private static final String KEY_oauth_consumer_key="oauth_consumer_key";
	private String consumerKey ;
	
	private static final String KEY_oauth_token="oauth_token";
	private String token ;
	
	private static final String KEY_oauth_timestamp = "oauth_timestamp";
	/**
	 * Replaced by generateTimeStamp during construction.
	 */
	private String timeStamp = "1311069808";
	
	private static final String KEY_oauth_signature_method="oauth_signature_method";
	private  static final String Oauth_Signature_Method="HMAC-SHA1";
	
	private static final String KEY_oauth_signature="oauth_signature";
	private String signature;
	
	private static final String KEY_oauth_version="oauth_version";
	private static final String Oauth_Version="1.0";
	
	public String url;
	private String[] urlParameters;
	/**
	 * The URL with any query string removed; this is the URL part that gets signed.
	 */
	public String tractedurl;
	private String host;
	
	
	private String strHead;
	private String signature_key;
	
	
	private static final String KEY_Host="Host";
	
	private static final String KEY_Authorization="Authorization";
	
	private static final String KEY_Connection="Connection";
	
	private static final String KEY_ContentType="Content-Type";
	
	
	private static final String EncodignMode="UTF-8";
	
	/**
	 * extractUrl must run first because tractedurl, urlParameters and host all come from it;
	 * isGetHeader only chooses the method word that starts the base string.
	 */
	public OauthUrlEncoder(String consumerSecret,String tokenSecret,String consumerKey,String token,String url,boolean isGetHeader){
		this.consumerKey=consumerKey;
		this.token=token;
		this.url=url;
		extractUrl();	
		
		strHead = isGetHeader? "GET":"POST";

		// The secrets are joined with "&" to form the HMAC key, so "cs" and "ts" give "cs&ts".
		signature_key=consumerSecret + "&" + tokenSecret;
		generateNonceStr();
		generateTimeStamp();
		// An empty string marks the parameter string as not yet built, and a null map does the
		// same for the headers.
		this.parameterString="";
		this.propertiesMap=null;
		
		Logger.debug(TAG, "OauthUrlEncoder: consumerKey= "+consumerKey);
		Logger.debug(TAG, "OauthUrlEncoder: token= "+token);
		Logger.debug(TAG, "OauthUrlEncoder: page= "+url);
		Logger.debug(TAG, "OauthUrlEncoder: strHead= "+strHead);
		
	}

    /**
     * URLEncoder does form encoding, so the replacements turn "+" into "%20", encode "*" and leave
     * "~" literal: "a b*~" becomes "a%20b%2A~". A null value passes through unchanged, and an
     * encoding failure returns null.
     */
    private String encode2urlStr(String value) {
        try {
        	if(value!=null)
        		value=URLEncoder.encode(value,EncodignMode).replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            value = null;
        }
        return value;
    }
	
	private void extractUrl(){
		if(url!=null ){
			urlParameters=null;
			String baseUrl=url;
			tractedurl=baseUrl;
			// Everything before "?" is the base URL and the "&"-separated pieces after it are the
			// parameters; a trailing "?" with nothing after it leaves urlParameters null.
			if(url.indexOf("?")!=-1){
				baseUrl=url.substring(0, url.indexOf("?"));
				String parameterString=null;
				if( url.indexOf("?")+1 < url.length()){
					parameterString=url.substring(url.indexOf("?")+1);
					if( parameterString != null ){
						urlParameters=UtilTools.splitString(parameterString, "&");
					}
				}
				tractedurl=baseUrl;
			}
			
			if(urlParameters!=null)
				for(int i=0;i<urlParameters.length;i++){
					// Keeps the name and "=", so "x=1" gives "x=". A piece with no "=" gives an
					// empty prefix, and the whole piece is then treated as the value.
					String tmpStr =urlParameters[i].substring(0, urlParameters[i].indexOf("=")+1);
					if(tmpStr!=null){
						// Decoding first means raw and already-encoded values come out the same.
						// For example, "a%20b" and "a b" both become "a%20b".
						String value=urlParameters[i].substring(urlParameters[i].indexOf("=")+1);
						if(value!=null){
							// only the value part is re-encoded, the name and "=" are kept
							urlParameters[i] =tmpStr + encode2urlStr(URLDecoder.decode(value));
							Logger.debug(TAG, "extractUrl: consurlParameters["+i+"]="+urlParameters[i]);
						}
					}
				}	

			String tmpStr=url;
			String begString="/";
			int startIndex=0;
			// Drops the scheme; without "//" the whole URL is scanned for the host.
			if(url.indexOf("//")>=0)
				tmpStr=url.substring(url.indexOf("//")+2, tmpStr.length());		
			
			if( tmpStr.indexOf("/")<0 )
				begString=tmpStr;
			else
				begString=tmpStr.substring(startIndex, tmpStr.indexOf("/"));
			
			host=begString;
			Logger.debug(TAG, "extractUrl: host="+host);
				
		}
		
	}
	/**
	 * The parameter string is already percent-encoded and is encoded again here, so its "=" and
	 * "&" become %3D and %26 inside the base string.
	 */
	private String generateBaseString(){
		String baseString = strHead + "&" + encode2urlStr(tractedurl) + "&" +encode2urlStr(getParameterString());
		Logger.debug(TAG, "generateBaseString:baseString="+baseString);
		return baseString;
	}
	
	/**
	 * Twenty decimal digits from SecureRandom; the encoding leaves them unchanged because digits
	 * are never escaped.
	 */
	private String generateNonceStr(){
		final String seed ="0123456789";
		SecureRandom rt = new SecureRandom();
		StringBuffer stb=new StringBuffer();
		for( int i=0;i<20;i++ ){
			stb.append(seed.charAt(rt.nextInt(seed.length())));
		}
		oauthNonce= encode2urlStr(stb.toString());
		return oauthNonce;
	}
	
	/**
	 * 生成timestamp
	 */
	private String generateTimeStamp(){
		// Seconds since the epoch. When both Common values are nonzero, it adds iSvrTimeStamp
		// minus iNativeStartTime, so 1000 + 5000 − 900 = 5100. The int cast keeps only 32 bits.
		long curTime = System.currentTimeMillis()/1000;
		if( Common.iSvrTimeStamp != 0 && Common.iNativeStartTime!=0){
			timeStamp = Integer.toString((int)(curTime + Common.iSvrTimeStamp - Common.iNativeStartTime));
		}else{
			timeStamp = Integer.toString((int)(curTime));
		}
		return timeStamp;
		
	}
	
	/**
	 * Signing happens first, which also builds and caches the parameter string. The fields then go
	 * into the header in a fixed order, each value quoted, comma-separated, after "OAuth ".
	 */
	private String getAuthorization(){
		
		signature = getSignature(generateBaseString(), signature_key);
		List<String> authorization = new Stack<String>();
	
		authorization.add(KEY_oauth_consumer_key+"=\""+getConsumerKey()+"\",");
		authorization.add(KEY_oauth_token+"=\""+getToken()+"\",");
		authorization.add(KEY_oauth_signature+"=\""+signature+"\",");
		authorization.add(KEY_oauth_nonce+"=\""+oauthNonce+"\",");
		authorization.add(KEY_oauth_timestamp+"=\""+timeStamp+"\",");
		authorization.add(KEY_oauth_signature_method+"=\""+Oauth_Signature_Method+"\",");
		authorization.add(KEY_oauth_version+"=\""+Oauth_Version+"\"");
				
	    String s=""; 
		for(int i=0;i<authorization.size();i++){
			s+=authorization.get(i);
		}
		Logger.debug(TAG, "OauthUrlEncoder: getAuthorization="+"OAuth " + s);
		return "OAuth " + s;
	}
	
	private String getConsumerKey(){
		return encode2urlStr(consumerKey);
	}
	
	private String parameterString;
	
	/**
	 * Built only once. It holds the six oauth fields, with the consumer key and token encoded,
	 * plus the already-encoded query parameters, and joins them with "&".
	 */
	private String getParameterString(){
		if(parameterString!="")
			return parameterString;
		
        List<String> params = new Stack<String>();
		params.add(KEY_oauth_consumer_key + "=" + getConsumerKey());
		params.add(KEY_oauth_token + "=" + getToken());
		params.add(KEY_oauth_nonce + "=" + oauthNonce);
		params.add(KEY_oauth_timestamp + "=" + timeStamp);
		params.add(KEY_oauth_signature_method + "=" + Oauth_Signature_Method);
		params.add(KEY_oauth_version + "=" + Oauth_Version);
		
		if(urlParameters!=null){
			for(int i=0;i<urlParameters.length;i++){
				params.add(urlParameters[i]);
			}
		}
		
		// The full "name=value" strings are sorted lexically, not the names alone.
		Collections.sort(params);
		for(int i=0;i<params.size();i++){
			parameterString+=params.get(i);
			if(i!=params.size()-1)
				parameterString+="&";
		}
		return parameterString;
	}
	
	/**
	 * The HMAC-SHA1 of the base string is Base64-encoded and then percent-encoded so it can sit
	 * inside a quoted header value. Both byte conversions use the platform default charset. Any
	 * exception is printed, and the encoded empty result is returned.
	 */
	private String getSignature(String str,String tokenSecret){
		String result="";
		try {
        final SecretKeySpec key = new SecretKeySpec(tokenSecret.getBytes(), "HmacSHA1");
        final Mac mac = Mac.getInstance("HmacSHA1");

        mac.init(key);

        final byte[] rawHmac = mac.doFinal(str.getBytes());

        result = EncodingUtils.base64Encode(rawHmac);

        } catch (Exception e) {
        	e.printStackTrace();
        }
		return encode2urlStr(result);
	}
	
	
	private String getToken(){
		return encode2urlStr(token);
	}
	
	private  Hashtable<String, String> propertiesMap;
	
	/**
	 * The first call builds the map and later calls return the same cached instance, so a fresh
	 * nonce or timestamp needs a new encoder.
	 */
	public Hashtable<String, String> getPropertiesMap(){
		if(propertiesMap!=null)
			return propertiesMap;
		propertiesMap = new Hashtable<String, String>();
		
		String auth=getAuthorization();
		
		
	    propertiesMap.put(KEY_Host,host);
		propertiesMap.put(KEY_Authorization,auth);
		propertiesMap.put(KEY_Connection,"Close");
		propertiesMap.put(KEY_ContentType,"application/x-www-form-urlencoded");
		

		return propertiesMap;
		
	}
	

}
