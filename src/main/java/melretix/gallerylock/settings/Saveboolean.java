/*
 * Wraps SharedPreferences reads and writes for the app's switches, counters, colours, language,
 * theme and ad data. Most values live in the "PROJECT_NAME" file. The relock timer uses
 * "SplashScreen_sportGuru", and the popup and server-call timestamps use "ChatFullAdd". Each
 * setter writes one key and calls commit(), which writes synchronously and whose boolean result is
 * ignored. Each getter reads the same key with a fixed default, so a value that was never saved
 * reads back as that default. A getter and setter see the same value only when both name the same
 * file and the same key.
 */
package melretix.gallerylock.settings;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import melretix.gallerylock.R;

import org.json.JSONObject;

public class Saveboolean
{
    /**
     * Reads a flag, using a default chosen per key. The default is true for APP_LOCK_SERVICS,
     * Lock_new_App, ASSIBILITY_POUP, CHARGINGTIMEING, INTRUDERSELFE, VIDEOALERT, IMAGEALERT,
     * DILOG, RATE_DILOG and CALLFIREBASE, and false for the other twelve listed keys.
     */
    public static boolean getbooleandata(Context activity, String key)
    {
        boolean settings = false;
        SharedPreferences preferences = activity.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        // Keys are matched ignoring case, but the read uses the key exactly as passed.
        // SharedPreferences keys are case-sensitive, so "lockType" passes the LOCKTYPE test yet
        // reads a different stored entry from "LOCKTYPE".
        if (key.equalsIgnoreCase("APP_LOCK_SERVICS"))
        {
            settings = preferences.getBoolean(key, true);
        }

        else if (key.equalsIgnoreCase("Lock_new_App"))
        {
            settings = preferences.getBoolean(key, true);
        }
        else if (key.equalsIgnoreCase("NOTIFACTION"))
        {
            settings = preferences.getBoolean(key, false);
        }
        else if (key.equalsIgnoreCase("LOCKTYPE"))
        {
            settings = preferences.getBoolean(key, false);
        }
        else if (key.equalsIgnoreCase("PREVENTINSTALLER"))
        {
            settings = preferences.getBoolean(key, false);
        }
        else if (key.equalsIgnoreCase("SAVERMADE"))
        {
            settings = preferences.getBoolean(key, false);
        }
        else if (key.equalsIgnoreCase("ASSIBILITY_POUP"))
        {
            settings = preferences.getBoolean(key, true);
        }

        else if (key.equalsIgnoreCase("VISIBLE_PTNER"))
        {
            settings = preferences.getBoolean(key, false);
        }
        else if (key.equalsIgnoreCase("VIBRATION_ON_OFF"))
        {
            settings = preferences.getBoolean(key, false);
        }
        else if (key.equalsIgnoreCase("RANDOM_KEYBOARD"))
        {
            settings = preferences.getBoolean(key, false);
        }
        else if (key.equalsIgnoreCase("CHARGINGTIMEING"))
        {
            settings = preferences.getBoolean(key, true);
        }
        else if (key.equalsIgnoreCase("INCOMINGALL"))
        {
            settings = preferences.getBoolean(key, false);
        }
        else if (key.equalsIgnoreCase("INTRUDERSELFE"))
        {
            settings = preferences.getBoolean(key, true);
        }
        else if (key.equalsIgnoreCase("CLICKSOUND"))
        {
            settings = preferences.getBoolean(key, false);
        }

        else if (key.equalsIgnoreCase("SELFE"))
        {
            settings = preferences.getBoolean(key, false);
        }
        else if (key.equalsIgnoreCase("VIDEOALERT"))
        {
            settings = preferences.getBoolean(key, true);
        }
        else if (key.equalsIgnoreCase("IMAGEALERT"))
        {
            settings = preferences.getBoolean(key, true);
        }
        else if (key.equalsIgnoreCase("DILOG"))
        {
            settings = preferences.getBoolean(key, true);
        }

        else if (key.equalsIgnoreCase("RATE_DILOG"))
        {
            settings = preferences.getBoolean(key, true);
        }
        else if (key.equalsIgnoreCase("ISTC"))
        {
            settings = preferences.getBoolean(key, false);
        }
        else if (key.equalsIgnoreCase("FINGERPRINT"))
        {
            settings = preferences.getBoolean(key, false);
        }
        else if (key.equalsIgnoreCase("CALLFIREBASE"))
        {
            settings = preferences.getBoolean(key, true);
        }
        // A key that matches none of the tests is never read, and false is returned even if
        // savebooleandata stored true under it.
        return settings;

    }

    /**
     * Stores under the key exactly as given. Only the keys listed in getbooleandata can be read
     * back through it, and only when the same spelling is used for both.
     */
    public static void savebooleandata(Context activity, String key, boolean value)
    {
        SharedPreferences preferences = activity.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        // commit() writes to disk before returning. Its success result is dropped, so a failed
        // write goes unnoticed here.
        editor.commit();


    }

    /**
     * Instance method, unlike the rest, so a caller needs a Saveboolean object. It reads the
     * "SplashScreen_sportGuru" file and defaults to 0.
     */
    public int get_relocktimer(Context ac)
    {
        SharedPreferences preferences = ac.getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE);
        return preferences.getInt("RELOCK_TIMER", 0);
    }

    public static void save_relocktimer(Context ac, int time)
    {
        // Opens the file through the application context, while the getter uses the context it is
        // given. Both name the same file, so they read and write the same data.
        SharedPreferences preferences = ac.getApplicationContext().getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("RELOCK_TIMER", time);
        editor.commit();
    }

    /**
     * HIDE defaults to false. Outgoingreciver reads it to decide whether dialling the secret code
     * opens the app.
     */
    public static boolean get_iconhideboolan(Context context)
    {
        boolean settings = false;
        SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        settings = preferences.getBoolean("HIDE", false);
        return settings;
    }

    public static void saveiconhidebollan(Context context, boolean lock)
    {
        SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("HIDE", lock);
        editor.commit();
    }


    /**
     * Returns "TWO" until a theme type has been saved.
     */
    public static String get_theamtype(Context context)
    {
        String settings = null;
        SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        settings = preferences.getString("THEAMTYPE", "TWO");
        return settings;
    }

    public static void savetheamtype(Context context, String lock)
    {
        SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("THEAMTYPE", lock);
        editor.commit();
    }


    /**
     * Stored under "CT", defaulting to 0.
     */
    public static int get_classic_no_theam(Context context)
    {
        int settings = 0;
        SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        settings = preferences.getInt("CT", 0);
        return settings;
    }

    public static void saveclassic_no_theam(Context context, int tp)
    {
        SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("CT", tp);
        editor.commit();
    }


    /**
     * Stored under "COLORNOTHEAM", defaulting to 0.
     */
    public static int get_color_no_theam(Context context)
    {
        int settings = 0;
        SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        settings = preferences.getInt("COLORNOTHEAM", 0);
        return settings;
    }

    public static void savecolor_no_theam(Context context, int tp)
    {
        SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("COLORNOTHEAM", tp);
        editor.commit();
    }


    /**
     * Kept in the separate "ChatFullAdd" file. A result of 0 means no time has been saved.
     */
    public static long getLast_time_showpoup(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("ChatFullAdd",
                Context.MODE_PRIVATE);
        return preferences.getLong("lastTime", 0);
    }

    public static void saveLast_time_showpoup(Context context, long lastTime) {
        SharedPreferences prefs = context.getSharedPreferences("ChatFullAdd",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor;
        editor = prefs.edit();
        editor.putLong("lastTime", lastTime);
        editor.commit();
        // The value read back is discarded, so this call changes nothing.
        getLast_time_showpoup(context);
    }


    public static void savecolor(Context context, int tp)
    {
        SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("COLOR", tp);
        editor.commit();
    }

    /**
     * The default 0, taken as an ARGB colour, is fully transparent black.
     */
    public static int getcolor(Context context)
    {
        int settings = 0;
        SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        settings = preferences.getInt("COLOR", 0);
        return settings;
    }

    /**
     * Stored under "untilscreen", defaulting to false.
     */
    public static boolean get_untilscreenoff(Context context)
    {
        boolean settings = false;
        SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        settings = preferences.getBoolean("untilscreen", false);
        return settings;
    }

    public static void saveuntilscreenoff(Context context, boolean lock)
    {
        SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("untilscreen", lock);
        editor.commit();
    }


    /**
     * Stored as a long under NATIVEADD. getnative_add returns 0 until a value is saved.
     */
    public static void save_nativeadd(Context context, long value)
    {
        SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=preferences.edit();
        editor.putLong("NATIVEADD",value);
        editor.commit();
    }

    public static long getnative_add(Context context)
    {
        SharedPreferences preferences=context.getSharedPreferences("PROJECT_NAME",Context.MODE_PRIVATE);
        return preferences.getLong("NATIVEADD",0);
    }



    /**
     * Needs an Activity rather than any Context. The value is printed to standard output and then
     * stored under "Gallery".
     */
    public static void save_Gallery_pkg(String gallery, Activity ac)
    {
        SharedPreferences preferences = ac.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        System.out.println("game coin here save" + gallery);
        editor.putString("Gallery", gallery);
        editor.commit();
    }

    /**
     * Returns an empty string when nothing has been saved.
     */
    public static String get_Gallery_pkg(Activity ac)
    {
        SharedPreferences preferences = ac.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        return preferences.getString("Gallery", "");

    }

    /**
     * Same pattern as the gallery setter, but stored under "FILEMANAGER".
     */
    public static void save_filemanager_pkg(String filename, Activity ac)
    {
        SharedPreferences preferences = ac.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        System.out.println("game coin here save" + filename);
        editor.putString("FILEMANAGER", filename);
        editor.commit();
    }

    public static String get_filemanager_pkg(Activity ac)
    {
        SharedPreferences preferences = ac.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        return preferences.getString("FILEMANAGER", "");

    }



    /**
     * Replaces the whole IPASS value. To count attempts, a caller must read with
     * get_incorrectpass, change the number and save it back.
     */
    public static void save_incorrectpass(Context context, int value)
    {
        SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("IPASS", value);
        editor.commit();
    }

    /**
     * Returns 0 until a count has been saved.
     */
    public static int get_incorrectpass(Context context)
    {
        int settings = 0;
        SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        settings = preferences.getInt("IPASS", 0);
        return settings;
    }

    public static void savekeyboardcolor(Context context, int tp)
    {
        SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("keyboard_color", tp);
        editor.commit();
    }

    public static int getcolorkeyboard(Context context)
    {
        int settings = 0;
        SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        // The default is opaque white from Color.parseColor("#ffffff"), which as an int is -1
        // (0xFFFFFFFF). A stored 0 therefore reads differently from no stored value.
        settings = preferences.getInt("keyboard_color", Color.parseColor("#ffffff"));
        return settings;
    }

    public static void savecolorprogress(Context context, int tp)
    {
        SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("progress", tp);
        editor.commit();
    }

    public static int getcolorprogress(Context context)
    {
        int settings = 0;
        SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        // Stored under "progress", defaulting to 0.
        settings = preferences.getInt("progress", 0);
        return settings;
    }


    // language//////////////////////////////////////

    public static int get_lan_possition(Context context)
    {
        int settings = 0;
        SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        // Stored under "lanpo", defaulting to 0.
        settings = preferences.getInt("lanpo", 0);
        return settings;
    }

    public static void savelan_possition(Context context, int tp)
    {
        SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("lanpo", tp);
        editor.commit();
    }


    public static String get_language_Fullname(Context context)
    {
        String settings = null;
        SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        // The default is the SyatamLanguage string, looked up through the given context's
        // resources at the time of the call.
        settings = preferences.getString("LNAME", context.getResources().getString(R.string.SyatamLanguage));
        return settings;
    }

    public static void SaveFullLanguageName(Context context, String tp)
    {
        SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("LNAME", tp);
        editor.commit();
    }


    public static String get_language(Context context)
    {
        String settings = null;
        SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        // Returns "en" until a code has been saved.
        settings = preferences.getString("LANGUAGE_CODE", "en");
        return settings;
    }

    /**
     * Writes the LANGUAGE_CODE value that get_language reads back.
     */
    public static void Language(Context context, String tp)
    {
        SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("LANGUAGE_CODE", tp);
        editor.commit();
    }

    //ads


    public static boolean get_IsAds(Context context) {
        // Starts as true, so a null context returns true without touching storage.
        boolean td = true;
        try {
            if (context != null) {
                SharedPreferences sharePref = context.getSharedPreferences(
                        "PROJECT_NAME", Context.MODE_PRIVATE);
                // With a context, an unset NOADS key gives false. A null context and a value that
                // was never saved therefore give opposite results.
                td = sharePref.getBoolean("NOADS", false);
            }

        } catch (NullPointerException ed) {
        }
        return td;
    }

    /**
     * Writes NOADS, the key that get_IsAds reads.
     */
    public static void saveAds(Context context, boolean lock) {
        SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("NOADS", lock);
        editor.commit();
    }





    public static int get_SplashAddCount(Context context)
    {
        int settings = 0;
        SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        // Stored under "COUNTERFULLADD", defaulting to 0. SplashAddCount replaces the value rather
        // than adding to it.
        settings = preferences.getInt("COUNTERFULLADD", 0);
        return settings;
    }

    public static void SplashAddCount(Context context, int tp)
    {
        SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("COUNTERFULLADD", tp);
        editor.commit();
    }




    public static int get_rate_count(Context context)
    {
        int settings = 0;
        SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        // Stored under "RC", defaulting to 0. Save_rate_Count overwrites it.
        settings = preferences.getInt("RC", 0);
        return settings;
    }

    public static void Save_rate_Count(Context context, int tp)
    {
        SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("RC", tp);
        editor.commit();
    }



    /**
     * Stores the JSON object as text from toString() under ADJSON. A null object throws
     * NullPointerException before anything is written.
     */
    public static void Save_AdsJson(Context context, JSONObject tp) {
        SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("ADJSON", tp.toString());
        editor.commit();
    }
    /**
     * Stored under "SERVERCALL" in the "ChatFullAdd" file, next to the popup time but under its
     * own key, and defaulting to 0.
     */
    public static long getLastServerCall(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("ChatFullAdd",
                Context.MODE_PRIVATE);
        return preferences.getLong("SERVERCALL", 0);
    }

    public static void saveLastServerCall(Context context, long lastTime) {
        SharedPreferences prefs = context.getSharedPreferences("ChatFullAdd",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor;
        editor = prefs.edit();
        editor.putLong("SERVERCALL", lastTime);
        editor.commit();
        // As in saveLast_time_showpoup, the value read back is discarded.
        getLastServerCall(context);
    }
}
