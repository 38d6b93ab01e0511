package independenceday.photovideolock.pattern;

import android.os.Build;
import android.view.View;

public class ViewAccessibilityCompat {

    public static void announceForAccessibility(View view, CharSequence text) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.announceForAccessibility(text);
        }
    }
}
