/*
 * Describes one level as a JCE struct: a name, a list of Integer map values, two lists of
 * TPositionInfo spawn positions and a background number, at tags 0 to 4. readFrom fills each list
 * field with a fresh Vector before decoding it. writeTo refuses to encode while any of the three
 * lists is null, so a caller building one by hand must set all three first.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameParabolaConfig;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;
import com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola.TPositionInfo;

import java.io.IOException;
import java.util.Vector;

public final class TParabolaSenarioConfig extends JceStruct {
	public String strName = "";			//关卡名称

	/**
	 * Holds Integer elements, as the sample element in readFrom shows. It stays null until
	 * readFrom runs or a caller sets it.
	 */
	public Vector aMapInfo = null;

	public Vector vLocationA = null;	//玩家A的出生位置
	public Vector vLocationB = null;	//玩家B的出生位置

	public int iSenarioBackGround;		//该关卡的场景
	public TParabolaSenarioConfig() {
	}

	public String className() {
		return "MiniGameParabolaConfig.TParabolaSenarioConfig";
	}

	public boolean equals(java.lang.Object o) {
		TParabolaSenarioConfig r = (TParabolaSenarioConfig) o;
		return (JceUtil.equals(this.strName, r.strName))
				&& (JceUtil.equals(this.aMapInfo, r.aMapInfo))
				&& (JceUtil.equals(this.vLocationA, r.vLocationA))
				&& (JceUtil.equals(this.vLocationB, r.vLocationB))
				&& (JceUtil.equals(this.iSenarioBackGround, r.iSenarioBackGround));
	}

	public void readFrom(JceInputStream _is) throws IOException {
		this.strName = _is.read(this.strName, 0, true);

		// 先放入一个示例元素，JCE 据此确定列表元素类型
		this.aMapInfo = new Vector();
		Integer var_aMapInfo = new Integer(0);
		this.aMapInfo.addElement(var_aMapInfo);
		// The decoded Vector returned by the read is assigned back, replacing the one that held
		// only the sample.
		this.aMapInfo = _is.read(this.aMapInfo, 1, true);

		// Same pattern as aMapInfo, but the sample is a TPositionInfo, so the elements decode as
		// position structs. vLocationB below does the same at tag 3.
		this.vLocationA = new Vector();
		TPositionInfo var_vLocationA = new TPositionInfo();
		this.vLocationA.addElement(var_vLocationA);
		this.vLocationA = _is.read(this.vLocationA, 2, true);

		this.vLocationB = new Vector();
		TPositionInfo var_vLocationB = new TPositionInfo();
		this.vLocationB.addElement(var_vLocationB);
		this.vLocationB = _is.read(this.vLocationB, 3, true);
		
		this.iSenarioBackGround = _is.read(this.iSenarioBackGround, 4, true);
	}

	public void writeTo(JceOutputStream _os) throws IOException {
		_os.write(this.strName, 0);
		// Only the three lists are checked. strName starts as "" and iSenarioBackGround is a
		// primitive, so neither can be null here unless strName is set to null by a caller.
		if (null == this.aMapInfo) {
			throw new RuntimeException("require field is null");
		}
		_os.write(this.aMapInfo, 1);
		if (null == this.vLocationA) {
			throw new RuntimeException("require field is null");
		}
		_os.write(this.vLocationA, 2);
		if (null == this.vLocationB) {
			throw new RuntimeException("require field is null");
		}
		_os.write(this.vLocationB, 3);
		_os.write(this.iSenarioBackGround,4);
	}

}
