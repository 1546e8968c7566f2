/*
 * Defines six named integer message-type codes, 1 to 6, as singleton objects built in declaration
 * order during class initialization. Each private constructor call records its object in a shared
 * static array at the next free slot. The two convert methods scan that array by value or by exact
 * name and give null when no registered object matches.
 */
package com.tencent.qqgame.core.protocoljce.hall;

public final class MSGTYPE {
  private String __T = new String();             //定义的成员描述

  private int __value;                        //定义的成员值

  /**
   * Sized for the six constants. Both convert loops visit every slot, so each slot must be filled.
   */
  private static MSGTYPE[] __values = new MSGTYPE[6];

  private static int __size;                  //已登记的成员数

  public static final int _MSGTYPE_TEXT = 1;

  public final static MSGTYPE MSGTYPE_TEXT = new MSGTYPE(_MSGTYPE_TEXT, "MSGTYPE_TEXT");

  public static final int _MSGTYPE_LINK = 2;

  public final static MSGTYPE MSGTYPE_LINK = new MSGTYPE(_MSGTYPE_LINK, "MSGTYPE_LINK");

  public static final int _MSGTYPE_GAME = 3;

  public final static MSGTYPE MSGTYPE_GAME = new MSGTYPE(_MSGTYPE_GAME, "MSGTYPE_GAME");

  public static final int _MSGTYPE_TEXT_POP = 4;

  public final static MSGTYPE MSGTYPE_TEXT_POP = new MSGTYPE(_MSGTYPE_TEXT_POP, "MSGTYPE_TEXT_POP");

  public static final int _MSGTYPE_LINK_POP = 5;

  public final static MSGTYPE MSGTYPE_LINK_POP = new MSGTYPE(_MSGTYPE_LINK_POP, "MSGTYPE_LINK_POP");

  public static final int _MSGTYPE_GAME_POP = 6;

  public final static MSGTYPE MSGTYPE_GAME_POP = new MSGTYPE(_MSGTYPE_GAME_POP, "MSGTYPE_GAME_POP");



  //取整型值

  public int value() {

    return __value;

  }

  //取成员描述

  public String toString() {

    return __T;

  }

  //根据int获取枚举类

  public static MSGTYPE convert(int value) {

    for (int i = 0; i < __values.length; i++) {

      // For example, convert(4) stops at slot 3 and returns MSGTYPE_TEXT_POP, while convert(0)
      // passes all six slots and returns null.
      if (__values[i].value() == value)

        return __values[i];

    }

    return null;

  }

  //根据String获取枚举类

  public static MSGTYPE convert(String s) {

    for (int i = 0; i < __values.length; i++) {

      if (__values[i].toString().equals(s))

        return __values[i];

    }

    return null;

  }

  private MSGTYPE(int value, String s) {

    __T = s;

    __value = value;

    __values[__size++] = this;

  }

}
