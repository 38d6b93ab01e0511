// Stand-in for MoPub's StaticNativeAd (com.mopub.nativeads): a native ad of texts and images. Tests
// make one with the constructor and hand it in wrapped in a NativeAd through MoPubNative.nextAd. It
// has no star rating, privacy-information icon or click destination.
package com.mopub.nativeads;

public class StaticNativeAd extends BaseNativeAd {

    private final String title;
    private final String text;
    private final String callToAction;
    private final String iconImageUrl;
    private final String mainImageUrl;

    public StaticNativeAd(String title, String text, String callToAction, String iconImageUrl, String mainImageUrl) {
        this.title = title;
        this.text = text;
        this.callToAction = callToAction;
        this.iconImageUrl = iconImageUrl;
        this.mainImageUrl = mainImageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getIconImageUrl() {
        return iconImageUrl;
    }

    public String getMainImageUrl() {
        return mainImageUrl;
    }

    public Double getStarRating() {
        return null;
    }

    public String getPrivacyInformationIconClickThroughUrl() {
        return null;
    }

    public String getPrivacyInformationIconImageUrl() {
        return null;
    }

    public String getClickDestinationUrl() {
        return null;
    }
}
