// Stand-in for Google Mobile Ads' NativeAd (com.google.android.gms.ads.formats): the assets shared by
// content and app-install ads. Ads exist only when a test makes one (see AdLoader.nextAd).
package com.google.android.gms.ads.formats;

import android.net.Uri;

import com.google.android.gms.ads.VideoController;

import java.util.ArrayList;
import java.util.List;

public abstract class NativeAd {

    private final CharSequence headline;
    private final CharSequence body;
    private final CharSequence callToAction;
    private final List<Image> images = new ArrayList<>();
    private final VideoController videoController = new VideoController();

    NativeAd(String headline, String body, String callToAction, String imageUrl) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        if (imageUrl != null) {
            images.add(new Image(imageUrl));
        }
    }

    public CharSequence getHeadline() {
        return headline;
    }

    public CharSequence getBody() {
        return body;
    }

    public CharSequence getCallToAction() {
        return callToAction;
    }

    public List<Image> getImages() {
        return images;
    }

    public VideoController getVideoController() {
        return videoController;
    }

    public void destroy() {
    }

    /** An image asset, given by its URL. */
    public static class Image {

        private final Uri uri;

        Image(String url) {
            uri = Uri.parse(url);
        }

        public Uri getUri() {
            return uri;
        }
    }
}
