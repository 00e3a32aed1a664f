/*
 * Maps the active network, as ConnectivityManager reports it, to one of the game's network codes:
 * none when nothing is connected, Wi-Fi, a 2G, 3G or 4G generation for cellular by its subtype, or
 * unknown for other transports and subtypes.
 */
package com.elrabex.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.elrabex.bricksbreakerball.BricksBallJNI;

public class NetworkUtil {

    /**
     * @return one of BricksBallJNI's NETWORK_TYPE_ codes for the active network
     */
    public static int getNetworkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A null info means there is no active network at all, and a network that is present but
        // not connected is also reported as none.
        if (info == null || !info.isConnected()) {
            return BricksBallJNI.NETWORK_TYPE_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return BricksBallJNI.NETWORK_TYPE_WIFI;
        }
        // Any transport that is neither Wi-Fi nor cellular, such as Ethernet, returns unknown
        // before the subtype is read.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return BricksBallJNI.NETWORK_TYPE_UNKNOWN;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return BricksBallJNI.NETWORK_TYPE_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return BricksBallJNI.NETWORK_TYPE_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return BricksBallJNI.NETWORK_TYPE_4G;
            // Cellular subtypes not listed above fall here. For example, TYPE_MOBILE with
            // NETWORK_TYPE_LTE gives 4G, but any later subtype gives unknown.
            default:
                return BricksBallJNI.NETWORK_TYPE_UNKNOWN;
        }
    }
}
