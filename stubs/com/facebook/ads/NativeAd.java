// Stand-in for Facebook Audience Network's NativeAd (com.facebook.ads): loads one native ad. No ad
// server: loadAd() ends in onError on the main looper, unless a test has put an ad in nextAd, whose
// assets this ad then takes before onAdLoaded. Clicks and impressions are never reported.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

public class NativeAd implements Ad {

    /** The ad the next loadAd() delivers (tests only); taken by that load. */
    public static NativeAd nextAd;

    private AdListener adListener;
    private String title;
    private String body;
    private String callToAction;
    private Image icon;
    private Image coverImage;

    public NativeAd(Context context, String placementId) {
    }

    /** Makes an ad with the given assets, for a test to hand in through nextAd. */
    public NativeAd(String title, String body, String callToAction, String iconUrl, String coverImageUrl) {
        this.title = title;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = new Image(iconUrl);
        this.coverImage = new Image(coverImageUrl);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        final NativeAd ad = nextAd;
        nextAd = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener == null) {
                    return;
                }
                if (ad == null) {
                    adListener.onError(NativeAd.this, new AdError("No fill"));
                    return;
                }
                title = ad.title;
                body = ad.body;
                callToAction = ad.callToAction;
                icon = ad.icon;
                coverImage = ad.coverImage;
                adListener.onAdLoaded(NativeAd.this);
            }
        });
    }

    public void registerViewForInteraction(View view) {
    }

    public void registerViewForInteraction(View view, List<View> clickableViews) {
    }

    public void unregisterView() {
    }

    public void destroy() {
        adListener = null;
    }

    public String getAdTitle() {
        return title;
    }

    public String getAdSubtitle() {
        return null;
    }

    public String getAdBody() {
        return body;
    }

    public String getAdCallToAction() {
        return callToAction;
    }

    public Image getAdIcon() {
        return icon;
    }

    public Image getAdCoverImage() {
        return coverImage;
    }

    /** Stand-in ads have no AdChoices link, so no AdChoices icon either. */
    public String getAdChoicesLinkUrl() {
        return null;
    }

    public Image getAdChoicesIcon() {
        return null;
    }

    /** An image asset: its URL; the size is not known (0 x 0). */
    public static class Image {

        private final String url;

        Image(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return 0;
        }

        public int getHeight() {
            return 0;
        }
    }
}
