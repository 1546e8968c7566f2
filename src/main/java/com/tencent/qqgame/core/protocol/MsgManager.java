/*
 * Turns received bytes into typed response objects. decode first parses the common header with
 * HallMsg for HTTP or Msg for any other connect type, then switches on its CMD and hands the
 * header plus the same reader, now past the header, to a response class that reads the body. CMDs
 * not listed there fall through to specialMsg, which picks a game-specific table by
 * CommonData.gameid, so the same CMD can map to different classes per game. Anything still
 * unmatched is returned as the bare header message, so callers receive Object and must check its
 * type.
 */
package com.tencent.qqgame.core.protocol;

import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.game.happyLord.GameMarketSCMsg;
import com.tencent.qqgame.core.protocol.game.happyLord.market.BuyItemSCMsg;
import com.tencent.qqgame.core.protocol.game.happyLord.market.GetItemURLSCMsg;
import com.tencent.qqgame.core.protocol.game.happyLord.market.GetMyDouDouInfoSCMsg;
import com.tencent.qqgame.core.protocol.game.happyLord.market.GetSaleItemsSCMsg;
import com.tencent.qqgame.core.protocol.game.happyLord.market.GetUserItemsSCMsg;
import com.tencent.qqgame.core.protocol.game.happyLord.market.UseItemSCMsg;
import com.tencent.qqgame.core.protocol.game.lord.FetchAchievementSCMsg;
import com.tencent.qqgame.core.protocol.game.lord.FetchMissionStatusSCMsg;
import com.tencent.qqgame.core.protocol.game.lord.NotifyMissionCompleteSCMsg;
import com.tencent.qqgame.core.protocol.game.lord.market.GetItemURLSCMsg_Lord;
import com.tencent.qqgame.core.protocol.game.lord.market.GetSaleItemsSCMsg_Lord;
import com.tencent.qqgame.core.protocol.game.lord.market.GetUserItemsSCMsg_Lord;
import com.tencent.qqgame.core.protocol.hall.GetMimeSCMsg;
import com.tencent.qqgame.core.protocol.hall.LoginKeySCMsg;
import com.tencent.qqgame.core.protocol.hall.StartV4SCMsg;
import com.tencent.qqgame.core.protocol.hall.StartV5SCMsg;
import com.tencent.qqgame.core.protocol.hall.SystemMsgSCMsg;
import com.tencent.qqgame.core.protocol.hall.TabSCMsg;
import com.tencent.qqgame.core.protocol.hall.UUIDSCMsg;
import com.tencent.qqgame.core.protocol.room.AuthSCMsg;
import com.tencent.qqgame.core.protocol.room.ChatSCMsg;
import com.tencent.qqgame.core.protocol.room.KickSCMsg;
import com.tencent.qqgame.core.protocol.room.LeaveRoomSCMsg;
import com.tencent.qqgame.core.protocol.room.LoginOutSCMsg;
import com.tencent.qqgame.core.protocol.room.LoginSCMsg;
import com.tencent.qqgame.core.protocol.room.NotifyCallPlayerSCMsg;
import com.tencent.qqgame.core.protocol.room.QuickPlaySCMsg;
import com.tencent.qqgame.core.protocol.room.RaiseHandSCMsg;
import com.tencent.qqgame.core.protocol.room.ReplayHallSCMsg;
import com.tencent.qqgame.core.protocol.room.RoomEventSCMsg;
import com.tencent.qqgame.core.protocol.room.SitdownSCMSG;
import com.tencent.qqgame.core.protocol.room.SpeedTestSCMsg;
import com.tencent.qqgame.core.protocol.room.VerifyCodeSCMsg;
import com.tencent.qqgame.core.protocol.room.WaitingTimeSCMSG;
import com.tencent.qqgame.core.protocol.room.ZoneListExSCMsg;
import com.tencent.qqgame.core.protocol.room.ZoneListSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;
import com.tencent.qqgame.core.sharedata.protocolTools;

public class MsgManager {

    /**
     * Only HTTP is compared in decode; SOCKET and every other value take the socket header path.
     */
    public static final byte HTTP = 0X001;
    public static final byte SOCKET = 0X002;

    public static Object decode(byte[] data,byte connectType){
    	AbstractMsg msg = null;
    	BytesReader reader = new BytesReader(data);
    	// The header parser must match the transport because HTTP and socket frames have different
    	// header layouts.
    	if(connectType == HTTP){
    		msg = new HallMsg();					
			msg.read(reader);
    	}else{
    		msg = new Msg();
			msg.read(reader);
    	}
		protocolTools.debug("decode.msg.CMD="+msg.CMD);
    	// Each case passes the parsed header to the response constructor and returns that object's
    	// read result, which continues reading from the reader.
    	switch (msg.CMD) {
    	case GameMsgData.MSG_ID_LOGIN: return new LoginSCMsg(msg).read(reader);         //0x0064
        case GameMsgData.MSG_ID_LOGOUT: return new LoginOutSCMsg(msg).read(reader);         //0x0065
        case GameMsgData.MSG_ID_LEAVE_ROOM: return new LeaveRoomSCMsg(msg).read(reader);        //0x0069
        case GameMsgData.MSG_ID_RAISE_HAND: return new RaiseHandSCMsg(msg).read(reader);        //0x0071
        case GameMsgData.MSG_ID_KICKPLARYER: return new KickSCMsg(msg).read(reader);             //0x0072
        case GameMsgData.MSG_ID_NOTIFY_PLAY: return new GameSCMsg(msg).read(reader);             //0x007F
        case GameMsgData.MSG_ID_NOTIFY_TABLE_TALK: return new ChatSCMsg(msg).read(reader);             //0x0081
        case GameMsgData.MSG_ID_REPLAY: return new ReplayHallSCMsg(msg).read(reader);  //0X0088
        case GameMsgData.MB_ID_MASSSITDOWN: return new SitdownSCMSG(msg).read(reader);          //0X00BA
        case GameMsgData.MB_ID_NOTIFY_MASSWAITINGTIME: return new WaitingTimeSCMSG(msg).read(reader);  //0X00BE
                
        case GameMsgData.MSG_ID_LIST_ZONE: return new ZoneListSCMsg(msg).read(reader);         //0x0190
        case GameMsgData.MSG_ID_QUICK_PLAY: return new QuickPlaySCMsg(msg).read(reader);        //0x0197
        case GameMsgData.MSG_ID_NOTIFY_ROOM_EVEN: return new RoomEventSCMsg(msg).read(reader);        //0x019a
        case GameMsgData.MSG_ID_NOTIFY_CALL_PLAYER: return new NotifyCallPlayerSCMsg(msg).read(reader);  //0X019B
        case GameMsgData.MSG_ID_VERIFYCODE: return new VerifyCodeSCMsg(msg).read(reader);         //0x019f     验证码
        case GameMsgData.MSG_ID_NOTIFY_SPEEDTEST: return new SpeedTestSCMsg(msg).read(reader);          //0X01A0 进入房间加速测试       
        
        case GameMsgData.MSG_ID_LIST_ZONE_EX: return new ZoneListExSCMsg(msg).read(reader);         //0x01AB
        case GameMsgData.MSG_ID_AUTH: return new AuthSCMsg(msg).read(reader);
                
        case GameMsgData.MSG_ID_LOGIN_KEY_RESP:return new LoginKeySCMsg(msg).read(reader);          //0x1001
        case GameMsgData.MSG_ID_TAB_RESP:return new TabSCMsg(msg).read(reader);              //0x1003
        case GameMsgData.MSG_ID_SYSTEM_MSG_RESP:return new SystemMsgSCMsg(msg).read(reader);               //0x1008
        // Report responses carry no body that is parsed here, so the header itself is returned.
        case GameMsgData.MSG_ID_REPORT_RESP:return msg;               //0x100C
        case GameMsgData.MSG_ID_UUID_RESP:return new UUIDSCMsg(msg).read(reader);                //0x100E
        case GameMsgData.MSG_ID_START_V4_RESP:return new StartV4SCMsg(msg).read(reader);            //0x101B
        case GameMsgData.MSG_ID_GetMime_SC:return new GetMimeSCMsg(msg).read(reader);            //0x101C 
        case GameMsgData.MSG_ID_START_V5_RESP: return new StartV5SCMsg(msg).read(reader);     //0x101E       
        default:
        	// Any CMD not in this table, including market and achievement codes, is resolved by
        	// game ID.
        	return specialMsg(msg, reader);
        }
    }
    /**
     * 联众商城相关消息
     * @param msg
     * @param reader
     * @return
     */
    public static Object happyLordMarket(AbstractMsg msg, BytesReader reader){
    	Object obj = null;
    	switch(msg.CMD){
    	// 市场协议		
		case 0x03AC:obj = new GetSaleItemsSCMsg(msg).read(reader);
			break;
		case 0x03AD:obj = new GetUserItemsSCMsg(msg).read(reader);
			break;
		case 0x03AE: obj = new BuyItemSCMsg(msg).read(reader);
			break;
		case 0x03B0:obj = new UseItemSCMsg(msg).read(reader);
			break;
		case 0x03B2:obj = new GetMyDouDouInfoSCMsg(msg).read(reader);
			break;
		case 0x03B3: obj = new GameMarketSCMsg(msg).read(reader);
			break;
		case 0x03B5 : obj = new GetItemURLSCMsg(msg).read(reader);
			break;
		default:
			// Unknown market CMDs keep the undecoded header so the caller still sees the CMD.
			obj = msg;
			break;
    	}
    	return obj;
    }
    
    /**
     * 地方棋牌相关消息
     * @param msg
     * @param reader
     * @return
     */
    public static Object parseLordGameSpecialMsg(AbstractMsg msg, BytesReader reader){
    	Object obj = null;
    	switch(msg.CMD){
    	case 0x03AC: // 联众商店协议
			obj = new GetSaleItemsSCMsg_Lord(msg).read(reader);
			break;
			
		case 0x03AD:
			obj = new GetUserItemsSCMsg_Lord(msg).read(reader);
			break;
			
		case 0x03B5:
			obj = new GetItemURLSCMsg_Lord(msg).read(reader);
			break;
			
    	case 0x1C87: // 达成一次成就	
    		obj = new FetchAchievementSCMsg(msg).read(reader);
    		break;
    		
    	case 0x1C88: // 领取一次成就
    		obj = new FetchMissionStatusSCMsg(msg).read(reader);
    		break;
    		
    	case 0x1C8E: // 任务完成通知
    		obj = new NotifyMissionCompleteSCMsg(msg).read(reader);
    		break;
    		
    	default:
    		obj = msg;
    		break;
    	}
    	return obj;
    }
	/**
	 * 特殊消息，根据gameid不同而不同
	 * @param msg
	 * @param reader
	 * @return
	 */
	public static Object specialMsg(AbstractMsg msg, BytesReader reader) {
		Object obj = null;
		switch (CommonData.gameid) {
		case 173:
		case 183:
			obj = happyLordMarket(msg, reader);// 开心斗地主商城协议特殊处理
			break;
		case 69: obj = parseLordGameSpecialMsg(msg, reader);// 棋牌游戏相关协议
			break;
		default:// 未特殊处理则返回原结构
			// For any other game the header object is returned with its body unread.
			obj = msg;
			break;
		}
		return obj;
	}

}
