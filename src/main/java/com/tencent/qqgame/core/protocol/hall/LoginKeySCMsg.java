/*
 * Parses the server's login-key reply, reading the key, a verification-code id and that code's
 * picture data in that order, each with readUTF2.
 */
package com.tencent.qqgame.core.protocol.hall;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.HallMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;
import com.tencent.qqgame.core.sharedata.protocolTools;

/**
 * @moudle/Package:游戏大厅
 * @type:服务端回复登录KEY
 */
public class LoginKeySCMsg extends HallMsg {

    public String key;// 登录KEY

    public String Sid;// 验证码的id

    public String PicData;// 验证码的图片数据

    /**
     * 构造一个LoginKeySCMsg实例。服务端回复登录KEY
     */
    public LoginKeySCMsg() {
    }

    public LoginKeySCMsg(AbstractMsg msg) {
        copyFrom(msg);
    }

    protected void copyFrom(AbstractMsg msg) {
        super.copyFrom(msg);

        if (msg != null && msg instanceof LoginKeySCMsg) {
        }
    }

    public Object read(Object in) {
        // The cast sits before the try, so an argument that is not a BytesReader throws to the
        // caller. A failure inside the try is swallowed, later fields keep their earlier values,
        // and the object is still returned.
        BytesReader reader = (BytesReader) in;
        try {
            this.key = reader.readUTF2();
            this.Sid = reader.readUTF2();
            this.PicData = reader.readUTF2();
            protocolTools.debug("Sid=" + this.Sid + ",PicData=" + this.PicData);

        } catch (Exception e) {
        }
        return this;
    }

}
