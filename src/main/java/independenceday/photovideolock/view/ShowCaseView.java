/*
 * Shows MaterialShowcaseView tutorial overlays over a floating button or an item image, and keeps
 * two flags in shared preferences. The overlays differ only in target, highlight padding and
 * message. Each flag getter reads the same file and key its setter writes: an int in
 * SplashScreen_sportGuru, a boolean in PROJECT_NAME.
 */
package independenceday.photovideolock.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.design.widget.FloatingActionButton;
import android.widget.ImageView;

import independenceday.photovideolock.R;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

public class ShowCaseView {

	public static void ShowOnButton(FloatingActionButton fab, Activity activity){
		new MaterialShowcaseView.Builder(activity)
				.setTarget(fab)
				.setShapePadding(30)
				.setDismissText(activity.getResources().getString(R.string.GOT_It))
				.setContentText(activity.getResources().getString(R.string.Tap_to_create_folders))
				.setContentTextColor((activity.getResources().getColor(R.color.white)))
				.setMaskColour(Color.parseColor("#BF000000"))
				.show();
	}

	public static void ShowOnIteam(ImageView fab, Activity activity){
		new MaterialShowcaseView.Builder(activity)
				.setTarget(fab)
				.setShapePadding(12)
				.setDismissText(activity.getResources().getString(R.string.GOT_It))
				.setContentText(activity.getResources().getString(R.string.Long_Press_to_enter_edit_mode))
				.setContentTextColor((activity.getResources().getColor(R.color.white)))
				.setMaskColour(Color.parseColor("#BF000000"))
				.show();
	}

	public static int get_shoocaseview(Context ac) {
		SharedPreferences pref2 = ac.getSharedPreferences("SplashScreen_sportGuru", 0);
		// Returns 0 when nothing has been saved yet.
		int preference_accountlog = pref2.getInt("SHOWCASEVIEW", 0);
		return preference_accountlog;
	}
	public static void save_shocaseview(Context ac, int time) {
		// Goes through the application context, yet names the same file the getter reads, so both
		// see one value.
		SharedPreferences pref = ac.getApplicationContext().getSharedPreferences("SplashScreen_sportGuru", 0);
		SharedPreferences.Editor edit_pref = pref.edit();
		edit_pref.putInt("SHOWCASEVIEW", time);
		edit_pref.commit();
	}

	public static boolean get_butonShocse(Context context) {
		SharedPreferences pref2 = context.getSharedPreferences("PROJECT_NAME", 0);
		// Defaults to true, so the flag reads as set until false is saved.
		boolean preference_accountlog = pref2.getBoolean("SHOWVIEW", true);
		return preference_accountlog;
	}

	public static void saveButtonshowcase(Context context, boolean butonshowcase) {
		SharedPreferences pref = context.getSharedPreferences("PROJECT_NAME", 0);
		SharedPreferences.Editor edit_pref = pref.edit();
		edit_pref.putBoolean("SHOWVIEW", butonshowcase);
		edit_pref.commit();
	}

}
