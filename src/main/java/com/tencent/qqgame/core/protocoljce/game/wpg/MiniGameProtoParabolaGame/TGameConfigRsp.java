/*
 * Holds a long at tag 0, an int at tag 1 and a string at tag 2, all required, plus an optional
 * nested TGameConfigInfo at tag 3. writeTo omits tag 3 when the nested struct is null.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TGameConfigRsp extends JceStruct
{
    public long iVersion;
    public int iCurTime;
    public String strPayUrl;
    public TGameConfigInfo tGameConfigInfo;

    /**
     * The nested TGameConfigInfo built here has null vectors. Writing a freshly constructed
     * response therefore throws unless that struct is filled in or the field is set to null.
     */
    public TGameConfigRsp()
    {
        strPayUrl = "";
        tGameConfigInfo = new TGameConfigInfo();
    }

    public String className()
    {
        return "MiniGameProtoParabolaGame.TGameConfigRsp";
    }

    public boolean equals(Object o)
    {
        TGameConfigRsp tgameconfigrsp = (TGameConfigRsp)o;
        return JceUtil.equals(iVersion, tgameconfigrsp.iVersion) && JceUtil.equals(iCurTime, tgameconfigrsp.iCurTime) && JceUtil.equals(strPayUrl, tgameconfigrsp.strPayUrl) && JceUtil.equals(tGameConfigInfo, tgameconfigrsp.tGameConfigInfo);
    }

    public void readFrom(JceInputStream jceinputstream)
        throws IOException
    {
        iVersion = jceinputstream.read(iVersion, 0, true);
        iCurTime = jceinputstream.read(iCurTime, 1, true);
        strPayUrl = jceinputstream.read(strPayUrl, 2, true);
        // A fresh instance is passed as the default for the optional read. If tag 3 is absent,
        // that empty instance stays, so the field is non-null after any successful decode.
        tGameConfigInfo = new TGameConfigInfo();
        tGameConfigInfo = jceinputstream.read(tGameConfigInfo, 3, false);
    }

    public void writeTo(JceOutputStream jceoutputstream)
        throws IOException
    {
        jceoutputstream.write(iVersion, 0);
        jceoutputstream.write(iCurTime, 1);
        jceoutputstream.write(strPayUrl, 2);
        // Skipping a null here matches the optional read, so a reader gets an empty default struct
        // back.
        if(tGameConfigInfo != null)
            jceoutputstream.write(tGameConfigInfo, 3);
    }
}
