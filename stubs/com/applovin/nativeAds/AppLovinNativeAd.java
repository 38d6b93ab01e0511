// Stand-in for AppLovin's AppLovinNativeAd (com.applovin.nativeAds): a native ad's assets. Tests make
// one with the constructor and hand it in through AppLovinNativeAdService.nextAd. It has no caption,
// rating, video, click target or tracking URLs.
package com.applovin.nativeAds;

import android.content.Context;

public class AppLovinNativeAd {

    private final String title;
    private final String descriptionText;
    private final String ctaText;
    private final String iconUrl;
    private final String imageUrl;

    public AppLovinNativeAd(String title, String descriptionText, String ctaText, String iconUrl, String imageUrl) {
        this.title = title;
        this.descriptionText = descriptionText;
        this.ctaText = ctaText;
        this.iconUrl = iconUrl;
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getCaptionText() {
        return null;
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public String getCtaText() {
        return ctaText;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public float getStarRating() {
        return 0;
    }

    public String getVideoUrl() {
        return null;
    }

    public String getClickUrl() {
        return null;
    }

    public String getImpressionTrackingUrl() {
        return null;
    }

    public String getVideoStartTrackingUrl() {
        return null;
    }

    public String getVideoEndTrackingUrl(int percentViewed, boolean firstPlay) {
        return null;
    }

    /** There is no click target to open. */
    public void launchClickTarget(Context context) {
    }
}
