// Stand-in for Google Mobile Ads' NativeAppInstallAdView (com.google.android.gms.ads.formats): the
// wrapper view of an app-install ad.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;

public class NativeAppInstallAdView extends NativeAdView {

    public NativeAppInstallAdView(Context context) {
        super(context);
    }

    public void setStarRatingView(View view) {
    }

    public void setIconView(View view) {
    }
}
