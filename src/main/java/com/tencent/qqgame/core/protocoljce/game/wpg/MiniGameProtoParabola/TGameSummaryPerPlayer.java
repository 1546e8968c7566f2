/*
 * Holds one player's end-of-game numbers as a JCE struct and moves them to and from a JCE stream.
 * readFrom and writeTo handle the same eight fields under tags 0 to 7 in one fixed order, so a
 * value written by writeTo reads back field for field. equals compares those same eight fields.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TGameSummaryPerPlayer extends JceStruct {
    public int iGameCompleteWinPoints;
    public int iGameResultPoints;
    public int iHitTarget;
    public int iKillOnePetPoints;
    public int iKillSecondPetPoints;
    public int iShootTimes;
    public short nChair;
    /**
     * Starts at 0 and is written under tag 1, right after nChair at tag 0.
     */
    public int eGameResult = 0;

    public String className() {
        return "MiniGameProtoParabola.TGameSummaryPerPlayer";
    }

    public boolean equals(Object obj) {
        // Callers must pass a TGameSummaryPerPlayer, since the cast is done without an instanceof
        // test.
        TGameSummaryPerPlayer tGameSummaryPerPlayer = (TGameSummaryPerPlayer) obj;
        return JceUtil.equals(this.nChair, tGameSummaryPerPlayer.nChair) && JceUtil.equals(this.eGameResult, tGameSummaryPerPlayer.eGameResult) && JceUtil.equals(this.iGameResultPoints, tGameSummaryPerPlayer.iGameResultPoints) && JceUtil.equals(this.iGameCompleteWinPoints, tGameSummaryPerPlayer.iGameCompleteWinPoints) && JceUtil.equals(this.iKillOnePetPoints, tGameSummaryPerPlayer.iKillOnePetPoints) && JceUtil.equals(this.iKillSecondPetPoints, tGameSummaryPerPlayer.iKillSecondPetPoints) && JceUtil.equals(this.iHitTarget, tGameSummaryPerPlayer.iHitTarget) && JceUtil.equals(this.iShootTimes, tGameSummaryPerPlayer.iShootTimes);
    }

    public void readFrom(JceInputStream jceInputStream) throws IOException {
        // Every tag here is required, so a stream missing any of tags 0 to 7 makes the read fail
        // rather than leave a field at its old value.
        this.nChair = jceInputStream.read(this.nChair, 0, true);
        // Reset to 0 first, so the default handed to the stream is the same fresh value on every
        // decode.
        this.eGameResult = 0;
        this.eGameResult = jceInputStream.read(this.eGameResult, 1, true);
        this.iGameResultPoints = jceInputStream.read(this.iGameResultPoints, 2, true);
        this.iGameCompleteWinPoints = jceInputStream.read(this.iGameCompleteWinPoints, 3, true);
        this.iKillOnePetPoints = jceInputStream.read(this.iKillOnePetPoints, 4, true);
        this.iKillSecondPetPoints = jceInputStream.read(this.iKillSecondPetPoints, 5, true);
        this.iHitTarget = jceInputStream.read(this.iHitTarget, 6, true);
        this.iShootTimes = jceInputStream.read(this.iShootTimes, 7, true);
    }

    public void writeTo(JceOutputStream jceOutputStream) throws IOException {
        // Written in ascending tag order, the same order readFrom reads them in.
        jceOutputStream.write(this.nChair, 0);
        jceOutputStream.write(this.eGameResult, 1);
        jceOutputStream.write(this.iGameResultPoints, 2);
        jceOutputStream.write(this.iGameCompleteWinPoints, 3);
        jceOutputStream.write(this.iKillOnePetPoints, 4);
        jceOutputStream.write(this.iKillSecondPetPoints, 5);
        jceOutputStream.write(this.iHitTarget, 6);
        jceOutputStream.write(this.iShootTimes, 7);
    }
}
