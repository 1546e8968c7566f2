/*
 * Uses the same layout as TGetTaskDetailReq: a required short game id at tag 0 and a required int
 * timestamp at tag 1, read and written in that order. The two fields are declared after the
 * methods but are ordinary instance fields.
 */
package com.tencent.qqgame.core.protocoljce.taskglory;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

public final class TGetUserTaskGloryProgressReq extends JceStruct
{

    public TGetUserTaskGloryProgressReq()
    {
    }

    @Override
    public String className()
    {
        return "taskglory.TGetUserTaskGloryProgressReq";
    }

    @Override
    public void readFrom(JceInputStream jceinputstream) throws IOException
    {
        sGameID = jceinputstream.read(sGameID, 0, true);
        iTimeStamp = jceinputstream.read(iTimeStamp, 1, true);
    }

    @Override
    public void writeTo(JceOutputStream jceoutputstream) throws IOException
    {
        jceoutputstream.write(sGameID, 0);
        jceoutputstream.write(iTimeStamp, 1);
    }

    public short sGameID;
    public int iTimeStamp;
}
