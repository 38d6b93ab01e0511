// Stand-in for the ad SDK's missing core: keys of the network parameters in an ad server response.
package com.nordenor.android.sdk.type;

public enum AdNetworkParamKey {
    PUBLISHER_ID, ADSPASE_ID, APPLICATION_ID, PLACEMENT_ID, API_KEY, AD_UNIT_ID, BLOCK_ID, SLOT_ID, AD_RETURN
}
