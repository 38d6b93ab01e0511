/*
 * Decides whether a starting app must show the lock screen, and keeps a time-limited allow list of
 * packages that recently passed it. A receiver for Changepincode.ACTION_APPLICATION_PASSED adds
 * the package held in DataBaseAdapter.pakagename to the static tempAllowedPackages. It then
 * schedules a RemoveFromTempRunnable to remove that package after the relock timer; a repeat pass
 * restarts that countdown. onActivityStarting skips the lock for listed packages while the timer
 * is positive. Otherwise it opens the pattern or PIN screen, chosen by the LOCKTYPE flag.
 */
package independenceday.photovideolock.lock;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import independenceday.photovideolock.database.DataBaseAdapter;
import independenceday.photovideolock.login.LoginScreen;
import independenceday.photovideolock.pattern.SampleConfirmPatternActivity;
import independenceday.photovideolock.settings.Saveboolean;

import java.util.Hashtable;
import java.util.List;

public class ActivityStartingHandler implements ActivityStartingListener {

    private String lockScreenActivityName;
    private String lockScreenPatternActivityName;
    private ActivityManager mAm;
    private Context mContext;
    /**
     * Maps each package name to its pending removal runnable. The runnable is kept so it can be
     * cancelled and posted again. The map is static, so it is shared by all instances.
     */
    public static Hashtable<String, Runnable> tempAllowedPackages = new Hashtable<String, Runnable>();
    /**
     * A Handler built without arguments binds to the Looper of the constructing thread, so the
     * constructor must run on a thread that has one. Removal runnables then run on that thread.
     */
    private Handler handler = new Handler();
    Saveboolean saveboolean = new Saveboolean();


    @SuppressLint("WrongConstant")
    public ActivityStartingHandler(Context context) {
        mContext = context;
        mAm =  (ActivityManager)mContext.getSystemService("activity");
        BroadcastReceiver applicationPassedReceiver = new BroadcastReceiver() {

            @SuppressLint("WrongConstant")
            @Override
            public void onReceive(Context context, Intent intent) {
                // The package comes from the static DataBaseAdapter field, not from the intent, so
                // whichever package was last stored there is the one allowed.
                String packagename =DataBaseAdapter.pakagename;
                System.out.println("passsetpackagename+="+packagename);
                // A timer of zero or less disables temporary allowance, and the broadcast is
                // ignored.
                if(saveboolean.get_relocktimer(mContext) >0){

                    // Remove old, refresh timer
                    if(tempAllowedPackages.containsKey(packagename)){
                        //rm old
                        Log.d("Detector", "Extending timeout for: " + packagename);

                        // Cancelling and reposting restarts the countdown. With a 60000 ms timer,
                        // passing again at 50 s moves expiry from 60 s to 110 s.
                        handler.removeCallbacks(tempAllowedPackages.get(packagename));
                        handler.postDelayed(tempAllowedPackages.get(packagename), saveboolean.get_relocktimer(mContext));
                        Toast.makeText(mContext,packagename,Toast.LENGTH_SHORT).show();
                    }
                    else{
                        //if is new
                        Runnable runnable = new RemoveFromTempRunnable(packagename);
                        tempAllowedPackages.put(packagename, runnable);
                        handler.postDelayed(runnable, saveboolean.get_relocktimer(mContext));
                    }

                }

            }

        };
        // Only this app may report a passed lock, so other apps cannot add to the allow list.
        IntentFilter filter = new IntentFilter(Changepincode.ACTION_APPLICATION_PASSED);
        // From API 33 the receiver uses the RECEIVER_NOT_EXPORTED flag. Older versions require
        // senders to hold a permission named after this package.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(applicationPassedReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(applicationPassedReceiver, filter,
                    context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }

        lockScreenPatternActivityName = ".LockPatternActivity";
        lockScreenActivityName = ".LockScreenActivity";
    }

    private String getRunningPackage(){
        String pname = null;
        if(Build.VERSION.SDK_INT > 21){
            ActivityManager.RunningAppProcessInfo appProcessInfo = mAm.getRunningAppProcesses().get(0);
            pname = appProcessInfo.processName;
        }
        else {
            List<ActivityManager.RunningTaskInfo> appProcessInfo = mAm.getRunningTasks(1);
            if(appProcessInfo.size() < 1)
                pname = null;
            else
                pname = appProcessInfo.get(0).topActivity.getPackageName();
        }

        return pname;
    }

    /**
     * Every start is blocked when the timer is zero or less; otherwise only packages missing from
     * the allow list are blocked. Afterwards, if the until-screen-off flag is set, the table is
     * cleared, the flag is reset and the timer is stored as 518400000. This step affects later
     * calls, not the current one.
     */
    public void onActivityStarting(String packageName, String activityName) {
        if (saveboolean.get_relocktimer(mContext) <= 0) {
            // If we are here, we are not waiting to temp unlock anything
            blockActivity(packageName, activityName);
        } else {
            // Package is still inside its relock window
            if (tempAllowedPackages.containsKey(packageName)) {
                // Returning here also skips the until-screen-off check below.
                return;
            }
            blockActivity(packageName, activityName);
        }
        if (Saveboolean.get_untilscreenoff(mContext)){
            tempAllowedPackages.clear();
            Saveboolean.saveuntilscreenoff(mContext,false);
            Saveboolean.save_relocktimer(mContext,518400000);
        }
    }

    @SuppressLint("WrongConstant")
    private void blockActivity(String packageName, String activityName) {
        // When LOCKTYPE is true the pattern screen is shown; otherwise the Changepincode PIN
        // screen is shown.
        boolean lockType =  Saveboolean.getbooleandata(mContext,"LOCKTYPE");

        Intent lockIntent = null;
        if (lockType ) {
            LoginScreen.isforgotopen=false;
            lockIntent = new Intent(mContext, SampleConfirmPatternActivity.class);
            // NEW_TASK is needed because mContext may not be an Activity. REORDER_TO_FRONT brings
            // an existing lock screen forward instead of stacking another one.
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            // Passes DataBaseAdapter.pakagename rather than the packageName parameter.
            lockIntent.putExtra("PAKAGENAME",DataBaseAdapter.pakagename);
            mContext.startActivity(lockIntent);
        }
        else {
            LoginScreen.isforgotopen=false;
            lockIntent = new Intent(mContext, Changepincode.class);
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            lockIntent.putExtra("PAKAGENAME",DataBaseAdapter.pakagename);
            System.out.println("AccessibilityEvent=go2");
            mContext.startActivity(lockIntent);
            System.out.println("AccessibilityEvent=go3");
        }
    }

    /**
     * Reads a long from the "SplashScreen_sportGuru" preferences and returns 0 when the key is
     * absent.
     */
    public static Long get_Relocktime_Diff(Context context, String Key) {
        SharedPreferences pref = context.getSharedPreferences("SplashScreen_sportGuru", 0); // 0 - for private mode
        return pref.getLong(Key, 0);
    }

    /**
     * Writes to the same preferences file that get_Relocktime_Diff reads.
     */
    public void saveRelocktime_Diff(String key, Long Value) {
        SharedPreferences pref = mContext.getSharedPreferences("SplashScreen_sportGuru", 0); // 0 - for private mode
        SharedPreferences.Editor editor = pref.edit();
        editor.putLong(key, Value);
        editor.apply();
        editor.commit();
    }

    /**
     * When run, removes its package so that the package's next start is locked again. Extending a
     * timeout reposts this same object, so only one removal is pending per package.
     */
    private class RemoveFromTempRunnable implements Runnable {
        private String mPackageName;

        public RemoveFromTempRunnable(String pname){
            mPackageName = pname;
        }

        @Override
        public void run() {
            Log.d("Detector", "Lock timeout Expires: " + mPackageName);
            tempAllowedPackages.size();
            tempAllowedPackages.remove(mPackageName);
        }
    }
}
