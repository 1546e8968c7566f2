/*
 * Describes one equipment item as ten JCE fields: an int id, a name and a description string, an
 * int slot, a percentage, four base stats and a long level. Tags 0 to 8 are required on read and
 * tag 9 is optional. readFrom and writeTo walk the tags 0 to 9 in the same ascending order.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TEquipmentItemInfo extends JceStruct
{
    public int iItemID;
    public String sItemName;
    public String sDescription;
    public int equipPosition;
    public int iAdvancePercentage;
    public int iBaseAttack;
    public int iBaseDefence;
    public int iBaseHitpoint;
    public int iBaseAgility;
    public long iEquipmentLevel;

    /**
     * The empty-string defaults give a fresh instance non-null strings, both as read defaults and
     * for a writeTo done before any decode.
     */
    public TEquipmentItemInfo()
    {
        sItemName = "";
        sDescription = "";
        equipPosition = 0;
    }

    public String className()
    {
        return "MiniGameProtoParabolaGame.TEquipmentItemInfo";
    }

    public boolean equals(Object o)
    {
        TEquipmentItemInfo tequipmentiteminfo = (TEquipmentItemInfo)o;
        return JceUtil.equals(iItemID, tequipmentiteminfo.iItemID) && JceUtil.equals(sItemName, tequipmentiteminfo.sItemName) && JceUtil.equals(sDescription, tequipmentiteminfo.sDescription) && JceUtil.equals(equipPosition, tequipmentiteminfo.equipPosition) && JceUtil.equals(iAdvancePercentage, tequipmentiteminfo.iAdvancePercentage) && JceUtil.equals(iBaseAttack, tequipmentiteminfo.iBaseAttack) && JceUtil.equals(iBaseDefence, tequipmentiteminfo.iBaseDefence) && JceUtil.equals(iBaseHitpoint, tequipmentiteminfo.iBaseHitpoint) && JceUtil.equals(iBaseAgility, tequipmentiteminfo.iBaseAgility) && JceUtil.equals(iEquipmentLevel, tequipmentiteminfo.iEquipmentLevel);
    }

    public void readFrom(JceInputStream jceinputstream)
        throws IOException
    {
        iItemID = jceinputstream.read(iItemID, 0, true);
        sItemName = jceinputstream.read(sItemName, 1, true);
        sDescription = jceinputstream.read(sDescription, 2, true);
        // Reset to 0 before the required read, like the code fields in the sibling response
        // structs; a missing tag 3 still fails the decode.
        equipPosition = 0;
        equipPosition = jceinputstream.read(equipPosition, 3, true);
        iAdvancePercentage = jceinputstream.read(iAdvancePercentage, 4, true);
        iBaseAttack = jceinputstream.read(iBaseAttack, 5, true);
        iBaseDefence = jceinputstream.read(iBaseDefence, 6, true);
        iBaseHitpoint = jceinputstream.read(iBaseHitpoint, 7, true);
        iBaseAgility = jceinputstream.read(iBaseAgility, 8, true);
        // Tag 9 is optional and the field is not reset first. When the tag is absent, a reused
        // instance keeps its old level, while a new one gets 0.
        iEquipmentLevel = jceinputstream.read(iEquipmentLevel, 9, false);
    }

    public void writeTo(JceOutputStream jceoutputstream)
        throws IOException
    {
        jceoutputstream.write(iItemID, 0);
        jceoutputstream.write(sItemName, 1);
        jceoutputstream.write(sDescription, 2);
        // The slot is written as a plain int. TEquipmentPosition.convert(int) maps 0 to 4 to a
        // constant and returns null for any other value, such as 5.
        jceoutputstream.write(equipPosition, 3);
        jceoutputstream.write(iAdvancePercentage, 4);
        jceoutputstream.write(iBaseAttack, 5);
        jceoutputstream.write(iBaseDefence, 6);
        jceoutputstream.write(iBaseHitpoint, 7);
        jceoutputstream.write(iBaseAgility, 8);
        jceoutputstream.write(iEquipmentLevel, 9);
    }
}
