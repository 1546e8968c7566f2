/*
 * Wraps a single named integer constant, value 1, as a singleton object registered in a one-slot
 * static array during class initialization. Both convert methods search that array, so convert(1)
 * or the exact name returns the one object and any other input returns null.
 */
package com.tencent.qqgame.core.protocoljce.hall;

public final class STARTEXTFLAG {
  private String __T = new String();             //定义的成员描述

  private int __value;                        //定义的成员值

  private static STARTEXTFLAG[] __values = new STARTEXTFLAG[1];

  private static int __size;                  //已登记的成员数

  public static final int _STARTEXTFLAG_SCRMATCH = 1;

  public final static STARTEXTFLAG STARTEXTFLAG_SCRMATCH = new STARTEXTFLAG(_STARTEXTFLAG_SCRMATCH, "STARTEXTFLAG_SCRMATCH");



  //取整型值

  public int value() {

    return __value;

  }

  //取成员描述

  public String toString() {

    return __T;

  }

  //根据int获取枚举类

  public static STARTEXTFLAG convert(int value) {

    for (int i = 0; i < __values.length; i++) {

      if (__values[i].value() == value)

        return __values[i];

    }

    return null;

  }

  //根据String获取枚举类

  public static STARTEXTFLAG convert(String s) {

    for (int i = 0; i < __values.length; i++) {

      if (__values[i].toString().equals(s))

        return __values[i];

    }

    return null;

  }

  private STARTEXTFLAG(int value, String s) {

    __T = s;

    __value = value;

    // This fills slot 0. A second constant would need a larger array, or this store fails during
    // class loading.
    __values[__size++] = this;

  }

}
