/*
 * Represents three named integer constants, 1, 2 and 4, as singleton objects created in
 * declaration order during class initialization. The private constructor records each object in a
 * static array. The two convert methods search that array to turn a number or a name back into its
 * object.
 */
package com.tencent.qqgame.core.protocoljce.hall;

public final class FRIENDEXTFLAG {
  private String __T = new String();             //定义的成员描述

  private int __value;                        //定义的成员值

  private static FRIENDEXTFLAG[] __values = new FRIENDEXTFLAG[3];

  private static int __size;                  //已登记的成员数

  public static final int _FRIENDEXTFLAG_ONLINE = 1;

  public final static FRIENDEXTFLAG FRIENDEXTFLAG_ONLINE = new FRIENDEXTFLAG(_FRIENDEXTFLAG_ONLINE, "FRIENDEXTFLAG_ONLINE");

  public static final int _FRIENDEXTFLAG_SUPERQQ = 2;

  public final static FRIENDEXTFLAG FRIENDEXTFLAG_SUPERQQ = new FRIENDEXTFLAG(_FRIENDEXTFLAG_SUPERQQ, "FRIENDEXTFLAG_SUPERQQ");

  public static final int _FRIENDEXTFLAG_GAMEVIP = 4;

  public final static FRIENDEXTFLAG FRIENDEXTFLAG_GAMEVIP = new FRIENDEXTFLAG(_FRIENDEXTFLAG_GAMEVIP, "FRIENDEXTFLAG_GAMEVIP");



  //取整型值

  public int value() {

    return __value;

  }

  //取成员描述

  public String toString() {

    return __T;

  }

  //根据int获取枚举类

  public static FRIENDEXTFLAG convert(int value) {

    for (int i = 0; i < __values.length; i++) {

      if (__values[i].value() == value)

        return __values[i];

    }

    return null;

  }

  //根据String获取枚举类

  public static FRIENDEXTFLAG convert(String s) {

    for (int i = 0; i < __values.length; i++) {

      // Matching is exact and case-sensitive. A null or unknown name falls through to the null
      // return, because equals called on a stored non-null name never accepts null.
      if (__values[i].toString().equals(s))

        return __values[i];

    }

    return null;

  }

  private FRIENDEXTFLAG(int value, String s) {

    __T = s;

    __value = value;

    __values[__size++] = this;

  }

}
