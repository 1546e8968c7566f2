/*
 * Holds a room's level range, iLimitMin and iLimitMax, and an integer room type, as required int
 * tags 0, 1 and 2. Reading and writing follow the same tag order. The two bounds are carried as
 * received, without being compared to each other.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

/**
 * 房间等级限制消息包
 */

public final class ParabolaSoMsgSCRoomType extends JceStruct {

    /**
     * 当前所在房间等级_小值
     */
    public int iLimitMin;

    /**
     * 当前所在房间等级_大值
     */
    public int iLimitMax;

    /**
     * 房间类型
     */
    public int nType = 0;

    @Override
    public boolean equals(Object o) {
        ParabolaSoMsgSCRoomType p = (ParabolaSoMsgSCRoomType) o;
        // Equal only when both bounds and the room type match.
        return (JceUtil.equals(this.iLimitMin, p.iLimitMin) && JceUtil.equals(this.iLimitMax, p.iLimitMax) && JceUtil.equals(this.nType, p.nType));
    }

    @Override
    public void readFrom(JceInputStream _is) throws IOException {
        this.iLimitMin = _is.read(this.iLimitMin, 0, true);
        this.iLimitMax = _is.read(this.iLimitMax, 1, true);
        // Reset to the declared default 0 before reading, so the type hint matches a freshly built
        // instance.
        this.nType = 0;
        this.nType = _is.read(this.nType, 2, true);
    }

    @Override
    public void writeTo(JceOutputStream _os) throws IOException {
        _os.write(this.iLimitMin, 0);
        _os.write(this.iLimitMax, 1);
        // Room type is always written under tag 2, since the read side requires it.
        _os.write(this.nType, 2);
    }

    @Override
    public String className() {
        return "MiniGameProtoParabola.ParabolaSoMsgSCRoomType";
    }
}
