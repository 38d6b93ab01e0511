/*
 * Finds the foreground app on releases before Lollipop by taking the top activity of the newest
 * running task. It then looks that package up in PackageManager and returns null if it is not
 * installed.
 */
package independenceday.photovideolock.services;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

public class PreLollipopDetector implements Detector {
    @Override
    public String getForegroundApp(Context context) {
        PackageManager packageManager=context.getPackageManager();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String packageName=null;
        try {
            // Asking for one task returns only the newest, whose top activity is the one on
            // screen.
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            packageName = tasks.get(0).topActivity.getPackageName();
            PackageInfo info = packageManager.getPackageInfo(packageName, 0);
            // A package that is not installed throws NameNotFoundException, which the catch turns
            // into null.
            packageName = info != null ? info.applicationInfo.packageName : null;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            packageName = null;
        }
        return packageName;
    }
}
