/*
 * Body of the server synch notice: three signed bytes for combo, max combo and card count, plus
 * the acting seat from the header.
 */
package com.tencent.qqgame.core.protocol.game.findsame;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

/**
 * 同步
 */
public class SynchSCMsg extends GameSCMsg {

    public int combo = 0;
    public int maxCombo = 0;
    public int nCardNum = 0;
    /**
     * FindSameSCMsg sets this from the header seat; read never touches it.
     */
    public int actionSeatID = 0;

    public SynchSCMsg() {
    }

    public SynchSCMsg(AbstractMsg src) {
        this.copyFrom(src);
    }

    @Override
    protected void copyFrom(AbstractMsg src) {
        super.copyFrom(src);
        if (src != null && src instanceof SynchSCMsg) {
        }
    }

    @Override
    public Object read(Object obj) {
        BytesReader reader = (BytesReader) obj;
        try {
            // Each byte is signed before it is widened to int, so a wire value of 200 reads as
            // -56.
            combo = reader.readByte();
            maxCombo = reader.readByte();
            nCardNum = reader.readByte();
        } catch (Exception e) {
        }
        // On a short packet, the counts not yet read stay 0.
        return this;
    }
}
