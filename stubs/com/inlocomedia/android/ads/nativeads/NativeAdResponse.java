// Stand-in for In Loco Media's NativeAdResponse (com.inlocomedia.android.ads.nativeads): a native
// ad's assets. Tests make one with the constructor and hand it in through NativeAdManager.nextAd.
// It has no highlight text or rating; clicks and impressions reach no server.
package com.inlocomedia.android.ads.nativeads;

import android.content.Context;

public class NativeAdResponse {

    private final String title;
    private final String description;
    private final String callToAction;
    private final String iconUrl;
    private final String mainImageUrl;

    public NativeAdResponse(String title, String description, String callToAction, String iconUrl, String mainImageUrl) {
        this.title = title;
        this.description = description;
        this.callToAction = callToAction;
        this.iconUrl = iconUrl;
        this.mainImageUrl = mainImageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getHighlightText() {
        return null;
    }

    public String getDescription() {
        return description;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getMainImageUrl() {
        return mainImageUrl;
    }

    public float getRating() {
        return 0;
    }

    /** Takes the click; there is no landing page to open. */
    public boolean performClick(Context context) {
        return true;
    }

    public void registerImpression(Context context) {
    }
}
