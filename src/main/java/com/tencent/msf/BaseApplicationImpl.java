/*
 * Configures the application for the MSF base layer: it reports a fixed app id, names one
 * sub-service to start, and supplies a callback object for connection, network and signature
 * events. Most callbacks call the HelperCallbacker superclass and print the event name.
 * onInvalidSign instead stores text in tipMsg and posts message 0 to handler, whose handleMessage
 * shows that text as a long Toast. tipMsg is shared between the callback and the handler, so it
 * has to be written before the message is sent.
 */
package com.tencent.msf;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tencent.qphone.base.util.BaseApplication;
import com.tencent.qphone.base.util.HelperCallbacker;

import java.util.ArrayList;

/**
 * MSF应用入口
 */
public class BaseApplicationImpl extends BaseApplication {
    /**
     * Text the handler shows in its Toast; onInvalidSign overwrites it just before posting message
     * 0.
     */
    String tipMsg = "";
    /**
     * Built with no Looper argument, so it binds to the looper of the thread that constructs this
     * application, and the Toast runs on that thread even when a callback arrives on another one.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what == 0 is handled; any other message is dropped without effect.
            switch (msg.what) {
                case 0:
                    Toast.makeText(BaseApplication.getContext(), tipMsg, Toast.LENGTH_LONG).show();
                    break;
            }

        }
    };

    /*
     * (non-Javadoc)
     *
     * @see com.tencent.qphone.base.util.BaseApplication#getAppid()
     */
    @Override
    public int getAppid() {
        // Fixed value handed to the base layer; nothing here derives or changes it.
        return 537032412;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.tencent.qphone.base.util.BaseApplication#getHelpCallbacker()
     */
    @Override
    public HelperCallbacker getHelpCallbacker() {
        // A new callback object is built on each call; the instances share no state except this
        // application's tipMsg and handler.
        return new HelperCallbacker() {

            @Override
            public void onConnClose() {
                super.onConnClose();
                System.out.println("onConnClose()");
            }

            @Override
            public void onConnOpened(String connInfo, String extraInfo) {
                super.onConnOpened(connInfo, extraInfo);
                System.out.println("onConnOpened()" + connInfo + "," + extraInfo);
            }

            @Override
            public void onInvalidSign() {
                // Unlike the other callbacks, this one does not call super; it sets the text first
                // so the handler reads the new value when it processes message 0.
                tipMsg = "app签名错误";
                handler.sendEmptyMessage(0);


            }

            @Override
            public void onNetMobile2None() {
                super.onNetMobile2None();
                System.out.println("onNetMobile2None()");
            }

            @Override
            public void onNetMobile2Wifi() {
                super.onNetMobile2Wifi();
                System.out.println("onNetMobile2Wifi()");
            }

            @Override
            public void onNetNone2Mobile() {
                super.onNetNone2Mobile();
                System.out.println("onNetNone2Mobile()");
            }

            @Override
            public void onNetNone2Wifi() {
                super.onNetNone2Wifi();
                System.out.println("onNetNone2Wifi()");
            }

            @Override
            public void onNetWifi2Mobile() {
                super.onNetWifi2Mobile();
                System.out.println("onNetWifi2Mobile()");
            }

            @Override
            public void onNetWifi2None() {
                super.onNetWifi2None();
                System.out.println("onNetWifi2None()");
            }

        };
    }

    /*
     * (non-Javadoc)
     *
     * @see com.tencent.qphone.base.util.BaseApplication#needInitSubServie()
     */
    @Override
    public ArrayList<String> needInitSubServie() {
        // Builds a new list on each call, holding the single sub-service name.
        ArrayList<String> ret = new ArrayList<String>();
        ret.add("qphone.sub.demo");
        return ret;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void setValidateMode(boolean validateMode) {
        // Lets the superclass apply the mode first, then logs the value passed in.
        super.setValidateMode(validateMode);
        System.out.println("setValidateMode()" + validateMode);
    }

}
