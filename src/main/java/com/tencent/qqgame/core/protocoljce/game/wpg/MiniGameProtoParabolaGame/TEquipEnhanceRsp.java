/*
 * Holds a JCE struct of three fields: an int code at tag 0, a Vector of TParabolaItemInfo at tag 1
 * and a TEquipEnhanceReq at tag 2. readFrom decodes them as required tags, so a stream missing any
 * of them fails to decode, and writeTo encodes them in the same tag order.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;
import java.util.Vector;

public final class TEquipEnhanceRsp extends JceStruct
{
    public int eRspType = 0;
    public Vector vCostItem = null;
    public TEquipEnhanceReq tReq = new TEquipEnhanceReq();

    public TEquipEnhanceRsp()
    {
    }

    public String className()
    {
        return "MiniGameProtoParabolaGame.TEquipEnhanceRsp";
    }

    public boolean equals(Object o)
    {
        TEquipEnhanceRsp teqer = (TEquipEnhanceRsp)o;
        return JceUtil.equals(eRspType, teqer.eRspType) && JceUtil.equals(vCostItem, teqer.vCostItem) && JceUtil.equals(tReq, teqer.tReq);
    }

    public void readFrom(JceInputStream jceinputstream)
        throws IOException
    {
        // Reset to 0 so the tag-0 read starts from the field's default and not from a value left
        // by an earlier decode of this instance.
        eRspType = 0;
        eRspType = jceinputstream.read(eRspType, 0, true);
        // The vector is seeded with one TParabolaItemInfo because the stream decodes each entry
        // against that first element's type; the decoded vector then replaces the seeded one.
        vCostItem = new Vector();
        TParabolaItemInfo tparabolaiteminfo = new TParabolaItemInfo();
        vCostItem.addElement(tparabolaiteminfo);
        vCostItem = jceinputstream.read(vCostItem, 1, true);
        tReq = new TEquipEnhanceReq();
        tReq = jceinputstream.read(tReq, 2, true);
    }

    public void writeTo(JceOutputStream jceoutputstream)
        throws IOException
    {
        jceoutputstream.write(eRspType, 0);
        // Only the vector is null-checked here, and the check comes after tag 0 has already been
        // written, so a null vCostItem leaves tag 0 in the stream when the RuntimeException is
        // thrown.
        if(vCostItem == null)
        {
            throw new RuntimeException("require field is null");
        } else
        {
            jceoutputstream.write(vCostItem, 1);
            jceoutputstream.write(tReq, 2);
            return;
        }
    }
}
