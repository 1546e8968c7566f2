/*
 * Jce response carrying a timestamp at tag 0 and, at tag 1, a Vector of TGameTaskDetailInfo.
 * readFrom rebuilds the vector on every call. writeTo refuses to run while the vector is null,
 * which is its state right after construction.
 */
package com.tencent.qqgame.core.protocoljce.taskglory;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;
import java.util.Vector;

public final class TGetTaskDetailRsp extends JceStruct{

    public int iTimeStamp;
    public Vector vecGameTaskDtailInfo;

    public TGetTaskDetailRsp()
    {
        vecGameTaskDtailInfo = null;
    }
    public String className(){
        return "taskglory.TGetTaskDetailRsp";
    }
    public void readFrom(JceInputStream jceinputstream)
            throws IOException{
        iTimeStamp = jceinputstream.read(iTimeStamp, 0, true);
        vecGameTaskDtailInfo = new Vector<TGameTaskDetailInfo>();
        // The single sample element tells the Jce reader which type to decode each list item as;
        // the decoded vector then replaces this one.
        TGameTaskDetailInfo taskGameTaskDetailInfo = new TGameTaskDetailInfo();
        vecGameTaskDtailInfo.addElement(taskGameTaskDetailInfo);
        vecGameTaskDtailInfo = jceinputstream.read(vecGameTaskDtailInfo, 1, true);
    }
    public void writeTo(JceOutputStream jceoutputstream)
            throws IOException{
        jceoutputstream.write(iTimeStamp, 0);
        // Guard because tag 1 is required; a response built with the no-arg constructor must have
        // its vector set before writing.
        if(vecGameTaskDtailInfo == null)
            throw new RuntimeException("require field is null");
        jceoutputstream.write(vecGameTaskDtailInfo, 1);
    }
}
