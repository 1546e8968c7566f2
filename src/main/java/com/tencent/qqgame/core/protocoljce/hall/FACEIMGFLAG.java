/*
 * Models five named integer constants, 1, 2, 4, 8 and 16, as fixed singleton objects registered in
 * a static array as the class loads. The private constructor sets each object's value and name
 * once. convert maps an int or an exact name back to the registered object by a linear scan, or
 * returns null.
 */
package com.tencent.qqgame.core.protocoljce.hall;

public final class FACEIMGFLAG {
  private String __T = new String();             //定义的成员描述

  private int __value;                        //定义的成员值

  private static FACEIMGFLAG[] __values = new FACEIMGFLAG[5];

  private static int __size;                  //已登记的成员数

  public static final int _FACEIMGFLAG_40BMP = 1;

  public final static FACEIMGFLAG FACEIMGFLAG_40BMP = new FACEIMGFLAG(_FACEIMGFLAG_40BMP, "FACEIMGFLAG_40BMP");

  public static final int _FACEIMGFLAG_40GIF = 2;

  public final static FACEIMGFLAG FACEIMGFLAG_40GIF = new FACEIMGFLAG(_FACEIMGFLAG_40GIF, "FACEIMGFLAG_40GIF");

  public static final int _FACEIMGFLAG_100 = 4;

  public final static FACEIMGFLAG FACEIMGFLAG_100 = new FACEIMGFLAG(_FACEIMGFLAG_100, "FACEIMGFLAG_100");

  public static final int _FACEIMGFLAG_140 = 8;

  public final static FACEIMGFLAG FACEIMGFLAG_140 = new FACEIMGFLAG(_FACEIMGFLAG_140, "FACEIMGFLAG_140");

  public static final int _FACEIMGFLAG_ORG = 16;

  public final static FACEIMGFLAG FACEIMGFLAG_ORG = new FACEIMGFLAG(_FACEIMGFLAG_ORG, "FACEIMGFLAG_ORG");



  //取整型值

  public int value() {

    return __value;

  }

  //取成员描述

  public String toString() {

    return __T;

  }

  //根据int获取枚举类

  public static FACEIMGFLAG convert(int value) {

    for (int i = 0; i < __values.length; i++) {

      // Each value is a single power of two, so an input with two bits set, such as 6, matches no
      // entry and gives null.
      if (__values[i].value() == value)

        return __values[i];

    }

    return null;

  }

  //根据String获取枚举类

  public static FACEIMGFLAG convert(String s) {

    for (int i = 0; i < __values.length; i++) {

      if (__values[i].toString().equals(s))

        return __values[i];

    }

    return null;

  }

  private FACEIMGFLAG(int value, String s) {

    __T = s;

    __value = value;

    // The constants are created in declaration order, so slot 0 holds value 1 and slot 4 holds
    // value 16.
    __values[__size++] = this;

  }

}
