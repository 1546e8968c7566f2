/*
 * Holds the stats for one pet level, six ints, and reads and writes them in JCE tagged form under
 * tags 0 to 5. Instances serve as the elements of TParabolaPetInfo.vPetLevels.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameParabolaConfig;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TParabolaPetLevelInfo extends JceStruct
{
    public int 		 nMinExp = 0;  		// 最小经验值
    public int 		 nAttach = 0;			// 攻击
	public int 		 nDefence = 0;			// 防御
	public int 		 nHitpoint = 0;			// 生命值
	public int 		 nMovement = 0;			// 移动距离
	public int 		 nCritcalPercent = 0;	// 暴击百分比
	
	public String className()
	{
		return "MiniGameParabolaConfig.TParabolaPetLevelInfo";
	}


	public boolean equals(Object o)
	{
		TParabolaPetLevelInfo t = (TParabolaPetLevelInfo) o;
		// Two levels are equal only when all six stats match; for example, levels that differ only
		// in nCritcalPercent are unequal.
		return (
				JceUtil.equals(nMinExp, t.nMinExp) && JceUtil.equals(nAttach, t.nAttach)
				&& JceUtil.equals(nDefence, t.nDefence) && JceUtil.equals(nHitpoint, t.nHitpoint)
				&& JceUtil.equals(nMovement, t.nMovement) && JceUtil.equals(nCritcalPercent, t.nCritcalPercent)
		);
	}	
	public void readFrom(JceInputStream _is)	throws IOException
	{
		// Each tag is required, and the order and tag numbers here must agree with writeTo.
		nMinExp			= _is.read(nMinExp, 0, true);
		nAttach			= _is.read(nAttach, 1, true);
		nDefence		= _is.read(nDefence, 2, true);
		nHitpoint		= _is.read(nHitpoint, 3, true);
		nMovement		= _is.read(nMovement, 4, true);
		nCritcalPercent	= _is.read(nCritcalPercent, 5, true);
	}


	public void writeTo(JceOutputStream _os)	throws IOException
	{
		_os.write(nMinExp, 0);
		_os.write(nAttach, 1);
		_os.write(nDefence, 2);
		_os.write(nHitpoint, 3);
		_os.write(nMovement, 4);
		_os.write(nCritcalPercent, 5);
	}
}
