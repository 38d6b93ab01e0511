// Stand-in for Yandex Mobile Ads' NativeAdLoader (com.yandex.mobile.ads.nativeads): loads one native
// ad. No ad server: loadAd() ends in onAdFailedToLoad on the main looper, unless a test has put an
// ad in nextAd, which is then given to the content or app-install callback.
package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.AdRequest;
import com.yandex.mobile.ads.AdRequestError;

public class NativeAdLoader {

    /** The ad the next loadAd() delivers (tests only); taken by that load. */
    public static NativeGenericAd nextAd;

    private OnLoadListener listener;

    public NativeAdLoader(Context context, NativeAdLoaderConfiguration configuration) {
    }

    public void setOnLoadListener(OnLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        final NativeGenericAd ad = nextAd;
        nextAd = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (ad instanceof NativeContentAd) {
                    listener.onContentAdLoaded((NativeContentAd) ad);
                } else if (ad instanceof NativeAppInstallAd) {
                    listener.onAppInstallAdLoaded((NativeAppInstallAd) ad);
                } else {
                    listener.onAdFailedToLoad(new AdRequestError("No fill"));
                }
            }
        });
    }

    public interface OnLoadListener {

        void onAppInstallAdLoaded(NativeAppInstallAd ad);

        void onContentAdLoaded(NativeContentAd ad);

        void onAdFailedToLoad(AdRequestError error);
    }
}
