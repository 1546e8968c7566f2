/*
 * Holds a user's profile as a JCE struct of fourteen tagged fields, tags 0 to 13, mixing int,
 * short and String values. readFrom decodes each tag into its public field and writeTo encodes the
 * same fields under the same numbers, so any change to one method needs the matching change in the
 * other. Only the last two tags are optional on read; every other tag must be present.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

public final class TUserInfo extends JceStruct {
    public String className() {
        return "hall.TUserInfo";
    }

    public void readFrom(JceInputStream jceinputstream) throws IOException {
        iUin = jceinputstream.read(iUin, 0, true);
        sNickName = jceinputstream.read(sNickName, 1, true);
        nGender = jceinputstream.read(nGender, 2, true);
        nAge = jceinputstream.read(nAge, 3, true);
        sCountry = jceinputstream.read(sCountry, 4, true);
        sProvince = jceinputstream.read(sProvince, 5, true);
        sCity = jceinputstream.read(sCity, 6, true);
        sFace = jceinputstream.read(sFace, 7, true);
        iUserExtFlag = jceinputstream.read(iUserExtFlag, 8, true);
        nMgUserLevel = jceinputstream.read(nMgUserLevel, 9, true);
        iMgUserValue = jceinputstream.read(iMgUserValue, 10, true);
        iMgUserRichFlag = jceinputstream.read(iMgUserRichFlag, 11, true);
        // Tags 12 and 13 are read as optional: the current field value is passed as the default
        // and is kept when the tag is absent, so a message without them still decodes.
        iMgUserPrevValue = jceinputstream.read(iMgUserPrevValue, 12, false);
        iMgUserNextValue = jceinputstream.read(iMgUserNextValue, 13, false);
    }

    /**
     * Every field is written, the optional ones included, in tag order 0 to 13.
     */
    public void writeTo(JceOutputStream jceoutputstream) throws IOException {
        jceoutputstream.write(iUin, 0);
        jceoutputstream.write(sNickName, 1);
        jceoutputstream.write(nGender, 2);
        jceoutputstream.write(nAge, 3);
        jceoutputstream.write(sCountry, 4);
        jceoutputstream.write(sProvince, 5);
        jceoutputstream.write(sCity, 6);
        jceoutputstream.write(sFace, 7);
        jceoutputstream.write(iUserExtFlag, 8);
        jceoutputstream.write(nMgUserLevel, 9);
        jceoutputstream.write(iMgUserValue, 10);
        jceoutputstream.write(iMgUserRichFlag, 11);
        jceoutputstream.write(iMgUserPrevValue, 12);
        jceoutputstream.write(iMgUserNextValue, 13);
    }

    public int iMgUserNextValue;
    public int iMgUserPrevValue;
    public int iMgUserRichFlag;
    public int iMgUserValue;
    public int iUin;
    public int iUserExtFlag;
    public short nAge;
    public short nGender;
    public short nMgUserLevel;
    public String sCity;
    public String sCountry;
    public String sFace;
    public String sNickName;
    public String sProvince;

    /**
     * String fields start empty rather than null, so no string field is null when writeTo runs on
     * a fresh instance.
     */
    public TUserInfo() {
        sNickName = "";
        sCountry = "";
        sProvince = "";
        sCity = "";
        sFace = "";
    }
}
