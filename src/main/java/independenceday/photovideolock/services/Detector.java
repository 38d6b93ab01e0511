package independenceday.photovideolock.services;

import android.content.Context;

/**
 * Contract for looking up the package name of the foreground app.
 */
public interface Detector {
    String getForegroundApp(Context mContext);
}
