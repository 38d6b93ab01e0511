// Stand-in for the ad SDK's missing core: what a network's media view inside AdClientMediaView offers.
package com.nordenor.android.sdk.nativeads;

public interface MediaViewContract {
    void resume();

    void pause();

    void destroy();
}
