/*
 * Runs a long-lived service that watches which app comes to the foreground and opens the lock
 * screen for packages stored as locked. onCreate registers screen and battery receivers, schedules
 * a repeating alarm whose AlarmReceiver starts this service again, and starts an AppChecker whose
 * listener runs the lock check on each reported package. The static fields are shared with
 * ScreenReceiver, which stops and restarts appChecker and clears mPackageName_assi as the screen
 * turns off and on. onDestroy and onTaskRemoved both bring the service back.
 */
package independenceday.photovideolock.services;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.widget.Toast;

import independenceday.photovideolock.Receiver.BatterReceiver;
import independenceday.photovideolock.activity.HomeActivity;
import independenceday.photovideolock.database.DataBaseAdapter;
import independenceday.photovideolock.lock.ActivityStartingHandler;
import independenceday.photovideolock.lock.ActivityStartingListener;
import independenceday.photovideolock.lock.Changepincode;
import independenceday.photovideolock.lock.LockedApplication;
import independenceday.photovideolock.login.LoginScreen;
import independenceday.photovideolock.pattern.BasePatternActivity;
import independenceday.photovideolock.pattern.SampleConfirmPatternActivity;
import independenceday.photovideolock.settings.Change_Emial_id;
import independenceday.photovideolock.settings.Changepassword;
import independenceday.photovideolock.settings.LauncherHide;
import independenceday.photovideolock.settings.Outgoingreciver;
import independenceday.photovideolock.settings.Saveboolean;
import independenceday.photovideolock.settings.Theamemain;
import independenceday.photovideolock.settings.Uninstallfragement;
import independenceday.photovideolock.unlock.UnlockedApplication;

public class AppCheckServices extends Service {
    /**
     * Receives each locked package that should be covered by a lock screen; built from the
     * application context in onCreate before monitoring starts.
     */
    ActivityStartingListener mListener;
    DataBaseAdapter dp;
    public static Bitmap appmage, appicon;
    /**
     * Package most recently reported by appChecker; empty until the first callback.
     */
    public static String runningApp = "";
    /**
     * IsservicesRunning turns true on the first foreground callback and false in onDestroy. This
     * class only ever sets openscreen to false, and while it is true a locked package is not
     * covered again.
     */
    public static boolean IsservicesRunning = false, openscreen = false;
    private Context context = null;
    public static AppChecker appChecker;
    /**
     * Last package let through without a lookup. This class sets it only to packages not stored as
     * locked, and ScreenReceiver clears it on screen on, so after a screen-on any package goes
     * through the full check again.
     */
    public static String mPackageName_assi;
    public static final String TAG = "AppCheckServices";

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        mListener = new ActivityStartingHandler(getApplicationContext());
        // Screen on/off broadcasts reach only receivers registered at runtime, so ScreenReceiver
        // must be registered here, not in the manifest.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        ScreenReceiver screenReceiver = new ScreenReceiver();
        registerReceiver(screenReceiver, filter);
        IntentFilter statusFilter = new IntentFilter(Intent.ACTION_POWER_CONNECTED);
        statusFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        statusFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        BatterReceiver chargingReceiver = new BatterReceiver();
        registerReceiver(chargingReceiver, statusFilter);
        dp = new DataBaseAdapter(getApplicationContext());
        try {
            AlarmManager manager2 = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
            // Request code 999 with the same AlarmReceiver intent yields the same PendingIntent
            // every time, so cancel removes an alarm left by an earlier onCreate before the new
            // one is set.
            PendingIntent pendingIntent2 = PendingIntent.getBroadcast(getApplicationContext(), 999
                    , new Intent(getApplicationContext(), AlarmReceiver.class), 0);
            if (manager2 != null) {
                manager2.cancel(pendingIntent2);
            }
            // Repeats every 50 ms from now; each firing makes AlarmReceiver call startService,
            // which for a live service only reaches onStartCommand.
            manager2.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(),
                    50, pendingIntent2);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Monitoring starts last so dp and mListener already exist when the first callback
        // arrives.
        AppCheckServices.this.isConcernedAppIsInForeground();
    }

    public IBinder onBind(Intent arg0) {
        return null;
    }

    @SuppressLint("WrongConstant")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after killing it; the intent and
        // its extras are not read.
        return START_STICKY;
    }

    public void isConcernedAppIsInForeground() {
        appChecker = new AppChecker();

        // whenAny registers this callback for every reported foreground package; the chain then
        // sets a timeout of 400 and starts the checker with this service as context.
        appChecker.whenAny(new AppChecker.Listener() {
            @SuppressLint("WrongConstant")
            public void onForeground(String process) {
                IsservicesRunning = true;
                runningApp = process;
                Toast.makeText(getApplicationContext(), runningApp, Toast.LENGTH_SHORT);
                System.out.println("AccessibilityEvent=" + runningApp);
                // A NullPointerException thrown anywhere in the check is caught below, so only
                // this callback is dropped and monitoring goes on.
                try {
                    // The current keyboard and an incoming call flagged on Android N or later are
                    // never locked, so typing or answering a call does not bring up the lock
                    // screen.
                    if (!Keyboard_Hide_Unhi(runningApp) && !androi_seven_incomingcall() && !androi_for_truecallpoup("", runningApp)) {
                        // The app's own package is skipped so its own screens, including the lock
                        // screen, never trigger another lock.
                        if (!runningApp.equalsIgnoreCase(getPackageName())) {
                            if (runningApp.equalsIgnoreCase(mPackageName_assi)) {
                                openscreen = false;
                                System.out.println("ISLock=return");

                            } else {
                                // Example: the launcher was recorded in mPackageName_assi, then
                                // locked app A comes forward; A differs from it, islockapp(A) is
                                // true, and if the keyguard is not showing A gets a lock screen.
                                boolean x = dp.islockapp(runningApp);
                                System.out.println("ISLock_lock=" + x);
                                if (x) {
                                    if (!openscreen&&!runningApp.equalsIgnoreCase(mPackageName_assi)) {
                                        KeyguardManager myKM = (KeyguardManager) getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE);
                                        // Nothing is shown while the device keyguard is up;
                                        // otherwise any open pin or pattern screen is removed
                                        // before mListener opens a fresh one for this package.
                                        if (!myKM.inKeyguardRestrictedInputMode()) {
                                            Changepincode.remove();
                                            BasePatternActivity.remove();
                                            mListener.onActivityStarting(runningApp, "");
                                        }

                                    }
                                }
                                // For a package not stored as locked, leftover lock screens are
                                // closed and the package is recorded as let through.
                                boolean getact = dp.islockapp(runningApp);
                                System.out.println("ISLock===" + getact);
                                if (!getact) {
                                    // com.android.systemui, such as the notification shade pulled
                                    // over a lock screen, leaves the pin and pattern screens open
                                    // but is still recorded.
                                    if (!runningApp.equalsIgnoreCase("com.android.systemui")) {
                                        Changepincode.remove();
                                        BasePatternActivity.remove();
                                    }
                                    mPackageName_assi = runningApp;
                                    openscreen = false;
                                }

                            }
                        }

                    }
                } catch (NullPointerException e) {

                }
            }
        }).timeout(400).start(AppCheckServices.this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Starts a new instance as this one is destroyed, so the service comes back after being
        // stopped.
        startService(new Intent(getApplicationContext(), AppCheckServices.class));
        System.out.println("AccessibilityEvent=onStartCommand");
        IsservicesRunning = false;
    }

    /**
     * Returns true when the given package is the default input method on Android N or later; false
     * below N or when the setting cannot be read.
     */
    private boolean Keyboard_Hide_Unhi(String pa) {
        boolean key = false;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The setting holds a component name such as "com.example.ime/.ImeService", so the
                // part before "/" is the keyboard package; a null setting throws a
                // NullPointerException, which the RuntimeException catch turns into false.
                String currentInputMethodId = Settings.Secure.getString(getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
                if (currentInputMethodId.split("/")[0].equalsIgnoreCase(pa)) {
                    key = true;
                }
            }
        } catch (RuntimeException e) {

        }
        return key;

    }

    private boolean androi_seven_incomingcall() {

        // True only on Android N or later when the saved "INCOMINGALL" option is on and
        // Outgoingreciver has flagged an incoming call.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Saveboolean.getbooleandata(getApplicationContext(), "INCOMINGALL") && Outgoingreciver.isincomingcall;

    }

    private boolean androi_for_truecallpoup(String cname, String pakage) {
        // True only on Android N or later, for package com.truecaller, when the class name passed
        // in is android.widget.FrameLayout.
        return pakage.equalsIgnoreCase("com.truecaller") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && cname.equalsIgnoreCase("android.widget.FrameLayout");

    }

    /**
     * When the given package is the home package from LoginScreen.get_home_pkg, finishes every one
     * of the app's screens that its static field still holds; for any other package it does
     * nothing.
     */
    private void killprivasactivity(String packageName) {
        if (packageName.equalsIgnoreCase(LoginScreen.get_home_pkg(getApplicationContext()))) {
            if (HomeActivity.homeActivity != null) {
                HomeActivity.homeActivity.finish();
            }
            if (independenceday.photovideolock.settings.Settings.setting != null) {
                independenceday.photovideolock.settings.Settings.setting.finish();
            }
            if (LockedApplication.lockedApplication != null) {
                LockedApplication.lockedApplication.finish();
            }
            if (UnlockedApplication.unlockedApplication != null) {
                UnlockedApplication.unlockedApplication.finish();
            }
            if (Theamemain.theamemain != null) {
                Theamemain.theamemain.finish();
            }
            if (LauncherHide.launcherHide != null) {
                LauncherHide.launcherHide.finish();
            }
            if (Uninstallfragement.uninstallfragement != null) {
                Uninstallfragement.uninstallfragement.finish();
            }
            if (Changepassword.changepassword != null) {
                Changepassword.changepassword.finish();
            }
            if (Change_Emial_id.change_Emial_id != null) {
                Change_Emial_id.change_Emial_id.finish();
            }
            if (BasePatternActivity.basePatternActivity != null) {
                BasePatternActivity.basePatternActivity.finish();
            }
            if (SampleConfirmPatternActivity.basePatternActivity != null) {
                SampleConfirmPatternActivity.basePatternActivity.finish();
            }
            if (LoginScreen.loginScreen != null) {
                LoginScreen.loginScreen.finish();
            }
            if (Changepincode.changepincode != null) {
                System.out.println("finifi1111111111");
                Changepincode.changepincode.finish();
            }
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onTaskRemoved(Intent rootIntent) {

        // Restarts this service after its task is swiped away; setPackage limits the intent to
        // this app.
        Intent restartServiceIntent = new Intent(getApplicationContext(), this.getClass());
        restartServiceIntent.setPackage(getPackageName());
        AlarmManager alarmService = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        // ELAPSED_REALTIME_WAKEUP measures from boot, so a trigger of 50 ms is already past and
        // the alarm fires at once; FLAG_ONE_SHOT lets the PendingIntent be used a single time.
        alarmService.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                50, PendingIntent.getService(getApplicationContext(),
                        1, restartServiceIntent, PendingIntent.FLAG_ONE_SHOT));

        super.onTaskRemoved(rootIntent);

    }

    /**
     * Scans the running services for one whose class name equals serviceClass's and reports
     * whether it was found.
     */
    @SuppressLint("WrongConstant")
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }


}
