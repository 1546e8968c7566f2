/*
 * Holds one sale item as a JCE struct and converts it to and from the tagged JCE wire format.
 * readFrom and writeTo handle the thirteen public fields in the same order, using tags 0 through
 * 12, so reading back what writeTo produced restores every field. A field's tag must stay
 * identical in both methods or values land in the wrong field. equals compares all thirteen fields
 * in turn through JceUtil.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.Shop;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TSaleItemInfo extends JceStruct {
    public int nItemID = 0;
    public int nGameID = 0;
    public int nCategoryID = 0;
    public String strItemName = "";
    public String strDesc = "";
    public int nItemCount = 0;
    public int nPrice = 0;
    public int nGameBean = 0;
    public short cItemType = 0;
    public int nExpireDays = 0;
    public int iUserType = 0;
    public String strBuyUrl = "";
    public String strSmsCode = "";

    public TSaleItemInfo() {
    }

    /**
     * Returns the struct name with a "Shop." prefix, which differs from the Java package path.
     */
    public String className() {
        return "Shop.TSaleItemInfo";
    }

    /**
     * The argument is cast without a type check, so callers must pass a TSaleItemInfo. Any other
     * type raises ClassCastException, and null raises NullPointerException at the first field
     * access.
     */
    public boolean equals(Object o) {
        TSaleItemInfo r = (TSaleItemInfo)o;
        return JceUtil.equals(this.nItemID, r.nItemID) && JceUtil.equals(this.nGameID, r.nGameID) && JceUtil.equals(this.nCategoryID, r.nCategoryID) && JceUtil.equals(this.strItemName, r.strItemName) && JceUtil.equals(this.strDesc, r.strDesc) && JceUtil.equals(this.nItemCount, r.nItemCount) && JceUtil.equals(this.nPrice, r.nPrice) && JceUtil.equals(this.nGameBean, r.nGameBean) && JceUtil.equals(this.cItemType, r.cItemType) && JceUtil.equals(this.nExpireDays, r.nExpireDays) && JceUtil.equals(this.iUserType, r.iUserType) && JceUtil.equals(this.strBuyUrl, r.strBuyUrl) && JceUtil.equals(this.strSmsCode, r.strSmsCode);
    }

    /**
     * Each read passes the field's current value, which tells the stream the expected type, along
     * with the field's tag and true as the required flag. cItemType is a short, so tag 8 is read
     * as a short.
     */
    public void readFrom(JceInputStream _is) throws IOException {
        this.nItemID = _is.read(this.nItemID, 0, true);
        this.nGameID = _is.read(this.nGameID, 1, true);
        this.nCategoryID = _is.read(this.nCategoryID, 2, true);
        this.strItemName = _is.read(this.strItemName, 3, true);
        this.strDesc = _is.read(this.strDesc, 4, true);
        this.nItemCount = _is.read(this.nItemCount, 5, true);
        this.nPrice = _is.read(this.nPrice, 6, true);
        this.nGameBean = _is.read(this.nGameBean, 7, true);
        this.cItemType = _is.read(this.cItemType, 8, true);
        this.nExpireDays = _is.read(this.nExpireDays, 9, true);
        this.iUserType = _is.read(this.iUserType, 10, true);
        this.strBuyUrl = _is.read(this.strBuyUrl, 11, true);
        this.strSmsCode = _is.read(this.strSmsCode, 12, true);
    }

    public void writeTo(JceOutputStream _os) throws IOException {
        _os.write(this.nItemID, 0);
        _os.write(this.nGameID, 1);
        _os.write(this.nCategoryID, 2);
        _os.write(this.strItemName, 3);
        _os.write(this.strDesc, 4);
        _os.write(this.nItemCount, 5);
        _os.write(this.nPrice, 6);
        _os.write(this.nGameBean, 7);
        _os.write(this.cItemType, 8);
        _os.write(this.nExpireDays, 9);
        _os.write(this.iUserType, 10);
        _os.write(this.strBuyUrl, 11);
        _os.write(this.strSmsCode, 12);
    }
}
