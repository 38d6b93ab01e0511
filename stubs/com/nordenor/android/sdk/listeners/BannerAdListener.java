// Stand-in for the ad SDK's missing core: relays a Smaato banner's events to the ad view's listeners.
package com.nordenor.android.sdk.listeners;

import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.smaato.soma.AdListenerInterface;
import com.smaato.soma.BannerStateListener;

public class BannerAdListener implements AdListenerInterface, BannerStateListener {
    private final AbstractAdClientView view;

    public BannerAdListener(AbstractAdClientView view) {
        this.view = view;
    }

    @Override
    public void onFailedToLoadAd() {
        for (ClientAdListener listener : view.getClientAdListeners()) {
            listener.onFailedToReceiveAd(view);
        }
    }
}
