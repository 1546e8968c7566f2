/*
 * Represents eight named integer platform codes, 1 to 8, as fixed singleton objects so they can be
 * passed and compared as objects. Static initialization runs in textual order: the array and the
 * counter exist first, then each constant's constructor stores itself at the next slot. Lookups go
 * the other way: convert scans the array by value or by name and returns null when no entry
 * matches.
 */
package com.tencent.qqgame.core.protocoljce.hall;

public final class PLATFORM {
  private String __T = new String();             //定义的成员描述

  private int __value;                        //定义的成员值

  /**
   * The length must stay equal to the number of constants, which is eight here.
   */
  private static PLATFORM[] __values = new PLATFORM[8];

  private static int __size;                  //已登记的成员数

  public static final int _PLATFORM_SYMBIAN = 1;

  public final static PLATFORM PLATFORM_SYMBIAN = new PLATFORM(_PLATFORM_SYMBIAN, "PLATFORM_SYMBIAN");

  public static final int _PLATFORM_KJAVA = 2;

  public final static PLATFORM PLATFORM_KJAVA = new PLATFORM(_PLATFORM_KJAVA, "PLATFORM_KJAVA");

  public static final int _PLATFORM_IPHONE = 3;

  public final static PLATFORM PLATFORM_IPHONE = new PLATFORM(_PLATFORM_IPHONE, "PLATFORM_IPHONE");

  public static final int _PLATFORM_MTK = 4;

  public final static PLATFORM PLATFORM_MTK = new PLATFORM(_PLATFORM_MTK, "PLATFORM_MTK");

  public static final int _PLATFORM_ANDROID = 5;

  public final static PLATFORM PLATFORM_ANDROID = new PLATFORM(_PLATFORM_ANDROID, "PLATFORM_ANDROID");

  public static final int _PLATFORM_WINDOWSMOBILE = 6;

  public final static PLATFORM PLATFORM_WINDOWSMOBILE = new PLATFORM(_PLATFORM_WINDOWSMOBILE, "PLATFORM_WINDOWSMOBILE");

  public static final int _PLATFORM_FLASH = 7;

  public final static PLATFORM PLATFORM_FLASH = new PLATFORM(_PLATFORM_FLASH, "PLATFORM_FLASH");

  public static final int _PLATFORM_HTML5 = 8;

  public final static PLATFORM PLATFORM_HTML5 = new PLATFORM(_PLATFORM_HTML5, "PLATFORM_HTML5");



  //取整型值

  public int value() {

    return __value;

  }

  //取成员描述

  public String toString() {

    return __T;

  }

  //根据int获取枚举类

  public static PLATFORM convert(int value) {

    for (int i = 0; i < __values.length; i++) {

      // This is a linear scan: convert(5) misses in slots 0 to 3 and returns PLATFORM_ANDROID from
      // slot 4.
      if (__values[i].value() == value)

        return __values[i];

    }

    return null;

  }

  //根据String获取枚举类

  public static PLATFORM convert(String s) {

    for (int i = 0; i < __values.length; i++) {

      // The name must match exactly, including case, so "platform_android" gives null.
      if (__values[i].toString().equals(s))

        return __values[i];

    }

    return null;

  }

  private PLATFORM(int value, String s) {

    __T = s;

    __value = value;

    __values[__size++] = this;

  }

}
