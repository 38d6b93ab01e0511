// Stand-in for Google Mobile Ads' NativeContentAd (com.google.android.gms.ads.formats): a content ad
// with a logo. Tests make one with the public constructor and hand it in through AdLoader.nextAd.
package com.google.android.gms.ads.formats;

public class NativeContentAd extends NativeAd {

    private final Image logo;

    public NativeContentAd(String headline, String body, String callToAction, String logoUrl, String imageUrl) {
        super(headline, body, callToAction, imageUrl);
        logo = logoUrl != null ? new Image(logoUrl) : null;
    }

    public Image getLogo() {
        return logo;
    }

    public interface OnContentAdLoadedListener {
        void onContentAdLoaded(NativeContentAd ad);
    }
}
