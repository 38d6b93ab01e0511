// Stand-in for In Loco Media's NativeAdManager (com.inlocomedia.android.ads.nativeads): requests one
// native ad. No ad server: requestAd() ends in onAdError(NO_FILL) on the main looper, unless a test
// has put an ad in nextAd, which is then given to onAdReceived.
package com.inlocomedia.android.ads.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inlocomedia.android.ads.AdError;
import com.inlocomedia.android.ads.AdRequest;

public class NativeAdManager {

    /** The ad the next requestAd() delivers (tests only); taken by that request. */
    public static NativeAdResponse nextAd;

    public static void requestAd(Context context, AdRequest request, final RequestListener listener) {
        final NativeAdResponse ad = nextAd;
        nextAd = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (ad != null) {
                    listener.onAdReceived(ad);
                } else {
                    listener.onAdError(AdError.NO_FILL);
                }
            }
        });
    }

    public interface RequestListener {

        void onAdReceived(NativeAdResponse response);

        void onAdError(AdError error);
    }
}
