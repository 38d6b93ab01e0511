// Stand-in for the view that wraps a Yandex native ad (com.yandex.mobile.ads.nativeads): told which
// child shows which asset. With no ad server there are no clicks or impressions to watch for.
package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class NativeAdView extends FrameLayout {

    NativeAdView(Context context) {
        super(context);
    }

    public void setIconView(ImageView view) {
    }

    public void setImageView(ImageView view) {
    }

    public void setTitleView(TextView view) {
    }

    public void setBodyView(TextView view) {
    }

    public void setCallToActionView(Button view) {
    }

    public void setAgeView(TextView view) {
    }

    public void setSponsoredView(TextView view) {
    }

    public void setWarningView(TextView view) {
    }
}
