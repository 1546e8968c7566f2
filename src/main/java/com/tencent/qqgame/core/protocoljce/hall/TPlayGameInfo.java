/*
 * Holds a uin and a vector of Integer game entries at tags 0 and 1, both required when read.
 * writeTo emits them in the same order and throws a RuntimeException if the vector is null, which
 * it is on a new instance.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;
import java.util.Vector;

public final class TPlayGameInfo extends JceStruct {

    public int iUin;
    public Vector vecGameList;

    public TPlayGameInfo() {
        vecGameList = null;

    }

    public String className() {
        return "hall.TPlayGameInfo";
    }

    public void readFrom(JceInputStream jceinputstream) throws IOException {
        iUin = jceinputstream.read(iUin, 0, true);
        // Seeding the vector with Integer 0 tells the decoder to read integer elements; the
        // decoded vector replaces it.
        vecGameList = new Vector();
        Integer integer = new Integer(0);
        vecGameList.addElement(integer);
        vecGameList = jceinputstream.read(vecGameList, 1, true);

    }

    public void writeTo(JceOutputStream jceoutputstream) throws IOException {
        jceoutputstream.write(iUin, 0);
        if (vecGameList == null)
            throw new RuntimeException("require field is null");
        jceoutputstream.write(vecGameList, 1);
    }

}
