package independenceday.photovideolock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings.Secure;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import independenceday.photovideolock.Receiver.BatterReceiver;
import independenceday.photovideolock.activity.AlertDialogActivity;
import independenceday.photovideolock.activity.Installapplication;
import independenceday.photovideolock.database.DataBaseAdapter;
import independenceday.photovideolock.lock.ActivityStartingHandler;
import independenceday.photovideolock.lock.Buttonclick;
import independenceday.photovideolock.lock.Changepincode;
import independenceday.photovideolock.lock.LockedApplication;
import independenceday.photovideolock.lock.SettingsLollipop;
import independenceday.photovideolock.pattern.PatternUtils;
import independenceday.photovideolock.pattern.SampleConfirmPatternActivity;
import independenceday.photovideolock.services.AppCheckServices;
import independenceday.photovideolock.settings.Outgoingreciver;
import independenceday.photovideolock.settings.Saveboolean;
import independenceday.photovideolock.settings.Settings;
import independenceday.photovideolock.unlock.DataBaseUnlockapp1;
import independenceday.photovideolock.unlock.UnlockedApplication;
import independenceday.photovideolock.view.PatternView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowUsageStatsManager;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** The app locker: catalogue, lock lists, detection, relock timer, new apps, calls, settings rows. */
@RunWith(RobolectricTestRunner.class)
public class AppLockerTest {
    static final String CHAT = "com.whatsapp", NOTES = "com.example.notes", SETTINGS = "com.android.settings";
    static final int[] KEYS = {R.id.pin_btn0, R.id.pin_btn1, R.id.pin_btn2, R.id.pin_btn3, R.id.pin_btn4,
            R.id.pin_btn5, R.id.pin_btn6, R.id.pin_btn7, R.id.pin_btn8, R.id.pin_btn9};
    static final int[] LABELS = {R.id.Tpin_btn0, R.id.Tpin_btn1, R.id.Tpin_btn2, R.id.Tpin_btn3, R.id.Tpin_btn4,
            R.id.Tpin_btn5, R.id.Tpin_btn6, R.id.Tpin_btn7, R.id.Tpin_btn8, R.id.Tpin_btn9};
    Application app;

    @Before
    public void setUp() {
        app = (Application) SetUpApp.setUp();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        AppCheckServices.mPackageName_assi = null;
        AppCheckServices.openscreen = false;
        AppCheckServices.IsservicesRunning = false;
        ActivityStartingHandler.tempAllowedPackages.clear();
        Buttonclick.passset_offscreen = "";
        Outgoingreciver.isincomingcall = false;
        BatterReceiver.ischarged = false; // a charging test elsewhere leaves it set; SCREEN_ON would open the charging screen
        Changepincode.remove();
        install("com.google.android.packageinstaller", "Package installer", false);
        install(SETTINGS, "Settings", true);
        install("com.android.vending", "Play Store", true);
        install("com.example.gallery", "Gallery", true);
        install(CHAT, "WhatsApp", true);
        install("com.facebook.orca", "Messenger", true);
        install(NOTES, "Notes", true);
    }

    // ---- jobs -------------------------------------------------------------------------------

    @Test
    public void catalogueIsBuiltInSectionsAndAppsAreLockedAndUnlocked() {
        Installapplication screen = Robolectric.buildActivity(Installapplication.class).setup().get();
        idle(0);
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        for (String shown : new String[]{screen.getString(R.string.Advanced), screen.getString(R.string.GalleryApps),
                screen.getString(R.string.chatapps), "Gallery", "WhatsApp", "Messenger", "Settings", "Play Store", "Incoming Call"}) {
            assertNotNull(shown, row(list, shown));
        }
        toggle(list, "WhatsApp");
        toggle(list, "Messenger");
        toggle(list, "Incoming Call");
        assertTrue(locked(CHAT) && locked("com.facebook.orca"));
        assertTrue(Saveboolean.getbooleandata(app, "INCOMINGALL"));
        toggle(list, "Messenger");
        assertFalse(locked("com.facebook.orca"));
        assertEquals(2, new DataBaseUnlockapp1(app).getAllunlockedapp().stream().filter(a -> a.isStatus() == 2).count());
    }

    @Test
    public void flatListLocksAndLockedListShowsAndUnlocks() {
        UnlockedApplication all = Robolectric.buildActivity(UnlockedApplication.class).setup().get();
        idle(0);
        RecyclerView list = all.findViewById(R.id.recyclerview);
        toggle(list, "Notes");
        toggle(list, "WhatsApp");
        assertTrue(locked(NOTES) && locked(CHAT));

        LockedApplication lockedScreen = Robolectric.buildActivity(LockedApplication.class).setup().get();
        idle(0);
        list = lockedScreen.findViewById(R.id.recyclerview);
        assertEquals(2, list.getAdapter().getItemCount());
        ((CompoundButton) row(list, "Notes").findViewById(R.id.checkbox)).performClick();
        idle(1000);
        ((CompoundButton) row(list, "WhatsApp").findViewById(R.id.checkbox)).performClick();
        idle(1000);
        assertFalse(locked(NOTES) || locked(CHAT));
        assertEquals(View.VISIBLE, lockedScreen.findViewById(R.id.infotextlock).getVisibility());
    }

    @Test
    public void switchingOffTwoLockedAppsInARowUnlocksThoseTwo() {
        lock("Notes", NOTES);
        lock("WhatsApp", CHAT);
        lock("Gallery", "com.example.gallery");
        LockedApplication screen = Robolectric.buildActivity(LockedApplication.class).setup().get();
        idle(0);
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        View first = list.findViewHolderForAdapterPosition(0).itemView, second = list.findViewHolderForAdapterPosition(1).itemView;
        String kept = ((TextView) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.app_text)).getText().toString();
        first.findViewById(R.id.checkbox).performClick();
        idle(100);
        second.findViewById(R.id.checkbox).performClick();
        idle(1000);
        assertEquals(Arrays.asList(kept.equals("Notes") ? NOTES : kept.equals("WhatsApp") ? CHAT : "com.example.gallery"),
                new DataBaseAdapter(app).getAllLockappPakge());
    }

    @Test
    public void appListsAreStoredWithoutStoreOrSettingsAndWithTheOlderInstaller() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        for (String pkg : new String[]{SETTINGS, "com.android.vending", "com.google.android.packageinstaller"}) {
            shadowOf(app.getPackageManager()).removeResolveInfosForIntent(launcher, pkg);
            shadowOf(app.getPackageManager()).removePackage(pkg);
        }
        install("com.android.packageinstaller", "Package installer", false);
        for (Class<? extends android.app.Activity> type : Arrays.asList(Installapplication.class, UnlockedApplication.class)) {
            app.deleteDatabase("Unlockappdbname");
            RecyclerView list = Robolectric.buildActivity(type).setup().get().findViewById(R.id.recyclerview);
            idle(0);
            assertNotNull(type.getSimpleName(), row(list, "WhatsApp"));
            assertNotNull(type.getSimpleName(), row(list, "Incoming Call"));
        }
    }

    @Test
    public void eachListIsSearchedByNamePrefix() {
        Installapplication sectioned = Robolectric.buildActivity(Installapplication.class).setup().get();
        idle(0);
        assertEquals(2, search(sectioned, "p"));
        UnlockedApplication flat = Robolectric.buildActivity(UnlockedApplication.class).setup().get();
        idle(0);
        assertEquals(2, search(flat, "p"));
        lock("Notes", NOTES);
        lock("WhatsApp", CHAT);
        LockedApplication lockedScreen = Robolectric.buildActivity(LockedApplication.class).setup().get();
        assertEquals(1, search(lockedScreen, "NO"));
        assertEquals(0, search(lockedScreen, "x"));
    }

    @Test
    public void missingUsageAccessIsAskedFor() {
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        Installapplication screen = Robolectric.buildActivity(Installapplication.class).setup().get();
        idle(0);
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.textView3).performClick();
        assertEquals(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS,
                shadowOf(screen).getNextStartedActivityForResult().intent.getAction());
        idle(500);
        Intent guide = shadowOf(screen).getNextStartedActivity();
        assertEquals(SettingsLollipop.class.getName(), guide.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        SettingsLollipop shown = Robolectric.buildActivity(SettingsLollipop.class, guide).setup().get();
        shown.findViewById(R.id.multiop).performClick();
        assertTrue(shown.isFinishing());
    }

    @Test
    public void lockedAppInFrontIsCoveredUntilThePinAndScreenOffPausesChecking() {
        startChecking();
        lock("WhatsApp", CHAT);
        foreground(CHAT);
        Changepincode screen = lockScreenFor(CHAT);
        View overlay = overlayOf(screen);
        typePin(overlay, SetUpApp.PIN);
        assertTrue(screen.isFinishing());
        assertFalse(overlays().contains(overlay));
        foreground(CHAT);
        assertNull(shadowOf(app).getNextStartedActivity());

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        foreground(NOTES);
        foreground(CHAT);
        assertNull(shadowOf(app).getNextStartedActivity());
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        idle(400);
        lockScreenFor(CHAT);
    }

    @Test
    public void patternLockCoversTheAppUntilThePatternIsDrawn() {
        List<PatternView.Cell> pattern = Arrays.asList(PatternView.Cell.of(0, 0), PatternView.Cell.of(1, 1), PatternView.Cell.of(2, 2));
        Saveboolean.savebooleandata(app, "LOCKTYPE", true);
        app.getSharedPreferences("SplashScreen_sportGuru", 0).edit()
                .putString("PATTERNLOCK", PatternUtils.patternToSha1String(pattern)).commit();
        startChecking();
        lock("WhatsApp", CHAT);
        foreground(CHAT);
        Intent lock = shadowOf(app).getNextStartedActivity();
        assertEquals(SampleConfirmPatternActivity.class.getName(), lock.getComponent().getClassName());
        assertEquals(CHAT, lock.getStringExtra("PAKAGENAME"));
        SampleConfirmPatternActivity screen = Robolectric.buildActivity(SampleConfirmPatternActivity.class, lock).setup().get();
        screen.onPatternDetected(Arrays.asList(PatternView.Cell.of(0, 0), PatternView.Cell.of(0, 1)));
        assertFalse(screen.isFinishing());
        screen.onPatternDetected(pattern);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void relockTimerLetsTheUnlockedAppBackInUntilItEnds() {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        idle(0);
        tap(settings.findViewById(R.id.recycler_view), 15);
        ShadowDialog.getLatestDialog().findViewById(R.id.fifteensec).performClick();
        assertEquals(15000, new Saveboolean().get_relocktimer(app));

        startChecking();
        lock("WhatsApp", CHAT);
        foreground(CHAT);
        typePin(overlayOf(lockScreenFor(CHAT)), SetUpApp.PIN);
        foreground(NOTES);
        foreground(CHAT);
        assertNull(shadowOf(app).getNextStartedActivity());
        idle(15000);
        foreground(NOTES);
        foreground(CHAT);
        lockScreenFor(CHAT);
    }

    @Test
    public void newAppIsOfferedForLockingAndRemovedAppForgotten() {
        install("com.example.newapp", "New App", true);
        deliver(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.newapp")));
        Intent ask = shadowOf(app).getNextStartedActivity();
        assertEquals(AlertDialogActivity.class.getName(), ask.getComponent().getClassName());
        AlertDialogActivity dialog = Robolectric.buildActivity(AlertDialogActivity.class, ask).setup().get();
        View prompt = overlay(R.id.confirm_button);
        assertEquals("New App", ((TextView) prompt.findViewById(R.id.title_text)).getText().toString());
        prompt.findViewById(R.id.confirm_button).performClick();
        assertTrue(dialog.isFinishing());
        assertTrue(locked("com.example.newapp"));

        deliver(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.newapp")));
        assertFalse(locked("com.example.newapp"));
        assertFalse(new DataBaseUnlockapp1(app).islockapp("com.example.newapp"));
    }

    @Test
    public void incomingCallScreenIsLockedWhileRinging() {
        Saveboolean.savebooleandata(app, "INCOMINGALL", true);
        startChecking();
        foreground(NOTES);
        phone(TelephonyManager.EXTRA_STATE_OFFHOOK);
        phone(TelephonyManager.EXTRA_STATE_IDLE);
        assertNull(shadowOf(app).getNextStartedActivity());
        phone(TelephonyManager.EXTRA_STATE_RINGING);
        Changepincode screen = lockScreenFor("com.android.incallui");
        assertEquals("Incoming..", ((TextView) overlayOf(screen).findViewById(R.id.appname)).getText().toString());
        phone(TelephonyManager.EXTRA_STATE_IDLE);
        assertTrue(screen.isFinishing());
        assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void notificationVibrationAndShuffledKeypadRows() {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        idle(0);
        RecyclerView rows = settings.findViewById(R.id.recycler_view);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        switchRow(rows, 2);
        Notification running = shadowOf(notifications).getNotification(1);
        assertTrue((running.flags & Notification.FLAG_NO_CLEAR) != 0);
        switchRow(rows, 2);
        assertNull(shadowOf(notifications).getNotification(1));
        switchRow(rows, 10);
        switchRow(rows, 11);
        assertTrue(Saveboolean.getbooleandata(app, "VIBRATION_ON_OFF") && Saveboolean.getbooleandata(app, "RANDOM_KEYBOARD"));

        app.getSharedPreferences("SplashScreen_sportGuru", 0).edit().putString("PASSWORD", "9876543210").commit();
        Saveboolean.saveclassic_no_theam(app, 1);
        startChecking();
        lock("WhatsApp", CHAT);
        foreground(CHAT);
        Changepincode screen = lockScreenFor(CHAT);
        View keypad = overlayOf(screen);
        for (char digit : "9876543210".toCharArray()) {
            for (int id : LABELS) {
                TextView key = keypad.findViewById(id);
                if (key.getText().toString().equals(String.valueOf(digit))) {
                    key.performClick();
                    break;
                }
            }
        }
        idle(200);
        assertTrue(screen.isFinishing());
        assertEquals(40, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    // ---- rules and error paths ----------------------------------------------------------------

    @Test
    public void ownAppAndKeyboardAreNeverCoveredAndAlarmRestartsChecking() {
        startChecking();
        assertFalse(new DataBaseUnlockapp1(app).islockapp(app.getPackageName()));
        lock("Photo Video Lock", app.getPackageName());
        foreground(app.getPackageName());
        Secure.putString(app.getContentResolver(), Secure.DEFAULT_INPUT_METHOD, "com.example.keyboard/.Ime");
        lock("Keyboard", "com.example.keyboard");
        foreground("com.example.keyboard");
        assertNull(shadowOf(app).getNextStartedActivity());

        ShadowAlarmManager alarms = shadowOf((android.app.AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        alarms.fireAlarm(alarms.getScheduledAlarms().get(0));
        idle(0);
        assertEquals(AppCheckServices.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void settingsAsksBeforeItIsUnlocked() {
        Installapplication screen = Robolectric.buildActivity(Installapplication.class).setup().get();
        idle(0);
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        toggle(list, "Settings");
        assertTrue(locked(SETTINGS));
        toggle(list, "Settings");
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(locked(SETTINGS));
        toggle(list, "Settings");
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(locked(SETTINGS));

        lock("Settings", SETTINGS);
        LockedApplication lockedScreen = Robolectric.buildActivity(LockedApplication.class).setup().get();
        idle(0);
        ((CompoundButton) row(lockedScreen.findViewById(R.id.recyclerview), "Settings").findViewById(R.id.checkbox)).performClick();
        assertTrue(locked(SETTINGS));
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(locked(SETTINGS));
    }

    // ---- helpers ------------------------------------------------------------------------------

    static void install(String pkg, String label, boolean launcher) {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(context.getPackageManager()).installPackage(info);
        shadowOf(context.getPackageManager()).setApplicationIcon(pkg, new ColorDrawable(Color.GREEN));
        if (launcher) {
            ResolveInfo home = new ResolveInfo();
            home.activityInfo = new ActivityInfo();
            home.activityInfo.packageName = pkg;
            home.activityInfo.name = pkg + ".Main";
            home.activityInfo.nonLocalizedLabel = label;
            home.activityInfo.applicationInfo = info.applicationInfo;
            shadowOf(context.getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), home);
        }
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    boolean locked(String pkg) {
        return new DataBaseAdapter(app).getAllLockappPakge().contains(pkg);
    }

    void lock(String name, String pkg) {
        new DataBaseAdapter(app).insertApp(name, pkg, 1);
        new DataBaseUnlockapp1(app).update_lock_unlock_app(name, pkg, 2);
    }

    /** The row showing the title, scrolled into view. */
    static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle(0);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder == null) {
                continue;
            }
            for (int id : new int[]{R.id.app_text, R.id.dividername}) {
                TextView text = holder.itemView.findViewById(id);
                if (text.getVisibility() == View.VISIBLE && title.contentEquals(text.getText())) {
                    return holder.itemView;
                }
            }
        }
        return null;
    }

    static void toggle(RecyclerView list, String title) {
        row(list, title).findViewById(R.id.checkbox).performClick();
    }

    static void answer(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        idle(0);
    }

    static int search(android.app.Activity screen, String text) {
        shadowOf(screen).clickMenuItem(R.id.serchview);
        idle(400);
        ((EditText) screen.findViewById(R.id.editText1)).setText(text);
        idle(0);
        return ((RecyclerView) screen.findViewById(R.id.recyclerview)).getAdapter().getItemCount();
    }

    static void tap(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle(0);
        View child = list.findViewHolderForAdapterPosition(position).itemView;
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle(300);
    }

    static void switchRow(RecyclerView rows, int position) {
        rows.scrollToPosition(position);
        idle(0);
        rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.settingcheckbox).performClick();
    }

    void startChecking() {
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.buildService(AppCheckServices.class).create().startCommand(0, 1);
    }

    /** The app comes to the front; the checker polls every 400 ms. */
    void foreground(String pkg) {
        ShadowUsageStatsManager usage = shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE));
        usage.addEvent(ShadowUsageStatsManager.EventBuilder.buildEvent().setPackage(pkg)
                .setTimeStamp(System.currentTimeMillis() - 1).setEventType(UsageEvents.Event.MOVE_TO_FOREGROUND).build());
        idle(400);
    }

    /** Robolectric files manifest receivers under their actions only, so a package: broadcast is handed over here. */
    void deliver(Intent intent) {
        for (BroadcastReceiver receiver : shadowOf(app).getReceiversForIntent(intent)) {
            receiver.onReceive(app, intent);
        }
        idle(0);
    }

    void phone(String state) {
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state));
        idle(0);
    }

    /** The lock screen the checker started for the package, run as the host would. */
    Changepincode lockScreenFor(String pkg) {
        Intent lock = shadowOf(app).getNextStartedActivity();
        assertEquals(Changepincode.class.getName(), lock.getComponent().getClassName());
        assertEquals(pkg, lock.getStringExtra("PAKAGENAME"));
        Changepincode screen = Robolectric.buildActivity(Changepincode.class, lock).setup().get();
        idle(0);
        return screen;
    }

    /** The newest window showing the view, the lock keypad or the new-app prompt. */
    static View overlay(int id) {
        List<View> views = overlays();
        for (int i = views.size() - 1; i >= 0; i--) {
            if (views.get(i).findViewById(id) != null) {
                return views.get(i);
            }
        }
        return null;
    }

    static List<View> overlays() {
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        return ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
    }

    static View overlayOf(Changepincode screen) {
        return overlay(R.id.pin_btn0);
    }

    static void typePin(View keypad, String pin) {
        for (char digit : pin.toCharArray()) {
            for (int id : KEYS) {
                View key = keypad.findViewById(id);
                if (String.valueOf(digit).equals(key.getTag())) {
                    key.performClick();
                    break;
                }
            }
        }
        idle(200);
    }
}
