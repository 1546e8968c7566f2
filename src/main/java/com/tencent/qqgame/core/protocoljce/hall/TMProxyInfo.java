/*
 * Describes one access server as eleven JCE tags: ID, two IP and port pairs, online count, network
 * flag, name, supported connection types and an extension bitmask are all required, and a player
 * cap at tag 10 is optional.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

/**
 * 接入机对象信息
 */
public final class TMProxyInfo extends JceStruct {


	/**
	 * 接入机ID
	 */
	public short nSvrID;


	/**
	 * 接入机IP
	 */
	public String sSvrIP = "";


	/**
	 * 接入机端口
	 */
	public short nSvrPort;


	/**
	 * 接入机IP
	 */
	public String sCDMAIP = "";


	/**
	 * 接入机端口
	 */
	public short nCDMAPort;


	/**
	 * 当前的在线人数
	 */
	public int iOnlineNum;


	/**
	 * 接入机所属的环境标识,比如所属的运营商
	 */
	public int iNetFlag;


	/**
	 * 接入机的名称,以此来描述该接入机的家在哪里
	 */
	public String sSvrName = "";


	/**
	 * 接入机支持的连接类型
	 */
	public int iSupportedType;


	/**
	 * 扩展字段,用于网络侧数据的吧的陈述.如果其中的任一位被置上1,则表示该接入机上网络侧数据需要更新了.
 	 */
	public int iExtendFlag;
	
	
	/**
	 * 该接入机的最大玩家数限制
	 */
	public int iMaxOnlineNum;

	/**
	 * The three strings are set again here although their initializers already set them. Either
	 * way they start non-null, and writeTo writes tags 1, 3 and 7 with no null check.
	 */
	public TMProxyInfo() {
		sSvrIP = "";
		sCDMAIP = "";
		sSvrName = "";
	}

	public String className() {
		return "hall.TMProxyInfo";
	}

	public void readFrom(JceInputStream jceInputStream) throws IOException {
		nSvrID = jceInputStream.read(nSvrID, 0, true);
		sSvrIP = jceInputStream.read(sSvrIP, 1, true);
		nSvrPort = jceInputStream.read(nSvrPort, 2, true);
		sCDMAIP = jceInputStream.read(sCDMAIP, 3, true);
		nCDMAPort = jceInputStream.read(nCDMAPort, 4, true);
		iOnlineNum = jceInputStream.read(iOnlineNum, 5, true);
		iNetFlag = jceInputStream.read(iNetFlag, 6, true);
		sSvrName = jceInputStream.read(sSvrName, 7, true);
		iSupportedType = jceInputStream.read(iSupportedType, 8, true);
		// Per the field comment, any set bit in iExtendFlag marks network-side data on this server
		// as due for update; for example a value of 4 has one bit set and so counts.
		iExtendFlag = jceInputStream.read(iExtendFlag, 9, true);
		// Tag 10 is the only optional tag. When it is absent, iMaxOnlineNum keeps its prior value,
		// yet writeTo always writes it.
		iMaxOnlineNum = jceInputStream.read(iMaxOnlineNum, 10, false);
	}

	public void writeTo(JceOutputStream _os) throws IOException {
		_os.write(nSvrID,0);
		_os.write(sSvrIP,1);
		_os.write(nSvrPort,2);
		_os.write(sCDMAIP,3);
		_os.write(nCDMAPort,4);
		_os.write(iOnlineNum,5);
		_os.write(iNetFlag,6);
		_os.write(sSvrName,7);
		_os.write(iSupportedType,8);
		_os.write(iExtendFlag,9);
		_os.write(iMaxOnlineNum,10);

	}

}
