// Stand-in for the ad SDK's missing core: drawing constants of its icons.
package com.nordenor.android.sdk.b;

import android.graphics.Paint;

public class IconConstants {
    public static class Close {
        public static final Paint.Cap STROKE_CAP = Paint.Cap.ROUND;
    }
}
