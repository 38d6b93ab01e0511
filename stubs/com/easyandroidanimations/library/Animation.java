// Stand-in for com.easyandroidanimations.library.Animation (Easy Android Animations, not on Maven
// Central): the base of the view animations the app starts with animate().
package com.easyandroidanimations.library;

import android.view.View;

public abstract class Animation {

    protected View view;
}
