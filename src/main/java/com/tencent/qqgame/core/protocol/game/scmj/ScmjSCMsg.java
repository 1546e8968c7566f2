/*
 * Turns an incoming scmj game message into a typed result: parseScmjGame picks a parser class by
 * command id, builds it from msg, lets it read the body from reader and returns whatever its read
 * returns.
 */
package com.tencent.qqgame.core.protocol.game.scmj;

import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

public class ScmjSCMsg
{
	public static Object parseScmjGame(short sCommandId, GameSCMsg msg, BytesReader reader)
    {
    	Object result;
    	
        // Case labels are byte constants from ScmjConst compared against the short id; ten codes
        // have a parser.
        switch(sCommandId)
        {
        case ScmjConst.CMD_NOTIFY_BASE_INFO:
            result = (new GetBaseInfoSCMsg(msg)).read(reader); 
            break;
        
        case ScmjConst.CMD_NOTIFY_GIVE:
        	result = (new GetOutCardSCMsg(msg)).read(reader);
        	break;
        	
        case ScmjConst.CMD_NOTIFY_DRAW:
        	result = (new GetPushCardSCMsg(msg)).read(reader);
        	break;
        	
        case ScmjConst.CMD_NOTIFY_BLOCK:
        	result = (new GetBlockSCMsg(msg)).read(reader);
        	break;
        case ScmjConst.CMD_NOTIFY_DEAL:
        	result = (new GetGameStartSCMsg(msg)).read(reader);
        	break;
        case ScmjConst.CMD_NOTIFY_LOCKMONEY:
        	result = (new GetLockMoneySCMsg(msg)).read(reader);
        	break;
        case ScmjConst.CMD_NOTIFY_VIEWERINFO:
        	result = (new GetReplaySCMsg(msg)).read(reader);
        	break;
        	
        case ScmjConst.CMD_NOTIFY_CHENGDU_FINISH:
        	result = (new GetChengduFinishSCMsg(msg)).read(reader);
        	break;
        case ScmjConst.CMD_NOTIFY_CHENGDU_XUEZHAN_HU:
        	result = (new GetChengduXueZhanHuSCMsg(msg)).read(reader);
        	break;
        case ScmjConst.CMD_NOTIFY_CHENGDU_GANG:
        	result = (new GetCDGangSCMsg(msg)).read(reader);
        	break;
        	
        // Other codes, such as CMD_NOTIFY_FINISH, CMD_NOTIFY_FLOWER or CMD_NOTIFY_TING, return msg
        // itself unparsed, so callers may receive either the GameSCMsg or a parser's result.
        default:
            result = msg;
            break;
        }

        return result;
    }
}
