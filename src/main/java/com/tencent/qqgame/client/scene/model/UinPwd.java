/*
 * Holds one account's login record: uin, password data, nickname, zone choice, and flags for
 * saving the password, auto-login and first login. The no-argument constructor and getDefault both
 * give the values set by reset, and copyFrom overwrites all twelve fields from another record.
 */
package com.tencent.qqgame.client.scene.model;

public class UinPwd
{
  public long uin = 0L;
  public String password;
  public String ctNumber = "";
  public boolean savePwd = true;
  public boolean autoLogin = true;
  /**
   * This flag is kept separately and is not derived from pwdBytes; ifHasPwdBytes returns only this
   * flag.
   */
  public boolean hasPwdBytes = false;

  public byte[] pwdBytes = null;
  public int headID = 0;
  public String nickName = "";
  public boolean autoSelectZone = true;
  public short recordZoneID = -1;
  public boolean firstTimeLogin = true;

  public static UinPwd getDefault() {
    return new UinPwd();
  }

  public UinPwd()
  {
    // reset re-applies the field initializer defaults and also sets password to "", where the
    // initializer leaves it null.
    reset();
  }

  /**
   * password is not a parameter, so it stays null in records built here.
   */
  public UinPwd(long uin, boolean savePwd, boolean autoLogin, boolean hasPwdBytes, byte[] pwdBytes, int headID, String nickName, boolean autoSelectZone, short recordZoneID, boolean firstTimeLogin, String ctNumber)
  {
    this.uin = uin;
    this.savePwd = savePwd;
    this.autoLogin = autoLogin;
    this.firstTimeLogin = firstTimeLogin;
    this.pwdBytes = pwdBytes;
    this.hasPwdBytes = hasPwdBytes;
    this.headID = headID;
    // A null or empty nickname falls back to the uin in decimal, e.g. uin 12345 gives "12345".
    if ((nickName == null) || (nickName.length() == 0))
      this.nickName = Long.toString(uin);
    else
      this.nickName = nickName;
    this.autoSelectZone = autoSelectZone;
    this.recordZoneID = recordZoneID;
    this.ctNumber = ctNumber;
    // The password bytes are deliberately left out of this log line.
    System.out.println("UinPwd.uin=" + uin + "," + "savePwd=" + savePwd + "," + "hasPwdBytes=" + hasPwdBytes + "," + "headID=" + headID + "," + "autoSelectZone=" + autoSelectZone + "," + "recordZoneID=" + recordZoneID + "," + "nickName=" + nickName + "," + "ctNumber=" + this.ctNumber);
  }

  public void copyFrom(UinPwd uinPwd) {
    this.uin = uinPwd.uin;
    this.savePwd = uinPwd.savePwd;
    this.autoLogin = uinPwd.autoLogin;
    // The array reference is shared rather than copied, so both records see any later change to
    // its bytes.
    this.pwdBytes = uinPwd.pwdBytes;
    this.autoSelectZone = uinPwd.autoSelectZone;
    this.hasPwdBytes = uinPwd.hasPwdBytes;
    this.firstTimeLogin = uinPwd.firstTimeLogin;
    this.headID = uinPwd.headID;
    // Copied as is, without the constructor's fallback to the uin.
    this.nickName = uinPwd.nickName;
    this.password = uinPwd.password;
    this.recordZoneID = uinPwd.recordZoneID;
    this.ctNumber = uinPwd.ctNumber;
  }

  public boolean ifCTNumber() {
    // False for both null and "".
    return (this.ctNumber != null) && (this.ctNumber.length() > 0);
  }

  public boolean ifHasPwdBytes() {
    return this.hasPwdBytes;
  }

  public void reset() {
    this.uin = 0L;
    this.savePwd = true;
    this.autoLogin = true;
    this.hasPwdBytes = false;
    this.pwdBytes = null;
    this.headID = 0;
    this.nickName = "";
    this.password = "";
    this.recordZoneID = -1;
    this.autoSelectZone = true;
    this.firstTimeLogin = true;
    this.ctNumber = "";
  }

  public String toString() {
    String info = "";
    // Each byte is written as a signed decimal followed by a comma, e.g. {1, -2} gives "1,-2,"; a
    // null array leaves the string empty.
    for (int i = 0; (this.pwdBytes != null) && (i < this.pwdBytes.length); i++) {
      info = info + this.pwdBytes[i] + ",";
    }
    return "uin=" + this.uin + "," + "savePwd=" + this.savePwd + "," + "autoLogin=" + this.autoLogin + "," + "hasPwdBytes=" + this.hasPwdBytes + "," + "headID=" + this.headID + "," + 
      "firstTimeLogin:" + this.firstTimeLogin + "," + 
      "autoSelectZone=" + this.autoSelectZone + "," + "recordZoneID=" + this.recordZoneID + "," + "nickName=" + this.nickName + "," + "ctNumber=" + this.ctNumber + "\t" + "info:" + info;
  }
}
