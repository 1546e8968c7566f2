/*
 * Jce notice carrying a short game id at tag 0 and a Vector of Integer task ids at tag 1, both
 * required. The vector is null after construction and is rebuilt on each readFrom. It must be set
 * before writeTo, which throws otherwise.
 */
package com.tencent.qqgame.core.protocoljce.taskglory;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;
import java.util.Vector;

public final class TNotifyUserFinishTaskGlory extends JceStruct
{

    public short sGameID;
    public Vector veciTaskID;

    public TNotifyUserFinishTaskGlory()
    {
        veciTaskID = null;
    }

    @Override
    public String className()
    {
        return "taskglory.TNotifyUserFinishTaskGlory";
    }

    @Override
    public void readFrom(JceInputStream jceinputstream) throws IOException
    {
        sGameID = jceinputstream.read(sGameID, 0, true);
        veciTaskID = new Vector();
        // The Integer 0 is only a template telling the reader to decode tag 1 as integers; the
        // decoded list replaces this vector.
        Integer integer = new Integer(0);
        veciTaskID.addElement(integer);
        veciTaskID = jceinputstream.read(veciTaskID, 1, true);
    }

    @Override
    public void writeTo(JceOutputStream jceoutputstream) throws IOException
    {
        jceoutputstream.write(sGameID, 0);
        if(veciTaskID == null)
            throw new RuntimeException("require field is null");
        jceoutputstream.write(veciTaskID, 1);
    }
}
