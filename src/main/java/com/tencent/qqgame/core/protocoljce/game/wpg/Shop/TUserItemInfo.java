/*
 * Carries three int fields of a user's item as a JCE struct. It writes them under tags 0, 1 and 2
 * and reads them back in the same order, with each read marked required.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.Shop;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TUserItemInfo extends JceStruct {
    public int iItemID = 0;
    public int iItemCount = 0;
    public int iExpireTime = 0;

    public TUserItemInfo() {
    }

    public String className() {
        return "Shop.TUserItemInfo";
    }

    /**
     * Casts the argument directly, so it must be a TUserItemInfo. The three ints are compared in
     * order, and the first mismatch ends the check.
     */
    public boolean equals(Object o) {
        TUserItemInfo r = (TUserItemInfo)o;
        return JceUtil.equals(this.iItemID, r.iItemID) && JceUtil.equals(this.iItemCount, r.iItemCount) && JceUtil.equals(this.iExpireTime, r.iExpireTime);
    }

    public void readFrom(JceInputStream _is) throws IOException {
        this.iItemID = _is.read(this.iItemID, 0, true);
        this.iItemCount = _is.read(this.iItemCount, 1, true);
        this.iExpireTime = _is.read(this.iExpireTime, 2, true);
    }

    public void writeTo(JceOutputStream _os) throws IOException {
        _os.write(this.iItemID, 0);
        _os.write(this.iItemCount, 1);
        _os.write(this.iExpireTime, 2);
    }
}
