// Stand-in for Yandex Mobile Ads' NativeAppInstallAd (com.yandex.mobile.ads.nativeads): an app-install
// ad. Tests make one with the constructor and hand it in through NativeAdLoader.nextAd.
package com.yandex.mobile.ads.nativeads;

public class NativeAppInstallAd extends NativeGenericAd {

    public NativeAppInstallAd(NativeAdAssets adAssets) {
        super(adAssets);
    }

    /** The views were told their roles; the SDK has already filled them with the assets. */
    public void bindAppInstallAd(NativeAppInstallAdView view) throws NativeAdException {
    }
}
