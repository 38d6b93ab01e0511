// Stand-in for myTarget's NativePromoBanner (com.my.target.nativeads.banners): a native ad's assets.
// Tests make one with the constructor and hand it in through NativeAd.nextAd. It is a "web" ad with
// no domain, category or rating.
package com.my.target.nativeads.banners;

import com.my.target.common.models.ImageData;

public class NativePromoBanner {

    private final String title;
    private final String description;
    private final String ctaText;
    private final ImageData icon;
    private final ImageData image;

    public NativePromoBanner(String title, String description, String ctaText, String iconUrl, String imageUrl) {
        this.title = title;
        this.description = description;
        this.ctaText = ctaText;
        this.icon = new ImageData(iconUrl);
        this.image = new ImageData(imageUrl);
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCtaText() {
        return ctaText;
    }

    public ImageData getIcon() {
        return icon;
    }

    public ImageData getImage() {
        return image;
    }

    public String getNavigationType() {
        return "web";
    }

    public String getDomain() {
        return null;
    }

    public String getCategory() {
        return null;
    }

    public float getRating() {
        return 0;
    }
}
