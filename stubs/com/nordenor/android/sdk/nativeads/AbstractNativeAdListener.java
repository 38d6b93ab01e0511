// Stand-in for the ad SDK's missing core: events a native ad adapter reports (and a publisher receives).
package com.nordenor.android.sdk.nativeads;

import android.content.Context;

public interface AbstractNativeAdListener {
    void onReceivedAd(Context context, AdClientNativeAd nativeAd, boolean fromNetwork);

    void onFailedToReceiveAd(Context context, AdClientNativeAd nativeAd, String message);

    void onClickedAd(Context context, AdClientNativeAd nativeAd);

    void onShowedAd(Context context, AdClientNativeAd nativeAd);
}
