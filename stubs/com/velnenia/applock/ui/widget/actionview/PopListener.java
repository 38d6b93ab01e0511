// Stands in for the action-view library's PopListener: shows the popup when its opening animation
// starts (type 0) and hides it when its closing animation ends (type 1).
package com.velnenia.applock.ui.widget.actionview;

import android.view.View;
import android.view.animation.Animation;

public class PopListener implements Animation.AnimationListener {
    private final View view;
    private final int type;

    public PopListener(View view, int type) {
        this.view = view;
        this.type = type;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (type == 0) view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (type == 1) view.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
