// Stand-in for In Loco Media's InLocoMediaOptions (com.inlocomedia.android.ads): the SDK's start-up
// options, one set per process. The stand-in uses none of them.
package com.inlocomedia.android.ads;

import android.content.Context;

public class InLocoMediaOptions {

    private static InLocoMediaOptions instance;

    private InLocoMediaOptions() {
    }

    public static synchronized InLocoMediaOptions getInstance(Context context) {
        if (instance == null) {
            instance = new InLocoMediaOptions();
        }
        return instance;
    }

    public void setAdsKey(String adsKey) {
    }

    public void setLocationTrackingEnabled(boolean enabled) {
    }

    public void setLogEnabled(boolean enabled) {
    }

    public void setDevelopmentDevices(String... deviceIds) {
    }
}
