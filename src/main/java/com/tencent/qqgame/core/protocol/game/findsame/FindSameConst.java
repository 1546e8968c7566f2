/*
 * Sub command codes for each direction, the card-image offset and the item ids for game 182, the
 * id that GameSCMsg routes to FindSameSCMsg.
 */
package com.tencent.qqgame.core.protocol.game.findsame;

public class FindSameConst {
    public static final short GAME_ID = 182;

    //服务器发向客户端的消息
    public static final short GAMES_MSG_START = 2;
    /**
     * FindSameSCMsg matches the server codes against the header sub command; a code not listed
     * there returns the bare header message.
     */
    public static final short GAMES_MSG_SYNCH = 4;
    public static final short GAMES_MSG_GAMEOVER = 8;
    public static final short GAMES_MSG_EXEITEM = 18;
    public static final short GAMES_MSG_ROOMTYPE = 20;

    //卡牌图像ID的偏移量
    public static final byte imgCardID_OFFSET = -2;

    //道具 物品
    public static final byte PROPS_COMPASS = 20;
    /**
     * UseItemCSMsg compares against the compass and reset ids to pick the seat it writes.
     */
    public static final byte PROPS_WOOD = 19;
    public static final byte PROPS_RESET = 21;
    public static final byte PROPS_SMILE = 22;
    public static final byte PROPS_BONE = 23;

    //客户端发往服务器端的 消息
    public static final short GAMEC_MSG_SYNCH = 3;
    /**
     * Each client message stores one of these as its cCmdID, which is written right after the
     * version and the seat.
     */
    public static final short GAMEC_MSG_GAMEOVER = 7;
    public static final short GAMEC_MSG_REMAP = 50;
    public static final short GAMEC_MSG_USEITEM = 17;
}
