/*
 * Provides four named integer report-type codes, 1 to 4, as singleton objects created once when
 * the class loads. Each private constructor call appends its object to a static four-slot array
 * and increments the counter. convert then looks up an object in that array by integer value or by
 * name, and returns null for values or names outside the set.
 */
package com.tencent.qqgame.core.protocoljce.hall;

public final class REPORTTYPE {
  private String __T = new String();             //定义的成员描述

  private int __value;                        //定义的成员值

  private static REPORTTYPE[] __values = new REPORTTYPE[4];

  private static int __size;                  //已登记的成员数

  public static final int _REPORTTYPE_MENU = 1;

  public final static REPORTTYPE REPORTTYPE_MENU = new REPORTTYPE(_REPORTTYPE_MENU, "REPORTTYPE_MENU");

  public static final int _REPORTTYPE_GRID = 2;

  public final static REPORTTYPE REPORTTYPE_GRID = new REPORTTYPE(_REPORTTYPE_GRID, "REPORTTYPE_GRID");

  public static final int _REPORTTYPE_SINGLEMOD = 3;

  public final static REPORTTYPE REPORTTYPE_SINGLEMOD = new REPORTTYPE(_REPORTTYPE_SINGLEMOD, "REPORTTYPE_SINGLEMOD");

  public static final int _REPORTTYPE_COCHANNEL = 4;

  public final static REPORTTYPE REPORTTYPE_COCHANNEL = new REPORTTYPE(_REPORTTYPE_COCHANNEL, "REPORTTYPE_COCHANNEL");



  //取整型值

  public int value() {

    return __value;

  }

  //取成员描述

  public String toString() {

    return __T;

  }

  //根据int获取枚举类

  public static REPORTTYPE convert(int value) {

    for (int i = 0; i < __values.length; i++) {

      // Out-of-range inputs such as 0 or 5 run the whole loop and fall through to null.
      if (__values[i].value() == value)

        return __values[i];

    }

    return null;

  }

  //根据String获取枚举类

  public static REPORTTYPE convert(String s) {

    for (int i = 0; i < __values.length; i++) {

      if (__values[i].toString().equals(s))

        return __values[i];

    }

    return null;

  }

  private REPORTTYPE(int value, String s) {

    __T = s;

    __value = value;

    __values[__size++] = this;

  }

}
