/*
 * Hashes a newly set pattern to a SHA-1 string and stores it under PATTERNLOCK in the
 * SplashScreen_sportGuru preferences. It also shows a confirmation toast and records LOCKTYPE as
 * true.
 */
package melretix.gallerylock.patternlock;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.widget.Toast;

import melretix.gallerylock.R;
import melretix.gallerylock.pattern.PatternUtils;
import melretix.gallerylock.settings.Saveboolean;
import melretix.gallerylock.view.PatternView;

import java.util.List;

public class SampleSetPatternActivity extends SetPatternActivity {

	@SuppressLint("WrongConstant")
	protected void onSetPattern(List<PatternView.Cell> pattern) {
		// Only this hash is stored, and the confirm screen hashes the drawn pattern the same way
		// to compare.
		String patternSha1 = PatternUtils.patternToSha1String(pattern);
		Toast.makeText(
				getApplicationContext(),
				getResources().getString(R.string.pl_your_password_Tost),
				Toast.LENGTH_SHORT).show();
		Saveboolean.savebooleandata(this, "LOCKTYPE", true);
		savePassword(patternSha1);

	}

	public String getPassword() {
		return getSharedPreferences("SplashScreen_sportGuru", 0).getString(
				"PATTERNLOCK", "");
	}

	public void savePassword(String pa) {
		SharedPreferences.Editor prefEditor = getSharedPreferences("SplashScreen_sportGuru", 0)
				.edit();
		prefEditor.putString("PATTERNLOCK", pa);
		// commit writes synchronously, so the new pattern is stored before this method returns.
		prefEditor.commit();
	}

}
