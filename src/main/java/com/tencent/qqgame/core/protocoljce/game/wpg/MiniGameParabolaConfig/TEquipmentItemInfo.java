/*
 * Holds one equipment item's configuration and moves it to and from the JCE tagged binary form.
 * readFrom and writeTo use tags 0 through 8, in the same order, for the same nine fields.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameParabolaConfig;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TEquipmentItemInfo extends JceStruct
{
	public int 		 itemID = 0;             // 装备道具的ID	
	public String    itemName = "";          // 装备道具的名称	
	public String 	 description = "";       // 装备道具的描述	
	public int    	 equipType = 0;          // 装备道具的类型	
	public int    	 equipPosition = 0;      // 装备道具的装备位置	
	public int    	 advancePercentage = 0;
	public int    	 nEnergeCostPerGame = 0; // 每局消耗的能量值
	public int    	 nBaseEnerge = 0;
	public int    	 resourceID = 0;         // 装备道具的资源ID

	public String className()
	{
		return "MiniGameParabolaConfig.TEquipmentItemInfo";
	}


	public boolean equals(Object o)
	{
		// Compares all nine fields with JceUtil.equals after casting the argument to this type.
		TEquipmentItemInfo t = (TEquipmentItemInfo) o;
		return (
				JceUtil.equals(itemID, t.itemID) && JceUtil.equals(itemName, t.itemName)
				&& JceUtil.equals(description, t.description) && JceUtil.equals(equipType, t.equipType)
				&& JceUtil.equals(equipPosition, t.equipPosition) && JceUtil.equals(advancePercentage, t.advancePercentage)
				&& JceUtil.equals(nEnergeCostPerGame, t.nEnergeCostPerGame) && JceUtil.equals(nBaseEnerge, t.nBaseEnerge)
				&& JceUtil.equals(resourceID, t.resourceID)
		);
	}


	public void readFrom(JceInputStream _is)	throws IOException
	{
		// All nine tags are read with true as the required flag, and each field's current value is
		// passed as the default.
		itemID				= _is.read(itemID, 0, true);
		itemName			= _is.read(itemName, 1, true);
		description			= _is.read(description, 2, true);
		equipType			= 0;
		equipType			= _is.read(equipType, 3, true);
		equipPosition		= 0;
		equipPosition		= _is.read(equipPosition, 4, true);
		advancePercentage	= _is.read(advancePercentage, 5, true);
		nEnergeCostPerGame	= _is.read(nEnergeCostPerGame, 6, true);
		nBaseEnerge			= _is.read(nBaseEnerge, 7, true);
		// The field is spelled resourceID here but resouceID in the bomb and effect structs; only
		// the tag number, 8, ties it to the encoded data.
		resourceID			= _is.read(resourceID, 8, true);
	}


	public void writeTo(JceOutputStream _os)	throws IOException
	{
		// Tag numbers here must match readFrom, or values decode into the wrong fields.
		_os.write(itemID, 0);
		_os.write(itemName, 1);
		_os.write(description, 2);
		_os.write(equipType, 3);
		_os.write(equipPosition, 4);
		_os.write(advancePercentage, 5);
		_os.write(nEnergeCostPerGame, 6);
		_os.write(nBaseEnerge, 7);
		_os.write(resourceID, 8);
	}
}
