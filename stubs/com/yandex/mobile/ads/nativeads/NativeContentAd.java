// Stand-in for Yandex Mobile Ads' NativeContentAd (com.yandex.mobile.ads.nativeads): a content ad.
// Tests make one with the constructor and hand it in through NativeAdLoader.nextAd.
package com.yandex.mobile.ads.nativeads;

public class NativeContentAd extends NativeGenericAd {

    public NativeContentAd(NativeAdAssets adAssets) {
        super(adAssets);
    }

    /** The views were told their roles; the SDK has already filled them with the assets. */
    public void bindContentAd(NativeContentAdView view) throws NativeAdException {
    }
}
