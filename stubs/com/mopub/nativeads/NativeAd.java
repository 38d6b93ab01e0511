// Stand-in for MoPub's NativeAd (com.mopub.nativeads): a loaded native ad around its assets. The
// impression and click it records go to its event listener only; no server is told.
package com.mopub.nativeads;

import android.view.View;

public class NativeAd {

    private final BaseNativeAd baseNativeAd;
    private MoPubNativeEventListener eventListener;

    /** Makes a loaded ad around the given assets, for a test to hand in through MoPubNative.nextAd. */
    public NativeAd(BaseNativeAd baseNativeAd) {
        this.baseNativeAd = baseNativeAd;
    }

    public BaseNativeAd getBaseNativeAd() {
        return baseNativeAd;
    }

    public void setMoPubNativeEventListener(MoPubNativeEventListener eventListener) {
        this.eventListener = eventListener;
    }

    private void recordImpression(View view) {
        if (eventListener != null) {
            eventListener.onImpression(view);
        }
    }

    private void handleClick(View view) {
        if (eventListener != null) {
            eventListener.onClick(view);
        }
    }

    public void destroy() {
        eventListener = null;
    }

    public interface MoPubNativeEventListener {

        void onImpression(View view);

        void onClick(View view);
    }
}
