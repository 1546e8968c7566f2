/*
 * Describes one mime resource: eight required tags cover ID, names, download and preview URLs, a
 * version range and a save path, then an optional type and size follow at tags 8 and 9.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

public final class TMimeInfo extends JceStruct {


	public int iMimeId;


	/**
	 * mime名称
	 */
	public String sMimeName;


	/**
	 * mime文件名称
	 */
	public String sFileName;


	/**
	 * mime下载url
	 */
	public String sMimeUrl;


	/**
	 * mime预览url
	 */
	public String sPreviewUrl;


	/**
	 *  最小版本
	 */
	public int iMinVersion;


	/**
	 * 最大版本
	 */
	public int iMaxVersion;


	/**
	 * 保存路径
	 */
	public String sSavePath;


	/**
	 * Mime类型
	 */
	public short nMimeType;


	/**
	 * mime尺寸
 	 */
	public int iMimeSize;

	/**
	 * All five strings start empty rather than null, and writeTo writes each of them with no null
	 * check.
	 */
	public TMimeInfo() {
		sMimeName = "";
		sFileName = "";
		sMimeUrl = "";
		sPreviewUrl = "";
		sSavePath = "";
	}

	public String className() {
		return "hall.TMimeInfo";
	}

	public void readFrom(JceInputStream jceInputStream) throws IOException {
		iMimeId = jceInputStream.read(iMimeId, 0, true);
		sMimeName = jceInputStream.read(sMimeName, 1, true);
		sFileName = jceInputStream.read(sFileName, 2, true);
		sMimeUrl = jceInputStream.read(sMimeUrl, 3, true);
		sPreviewUrl = jceInputStream.read(sPreviewUrl, 4, true);
		// The version bounds are read as two independent ints, and nothing here checks that
		// iMinVersion does not exceed iMaxVersion.
		iMinVersion = jceInputStream.read(iMinVersion, 5, true);
		iMaxVersion = jceInputStream.read(iMaxVersion, 6, true);
		sSavePath = jceInputStream.read(sSavePath, 7, true);
		// Tags 8 and 9 are optional on read and keep their prior values when absent, but writeTo
		// always writes them.
		nMimeType = jceInputStream.read(nMimeType, 8, false);
		iMimeSize = jceInputStream.read(iMimeSize, 9, false);
	}

	public void writeTo(JceOutputStream _os) throws IOException {
		_os.write(iMimeId,0);
		_os.write(sMimeName,1);
		_os.write(sFileName,2);
		_os.write(sMimeUrl,3);
		_os.write(sPreviewUrl,4);
		_os.write(iMinVersion,5);
		_os.write(iMaxVersion,6);
		_os.write(sSavePath,7);
		_os.write(nMimeType,8);
		_os.write(iMimeSize,9);
	}

}
