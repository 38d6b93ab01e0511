/*
 * Wraps Android SharedPreferences so that app settings can be read and written through static
 * get/save pairs keyed by fixed strings. Most values live in the private preferences file
 * "PROJECT_NAME"; the relock timer lives in "SplashScreen_sportGuru" and the two timestamps in
 * "ChatFullAdd", so each value must be read from the same file it was saved to. Every save opens
 * an editor, puts one key and calls commit. Getters pass a per-key default to the preferences
 * lookup, so a key that was never saved still yields a defined value.
 */
package independenceday.photovideolock.settings;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import independenceday.photovideolock.R;

import org.json.JSONObject;

/**
 * Keeps no fields; every method reopens the preferences file through the given Context, and all
 * methods except get_relocktimer are static.
 */
public class Saveboolean {
    /**
     * Looks up a boolean setting whose default depends on the name: the chain of branches picks
     * the default (true or false) that getBoolean returns while the key is absent. For example,
     * "VIDEOALERT" reads true until savebooleandata stores false for it, after which it reads
     * false.
     */
    public static boolean getbooleandata(Context activity, String Name) {
        SharedPreferences prefs = activity.getSharedPreferences("PROJECT_NAME",
                Activity.MODE_PRIVATE);
        boolean Name_value = false;
        // The branch test ignores case, but getBoolean uses Name exactly as passed, so
        // "videoalert" reaches the VIDEOALERT branch yet reads a different stored key than
        // "VIDEOALERT".
        if (Name.equalsIgnoreCase("APP_LOCK_SERVICS")) {
            Name_value = prefs.getBoolean(Name, true);
        } else if (Name.equalsIgnoreCase("Lock_new_App")) {
            Name_value = prefs.getBoolean(Name, true);
        } else if (Name.equalsIgnoreCase("NOTIFACTION")) {
            Name_value = prefs.getBoolean(Name, false);
        } else if (Name.equalsIgnoreCase("LOCKTYPE")) {
            Name_value = prefs.getBoolean(Name, false);
        } else if (Name.equalsIgnoreCase("PREVENTINSTALLER")) {
            Name_value = prefs.getBoolean(Name, false);
        } else if (Name.equalsIgnoreCase("SAVERMADE")) {
            Name_value = prefs.getBoolean(Name, false);
        } else if (Name.equalsIgnoreCase("ASSIBILITY_POUP")) {
            Name_value = prefs.getBoolean(Name, true);
        } else if (Name.equalsIgnoreCase("VISIBLE_PTNER")) {
            Name_value = prefs.getBoolean(Name, false);
        } else if (Name.equalsIgnoreCase("VIBRATION_ON_OFF")) {
            Name_value = prefs.getBoolean(Name, false);
        } else if (Name.equalsIgnoreCase("RANDOM_KEYBOARD")) {
            Name_value = prefs.getBoolean(Name, false);
        } else if (Name.equalsIgnoreCase("CHARGINGTIMEING")) {
            Name_value = prefs.getBoolean(Name, true);
        } else if (Name.equalsIgnoreCase("INCOMINGALL")) {
            Name_value = prefs.getBoolean(Name, false);
        } else if (Name.equalsIgnoreCase("INTRUDERSELFE")) {
            Name_value = prefs.getBoolean(Name, true);
        } else if (Name.equalsIgnoreCase("CLICKSOUND")) {
            Name_value = prefs.getBoolean(Name, false);
        } else if (Name.equalsIgnoreCase("SELFE")) {
            Name_value = prefs.getBoolean(Name, false);
        } else if (Name.equalsIgnoreCase("VIDEOALERT")) {
            Name_value = prefs.getBoolean(Name, true);
        } else if (Name.equalsIgnoreCase("IMAGEALERT")) {
            Name_value = prefs.getBoolean(Name, true);
        } else if (Name.equalsIgnoreCase("DILOG")) {
            Name_value = prefs.getBoolean(Name, true);
        } else if (Name.equalsIgnoreCase("RATE_DILOG")) {
            Name_value = prefs.getBoolean(Name, true);
        } else if (Name.equalsIgnoreCase("ISTC")) {
            Name_value = prefs.getBoolean(Name, false);
        } else if (Name.equalsIgnoreCase("FINGERPRINT")) {
            Name_value = prefs.getBoolean(Name, false);
        } else if (Name.equalsIgnoreCase("CALLFIREBASE")) {
            Name_value = prefs.getBoolean(Name, true);
        }

        // A name that matches none of the branches is never looked up and always yields false,
        // even if savebooleandata stored true under it.
        return Name_value;
    }

    /**
     * Writes any name without checking it against the list in getbooleandata, so reading it back
     * only works for names that list covers.
     */
    public static void savebooleandata(Context activity, String Name, boolean value) {
        SharedPreferences prefs = activity.getSharedPreferences("PROJECT_NAME", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(Name, value);
        // commit writes synchronously and blocks the calling thread until the preferences file is
        // written, unlike apply.
        editor.commit();
    }

    /**
     * An instance method, unlike the rest, so callers need a Saveboolean object. It reads
     * "RELOCK_TIMER" from the "SplashScreen_sportGuru" file and yields 0 until save_relocktimer
     * has stored a value.
     */
    public int get_relocktimer(Context ac) {
        int saverllocktimer = 0;
        SharedPreferences prefs = ac.getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE);
        saverllocktimer = prefs.getInt("RELOCK_TIMER", 0);
        return saverllocktimer;
    }

    public static void save_relocktimer(Context ac, int coin) {

        // Goes through the application context but opens the same "SplashScreen_sportGuru" file by
        // name, so get_relocktimer sees the value; the coin parameter is the timer value stored
        // under "RELOCK_TIMER".
        SharedPreferences saverllocktimer = ac.getApplicationContext().getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = saverllocktimer.edit();
        editor.putInt("RELOCK_TIMER", coin);
        editor.commit();
    }

    public static boolean get_iconhideboolan(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("PROJECT_NAME", Activity.MODE_PRIVATE);
        // The "HIDE" flag reads false until saveiconhidebollan stores a value.
        return prefs.getBoolean("HIDE", false);
    }

    public static void saveiconhidebollan(Context context, boolean pass) {
        SharedPreferences prefs = context.getSharedPreferences("PROJECT_NAME", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("HIDE", pass);
        editor.commit();
    }

    public static String get_theamtype(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("PROJECT_NAME", Activity.MODE_PRIVATE);
        // Yields the string "TWO" until savetheamtype stores another value under "THEAMTYPE".
        return prefs.getString("THEAMTYPE", "TWO");
    }

    public static void savetheamtype(Context context, String pass) {
        SharedPreferences prefs = context.getSharedPreferences("PROJECT_NAME", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("THEAMTYPE", pass);
        editor.commit();
    }

    public static int get_classic_no_theam(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("PROJECT_NAME", Activity.MODE_PRIVATE);
        // The "CT" number reads 0 until saveclassic_no_theam stores one.
        return prefs.getInt("CT", 0);
    }

    public static void saveclassic_no_theam(Context context, int tp) {
        SharedPreferences prefs = context.getSharedPreferences("PROJECT_NAME", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("CT", tp);
        editor.commit();
    }

    public static int get_color_no_theam(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("PROJECT_NAME", Activity.MODE_PRIVATE);
        // The "COLORNOTHEAM" number reads 0 until savecolor_no_theam stores one.
        return prefs.getInt("COLORNOTHEAM", 0);
    }

    public static void savecolor_no_theam(Context context, int tp) {
        SharedPreferences prefs = context.getSharedPreferences("PROJECT_NAME", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("COLORNOTHEAM", tp);
        editor.commit();
    }

    public static long getLast_time_showpoup(Context context) {
        // Kept in the separate "ChatFullAdd" file under "lastTime"; reads 0 until
        // saveLast_time_showpoup has run.
        SharedPreferences prefs = context.getSharedPreferences("ChatFullAdd", Activity.MODE_PRIVATE);
        return prefs.getLong("lastTime", 0);
    }

    public static void saveLast_time_showpoup(Context context, long lastTime) {
        SharedPreferences prefs = context.getSharedPreferences("ChatFullAdd", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("lastTime", lastTime);
        editor.commit();
        getLast_time_showpoup(context);
    }

    public static void savecolor(Context context, int tp) {
        SharedPreferences prefs = context.getSharedPreferences("PROJECT_NAME", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("COLOR", tp);
        editor.commit();
    }

    public static int getcolor(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("PROJECT_NAME", Activity.MODE_PRIVATE);
        // The "COLOR" value saved by savecolor, or 0 if none was saved.
        return prefs.getInt("COLOR", 0);
    }

    public static boolean get_untilscreenoff(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("PROJECT_NAME", Activity.MODE_PRIVATE);
        // The "untilscreen" flag reads false until saveuntilscreenoff stores a value.
        return prefs.getBoolean("untilscreen", false);
    }

    public static void saveuntilscreenoff(Context context, boolean pass) {
        SharedPreferences prefs = context.getSharedPreferences("PROJECT_NAME", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("untilscreen", pass);
        editor.commit();
    }


    public static void save_nativeadd(Context context, long l) {
        SharedPreferences prefs = context.getSharedPreferences("PROJECT_NAME", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("NATIVEADD", l);
        editor.commit();

    }

    public static long getnative_add(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("PROJECT_NAME", Activity.MODE_PRIVATE);
        // The "NATIVEADD" long stored by save_nativeadd, or 0 if none was stored.
        return prefs.getLong("NATIVEADD", 0);
    }

    public static void save_Gallery_pkg(String filename, Activity ac) {
        SharedPreferences prefs = ac.getSharedPreferences("PROJECT_NAME", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Prints the value to standard output before storing it under "Gallery"; takes an Activity
        // rather than a plain Context.
        System.out.println("game coin here save" + filename);
        editor.putString("Gallery", filename);
        editor.commit();
    }

    public static String get_Gallery_pkg(Activity ac) {
        SharedPreferences prefs = ac.getSharedPreferences("PROJECT_NAME", Activity.MODE_PRIVATE);
        return prefs.getString("Gallery", "");

    }

    public static void save_filemanager_pkg(String filename, Activity ac) {
        SharedPreferences prefs = ac.getSharedPreferences("PROJECT_NAME", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Prints the same message as save_Gallery_pkg, but the value goes under the "FILEMANAGER"
        // key.
        System.out.println("game coin here save" + filename);
        editor.putString("FILEMANAGER", filename);
        editor.commit();
    }

    public static String get_filemanager_pkg(Activity ac) {
        SharedPreferences prefs = ac.getSharedPreferences("PROJECT_NAME", Activity.MODE_PRIVATE);
        return prefs.getString("FILEMANAGER", "");

    }

    public static void save_incorrectpass(Context context, int l) {
        SharedPreferences prefs = context.getSharedPreferences("PROJECT_NAME", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("IPASS", l);
        editor.commit();
    }

    public static int get_incorrectpass(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("PROJECT_NAME", Activity.MODE_PRIVATE);
        // The "IPASS" count stored by save_incorrectpass, or 0 if none was stored; the stored
        // number changes only when a caller saves a new one.
        return prefs.getInt("IPASS", 0);
    }


    public static void savekeyboardcolor(Context context, int tp) {
        SharedPreferences prefs = context.getSharedPreferences("PROJECT_NAME", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("keyboard_color", tp);
        editor.commit();
    }

    public static int getcolorkeyboard(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("PROJECT_NAME", Activity.MODE_PRIVATE);
        // The default comes from Color.parseColor, which gives a six-digit hex color full alpha,
        // so an unsaved keyboard color reads back as opaque white rather than 0.
        return prefs.getInt("keyboard_color", Color.parseColor("#ffffff"));
    }

    public static void savecolorprogress(Context context, int tp) {
        SharedPreferences prefs = context.getSharedPreferences("PROJECT_NAME", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("progress", tp);
        editor.commit();
    }

    public static int getcolorprogress(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("PROJECT_NAME", Activity.MODE_PRIVATE);
        // The "progress" value saved by savecolorprogress, or 0 if none was saved.
        return prefs.getInt("progress", 0);
    }

    public static int get_lan_possition(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("PROJECT_NAME", Activity.MODE_PRIVATE);
        // The "lanpo" position defaults to 0 and is stored apart from the language code and name,
        // so callers must save all three to keep them in step.
        return prefs.getInt("lanpo", 0);
    }

    public static void savelan_possition(Context context, int pass) {
        SharedPreferences prefs = context.getSharedPreferences("PROJECT_NAME", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("lanpo", pass);
        editor.commit();
    }

    public static String get_language_Fullname(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("PROJECT_NAME", Activity.MODE_PRIVATE);
        // When "LNAME" is absent the default is resolved from the string resource on each call, so
        // it follows the device's current resource configuration.
        return prefs.getString("LNAME", context.getResources().getString(R.string.SyatamLanguage));
    }

    public static void SaveFullLanguageName(Context context, String tp) {
        SharedPreferences prefs = context.getSharedPreferences("PROJECT_NAME", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("LNAME", tp);
        editor.commit();
    }

    public static String get_language(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("PROJECT_NAME", Activity.MODE_PRIVATE);
        // Yields "en" until Language stores another code under "LANGUAGE_CODE".
        return prefs.getString("LANGUAGE_CODE", "en");
    }

    public static void Language(Context context, String tp) {
        SharedPreferences prefs = context.getSharedPreferences("PROJECT_NAME", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("LANGUAGE_CODE", tp);
        editor.commit();
    }

    /**
     * Starts from true and keeps it when context is null or a NullPointerException is thrown;
     * otherwise it reads "NOADS", which is false while never saved.
     */
    public static boolean get_IsAds(Context context) {
        boolean isadds = true;
        try {
            if (context != null) {
                SharedPreferences prefs = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
                isadds = prefs.getBoolean("NOADS", false);
            }
        } catch (NullPointerException e) {
        }
        // So a null context yields true, the opposite of the false that an unsaved "NOADS" gives
        // with a valid context.
        return isadds;
    }

    /**
     * Stores the flag that get_IsAds reads back under "NOADS".
     */
    public static void saveAds(Context context, boolean pass) {
        SharedPreferences prefs = context.getSharedPreferences("PROJECT_NAME", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("NOADS", pass);
        editor.commit();
    }


    public static int get_SplashAddCount(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("PROJECT_NAME", Activity.MODE_PRIVATE);
        // The "COUNTERFULLADD" count read here is written only by SplashAddCount, and reads 0
        // until that runs.
        return prefs.getInt("COUNTERFULLADD", 0);
    }

    public static void SplashAddCount(Context context, int tp) {
        SharedPreferences prefs = context.getSharedPreferences("PROJECT_NAME", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("COUNTERFULLADD", tp);
        editor.commit();
    }


    public static int get_rate_count(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("PROJECT_NAME", Activity.MODE_PRIVATE);
        // The "RC" count stored by Save_rate_Count, or 0 if none was stored.
        return prefs.getInt("RC", 0);
    }

    public static void Save_rate_Count(Context context, int tp) {
        SharedPreferences prefs = context.getSharedPreferences("PROJECT_NAME", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("RC", tp);
        editor.commit();
    }

    public static void Save_AdsJson(Context context, JSONObject tp) {
        SharedPreferences prefs = context.getSharedPreferences("PROJECT_NAME", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Stores the object as its JSON text; getting an object back means parsing that string
        // into a new JSONObject. A null tp throws before anything is written.
        editor.putString("ADJSON", tp.toString());
        editor.commit();
    }

    public static long getLastServerCall(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("ChatFullAdd", Activity.MODE_PRIVATE);
        // Stored under "SERVERCALL" in the "ChatFullAdd" file next to "lastTime", so the two
        // timestamps share a file but not a key; reads 0 until saveLastServerCall has run.
        return prefs.getLong("SERVERCALL", 0);
    }

    public static void saveLastServerCall(Context context, long lastTime) {
        SharedPreferences prefs = context.getSharedPreferences("ChatFullAdd", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // The timestamp is stored exactly as given, with no check that it is later than the stored
        // one.
        editor.putLong("SERVERCALL", lastTime);
        editor.commit();
        getLastServerCall(context);
    }
}
