/*
 * Holds a pet's full state: experience and level, combat stats, growth, current hit points, stage
 * and training status, plus an optional name. writeTo and readFrom map the seventeen fields to
 * tags 0 to 16 in declaration order. Every tag up to 15 is required in both directions. The name
 * at tag 16 is the one optional field: it is written only when set and read without requiring it.
 * Changing any tag number or type breaks decoding against peers that use the current layout.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

	public final class TParabolaPetInfo extends JceStruct
	{

		public int iPetId = 0;
		public int iPetExp = 0;
		public int iPetLevel = 0;
		public int ePetCharacter = 0;
		public int iAttack = 0;
		public int iDefence = 0;
		public int iHitpoint = 0;
		public int iAgility = 0;
		public int iGrowthExp = 0;
		public int iGrowthLevel = 0;
		public int iCurHitpoint = 0;
		public int iStage = 0;
		/**
		 * Defaults to true, unlike every other field here, which starts at zero or an empty
		 * string.
		 */
		public boolean isTraining = true;
		public int eTrainingType = 0;
		public int iTrainingLeftTime = 0;
		public int iSelectedTrainigTime = 0;
		public java.lang.String sPetName = "";

		public TParabolaPetInfo ()
		{  
		}

	    /**
	     * Compares all seventeen fields, so two snapshots of the same pet differ as soon as any
	     * counter, such as iCurHitpoint, changes.
	     */
	    public boolean equals(java.lang.Object o)
	    {
	        TParabolaPetInfo tmp = ( TParabolaPetInfo )o; 
	        return ( true 
	            && JceUtil.equals( this.iPetId, tmp.iPetId ) 
	            && JceUtil.equals( this.iPetExp, tmp.iPetExp ) 
	            && JceUtil.equals( this.iPetLevel, tmp.iPetLevel ) 
	            && JceUtil.equals( this.ePetCharacter, tmp.ePetCharacter ) 
	            && JceUtil.equals( this.iAttack, tmp.iAttack ) 
	            && JceUtil.equals( this.iDefence, tmp.iDefence ) 
	            && JceUtil.equals( this.iHitpoint, tmp.iHitpoint ) 
	            && JceUtil.equals( this.iAgility, tmp.iAgility ) 
	            && JceUtil.equals( this.iGrowthExp, tmp.iGrowthExp ) 
	            && JceUtil.equals( this.iGrowthLevel, tmp.iGrowthLevel ) 
	            && JceUtil.equals( this.iCurHitpoint, tmp.iCurHitpoint ) 
	            && JceUtil.equals( this.iStage, tmp.iStage ) 
	            && JceUtil.equals( this.isTraining, tmp.isTraining ) 
	            && JceUtil.equals( this.eTrainingType, tmp.eTrainingType ) 
	            && JceUtil.equals( this.iTrainingLeftTime, tmp.iTrainingLeftTime ) 
	            && JceUtil.equals( this.iSelectedTrainigTime, tmp.iSelectedTrainigTime ) 
	            && JceUtil.equals( this.sPetName, tmp.sPetName ) 
	            );
	    }

	    public java.lang.String className()
	    {
	        return "MiniGameProtoParabolaGame.TParabolaPetInfo";
	    }

		/**
		 * Writes tags 0 to 15 unconditionally and in ascending order, matching the order readFrom
		 * consumes them.
		 */
		public void writeTo( JceOutputStream _os ) throws IOException
		{
			_os.write(iPetId, 0);
			_os.write(iPetExp, 1);
			_os.write(iPetLevel, 2);
			_os.write(ePetCharacter, 3);
			_os.write(iAttack, 4);
			_os.write(iDefence, 5);
			_os.write(iHitpoint, 6);
			_os.write(iAgility, 7);
			_os.write(iGrowthExp, 8);
			_os.write(iGrowthLevel, 9);
			_os.write(iCurHitpoint, 10);
			_os.write(iStage, 11);
			_os.write(isTraining, 12);
			_os.write(eTrainingType, 13);
			_os.write(iTrainingLeftTime, 14);
			_os.write(iSelectedTrainigTime, 15);
			// A null name is left out of the stream entirely; readFrom treats tag 16 as optional,
			// so that output still decodes.
			if (this.sPetName != null)
				_os.write(sPetName, 16);
		}

		public void readFrom(JceInputStream _is) throws IOException
		{
			iPetId = _is.read(iPetId, 0, true);
			iPetExp = _is.read(iPetExp, 1, true);
			iPetLevel = _is.read(iPetLevel, 2, true);
			// Resets the field to 0 before it is passed as the seed value of the read; the
			// required read then overwrites it from tag 3. The same happens for eTrainingType at
			// tag 13.
			ePetCharacter = 0;
			ePetCharacter = _is.read(ePetCharacter, 3, true);
			iAttack = _is.read(iAttack, 4, true);
			iDefence = _is.read(iDefence, 5, true);
			iHitpoint = _is.read(iHitpoint, 6, true);
			iAgility = _is.read(iAgility, 7, true);
			iGrowthExp = _is.read(iGrowthExp, 8, true);
			iGrowthLevel = _is.read(iGrowthLevel, 9, true);
			iCurHitpoint = _is.read(iCurHitpoint, 10, true);
			iStage = _is.read(iStage, 11, true);
			// Tag 12 is read as a boolean because the seed passed in is the boolean isTraining.
			isTraining = _is.read(isTraining, 12, true);
			eTrainingType = 0;
			eTrainingType = _is.read(eTrainingType, 13, true);
			iTrainingLeftTime = _is.read(iTrainingLeftTime, 14, true);
			iSelectedTrainigTime = _is.read(iSelectedTrainigTime, 15, true);
			// Read as optional, so when tag 16 is absent the current sPetName is passed in and
			// kept.
			sPetName = _is.read(sPetName, 16, false);
		}
}
