// Stand-in for the ad SDK's missing core: MRAID events fired into the ad page.
package com.nordenor.android.sdk.view.mraid;

public enum MraidEventType {
    READY("ready"),
    ERROR("error");

    private final String eventName;

    MraidEventType(String eventName) {
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }
}
