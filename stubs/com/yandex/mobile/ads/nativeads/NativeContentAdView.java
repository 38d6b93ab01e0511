// Stand-in for Yandex Mobile Ads' NativeContentAdView (com.yandex.mobile.ads.nativeads): wraps a content ad.
package com.yandex.mobile.ads.nativeads;

import android.content.Context;

public class NativeContentAdView extends NativeAdView {

    public NativeContentAdView(Context context) {
        super(context);
    }
}
