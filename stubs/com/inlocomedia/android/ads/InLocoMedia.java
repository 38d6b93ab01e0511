// Stand-in for In Loco Media's InLocoMedia (com.inlocomedia.android.ads): SDK start-up and location
// tracking; the stand-in has nothing to start and tracks nothing.
package com.inlocomedia.android.ads;

import android.content.Context;

public class InLocoMedia {

    public static void init(Context context, InLocoMediaOptions options) {
    }

    public static void setLocationTrackingEnabled(Context context, boolean enabled) {
    }
}
