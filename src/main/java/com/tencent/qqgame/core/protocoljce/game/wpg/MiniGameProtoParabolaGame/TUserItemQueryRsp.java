/*
 * Decodes and encodes a player's holdings record with nine required tags. Tags 0–3 hold four int
 * counters, tag 4 an item list, tag 5 an equipment list, tags 6 and 7 two more ints, and tag 8 a
 * nested TParabolaBuilding struct. readFrom fills the fields from the stream in tag order, and
 * writeTo emits them in the same order, throwing when either list is null.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;
import java.util.Vector;

public final class TUserItemQueryRsp extends JceStruct {

	/** 晶石 */
	public int iCrystal;

	/** 玩家贝壳 */
	public int iShell;

	/** 玩家训练石 */
	public int iTrainingStone;

	/** 玩家的强化材料 */
	public int iUpgateIron;

	/** 玩家道具信息 */
	public Vector vItemInfos = null;

	/** 玩家装备信息 */
	public Vector vEquipInfos = null;

	/** 玩家体力 */
	public int iEnergy;

	/** 挑战卡 */
	public int iChallengeCard;

	/** 仓库信息 */
	public TParabolaBuilding tStoreHouse = new TParabolaBuilding();

	public TUserItemQueryRsp() {
	}

	public String className() {
		return "MiniGameProtoParabolaGame.TUserItemQueryRsp";
	}

	public boolean equals(Object o) {
		TUserItemQueryRsp r = (TUserItemQueryRsp) o;
		return JceUtil.equals(iCrystal, r.iCrystal)
				&& JceUtil.equals(iShell, r.iShell)
				&& JceUtil.equals(iTrainingStone, r.iTrainingStone)
				&& JceUtil.equals(iUpgateIron, r.iUpgateIron)
				&& JceUtil.equals(vItemInfos, r.vItemInfos)
				&& JceUtil.equals(vEquipInfos, r.vEquipInfos)
				&& JceUtil.equals(iEnergy, r.iEnergy)
				&& JceUtil.equals(iChallengeCard, r.iChallengeCard)
				&& JceUtil.equals(tStoreHouse, r.tStoreHouse);
	}

	public void readFrom(JceInputStream _is) throws IOException {
		iCrystal = _is.read(iCrystal, 0, true);
		iShell = _is.read(iShell, 1, true);
		iTrainingStone = _is.read(iTrainingStone, 2, true);
		iUpgateIron = _is.read(iUpgateIron, 3, true);
		vItemInfos = new Vector();
		TParabolaItemInfo jceObj = new TParabolaItemInfo();
		vItemInfos.addElement(jceObj);
		// Each list is seeded with one blank element so the stream knows the element type: items
		// decode as TParabolaItemInfo, and equipment, below, as TParabolaUserEquipItemInfo. The
		// result of each read replaces the seeded list.
		vItemInfos = _is.read(vItemInfos, 4, true);
		vEquipInfos = new Vector();
		TParabolaUserEquipItemInfo jceObj0 = new TParabolaUserEquipItemInfo();
		vEquipInfos.addElement(jceObj0);
		vEquipInfos = _is.read(vEquipInfos, 5, true);
		iEnergy = _is.read(iEnergy, 6, true);
		iChallengeCard = _is.read(iChallengeCard, 7, true);
		// A fresh TParabolaBuilding serves as the type template for the nested struct at tag 8,
		// and the decoded struct replaces it.
		tStoreHouse = new TParabolaBuilding();
		tStoreHouse = _is.read(tStoreHouse, 8, true);
	}

	public void writeTo(JceOutputStream _os) throws IOException {
		_os.write(iCrystal, 0);
		_os.write(iShell, 1);
		_os.write(iTrainingStone, 2);
		_os.write(iUpgateIron, 3);
		// Both lists start as null, so encoding throws unless readFrom has run or a caller has
		// assigned them. The throw happens after tags 0 to 3 are already in the output stream.
		if (null == vItemInfos) {
			throw new RuntimeException("require field is null");
		}
		_os.write(vItemInfos, 4);
		if (null == vEquipInfos) {
			throw new RuntimeException("require field is null");
		}
		_os.write(vEquipInfos, 5);
		_os.write(iEnergy, 6);
		_os.write(iChallengeCard, 7);
		_os.write(tStoreHouse, 8);
	}

}
