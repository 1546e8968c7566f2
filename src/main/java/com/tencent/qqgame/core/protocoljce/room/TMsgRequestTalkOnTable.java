/*
 * Carries an int target, iDstUin, at tag 0 and a string message at tag 1 in a JCE struct; both
 * tags are required on read and both are written unconditionally.
 */
package com.tencent.qqgame.core.protocoljce.room;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TMsgRequestTalkOnTable extends JceStruct {

    public int iDstUin;
    public String strMsg;

    @Override
    public String className() {
        return "MiniGameClientProto.TMsgRequestTalkOnTable";
    }

    @Override
    public boolean equals(Object o) {
        TMsgRequestTalkOnTable other = (TMsgRequestTalkOnTable)o;
        return JceUtil.equals(iDstUin, other.iDstUin) && JceUtil.equals(strMsg, other.strMsg);
    }

    @Override
    public void readFrom(JceInputStream in) throws IOException {
        iDstUin = in.read(iDstUin, 0, true);
        strMsg = in.read(strMsg, 1, true);
    }

    @Override
    public void writeTo(JceOutputStream out) throws IOException {
        out.write(iDstUin, 0);
        out.write(strMsg, 1);
    }

    public TMsgRequestTalkOnTable() {
        // Starts strMsg non-null, matching writeTo, which writes tag 1 with no null check.
        strMsg = "";
    }
}
