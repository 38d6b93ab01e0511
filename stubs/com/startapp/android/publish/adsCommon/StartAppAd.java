// Stand-in for StartApp's StartAppAd (com.startapp.android.publish.adsCommon): the stand-in never
// shows a splash ad, so there is nothing to disable.
package com.startapp.android.publish.adsCommon;

public class StartAppAd {

    public static void disableSplash() {
    }
}
