/*
 * Jce message with a short message id at tag 0, a short type at tag 1 and an opaque byte payload
 * at tag 2. All three tags are required on read and are written in the same order.
 */
package com.tencent.qqgame.core.protocoljce.taskglory;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

public final class TMsgTaskMsg extends JceStruct
{

    public short sTaskMsgID;
    public short sMsgType;
    public byte vecMsgData[];

    public TMsgTaskMsg()
    {
        // Starts as an empty array, so a fresh message holds a zero-length payload rather than
        // null.
        vecMsgData = new byte[0];
    }

    @Override
    public String className()
    {
        return "taskglory.TMsgTaskMsg";
    }

    @Override
    public void readFrom(JceInputStream jceinputstream) throws IOException
    {
        sTaskMsgID = jceinputstream.read(sTaskMsgID, 0, true);
        sMsgType = jceinputstream.read(sMsgType, 1, true);
        // Empty template for the byte read; the decoded array replaces it.
        vecMsgData = new byte[0];
        vecMsgData = jceinputstream.read(vecMsgData, 2, true);
    }

    @Override
    public void writeTo(JceOutputStream jceoutputstream) throws IOException
    {
        jceoutputstream.write(sTaskMsgID, 0);
        jceoutputstream.write(sMsgType, 1);
        jceoutputstream.write(vecMsgData, 2);
    }
}
