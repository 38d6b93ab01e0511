/*
 * Checks a drawn pattern against the SHA-1 string stored under PATTERNLOCK in the
 * SplashScreen_sportGuru preferences. It counts wrong attempts for an optional camera capture and
 * decides how the back button leaves the screen. onCreate also copies AppCheckServices.runningApp
 * into mPackageName_assi. Failures pass through takeselfefromcamera before the superclass counts
 * them.
 */
package melretix.gallerylock.pattern;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;

import melretix.gallerylock.login.LoginScreen;
import melretix.gallerylock.security.TakePicture;
import melretix.gallerylock.services.AppCheckServices;
import melretix.gallerylock.settings.Saveboolean;
import melretix.gallerylock.view.PatternView;

import java.util.List;

public class SampleConfirmPatternActivity extends ConfirmPatternActivity {

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppCheckServices.mPackageName_assi = AppCheckServices.runningApp;

    }

    @Override
    protected boolean isStealthModeEnabled() {

        return false;
    }
 /**
  * Counts wrong attempts for the capture check in this activity instance only, and it is not saved
  * in the state bundle.
  */
 int incorrectAttwmpt = 0;
    @Override
    protected boolean isPatternCorrect(List<PatternView.Cell> pattern) {

        // The drawn cells are hashed with the same PatternUtils routine that stores the pattern,
        // so equal patterns give equal strings.
        return TextUtils.equals(PatternUtils.patternToSha1String(pattern),
                getPassword());

    }

    @Override
    protected void onForgotPassword() {

        super.onForgotPassword();
    }

    public String getPassword() {
        return getSharedPreferences("SplashScreen_sportGuru", 0).getString(
                "PATTERNLOCK", "");
    }

    @Override
    protected void onPause() {

        super.onPause();
    }

    @SuppressLint("WrongConstant")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBackPressed() {
        // Above JELLY_BEAN_MR2, back always goes to the home screen and closes this activity. At
        // or below it, that happens only while LoginScreen.isforgotopen is set, and otherwise back
        // does nothing.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            super.onBackPressed();
            BasePatternActivity.remove();
            Intent i = new Intent();
            i.setAction(Intent.ACTION_MAIN).addCategory(
                    Intent.CATEGORY_HOME).addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();

        } else {
            if (LoginScreen.isforgotopen) {
                super.onBackPressed();
                BasePatternActivity.remove();
                Intent i = new Intent();
                i.setAction(Intent.ACTION_MAIN).addCategory(
                        Intent.CATEGORY_HOME).addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            }

        }

    }

    @Override
    protected void onWrongPattern() {
        takeselfefromcamera();
                super.onWrongPattern();

    }

    public void takeselfefromcamera() {
        if (Saveboolean.getbooleandata(this, "INTRUDERSELFE")) {
            incorrectAttwmpt++;
            // Example with a limit of 2: attempts 1 and 2 pass, and attempt 3 exceeds it and takes
            // one picture. Setting the counter to -99999 then keeps later wrong attempts in this
            // instance far below the limit.
            if (incorrectAttwmpt > Saveboolean.get_incorrectpass(getApplicationContext())) {
                incorrectAttwmpt = -99999;
                TakePicture take = new TakePicture(BasePatternActivity.basePatternActivity.jpegCallback,this);
                take.execute("");
            }
        }
    }

}
