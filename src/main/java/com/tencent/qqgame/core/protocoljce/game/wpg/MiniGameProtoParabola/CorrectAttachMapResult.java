/*
 * Wraps one list of TAttachEffToMap entries as a JCE struct at tag 0. readFrom seeds a fresh
 * Vector with a sample entry and replaces it with the decoded list. writeTo throws a
 * RuntimeException while the list is null, and equals compares only that list.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;
import java.util.Vector;

public final class CorrectAttachMapResult extends JceStruct 
{
	/**
	 * Null until readFrom runs or a caller sets it, and writeTo refuses it while it is null.
	 */
	public Vector vMapStatusInfo = null;

	public CorrectAttachMapResult() 
	{
	}

	public String className() 
	{
		return "MiniGameProtoParabola.CorrectAttachMapResult";
	}

	public boolean equals(java.lang.Object o) 
	{
		CorrectAttachMapResult r = (CorrectAttachMapResult) o;
		return (JceUtil.equals(this.vMapStatusInfo, r.vMapStatusInfo));
	}

	public void readFrom(JceInputStream _is) throws IOException 
	{
		// 先放入一个示例元素，JCE 据此确定列表元素类型
		this.vMapStatusInfo = new Vector();
		TAttachEffToMap var_vMapStatusInfo = new TAttachEffToMap();
		this.vMapStatusInfo.addElement(var_vMapStatusInfo);
		this.vMapStatusInfo = _is.read(this.vMapStatusInfo, 0, true);
	}

	public void writeTo(JceOutputStream _os) throws IOException 
	{
		if (null == this.vMapStatusInfo) 
		{
			throw new RuntimeException("require field is null");
		}
		_os.write(this.vMapStatusInfo, 0);
	}

}
