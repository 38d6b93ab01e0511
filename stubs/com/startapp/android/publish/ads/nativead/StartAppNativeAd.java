// Stand-in for StartApp's StartAppNativeAd (com.startapp.android.publish.ads.nativead): loads native
// ads. No ad server: loadAd() ends in onFailedToReceiveAd on the main looper, unless a test has put
// an ad in nextAd, which this ad then holds as its only native ad before onReceiveAd.
package com.startapp.android.publish.ads.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;

public class StartAppNativeAd extends Ad {

    /** The ad the next loadAd() delivers (tests only); taken by that load. */
    public static NativeAdDetails nextAd;

    private final ArrayList<NativeAdDetails> nativeAds = new ArrayList<>();

    public StartAppNativeAd(Context context) {
    }

    public void loadAd(NativeAdPreferences preferences, final AdEventListener listener) {
        final NativeAdDetails ad = nextAd;
        nextAd = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                nativeAds.clear();
                if (ad == null) {
                    listener.onFailedToReceiveAd(StartAppNativeAd.this);
                    return;
                }
                nativeAds.add(ad);
                listener.onReceiveAd(StartAppNativeAd.this);
            }
        });
    }

    public ArrayList<NativeAdDetails> getNativeAds() {
        return nativeAds;
    }

    /** What a click on the ad does. */
    public enum CampaignAction {
        OPEN_MARKET
    }
}
