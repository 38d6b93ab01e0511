// Stand-in for Yandex Mobile Ads' NativeAppInstallAdView (com.yandex.mobile.ads.nativeads): wraps an
// app-install ad.
package com.yandex.mobile.ads.nativeads;

import android.content.Context;

public class NativeAppInstallAdView extends NativeAdView {

    public NativeAppInstallAdView(Context context) {
        super(context);
    }
}
