// Stand-in for com.easyandroidanimations.library.ScaleInAnimation (Easy Android Animations, not on
// Maven Central): shows a view and grows it from nothing to its full size.
package com.easyandroidanimations.library;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public class ScaleInAnimation extends Animation {

    private static final long DURATION = 500;

    public ScaleInAnimation(View view) {
        this.view = view;
    }

    public void animate() {
        // A recycled view may still be scaling from its last bind: restart from zero.
        view.animate().cancel();
        view.setScaleX(0f);
        view.setScaleY(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().scaleX(1f).scaleY(1f)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(DURATION)
                .start();
    }
}
