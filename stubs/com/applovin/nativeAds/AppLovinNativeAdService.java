// Stand-in for AppLovin's native-ad service (com.applovin.nativeAds): loads native ads. No ad server:
// loadNativeAds() ends in onNativeAdsFailedToLoad(NO_FILL) on the main looper, unless a test has
// put an ad in nextAd, which is then delivered as a one-ad list.
package com.applovin.nativeAds;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

public class AppLovinNativeAdService {

    /** Error code given to onNativeAdsFailedToLoad: the server had no ad to give. */
    private static final int NO_FILL = 204;

    /** The ad the next loadNativeAds() delivers (tests only); taken by that load. */
    public static AppLovinNativeAd nextAd;

    public void loadNativeAds(int count, final AppLovinNativeAdLoadListener listener) {
        final AppLovinNativeAd ad = nextAd;
        nextAd = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (ad != null) {
                    listener.onNativeAdsLoaded(Collections.singletonList(ad));
                } else {
                    listener.onNativeAdsFailedToLoad(NO_FILL);
                }
            }
        });
    }
}
