/*
 * Two-field Jce request: a short game id at tag 0 and an int timestamp at tag 1, both required on
 * read and written in that order.
 */
package com.tencent.qqgame.core.protocoljce.taskglory;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

public final class TGetTaskDetailReq extends JceStruct{
    public short sGameID;
    /**
     * Read and written as a plain int at tag 1; no conversion is applied here.
     */
    public int iTimeStamp;
    public TGetTaskDetailReq(){
    }
    public String className(){
        return "taskglory.TGetTaskDetailReq";
    }
    public void readFrom(JceInputStream jceinputstream)
            throws IOException{
        sGameID = jceinputstream.read(sGameID, 0, true);
        iTimeStamp = jceinputstream.read(iTimeStamp, 1, true);
    }
    public void writeTo(JceOutputStream jceoutputstream)
            throws IOException{
        jceoutputstream.write(sGameID, 0);
        jceoutputstream.write(iTimeStamp, 1);
    }
}
