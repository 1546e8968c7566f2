/*
 * Jce response with a timestamp at tag 0, a Vector of TTaskProgress at tag 1 and a Vector of
 * TGloryProgress at tag 2, all required. Both vectors are null after construction and are replaced
 * wholesale on each readFrom. writeTo checks each vector just before writing its tag and throws if
 * it is still null.
 */
package com.tencent.qqgame.core.protocoljce.taskglory;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;
import java.util.Vector;

public final class TGetUserTaskGloryProgressRsp extends JceStruct
{
    public TGetUserTaskGloryProgressRsp()
    {

        vecTaskProgress = null;
        vecGloryProgress = null;
    }

    @Override
    public String className()
    {
        return "taskglory.TGetUserTaskGloryProgressRsp";
    }

    @Override
    public void readFrom(JceInputStream jceinputstream) throws IOException
    {
        iTimeStamp = jceinputstream.read(iTimeStamp, 0, true);
        vecTaskProgress = new Vector<TTaskProgress>();
        // A fresh TTaskProgress, whose bFlag is true, serves only as the element-type template for
        // the tag 1 list.
        TTaskProgress ttaskprogress = new TTaskProgress();
        vecTaskProgress.addElement(ttaskprogress);
        vecTaskProgress = jceinputstream.read(vecTaskProgress, 1, true);
        vecGloryProgress = new Vector<TGloryProgress>();
        // Same template step for tag 2, using TGloryProgress.
        TGloryProgress tgloryprogress = new TGloryProgress();
        vecGloryProgress.addElement(tgloryprogress);
        vecGloryProgress = jceinputstream.read(vecGloryProgress, 2, true);
    }

    @Override
    public void writeTo(JceOutputStream jceoutputstream) throws IOException
    {
        jceoutputstream.write(iTimeStamp, 0);
        // The timestamp at tag 0 has already been written when this check throws, so a failed
        // write leaves a partial struct in the stream.
        if(vecTaskProgress == null)
            throw new RuntimeException("require field is null");
        jceoutputstream.write(vecTaskProgress, 1);
        if(vecGloryProgress == null)
            throw new RuntimeException("require field is null");
        jceoutputstream.write(vecGloryProgress, 2);
    }

    public int iTimeStamp;
    public Vector vecTaskProgress;
    public Vector vecGloryProgress;
}
