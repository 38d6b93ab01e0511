// Stand-in for the ad SDK's missing core: an interstitial provided by an ad network, shown on demand.
package com.nordenor.android.sdk.view;

public abstract class ProvidedInterstitial {
    private final Object ad;

    public ProvidedInterstitial(Object ad) {
        this.ad = ad;
    }

    public Object getAd() {
        return ad;
    }

    public abstract void showAd();
}
