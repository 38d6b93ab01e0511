// Stand-in for the ad SDK's missing core: its full-screen ad. No ad ever comes from a server here, so
// load() ends in the listeners' "no ad" callback and isAdLoaded() stays false.
package com.nordenor.android.sdk.view;

import android.content.Context;

import com.nordenor.android.sdk.listeners.ClientAdListener;
import com.nordenor.android.sdk.util.AdClientLog;

public class AdClientInterstitial extends AbstractAdClientView {
    public AdClientInterstitial(Context context) {
        super(context);
    }

    public void load() {
        for (ClientAdListener listener : getClientAdListeners()) {
            listener.onFailedToReceiveAd(this);
        }
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void show() {
        AdClientLog.d("AdClientSDK", "No interstitial ad to show");
    }
}
