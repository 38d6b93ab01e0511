// Stand-in for MoPub's MoPubNative (com.mopub.nativeads): requests one native ad for an ad unit. No ad
// server: makeRequest() ends in onNativeFail(NETWORK_NO_FILL) on the main looper, unless a test has
// put an ad in nextAd, which is then given to onNativeLoad.
package com.mopub.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MoPubNative {

    /** The ad the next makeRequest() delivers (tests only); taken by that request. */
    public static NativeAd nextAd;

    private MoPubNativeNetworkListener listener;

    public MoPubNative(Context context, String adUnitId, MoPubNativeNetworkListener listener) {
        this.listener = listener;
    }

    public void registerAdRenderer(MoPubAdRenderer renderer) {
    }

    public void makeRequest(RequestParameters requestParameters) {
        final NativeAd ad = nextAd;
        nextAd = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (ad != null) {
                    listener.onNativeLoad(ad);
                } else {
                    listener.onNativeFail(NativeErrorCode.NETWORK_NO_FILL);
                }
            }
        });
    }

    public void destroy() {
        listener = null;
    }

    public interface MoPubNativeNetworkListener {

        void onNativeLoad(NativeAd nativeAd);

        void onNativeFail(NativeErrorCode errorCode);
    }
}
