/*
 * Wraps a single required byte array at tag 0, kept as raw bytes with no decoding here.
 */
package com.tencent.qqgame.core.protocoljce.taskglory;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

public final class TMsgRequestTaskData extends JceStruct{
    public byte vecTaskData[];
    public TMsgRequestTaskData(){
        vecTaskData = new byte[0];
    }
    public String className(){
        return "taskglory.TMsgRequestTaskData";
    }
    public void readFrom(JceInputStream jceinputstream)
            throws IOException{
        // Resets the field to an empty array so the byte-array read at tag 0 has a non-null type
        // template; the decoded result replaces it.
        vecTaskData = new byte[0];
        vecTaskData = jceinputstream.read(vecTaskData, 0, true);
    }
    public void writeTo(JceOutputStream jceoutputstream)
            throws IOException{
        jceoutputstream.write(vecTaskData, 0);
    }
}
