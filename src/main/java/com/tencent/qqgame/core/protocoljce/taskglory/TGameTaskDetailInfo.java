/*
 * Jce struct describing one task definition, with fourteen fields under tags 0 to 13. readFrom and
 * writeTo use the same field-to-tag mapping, which is the wire contract. Tags 0 to 12 are required
 * on read, and only tag 13 is optional. Instances of this class are the element type of the list
 * in TGetTaskDetailRsp, whose reader builds a sample instance as a template.
 */
package com.tencent.qqgame.core.protocoljce.taskglory;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

public final class TGameTaskDetailInfo extends JceStruct
{

    public int iTaskID;
    public short sGameID;
    public short sEventID;
    public short sTaskType;
    public short sPicIndex;
    public short sTaskLoop;
    public int iTaskValue;
    public int iGiftValue;
    public int iValidTime;
    /**
     * Both strings start empty rather than null, so a freshly built instance can be written as is.
     */
    public String strDesc = "";
    public String strAlias = "";
    public int iModifyTime;
    public short sComputeType;
    public short sDispOrder;

    public TGameTaskDetailInfo()
    {
    }

    @Override
    public String className()
    {
        return "taskglory.TGameTaskDetailInfo";
    }

    @Override
    public void readFrom(JceInputStream jceinputstream) throws IOException
    {
        iTaskID = jceinputstream.read(iTaskID, 0, true);
        sGameID = jceinputstream.read(sGameID, 1, true);
        sEventID = jceinputstream.read(sEventID, 2, true);
        sTaskType = jceinputstream.read(sTaskType, 3, true);
        sPicIndex = jceinputstream.read(sPicIndex, 4, true);
        sTaskLoop = jceinputstream.read(sTaskLoop, 5, true);
        iTaskValue = jceinputstream.read(iTaskValue, 6, true);
        iGiftValue = jceinputstream.read(iGiftValue, 7, true);
        iValidTime = jceinputstream.read(iValidTime, 8, true);
        strDesc = jceinputstream.read(strDesc, 9, true);
        strAlias = jceinputstream.read(strAlias, 10, true);
        iModifyTime = jceinputstream.read(iModifyTime, 11, true);
        sComputeType = jceinputstream.read(sComputeType, 12, true);
        // Tag 13 is optional: if it is absent, sDispOrder keeps its prior value, which is 0 on a
        // new instance.
        sDispOrder = jceinputstream.read(sDispOrder, 13, false);
    }

    @Override
    public void writeTo(JceOutputStream jceoutputstream) throws IOException
    {
        jceoutputstream.write(iTaskID, 0);
        jceoutputstream.write(sGameID, 1);
        jceoutputstream.write(sEventID, 2);
        jceoutputstream.write(sTaskType, 3);
        jceoutputstream.write(sPicIndex, 4);
        jceoutputstream.write(sTaskLoop, 5);
        jceoutputstream.write(iTaskValue, 6);
        jceoutputstream.write(iGiftValue, 7);
        jceoutputstream.write(iValidTime, 8);
        jceoutputstream.write(strDesc, 9);
        jceoutputstream.write(strAlias, 10);
        jceoutputstream.write(iModifyTime, 11);
        jceoutputstream.write(sComputeType, 12);
        // sDispOrder is written unconditionally, so the output carries tag 13 even when the input
        // that filled this object lacked it.
        jceoutputstream.write(sDispOrder, 13);
    }
}
