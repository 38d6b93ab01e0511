/*
 * Static helpers for the platform version check and the usage-stats permission check; the private
 * constructor stops instances from being created.
 */
package melretix.gallerylock.services;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;

public class Utils {
    private Utils() {

    }

    public static boolean postLollipop() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    }
    @SuppressLint("WrongConstant")
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static boolean hasUsageStatsPermission(Context context) {
        AppOpsManager appOps = (AppOpsManager)context
                .getSystemService(Context.APP_OPS_SERVICE);
        // checkOpNoThrow reads this app's mode for the usage-stats op without throwing. Only
        // MODE_ALLOWED gives true, so MODE_DEFAULT or MODE_IGNORED give false.
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                android.os.Process.myUid(), context.getPackageName());
        return mode == AppOpsManager.MODE_ALLOWED;
    }
}
