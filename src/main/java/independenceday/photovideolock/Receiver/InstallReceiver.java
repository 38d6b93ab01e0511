/*
 * Watches package install and removal broadcasts. A newly added package not yet known to
 * DataBaseUnlockapp1 is recorded there with status 1. When the "Lock_new_App" preference is on,
 * AlertDialogActivity is also opened and reads the package from the static pkg. A removed package,
 * unless it is being replaced, is deleted from both DataBaseAdapter and DataBaseUnlockapp1.
 */
package independenceday.photovideolock.Receiver;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.util.Log;

import independenceday.photovideolock.activity.AlertDialogActivity;
import independenceday.photovideolock.database.DataBaseAdapter;
import independenceday.photovideolock.model.UnlockAppData;
import independenceday.photovideolock.settings.Saveboolean;
import independenceday.photovideolock.unlock.DataBaseUnlockapp1;

import java.util.List;

public class InstallReceiver extends BroadcastReceiver {
    public static String name;
    public static String pkg;
    @SuppressLint("WrongConstant")

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // EXTRA_REPLACING is true when the removal is part of an update, and the removal branch
        // checks it so an updated app keeps its rows.
        boolean replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
        if (intent.getAction().equals("android.intent.action.PACKAGE_ADDED")) {
            String pkgname = intent.getData().getSchemeSpecificPart();
            DataBaseUnlockapp1 dp = new DataBaseUnlockapp1(context);
            boolean check = dp.islockapp(pkgname);
            if (!check) {
                showdilog(pkgname, context);
                if (Saveboolean.getbooleandata(context, "Lock_new_App")) {
                    Intent i = new Intent(context, AlertDialogActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                    // pkg is assigned after startActivity, but the new activity's onCreate runs on
                    // the main thread only after this onReceive returns, so it sees this value.
                    pkg = pkgname;
                }
            }
        } else if (!replacing && intent.getAction().equals("android.intent.action.PACKAGE_REMOVED")) {
            String pkgname = intent.getData().getSchemeSpecificPart();
            Log.i("GLock", "GLock InstallReceiver  updated.");
            DataBaseAdapter dp = new DataBaseAdapter(context);
            dp.remove(pkgname);
            DataBaseUnlockapp1 dataBaseAdapterunlockapp = new DataBaseUnlockapp1(context);
            dataBaseAdapterunlockapp.remove(pkgname);
        }
    }

    /**
     * Finds the label by scanning every installed package; if none matches, the static name keeps
     * whatever label was found last. Any exception, including one from the insert, is caught and
     * only printed.
     */
    private void showdilog(String BlockedPackageName, Context context) {
        try {
            List<PackageInfo> packinfo = context.getPackageManager().getInstalledPackages(0);
            for (int j = 0; j < packinfo.size(); j++) {
                PackageInfo pack = packinfo.get(j);
                if (pack.packageName.equals(BlockedPackageName)) {
                    name = pack.applicationInfo.loadLabel(context.getPackageManager()).toString();
                    break;
                }
            }
            DataBaseUnlockapp1 dataBaseAdapterunlockapp = new DataBaseUnlockapp1(context);
            UnlockAppData unlockAppData = new UnlockAppData();
            unlockAppData.setA_pakagename(BlockedPackageName);
            unlockAppData.setName(name);
            unlockAppData.setStatus(1);
            dataBaseAdapterunlockapp.Unlockapp_insertApp(unlockAppData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
