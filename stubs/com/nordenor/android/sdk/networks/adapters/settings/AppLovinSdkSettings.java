// Stand-in for the ad SDK's missing core: its AppLovin SDK settings for an app context.
package com.nordenor.android.sdk.networks.adapters.settings;

import android.content.Context;

public class AppLovinSdkSettings extends com.applovin.sdk.AppLovinSdkSettings {
    public AppLovinSdkSettings(Context context) {
    }
}
