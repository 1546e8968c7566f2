/*
 * Bundles game configuration as six required JCE tags: Vectors of TParabolaPetBaseInfo,
 * TParabolaPVEInfo, TParabolaMapInfo, TEquipmentItemInfo and TParabolaGamePetLevelConfig at tags
 * 0, 1, 2, 4 and 5, and an int at tag 3. readFrom rebuilds each vector from a one-element type
 * template, and writeTo writes in tag order until it reaches the first null vector. TGameConfigRsp
 * nests this struct at its tag 3.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;
import java.util.Vector;

public final class TGameConfigInfo extends JceStruct
{
    /**
     * All five vectors start as null and the constructor does not allocate them, so writeTo on a
     * fresh instance throws until every vector is set.
     */
    public Vector vPetBaseInfos = null;
    public Vector vPVEInfos = null;
    /**
     * Declared and decoded as a Vector of TParabolaMapInfo at tag 2, the same way as the other
     * lists.
     */
    public Vector mMapInfo = null;
    public int iTrainingStoneUsePerHour;
    public Vector vItemInfos = null;
    public Vector vPetLevelConfig = null;

    public TGameConfigInfo()
    {
    }

    public String className()
    {
        return "MiniGameProtoParabolaGame.TGameConfigInfo";
    }

    public boolean equals(Object o)
    {
        TGameConfigInfo tgameconfiginfo = (TGameConfigInfo)o;
        return JceUtil.equals(vPetBaseInfos, tgameconfiginfo.vPetBaseInfos) && JceUtil.equals(vPVEInfos, tgameconfiginfo.vPVEInfos) && JceUtil.equals(mMapInfo, tgameconfiginfo.mMapInfo) && JceUtil.equals(iTrainingStoneUsePerHour, tgameconfiginfo.iTrainingStoneUsePerHour) && JceUtil.equals(vItemInfos, tgameconfiginfo.vItemInfos) && JceUtil.equals(vPetLevelConfig, tgameconfiginfo.vPetLevelConfig);
    }

    public void readFrom(JceInputStream jceinputstream)
        throws IOException
    {
        // Each vector is seeded with one element of its entry type so the stream knows what to
        // decode; the decoded vector then replaces the seed.
        vPetBaseInfos = new Vector();
        TParabolaPetBaseInfo tparabolapetbaseinfo = new TParabolaPetBaseInfo();
        vPetBaseInfos.addElement(tparabolapetbaseinfo);
        vPetBaseInfos = jceinputstream.read(vPetBaseInfos, 0, true);
        vPVEInfos = new Vector();
        TParabolaPVEInfo tparabolapveinfo = new TParabolaPVEInfo();
        vPVEInfos.addElement(tparabolapveinfo);
        vPVEInfos = jceinputstream.read(vPVEInfos, 1, true);
        mMapInfo = new Vector();
        TParabolaMapInfo tparabolamapinfo = new TParabolaMapInfo();
        mMapInfo.addElement(tparabolamapinfo);
        mMapInfo = jceinputstream.read(mMapInfo, 2, true);
        // The only scalar field sits at tag 3 between the vectors; reads keep ascending tag order
        // to match writeTo.
        iTrainingStoneUsePerHour = jceinputstream.read(iTrainingStoneUsePerHour, 3, true);
        vItemInfos = new Vector();
        TEquipmentItemInfo tequipmentiteminfo = new TEquipmentItemInfo();
        vItemInfos.addElement(tequipmentiteminfo);
        vItemInfos = jceinputstream.read(vItemInfos, 4, true);
        vPetLevelConfig = new Vector();
        TParabolaGamePetLevelConfig tparabolagamepetlevelconfig = new TParabolaGamePetLevelConfig();
        vPetLevelConfig.addElement(tparabolagamepetlevelconfig);
        vPetLevelConfig = jceinputstream.read(vPetLevelConfig, 5, true);
    }

    public void writeTo(JceOutputStream jceoutputstream)
        throws IOException
    {
        // The null checks are interleaved with the writes. For example, if vPVEInfos is null, tag
        // 0 is already in the stream when the RuntimeException is thrown, leaving partial output
        // behind.
        if(vPetBaseInfos == null)
        {
            throw new RuntimeException("require field is null");
        }
        jceoutputstream.write(vPetBaseInfos, 0);
        if(vPVEInfos == null)
        {
            throw new RuntimeException("require field is null");
        }
        jceoutputstream.write(vPVEInfos, 1);
        if(mMapInfo == null)
        {
            throw new RuntimeException("require field is null");
        }
        jceoutputstream.write(mMapInfo, 2);
        jceoutputstream.write(iTrainingStoneUsePerHour, 3);
        if(vItemInfos == null)
        {
            throw new RuntimeException("require field is null");
        }
        jceoutputstream.write(vItemInfos, 4);
        if(vPetLevelConfig == null)
        {
            throw new RuntimeException("require field is null");
        } else
        {
            jceoutputstream.write(vPetLevelConfig, 5);
            return;
        }
    }
}
