/*
 * Lazily builds one shared instance that wraps an MSFApplication created from the first Context
 * and an MSFSender over it, handing callers that sender as an IApplication.
 */
package com.tencent.mpay.common;

import android.content.Context;

public class CommonMenthod {
    /**
     * Synchronized so concurrent first calls create one instance; later calls ignore their
     * context.
     */
    public static synchronized CommonMenthod init(Context context) {
        if (instance == null)
            instance = new CommonMenthod(context);

        return instance;

    }
    
    private CommonMenthod(Context context) {

        this.msf = new MSFApplication(context);
        this.sender = new MSFSender(this.msf);
    }

    private static CommonMenthod instance = null;
    MSFApplication msf;
    MSFSender sender;

    public IApplication getSender() {
        return this.sender;
    }
}
