/*
 * Static helpers for checking the API level and usage-access permission.
 */
package independenceday.photovideolock.services;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;

public class Utils {

    private Utils() {
    }

    /**
     * True on API 21 (Lollipop) and above.
     */
    static public boolean postLollipop() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            return true;
        }
        return false;
    }



    @SuppressLint("WrongConstant")
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static boolean hasUsageStatsPermission(Context context) {
        // Returns true only when the usage-stats app op reports MODE_ALLOWED for this app's uid
        // and package; MODE_DEFAULT and MODE_IGNORED both give false.
        AppOpsManager appOps = (AppOpsManager) context.getSystemService("appops");

        int mode = appOps.checkOpNoThrow("android:get_usage_stats",
                android.os.Process.myUid(), context.getPackageName());
        if (mode != AppOpsManager.MODE_ALLOWED) {
            return false;
        }
        return true;
    }

}
