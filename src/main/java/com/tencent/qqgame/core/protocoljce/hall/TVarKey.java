/*
 * Pairs a game id at tag 0 with a required vector of string keys at tag 1, encoded and decoded as
 * a JCE struct.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;
import java.util.Vector;

public final class TVarKey extends JceStruct {
    public int iGameId;
    public Vector vecKey;

    /**
     * The vector starts null, so writeTo throws until a caller assigns it.
     */
    public TVarKey() {
        vecKey = null;
    }

    public String className() {
        return "hall.TVarKey";
    }

    public void readFrom(JceInputStream jceinputstream) throws IOException {
        iGameId = jceinputstream.read(iGameId, 0, true);
        // the sample element tells the reader which element type to decode
        vecKey = new Vector();
        vecKey.addElement("");
        vecKey = jceinputstream.read(vecKey, 1, true);
    }

    public void writeTo(JceOutputStream jceoutputstream) throws IOException {
        jceoutputstream.write(iGameId, 0);
        // Tag 0 has already been written when this throws.
        if (vecKey == null) {
            throw new RuntimeException("require field is null");
        } else {
            jceoutputstream.write(vecKey, 1);
            return;
        }
    }

}
