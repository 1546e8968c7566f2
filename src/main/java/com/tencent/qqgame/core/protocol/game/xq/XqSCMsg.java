/*
 * Routes an incoming chess message by its server id. For nine ids it wraps the already parsed
 * generic message in a typed subclass, whose constructor copies the base state, and that subclass
 * then reads the body from the same reader. Every other id, known or not, returns the generic
 * message unchanged and leaves the reader where it was.
 */
package com.tencent.qqgame.core.protocol.game.xq;

import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

public class XqSCMsg {
	
	/**
	 * Returns Object, so callers must check the runtime type. seat is used only for move results,
	 * and reader must sit at the start of the body.
	 */
	public static Object parseXqGame(short sid,byte seat,GameSCMsg scmsg,BytesReader reader){
		Object result = null;
		switch (sid) {
		// The opponent's time proposal under this id is passed on undecoded; RecTimeSCMsg is built
		// for SID_TIMERSET instead.
		case XqConst.SID_SET_TIME://设置时间，由对方传过来
			result = scmsg;
			break;
		case XqConst.SID_DISMISS_GAME://解散游戏
			result = scmsg;
			break;
		case XqConst.SID_FORCE_QUIT://强制退出
			result = scmsg;
			break;
		case XqConst.SID_GET_READY_BY_TIME://游戏前完成的时间设置
			GetReadyByTimeSCMsg readyByTime = new GetReadyByTimeSCMsg(scmsg);
			readyByTime.read(reader);
			result = readyByTime;
			break;
		case XqConst.SID_GAME_BEGIN://象棋进入游戏
			GameBeginSCMsg gameBegin = new GameBeginSCMsg(scmsg);
			gameBegin.read(reader);
			result = gameBegin;
			break;
		case XqConst.SID_GAME_END://游戏结束
			GameResultSCMsg gameEnd = new GameResultSCMsg(scmsg);
			gameEnd.read(reader);
			result = gameEnd;
			break;
		case XqConst.SID_CONFIRM_TIME://同意/拒绝对方设置的时间
			ConfirmTimeSCMsg confirm = new ConfirmTimeSCMsg(scmsg);
			confirm.read(reader);
			result = confirm;
			break;
		case XqConst.SID_REGRET_STEP://收到悔棋同意
			RegretStepSCMsg regretStep = new RegretStepSCMsg(scmsg);
			regretStep.read(reader);
			result = regretStep;
			break;
		case XqConst.SID_TIMERSET://定时器设置回应消息
			RecTimeSCMsg recTime = new RecTimeSCMsg(scmsg);
			recTime.read(reader);
			result = recTime;
			break;
		case XqConst.SID_GAME_CONTEXT://游戏内拖回开始游戏的信息
			ReplaySCMsg replay = new ReplaySCMsg(scmsg);
			replay.read(reader);
			result = replay;
			break;
		case XqConst.SID_MOVE_RESULT://收到走棋结果
			MoveResultSCMsg moveResult = new MoveResultSCMsg(scmsg);
			// chair comes from the header seat, not the body, and read never overwrites it.
			moveResult.chair = seat;
			moveResult.read(reader);
			result = moveResult;
			break;
		case XqConst.SID_UPDATE_TIME://设置时间，用于更新
			UpdateTimeSetSCMsg updateTime = new UpdateTimeSetSCMsg(scmsg);
			updateTime.read(reader);
			result = updateTime;
			break;
		case XqConst.SID_SHOW_MSG://显示消息
			result = scmsg;
			break;
		case XqConst.SID_DENY_PEACE://拒绝求和
			result = scmsg;
			break;
		case XqConst.SID_REQ_SETPEACE://请求和棋
			result = scmsg;
			break;
		case XqConst.SID_REQ_REGRET://请求悔棋
			result = scmsg;
			break;
		// The result here is scmsg itself, so the method returns null only when scmsg is null.
		default:
			result = scmsg;
			break;
		}
		return result;
	}

}
