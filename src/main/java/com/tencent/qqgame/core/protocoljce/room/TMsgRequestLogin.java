/*
 * Builds the login request as a JCE struct of eleven fields tagged 0 to 10 in declaration order.
 * Tags 0 to 6 are required on read and tags 7 to 10 optional. writeTo emits every tag except tag
 * 10, which it skips when the nested sign-info struct is null. The constructor sets non-null
 * defaults, so a freshly built object already has an array and a struct to encode.
 */
package com.tencent.qqgame.core.protocoljce.room;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TMsgRequestLogin extends JceStruct {

    public short nGameID;
    public byte vecPwdHash2[];
    public int iClientFeature;
    public int iGameVersion;
    public int iHallVersion;
    public short iUserType;
    public short iMobileType;
    public int iGameFeature;
    public int iClientLang;
    public int iLoginType;
    public TLoginSignInfo stTLoginSignInfo;

    @Override
    public String className() {
        return "MiniGameClientProto.TMsgRequestLogin";
    }

    @Override
    public boolean equals(Object o) {
        TMsgRequestLogin other = (TMsgRequestLogin)o;
        return JceUtil.equals(nGameID, other.nGameID) && JceUtil.equals(vecPwdHash2, other.vecPwdHash2) && JceUtil.equals(iClientFeature, other.iClientFeature) && JceUtil.equals(iGameVersion, other.iGameVersion) && JceUtil.equals(iHallVersion, other.iHallVersion) && JceUtil.equals(iUserType, other.iUserType) && JceUtil.equals(iMobileType, other.iMobileType) && JceUtil.equals(iGameFeature, other.iGameFeature) && JceUtil.equals(iClientLang, other.iClientLang) && JceUtil.equals(iLoginType, other.iLoginType) && JceUtil.equals(stTLoginSignInfo, other.stTLoginSignInfo);
    }

    @Override
    public void readFrom(JceInputStream in) throws IOException {
        nGameID = in.read(nGameID, 0, true);
        // The empty array is the typed argument for the read; since tag 1 is required, the
        // returned array replaces it.
        vecPwdHash2 = new byte[0];
        vecPwdHash2 = in.read(vecPwdHash2, 1, true);
        iClientFeature = in.read(iClientFeature, 2, true);
        iGameVersion = in.read(iGameVersion, 3, true);
        iHallVersion = in.read(iHallVersion, 4, true);
        iUserType = in.read(iUserType, 5, true);
        iMobileType = in.read(iMobileType, 6, true);
        // Tags 7 to 9 are optional; when one is absent the read returns the value passed in. A
        // missing iClientLang therefore keeps whatever the object held, 2052 for a freshly built
        // request.
        iGameFeature = in.read(iGameFeature, 7, false);
        iClientLang = in.read(iClientLang, 8, false);
        iLoginType = in.read(iLoginType, 9, false);
        // A new empty struct is assigned first. When tag 10 is absent, the field ends up as that
        // empty struct, not null and not the earlier sign info.
        stTLoginSignInfo = new TLoginSignInfo();
        stTLoginSignInfo = in.read(stTLoginSignInfo, 10, false);
    }

    @Override
    public void writeTo(JceOutputStream out) throws IOException {
        out.write(nGameID, 0);
        out.write(vecPwdHash2, 1);
        out.write(iClientFeature, 2);
        out.write(iGameVersion, 3);
        out.write(iHallVersion, 4);
        out.write(iUserType, 5);
        out.write(iMobileType, 6);
        out.write(iGameFeature, 7);
        out.write(iClientLang, 8);
        out.write(iLoginType, 9);
        // Setting stTLoginSignInfo to null drops tag 10 from the output; every other field is
        // always written.
        if(stTLoginSignInfo != null) {
            out.write(stTLoginSignInfo, 10);
        }
    }

    public TMsgRequestLogin() {
        // vecPwdHash2 and stTLoginSignInfo start non-null and iClientLang starts at 2052, the
        // value kept when a decoded stream lacks tag 8.
        vecPwdHash2 = new byte[0];
        iClientLang = 2052;
        stTLoginSignInfo = new TLoginSignInfo();
    }
}
