/*
 * Holds the numeric codes of the pong protocol as constants with no behaviour: CS_ codes from 2 to
 * 6, SC_ codes from 49 to 54, room types from 0 to 3, one item flag and a two-player limit.
 */
package com.tencent.qqgame.core.protocoljce.game.pong;

public class Const {
  public static final short  CS_GAMEOVER        = 5;
  public static final short  CS_PROP                 = 3;
  public static final short  CS_REMAP                = 6;

  public static final short  CS_SCORE                = 2;

  public static final short  CS_TIMEOUT              = 4;
  public static final short  MAX_TWIN_PLAYER_NUM     = 2;
  /**
   * This is the only int here; every other constant is a short, so putting this one into short
   * arithmetic needs a cast.
   */
  public static final int    ROOM_FLAG_ITEM          = 1;
  public static final short  ROOM_TYPE_DEFAULT       = 1;
  public static final short  ROOM_TYPE_NEW           = 2;

  public static final short  ROOM_TYPE_NORMAL        = 0;
  public static final short  ROOM_TYPE_PRO           = 3;

  public static final short  SC_GAME_OVER            = 54;

  public static final short  SC_GAME_START           = 51;
  public static final short  SC_PLAYER_START         = 50;
  public static final short  SC_PROP                 = 53;
  public static final short  SC_ROOMTYPE             = 49;

  public static final short  SC_SCORE                = 52;

}
