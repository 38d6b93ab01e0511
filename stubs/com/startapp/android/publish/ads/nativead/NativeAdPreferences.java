// Stand-in for StartApp's NativeAdPreferences (com.startapp.android.publish.ads.nativead): how many
// native ads to ask for. The stand-in delivers at most one, so it is not kept.
package com.startapp.android.publish.ads.nativead;

public class NativeAdPreferences {

    public void setAdsNumber(int adsNumber) {
    }
}
