/*
 * Holds two int codes and an int amount at required JCE tags 0 to 2, and a TBuyItemUseGold at
 * optional tag 3. writeTo omits tag 3 when that field is null.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TItemBuyRsp extends JceStruct
{
    public int eRspType = 0;
    public int iCoinType = 0;
    public int iMoneyLeft;
    public TBuyItemUseGold tReq = new TBuyItemUseGold();

    public TItemBuyRsp()
    {
    }

    public String className()
    {
        return "MiniGameProtoParabolaGame.TItemBuyRsp";
    }

    public boolean equals(Object o)
    {
        TItemBuyRsp titembuyrsp = (TItemBuyRsp)o;
        return JceUtil.equals(eRspType, titembuyrsp.eRspType) && JceUtil.equals(iCoinType, titembuyrsp.iCoinType) && JceUtil.equals(iMoneyLeft, titembuyrsp.iMoneyLeft) && JceUtil.equals(tReq, titembuyrsp.tReq);
    }

    public void readFrom(JceInputStream jceinputstream)
        throws IOException
    {
        // Both int codes are reset to 0 before their required reads, so a missing tag fails the
        // decode instead of keeping an old value.
        eRspType = 0;
        eRspType = jceinputstream.read(eRspType, 0, true);
        iCoinType = 0;
        iCoinType = jceinputstream.read(iCoinType, 1, true);
        iMoneyLeft = jceinputstream.read(iMoneyLeft, 2, true);
        // The fresh instance serves as the default. When tag 3 is absent, tReq remains this empty
        // TBuyItemUseGold rather than null.
        tReq = new TBuyItemUseGold();
        tReq = jceinputstream.read(tReq, 3, false);
    }

    public void writeTo(JceOutputStream jceoutputstream)
        throws IOException
    {
        jceoutputstream.write(eRspType, 0);
        jceoutputstream.write(iCoinType, 1);
        jceoutputstream.write(iMoneyLeft, 2);
        // A null tReq drops tag 3 from the output.
        if(tReq != null)
            jceoutputstream.write(tReq, 3);
    }
}
