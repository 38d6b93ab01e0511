/*
 * Wraps View.postOnAnimation, which needs API 16, so it can be called from code that targets lower
 * levels.
 */
package melretix.gallerylock.photo;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class SDK16 {

    public static void postOnAnimation(final View view, final Runnable runnable) {
        view.postOnAnimation(runnable);
    }

}
