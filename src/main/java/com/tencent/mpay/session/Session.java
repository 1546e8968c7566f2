/*
 * Keeps one process-wide login record (login flag, nick, psd, uin and the ints qB and qD), reached
 * through init(), which creates the single instance on first use. Until the setters run, callers
 * see Java defaults: 0 for the ints and null for the Strings.
 */
package com.tencent.mpay.session;

public class Session {

    /**
     * Stays null until the first init() call fills it.
     */
    private static Session instance = null;

    private Session() {

    }

    /**
     * Being synchronized, two threads making the first call at once cannot each build a Session;
     * every later call returns the same object.
     */
    public static synchronized Session init() {
        if (null == instance) {
            instance = new Session();
        }
        return instance;
    }

    /**
     * 是否登录
     */
    int is_login;

    int qB;
    /**
     * 用户名
     */
    String nick;
    /**
     * 密码
     */
    String psd;
    /**
     * 用户id（uin）
     */
    String uin;

    int qD;

    public int getIs_login() {
        return is_login;
    }

    public String getNick() {
        return nick;
    }

    public String getPsd() {
        return psd;
    }

    public String getUin() {
        return uin;
    }

    public int getqB() {
        return qB;
    }

    public int getqD() {
        return qD;
    }

    public void setIs_login(int is_login) {
        this.is_login = is_login;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setPsd(String psd) {
        this.psd = psd;
    }

    public void setUin(String uin) {
        this.uin = uin;
    }

    public void setqB(int qB) {
        this.qB = qB;
    }

    public void setqD(int qD) {
        this.qD = qD;
    }


}
