// Stand-in for Flurry's FlurryAdTargeting (com.flurry.android.ads): request targeting. No request
// reaches a server, so it is not kept.
package com.flurry.android.ads;

public class FlurryAdTargeting {

    public void setEnableTestAds(boolean enable) {
    }
}
