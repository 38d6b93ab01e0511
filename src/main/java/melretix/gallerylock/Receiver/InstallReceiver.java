/*
 * Reacts to package installs and removals. A newly added package not already in the
 * DataBaseUnlockapp1 table is looked up for its label and inserted there with status 1. If the
 * "Lock_new_App" setting is on, AlertDialogActivity is then started, and it reads the package from
 * the static pkg field. On a real removal, but not an update, the package is deleted from both the
 * DataBaseAdapter and the DataBaseUnlockapp1 tables.
 */
package melretix.gallerylock.Receiver;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.util.Log;

import melretix.gallerylock.activity.AlertDialogActivity;
import melretix.gallerylock.database.DataBaseAdapter;
import melretix.gallerylock.model.UnlockAppData;
import melretix.gallerylock.settings.Saveboolean;
import melretix.gallerylock.unlock.DataBaseUnlockapp1;

import java.util.List;

public class InstallReceiver extends BroadcastReceiver {
    public static String name;
    public static String pkg;
    @SuppressLint("WrongConstant")
    @Override
    public void onReceive(Context context, Intent intent) {
        // True when a remove broadcast is part of an update; only the removal branch checks it, so
        // updated packages keep their entries.
        boolean replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING,
                false);
        if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
            String pkgname = intent.getData().getSchemeSpecificPart();
            DataBaseUnlockapp1 dataBaseUnlockapp1 = new DataBaseUnlockapp1(context);
            // Packages already in the unlock table are skipped, so a reinstall that left its row
            // in place produces no insert and no prompt.
            if (!dataBaseUnlockapp1.islockapp(pkgname)) {
                showdilog(pkgname, context);
                if (Saveboolean.getbooleandata(context, "Lock_new_App")) {
                    Intent i = new Intent(context, AlertDialogActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                    // startActivity returns before the activity is created on the main thread, so
                    // pkg is already set when AlertDialogActivity reads it in onCreate.
                    pkg = pkgname;
                }

            }

        } else if (!replacing
                && intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)) {
            String pkgname = intent.getData().getSchemeSpecificPart();
            Log.i("GLock", "GLock InstallReceiver  updated.");
            DataBaseAdapter dh = new DataBaseAdapter(context);
            dh.remove(pkgname);
            DataBaseUnlockapp1 de = new DataBaseUnlockapp1(context);
            de.remove(pkgname);

        }

    }

    /**
     * Finds the label by scanning all installed packages. If none matches, the static name keeps
     * its previous value and that value is stored with the new package. Any exception is printed
     * and the insert is skipped.
     */
    private void showdilog(String BlockedPackageName, Context context) {
        try {
            List<PackageInfo> packageInfoList = context.getPackageManager()
                    .getInstalledPackages(0);
            for (int i = 0; i < packageInfoList.size(); i++) {
                PackageInfo packageInfo = packageInfoList.get(i);
                if (packageInfo.packageName.equals(BlockedPackageName)) {
                    name = packageInfo.applicationInfo.loadLabel(
                            context.getPackageManager()).toString();
                    break;
                }
            }

            /** Adding new app to the database **************/

            DataBaseUnlockapp1 dh = new DataBaseUnlockapp1(context);
            UnlockAppData vob = new UnlockAppData();
            vob.setA_pakagename(BlockedPackageName);
            vob.setName(name);
            vob.setStatus(1);
            dh.Unlockapp_insertApp(vob);

        } catch (Exception e) {
            e.printStackTrace();

        }

    }

}
