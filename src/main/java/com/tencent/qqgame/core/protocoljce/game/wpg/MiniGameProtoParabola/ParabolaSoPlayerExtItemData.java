/*
 * Carries a player's item data as a required list of TPlayerItemInfo at tag 0 and an integer
 * last-login date at tag 1. The date is optional on read but always written. writeTo throws a
 * RuntimeException before writing anything when the item list is null.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;
import java.util.Vector;

/**
 * 道具扩展数据
 */

public final class ParabolaSoPlayerExtItemData extends JceStruct {

    /**
     * 道具列表
     */
    public Vector vItemList = null;

    /**
     * 上次登录的日期
     */
    public int iLastLoginDate;

    @Override
    public boolean equals(Object o) {
        ParabolaSoPlayerExtItemData p = (ParabolaSoPlayerExtItemData) o;
        // Equal only when the item list and the date both match through JceUtil.
        return (JceUtil.equals(this.vItemList, p.vItemList) && JceUtil.equals(this.iLastLoginDate, p.iLastLoginDate));
    }

    @Override
    public void readFrom(JceInputStream _is) throws IOException {
        this.vItemList = new Vector();
        // The prototype element sets TPlayerItemInfo as the decoded type; the field is replaced by
        // the Vector the stream returns.
        TPlayerItemInfo itemInfo = new TPlayerItemInfo();
        this.vItemList.addElement(itemInfo);
        this.vItemList = _is.read(this.vItemList, 0, true);
        // Required is false, so messages without tag 1 still decode.
        this.iLastLoginDate = _is.read(this.iLastLoginDate, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) throws IOException {
        // The check comes before any write, so a null list leaves nothing in the stream, unlike
        // ParabolaSoPlayerExtGameData, which writes eight tags first.
        if (this.vItemList == null)
            throw new RuntimeException("require field is null");
        _os.write(this.vItemList, 0);
        // The date is written unconditionally, so encoded messages always include tag 1.
        _os.write(this.iLastLoginDate, 1);
    }

    @Override
    public String className() {
        return "MiniGameProtoParabola.ParabolaSoPlayerExtItemData";
    }
}
