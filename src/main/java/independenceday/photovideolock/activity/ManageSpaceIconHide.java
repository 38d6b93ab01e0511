/*
 * On creation this activity immediately opens HomeActivity and then, on top of it, an unlock
 * screen chosen by the saved LOCKTYPE flag, passing this app's package name along. It sets
 * LoginScreen.isforgotopen to true in both branches and never sets a layout of its own.
 */
package independenceday.photovideolock.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import independenceday.photovideolock.lock.Changepincode;
import independenceday.photovideolock.login.LoginScreen;
import independenceday.photovideolock.pattern.SampleConfirmPatternActivity;
import independenceday.photovideolock.settings.Saveboolean;

public class ManageSpaceIconHide extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        blockActivity(getPackageName(), getApplicationContext());
    }


    /**
     * A true LOCKTYPE value picks SampleConfirmPatternActivity and false picks Changepincode; both
     * intents carry the same flags and put the package name under the PAKAGENAME extra key.
     */
    @SuppressLint("WrongConstant")
    private void blockActivity(String packageInfo, Context mContext) {
        if (Saveboolean.getbooleandata(mContext, "LOCKTYPE")) {
            operapp(mContext);
            LoginScreen.isforgotopen = true;
            final Intent LockIntent = new Intent(mContext, SampleConfirmPatternActivity.class);
            // NEW_TASK is required because the intent is started from the application context
            // passed in, not from an activity.
            LockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            LockIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            LockIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            LockIntent.putExtra("PAKAGENAME", packageInfo);
            mContext.startActivity(LockIntent);
        } else {
            LoginScreen.isforgotopen = true;
            operapp(mContext);
            final Intent LockIntent = new Intent(mContext, Changepincode.class);
            LockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            LockIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            LockIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            LockIntent.putExtra("PAKAGENAME", packageInfo);
            mContext.startActivity(LockIntent);
        }
    }

    /**
     * HomeActivity is started before the lock screen, so the lock screen is launched after it and
     * sits in front of it.
     */
    @SuppressLint("WrongConstant")
    private void operapp(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
