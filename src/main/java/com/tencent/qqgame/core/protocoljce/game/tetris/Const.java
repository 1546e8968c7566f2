/*
 * Numeric constants for the tetris message protocol: message codes, room types, a room flag and a
 * player count, all compile-time static finals. The SC_ codes run from 50 to 54 and the CS_ codes
 * from 1 to 4, so no SC_ code equals any CS_ code.
 */
package com.tencent.qqgame.core.protocoljce.game.tetris;

public class Const {
    public static final short   SC_ROOMTYPE     =   50;

    public static final short   ROOM_TYPE_NORMAL    =   0;
    public static final short   ROOM_TYPE_DEFAULT   =   1;
    public static final short   ROOM_TYPE_NEW   	=   2;
    public static final short   ROOM_TYPE_PRO   	=   3;
    public static final short   ROOM_TYPE_TIME   	=   4;
    public static final short   ROOM_TYPE_CHALLENGE	=	5;

    public static final int     ROOM_FLAG_ITEM  =   1;

    public static final short   SC_GAMESTART    =   51;

    public static final short   SC_ACTION       =   52;
    public static final short   CS_ACTION       =   1;

    public static final short   SC_GAMEOVER     =   54;
    public static final short   CS_GAMEOVER     =   2;

    /**
     * SC_ITEM is 53, between SC_ACTION (52) and SC_GAMEOVER (54), even though it is declared after
     * both.
     */
    public static final short   SC_ITEM         =   53;
    public static final short   CS_ITEM         =   3;
    
    public static final short   CS_SINGLER_REPORT 	= 4;

    public static final short   MAX_PLAYER_NUM      =   2;
}
