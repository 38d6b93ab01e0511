// Stand-in for com.easyandroidanimations.library.ShakeAnimation (Easy Android Animations, not on
// Maven Central): moves a view left and right a number of times, then back, and tells the listener.
package com.easyandroidanimations.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

public class ShakeAnimation extends Animation {

    private static final float SHAKE_DISTANCE = 20f;

    private int numOfShakes = 2;
    private long duration = 300;
    private AnimationListener listener;

    public ShakeAnimation(View view) {
        this.view = view;
    }

    public ShakeAnimation setNumOfShakes(int numOfShakes) {
        this.numOfShakes = numOfShakes;
        return this;
    }

    public ShakeAnimation setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public ShakeAnimation setListener(AnimationListener listener) {
        this.listener = listener;
        return this;
    }

    public void animate() {
        // 0, +d, -d, +d, -d, ..., 0: one shake is a swing to each side.
        float[] path = new float[numOfShakes * 2 + 2];
        for (int i = 1; i < path.length - 1; i++) {
            path[i] = (i % 2 == 1) ? SHAKE_DISTANCE : -SHAKE_DISTANCE;
        }
        ObjectAnimator shake = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, path);
        shake.setDuration(duration);
        final Animation self = this;
        shake.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setTranslationX(0f);
                if (listener != null) {
                    listener.onAnimationEnd(self);
                }
            }
        });
        shake.start();
    }
}
