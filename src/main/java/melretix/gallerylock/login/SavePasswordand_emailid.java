/*
 * Reads and writes the login data, namely password, email, first-run flag and security question
 * answers, in one private SharedPreferences file named SplashScreen_sportGuru. Write methods use
 * the Activity passed to the constructor, while the static getters take their own context, so
 * values can be read without an instance.
 */
package melretix.gallerylock.login;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class SavePasswordand_emailid {
        Activity activity;

        public SavePasswordand_emailid(Activity ac){
            activity=ac;
        }

        public static String getPassword(Context cActivity) {

            // Returns an empty string when no password has been stored.
            SharedPreferences prefs = cActivity.getSharedPreferences("SplashScreen_sportGuru", 0);
            return prefs.getString("PASSWORD", "");
        }

        public void savePassword(String pa) {

            SharedPreferences.Editor editor = activity.getSharedPreferences("SplashScreen_sportGuru", 0).edit();
            editor.putString("PASSWORD", pa); // Storing string
            editor.apply();
            // Each save calls both apply and commit on the same editor; commit blocks until its
            // write completes.
            editor.commit(); // commit changes
        }
    public static String get_EmailID(Activity activity) {

        SharedPreferences prefs = activity.getSharedPreferences("SplashScreen_sportGuru",
                0);
        return prefs.getString("EMAIL_ID", "");
    }

    public void saveEmail_id(String pa) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("SplashScreen_sportGuru", 0).edit();
        editor.putString("EMAIL_ID", pa); // Storing string
        editor.apply();
        editor.commit(); // commit changes
    }

    public boolean get_Firsttime() {

        SharedPreferences prefs = activity.getSharedPreferences("SplashScreen_sportGuru",
                0);
        // Defaults to false, so a fresh install counts as not set up until Get_Email_Id stores
        // true.
        return prefs.getBoolean("FIRSTTIME", false);
    }

    public void saveFirsttime(Boolean pa) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("SplashScreen_sportGuru", 0).edit();
        editor.putBoolean("FIRSTTIME", pa);
        editor.apply();
        editor.commit(); // commit changes
    }

    /**
     * Caller-chosen keys share this file with PASSWORD, EMAIL_ID and FIRSTTIME, so a key with one
     * of those names would read or overwrite them.
     */
    public static String getSecurity_qes_ans(Activity activity, String key) {
        SharedPreferences prefs = activity.getSharedPreferences("SplashScreen_sportGuru",
                0);
        return prefs.getString(key, "");
    }

    public void save_Security_Que_Ans(String key,String pa) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("SplashScreen_sportGuru", 0).edit();
        editor.putString(key, pa); // Storing string
        editor.apply();
        editor.commit(); // commit changes
    }


}
