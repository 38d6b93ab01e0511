package independenceday.photovideolock.pattern;

import android.view.View;

public class ViewAccessibilityCompat {

    public static void announceForAccessibility(View view, CharSequence text) {
        view.announceForAccessibility(text);
    }
}
