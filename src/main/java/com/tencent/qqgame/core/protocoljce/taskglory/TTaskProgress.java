/*
 * Jce struct for one task progress entry with seven fields under tags 0 to 6: task id, event id,
 * order, progress value, start time, valid time and a boolean flag. All seven tags are required on
 * read and are written in the same order. It is the element type of the first list in
 * TGetUserTaskGloryProgressRsp.
 */
package com.tencent.qqgame.core.protocoljce.taskglory;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

public final class TTaskProgress extends JceStruct
{

    public int iTaskID;
    public short sEventID;
    public short sTaskOrder;
    public int iProgressValue;
    public int iStartTime;
    public int iValidTime;
    public boolean bFlag;

    public TTaskProgress()
    {
        // bFlag starts true, so an instance that is built and written without setting it sends
        // true at tag 6.
        bFlag = true;
    }

    @Override
    public String className()
    {
        return "taskglory.TTaskProgress";
    }

    @Override
    public void readFrom(JceInputStream jceinputstream) throws IOException
    {
        iTaskID = jceinputstream.read(iTaskID, 0, true);
        sEventID = jceinputstream.read(sEventID, 1, true);
        sTaskOrder = jceinputstream.read(sTaskOrder, 2, true);
        iProgressValue = jceinputstream.read(iProgressValue, 3, true);
        iStartTime = jceinputstream.read(iStartTime, 4, true);
        iValidTime = jceinputstream.read(iValidTime, 5, true);
        // Tag 6 holds the boolean; the current value serves only as the type template for the
        // read.
        bFlag = jceinputstream.read(bFlag, 6, true);
    }

    @Override
    public void writeTo(JceOutputStream jceoutputstream) throws IOException
    {
        jceoutputstream.write(iTaskID, 0);
        jceoutputstream.write(sEventID, 1);
        jceoutputstream.write(sTaskOrder, 2);
        jceoutputstream.write(iProgressValue, 3);
        jceoutputstream.write(iStartTime, 4);
        jceoutputstream.write(iValidTime, 5);
        jceoutputstream.write(bFlag, 6);
    }
}
