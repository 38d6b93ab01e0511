// Stand-in for the ad SDK's missing core: states of its video player.
package com.nordenor.android.sdk.video;

public enum VideoState {
    ERROR, IDLE, PREPARING, PREPARED, BUFFERING, PAUSING, PAUSED, STARTING, STARTED, STOPPED, COMPLETED
}
