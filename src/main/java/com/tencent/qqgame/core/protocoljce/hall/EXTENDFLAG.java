/*
 * Defines a fixed set of three named integer constants, 1, 2 and 4, as singleton objects built
 * during class initialization. Each constructor call appends its object to a shared static array.
 * Both convert methods scan that array to map an int or a name back to its object, and return null
 * when nothing matches.
 */
package com.tencent.qqgame.core.protocoljce.hall;

public final class EXTENDFLAG {
  private String __T = new String();             //定义的成员描述

  private int __value;                        //定义的成员值

  /**
   * The length must equal the number of constants declared below, because the convert loops read
   * every slot.
   */
  private static EXTENDFLAG[] __values = new EXTENDFLAG[3];

  private static int __size;                  //已登记的成员数

  public static final int _EXTENDFLAG_OWN = 1;

  public final static EXTENDFLAG EXTENDFLAG_OWN = new EXTENDFLAG(_EXTENDFLAG_OWN, "EXTENDFLAG_OWN");

  public static final int _EXTENDFLAG_CO = 2;

  public final static EXTENDFLAG EXTENDFLAG_CO = new EXTENDFLAG(_EXTENDFLAG_CO, "EXTENDFLAG_CO");

  public static final int _EXTENDFLAG_OPEN = 4;

  public final static EXTENDFLAG EXTENDFLAG_OPEN = new EXTENDFLAG(_EXTENDFLAG_OPEN, "EXTENDFLAG_OPEN");



  //取整型值

  public int value() {

    return __value;

  }

  //取成员描述

  public String toString() {

    return __T;

  }

  //根据int获取枚举类

  public static EXTENDFLAG convert(int value) {

    for (int i = 0; i < __values.length; i++) {

      if (__values[i].value() == value)

        return __values[i];

    }

    return null;

  }

  //根据String获取枚举类

  public static EXTENDFLAG convert(String s) {

    for (int i = 0; i < __values.length; i++) {

      if (__values[i].toString().equals(s))

        return __values[i];

    }

    return null;

  }

  private EXTENDFLAG(int value, String s) {

    __T = s;

    __value = value;

    __values[__size++] = this;

  }

}
