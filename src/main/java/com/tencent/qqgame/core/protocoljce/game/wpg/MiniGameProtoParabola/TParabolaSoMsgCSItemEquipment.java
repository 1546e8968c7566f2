/*
 * Encodes a flag plus two ints as a JCE struct, all required: bHasReplaceItem under tag 0,
 * iReplacedItem under tag 1 and iPetIndex under tag 2. Tag order, not declaration order, fixes the
 * sequence used by readFrom, writeTo and equals.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TParabolaSoMsgCSItemEquipment extends JceStruct {
    /**
     * Defaults to true, unlike the int fields, which start at 0.
     */
    public boolean bHasReplaceItem = true;
    public int iPetIndex;
    public int iReplacedItem;

    public String className() {
        return "MiniGameProtoParabola.TParabolaSoMsgCSItemEquipment";
    }

    public boolean equals(Object obj) {
        TParabolaSoMsgCSItemEquipment tParabolaSoMsgCSItemEquipment = (TParabolaSoMsgCSItemEquipment) obj;
        return JceUtil.equals(this.bHasReplaceItem, tParabolaSoMsgCSItemEquipment.bHasReplaceItem) && JceUtil.equals(this.iReplacedItem, tParabolaSoMsgCSItemEquipment.iReplacedItem) && JceUtil.equals(this.iPetIndex, tParabolaSoMsgCSItemEquipment.iPetIndex);
    }

    public void readFrom(JceInputStream jceInputStream) throws IOException {
        // The current field value is passed in as the default, but with every tag required a
        // missing tag makes the read fail instead.
        this.bHasReplaceItem = jceInputStream.read(this.bHasReplaceItem, 0, true);
        this.iReplacedItem = jceInputStream.read(this.iReplacedItem, 1, true);
        this.iPetIndex = jceInputStream.read(this.iPetIndex, 2, true);
    }

    public void writeTo(JceOutputStream jceOutputStream) throws IOException {
        jceOutputStream.write(this.bHasReplaceItem, 0);
        jceOutputStream.write(this.iReplacedItem, 1);
        jceOutputStream.write(this.iPetIndex, 2);
    }
}
