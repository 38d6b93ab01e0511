// Stand-in for AppLovin's AppLovinSdkSettings (com.applovin.sdk): SDK settings, extended by the
// bundled SDK's own settings class. The stand-in reads none.
package com.applovin.sdk;

public class AppLovinSdkSettings {
}
