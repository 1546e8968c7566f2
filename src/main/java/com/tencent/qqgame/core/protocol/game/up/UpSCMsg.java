/*
 * Routes a server command for this game to its body decoder. The reader must already sit at the
 * start of the command's body, just past the header that gameSCMsg holds.
 */
package com.tencent.qqgame.core.protocol.game.up;

import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

/**
 * explain:服务器消息解析类
 */
public class UpSCMsg {
	/**
	 * The byte constants widen to short for the comparison. Because all of them are positive and
	 * below 0x80, each one matches the same value in serverCMD. Commands with no body to decode,
	 * and any unknown code, return gameSCMsg unchanged. Every other case copies the header into a
	 * typed message and returns what its read produces, which is that same object.
	 */
	public static Object parseUpGame(short serverCMD, GameSCMsg gameSCMsg, BytesReader reader){
		switch (serverCMD){
			case UpConst.CMD_NOTIFY_WATCHER_INFO:
			case UpConst.CMD_NOTIFY_ESCAPLE:
			case UpConst.CMD_NOTIFY_FORCEQUIT:
			case UpConst.CMD_NOTIFY_AUTOSTARTGAME:
			case UpConst.CMD_NOTIFY_EXIT_ANSWER:
			case UpConst.CMD_NOTIFY_EXIT:
			case UpConst.CMD_NOTIFY_SHOW_CURROUND:
			case UpConst.CMD_NOTIFY_SHOW_LASTROUND:
			case UpConst.CMD_NOTIFY_SERVER_GAME_END:
			case UpConst.CMD_NOTIFY_OK_FOR_READY:				
				return gameSCMsg;
			
			case UpConst.CMD_NOTIFY_BASE_INFO:
				return new BaseInfoSCMsg(gameSCMsg).read(reader);				
				
			case UpConst.CMD_NOTIFY_REPLAY_INFO:	
				return new ReplayInfoSCMsg(gameSCMsg).read(reader);
					
			case UpConst.CMD_NOTIFY_USER_READY:
				return new UserReadySCMsg(gameSCMsg).read(reader);
				
			case UpConst.CMD_NOTIFY_FIRSTSENDCARDS:
				return new FirstSendCardSCMsg(gameSCMsg).read(reader);
				
			case UpConst.CMD_NOTIFY_SHOW_BENEATH:
				return new ShowBeneathSCMsg(gameSCMsg).read(reader);

			case UpConst.CMD_NOTIFY_GIVE_CARDS:
				return new GiveCardsSCMsg(gameSCMsg).read(reader);
			
			case UpConst.CMD_NOTIFY_SET_BENEATH_CONFIRM:
				return new SetBeneathConfirmSCMsg(gameSCMsg).read(reader);

			case UpConst.CMD_NOTIFY_MONEY_SCORE:
				return new ResultSCMsg(gameSCMsg).read(reader);

			case UpConst.CMD_NOTIFY_NEW_ROUND:
				return new NewRoundSCMsg(gameSCMsg).read(reader);
				
			case UpConst.CMD_NOTIFY_SETTING_LIMITE:
				return new SetingLimiteSCMsg(gameSCMsg).read(reader);
			case UpConst.CMD_NOTIFY_ORDER:
				return new OrderSCMsg(gameSCMsg).read(reader);
			default:
				return gameSCMsg;
		}
	}
}
