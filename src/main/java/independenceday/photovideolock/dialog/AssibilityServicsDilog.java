/*
 * Asks the user to grant usage-access permission and then moves on to the `SettingsLollipop`
 * screen. Tapping the button first calls `requestUsageStatsPermission`. On API 21 and up, and only
 * when `hasUsageStatsPermission` reports no access, that opens the system Usage Access settings
 * with request code 121. After 500 ms the host activity starts `SettingsLollipop` and finishes
 * itself. Pressing back also finishes the host activity.
 */
package independenceday.photovideolock.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import independenceday.photovideolock.R;
import independenceday.photovideolock.lock.SettingsLollipop;

public class AssibilityServicsDilog extends Dialog implements android.view.View.OnClickListener, PreferenceManager.OnActivityResultListener {
    public Activity activity;
    public Dialog d;
    public TextView ratebutton;
    RelativeLayout relativeLayout;
    int width;
    static boolean granted = true;

    public AssibilityServicsDilog(Activity a) {
        super(a);
        activity = a;
        // The display width in pixels is read once, when the dialog is constructed, and `onCreate`
        // uses it.
        width = activity.getWindowManager().getDefaultDisplay().getWidth();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.assibilitydilog);

        ratebutton = (TextView) findViewById(R.id.textView3);
        ratebutton.setOnClickListener(this);
        relativeLayout = (RelativeLayout) findViewById(R.id.relativeLayout1);

        // On displays 480 px wide or narrower, the content layout's side margins are cut to 10 px
        // each.
        if (width <= 480) {
            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
            relativeParams.leftMargin = 10;
            relativeParams.rightMargin = 10;
            relativeLayout.setLayoutParams(relativeParams);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textView3:
                requestUsageStatsPermission();

                Handler handler = new Handler();
                // Runs whether or not the settings screen was opened, so the host activity always
                // moves on and closes after the tap.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        activity.startActivity(new Intent(activity, SettingsLollipop.class));
                        activity.finish();
                    }
                }, 500);


                break;
            default:
                break;
        }
    }

    void requestUsageStatsPermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && !hasUsageStatsPermission(activity)) {
            activity.startActivityForResult(
                    new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), 121);
        }
    }

    @SuppressLint("WrongConstant")
    public static boolean hasUsageStatsPermission(Context context) {
        // The app-ops mode for usage stats counts as granted only when it is `MODE_ALLOWED`. Below
        // API 21 the static `granted` field is returned unchanged; it starts as true.
        if (Build.VERSION.SDK_INT >= 21) {
            AppOpsManager appOps = (AppOpsManager) context.getSystemService("appops");
            int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), context.getPackageName());
            granted = mode == AppOpsManager.MODE_ALLOWED;
        }
        return granted;
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        activity.finish();

    }


    /**
     * Dismisses the dialog whatever the result code, and returns false so the result is not
     * reported as handled.
     */
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        System.out.println("1234==" + resultCode);
        dismiss();
        return false;
    }
}
