/*
 * Picks the body message for the find-same game from the header sub command and reads it from the
 * same reader. The header version and seat are copied onto the messages whose bodies lack them.
 */
package com.tencent.qqgame.core.protocol.game.findsame;

import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

public class FindSameSCMsg {

    public static Object parseFindSameGame(short subCMD, int dwVersion,
            short actionSeatID, GameSCMsg scMsg, BytesReader reader) {
        Object msg = scMsg;
        // There is no default case, so an unlisted sub command returns the header message
        // unchanged, with the reader left at the body start.
        switch (subCMD) {
            case FindSameConst.GAMES_MSG_START:
                msg = new StartSCMsg(scMsg).read(reader);
                break;
            case FindSameConst.GAMES_MSG_GAMEOVER:
                msg = new GameOverSCMsg(scMsg).read(reader);
                break;
            case FindSameConst.GAMES_MSG_SYNCH:
                SynchSCMsg synMsg = new SynchSCMsg(scMsg);
                // The acting seat comes from the header seat, and it is set before read because
                // the synch body does not carry it.
                synMsg.actionSeatID = actionSeatID;
            	msg = synMsg.read(reader);
                break;
            case FindSameConst.GAMES_MSG_EXEITEM:// 使用道具
                msg = new ExeItemSCMsg(scMsg).read(reader);
                break;
            case FindSameConst.GAMES_MSG_ROOMTYPE:
                RoomTypeSCMsg rtMsg = new RoomTypeSCMsg(scMsg);
                // The room-type body has no version, so the header's version is copied in here.
                rtMsg.dwVersion = dwVersion;
            	msg = rtMsg.read(reader);
                break;
        }
        return msg;
    }
}
