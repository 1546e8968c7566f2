/*
 * Pairs a game id at tag 0 with a string-to-string Hashtable at tag 1, encoded and decoded as a
 * JCE struct with both tags required on read.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;
import java.util.Hashtable;

public final class TVarValue extends JceStruct {
    public String className() {
        return "hall.TVarValue";
    }

    public void writeTo(JceOutputStream jceoutputstream) throws IOException {
        jceoutputstream.write(iGameId, 0);
        jceoutputstream.write(mapVar, 1);
    }

    public void readFrom(JceInputStream jceinputstream) throws IOException {
        iGameId = jceinputstream.read(iGameId, 0, true);
        // the sample entry tells the reader which key and value types to decode
        this.mapVar = new Hashtable();
        this.mapVar.put("", "");

        // The decoded table replaces the prototype map, so entries held before readFrom are
        // dropped.
        this.mapVar = jceinputstream.read(this.mapVar, 1, true);
        return;

    }

    public int iGameId;
    /**
     * Starts as an empty table, so mapVar is not null on a fresh instance.
     */
    public Hashtable mapVar = new Hashtable();

    public TVarValue() {
    }
}
