// Stand-in for the ad SDK's missing core: a pending "install the downloaded APK" action, carried in an intent.
package com.nordenor.android.sdk.install;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.Serializable;

public class InstallAction implements Serializable {
    public static final String EXTRA = "installAction";

    public final File apkFile;
    public final long timestamp;
    public final String packageName;
    public final int packageVersion;

    public InstallAction(File apkFile, String packageName, int packageVersion) {
        this.apkFile = apkFile;
        this.packageName = packageName;
        this.packageVersion = packageVersion;
        this.timestamp = System.currentTimeMillis();
    }

    public static InstallAction fromIntent(Intent intent) {
        return (InstallAction) intent.getSerializableExtra(EXTRA);
    }

    public Intent createInstallIntent(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
