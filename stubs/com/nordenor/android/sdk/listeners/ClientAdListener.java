// Stand-in for the ad SDK's missing core: the publisher's listener of banner and interstitial ad events.
package com.nordenor.android.sdk.listeners;

import com.nordenor.android.sdk.view.AbstractAdClientView;

public interface ClientAdListener {
    void onReceivedAd(AbstractAdClientView view);

    void onFailedToReceiveAd(AbstractAdClientView view);

    void onClickedAd(AbstractAdClientView view);

    void onLoadingAd(AbstractAdClientView view, String message);

    void onClosedAd(AbstractAdClientView view);
}
