/*
 * Response envelope holding the protocol and hall versions, a result id and a vector of
 * TCmdBodyResp command bodies at tags 0 to 3. All four tags are read as required and written in
 * the same order.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;
import java.util.Vector;

public final class TPackageResp extends JceStruct {

    public short nProtocolVer;
    public int iHallVer;
    public int iResultID;
    public Vector vCmdBody;

    public TPackageResp() {
        vCmdBody = null;
    }

    public String className() {
        return "hall.TPackageResp";
    }

    public void readFrom(JceInputStream jceinputstream) throws IOException {
        nProtocolVer = jceinputstream.read(nProtocolVer, 0, true);
        iHallVer = jceinputstream.read(iHallVer, 1, true);
        iResultID = jceinputstream.read(iResultID, 2, true);
        // The placeholder TCmdBodyResp gives the decoder the element type for tag 3; the vector
        // read from the stream replaces it.
        vCmdBody = new Vector();
        TCmdBodyResp tcmdbodyresp = new TCmdBodyResp();
        vCmdBody.addElement(tcmdbodyresp);
        vCmdBody = jceinputstream.read(vCmdBody, 3, true);
    }

    public void writeTo(JceOutputStream jceoutputstream) throws IOException {
        jceoutputstream.write(nProtocolVer, 0);
        jceoutputstream.write(iHallVer, 1);
        jceoutputstream.write(iResultID, 2);
        // With a null vector, writeTo throws after tags 0 to 2 have already been written, and a
        // new instance starts with a null vector.
        if (vCmdBody == null)
            throw new RuntimeException("require field is null");
        jceoutputstream.write(vCmdBody, 3);
    }

}
