// Stand-in for Facebook Audience Network's AdChoicesView (com.facebook.ads): the privacy-icon view.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdChoicesView extends FrameLayout {

    public AdChoicesView(Context context) {
        super(context);
    }
}
