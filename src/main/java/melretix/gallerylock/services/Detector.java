/*
 * Contract for finding the package of the app in the foreground; LollipopDetector returns null
 * when it cannot tell.
 */
package melretix.gallerylock.services;

import android.content.Context;

public interface Detector {
    String getForegroundApp(Context context);
}
