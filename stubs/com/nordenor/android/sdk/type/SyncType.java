// Stand-in for the ad SDK's missing core: kinds of beacon synchronization.
package com.nordenor.android.sdk.type;

public enum SyncType {
    IMPRESSION_BEACONS_SYNCHRONIZATION, NO_IMPRESSION_BEACONS_SYNCHRONIZATION, CLICK_BEACONS_SYNCHRONIZATION,
    AD_OPPORTUNITY_BEACONS_SYNCHRONIZATION
}
