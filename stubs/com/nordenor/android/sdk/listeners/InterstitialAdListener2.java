// Stand-in for the ad SDK's missing core: relays a Smaato interstitial's events to the ad view's listeners.
package com.nordenor.android.sdk.listeners;

import com.nordenor.android.sdk.util.AdClientLog;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.smaato.soma.interstitial.InterstitialAdListener;

public class InterstitialAdListener2 implements InterstitialAdListener {
    private final AbstractAdClientView view;

    public InterstitialAdListener2(AbstractAdClientView view) {
        this.view = view;
    }

    @Override
    public void onFailedToLoadAd() {
        onFailedToReceiveAd(view, "Smaato interstitial failed to load");
    }

    public void onFailedToReceiveAd(AbstractAdClientView adView, String message) {
        AdClientLog.d("AdClientSDK", message);
        for (ClientAdListener listener : adView.getClientAdListeners()) {
            listener.onFailedToReceiveAd(adView);
        }
    }
}
