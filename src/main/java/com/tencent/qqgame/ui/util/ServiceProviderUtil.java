/*
 * Gives access to the device's TelephonyManager for reading the device ID and logging telephony
 * state. The manager is cached in a static field: initTm sets it from a given context, or it is
 * fetched lazily from SystemManager's context on first use. Calls made while neither is available
 * return null or log nothing.
 */
package com.tencent.qqgame.ui.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.tencent.qqgame.ui.item.SystemManager;

public class ServiceProviderUtil {
    private static TelephonyManager tmInstance;

    public static String getDeviceId() {
        if (getTelephonyManager() != null) {
            Logger.debug("", "ServiceProviderUtil getDeviceId=" + getTelephonyManager().getDeviceId());
            return getTelephonyManager().getDeviceId();
        } else {
            return null;
        }
    }

    private static TelephonyManager getTelephonyManager() {
        // The lookup is retried on every call until SystemManager exists, then the result is kept.
        if (tmInstance == null && SystemManager.getInstance() != null) {
            tmInstance = (TelephonyManager) SystemManager.getInstance().getContext()
                    .getSystemService(Context.TELEPHONY_SERVICE);
        }
        return tmInstance;
    }

    /**
     * Replaces any cached manager; a null context leaves the cache unchanged.
     */
    public static void initTm(Context context) {
        if (context != null) {
            tmInstance = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        }
    }

    /**
     * Logs call, data, SIM, network and subscriber values one per line at debug level.
     */
    public static void showInfo() {
        if (getTelephonyManager() != null) {
            Logger.debug("", "getCallState=" + getTelephonyManager().getCallState());
            Logger.debug("", "getDataState=" + getTelephonyManager().getDataState());
            Logger.debug("", "getDeviceId=" + getTelephonyManager().getDeviceId());
            Logger.debug("", "getDeviceSoftwareVersion=" + getTelephonyManager().getDeviceSoftwareVersion());
            Logger.debug("", "getLine1Number=" + getTelephonyManager().getLine1Number());
            Logger.debug("", "getNetworkCountryIso=" + getTelephonyManager().getNetworkCountryIso());
            Logger.debug("", "getNetworkOperator=" + getTelephonyManager().getNetworkOperator());
            Logger.debug("", "getNetworkType=" + getTelephonyManager().getNetworkType());
            Logger.debug("", "getPhoneType=" + getTelephonyManager().getPhoneType());
            Logger.debug("", "getSimCountryIso=" + getTelephonyManager().getSimCountryIso());
            Logger.debug("", "getSimOperator=" + getTelephonyManager().getSimOperator());
            Logger.debug("", "getSimOperatorName=" + getTelephonyManager().getSimOperatorName());
            Logger.debug("", "getSimSerialNumber=" + getTelephonyManager().getSimSerialNumber());
            Logger.debug("", "getSimState=" + getTelephonyManager().getSimState());
            Logger.debug("", "getSubscriberId=" + getTelephonyManager().getSubscriberId());
        }
    }

}
