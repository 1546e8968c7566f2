package com.tencent.qqgame.core.protocoljce.room;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

/**
 * Zone list request: the game at tag 0, its version at tag 1, the page and the zones a page at tags 2
 * and 3 (0 for the defaults), the game's zone features at tag 4. All are required on read.
 */
public final class TMsgRequestListZone extends JceStruct {

	public short nGameID;

	public int iGameVersion;

	public short nPage;

	public short nZoneNumPerPage;

	public int iGameFeature;

	public TMsgRequestListZone() {
	}

	public String className() {
		return "MiniGameClientProto.TMsgRequestListZone";
	}

	public boolean equals(Object o) {
		TMsgRequestListZone tmp = (TMsgRequestListZone) o;

		return (JceUtil.equals(this.nGameID, tmp.nGameID))
				&& (JceUtil.equals(this.iGameVersion, tmp.iGameVersion))
				&& (JceUtil.equals(this.nPage, tmp.nPage))
				&& (JceUtil.equals(this.nZoneNumPerPage, tmp.nZoneNumPerPage))
				&& (JceUtil.equals(this.iGameFeature, tmp.iGameFeature));
	}

	public void readFrom(JceInputStream _is) throws IOException {
		nGameID = _is.read(nGameID, 0, true);
		iGameVersion = _is.read(iGameVersion, 1, true);
		nPage = _is.read(nPage, 2, true);
		nZoneNumPerPage = _is.read(nZoneNumPerPage, 3, true);
		iGameFeature = _is.read(iGameFeature, 4, true);
	}

	public void writeTo(JceOutputStream _os) throws IOException {
		_os.write(nGameID, 0);
		_os.write(iGameVersion, 1);
		_os.write(nPage, 2);
		_os.write(nZoneNumPerPage, 3);
		_os.write(iGameFeature, 4);
	}
}
