// Stand-in for Facebook Audience Network's MediaView (com.facebook.ads): the view a native ad's cover
// or video shows in. Stand-in ads carry no video, so it only keeps the ad and listener it is given.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {

    private NativeAd nativeAd;
    private MediaViewListener listener;

    public MediaView(Context context) {
        super(context);
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    public void setListener(MediaViewListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        nativeAd = null;
        listener = null;
    }
}
