package independenceday.photovideolock.pattern;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;

import independenceday.photovideolock.login.LoginScreen;
import independenceday.photovideolock.security.TakePicture;
import independenceday.photovideolock.services.AppCheckServices;
import independenceday.photovideolock.settings.Saveboolean;
import independenceday.photovideolock.view.PatternView;

import java.util.List;

public class SampleConfirmPatternActivity extends ConfirmPatternActivity {
    int incorrectAttwmpt = 0;

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCheckServices.mPackageName_assi = AppCheckServices.runningApp;
    }

    @Override
    protected boolean isStealthModeEnabled() {
        return !Saveboolean.getbooleandata(this, "VISIBLE_PTNER");
    }

    @Override
    protected void onForgotPassword() {
        super.onForgotPassword();
    }

    @Override
    protected boolean isPatternCorrect(List<PatternView.Cell> pattern) {
        return TextUtils.equals(PatternUtils.patternToSha1String(pattern),
                getPassword());

    }

    public String getPassword() {
        SharedPreferences settings = getSharedPreferences("SplashScreen_sportGuru",
                0);
        return settings.getString("PATTERNLOCK", "");
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @SuppressLint("WrongConstant")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBackPressed() {

        if (Build.VERSION.SDK_INT > 18 || LoginScreen.isforgotopen) {

            super.onBackPressed();
            remove();
            Intent i = new Intent();
            i.setAction(Intent.ACTION_MAIN).addCategory(
                    Intent.CATEGORY_HOME).addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();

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
            if (incorrectAttwmpt > Saveboolean
                    .get_incorrectpass(getApplicationContext())) {
                incorrectAttwmpt = -99999;
                new TakePicture(basePatternActivity.jpegCallback, SampleConfirmPatternActivity.this).execute("");
            }

        }
    }

}
