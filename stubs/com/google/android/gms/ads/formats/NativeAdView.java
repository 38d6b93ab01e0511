// Stand-in for Google Mobile Ads' NativeAdView (com.google.android.gms.ads.formats): the wrapper view
// told which child shows which asset. With no ad server there are no clicks or impressions to
// report, so it keeps nothing it is given.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {

    public NativeAdView(Context context) {
        super(context);
    }

    public void setNativeAd(NativeAd nativeAd) {
    }

    public void setMediaView(MediaView mediaView) {
    }

    public void setHeadlineView(View view) {
    }

    public void setBodyView(View view) {
    }

    public void setCallToActionView(View view) {
    }

    public void setImageView(View view) {
    }

    public void destroy() {
    }
}
