/*
 * Maps a Lord subid to its decoder: a new message is built from msg and its read consumes the rest
 * of reader.
 */
package com.tencent.qqgame.core.protocol.game.lord;

import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

public class LordSCMsg
{
	public static Object parseLordGame(short subid, GameSCMsg msg,
			BytesReader reader)
	{
		// Each case returns read's result directly, which is null on a short body; any unmatched
		// subid returns msg unchanged.
		switch (subid)
		{
		case LordConst.SC_BASE_INFO:
			return new BaseInfoSCMsg(msg).read(reader);
		case LordConst.SC_DEAL_CARD:
			return new DealCardSCMsg(msg).read(reader);
		case LordConst.SC_ORDER:
			return new OrderSCMsg(msg).read(reader);
		case LordConst.SC_SHOW_BENEATH:
			return new ShowBeneathSCMsg(msg).read(reader);
		case LordConst.SC_GIVE_CARD:
			return new GiveCardSCMsg(msg).read(reader);
		case LordConst.SC_NEWDDZ_MSG:
			try
			{
				// SC_NEWDDZ_MSG carries its own sub-type byte, consumed here before the decoder
				// reads; only 28 is handled.
				switch (reader.readByte())
				{
				case 28:
					return new NewDDZSCMsg_28(msg).read(reader);
				default:
					break;
				}
			}
			catch (Exception e)
			{
			}
			// Any other sub-type, or an exception while reading it, falls through to return the
			// original msg.
			break;
		case LordConst.SC_FINISH_ROUND_NEW:
			return new FinishRoundNewSCMsg(msg).read(reader);
		case LordConst.SC_FORCE_QUIT:
			return new ForceQuitSCMsg(msg).read(reader);
		case LordConst.SC_EXIT_SERVER_SET:
			return new ExitServerSetSCMsg(msg).read(reader);
		case LordConst.SC_REPLAY_MSG:
			return new ReplaySCMsg(msg).read(reader);
		case LordConst.SC_WATCHER_MSG:
			return new WatcherSCMsg(msg).read(reader);
		default:
			break;
		}
		return msg;
	}

}
