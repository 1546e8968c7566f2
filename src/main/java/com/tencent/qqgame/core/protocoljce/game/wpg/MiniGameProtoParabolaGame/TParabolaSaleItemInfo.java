/*
 * Describes one item offered for sale: ids for the item, game and category, name and description,
 * quantity, prices in crystal and in shell, item type, expiry in days and a user purchase type.
 * writeTo stores the eleven fields under tags 0 to 10 in declaration order. readFrom reads every
 * tag back as required, so each field must be present in the stream.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

	public final class TParabolaSaleItemInfo extends JceStruct
	{

		public int nItemID = 0;///道具ID
		public int nGameID = 0;///游戏ID
		public int nCategoryID = 0;///分类ID
		public java.lang.String strItemName = "";
		public java.lang.String strDesc = "";
		public int nItemCount = 0;///道具数量
		public int nCrystalPrice = 0;///道具对应结晶标价
		public int nShellPrice = 0;///道具对应外壳标价
		/**
		 * Declared short, so tag 8 is written and read through the short overloads while the
		 * neighbouring fields go through the int ones.
		 */
		public short cItemType = 0;///道具类型
		public int nExpireDays = 0;///道具的有效期
		public int iUserType = 0;///用户购买类型
		

		public TParabolaSaleItemInfo ()
		{  
		}

	    /**
	     * Two offers are equal only when all eleven fields match, so the same item at a different
	     * price or count compares unequal.
	     */
	    public boolean equals(java.lang.Object o)
	    {
	        TParabolaSaleItemInfo tmp = ( TParabolaSaleItemInfo )o; 
	        return ( true 
	            && JceUtil.equals( this.nItemID, tmp.nItemID ) 
	            && JceUtil.equals( this.nGameID, tmp.nGameID ) 
	            && JceUtil.equals( this.nCategoryID, tmp.nCategoryID ) 
	            && JceUtil.equals( this.strItemName, tmp.strItemName ) 
	            && JceUtil.equals( this.strDesc, tmp.strDesc ) 
	            && JceUtil.equals( this.nItemCount, tmp.nItemCount ) 
	            && JceUtil.equals( this.nCrystalPrice, tmp.nCrystalPrice ) 
	            && JceUtil.equals( this.nShellPrice, tmp.nShellPrice ) 
	            && JceUtil.equals( this.cItemType, tmp.cItemType ) 
	            && JceUtil.equals( this.nExpireDays, tmp.nExpireDays ) 
	            && JceUtil.equals( this.iUserType, tmp.iUserType )
	            );
	    }

	    public java.lang.String className()
	    {
	        return "MiniGameProtoParabolaGame.TParabolaSaleItemInfo";
	    }

		/**
		 * The tag order here must stay in step with readFrom; for example, nShellPrice goes under
		 * tag 7 on both sides.
		 */
		public void writeTo( JceOutputStream _os ) throws IOException
		{
			_os.write(nItemID, 0);
			_os.write(nGameID, 1);
			_os.write(nCategoryID, 2);
			_os.write(strItemName, 3);
			_os.write(strDesc, 4);
			_os.write(nItemCount, 5);
			_os.write(nCrystalPrice, 6);
			_os.write(nShellPrice, 7);
			_os.write(cItemType, 8);
			_os.write(nExpireDays, 9);
			_os.write(iUserType, 10);
		}
		
		/**
		 * Each read passes the current field as its seed, so the decoded type follows the field's
		 * declared type.
		 */
		public void readFrom(JceInputStream _is) throws IOException
		{
			nItemID = _is.read(nItemID, 0, true);
			nGameID = _is.read(nGameID, 1, true);
			nCategoryID = _is.read(nCategoryID, 2, true);
			strItemName = _is.read(strItemName, 3, true);
			strDesc = _is.read(strDesc, 4, true);
			nItemCount = _is.read(nItemCount, 5, true);
			nCrystalPrice = _is.read(nCrystalPrice, 6, true);
			nShellPrice = _is.read(nShellPrice, 7, true);
			cItemType = _is.read(cItemType, 8, true);
			nExpireDays = _is.read(nExpireDays, 9, true);
			iUserType = _is.read(iUserType, 10, true);
		}
}
