package com.tencent.qqgame.core.protocolwup.struct;

/**
 * Verify-code reply; nothing in it is read.
 */
public class WeiBoVerifyCodeSCMsg extends WeiBoMsg {
}
