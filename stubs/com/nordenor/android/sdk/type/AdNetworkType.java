// Stand-in for the ad SDK's missing core: the ad networks the SDK mediates.
package com.nordenor.android.sdk.type;

public enum AdNetworkType {
    AD_MOB, APPLOVIN, APPNEXT, AVOCARROT, FACEBOOK, FLURRY, IN_LOCO_MEDIA, MOBVISTA, MO_PUB, MY_TARGET,
    PUBNATIVE_SDK, START_APP, YANDEX, SMAATO
}
