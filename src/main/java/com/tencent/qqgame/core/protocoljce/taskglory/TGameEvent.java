/*
 * Jce struct holding a game id, an event id, a description and a modification time under tags 0 to
 * 3. All four tags are required on read and are written in the same order. strDesc starts as an
 * empty string, so a fresh instance has no null field to write.
 */
package com.tencent.qqgame.core.protocoljce.taskglory;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

public final class TGameEvent extends JceStruct
{

    public short sGameID;
    public short sEventID;
    public String strDesc = "";
    public int iModifyTime;

    public TGameEvent()
    {
    }

    @Override
    public String className()
    {
        return "taskglory.TGameEvent";
    }

    @Override
    public void readFrom(JceInputStream jceinputstream) throws IOException
    {
        sGameID = jceinputstream.read(sGameID, 0, true);
        sEventID = jceinputstream.read(sEventID, 1, true);
        strDesc = jceinputstream.read(strDesc, 2, true);
        iModifyTime = jceinputstream.read(iModifyTime, 3, true);
    }

    @Override
    public void writeTo(JceOutputStream jceoutputstream) throws IOException
    {
        jceoutputstream.write(sGameID, 0);
        jceoutputstream.write(sEventID, 1);
        jceoutputstream.write(strDesc, 2);
        jceoutputstream.write(iModifyTime, 3);
    }
}
