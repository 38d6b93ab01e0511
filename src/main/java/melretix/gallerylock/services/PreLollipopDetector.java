/*
 * Reports the foreground app's package by asking ActivityManager for the most recent running task
 * and reading the package of its top activity. The name is then looked up through PackageManager,
 * and null is returned if that package is not found.
 */
package melretix.gallerylock.services;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

public class PreLollipopDetector implements Detector {

    @Override
    public String getForegroundApp(Context ctx) {
        String currentApp = null;
        try {
            ActivityManager mActivityManager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
            // Only one task is requested; an empty list would make get(0) throw, and that
            // exception is not caught here.
            List<ActivityManager.RunningTaskInfo> task = mActivityManager.getRunningTasks(1);
            ActivityManager.RunningTaskInfo ar = task.get(0);

            PackageManager pm = ctx.getPackageManager();
            PackageInfo foregroundAppPackageInfo = null;

            foregroundAppPackageInfo = pm.getPackageInfo(ar.topActivity.getPackageName(), 0);

            if (foregroundAppPackageInfo != null) {
                currentApp = foregroundAppPackageInfo.applicationInfo.packageName;
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return currentApp;
    }
}
