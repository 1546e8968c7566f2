/*
 * Routes an incoming game message to its decoder by command id. parseHappyLordGame builds the
 * matching message class from the already-parsed base message, so header state carries over
 * through copyFrom. It then lets that class consume the body from the shared reader and returns
 * whatever its read gives back. Unknown ids return the base message untouched, with the reader
 * left unread.
 */
package com.tencent.qqgame.core.protocol.game.happyLord;

import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.room.WanChatSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

/**
 * <p>Title: HappyLordSCMsg</p>
 * <p>Description: 该类根据协议号确定类型并生成相应的消息解析类</p>
 */
public class HappyLordSCMsg {

	/**
	 * 根据协议号确定消息类型
	 * @param cmdId 协议号
	 * @param msg 消息
	 * @param reader 由字节流生成的BytesReader
	 * @return Object 生成的消息解析类
	 */
	public static Object parseHappyLordGame(short cmdId,  GameSCMsg msg, BytesReader reader){

		// Several decoders return null when their read fails, so callers can get null even for a
		// recognised id.
		Object scMsg = null;
		switch(cmdId){
		case HappyLordConst.CMD_NOTIFY_BASEINFO:   //接受取场景信息
			// Each case passes msg into the new instance's constructor, so the decoded object
			// keeps the base message's fields alongside the body fields.
			scMsg = new BaseInfoSCMsgHappy(msg).read(reader);
			break;
		case HappyLordConst.CMD_NOTIFY_ORDER:     
			scMsg = new OrderSCMsgHappy(msg).read(reader);
			break;
		case HappyLordConst.CMD_NOTIFY_GIVE: 
			scMsg = new OutCardsSCMsg(msg).read(reader);
			break;
		case HappyLordConst.CMD_NOTIFY_DEALCARD: 
		    scMsg = new DealCardsSCMsg(msg).read(reader);
			break;
		case HappyLordConst.CMD_NOTIFY_SHOWBENEATH:
			scMsg = new ShowBeneathSCMsgHappy(msg).read(reader);
			break;
		case HappyLordConst.CMD_NOTIFY_FINISH:
			scMsg = new FinishRoundSCMsg(msg).read(reader);
			break;
		case HappyLordConst.CMD_SHOW_MSG:
			scMsg = new ShowMsgSCMsg(msg).read(reader);
			break;
			
		case HappyLordConst.CMD_NOTIFY_PLAYER_START:   //notify player start
			scMsg = new PlayerStartSCMsg(msg).read(reader);
			break;
			
		case HappyLordConst.CMD_NOTIFY_REPLAY:
			scMsg = new ReplayGameSCMsg(msg).read(reader);
			break;	
		case HappyLordConst.CMD_NOTIFY_FORCE_QUIT:
			scMsg = new ForceQuitSCMsg(msg).read(reader);
			break;
		case HappyLordConst.CMD_NOTIFY_MISSION:
			scMsg = new MissionDetailSCMsg(msg).read(reader);
			break;
		case HappyLordConst.CMD_NOTIFY_TRUST:
			scMsg = new TrustSCMsg(msg).read(reader);;
			break;
		case HappyLordConst.CMD_NOTIFY_GIFTMSG:
			scMsg = new RoundGiftTipSCMsg(msg).read(reader);
			break;			
		case HappyLordConst.CMD_NOTIFY_GIFTTIPMSG:
			scMsg = new GiftTipSCMsg(msg).read(reader);
			break;
		case HappyLordConst.CMD_NOTIFY_DOUBLE:
			scMsg = new DoubleSCMsg(msg).read(reader);
			break;
		case HappyLordConst.CMD_NOTIFY_STARTDOUBLE: 
			scMsg = new StartDoubleSCMsg(msg).read(reader);
			break;			
		case HappyLordConst.CMD_NOTIFY_STARTGIVE:
			scMsg = new StartOutCardsSCMsg(msg).read(reader);
			break;
		case HappyLordConst.CMD_NOTIFY_SHARECARD: //分享牌回应
			scMsg = new ShareCardsSCMsg(msg).read(reader);
			break;			
		case HappyLordConst.CMD_NOTIFY_STARTGAME: 
			scMsg = new StartGameSCMsg(msg).read(reader);//not to use now
			break;
		// Chat uses the literal 102 rather than a HappyLordConst entry, and is decoded by the room
		// package's WanChatSCMsg.
		case 102: //聊天消息
			scMsg = new WanChatSCMsg(msg).read(reader);
			break;
		case HappyLordConst.MSG_ID_NOTIFY_USE_ITEM: //使用道具游戏内通知
			// Routed by MSG_ID_NOTIFY_USE_ITEM, 947, from the bean-message group, alongside the
			// small game command ids.
			scMsg = new GameMarketSCMsg(msg).read(reader);
			break;
		default:
			scMsg = msg;
		    break;
		}
		return scMsg;
	}
}
