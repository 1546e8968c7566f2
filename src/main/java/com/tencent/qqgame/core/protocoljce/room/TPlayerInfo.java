/*
 * Describes one player at a table: identity, name, seat, icon, points, status, win and escape
 * rates, money, game counts, and two opaque byte blobs. Tags 0 to 13 are required on read; tags 14
 * and 15 are optional, and writeTo omits them when they are null. TRoomEvent embeds this struct as
 * its acting player.
 */
package com.tencent.qqgame.core.protocoljce.room;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TPlayerInfo extends JceStruct {
	public int iUin;

	public String strName = "";

	public byte cGaneder;

	public short nSeatID;

	public short nIconID;

	public int iPoint;

	public int iIdentity;

	public short nStatus;

	public short nWinRate;

	public short nEscRate;

	public long lMoney;

	public int iWinGames;

	public int iLossGames;

	public int iEqualGames;

	public byte strGameData[];

	public byte strGameItem[];

	public TPlayerInfo() {
		// With these non-null defaults, a new instance writes both optional blobs as empty arrays
		// instead of skipping them.
		strName = "";

		strGameData = new byte[0];

		strGameItem = new byte[0];

	}

	public String className() {
		return "MiniGameClientProto.TPlayerInfo";
	}

	public boolean equals(Object o) {
		TPlayerInfo tmp = (TPlayerInfo) o;

		return (JceUtil.equals(this.iUin, tmp.iUin))
				&& (JceUtil.equals(this.strName, tmp.strName))
				&& (JceUtil.equals(this.cGaneder, tmp.cGaneder))
				&& (JceUtil.equals(this.nSeatID, tmp.nSeatID))
				&& (JceUtil.equals(this.nIconID, tmp.nIconID))
				&& (JceUtil.equals(this.iPoint, tmp.iPoint))
				&& (JceUtil.equals(this.iIdentity, tmp.iIdentity))
				&& (JceUtil.equals(this.nStatus, tmp.nStatus))
				&& (JceUtil.equals(this.nWinRate, tmp.nWinRate))
				&& (JceUtil.equals(this.nEscRate, tmp.nEscRate))
				&& (JceUtil.equals(this.lMoney, tmp.lMoney))
				&& (JceUtil.equals(this.iWinGames, tmp.iWinGames))
				&& (JceUtil.equals(this.iLossGames, tmp.iLossGames))
				&& (JceUtil.equals(this.iEqualGames, tmp.iEqualGames))
				&& (JceUtil.equals(this.strGameData, tmp.strGameData))
				&& (JceUtil.equals(this.strGameItem, tmp.strGameItem));
	}

	public void readFrom(JceInputStream _is) throws IOException {
		iUin = _is.read(iUin, 0, true);
		strName = _is.read(strName, 1, true);
		cGaneder = _is.read(cGaneder, 2, true);
		nSeatID = _is.read(nSeatID, 3, true);
		nIconID = _is.read(nIconID, 4, true);
		iPoint = _is.read(iPoint, 5, true);
		iIdentity = _is.read(iIdentity, 6, true);
		nStatus = _is.read(nStatus, 7, true);
		nWinRate = _is.read(nWinRate, 8, true);
		nEscRate = _is.read(nEscRate, 9, true);
		// lMoney is decoded as a long; every other numeric field uses the short, int or byte read
		// chosen by the static type of the value passed in.
		lMoney = _is.read(lMoney, 10, true);
		iWinGames = _is.read(iWinGames, 11, true);
		iLossGames = _is.read(iLossGames, 12, true);
		iEqualGames = _is.read(iEqualGames, 13, true);
		// Resetting to an empty array before each optional read means an absent tag 14 or 15
		// yields an empty array, not bytes left over from an earlier decode into this object.
		strGameData = new byte[0];
		strGameData = _is.read(strGameData, 14, false);
		strGameItem = new byte[0];
		strGameItem = _is.read(strGameItem, 15, false);
	}

	public void writeTo(JceOutputStream _os) throws IOException {
		_os.write(iUin, 0);
		_os.write(strName, 1);
		_os.write(cGaneder, 2);
		_os.write(nSeatID, 3);
		_os.write(nIconID, 4);
		_os.write(iPoint, 5);
		_os.write(iIdentity, 6);
		_os.write(nStatus, 7);
		_os.write(nWinRate, 8);
		_os.write(nEscRate, 9);
		_os.write(lMoney, 10);
		_os.write(iWinGames, 11);
		_os.write(iLossGames, 12);
		_os.write(iEqualGames, 13);
		// Null blobs are skipped, which readers accept because these tags are optional, while an
		// empty array is still written.
		if (strGameData != null) {
			_os.write(strGameData, 14);
		}
		if (strGameItem != null) {
			_os.write(strGameItem, 15);
		}
	}
}
