/*
 * Holds an int code at tag 0, a Vector of TParabolaItemInfo at tag 1, a TEquipSeperateReq at tag 2
 * and an optional long at tag 3. readFrom decodes tags 0 to 2 as required and tag 3 as optional,
 * while writeTo always writes all four in that order.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;
import java.util.Vector;

public final class TEquipSeperateRsp extends JceStruct
{
    public int eRspType = 0;
    public Vector vSeperateResultItems = null;
    public TEquipSeperateReq tReq = new TEquipSeperateReq();
    public long iErrorIndex;

    public TEquipSeperateRsp()
    {
    }

    public String className()
    {
        return "MiniGameProtoParabolaGame.TEquipSeperateRsp";
    }

    public boolean equals(Object o)
    {
        TEquipSeperateRsp teqsr = (TEquipSeperateRsp)o;
        return JceUtil.equals(eRspType, teqsr.eRspType) && JceUtil.equals(vSeperateResultItems, teqsr.vSeperateResultItems) && JceUtil.equals(tReq, teqsr.tReq) && JceUtil.equals(iErrorIndex, teqsr.iErrorIndex);
    }

    public void readFrom(JceInputStream jceinputstream)
        throws IOException
    {
        eRspType = 0;
        eRspType = jceinputstream.read(eRspType, 0, true);
        // One TParabolaItemInfo is seeded as the element-type template for the decode; the decoded
        // vector replaces it.
        vSeperateResultItems = new Vector();
        TParabolaItemInfo tparabolaiteminfo = new TParabolaItemInfo();
        vSeperateResultItems.addElement(tparabolaiteminfo);
        vSeperateResultItems = jceinputstream.read(vSeperateResultItems, 1, true);
        tReq = new TEquipSeperateReq();
        tReq = jceinputstream.read(tReq, 2, true);
        // Tag 3 is optional, so when it is absent the stream returns the passed value. Because
        // iErrorIndex is not reset first, a reused instance keeps its previous value, while a new
        // one yields 0.
        iErrorIndex = jceinputstream.read(iErrorIndex, 3, false);
    }

    public void writeTo(JceOutputStream jceoutputstream)
        throws IOException
    {
        jceoutputstream.write(eRspType, 0);
        // Only the result vector is null-checked, after tag 0 is already out. iErrorIndex is
        // written on every call even though a reader may treat tag 3 as absent.
        if(vSeperateResultItems == null)
        {
            throw new RuntimeException("require field is null");
        } else
        {
            jceoutputstream.write(vSeperateResultItems, 1);
            jceoutputstream.write(tReq, 2);
            jceoutputstream.write(iErrorIndex, 3);
            return;
        }
    }
}
