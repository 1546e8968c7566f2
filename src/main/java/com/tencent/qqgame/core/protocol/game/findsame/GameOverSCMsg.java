/*
 * Body of the server game-over notice: two seat records, each with seat, score change and score,
 * followed by a winner byte and an end-type byte.
 */
package com.tencent.qqgame.core.protocol.game.findsame;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

public class GameOverSCMsg extends GameSCMsg {

    public short seatID1 = 0;
    public int scoreChang1 = 0;
    public int score1 = 0;
    public short seatID2 = 0;
    public int scoreChang2 = 0;
    public int score2 = 0;
    public byte winer = 0;
    public byte overType = 0;

    public GameOverSCMsg() {
    }

    public GameOverSCMsg(AbstractMsg src) {
        this.copyFrom(src);
    }

    @Override
    protected void copyFrom(AbstractMsg src) {
        super.copyFrom(src);
        if (src != null && src instanceof GameOverSCMsg) {
        }
    }

    @Override
    public Object read(Object obj) {
        BytesReader reader = (BytesReader) obj;
        try {
            // Each seat id takes a full C int on the wire and is narrowed to short, so only its
            // low 16 bits are kept.
            seatID1 = (short) reader.readIntC();
            scoreChang1 = reader.readIntC();
            score1 = reader.readIntC();
            seatID2 = (short) reader.readIntC();
            scoreChang2 = reader.readIntC();
            score2 = reader.readIntC();
            // The winner and end-type bytes are signed, so a wire value above 127 reads as a
            // negative number.
            winer = reader.readByte();
            overType = reader.readByte();
        } catch (Exception e) {
        }
        // If the packet runs out, the fields read so far keep their values, the rest stay 0, and
        // this message is still returned.
        return this;
    }
}
