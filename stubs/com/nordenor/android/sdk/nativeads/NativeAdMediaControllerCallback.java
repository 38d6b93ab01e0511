// Stand-in for the ad SDK's missing core: video events a network's media view reports to the native ad.
package com.nordenor.android.sdk.nativeads;

public interface NativeAdMediaControllerCallback {
    void onVideoStart();

    void onVideoPlay();

    void onVideoPause();

    void onVideoCompleted();

    void onVideoError();

    void onEnterFullscreen();

    void onExitFullscreen();
}
