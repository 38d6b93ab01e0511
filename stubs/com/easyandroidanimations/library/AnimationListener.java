// Stand-in for com.easyandroidanimations.library.AnimationListener (Easy Android Animations, not on
// Maven Central): told once when an animation has ended.
package com.easyandroidanimations.library;

public interface AnimationListener {

    void onAnimationEnd(Animation animation);
}
