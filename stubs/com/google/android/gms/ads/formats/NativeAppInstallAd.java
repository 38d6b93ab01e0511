// Stand-in for Google Mobile Ads' NativeAppInstallAd (com.google.android.gms.ads.formats): an
// app-install ad with an icon and no star rating. Tests make one with the public constructor and
// hand it in through AdLoader.nextAd.
package com.google.android.gms.ads.formats;

public class NativeAppInstallAd extends NativeAd {

    private final Image icon;

    public NativeAppInstallAd(String headline, String body, String callToAction, String iconUrl, String imageUrl) {
        super(headline, body, callToAction, imageUrl);
        icon = iconUrl != null ? new Image(iconUrl) : null;
    }

    public Image getIcon() {
        return icon;
    }

    public Double getStarRating() {
        return null;
    }

    public interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(NativeAppInstallAd ad);
    }
}
