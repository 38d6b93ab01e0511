// Stand-in for StartApp's StartAppSDK (com.startapp.android.publish.adsCommon): SDK start-up; the
// stand-in has nothing to start.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;

public class StartAppSDK {

    public static void init(Activity activity, String applicationId, SDKAdPreferences preferences, boolean returnAds) {
    }
}
