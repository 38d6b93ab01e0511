// Stand-in for com.gc.materialdesign.views.ProgressBarCircularIndeterminate (Material Design
// Android library, not on Maven Central): a spinning circular progress view, inflated from layouts.
package com.gc.materialdesign.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ProgressBarCircularIndeterminate extends ProgressBar {

    public ProgressBarCircularIndeterminate(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
