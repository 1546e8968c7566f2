/*
 * Holds one room's settings as a JCE struct and moves them to and from a JCE stream: five
 * per-outcome scores, room type, score and round limits, timeouts, a magic flag and wind strength.
 * readFrom and writeTo use the same tags 0 to 15 in the same field order, so a config written by
 * writeTo reads back into fields that equals reports as equal. equals compares all sixteen fields
 * with JceUtil.equals.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameParabolaConfig;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TParabolaRoomConfig extends JceStruct {
    public int userWinScore;//按照不同房间，赢，输，逃跑 ，掉线，平局，配置不一样的分数
    public int userFailScore;
    public int userEscapeScore;
    public int userOfflineScore;
    public int userDrawScore;

    public int iRoomType;//房间类型

    /**
     * Lower and upper score limits. They are carried as plain ints, and nothing here checks that
     * the minimum is no greater than the maximum.
     */
    public int iLimitMinScore;
    public int iLimitMaxScore;

    public int iLimitMaxRoundCount;
    public int iTotalTimeInRound;

    /**
     * This is the only short field, so it goes through the short overloads of read and write at
     * tag 10. The other numeric fields use the int overloads.
     */
    public short nGameTimeout;//游戏超时时间

    /**
     * Starts true, so a newly built config writes true at tag 11 unless a caller changes it.
     * readFrom overwrites it with the decoded value.
     */
    public boolean bMagicVipEnable = true;

    public int iMaxSitTimeout;          //玩家sit后等待的最大时间
    public int iMaxStartTimeout;        //玩家开始等待的最大时间

    public int iServerTimerMargin;
    public int iMaxWindStrength;		//风力系数

    /**
     * Returns the name qualified only by the "MiniGameParabolaConfig" prefix, not by the full Java
     * package.
     */
    public String className() {
        return "MiniGameParabolaConfig.TParabolaRoomConfig";
    }

    public boolean equals(Object o) {
        TParabolaRoomConfig r = (TParabolaRoomConfig) o;
        return JceUtil.equals(this.userWinScore, r.userWinScore) &&
                JceUtil.equals(this.userFailScore, r.userFailScore) &&
                JceUtil.equals(this.userEscapeScore, r.userEscapeScore) &&
                JceUtil.equals(this.userOfflineScore, r.userOfflineScore) &&
                JceUtil.equals(this.userDrawScore, r.userDrawScore) &&
                JceUtil.equals(this.iRoomType, r.iRoomType) &&
                JceUtil.equals(this.iLimitMinScore, r.iLimitMinScore) &&
                JceUtil.equals(this.iLimitMaxScore, r.iLimitMaxScore) &&
                JceUtil.equals(this.iLimitMaxRoundCount, r.iLimitMaxRoundCount) &&
                JceUtil.equals(this.iTotalTimeInRound, r.iTotalTimeInRound) &&
                JceUtil.equals(this.nGameTimeout, r.nGameTimeout) &&
                JceUtil.equals(this.bMagicVipEnable, r.bMagicVipEnable) &&
                JceUtil.equals(this.iMaxSitTimeout, r.iMaxSitTimeout) &&
                JceUtil.equals(this.iMaxStartTimeout, r.iMaxStartTimeout) &&
                JceUtil.equals(this.iServerTimerMargin, r.iServerTimerMargin) &&
                JceUtil.equals(this.iMaxWindStrength, r.iMaxWindStrength);
    }

    /**
     * Each read is given the field's current value and tag, and its result replaces the field.
     * Every call passes true as the third argument. The tags here must stay in step with writeTo;
     * if one side changes a tag, values would decode into the wrong fields.
     */
    public void readFrom(JceInputStream _is) throws IOException {
        this.userWinScore = _is.read(this.userWinScore, 0, true);
        this.userFailScore = _is.read(this.userFailScore, 1, true);
        this.userEscapeScore = _is.read(this.userEscapeScore, 2, true);
        this.userOfflineScore = _is.read(this.userOfflineScore, 3, true);
        this.userDrawScore = _is.read(this.userDrawScore, 4, true);
        this.iRoomType = _is.read(this.iRoomType, 5, true);
        this.iLimitMinScore = _is.read(this.iLimitMinScore, 6, true);
        this.iLimitMaxScore = _is.read(this.iLimitMaxScore, 7, true);
        this.iLimitMaxRoundCount = _is.read(this.iLimitMaxRoundCount, 8, true);
        this.iTotalTimeInRound = _is.read(this.iTotalTimeInRound, 9, true);
        this.nGameTimeout = _is.read(this.nGameTimeout, 10, true);
        this.bMagicVipEnable = _is.read(this.bMagicVipEnable, 11, true);
        this.iMaxSitTimeout = _is.read(this.iMaxSitTimeout, 12, true);
        this.iMaxStartTimeout = _is.read(this.iMaxStartTimeout, 13, true);
        this.iServerTimerMargin = _is.read(this.iServerTimerMargin, 14, true);
        this.iMaxWindStrength = _is.read(this.iMaxWindStrength, 15, true);
    }

    /**
     * Writes every field at its tag, 0 through 15. All the fields are primitives, so unlike the
     * list-holding structs there is no null check before writing.
     */
    public void writeTo(JceOutputStream _os) throws IOException {
        _os.write(this.userWinScore, 0);
        _os.write(this.userFailScore, 1);
        _os.write(this.userEscapeScore, 2);
        _os.write(this.userOfflineScore, 3);
        _os.write(this.userDrawScore, 4);
        _os.write(this.iRoomType, 5);
        _os.write(this.iLimitMinScore, 6);
        _os.write(this.iLimitMaxScore, 7);
        _os.write(this.iLimitMaxRoundCount, 8);
        _os.write(this.iTotalTimeInRound, 9);
        _os.write(this.nGameTimeout, 10);
        _os.write(this.bMagicVipEnable, 11);
        _os.write(this.iMaxSitTimeout, 12);
        _os.write(this.iMaxStartTimeout, 13);
        _os.write(this.iServerTimerMargin, 14);
        _os.write(this.iMaxWindStrength, 15);
    }

}
