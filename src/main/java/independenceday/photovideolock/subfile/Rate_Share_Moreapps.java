package independenceday.photovideolock.subfile;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.Toast;

import independenceday.photovideolock.Glob;

/**
 * Rate, share, like and feedback actions, each handing the user to another app; the links come
 * from Glob.
 */
public class Rate_Share_Moreapps {

    /** True when a network is connected; with showToast, tells the user when none is. */
    public static boolean isNetworkAvaliable(Context context, boolean showToast) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        if (showToast) {
            Toast.makeText(context, "No network connection", Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /** Opens this app's store page, in the store app when there is one, else in the browser. */
    public static void reteapp(Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            open(activity, Glob.app_link);
        }
    }

    public static void shareapp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, Glob.app_name);
        intent.putExtra(Intent.EXTRA_TEXT, Glob.app_link);
        activity.startActivity(Intent.createChooser(intent, Glob.app_name));
    }

    /** Writes an e-mail about the app, in whichever mail app the user picks. */
    public static void feedback(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, Glob.app_name + " feedback");
        activity.startActivity(Intent.createChooser(intent, Glob.app_name));
    }

    public static void fblike(Activity activity) {
        open(activity, "https://www.facebook.com/sharer/sharer.php?u=" + Uri.encode(Glob.app_link));
    }

    public static void gp(Activity activity) {
        open(activity, Glob.acc_link);
    }

    public static void tp(Activity activity) {
        open(activity, "https://twitter.com/intent/tweet?text=" + Uri.encode(Glob.app_link));
    }

    private static void open(Activity activity, String link) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
