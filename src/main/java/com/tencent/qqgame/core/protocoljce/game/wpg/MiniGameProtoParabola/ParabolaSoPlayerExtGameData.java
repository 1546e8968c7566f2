/*
 * Stores a player's game record. Tags 0 to 7 hold eight required int counters and scores. Tag 8 is
 * a required list of TPlayerPetInfo, tag 9 a required list of Integer fight pet indices, and tag
 * 10 a required training pet index. Two optional fields follow: a long start time at tag 11 and a
 * byte array of extra user info at tag 12. readFrom mirrors writeTo tag by tag, and writeTo throws
 * a RuntimeException when either required list is null.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;
import java.util.Vector;

/**
 * 玩家扩展数据
 */

public final class ParabolaSoPlayerExtGameData extends JceStruct {

    /**
     * 游戏积分
     */
    public int iPoint;

    /**
     * 赢的局数
     */
    public int iWinGames;

    /**
     * 输的局数
     */
    public int iLossGames;

    /**
     * 逃跑局数
     */
    public int iEscapeGames;

    /**
     * 平局局数
     */
    public int iDrawGames;

    /**
     * 总游戏数量
     */
    public int iTotalGames;

    /**
     * 命中对手(击中目标)次数
     */
    public int iHitTarget;

    /**
     * 射击次数
     */
    public int iShootTimes;

    /**
     * 宠物列表
     */
    public Vector vPetList = null;

    /**
     * 出战宠物索引列表
     */
    public Vector vFightPetIndexList = null;

    /**
     * 训练中的宠物索引
     */
    public int iTrainingPetIndex;

    /**
     * 游戏开始时间
     */
    public long lStartTime;

    /**
     * 扩展用户信息
     */
    public byte[] strExtUserInfo = new byte[0];

    @Override
    public boolean equals(Object o) {
        ParabolaSoPlayerExtGameData p = (ParabolaSoPlayerExtGameData) o;
        // Compares all thirteen fields through JceUtil, so a difference in any tag makes the
        // objects unequal.
        return (JceUtil.equals(this.iPoint, p.iPoint) && JceUtil.equals(this.iWinGames, p.iWinGames) && JceUtil.equals(this.iLossGames, p.iLossGames) && JceUtil.equals(this.iEscapeGames, p.iEscapeGames) && JceUtil.equals(this.iDrawGames, p.iDrawGames) && JceUtil.equals(this.iTotalGames, p.iTotalGames) && JceUtil.equals(this.iHitTarget, p.iHitTarget) && JceUtil.equals(this.iShootTimes, p.iShootTimes) && JceUtil.equals(this.vPetList, p.vPetList) && JceUtil.equals(this.vFightPetIndexList, p.vFightPetIndexList) && JceUtil.equals(this.iTrainingPetIndex, p.iTrainingPetIndex) && JceUtil.equals(this.lStartTime, p.lStartTime) && JceUtil.equals(this.strExtUserInfo, p.strExtUserInfo));
    }

    @Override
    public void readFrom(JceInputStream _is) throws IOException {
        // Tags 0 to 7 are read independently. Nothing here derives iTotalGames from the win, loss,
        // escape and draw counts, so they are carried exactly as received.
        this.iPoint = _is.read(this.iPoint, 0, true);
        this.iWinGames = _is.read(this.iWinGames, 1, true);
        this.iLossGames = _is.read(this.iLossGames, 2, true);
        this.iEscapeGames = _is.read(this.iEscapeGames, 3, true);
        this.iDrawGames = _is.read(this.iDrawGames, 4, true);
        this.iTotalGames = _is.read(this.iTotalGames, 5, true);
        this.iHitTarget = _is.read(this.iHitTarget, 6, true);
        this.iShootTimes = _is.read(this.iShootTimes, 7, true);
        this.vPetList = new Vector();
        // The TPlayerPetInfo prototype fixes the element type for tag 8; the decoded Vector
        // replaces the field.
        TPlayerPetInfo petInfo = new TPlayerPetInfo();
        this.vPetList.addElement(petInfo);
        this.vPetList = _is.read(this.vPetList, 8, true);
        this.vFightPetIndexList = new Vector();
        // An Integer prototype makes the tag 9 list decode as boxed integers, so entries are read
        // back as Integer objects.
        Integer petIndex = new Integer(0);
        this.vFightPetIndexList.addElement(petIndex);
        this.vFightPetIndexList = _is.read(this.vFightPetIndexList, 9, true);
        this.iTrainingPetIndex = _is.read(this.iTrainingPetIndex, 10, true);
        // Required is false, so messages without tag 11 still decode.
        this.lStartTime = _is.read(this.lStartTime, 11, false);
        // Reset to an empty array that serves as the byte[] type hint for optional tag 12.
        this.strExtUserInfo = new byte[0];
        this.strExtUserInfo = _is.read(this.strExtUserInfo, 12, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) throws IOException {
        _os.write(this.iPoint, 0);
        _os.write(this.iWinGames, 1);
        _os.write(this.iLossGames, 2);
        _os.write(this.iEscapeGames, 3);
        _os.write(this.iDrawGames, 4);
        _os.write(this.iTotalGames, 5);
        _os.write(this.iHitTarget, 6);
        _os.write(this.iShootTimes, 7);
        // This check runs after tags 0 to 7 are written, so a null list leaves those bytes in the
        // stream when it throws.
        if (this.vPetList == null)
            throw new RuntimeException("require field is null");
        _os.write(this.vPetList, 8);
        if (this.vFightPetIndexList == null)
            throw new RuntimeException("require field is null");
        _os.write(this.vFightPetIndexList, 9);
        _os.write(this.iTrainingPetIndex, 10);
        // lStartTime is always written even though it is optional on read, so the encoder never
        // omits tag 11.
        _os.write(this.lStartTime, 11);
        // Only tag 12 can be skipped, and only when null; the default empty array means it is
        // normally written, even with zero length.
        if (this.strExtUserInfo != null) {
            _os.write(this.strExtUserInfo, 12);
        }
    }

    @Override
    public String className() {
        return "MiniGameProtoParabola.ParabolaSoPlayerExtGameData";
    }
}
