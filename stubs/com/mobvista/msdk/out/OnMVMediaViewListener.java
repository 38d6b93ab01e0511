// Stand-in for MobVista's OnMVMediaViewListener (com.mobvista.msdk.out): events of an MVMediaView.
package com.mobvista.msdk.out;

public interface OnMVMediaViewListener {

    void onEnterFullscreen();

    void onExitFullscreen();

    void onStartRedirection(Campaign campaign, String url);

    void onFinishRedirection(Campaign campaign, String url);

    void onRedirectionFailed(Campaign campaign, String url);

    void onVideoAdClicked(Campaign campaign);
}
