/*
 * Works as a pass-through screen. It starts HomeActivity first and then the lock screen picked by
 * the saved LOCKTYPE flag: pattern confirmation when the flag is true, the PIN screen otherwise.
 * Both paths set LoginScreen.isforgotopen and pass this app's own package name under PAKAGENAME.
 */
package melretix.gallerylock.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import melretix.gallerylock.lock.Changepincode;
import melretix.gallerylock.login.LoginScreen;
import melretix.gallerylock.pattern.SampleConfirmPatternActivity;
import melretix.gallerylock.settings.Saveboolean;

public class ManageSpaceIconHide extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context is not an Activity, so every intent started from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        blockActivity(getPackageName(), getApplicationContext());
    }

    @SuppressLint("WrongConstant")
    private void blockActivity(String packagename, Context onekey_mContext) {
        boolean b = Saveboolean.getbooleandata(onekey_mContext, "LOCKTYPE");
        if (b) {
            // HomeActivity is started before the lock screen, so the lock screen ends up on top of
            // it.
            operapp(onekey_mContext);
            LoginScreen.isforgotopen = true;
            Intent lockIntent = new Intent(onekey_mContext, SampleConfirmPatternActivity.class);
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            // REORDER_TO_FRONT brings an existing instance of the lock screen forward instead of
            // stacking a new one, and NO_ANIMATION suppresses the transition.
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            lockIntent.putExtra("PAKAGENAME", packagename);
            onekey_mContext.startActivity(lockIntent);
        } else {
            LoginScreen.isforgotopen = true;
            operapp(onekey_mContext);
            Intent lockIntent = new Intent(onekey_mContext, Changepincode.class);
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            lockIntent.putExtra("PAKAGENAME", packagename);
            onekey_mContext.startActivity(lockIntent);

        }
    }

    @SuppressLint("WrongConstant")
    private void operapp(Context onekey_mContext) {
        Intent activityIntent = new Intent(onekey_mContext, HomeActivity.class);
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        onekey_mContext.startActivity(activityIntent);
    }


}
