// Stand-in for Google Mobile Ads' AdListener (com.google.android.gms.ads): the ad events the app and
// the AdMob adapter override. Every event does nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }
}
