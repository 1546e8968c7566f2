package com.tencent.qqgame.core.protocoljce.hall;

/**
 * Provides three named integer codes, 1, 2 and 3, as fixed singleton objects, so callers can pass
 * a typed object instead of a bare int. Each private constructor call appends the new object to a
 * shared static array. convert scans that array by value or by name and returns null for anything
 * not registered.
 */
public final class GAMETYPE {
  private String __T = new String();             //定义的成员描述
  private int __value;                        //定义的成员值
  /**
   * This comes before the constant fields in textual order, so the array already exists when their
   * constructors store into it.
   */
  private static GAMETYPE[] __values = new GAMETYPE[3];
  private static int __size;                  //已登记的成员数
  public static final int _GAMETYPE_SYMBIAN_DLL = 1;
  public final static GAMETYPE GAMETYPE_SYMBIAN_DLL = new GAMETYPE(_GAMETYPE_SYMBIAN_DLL, "GAMETYPE_SYMBIAN_DLL");

  public static final int _GAMETYPE_KJAVA = 2;
  public final static GAMETYPE GAMETYPE_KJAVA = new GAMETYPE(_GAMETYPE_KJAVA, "GAMETYPE_KJAVA");

  public static final int _GAMETYPE_SYMBIAN_EXE = 3;
  public final static GAMETYPE GAMETYPE_SYMBIAN_EXE = new GAMETYPE(_GAMETYPE_SYMBIAN_EXE, "GAMETYPE_SYMBIAN_EXE");



  //取整型值

  public int value() {

    return __value;

  }

  //取成员描述

  public String toString() {

    return __T;

  }

  //根据int获取枚举类

  public static GAMETYPE convert(int value) {

    for (int i = 0; i < __values.length; i++) {

      if (__values[i].value() == value)

        return __values[i];

    }

    return null;

  }

  //根据String获取枚举类

  public static GAMETYPE convert(String s) {

    for (int i = 0; i < __values.length; i++) {

      if (__values[i].toString().equals(s))

        return __values[i];

    }

    return null;

  }

  private GAMETYPE(int value, String s) {

    __T = s;

    __value = value;

    __values[__size++] = this;

  }

}
