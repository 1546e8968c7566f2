/*
 * Wraps a single long version number under required tag 0 for JCE transfer; readFrom and writeTo
 * handle only that tag, and equals compares only the version.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TParabolaSoMsgCPGameConfigSyc extends JceStruct {
    /**
     * The same type and tag as iVersion in TParabolaSoMsgPCGameConfigSycRsp.
     */
    public long iVersion;

    public String className() {
        return "MiniGameProtoParabola.TParabolaSoMsgCPGameConfigSyc";
    }

    public boolean equals(Object obj) {
        return JceUtil.equals(this.iVersion, ((TParabolaSoMsgCPGameConfigSyc) obj).iVersion);
    }

    public void readFrom(JceInputStream jceInputStream) throws IOException {
        this.iVersion = jceInputStream.read(this.iVersion, 0, true);
    }

    public void writeTo(JceOutputStream jceOutputStream) throws IOException {
        jceOutputStream.write(this.iVersion, 0);
    }
}
