/*
 * Wraps one list of TPetStatusInfo entries as a JCE struct at tag 0. readFrom seeds a fresh Vector
 * with a sample entry and replaces it with the decoded list. writeTo throws a RuntimeException
 * while the list is null, and equals compares only that list.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;
import java.util.Vector;

public final class CorrectAttachPetResult extends JceStruct 
{
	/**
	 * Null until readFrom runs or a caller sets it, and writeTo refuses it while it is null.
	 */
	public Vector vPetsStatusInfo = null;

	public CorrectAttachPetResult() 
	{
	}

	public String className() 
	{
		return "MiniGameProtoParabola.CorrectAttachPetResult";
	}

	public boolean equals(java.lang.Object o) 
	{
		CorrectAttachPetResult r = (CorrectAttachPetResult) o;
		return (JceUtil.equals(this.vPetsStatusInfo, r.vPetsStatusInfo));
	}

	public void readFrom(JceInputStream _is) throws IOException 
	{
		// 先放入一个示例元素，JCE 据此确定列表元素类型
		this.vPetsStatusInfo = new Vector();
		TPetStatusInfo var_vPetsStatusInfo = new TPetStatusInfo();
		this.vPetsStatusInfo.addElement(var_vPetsStatusInfo);
		this.vPetsStatusInfo = _is.read(this.vPetsStatusInfo, 0, true);
	}

	public void writeTo(JceOutputStream _os) throws IOException 
	{
		if (null == this.vPetsStatusInfo) 
		{
			throw new RuntimeException("require field is null");
		}
		_os.write(this.vPetsStatusInfo, 0);
	}

}
