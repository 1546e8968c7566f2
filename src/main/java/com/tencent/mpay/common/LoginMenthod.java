/*
 * Keeps its own single instance, separate from CommonMenthod, whose MSFApplication is also given a
 * LoginActionListener, and exposes the MSFSender built on it.
 */
package com.tencent.mpay.common;

import android.content.Context;

import com.tencent.qphone.base.util.LoginActionListener;

public class LoginMenthod {
    /**
     * Only the first call's context and listener are used; later arguments are ignored.
     */
    public static synchronized LoginMenthod init(Context context,LoginActionListener listener) {
        if (instance == null)
            instance = new LoginMenthod(context,listener);

        return instance;

    }
    
    private LoginMenthod(Context context,LoginActionListener listener) {

        this.msf = new MSFApplication(context,listener);
        this.sender = new MSFSender(this.msf);
    }

    private static LoginMenthod instance = null;
    MSFApplication msf;
    MSFSender sender;

    public IApplication getSender() {
        return this.sender;
    }
}
