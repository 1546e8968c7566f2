/*
 * Turns two named integer codes, 1 and 2, into fixed singleton objects created as the class loads.
 * The private constructor stores each one in a static two-slot array. Both convert methods search
 * that array to map a number or a name back to its object, or return null.
 */
package com.tencent.qqgame.core.protocoljce.hall;

public final class HONORFLAG {
  private String __T = new String();             //定义的成员描述

  private int __value;                        //定义的成员值

  private static HONORFLAG[] __values = new HONORFLAG[2];

  private static int __size;                  //已登记的成员数

  public static final int _HONORFLAG_FINISH = 1;

  public final static HONORFLAG HONORFLAG_FINISH = new HONORFLAG(_HONORFLAG_FINISH, "HONORFLAG_FINISH");

  public static final int _HONORFLAG_PROGRESS = 2;

  public final static HONORFLAG HONORFLAG_PROGRESS = new HONORFLAG(_HONORFLAG_PROGRESS, "HONORFLAG_PROGRESS");



  //取整型值

  public int value() {

    return __value;

  }

  //取成员描述

  public String toString() {

    return __T;

  }

  //根据int获取枚举类

  public static HONORFLAG convert(int value) {

    for (int i = 0; i < __values.length; i++) {

      if (__values[i].value() == value)

        return __values[i];

    }

    return null;

  }

  //根据String获取枚举类

  public static HONORFLAG convert(String s) {

    for (int i = 0; i < __values.length; i++) {

      if (__values[i].toString().equals(s))

        return __values[i];

    }

    return null;

  }

  /**
   * Adding a constant also needs the array length raised by one, or the store below runs past the
   * end of the array.
   */
  private HONORFLAG(int value, String s) {

    __T = s;

    __value = value;

    __values[__size++] = this;

  }

}
