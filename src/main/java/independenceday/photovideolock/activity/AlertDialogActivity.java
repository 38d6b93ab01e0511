/*
 * Asks whether a just-installed app should be locked. onCreate takes the package name from
 * InstallReceiver.pkg and looks up its label and icon. It then adds a centred overlay view through
 * the application WindowManager instead of using the activity's own layout. The lock button
 * inserts the app into DataBaseAdapter with status 1 and updates it in DataBaseUnlockapp1 to
 * status 2; cancel changes no row. Every exit path removes the overlay and finishes the activity.
 */
package independenceday.photovideolock.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import independenceday.photovideolock.R;
import independenceday.photovideolock.Receiver.InstallReceiver;
import independenceday.photovideolock.database.DataBaseAdapter;
import independenceday.photovideolock.database.DataBaseUnlockapp;
import independenceday.photovideolock.unlock.DataBaseUnlockapp1;

import java.util.List;

public class AlertDialogActivity extends Activity {
    WindowManager.LayoutParams params;
    WindowManager wm;
    View view;
    CharSequence name;
    Drawable icon;
    /**
     * Holds this activity so the inner click listeners and helper methods can use it as a Context.
     */
    AlertDialogActivity alertDialogActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alertDialogActivity = this;
        showdilog(InstallReceiver.pkg);
        // The full-screen flag is set after the overlay has already been added and affects only
        // the activity's own window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }


    @SuppressLint("WrongConstant")
    private void showdilog(String BlockedPackageName) {
        try {
            // Linear scan of all installed packages; name and icon stay unset when nothing
            // matches. A failure only shows a toast, and the alert is still displayed afterwards.
            List<PackageInfo> packinfo = alertDialogActivity.getPackageManager().getInstalledPackages(0);
            for (int j = 0; j < packinfo.size(); j++) {
                PackageInfo pack = packinfo.get(j);
                if (pack.packageName.equals(BlockedPackageName)) {
                    name = pack.applicationInfo.loadLabel(alertDialogActivity.getPackageManager()).toString();
                    String version = pack.versionName;
                    int versionCode = pack.versionCode;
                    icon = pack.applicationInfo.loadIcon(alertDialogActivity.getPackageManager());
                    break;
                }
            }
        } catch (Exception e) {
            Toast.makeText(this, "error in getting icon", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

        displayAlert(alertDialogActivity);
    }


    @SuppressLint("WrongConstant")
    public void displayAlert(final Context context) {
        // The string "window" is the window service name, so this is the system WindowManager
        // reached through the application context.
        wm = (WindowManager) context.getApplicationContext().getSystemService("window");
        params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_PRIORITY_PHONE
                , 40,
                PixelFormat.TRANSPARENT
        );
        // This replaces the TRANSPARENT format given to the constructor.
        params.format = PixelFormat.TRANSLUCENT;
        params.gravity = Gravity.CENTER | Gravity.CENTER;

        view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.activity_alert_dialog, null);

        TextView alart = (TextView) view.findViewById(R.id.content_text);
        ImageView SETsimimage = (ImageView) view.findViewById(R.id.error_x);
        Button cancel_button = (Button) view.findViewById(R.id.cancel_button);
        Button lock_button = (Button) view.findViewById(R.id.confirm_button);
        TextView title = (TextView) view.findViewById(R.id.title_text);
        title.setText(name);
        alart.setText(getResources().getString(R.string.do_you_want_to_lock));
        SETsimimage.setImageDrawable(icon);
        // The overlay lives outside the activity window, so finishing the activity alone does not
        // remove it; each button and onBackPressed call removeView themselves, and onDestroy
        // removes it if it is still attached.
        wm.addView(view, params);
        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataBaseUnlockapp dataBaseAdapter = new DataBaseUnlockapp(getApplicationContext());
                wm.removeView(view);

                finish();
            }
        });


        lock_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PackageManager packageManager = getApplicationContext().getPackageManager();
                DataBaseUnlockapp1 dataBaseunlock = new DataBaseUnlockapp1(context);
                DataBaseAdapter dataBaseAdapterunlockapp = new DataBaseAdapter(alertDialogActivity);
                // Both tables get the same label and package: DataBaseAdapter receives status 1
                // and DataBaseUnlockapp1 is moved to status 2.
                String label = name != null ? name.toString() : InstallReceiver.pkg;
                dataBaseAdapterunlockapp.insertApp(label, InstallReceiver.pkg, 1);
                dataBaseunlock.update_lock_unlock_app(label, InstallReceiver.pkg, 2);
                wm.removeView(view);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // wm is assigned only in displayAlert; the check skips removal if that method never ran.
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
