/*
 * Holds one effect item's configuration and reads and writes it in the JCE tagged binary form,
 * with tags 0 to 7 matching between readFrom and writeTo. equals compares all eight fields through
 * JceUtil.equals.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameParabolaConfig;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TEffectionItemInfo extends JceStruct
{
	public int 		 itemID = 0;				// 效果ID
	public String 	 itemName = "";				// 效果名称
	public String 	 description = "";			// 效果描述
	public int 		 equipPosition = 0;			// 装备位置，取值见 TEquipmentPosition
	public int 		 resouceID = 0;				// 资源ID
	public int 		 nEnergeCostPerGame = 0;	// 每局消耗的能量值
	public int 		 nBaseEnerge = 0;			// 能量的上限值
	public int 		 nBaseValidateDate = 0;		// 缺省有效期，可选字段

	public String className()
	{
		return "MiniGameParabolaConfig.TEffectionItemInfo";
	}


	public boolean equals(Object o)
	{
		TEffectionItemInfo t = (TEffectionItemInfo) o;
		return (
				JceUtil.equals(itemID, t.itemID) && JceUtil.equals(itemName, t.itemName)
				&& JceUtil.equals(description, t.description) && JceUtil.equals(equipPosition, t.equipPosition)
				&& JceUtil.equals(resouceID, t.resouceID) && JceUtil.equals(nEnergeCostPerGame, t.nEnergeCostPerGame)
				&& JceUtil.equals(nBaseEnerge, t.nBaseEnerge) && JceUtil.equals(nBaseValidateDate, t.nBaseValidateDate)
		);
	}


	public void readFrom(JceInputStream _is)	throws IOException
	{
		// Tags 0 through 6 are read with true as the required flag, and the field's current value
		// is passed as the default.
		itemID				= _is.read(itemID, 0, true);
		itemName			= _is.read(itemName, 1, true);
		description			= _is.read(description, 2, true);
		equipPosition		= 0;
		equipPosition		= _is.read(equipPosition, 3, true);
		resouceID			= _is.read(resouceID, 4, true);
		nEnergeCostPerGame	= _is.read(nEnergeCostPerGame, 5, true);
		nBaseEnerge			= _is.read(nBaseEnerge, 6, true);
		// Tag 7 is read with false as the flag, so this tag is not demanded of the incoming data;
		// the current value, 0 on a fresh object, is passed as the fallback.
		nBaseValidateDate	= _is.read(nBaseValidateDate, 7, false);
	}


	public void writeTo(JceOutputStream _os)	throws IOException
	{
		_os.write(itemID, 0);
		_os.write(itemName, 1);
		_os.write(description, 2);
		_os.write(equipPosition, 3);
		_os.write(resouceID, 4);
		_os.write(nEnergeCostPerGame, 5);
		_os.write(nBaseEnerge, 6);
		// writeTo emits tag 7 unconditionally, so encoded output carries the optional field even
		// when it is 0.
		_os.write(nBaseValidateDate, 7);
	}
}
