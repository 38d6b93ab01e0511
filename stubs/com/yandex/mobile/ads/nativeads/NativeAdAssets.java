// Stand-in for Yandex Mobile Ads' NativeAdAssets (com.yandex.mobile.ads.nativeads): a native ad's
// assets. Tests make them with the constructor; they have no favicon, sponsor, age or warning.
package com.yandex.mobile.ads.nativeads;

public class NativeAdAssets {

    private final String title;
    private final String body;
    private final String callToAction;
    private final NativeAdImage icon;
    private final NativeAdImage image;

    public NativeAdAssets(String title, String body, String callToAction, NativeAdImage icon, NativeAdImage image) {
        this.title = title;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public NativeAdImage getIcon() {
        return icon;
    }

    public NativeAdImage getImage() {
        return image;
    }

    public NativeAdImage getFavicon() {
        return null;
    }

    public String getSponsored() {
        return null;
    }

    public String getAge() {
        return null;
    }

    public String getWarning() {
        return null;
    }
}
