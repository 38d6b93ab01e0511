/*
 * Stores login settings in the private preferences file SplashScreen_sportGuru: the password, the
 * recovery email, the FIRSTTIME flag and security answers. Save methods use the Activity given to
 * the constructor, while the password, email and answer getters are static and take a context or
 * activity. A missing key reads as an empty string or false.
 */
package independenceday.photovideolock.login;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class SavePasswordand_emailid {
    Activity activity;

    /**
     * The Activity is held for the lifetime of this object and is used only to open the
     * preferences file.
     */
    public SavePasswordand_emailid(Activity act) {
        activity = act;
    }

    /*
     * GET PASSWORD
     */
    public static String getPassword(Context context) {

        SharedPreferences editor = context.getSharedPreferences("SplashScreen_sportGuru",
                Context.MODE_PRIVATE);
        return editor.getString("PASSWORD", "");

    }
    /*
     * SAVE PASSWORD
     */

    public void savePassword(String pass) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("SplashScreen_sportGuru",
                Context.MODE_PRIVATE).edit();

        editor.putString("PASSWORD", pass);
        // apply updates memory and queues a write, then commit writes synchronously, so the value
        // is stored when this returns.
        editor.apply();
        editor.commit();
    }

    /*
     * GET EMAIL ID
     */
    public static String get_EmailID(Activity activity) {
        SharedPreferences editor = activity.getSharedPreferences("SplashScreen_sportGuru",
                Context.MODE_PRIVATE);
        return editor.getString("EMAIL_ID", "");

    }

    /*
     * SAVE EMAIL ID
     */

    public void saveEmail_id(String pass) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("SplashScreen_sportGuru",
                Context.MODE_PRIVATE).edit();

        editor.putString("EMAIL_ID", pass);
        editor.apply();
        editor.commit();
    }

    /*
     * get firstime login
     */
    public boolean get_Firsttime() {
        SharedPreferences editor = activity.getSharedPreferences("SplashScreen_sportGuru",
                Context.MODE_PRIVATE);
        // False until Get_Email_Id stores true after the email step; LoginScreen reads it to skip
        // setup.
        return editor.getBoolean("FIRSTTIME", false);

    }

    /*
     * save first time login
     */

    public void saveFirsttime(Boolean pass) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("SplashScreen_sportGuru",
                Context.MODE_PRIVATE).edit();

        editor.putBoolean("FIRSTTIME", pass);
        editor.apply();
        editor.commit();
    }

    /*
     * GET SECURITY QUESTION ANSWER
     */
    public static String getSecurity_qes_ans(Activity activity, String quetion) {
        SharedPreferences editor = activity.getSharedPreferences("SplashScreen_sportGuru",
                Context.MODE_PRIVATE);
        // The question text itself is the key, in the same file as PASSWORD, EMAIL_ID and
        // FIRSTTIME.
        return editor.getString(quetion, "");

    }

    /*
     * SAVE SECURITY QUESTION ANSWER
     */

    public void save_Security_Que_Ans(String que, String ans) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("SplashScreen_sportGuru",
                Context.MODE_PRIVATE).edit();

        editor.putString(que, ans);
        editor.apply();
        editor.commit();
    }


}
