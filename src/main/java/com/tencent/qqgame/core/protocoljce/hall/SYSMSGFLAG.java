/*
 * Defines two named integer codes, 1 and 2, as singleton objects created during class
 * initialization. The private constructor stores them in a static two-slot array. The convert
 * methods search that array to map a number or a name back to its object, and return null when
 * nothing matches.
 */
package com.tencent.qqgame.core.protocoljce.hall;

public final class SYSMSGFLAG {
  private String __T = new String();             //定义的成员描述

  private int __value;                        //定义的成员值

  private static SYSMSGFLAG[] __values = new SYSMSGFLAG[2];

  private static int __size;                  //已登记的成员数

  public static final int _SYSMSGFLAG_NORMAL = 1;

  public final static SYSMSGFLAG SYSMSGFLAG_NORMAL = new SYSMSGFLAG(_SYSMSGFLAG_NORMAL, "SYSMSGFLAG_NORMAL");

  public static final int _SYSMSGFLAG_SVC = 2;

  public final static SYSMSGFLAG SYSMSGFLAG_SVC = new SYSMSGFLAG(_SYSMSGFLAG_SVC, "SYSMSGFLAG_SVC");



  //取整型值

  public int value() {

    return __value;

  }

  //取成员描述

  public String toString() {

    return __T;

  }

  //根据int获取枚举类

  public static SYSMSGFLAG convert(int value) {

    for (int i = 0; i < __values.length; i++) {

      if (__values[i].value() == value)

        return __values[i];

    }

    return null;

  }

  //根据String获取枚举类

  public static SYSMSGFLAG convert(String s) {

    for (int i = 0; i < __values.length; i++) {

      // This compares against each stored name, so convert("SYSMSGFLAG_SVC") returns the object
      // with value 2.
      if (__values[i].toString().equals(s))

        return __values[i];

    }

    return null;

  }

  private SYSMSGFLAG(int value, String s) {

    __T = s;

    __value = value;

    __values[__size++] = this;

  }

}
