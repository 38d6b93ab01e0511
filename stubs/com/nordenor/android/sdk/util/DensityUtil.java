// Stand-in for the ad SDK's missing core: dp to px conversion.
package com.nordenor.android.sdk.util;

import android.content.Context;

public class DensityUtil {
    public static float dpToPx(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int dpToIntPx(float dp, Context context) {
        return Math.round(dpToPx(dp, context));
    }
}
