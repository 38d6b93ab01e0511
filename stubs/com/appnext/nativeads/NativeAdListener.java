// Stand-in for Appnext's NativeAdListener (com.appnext.nativeads): native-ad events.
package com.appnext.nativeads;

import com.appnext.core.AppnextError;

public interface NativeAdListener {

    void onAdLoaded(NativeAd ad);

    void onError(NativeAd ad, AppnextError error);

    void onAdClicked(NativeAd ad);

    void adImpression(NativeAd ad);
}
