/*
 * Body of the room-type notice: two C int limits (max first), then the room type and the item-use
 * flag bytes.
 */
package com.tencent.qqgame.core.protocol.game.findsame;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

public class RoomTypeSCMsg extends GameSCMsg {
    public int nLimitMax = 0;
    public int nLimitMin = 0;
    public byte roomType = 0;
    public byte isCanUseITEM = 0;
    /**
     * Never read from the body; FindSameSCMsg fills it from the header before read.
     */
    public int dwVersion = 0;

    public RoomTypeSCMsg() {
    }

    public RoomTypeSCMsg(AbstractMsg src) {
        this.copyFrom(src);
    }

    @Override
    protected void copyFrom(AbstractMsg src) {
        super.copyFrom(src);
        // No room-type fields are copied, so a copy made from another RoomTypeSCMsg starts with
        // these at their defaults.
        if (src != null && src instanceof RoomTypeSCMsg) {
        }
    }

    @Override
    public Object read(Object obj) {
        BytesReader reader = (BytesReader) obj;
        try {
            nLimitMax = reader.readIntC();
            nLimitMin = reader.readIntC();
            roomType = reader.readByte();
            isCanUseITEM = reader.readByte();
        } catch (Exception e) {
        }
        return this;
    }
}
