// Stand-in for Yandex Mobile Ads' NativeGenericAd (com.yandex.mobile.ads.nativeads): what content and
// app-install ads share: their assets (no events are ever reported).
package com.yandex.mobile.ads.nativeads;

public abstract class NativeGenericAd {

    private final NativeAdAssets adAssets;

    NativeGenericAd(NativeAdAssets adAssets) {
        this.adAssets = adAssets;
    }

    public NativeAdAssets getAdAssets() {
        return adAssets;
    }

    public void setAdEventListener(NativeAdEventListener adEventListener) {
    }
}
