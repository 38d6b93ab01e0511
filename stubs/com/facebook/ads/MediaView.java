// Stand-in for Facebook Audience Network's MediaView (com.facebook.ads): the view a native ad's cover
// or video shows in. Stand-in ads carry no video, so it shows nothing.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {

    public MediaView(Context context) {
        super(context);
    }

    public void setNativeAd(NativeAd nativeAd) {
    }

    public void setListener(MediaViewListener listener) {
    }

    public void destroy() {
    }
}
