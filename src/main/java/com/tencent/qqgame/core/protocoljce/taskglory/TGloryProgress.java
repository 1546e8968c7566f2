/*
 * Jce struct for one glory progress entry: task id, event id, progress value, start and finish
 * times and a boolean flag, under tags 0 to 5. All six tags are required on read and are written
 * in the same order. It is the element type of the second list in TGetUserTaskGloryProgressRsp,
 * whose reader creates one as a template.
 */
package com.tencent.qqgame.core.protocoljce.taskglory;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

public final class TGloryProgress extends JceStruct
{

    public int iTaskID;
    public short sEventID;
    public int iProgressValue;
    public int iStartTime;
    public int iFinishTime;
    public boolean bFlag;

    public TGloryProgress()
    {
        // bFlag defaults to true on construction, unlike the numeric fields, which start at 0;
        // readFrom overwrites it from tag 5.
        bFlag = true;
    }

    @Override
    public String className()
    {
        return "taskglory.TGloryProgress";
    }

    @Override
    public void readFrom(JceInputStream jceinputstream) throws IOException
    {
        iTaskID = jceinputstream.read(iTaskID, 0, true);
        sEventID = jceinputstream.read(sEventID, 1, true);
        iProgressValue = jceinputstream.read(iProgressValue, 2, true);
        iStartTime = jceinputstream.read(iStartTime, 3, true);
        iFinishTime = jceinputstream.read(iFinishTime, 4, true);
        // The current bFlag, true on a fresh object, serves only as the type template for the
        // boolean read.
        bFlag = jceinputstream.read(bFlag, 5, true);
    }

    @Override
    public void writeTo(JceOutputStream jceoutputstream) throws IOException
    {
        jceoutputstream.write(iTaskID, 0);
        jceoutputstream.write(sEventID, 1);
        jceoutputstream.write(iProgressValue, 2);
        jceoutputstream.write(iStartTime, 3);
        jceoutputstream.write(iFinishTime, 4);
        jceoutputstream.write(bFlag, 5);
    }
}
