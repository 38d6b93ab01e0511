// Stand-in for StartApp's NativeAdDetails (com.startapp.android.publish.ads.nativead): a native ad's
// assets. Tests make one with the constructor and hand it in through StartAppNativeAd.nextAd. It has
// no category or rating; clicks and impressions reach no server.
package com.startapp.android.publish.ads.nativead;

import android.content.Context;

public class NativeAdDetails {

    private final String title;
    private final String description;
    private final StartAppNativeAd.CampaignAction campaignAction;
    private final String imageUrl;
    private final String secondaryImageUrl;

    public NativeAdDetails(String title, String description, StartAppNativeAd.CampaignAction campaignAction,
                           String imageUrl, String secondaryImageUrl) {
        this.title = title;
        this.description = description;
        this.campaignAction = campaignAction;
        this.imageUrl = imageUrl;
        this.secondaryImageUrl = secondaryImageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public StartAppNativeAd.CampaignAction getCampaignAction() {
        return campaignAction;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSecondaryImageUrl() {
        return secondaryImageUrl;
    }

    public String getCategory() {
        return null;
    }

    public float getRating() {
        return 0;
    }

    public void sendClick(Context context) {
    }

    public void sendImpression(Context context) {
    }
}
