/*
 * Holds one pet's configuration, including a list of per-level stat records, and moves it to and
 * from the JCE tagged binary form under tags 0 to 4. Decoding the list relies on a sample
 * TParabolaPetLevelInfo element, and encoding refuses a null list.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameParabolaConfig;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;
import java.util.Vector;

public final class TParabolaPetInfo extends JceStruct
{
	public int         nPetID = 0;					// 精灵的ID	
	public String      sPetNames = "";     			// 精灵的名称	
	public String      sPetDescption = "";				// 精灵的描述
	public int         iActivateScore = 0;  		// 激活分数	
	/**
	 * Null on a fresh object, so it must be set before writeTo, which throws otherwise; readFrom
	 * replaces it.
	 */
	public Vector 			vPetLevels = null; 		// 精灵各等级的属性，元素为 TParabolaPetLevelInfo

	public String className()
	{
		return "MiniGameParabolaConfig.TParabolaPetInfo";
	}

	public boolean equals(Object o)
	{
		TParabolaPetInfo t = (TParabolaPetInfo) o;
		// The level list is compared through JceUtil.equals along with the four scalar fields.
		return (JceUtil.equals(nPetID, t.nPetID) && JceUtil.equals(sPetNames, t.sPetNames)
				&& JceUtil.equals(sPetDescption, t.sPetDescption) && JceUtil.equals(iActivateScore, t.iActivateScore)
				&& JceUtil.equals(vPetLevels, t.vPetLevels));
	}

	public void readFrom(JceInputStream _is) throws IOException
	{
		nPetID = _is.read(nPetID, 0, true);
		sPetNames = _is.read(sPetNames, 1, true);
		sPetDescption = _is.read(sPetDescption, 2, true);
		iActivateScore = _is.read(iActivateScore, 3, true);
		// a prototype element tells the stream which type to decode
		vPetLevels = new Vector();
		TParabolaPetLevelInfo tmp4 = new TParabolaPetLevelInfo();
		vPetLevels.addElement(tmp4);
		// The stream returns the decoded vector, which replaces the one holding the prototype.
		vPetLevels = _is.read(vPetLevels, 4, true);	
	}


	public void writeTo(JceOutputStream _os) throws IOException
	{
		_os.write(nPetID, 0);
		_os.write(sPetNames, 1);
		_os.write(sPetDescption, 2);
		_os.write(iActivateScore, 3);
		if (vPetLevels == null)
			throw new RuntimeException("require field is null");
		_os.write(vPetLevels, 4);
	}
}
