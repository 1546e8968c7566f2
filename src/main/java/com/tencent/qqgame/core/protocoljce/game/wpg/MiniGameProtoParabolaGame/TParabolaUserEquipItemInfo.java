/*
 * Describes one piece of equipment a user owns: its item id, whether it is equipped, the pet index
 * it is on, its level and a sequence index. writeTo always writes all five fields under tags 0 to
 * 4. readFrom requires tags 0 to 3 but treats tag 4 as optional.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

	public final class TParabolaUserEquipItemInfo extends JceStruct
	{

		public int iItemId = 0;///装备道具ID
		/**
		 * Defaults to true, so a freshly constructed entry counts as equipped until it is set or
		 * read.
		 */
		public boolean hasBeEquiped = true;///是否已经装备到某一个pet上
		public int iPetIndex = 0;///装备到的pet下标
		public int iLevel = 0;
		public int iSeqIndex = 0;//对应装备的索引

		public TParabolaUserEquipItemInfo ()
		{  
		}

	    /**
	     * All five fields take part, including the optional iSeqIndex.
	     */
	    public boolean equals(java.lang.Object o)
	    {
	        TParabolaUserEquipItemInfo tmp = ( TParabolaUserEquipItemInfo )o; 
	        return ( true 
	            && JceUtil.equals( this.iItemId, tmp.iItemId ) 
	            && JceUtil.equals( this.hasBeEquiped, tmp.hasBeEquiped ) 
	            && JceUtil.equals( this.iPetIndex, tmp.iPetIndex ) 
	            && JceUtil.equals( this.iLevel, tmp.iLevel )
	            && JceUtil.equals( this.iSeqIndex, tmp.iSeqIndex )
	            );
	    }

	    public java.lang.String className()
	    {
	        return "MiniGameProtoParabolaGame.TParabolaUserEquipItemInfo";
	    }

		public void writeTo( JceOutputStream _os ) throws IOException
		{
			_os.write(iItemId, 0);
			_os.write(hasBeEquiped, 1);
			_os.write(iPetIndex, 2);
			_os.write(iLevel, 3);
			_os.write(iSeqIndex, 4);
		}

		public void readFrom(JceInputStream _is) throws IOException
		{
			iItemId = _is.read(iItemId, 0, true);
			hasBeEquiped = _is.read(hasBeEquiped, 1, true);
			iPetIndex = _is.read(iPetIndex, 2, true);
			iLevel = _is.read(iLevel, 3, true);
			// Optional read, so when tag 4 is absent the current iSeqIndex, 0 for a new instance,
			// is kept.
			iSeqIndex = _is.read(iSeqIndex, 4, false);
		}
	}
