// Stand-in for Google Mobile Ads' MediaView (com.google.android.gms.ads.formats): the view a native
// ad's video plays in. Stand-in ads carry no video, so it stays empty.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {

    public MediaView(Context context) {
        super(context);
    }
}
