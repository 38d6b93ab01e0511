package independenceday.photovideolock.patternlock;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.widget.Toast;

import independenceday.photovideolock.R;
import independenceday.photovideolock.pattern.PatternUtils;
import independenceday.photovideolock.settings.Saveboolean;
import independenceday.photovideolock.view.PatternView;

import java.util.List;

public class SampleSetPatternActivity extends SetPatternActivity {

    @SuppressLint("WrongConstant")
    @Override
    protected void onSetPattern(List<PatternView.Cell> pattern) {
        final String patternSha1 = PatternUtils.patternToSha1String(pattern);
        System.out.println("pattern set");
        Toast.makeText(getApplicationContext(), getResources().getString(R.string.pl_your_password_Tost), Toast.LENGTH_SHORT).show();
        Saveboolean.savebooleandata(this, "LOCKTYPE", true);
        savePassword(patternSha1);

    }

    public String getPassword() {
        SharedPreferences settings = getSharedPreferences(
                "SplashScreen_sportGuru", 0);
        return settings.getString("PATTERNLOCK", "");
    }

    public void savePassword(String pa) {

        SharedPreferences settings = getSharedPreferences(
                "SplashScreen_sportGuru", 0);
        SharedPreferences.Editor prefEditor = settings.edit();
        prefEditor.putString("PATTERNLOCK", pa);
        prefEditor.commit();
    }

}
