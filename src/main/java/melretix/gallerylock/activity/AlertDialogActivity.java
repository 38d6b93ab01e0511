/*
 * Shows a floating lock prompt for the package that InstallReceiver just stored in its static pkg
 * field. onCreate resolves that package's label and icon, then displayAlert adds a view straight
 * to the WindowManager instead of using the activity layout. Cancel removes the view and finishes.
 * OK adds the app to the DataBaseAdapter lock table with status 1, sets its DataBaseUnlockapp1
 * record to status 2, then removes the view and finishes. The overlay must be removed by hand on
 * every exit path, because it does not belong to the activity window.
 */
package melretix.gallerylock.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import melretix.gallerylock.R;
import melretix.gallerylock.Receiver.InstallReceiver;
import melretix.gallerylock.database.DataBaseAdapter;
import melretix.gallerylock.database.DataBaseUnlockapp;
import melretix.gallerylock.unlock.DataBaseUnlockapp1;

import java.util.List;

public class AlertDialogActivity extends Activity {
    CharSequence name;
    Drawable icon;
    AlertDialogActivity alertDialogActivity;
    View view;
    WindowManager.LayoutParams params;
    WindowManager wm;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alertDialogActivity = this;
        // Depends on InstallReceiver having set pkg before this activity is started.
        showdilog(InstallReceiver.pkg);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


    }

    @SuppressLint("WrongConstant")
    private void showdilog(String BlockedPackageName) {
        try {
            List<PackageInfo> packageInfoList = alertDialogActivity.getPackageManager()
                    .getInstalledPackages(0);
            // Linear scan over all installed packages. If no package matches, name and icon stay
            // null.
            for (int i = 0; i < packageInfoList.size(); i++) {
                PackageInfo packageInfo = packageInfoList.get(i);
                if (packageInfo.packageName.equals(BlockedPackageName)) {
                    name = packageInfo.applicationInfo.loadLabel(
                            alertDialogActivity.getPackageManager()).toString();
                    String version = packageInfo.versionName;
                    int code = packageInfo.versionCode;
                    icon = packageInfo.applicationInfo.loadIcon(alertDialogActivity
                            .getPackageManager());
                    break;
                }
            }

        } catch (Exception e) {
            Toast.makeText(this, "error in getting icon", Toast.LENGTH_SHORT).show();
            e.printStackTrace();

        }
        // Called after the try block, so the dialog is still shown when the lookup failed.
        displayAlert(alertDialogActivity);
    }

    @SuppressLint("WrongConstant")
    public void displayAlert(Context context) {
        wm = (WindowManager) context.getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);
        // The window only wraps its content. FLAG_NOT_FOCUSABLE with FLAG_NOT_TOUCH_MODAL lets
        // touches outside the view reach the windows behind it.
        params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_PRIORITY_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSPARENT);
        // Replaces the TRANSPARENT format passed to the constructor.
        params.format = PixelFormat.TRANSLUCENT;
        params.gravity = Gravity.CENTER;

        view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.activity_alert_dialog,
                null);

        TextView alart = (TextView) view.findViewById(R.id.content_text);
        ImageView image = (ImageView) view.findViewById(R.id.error_x);
        Button cancel = (Button) view.findViewById(R.id.cancel_button);
        Button ok = (Button) view.findViewById(R.id.confirm_button);
        TextView name1 = (TextView) view.findViewById(R.id.title_text);

        name1.setText(name);
        alart.setText(getResources().getString(R.string.do_you_want_to_lock));
        image.setImageDrawable(icon);
        // From here the view stays on screen until removeView is called. Each button and
        // onBackPressed do that before or while the activity ends, and onDestroy removes it if
        // still attached.
        wm.addView(view, params);

        cancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cancel writes nothing to the lock tables; it only constructs a DataBaseUnlockapp
                // and closes the prompt.
                new DataBaseUnlockapp(getApplicationContext());
                wm.removeView(view);
                finish();
            }
        });

        ok.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                getApplicationContext().getPackageManager();
                DataBaseUnlockapp1 dukapp = new DataBaseUnlockapp1(context);

                DataBaseAdapter dh = new DataBaseAdapter(alertDialogActivity);
                // Uses the label found in showdilog, or the package name when no label was found.
                String label = name != null ? name.toString() : InstallReceiver.pkg;
                if (label != null) {
                    dh.insertApp(label, InstallReceiver.pkg, 1);
                    dukapp.update_lock_unlock_app(label,
                            InstallReceiver.pkg, 2);
                }

                wm.removeView(view);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // wm is only assigned in displayAlert, so this check covers a back press before the
        // overlay was created.
        if (wm != null) {
            wm.removeView(view);
        }
    }

    @Override
    protected void onDestroy() {
        if (wm != null && view != null && view.getWindowToken() != null) {
            wm.removeView(view);
        }
        super.onDestroy();
    }
}
