/*
 * Carries iUin as required JCE tag 0. readFrom, writeTo and equals all use only that one field.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TSaleItemListReq extends JceStruct
{

    public TSaleItemListReq()
    {
        iUin = 0;
    }

    public String className()
    {
        return "MiniGameProtoParabolaGame.TSaleItemListReq";
    }

    public boolean equals(Object o)
    {
        TSaleItemListReq tsaleitemlistreq = (TSaleItemListReq)o;
        return JceUtil.equals(iUin, tsaleitemlistreq.iUin);
    }

    public void readFrom(JceInputStream jceinputstream)
        throws IOException
    {
        // Because the tag is required, a record without tag 0 fails to decode instead of leaving
        // iUin at the constructor's 0.
        iUin = jceinputstream.read(iUin, 0, true);
    }

    public void writeTo(JceOutputStream jceoutputstream)
        throws IOException
    {
        jceoutputstream.write(iUin, 0);
    }

    public int iUin;
}
