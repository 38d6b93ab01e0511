// Stand-in for Smaato's interstitial ad listener (com.smaato.soma.interstitial): the outcome of an
// interstitial load. Without an ad server a load can only fail.
package com.smaato.soma.interstitial;

public interface InterstitialAdListener {

    void onFailedToLoadAd();
}
