// Stand-in for Appnext's NativeAd (com.appnext.nativeads): loads one native ad. No ad server: loadAd()
// ends in onError on the main looper, unless a test has put an ad in nextAd, whose assets this ad
// then takes before onAdLoaded. Clicks and impressions are never reported.
package com.appnext.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.appnext.core.AppnextError;

import java.util.List;

public class NativeAd {

    /** The ad the next loadAd() delivers (tests only); taken by that load. */
    public static NativeAd nextAd;

    private NativeAdListener adListener;
    private String adTitle;
    private String adDescription;
    private String ctaText;
    private String iconUrl;
    private String wideImageUrl;

    public NativeAd(Context context, String placementId) {
    }

    /** Makes an ad with the given assets, for a test to hand in through nextAd. */
    public NativeAd(String adTitle, String adDescription, String ctaText, String iconUrl, String wideImageUrl) {
        this.adTitle = adTitle;
        this.adDescription = adDescription;
        this.ctaText = ctaText;
        this.iconUrl = iconUrl;
        this.wideImageUrl = wideImageUrl;
    }

    public void setPrivacyPolicyColor(int color) {
    }

    public void setPrivacyPolicyPosition(int position) {
    }

    public void setAdListener(NativeAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(NativeAdRequest request) {
        final NativeAd ad = nextAd;
        nextAd = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener == null) {
                    return;
                }
                if (ad == null) {
                    adListener.onError(NativeAd.this, new AppnextError("No Ads"));
                    return;
                }
                adTitle = ad.adTitle;
                adDescription = ad.adDescription;
                ctaText = ad.ctaText;
                iconUrl = ad.iconUrl;
                wideImageUrl = ad.wideImageUrl;
                adListener.onAdLoaded(NativeAd.this);
            }
        });
    }

    public void registerClickableViews(List<View> views) {
    }

    public void setNativeAdView(NativeAdView view) {
    }

    public void destroy() {
        adListener = null;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public String getAdDescription() {
        return adDescription;
    }

    public String getCTAText() {
        return ctaText;
    }

    public String getIconURL() {
        return iconUrl;
    }

    public String getWideImageURL() {
        return wideImageUrl;
    }

    public String getCategories() {
        return null;
    }

    public String getStoreRating() {
        return null;
    }

    public String getVideoUrl() {
        return null;
    }
}
