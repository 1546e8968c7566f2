/*
 * Decodes Parabola mini-game messages from JCE byte buffers into typed message objects. Each
 * method takes an object already received from the network layer and reads an envelope from it. It
 * then opens a fresh JceInputStream over the envelope's inner byte field and switches on a command
 * ID to choose the body class to decode. A match returns a three-element array {command, version,
 * body}; an unmatched command returns null, and any exception is printed and also returns null.
 * handlePreAction, handleResponse and handleItemSvr expect an Object[] whose index 2 holds the
 * envelope, while handleGameSoEvent takes the push event itself and parseWpgGame just wraps it.
 */
package com.tencent.qqgame.core.protocoljce.game;

import com.kjavaqq.taf.jce.JceInputStream;
import com.tencent.qqgame.core.protocoljce.game.pong.SoMsg;
import com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola.Const;
import com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola.PapabolaSoMsgCSPlayerTurnEnd;
import com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola.PapabolaSoMsgSCGameRoundStart;
import com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola.PapabolaSoMsgSCGameStart;
import com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola.ParabolaSoMsgSCActionResult;
import com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola.ParabolaSoMsgSCGameOver;
import com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola.ParabolaSoMsgSCGameOverResultTrigger;
import com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola.ParabolaSoMsgSCPetTrainResult;
import com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola.ParabolaSoMsgSCPlayerTurnStart;
import com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola.ParabolaSoRoomType;
import com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola.TGameParabolaPreMsg;
import com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola.TParabolaSoMsgPCGameConfigSycRsp;
import com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola.TParabolaSoMsgPCItemModifyRsp;
import com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola.TParabolaSoMsgPCPetModifyRsp;
import com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola.TParabolaSoMsgSCGameInfoSyn;
import com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola.TParabolaSoMsgSCGameInfoSynErr;
import com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame.TCrystalQueryRsp;
import com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame.TEquipEnhanceRsp;
import com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame.TEquipSeperateRsp;
import com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame.TGameConfigRsp;
import com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame.TItemBuyRsp;
import com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame.TItemModifyRsp;
import com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame.TParabolaMsg;
import com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame.TPetInfoQueryRsp;
import com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame.TPetTrainingEndRsp;
import com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame.TPetTrainingRsp;
import com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame.TPlayerInfoRsp;
import com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame.TPveChallengeRsp;
import com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame.TPveGameOverRsp;
import com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame.TSaleItemListRsp;
import com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame.TTrainingStateRsp;
import com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame.TUserItemQueryRsp;
import com.tencent.qqgame.core.protocoljce.game.wpg.Shop.TMsgItem;
import com.tencent.qqgame.core.protocoljce.game.wpg.Shop.TQuerySaleItemRsp;
import com.tencent.qqgame.core.protocoljce.room.TMsgPushGameEvent;
import com.tencent.qqgame.core.protocoljce.room.TMsgTransmitMsg;
import com.tencent.qqgame.core.protocoljce.room.TPlayerInfo;
import com.tencent.qqgame.core.sharedata.protocolTools;

/**
 * Has only static methods and no fields, so calls share no state and may be made in any order or
 * from any thread.
 */
public class JceWpgSCMsg
{
	/**
	 * 解析游戏推送的So事件协议
	 *
	 * @param objVal TMsgPushGameEvent
	 * @return { nCmd, nVer, 消息体 }，无法解析时返回 null
	 */
	public static Object parseWpgGame(Object objVal)
	{
		Object result;
		try
		{
			// handleGameSoEvent already turns its own failures into null, so a non-null result
			// here is always the {cmd, ver, body} array built there.
			result = handleGameSoEvent(objVal);
		}
		catch (Exception er)
		{
			// Errors never reach the caller; they become null, the same value an unknown command
			// gives, so callers cannot tell a decode failure from an unhandled command.
			er.printStackTrace();
			result = null;
		}

		return result;
	}

	/**
	 * Expects an Object[] with a TMsgTransmitMsg at index 2; indices 0 and 1 are not read.
	 * Decoding takes two passes: vMsgData holds a TGameParabolaPreMsg, and that message's sMsgData
	 * holds the body chosen by nCmd.
	 */
	public static Object handlePreAction(Object objVal)
	{
		// Stays null unless a case below matches; a command outside the four handled ones leaves
		// the switch quietly and the method returns null.
		Object result[] = null;

		try
		{
			Object[] transWpgEventVal = (Object[]) objVal;
			TMsgTransmitMsg msgTransmitMsg = (TMsgTransmitMsg) transWpgEventVal[2];
			// The second argument names the charset used for strings read from this buffer; every
			// stream in this class uses UTF-8.
			JceInputStream jcis = new JceInputStream(msgTransmitMsg.vMsgData, "UTF-8");
			TGameParabolaPreMsg soMsg = new TGameParabolaPreMsg();
			soMsg.readFrom(jcis);

			// Must come after soMsg.readFrom, because sMsgData is only filled by that read; the
			// outer stream is not used again once it is replaced.
			jcis = new JceInputStream(soMsg.sMsgData, "UTF-8");

			protocolTools.debug("JceWpgSCMsg.parseWpgGame():soMsg.nCmd::" + (int) soMsg.nCmd);

			// These case labels use the imported MiniGameProtoParabola.Const, unlike
			// handleResponse, which must qualify the other Const class by its full name.
			switch (soMsg.nCmd)
			{
				case Const.PC_GAME_CONFIG_SYC_RSP:
					TParabolaSoMsgPCGameConfigSycRsp gameSync = new TParabolaSoMsgPCGameConfigSycRsp();
					gameSync.readFrom(jcis);
					// The (int) casts turn the envelope fields into int values before boxing, so
					// callers can compare element 0 with int constants. For example, nCmd equal to
					// PC_GAME_CONFIG_SYC_RSP gives {that value, nVer, a filled
					// TParabolaSoMsgPCGameConfigSycRsp}.
					result = new Object[] { new Integer((int) soMsg.nCmd), new Integer((int) soMsg.nVer), gameSync };
					break;
				case Const.PC_PET_MODIFY_RSP:
					TParabolaSoMsgPCPetModifyRsp msgModifyRsp = new TParabolaSoMsgPCPetModifyRsp();
					msgModifyRsp.readFrom(jcis);
					result = new Object[] { new Integer((int) soMsg.nCmd), new Integer((int) soMsg.nVer), msgModifyRsp };
					break;
				case Const.PC_ITEM_MODIFY_RSP:
					TParabolaSoMsgPCItemModifyRsp msgItemModifyRsp = new TParabolaSoMsgPCItemModifyRsp();
					msgItemModifyRsp.readFrom(jcis);
					result = new Object[] { new Integer((int) soMsg.nCmd), new Integer((int) soMsg.nVer), msgItemModifyRsp };
					break;
				// This command carries a room-level TPlayerInfo body rather than a
				// Parabola-specific type.
				case Const.PC_USER_INFO:
					TPlayerInfo msgPlayerInfo = new TPlayerInfo();
					msgPlayerInfo.readFrom(jcis);
					result = new Object[] { new Integer((int) soMsg.nCmd), new Integer((int) soMsg.nVer), msgPlayerInfo };
					break;
			}
		}
		catch (Exception er)
		{
			// Also catches a ClassCastException when index 2 is not a TMsgTransmitMsg, and an
			// ArrayIndexOutOfBoundsException when the array has fewer than three elements; both
			// yield null.
			er.printStackTrace();
			result = null;
		}
		return result;
	}

	/**
	 * Index 2 of the incoming array already holds a decoded TParabolaMsg, so only one read is
	 * needed: the body from its vecMsgData.
	 */
	public static Object handleResponse(Object objVal)
	{
		Object result[] = null;

		try
		{
			Object[] transWpgEventVal = (Object[]) objVal;
			// No outer envelope is parsed here, unlike the other handlers; the caller must have
			// decoded the TParabolaMsg already.
			TParabolaMsg soMsg = (TParabolaMsg) transWpgEventVal[2];
			JceInputStream jcis = new JceInputStream(soMsg.vecMsgData, "UTF-8");

			switch (soMsg.nCmd)
			{
				// Every case label in this switch uses the MiniGameProtoParabolaGame constants,
				// written in full because the short name Const is taken by the
				// MiniGameProtoParabola import.
				case com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame.Const.SC_PLAYER_INFO_RSP:
					TPlayerInfoRsp playInfoRsp = new TPlayerInfoRsp();
					playInfoRsp.readFrom(jcis);
					// The result has the same three-element layout as the other handlers, so one
					// consumer can read any of them by checking element 0 before casting element
					// 2.
					result = new Object[] { new Integer((int) soMsg.nCmd), new Integer((int) soMsg.nVer), playInfoRsp };
					break;
				case com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame.Const.SC_START_PET_TRAINING_RSP:
					TPetTrainingRsp petTrainingRsp = new TPetTrainingRsp();
					petTrainingRsp.readFrom(jcis);
					result = new Object[] { new Integer((int) soMsg.nCmd), new Integer((int) soMsg.nVer), petTrainingRsp };
					break;
				case com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame.Const.SC_END_PET_TRAINING_RSP:
					TPetTrainingEndRsp petTrainingEndRsp = new TPetTrainingEndRsp();
					petTrainingEndRsp.readFrom(jcis);
					result = new Object[] { new Integer((int) soMsg.nCmd), new Integer((int) soMsg.nVer), petTrainingEndRsp };
					break;

				case com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame.Const.SC_GAME_CONFIG_RSP:
					TGameConfigRsp gameConfigRsp = new TGameConfigRsp();
					gameConfigRsp.readFrom(jcis);
					result = new Object[] { new Integer((int) soMsg.nCmd), new Integer((int) soMsg.nVer), gameConfigRsp };
					break;
				case com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame.Const.SC_PVE_CHALLENGE_RSP:
					TPveChallengeRsp pveChallengeRsp = new TPveChallengeRsp();
					pveChallengeRsp.readFrom(jcis);
					result = new Object[] { new Integer((int) soMsg.nCmd), new Integer((int) soMsg.nVer), pveChallengeRsp };
					break;
				case com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame.Const.SC_PVE_GAME_OVER_RSP:
					TPveGameOverRsp pveGameRsp = new TPveGameOverRsp();
					pveGameRsp.readFrom(jcis);
					result = new Object[] { new Integer((int) soMsg.nCmd), new Integer((int) soMsg.nVer), pveGameRsp };
					break;
				case com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame.Const.SC_PET_INFO_QUERY_RSP:
					TPetInfoQueryRsp petInfoQueryRsp = new TPetInfoQueryRsp();
					petInfoQueryRsp.readFrom(jcis);
					result = new Object[] { new Integer((int) soMsg.nCmd), new Integer((int) soMsg.nVer), petInfoQueryRsp };
					break;
				// The sale-list reply decoded here is a different type from TQuerySaleItemRsp,
				// which handleItemSvr decodes from the shop channel.
				case com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame.Const.SC_SALE_ITEM_LIST_RSP:
					TSaleItemListRsp saleListRsp = new TSaleItemListRsp();
					saleListRsp.readFrom(jcis);
					result = new Object[] { new Integer((int) soMsg.nCmd), new Integer((int) soMsg.nVer), saleListRsp };
					break;
				case com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame.Const.SC_ITEM_MODIFY_RSP:
					TItemModifyRsp itemModifyRsp = new TItemModifyRsp();
					itemModifyRsp.readFrom(jcis);
					result = new Object[] { new Integer((int) soMsg.nCmd), new Integer((int) soMsg.nVer), itemModifyRsp };
					break;
				case com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame.Const.SC_ITEM_BUY_RSP:
					TItemBuyRsp itemBuyRsp = new TItemBuyRsp();
					itemBuyRsp.readFrom(jcis);
					result = new Object[] { new Integer((int) soMsg.nCmd), new Integer((int) soMsg.nVer), itemBuyRsp };
					break;
				case com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame.Const.SC_TRAINING_STATE_RSP:
					TTrainingStateRsp trainingStateRsp = new TTrainingStateRsp();
					trainingStateRsp.readFrom(jcis);
					result = new Object[] { new Integer((int) soMsg.nCmd), new Integer((int) soMsg.nVer), trainingStateRsp };
					break;
				case com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame.Const.SC_USER_ITEM_QUERY_RSP:
					TUserItemQueryRsp userItemQueryRsp = new TUserItemQueryRsp();
					userItemQueryRsp.readFrom(jcis);
					result = new Object[] { new Integer((int) soMsg.nCmd), new Integer((int) soMsg.nVer), userItemQueryRsp };
					break;
				case com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame.Const.SC_CRYSTAL_QUERY_RSP:
					TCrystalQueryRsp crystalQueryRsp = new TCrystalQueryRsp();
					crystalQueryRsp.readFrom(jcis);
					result = new Object[] { new Integer((int) soMsg.nCmd), new Integer((int) soMsg.nVer), crystalQueryRsp };
					break;
				case com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame.Const.SC_EQUIP_ENHANCE_RSP:
					TEquipEnhanceRsp enhanceRsp = new TEquipEnhanceRsp();
					enhanceRsp.readFrom(jcis);
					result = new Object[] { new Integer((int) soMsg.nCmd), new Integer((int) soMsg.nVer), enhanceRsp };
					break;
				// Last handled command; any other nCmd, including the push commands handled by
				// handleGameSoEvent, leaves result null.
				case com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame.Const.SC_EQUIP_SEPERATE_RSP:
					TEquipSeperateRsp seperateRsp = new TEquipSeperateRsp();
					seperateRsp.readFrom(jcis);
					result = new Object[] { new Integer((int) soMsg.nCmd), new Integer((int) soMsg.nVer), seperateRsp };
					break;
			}
		}
		catch (Exception er)
		{
			// A failed readFrom partway through a body discards the partly filled object; the
			// caller only sees null.
			er.printStackTrace();
			result = null;
		}
		return result;
	}

	/**
	 * Handles shop messages: index 2 must hold a TMsgTransmitMsg whose vMsgData decodes as a
	 * TMsgItem, and the switch keys on sItemMsgID rather than nCmd.
	 */
	public static Object handleItemSvr(Object objVal)
	{
		Object result[] = null;

		try
		{
			Object[] transWpgEventVal = (Object[]) objVal;
			TMsgTransmitMsg msgTransmitMsg = (TMsgTransmitMsg) transWpgEventVal[2];
			JceInputStream jcis = new JceInputStream(msgTransmitMsg.vMsgData, "UTF-8");
			TMsgItem msg = new TMsgItem();
			msg.readFrom(jcis);

			// Opened only after msg.readFrom has filled vecMsgData; this inner buffer holds the
			// body for the item message ID.
			jcis = new JceInputStream(msg.vecMsgData, "UTF-8");

			// Only one message ID is decoded; every other ID returns null without an error.
			switch (msg.sItemMsgID)
			{
				case com.tencent.qqgame.core.protocoljce.game.wpg.Shop.Const.GET_SALEITEM_INFO:
					TQuerySaleItemRsp itemRsp = new TQuerySaleItemRsp();
					itemRsp.readFrom(jcis);
					// Element 1 is a constant 0 because no version is read from this envelope
					// here; it keeps the three-element shape callers index into.
					result = new Object[] { new Integer((int) msg.sItemMsgID), new Integer(0), itemRsp };
					break;
			}
		}
		catch (Exception er)
		{
			er.printStackTrace();
			result = null;
		}
		return result;
	}

	/**
	 * Takes the TMsgPushGameEvent directly, not wrapped in an array. Its strData decodes as a
	 * SoMsg, whose vecMsgData then holds the in-game push body chosen by nCmd.
	 */
	public static Object handleGameSoEvent(Object objVal)
	{
		Object result[] = null;

		try
		{
			// A caller passing an Object[] here, as the other handlers expect, gets a
			// ClassCastException that is caught below and turned into null.
			TMsgPushGameEvent msgEvent = (TMsgPushGameEvent) objVal;
			JceInputStream jcis = new JceInputStream(msgEvent.strData, "UTF-8");
			SoMsg soMsg = new SoMsg();
			soMsg.readFrom(jcis);

			jcis = new JceInputStream(soMsg.vecMsgData, "UTF-8");

			// These are the server pushes during a match (game start, rounds, turns, action
			// results, game over and sync), keyed on the MiniGameProtoParabola constants.
			switch (soMsg.nCmd)
			{
				case Const.SC_GAME_START:
					PapabolaSoMsgSCGameStart gameStartMsg = new PapabolaSoMsgSCGameStart();
					gameStartMsg.readFrom(jcis);
					result = new Object[] { new Integer((int) soMsg.nCmd), new Integer((int) soMsg.nVer), gameStartMsg };
					break;
				case Const.SC_GAME_ROUND_START:
					PapabolaSoMsgSCGameRoundStart roundStartMsg = new PapabolaSoMsgSCGameRoundStart();
					roundStartMsg.readFrom(jcis);
					result = new Object[] { new Integer((int) soMsg.nCmd), new Integer((int) soMsg.nVer), roundStartMsg };
					break;
				case Const.SC_PLAYER_TURN_START:
					ParabolaSoMsgSCPlayerTurnStart turnStartMsg = new ParabolaSoMsgSCPlayerTurnStart();
					turnStartMsg.readFrom(jcis);
					result = new Object[] { new Integer((int) soMsg.nCmd), new Integer((int) soMsg.nVer), turnStartMsg };
					break;
				case Const.SC_GAME_OVER:
					ParabolaSoMsgSCGameOver gameOverMsg = new ParabolaSoMsgSCGameOver();
					gameOverMsg.readFrom(jcis);
					result = new Object[] { new Integer((int) soMsg.nCmd), new Integer((int) soMsg.nVer), gameOverMsg };
					break;
				case Const.SC_ACT_RESULT:
					ParabolaSoMsgSCActionResult schResult = new ParabolaSoMsgSCActionResult();
					schResult.readFrom(jcis);
					result = new Object[] { new Integer((int) soMsg.nCmd), new Integer((int) soMsg.nVer), schResult };
					break;
				case Const.SC_PET_TRAINING_RESULT:
					ParabolaSoMsgSCPetTrainResult sctResult = new ParabolaSoMsgSCPetTrainResult();
					sctResult.readFrom(jcis);
					result = new Object[] { new Integer((int) soMsg.nCmd), new Integer((int) soMsg.nVer), sctResult };
					break;
				case Const.SC_RESULT_TRIGGER:
					ParabolaSoMsgSCGameOverResultTrigger gameOverResultTrigger = new ParabolaSoMsgSCGameOverResultTrigger();
					gameOverResultTrigger.readFrom(jcis);
					// Same layout as the other cases, only split across two lines.
					result = new Object[] { new Integer((int) soMsg.nCmd), new Integer((int) soMsg.nVer),
							gameOverResultTrigger };
					break;
				case Const.SC_ROOM_TYPE:
					ParabolaSoRoomType parabolaSoRoomType = new ParabolaSoRoomType();
					parabolaSoRoomType.readFrom(jcis);
					result = new Object[] { new Integer((int) soMsg.nCmd), new Integer((int) soMsg.nVer),
							parabolaSoRoomType };
					break;
				case Const.SC_GAME_INFO_SYN:
					TParabolaSoMsgSCGameInfoSyn scGameInfoSyn = new TParabolaSoMsgSCGameInfoSyn();
					scGameInfoSyn.readFrom(jcis);
					result = new Object[] { new Integer((int) soMsg.nCmd), new Integer((int) soMsg.nVer), scGameInfoSyn };
					break;
				// The command named SC_PLAYER_ACTION is decoded with PapabolaSoMsgCSPlayerTurnEnd,
				// so callers must cast element 2 to that type for this command.
				case Const.SC_PLAYER_ACTION:
					PapabolaSoMsgCSPlayerTurnEnd turnEndMsg = new PapabolaSoMsgCSPlayerTurnEnd();
					turnEndMsg.readFrom(jcis);
					result = new Object[] { new Integer((int) soMsg.nCmd), new Integer((int) soMsg.nVer), turnEndMsg };
					break;
				// The sync error push is kept apart from SC_GAME_INFO_SYN, each with its own body
				// class, so callers can branch on element 0 without inspecting the body.
				case Const.SC_GAME_INFO_SYN_ERR:
					TParabolaSoMsgSCGameInfoSynErr syncErr = new TParabolaSoMsgSCGameInfoSynErr();
					syncErr.readFrom(jcis);
					result = new Object[] { new Integer((int) soMsg.nCmd), new Integer((int) soMsg.nVer), syncErr };
					break;
			}
		}
		catch (Exception er)
		{
			// parseWpgGame relies on this catch; since exceptions end here, its own catch only
			// sees errors raised outside this try block.
			er.printStackTrace();
			result = null;
		}
		return result;
	}
}
