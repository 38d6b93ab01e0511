/*
 * Shows one-time tutorial overlays on a floating action button or on an image item, and stores
 * flags in shared preferences that callers can check before showing them. The two overlays differ
 * only in target padding and hint text. The int flag and the boolean flag live in two different
 * preference files, so each getter must be paired with its own saver.
 */
package melretix.gallerylock.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.design.widget.FloatingActionButton;
import android.widget.ImageView;

import melretix.gallerylock.R;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

public class ShowCaseView {
    /**
     * Padding 30 leaves a wider highlight around the button than the 12 used for items.
     */
    public static void ShowOnButton(FloatingActionButton v,Activity activity) {
        new MaterialShowcaseView.Builder(activity)
                .setTarget(v)
                .setShapePadding(30)
                .setDismissText(activity.getResources().getString(R.string.GOT_It))


                .setContentText(activity.getResources().getString(R.string.Tap_to_create_folders))


                .setContentTextColor(activity.getResources().getColor(R.color.white))
                .setMaskColour(Color.parseColor("#BF000000"))
                .show();
    }



    public static void ShowOnIteam(ImageView v,Activity activity) {
        new MaterialShowcaseView.Builder(activity)
                .setTarget(v)
                .setShapePadding(12)
                .setDismissText(activity.getResources().getString(R.string.GOT_It))
                .setContentText((activity.getResources().getString(R.string.Long_Press_to_enter_edit_mode)))
                .setContentTextColor(activity.getResources().getColor(R.color.white))
                .setMaskColour(Color.parseColor("#BF000000"))
                .show();
    }

    public static int get_shoocaseview(Context context) {
        SharedPreferences save_pinpref = context.getSharedPreferences("SplashScreen_sportGuru",
                Context.MODE_PRIVATE);
        // Returns 0 until save_shocaseview has stored a value.
        return save_pinpref.getInt("SHOWCASEVIEW", 0);

    }

    public static void save_shocaseview(Context context, int showcaseview) {
        SharedPreferences getpinpref = context.getApplicationContext().getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE);
        SharedPreferences.Editor getpinpref_editor = getpinpref.edit();
        getpinpref_editor.putInt("SHOWCASEVIEW", showcaseview);
        // commit writes synchronously, so a read made right after it sees the new value.
        getpinpref_editor.commit();
    }



    public static boolean get_butonShocse(Context context) {
        SharedPreferences pref = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        // Defaults to true, so the button hint counts as pending until saveButtonshowcase stores
        // false.
        return pref.getBoolean("SHOWVIEW", true);


    }

    public static void saveButtonshowcase(Context context, boolean showcaseview) {
        // Uses the same file and key that get_butonShocse reads.
        SharedPreferences pref = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("SHOWVIEW", showcaseview);
        editor.commit();

    }


}
