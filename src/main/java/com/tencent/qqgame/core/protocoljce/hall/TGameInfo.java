/*
 * Describes one game: a required ID and name at tags 0 and 1, plus an optional image URL and
 * update flag at tags 2 and 3.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

/**
 * 游戏信息
 */
public final class TGameInfo extends JceStruct {


	/**
	 * 游戏Id
	 */
	public int iGameId;


	/**
	 * 游戏名称
 	 */
	public String sGameName;


	/**
	 * 游戏图片url
 	 */
	public String sImageUrl;


	/**
	 * 游戏更新标志
 	 */
	public short nUpdateType;

	public TGameInfo() {
		sGameName = "";
		sImageUrl = "";
	}

	public String className() {
		return "hall.TGameInfo";
	}

	public void readFrom(JceInputStream jceInputStream) throws IOException {
		iGameId = jceInputStream.read(iGameId, 0, true);
		sGameName = jceInputStream.read(sGameName, 1, true);
		// Tags 2 and 3 are optional and keep their prior values when the stream lacks them.
		sImageUrl = jceInputStream.read(sImageUrl, 2, false);
		nUpdateType = jceInputStream.read(nUpdateType, 3, false);
	}

	public void writeTo(JceOutputStream _os) throws IOException {
		_os.write(iGameId,0);
		_os.write(sGameName,1);
        // Only the image URL is skipped when null; the name at tag 1 has no such guard.
        if(sImageUrl != null)
		    _os.write(sImageUrl,2);
		_os.write(nUpdateType,3);
	}

}
