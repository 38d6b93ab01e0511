// Stand-in for AppLovin's AppLovinNativeAdLoadListener (com.applovin.nativeAds): native-ad load outcome.
package com.applovin.nativeAds;

import java.util.List;

public interface AppLovinNativeAdLoadListener {

    void onNativeAdsLoaded(List nativeAds);

    void onNativeAdsFailedToLoad(int errorCode);
}
