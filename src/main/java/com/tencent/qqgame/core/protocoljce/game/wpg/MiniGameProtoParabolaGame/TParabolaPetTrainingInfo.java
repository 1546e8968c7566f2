/*
 * Records one pet's training session as three integers: which pet, when the training started, and
 * the chosen training duration. writeTo stores them under tags 0, 1 and 2, and readFrom reads the
 * same tags back, each as required.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

//宠物修行信息
	public final class TParabolaPetTrainingInfo extends JceStruct
	{

		public int iTrainingPetIndex = 0;///宠物下标
		public int iTrainingStartTime = 0;///宠物修行开始时间
		/**
		 * Same field name and spelling as in TParabolaPetInfo, where it sits under tag 15 rather
		 * than tag 2 as here.
		 */
		public int iSelectedTrainigTime = 0;///宠物的修行时间

		public TParabolaPetTrainingInfo ()
		{  
		}

	    public boolean equals(java.lang.Object o)
	    {
	        TParabolaPetTrainingInfo tmp = ( TParabolaPetTrainingInfo )o; 
	        return ( true 
	            && JceUtil.equals( this.iTrainingPetIndex, tmp.iTrainingPetIndex ) 
	            && JceUtil.equals( this.iTrainingStartTime, tmp.iTrainingStartTime ) 
	            && JceUtil.equals( this.iSelectedTrainigTime, tmp.iSelectedTrainigTime ) 
	            );
	    }

	    public java.lang.String className()
	    {
	        return "MiniGameProtoParabolaGame.TParabolaPetTrainingInfo";
	    }

		public void writeTo( JceOutputStream _os ) throws IOException
		{
			_os.write(iTrainingPetIndex, 0);
			_os.write(iTrainingStartTime, 1);
			_os.write(iSelectedTrainigTime, 2);
		}

		/**
		 * Reads the tags in the same ascending order writeTo wrote them; any of the three tags
		 * missing makes decoding fail.
		 */
		public void readFrom(JceInputStream _is) throws IOException
		{
			iTrainingPetIndex = _is.read(iTrainingPetIndex, 0, true);
			iTrainingStartTime = _is.read(iTrainingStartTime, 1, true);
			iSelectedTrainigTime = _is.read(iSelectedTrainigTime, 2, true);
		}
	}
