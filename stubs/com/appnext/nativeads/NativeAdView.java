// Stand-in for Appnext's NativeAdView (com.appnext.nativeads): the view that wraps a shown native ad.
package com.appnext.nativeads;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {

    public NativeAdView(Context context) {
        super(context);
    }
}
