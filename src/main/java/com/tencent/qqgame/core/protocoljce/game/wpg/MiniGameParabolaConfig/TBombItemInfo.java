/*
 * Holds the configuration of one bomb item and moves it to and from the JCE tagged binary form.
 * readFrom fills the thirteen fields from tags 0 through 12, and writeTo emits the same fields
 * under the same tags. A field's tag must therefore match in both methods, or a round trip would
 * put values into the wrong fields. sDamageValueType holds a TDamageValueType code, and
 * effectionBitMap is tested at TEffectionBitOffset positions.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameParabolaConfig;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TBombItemInfo extends JceStruct
{
	public int 		 itemID = 0;			// 炸弹的ID
	public String 	 itemName = "";			// 炸弹名称
	public String 	 sDescription = "";		// 炸弹介绍
	public int 		 sDamageValueType = 0;	// 伤害值类型，取值见 TDamageValueType
	public int 		 directDamage = 0;		// 直接伤害值
	public int 		 sideDamage = 0;		// 边上伤害值
	public int 		 duration = 0;
	public int 		 effectionBitMap = 0;	// 效果位图，位偏移见 TEffectionBitOffset
	public int 		 effectionRange = 0;	// 炸弹的施用范围
	public int 		 quantity = 0;
	public int 		 nEnergeCost = 0;		// 使用道具所耗的能量值
	public int 		 iDamageToGround = 0;
	public int 		 resouceID = 0;			// 资源ID
	
	public String className()
	{
		return "MiniGameParabolaConfig.TBombItemInfo";
	}


	public boolean equals(Object o)
	{
		// Compares all thirteen fields, strings and ints alike, through JceUtil.equals, after
		// casting the argument straight to this type.
		TBombItemInfo t = (TBombItemInfo) o;
		return (
				JceUtil.equals(itemID, t.itemID) && JceUtil.equals(itemName, t.itemName)
				&& JceUtil.equals(sDescription, t.sDescription) && JceUtil.equals(sDamageValueType, t.sDamageValueType)
				&& JceUtil.equals(directDamage, t.directDamage) && JceUtil.equals(sideDamage, t.sideDamage)
				&& JceUtil.equals(duration, t.duration) && JceUtil.equals(effectionBitMap, t.effectionBitMap)
				&& JceUtil.equals(effectionRange, t.effectionRange) && JceUtil.equals(quantity, t.quantity)
				&& JceUtil.equals(nEnergeCost, t.nEnergeCost) && JceUtil.equals(iDamageToGround, t.iDamageToGround)
				&& JceUtil.equals(resouceID, t.resouceID)
		);
	}


	public void readFrom(JceInputStream _is)	throws IOException
	{
		// Every read in this method passes true as the third argument, marking each tag as
		// required in the incoming data, and passes the field's current value as the default.
		itemID			 = _is.read(itemID, 0, true);
		itemName		 = _is.read(itemName, 1, true);
		sDescription	 = _is.read(sDescription, 2, true);
		sDamageValueType = 0;
		sDamageValueType = _is.read(sDamageValueType, 3, true);
		directDamage	 = _is.read(directDamage, 4, true);
		sideDamage		 = _is.read(sideDamage, 5, true);
		duration		 = _is.read(duration, 6, true);
		effectionBitMap	 = _is.read(effectionBitMap, 7, true);
		effectionRange	 = _is.read(effectionRange, 8, true);
		quantity		 = _is.read(quantity, 9, true);
		nEnergeCost		 = _is.read(nEnergeCost, 10, true);
		iDamageToGround	 = _is.read(iDamageToGround, 11, true);
		resouceID		 = _is.read(resouceID, 12, true);
		
	}


	public void writeTo(JceOutputStream _os)	throws IOException
	{
		// Fields are written in ascending tag order, matching readFrom.
		_os.write(itemID, 0);
		_os.write(itemName, 1);
		_os.write(sDescription, 2);
		_os.write(sDamageValueType, 3);
		_os.write(directDamage, 4);
		_os.write(sideDamage, 5);
		_os.write(duration, 6);
		_os.write(effectionBitMap, 7);
		_os.write(effectionRange, 8);
		_os.write(quantity, 9);
		_os.write(nEnergeCost, 10);
		_os.write(iDamageToGround, 11);
		_os.write(resouceID, 12);
	}
}
