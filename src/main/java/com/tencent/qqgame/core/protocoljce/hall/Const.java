/*
 * Collects the hall protocol's integer result codes and its protocol version number as named
 * constants. The codes fall into three ranges: 0 to 3 for general hall results, 100 to 199 for
 * command results, and 200 to 204 for login results.
 */
package com.tencent.qqgame.core.protocoljce.hall;

/**
 * These are compile-time constants, so their values are copied into any code that uses them, and
 * changing one means recompiling those users.
 */
public class Const {
  // 错误
  public static final int CMD_RET_ERR = 100;

  // 无数据
  public static final int CMD_RET_NODATA = 101;

  // 超时
  public static final int CMD_RET_TIMEOUT = 102;

  // 授权失败
  public static final int CMD_RET_AUTHFAIL = 103;

  // 授权过期
  public static final int CMD_RET_AUTHEXPIRE = 104;

  // 无需返回
  public static final int CMD_RET_NORETURN = 199;

  // 协议版本
  public static final int HALL_PROTO_VER = 1;

  // 成功
  public static final int HALL_RET_SUCC = 0;

  // 错误
  public static final int HALL_RET_ERR = 1;

  // 包错误
  public static final int HALL_RET_PACKERR = 2;

  // 参数错误
  public static final int HALL_RET_PARAMERR = 3;

  // 帐号或密码错误
  public static final int LOGIN_RET_ACCTPWDERR = 200;

  // 需要帐号验证码
  public static final int LOGIN_RET_VERIFYCODE = 201;

  // 帐号被禁止
  public static final int LOGIN_RET_FORBID = 202;

  // 登录失败
  public static final int LOGIN_RET_FAIL = 203;

  // SID错误
  public static final int LOGIN_RET_SIDERR = 204;

}
