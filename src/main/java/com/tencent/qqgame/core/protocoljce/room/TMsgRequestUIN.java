/*
 * Sends an account name string at required tag 0 of a JCE struct, starting from an empty string;
 * unlike the other requests here it is not final and does not override equals.
 */
package com.tencent.qqgame.core.protocoljce.room;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

public class TMsgRequestUIN extends JceStruct {

    public String accountName;

    @Override
    public String className() {
        return "MiniGameClientProto.TMsgRequestUIN";
    }

    @Override
    public void readFrom(JceInputStream in) throws IOException {
        accountName = in.read(accountName, 0, true);
    }

    @Override
    public void writeTo(JceOutputStream out) throws IOException {
        out.write(accountName, 0);
    }

    public TMsgRequestUIN() {
        accountName = "";
    }
}
