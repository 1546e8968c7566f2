/*
 * Builds the login-key request body from a password MD5 digest and a verification code with its
 * id.
 */
package com.tencent.qqgame.core.protocol.hall;

import com.tencent.qqgame.core.protocol.HallMsg;
import com.tencent.qqgame.core.protocol.util.BytesWriter;

/**
 * @moudle/Package:游戏大厅
 * @type:客户端请求登录KEY
 */
public class LoginKeyCSMsg extends HallMsg {

    private long Uin;// 用户QQ

    private byte[] md5Pwd;// 用户密码的md5摘要

    private String Sid;// 验证码的id

    private String VerifyCode;// 验证码(用户在客户端输入的)

    /**
     * 构造一个LoginKeyCSMsg实例。客户端请求登录KEY
     *
     * @param uin 用户QQ
     * @param md5Pwd 用户密码的md5摘要
     * @param Sid 验证码的id
     * @param VerifyCode 验证码(用户在客户端输入的)
     */
    public LoginKeyCSMsg(long uin, byte[] md5Pwd, String Sid, String VerifyCode) {
        super((short) 1);
        this.Uin = uin;
        this.md5Pwd = md5Pwd;
        this.Sid = Sid;
        this.VerifyCode = VerifyCode;
    }

    protected byte[] writeMsgData() {
        BytesWriter out = new BytesWriter();
        // The digest length goes first as a short, so the reader knows how many raw bytes follow.
        // md5Pwd must not be null here.
        out.writeShort(md5Pwd.length);
        out.write(md5Pwd);
        // Sid and VerifyCode follow in this order, both written with writeUTF2.
        out.writeUTF2(Sid);
        out.writeUTF2(VerifyCode);
        return out.toByteArray();
    }
}
