/*
 * Bundles a player's whole profile into one Jce struct: identity and win/loss counts, the pet
 * list, four buildings, PVE progress, currencies and resources, item and equipment lists, energy
 * and challenge cards. writeTo emits the 23 fields under tags 0 to 22 in declaration order, and
 * readFrom reads them all back as required. Nested entries go through their own writeTo/readFrom:
 * TParabolaPetInfo, TParabolaBuilding, TParabolaPVEProgress, TParabolaItemInfo and
 * TParabolaUserEquipItemInfo. The three lists start out null and must be set before writing.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

//用户信息
	public final class TParabolaPlayerInfo extends JceStruct
	{

		public int iUin = 0;///用户UIN
		public java.lang.String strName = "";
		public byte cGaneder = 0;
		public short nIconID = 0;
		public int iIdentity = 0;
		public short nStatus = 0;
		public int iWinGames = 0;
		public int iLossGames = 0;
		public int iTotalGames = 0;
		/**
		 * Null after construction, like vItemInfos and vEquipInfos, while the buildings and
		 * vPVEProgress start non-null.
		 */
		public java.util.Vector vPetInfos = null;///宠物列表
		/**
		 * Created with the object so writeTo has a struct to encode without further setup; the
		 * same holds for the other three buildings.
		 */
		public TParabolaBuilding tTrainingField = new TParabolaBuilding();///修行场
		public TParabolaBuilding tSmelter = new TParabolaBuilding();///熔炼地点
		public TParabolaBuilding tIronTree = new TParabolaBuilding();///铁树
		public TParabolaBuilding tStoreHouse = new TParabolaBuilding();//仓库
		/**
		 * Read back as a map from Integer keys to TParabolaPVEProgress values, per the template
		 * readFrom seeds it with.
		 */
		public java.util.Hashtable vPVEProgress = new java.util.Hashtable();//闯关进度
		public int iCrystal = 0;
		public int iShell = 0;
		public int iTrainingStone = 0;
		public int iUpgateIron = 0;
		public java.util.Vector vItemInfos = null;//道具列表
		public java.util.Vector vEquipInfos = null;//装备列表
		public int iEnergy = 0;
		public int iChallengeCard = 0;

		public TParabolaPlayerInfo ()
		{  
		}

	    /**
	     * Nested structs and collections are compared through JceUtil.equals, so the result covers
	     * each pet, building, progress entry, item and equipment entry.
	     */
	    public boolean equals(java.lang.Object o)
	    {
	        TParabolaPlayerInfo tmp = ( TParabolaPlayerInfo )o; 
	        return ( true 
	            && JceUtil.equals( this.iUin, tmp.iUin ) 
	            && JceUtil.equals( this.strName, tmp.strName ) 
	            && JceUtil.equals( this.cGaneder, tmp.cGaneder ) 
	            && JceUtil.equals( this.nIconID, tmp.nIconID ) 
	            && JceUtil.equals( this.iIdentity, tmp.iIdentity ) 
	            && JceUtil.equals( this.nStatus, tmp.nStatus ) 
	            && JceUtil.equals( this.iWinGames, tmp.iWinGames ) 
	            && JceUtil.equals( this.iLossGames, tmp.iLossGames ) 
	            && JceUtil.equals( this.iTotalGames, tmp.iTotalGames ) 
	            && JceUtil.equals( this.vPetInfos, tmp.vPetInfos ) 
	            && JceUtil.equals( this.tTrainingField, tmp.tTrainingField ) 
	            && JceUtil.equals( this.tSmelter, tmp.tSmelter ) 
	            && JceUtil.equals( this.tIronTree, tmp.tIronTree ) 
	            && JceUtil.equals( this.tStoreHouse, tmp.tStoreHouse ) 
	            && JceUtil.equals( this.vPVEProgress, tmp.vPVEProgress ) 
	            && JceUtil.equals( this.iCrystal, tmp.iCrystal ) 
	            && JceUtil.equals( this.iShell, tmp.iShell ) 
	            && JceUtil.equals( this.iTrainingStone, tmp.iTrainingStone ) 
	            && JceUtil.equals( this.iUpgateIron, tmp.iUpgateIron ) 
	            && JceUtil.equals( this.vItemInfos, tmp.vItemInfos ) 
	            && JceUtil.equals( this.vEquipInfos, tmp.vEquipInfos ) 
	            && JceUtil.equals( this.iEnergy, tmp.iEnergy ) 
	            && JceUtil.equals( this.iChallengeCard, tmp.iChallengeCard ) 
	            );
	    }

	    public java.lang.String className()
	    {
	        return "MiniGameProtoParabolaGame.TParabolaPlayerInfo";
	    }

		/**
		 * Fields are written in tag order. A null list throws only when its tag is reached, so the
		 * stream already holds the earlier tags at that point; with vPetInfos null, for example,
		 * tags 0 to 8 are already written.
		 */
		public void writeTo( JceOutputStream _os ) throws IOException
		{
			_os.write(iUin, 0);
			_os.write(strName, 1);
			_os.write(cGaneder, 2);
			_os.write(nIconID, 3);
			_os.write(iIdentity, 4);
			_os.write(nStatus, 5);
			_os.write(iWinGames, 6);
			_os.write(iLossGames, 7);
			_os.write(iTotalGames, 8);
			if(vPetInfos == null)
				throw new RuntimeException("require field is null");
			_os.write(vPetInfos, 9);
			_os.write(tTrainingField, 10);
			_os.write(tSmelter, 11);
			_os.write(tIronTree, 12);
			_os.write(tStoreHouse, 13);
			_os.write(vPVEProgress, 14);
			_os.write(iCrystal, 15);
			_os.write(iShell, 16);
			_os.write(iTrainingStone, 17);
			_os.write(iUpgateIron, 18);
			if(vItemInfos == null)
				throw new RuntimeException("require field is null");
			_os.write(vItemInfos, 19);
			if(vEquipInfos == null)
				throw new RuntimeException("require field is null");
			_os.write(vEquipInfos, 20);
			_os.write(iEnergy, 21);
			_os.write(iChallengeCard, 22);
		}

		public void readFrom(JceInputStream _is) throws IOException
		{
			iUin = _is.read(iUin, 0, true);
			strName = _is.read(strName, 1, true);
			cGaneder = _is.read(cGaneder, 2, true);
			nIconID = _is.read(nIconID, 3, true);
			iIdentity = _is.read(iIdentity, 4, true);
			nStatus = _is.read(nStatus, 5, true);
			iWinGames = _is.read(iWinGames, 6, true);
			iLossGames = _is.read(iLossGames, 7, true);
			iTotalGames = _is.read(iTotalGames, 8, true);
			// The single TParabolaPetInfo placeholder is the element-type template for the reader;
			// the Vector returned by read then replaces the field.
			vPetInfos = new java.util.Vector();
			
			vPetInfos.addElement(new TParabolaPetInfo());
			vPetInfos = _is.read(vPetInfos, 9, true);
			// A fresh TParabolaBuilding is passed as the template that read decodes tag 10 into
			// and returns.
			tTrainingField = new TParabolaBuilding();
			tTrainingField = _is.read(tTrainingField, 10, true);
			tSmelter = new TParabolaBuilding();
			tSmelter = _is.read(tSmelter, 11, true);
			tIronTree = new TParabolaBuilding();
			tIronTree = _is.read(tIronTree, 12, true);
			tStoreHouse = new TParabolaBuilding();
			tStoreHouse = _is.read(tStoreHouse, 13, true);
			// The entry with key 0 tells the reader to decode keys as Integer and values as
			// TParabolaPVEProgress; the Hashtable returned by read replaces this one.
			vPVEProgress = new java.util.Hashtable();
			
			vPVEProgress.put(new Integer(0), new TParabolaPVEProgress());
			vPVEProgress = _is.read(vPVEProgress, 14, true);
			iCrystal = _is.read(iCrystal, 15, true);
			iShell = _is.read(iShell, 16, true);
			iTrainingStone = _is.read(iTrainingStone, 17, true);
			iUpgateIron = _is.read(iUpgateIron, 18, true);
			// Seeded with a TParabolaItemInfo so each element of tag 19 decodes as that type.
			vItemInfos = new java.util.Vector();
			
			vItemInfos.addElement(new TParabolaItemInfo());
			vItemInfos = _is.read(vItemInfos, 19, true);
			vEquipInfos = new java.util.Vector();
			
			// Seeded with a TParabolaUserEquipItemInfo so each element of tag 20 decodes as that
			// type.
			vEquipInfos.addElement(new TParabolaUserEquipItemInfo());
			vEquipInfos = _is.read(vEquipInfos, 20, true);
			iEnergy = _is.read(iEnergy, 21, true);
			iChallengeCard = _is.read(iChallengeCard, 22, true);
		}
}
