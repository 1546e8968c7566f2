/*
 * Carries a single required JCE Vector of TEquipItemIdentity at tag 0, which readFrom decodes and
 * writeTo encodes.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;
import java.util.Vector;

public final class TEquipSeperateReq extends JceStruct
{
    public Vector vEquipsToSeperate = null;

    public TEquipSeperateReq()
    {
    }

    public String className()
    {
        return "MiniGameProtoParabolaGame.TEquipSeperateReq";
    }

    public boolean equals(Object o)
    {
        TEquipSeperateReq teqsq = (TEquipSeperateReq)o;
        return JceUtil.equals(vEquipsToSeperate, teqsq.vEquipsToSeperate);
    }

    public void readFrom(JceInputStream jceinputstream)
        throws IOException
    {
        // Seeded with one TEquipItemIdentity so the stream knows the element type to decode; the
        // returned vector replaces it, so the seed never reaches callers.
        vEquipsToSeperate = new Vector();
        TEquipItemIdentity tequipiteidentity = new TEquipItemIdentity();
        vEquipsToSeperate.addElement(tequipiteidentity);
        vEquipsToSeperate = jceinputstream.read(vEquipsToSeperate, 0, true);
    }

    public void writeTo(JceOutputStream jceoutputstream)
        throws IOException
    {
        // A null vector is rejected with a RuntimeException before anything is written. An empty
        // Vector passes the check and is written as a list with no entries.
        if(vEquipsToSeperate == null)
        {
            throw new RuntimeException("require field is null");
        } else
        {
            jceoutputstream.write(vEquipsToSeperate, 0);
            return;
        }
    }
}
