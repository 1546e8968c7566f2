/*
 * Carries a user's honor record as a JCE struct: three required ints at tags 0 to 2 and a required
 * vector of TGameHonor entries at tag 3. readFrom and writeTo use the same tag numbers in the same
 * order, so a struct written here reads back field for field.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;
import java.util.Vector;

public final class TUserHonor extends JceStruct {
    public int iActive;
    public int iFinish;
    public int iUin;
    public Vector vecGameHonor;

    public TUserHonor() {
        vecGameHonor = null;
    }

    public String className() {
        return "hall.TUserHonor";
    }

    /**
     * All four tags are read as required, in ascending tag order.
     */
    public void readFrom(JceInputStream jceinputstream) throws IOException {
        iUin = jceinputstream.read(iUin, 0, true);
        iActive = jceinputstream.read(iActive, 1, true);
        iFinish = jceinputstream.read(iFinish, 2, true);
        // the sample element tells the reader which element type to decode
        vecGameHonor = new Vector();
        vecGameHonor.addElement(new TGameHonor());
        vecGameHonor = jceinputstream.read(vecGameHonor, 3, true);
    }

    public void writeTo(JceOutputStream jceoutputstream) throws IOException {
        jceoutputstream.write(iUin, 0);
        jceoutputstream.write(iActive, 1);
        jceoutputstream.write(iFinish, 2);
        // A new instance starts with a null vector, so the vector must be assigned before writing;
        // by this point tags 0 to 2 are already on the stream.
        if (vecGameHonor == null) {
            throw new RuntimeException("require field is null");
        } else {
            jceoutputstream.write(vecGameHonor, 3);
            return;
        }
    }

}
