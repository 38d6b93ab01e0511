// Stand-in for Google Mobile Ads' MobileAds (com.google.android.gms.ads): SDK start-up; the stand-in
// has nothing to start.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationId) {
    }
}
