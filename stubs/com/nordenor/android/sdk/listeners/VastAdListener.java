// Stand-in for the ad SDK's missing core: relays a Smaato video's events to the ad view's listeners.
package com.nordenor.android.sdk.listeners;

import com.nordenor.android.sdk.util.AdClientLog;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.smaato.soma.video.VASTAdListener;

public class VastAdListener implements VASTAdListener {
    private final AbstractAdClientView view;

    public VastAdListener(AbstractAdClientView view) {
        this.view = view;
    }

    @Override
    public void onFailedToLoadAd() {
        onFailedToReceiveAd(view, "Smaato video failed to load");
    }

    public void onFailedToReceiveAd(AbstractAdClientView adView, String message) {
        AdClientLog.d("AdClientSDK", message);
        for (ClientAdListener listener : adView.getClientAdListeners()) {
            listener.onFailedToReceiveAd(adView);
        }
    }
}
