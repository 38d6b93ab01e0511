/*
 * Runs in the background, watches which app is in the foreground, and asks ActivityStartingHandler
 * to show the lock screen for apps that DataBaseAdapter marks as locked. onCreate registers screen
 * and power receivers, schedules a repeating alarm that goes through AlarmReceiver to restart this
 * service, and starts an AppChecker. Static fields carry state from one foreground report to the
 * next. mPackageName_assi holds the last package allowed through, so a locked app is not prompted
 * again while it stays in front. onDestroy and onTaskRemoved both start the service again.
 */
package melretix.gallerylock.services;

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

import melretix.gallerylock.Receiver.BatterReceiver;
import melretix.gallerylock.activity.HomeActivity;
import melretix.gallerylock.database.DataBaseAdapter;
import melretix.gallerylock.lock.ActivityStartingHandler;
import melretix.gallerylock.lock.ActivityStartingListener;
import melretix.gallerylock.lock.Changepincode;
import melretix.gallerylock.lock.LockedApplication;
import melretix.gallerylock.login.LoginScreen;
import melretix.gallerylock.pattern.BasePatternActivity;
import melretix.gallerylock.pattern.SampleConfirmPatternActivity;
import melretix.gallerylock.settings.Change_Emial_id;
import melretix.gallerylock.settings.Changepassword;
import melretix.gallerylock.settings.LauncherHide;
import melretix.gallerylock.settings.Outgoingreciver;
import melretix.gallerylock.settings.Saveboolean;
import melretix.gallerylock.settings.Theamemain;
import melretix.gallerylock.settings.Uninstallfragement;
import melretix.gallerylock.unlock.UnlockedApplication;

public class AppCheckServices extends Service {
    public static final String TAG = "AppCheckServices";
    /**
     * Becomes true on the first foreground report and false in onDestroy.
     */
    public static boolean IsservicesRunning = false;
    public static String runningApp = "";
    public static AppChecker appChecker;
    DataBaseAdapter dp;
    ActivityStartingListener mListener;
    public static Bitmap appmage;
    public static Bitmap appicon;
    /**
     * While the foreground package equals this one, no lock prompt is shown. Any unlocked package
     * seen later replaces it.
     */
    public static String mPackageName_assi;

    /**
     * While true, a locked app is not prompted. The shown code only ever sets it to false.
     */
    public static boolean openscreen = false;
    private Context context = null;

    @SuppressLint("WrongConstant")
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        this.mListener = new ActivityStartingHandler(getApplicationContext());


        // Screen on and off broadcasts reach only receivers registered at runtime, so they are
        // registered here.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(new ScreenReceiver(), filter);


        IntentFilter f = new IntentFilter(android.content.Intent.ACTION_POWER_CONNECTED);
        f.addAction(Intent.ACTION_POWER_DISCONNECTED);
        f.addAction(Intent.ACTION_BATTERY_CHANGED);
        registerReceiver(new BatterReceiver(), f);


        dp = new DataBaseAdapter(getApplicationContext());

        try {
            AlarmManager am = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(getApplicationContext(), AlarmReceiver.class);
            // Request code 999 identifies this PendingIntent; the same one is used to cancel it
            // and to schedule it.
            final PendingIntent pIntent = PendingIntent.getBroadcast(getApplicationContext(), 999, intent, 0);
            if (am != null) {
                // Clears any earlier schedule that uses the same PendingIntent before a new one is
                // set.
                am.cancel(pIntent);
            }
            // Asks for a repeat every 50 ms starting now; the system may stretch repeating alarms
            // to a longer interval. Any exception from this block is only printed.
            am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(),
                    50, pIntent);

        } catch (Exception e) {
            e.printStackTrace();
        }


        // Polling is started once for each service creation.
        isConcernedAppIsInForeground();


    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @SuppressLint("WrongConstant")
    public int onStartCommand(Intent intent, int flags, int startId) {

        // START_STICKY asks the system to recreate the service after it has been killed.
        return START_STICKY;
    }

    /**
     * Each call creates a new AppChecker and replaces the static reference to it.
     */
    public void isConcernedAppIsInForeground() {
        appChecker = new AppChecker();
        appChecker.whenAny(new AppChecker.Listener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onForeground(final String process) {
                IsservicesRunning = true;
                runningApp = process;
                Toast.makeText(getApplicationContext(), runningApp, Toast.LENGTH_SHORT);

                System.out.println("AccessibilityEvent=" + runningApp);
                try {


                    // Exits early for the default keyboard, for an incoming call on API 24+, for
                    // the caller popup, and for this app's own package. None of these is ever
                    // locked.
                    if (!Keyboard_Hide_Unhi(runningApp)) {
                        if (!androi_seven_incomingcall()) {
                            if (!androi_for_truecallpoup("", runningApp)) {
                                if (!runningApp.equalsIgnoreCase(getPackageName())) {


                                    // Returning to the app already allowed shows no prompt and
                                    // clears openscreen.
                                    if (runningApp.equalsIgnoreCase(mPackageName_assi)) {

                                        openscreen = false;
                                        System.out.println("ISLock=return");

                                    } else {
                                        boolean ISLock = dp.islockapp(runningApp);

                                        System.out.println("ISLock_lock=" + ISLock);


                                        // Prompts only when the app is locked and openscreen is
                                        // not set. inKeyguardRestrictedInputMode is true while the
                                        // lock screen is up, so in that case the prompt waits for
                                        // a later report after the device is unlocked.
                                        if (ISLock && !openscreen && !runningApp.equalsIgnoreCase(mPackageName_assi)) {

                                            KeyguardManager myKM = (KeyguardManager) getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE);
                                            if (!myKM.inKeyguardRestrictedInputMode()) {
                                                // Any open PIN or pattern screen is closed before a
                                                // new lock screen is requested.
                                                Changepincode.remove();
                                                BasePatternActivity.remove();
                                                mListener.onActivityStarting(runningApp, "");
                                            }

                                        }
                                        // An app that is not locked becomes the new allowed
                                        // package. The system UI (the notification shade) is
                                        // excepted from closing the PIN and pattern screens, so
                                        // pulling the shade down over a lock screen does not
                                        // dismiss it.
                                        boolean ISLock_unck = dp.islockapp(runningApp);

                                        System.out.println("ISLock===" + ISLock_unck);
                                        if (!ISLock_unck) {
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
                        }
                    }


                } catch (NullPointerException e) {
                }


            }
        }).timeout(400).start(this);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Starts the service again as it is being destroyed.
        startService(new Intent(getApplicationContext(), AppCheckServices.class));
        System.out.println("AccessibilityEvent=onStartCommand");
        IsservicesRunning = false;


    }

    /**
     * On API 24+, compares the package part of the default input method id with the given package.
     * For example, "com.example.ime/.ImeService" splits on "/" to give "com.example.ime". A null
     * setting raises an exception that is caught, and the method returns false.
     */
    private boolean Keyboard_Hide_Unhi(String pa) {
        boolean ISkeyBoard = false;
        try {
            if (android.os.Build.VERSION.SDK_INT >= 24) {

                String default_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
                String default_input_package = default_id.split("/")[0];
                if (default_input_package.equalsIgnoreCase(pa)) {
                    ISkeyBoard = true;
                }
            }
        } catch (RuntimeException e) {


        }
        return ISkeyBoard;
    }

    private boolean androi_seven_incomingcall() {

        // Returns true only on API 24+, with the "INCOMINGALL" setting on and Outgoingreciver's
        // incoming-call flag set.
        if (android.os.Build.VERSION.SDK_INT >= 24 && Saveboolean.getbooleandata(getApplicationContext(), "INCOMINGALL")) {

            if (Outgoingreciver.isincomingcall) {

                return true;
            }
        }
        return false;
    }


    private boolean androi_for_truecallpoup(String cname, String pakage) {
        // Returns true only for the package com.truecaller on API 24+ when the class name is
        // android.widget.FrameLayout.
        if (pakage.equalsIgnoreCase("com.truecaller")) {
            if (android.os.Build.VERSION.SDK_INT >= 24) {

                if (cname.equalsIgnoreCase("android.widget.FrameLayout")) {
                    return true;
                }
            }
        }

        return false;
    }

    private void killprivasactivity(String packageName) {
        // Acts only when the package is the home launcher reported by LoginScreen.get_home_pkg. It
        // then finishes each of this app's screens that its static field still references; the
        // null checks skip screens that are not open.
        if (packageName.equalsIgnoreCase(LoginScreen.get_home_pkg(getApplicationContext()))) {


            if (HomeActivity.homeActivity != null) {
                HomeActivity.homeActivity.finish();
            }

            if (melretix.gallerylock.settings.Settings.setting != null) {
                melretix.gallerylock.settings.Settings.setting.finish();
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
        Intent restartServiceIntent = new Intent(getApplicationContext(), this.getClass());
        // setPackage limits the restart intent to this app.
        restartServiceIntent.setPackage(getPackageName());
        AlarmManager alarmService = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        PendingIntent restartServicePendingIntent = PendingIntent.getService(getApplicationContext(), 1, restartServiceIntent, PendingIntent.FLAG_ONE_SHOT);
        // A trigger time of 50 ms after boot is already in the past, so the alarm fires at once
        // and starts the service again.
        alarmService.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, 50, restartServicePendingIntent);
        super.onTaskRemoved(rootIntent);


    }

    @SuppressLint("WrongConstant")
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // Returns true on the first running service whose class name matches, and false if there
        // is none.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

}
