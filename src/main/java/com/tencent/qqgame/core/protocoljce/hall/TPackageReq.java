/*
 * Request envelope that frames client details around a vector of TCmdBodyReq command bodies:
 * protocol and hall versions, platform, the channel, UUID, mobile-type and screen-size strings,
 * uin and game id, with OS version and IMEI as trailing fields. readFrom decodes tags 0 to 11 in
 * order and writeTo encodes the same tags, so each field's tag must stay the same in both methods.
 * Tags 0 to 9 are read as required; tags 10 and 11 are optional.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;
import java.util.Vector;

public final class TPackageReq extends JceStruct {

    public short nProtocolVer;
    public int iHallVer;
    public short nPlatform;
    public String sChannel;
    public String sUUID;
    public String sMobileType;
    public String sScreenSize;
    public int iUin;
    public int iGameId;
    public Vector vCmdBody;
    public String sOSVer;
    public String sIMEI;

    public TPackageReq() {
        sChannel = "";
        sUUID = "";
        sMobileType = "";
        sScreenSize = "";
        vCmdBody = null;
        sOSVer = "";
        sIMEI = "";
    }

    public String className() {
        return "hall.TPackageReq";
    }

    public void readFrom(JceInputStream jceinputstream) throws IOException {
        nProtocolVer = jceinputstream.read(nProtocolVer, 0, true);
        iHallVer = jceinputstream.read(iHallVer, 1, true);
        nPlatform = jceinputstream.read(nPlatform, 2, true);
        sChannel = jceinputstream.read(sChannel, 3, true);
        sUUID = jceinputstream.read(sUUID, 4, true);
        sMobileType = jceinputstream.read(sMobileType, 5, true);
        sScreenSize = jceinputstream.read(sScreenSize, 6, true);
        iUin = jceinputstream.read(iUin, 7, true);
        iGameId = jceinputstream.read(iGameId, 8, true);
        // The lone TCmdBodyReq tells the decoder what element type tag 9 holds; the vector
        // returned by the read replaces this placeholder.
        vCmdBody = new Vector();
        TCmdBodyReq tcmdbodyreq = new TCmdBodyReq();
        vCmdBody.addElement(tcmdbodyreq);
        vCmdBody = jceinputstream.read(vCmdBody, 9, true);
        sOSVer = jceinputstream.read(sOSVer, 10, false);
        sIMEI = jceinputstream.read(sIMEI, 11, false);
    }

    public void writeTo(JceOutputStream jceoutputstream) throws IOException {
        jceoutputstream.write(nProtocolVer, 0);
        jceoutputstream.write(iHallVer, 1);
        jceoutputstream.write(nPlatform, 2);
        jceoutputstream.write(sChannel, 3);
        jceoutputstream.write(sUUID, 4);
        jceoutputstream.write(sMobileType, 5);
        jceoutputstream.write(sScreenSize, 6);
        jceoutputstream.write(iUin, 7);
        jceoutputstream.write(iGameId, 8);
        // A null command-body vector aborts the write with a RuntimeException, by which point tags
        // 0 to 8 are already in the stream.
        if (vCmdBody == null)
            throw new RuntimeException("require field is null");
        jceoutputstream.write(vCmdBody, 9);
        // The two optional strings are skipped, not written, when they are null.
        if (sOSVer != null)
            jceoutputstream.write(sOSVer, 10);
        if (sIMEI != null)
            jceoutputstream.write(sIMEI, 11);
    }

}
