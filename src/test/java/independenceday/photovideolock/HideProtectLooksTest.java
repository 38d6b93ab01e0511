package independenceday.photovideolock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDevicePolicyManager;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import independenceday.photovideolock.Receiver.BatterReceiver;
import independenceday.photovideolock.activity.HomeActivity;
import independenceday.photovideolock.activity.HowtoWork;
import independenceday.photovideolock.activity.ManageSpaceIconHide;
import independenceday.photovideolock.activity.PrivacyPolicy;
import independenceday.photovideolock.charging.CommonActivity;
import independenceday.photovideolock.database.DataBaseAdapter;
import independenceday.photovideolock.launguage.LanguageList;
import independenceday.photovideolock.lock.Changepincode;
import independenceday.photovideolock.login.LoginScreen;
import independenceday.photovideolock.model.UnlockAppData;
import independenceday.photovideolock.services.AppCheckServices;
import independenceday.photovideolock.settings.Aboutapplock;
import independenceday.photovideolock.settings.AdminReceiver;
import independenceday.photovideolock.settings.KeyboardColorChange;
import independenceday.photovideolock.settings.LauncherHide;
import independenceday.photovideolock.settings.Saveboolean;
import independenceday.photovideolock.settings.Settings;
import independenceday.photovideolock.settings.Theamemain;
import independenceday.photovideolock.settings.Uninstallfragement;
import independenceday.photovideolock.theme.DataBaseImage;
import independenceday.photovideolock.unlock.DataBaseUnlockapp1;
import independenceday.photovideolock.view.Utility;
import valmevel.androidL.dialog.RatePoup;

/** Hiding the app, its protection, the look-and-feel screens and the home screen, driven as a user. */
@RunWith(RobolectricTestRunner.class)
public class HideProtectLooksTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final String own = app.getPackageName();
    private final Locale locale = Locale.getDefault();

    @Before
    public void setUp() {
        SetUpApp.setUp();
        MediaStoreStandIn.install();
        BatterReceiver.ischarged = false; // the charging flags are static: start each test as a fresh process would
        BatterReceiver.isactivitycall = true;
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
    }

    // ---- helpers ----

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Taps a home tile (it opens its screen 50 ms later) and returns the screen it opened. */
    private <T extends Activity> T tile(HomeActivity home, int id, Class<T> screen) throws InterruptedException {
        home.findViewById(id).performClick();
        Intent opened = null;
        for (int wait = 0; wait < 250 && opened == null; wait++) {
            Thread.sleep(20);
            idle();
            opened = shadowOf(home).getNextStartedActivity();
        }
        return open(opened, screen);
    }

    private <T extends Activity> T menu(HomeActivity home, int id, Class<T> screen) {
        shadowOf(home).clickMenuItem(id);
        return open(shadowOf(home).getNextStartedActivity(), screen);
    }

    private static <T extends Activity> T open(Intent intent, Class<T> screen) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private Intent started() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** The PIN screen over this app, as opened after an unlock request. */
    private View lockScreen() {
        Intent intent = new Intent(app, Changepincode.class).putExtra("PAKAGENAME", own);
        return open(intent, Changepincode.class).findViewById(R.id.multiop);
    }

    private static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    /** Dials a number; the system hands the call round as an ordered broadcast and places what is left. */
    private String dial(String number) {
        final String[] placed = {"not delivered"};
        Intent call = new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, number);
        app.sendOrderedBroadcast(call, null, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                placed[0] = getResultData();
            }
        }, null, Activity.RESULT_OK, number, null);
        idle();
        return placed[0];
    }

    private static SwitchCompat settingSwitch(Settings settings, int row) {
        RecyclerView list = settings.findViewById(R.id.recycler_view);
        list.scrollToPosition(row);
        idle();
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.settingcheckbox);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    // ---- hide the launcher icon ----

    @Test
    public void hidingTheIconDisablesTheLauncherAndShowingItEnablesItAgain() throws Exception {
        LauncherHide hide = tile(home(), R.id.c5, LauncherHide.class);
        ComponentName launcher = new ComponentName(app, LoginScreen.class);
        hide.findViewById(R.id.onoffbutto).performClick();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, app.getPackageManager().getComponentEnabledSetting(launcher));
        assertTrue(Saveboolean.get_iconhideboolan(app));
        hide.findViewById(R.id.onoffbutto).performClick();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager().getComponentEnabledSetting(launcher));
        assertFalse(Saveboolean.get_iconhideboolan(app));
    }

    // ---- open the hidden app ----

    @Test
    public void dialingTheCodeCancelsTheCallAndOpensTheLockScreenOverHome() {
        Saveboolean.saveiconhidebollan(app, true);
        assertNull(dial("#*" + SetUpApp.PIN));
        Intent lock = started();
        assertEquals(HomeActivity.class.getName(), started().getComponent().getClassName());
        assertEquals(own, lock.getStringExtra("PAKAGENAME"));
        assertTrue(open(lock, Changepincode.class).findViewById(R.id.multiop).isShown());
    }

    @Test
    public void otherNumbersAndTheCodeWhileTheIconShowsGoThrough() {
        Saveboolean.saveiconhidebollan(app, true);
        assertEquals("#*9999", dial("#*9999"));
        assertEquals("5551234", dial("5551234"));
        Saveboolean.saveiconhidebollan(app, false);
        assertEquals("#*" + SetUpApp.PIN, dial("#*" + SetUpApp.PIN));
        assertNull(started());
    }

    @Test
    public void manageSpaceOpensTheLockScreenOverHome() throws Exception {
        LauncherHide hide = tile(home(), R.id.c5, LauncherHide.class);
        hide.findViewById(R.id.managespacebutton).performClick();
        assertEquals(android.provider.Settings.ACTION_SETTINGS, shadowOf(hide).getNextStartedActivity().getAction());
        // system settings, App info, Storage, "Manage space" opens the app's manage-space screen
        String manageSpace = app.getApplicationInfo().manageSpaceActivityName;
        assertEquals(ManageSpaceIconHide.class.getName(), manageSpace);
        Robolectric.buildActivity(ManageSpaceIconHide.class).setup();
        Intent lock = started();
        assertEquals(HomeActivity.class.getName(), started().getComponent().getClassName());
        assertEquals(Changepincode.class.getName(), lock.getComponent().getClassName());
        assertEquals(own, lock.getStringExtra("PAKAGENAME"));
    }

    // ---- uninstall protection, uninstall ----

    /** On a device getActiveAdmins hands out a copy; Robolectric's shadow hands out its own list. */
    @Implements(DevicePolicyManager.class)
    public static class DeviceAdmins extends ShadowDevicePolicyManager {
        @Implementation
        @Override
        protected List<ComponentName> getActiveAdmins() {
            return new ArrayList<>(super.getActiveAdmins());
        }
    }

    @Test
    @Config(shadows = DeviceAdmins.class)
    public void protectionFollowsDeviceAdminGrantedAndRemoved() throws Exception {
        Settings settings = tile(home(), R.id.c8, Settings.class);
        settingSwitch(settings, 3).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.IntentForResult request = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, request.intent.getAction());
        ComponentName admin = request.intent.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN);
        assertEquals(AdminReceiver.class.getName(), admin.getClassName());

        // the user activates: the system makes the app an admin, tells its receiver, returns OK
        DevicePolicyManager dpm = (DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE);
        shadowOf(dpm).setActiveAdmin(admin);
        new AdminReceiver().onReceive(app, new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED).setComponent(admin));
        shadowOf(settings).receiveResult(request.intent, Activity.RESULT_OK, null);
        idle();
        assertTrue(settingSwitch(settings, 3).isChecked());

        settingSwitch(settings, 3).performClick();
        assertFalse(dpm.isAdminActive(admin));
        new AdminReceiver().onReceive(app, new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_DISABLED).setComponent(admin));
        assertFalse(Saveboolean.getbooleandata(app, "PREVENTINSTALLER"));
    }

    @Test
    public void uninstallAsksTheSystemToDeleteThisApp() {
        Uninstallfragement uninstall = menu(home(), R.id.home_uninstall, Uninstallfragement.class);
        assertEquals(uninstall.getString(R.string.Uninstaller), ((TextView) uninstall.findViewById(R.id.btn_yes)).getText().toString());
        uninstall.findViewById(R.id.btn_yes).performClick();
        Intent delete = shadowOf(uninstall).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:" + own, delete.getDataString());
    }

    // ---- themes, keypad colour ----

    @Test
    public void classicAndSolidColourThemesShowOnTheLockScreen() throws Exception {
        Theamemain themes = tile(home(), R.id.c4, Theamemain.class);
        GridView grid = themes.findViewById(R.id.gridView1);
        grid.performItemClick(null, 1, 1);
        assertEquals(R.drawable.ct2, shadowOf(lockScreen().getBackground()).getCreatedFromResId());

        themes.findViewById(R.id.c3).performClick();
        ColorDrawable colour = (ColorDrawable) lockScreen().getBackground();
        assertEquals(Color.parseColor(Utility.colorname[2]), colour.getColor());
    }

    @Test
    public void applyOnAReopenedColourTabKeepsTheChosenColour() throws Exception {
        HomeActivity home = home();
        tile(home, R.id.c4, Theamemain.class).findViewById(R.id.c3).performClick();
        tile(home, R.id.c4, Theamemain.class).findViewById(R.id.button1).performClick();
        ColorDrawable colour = (ColorDrawable) lockScreen().getBackground();
        assertEquals(Color.parseColor(Utility.colorname[2]), colour.getColor());
    }

    @Test
    public void customThemeFromAPickedAndCroppedImageShowsOnTheLockScreenAndCanBeDeleted() throws Exception {
        Theamemain themes = tile(home(), R.id.c4, Theamemain.class);
        shadowOf(themes).clickMenuItem(R.id.gallery);
        Intent pick = shadowOf(themes).getNextStartedActivityForResult().intent;
        File photo = MediaStoreStandIn.image("DCIM/holiday.jpg");
        shadowOf(themes).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadowOf(themes).getNextStartedActivityForResult().intent;
        // the crop screen writes the cropped picture where it was asked to and hands its place back
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            Bitmap.createBitmap(48, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(themes).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, output));
        idle();

        GridView grid = themes.findViewById(R.id.gridView1);
        assertEquals(5, grid.getAdapter().getCount());
        grid.performItemClick(null, 4, 4);
        BitmapDrawable custom = (BitmapDrawable) lockScreen().getBackground();
        assertEquals(48, custom.getBitmap().getWidth());

        // deleting the theme in use goes back to the first classic theme
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 4, 4);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, new DataBaseImage(app).getContactsCount());
        assertEquals(0, Saveboolean.get_classic_no_theam(app));
        assertEquals(R.drawable.bgm, shadowOf(lockScreen().getBackground()).getCreatedFromResId());
    }

    @Test
    public void deletingTwoCustomThemesInARowDeletesBoth() throws Exception {
        DataBaseImage images = new DataBaseImage(app);
        images.addContact(new byte[]{1}, "1");
        images.addContact(new byte[]{2}, "2");
        GridView grid = tile(home(), R.id.c4, Theamemain.class).findViewById(R.id.gridView1);
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 4, 4);
        answer(DialogInterface.BUTTON_POSITIVE);
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 4, 4);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, images.getContactsCount());
    }

    @Test
    public void keypadColourTintsTheLockScreenDigits() throws Exception {
        Theamemain themes = tile(home(), R.id.c4, Theamemain.class);
        ((GridView) themes.findViewById(R.id.gridView1)).performItemClick(null, 1, 1);
        shadowOf(themes).clickMenuItem(R.id.keycolor);
        KeyboardColorChange keys = open(shadowOf(themes).getNextStartedActivity(), KeyboardColorChange.class);
        ((SeekBar) keys.findViewById(R.id.seekBar0)).setProgress(3);
        int orange = Color.parseColor("#ED9900");
        assertEquals(orange, ((TextView) keys.findViewById(R.id.Tpin_btn0)).getCurrentTextColor());
        assertEquals(orange, ((TextView) lockScreen().findViewById(R.id.Tpin_btn0)).getCurrentTextColor());
    }

    // ---- language ----

    @Test
    public void choosingALanguageStoresItAndRestartsTheAppInIt() {
        LanguageList languages = menu(home(), R.id.home_language, LanguageList.class);
        RecyclerView list = languages.findViewById(R.id.recycler_view);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("de", Saveboolean.get_language(app));
        assertEquals(2, Saveboolean.get_lan_possition(app));
        LoginScreen restarted = open(shadowOf(languages).getNextStartedActivity(), LoginScreen.class);
        assertEquals("de", restarted.getResources().getConfiguration().locale.getLanguage());
    }

    // ---- charging screen ----

    @Test
    public void powerConnectedOpensTheChargingScreenWithTheLevelAndBackClosesIt() throws InterruptedException {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4L << 30;
        memory.availMem = 1L << 30;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        Robolectric.buildService(AppCheckServices.class).create();
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        idle();
        Set<Thread> threads = new HashSet<>(Thread.getAllStackTraces().keySet());
        ActivityController<CommonActivity> charging = Robolectric.buildActivity(CommonActivity.class, started()).setup();
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 57)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 305));
        idle();
        assertEquals("57%", text(charging.get(), R.id.batterypertext));
        assertEquals("86.9f", text(charging.get(), R.id.temptextview));
        // 2.1672 h, as 2 h 10 min, halved: 65 min.
        assertEquals("1 5", text(charging.get(), R.id.rhrs) + " " + text(charging.get(), R.id.mintreming));
        charging.get().onBackPressed();
        assertTrue(charging.get().isFinishing());
        charging.pause().stop().destroy();
        assertTrue(BatterReceiver.isactivitycall);
        for (Thread clock : Thread.getAllStackTraces().keySet()) {
            if (!threads.contains(clock) && clock.getName().startsWith("Timer-")) {
                clock.join(2000);
                assertFalse(clock.isAlive());
            }
        }
    }

    @Test
    public void chargingSettingTurnedOffKeepsTheScreenClosed() throws Exception {
        Settings settings = tile(home(), R.id.c8, Settings.class);
        settingSwitch(settings, 12).performClick();
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(settingSwitch(settings, 12).isChecked());
        shadowOf(settings).getNextStartedActivity();

        Robolectric.buildService(AppCheckServices.class).create();
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        idle();
        assertNull(started());
    }

    // ---- privacy, how it works, about, rate/like/contact/share ----

    @Test
    public void privacyHowItWorksAndAboutShowTheirContent() throws Exception {
        HomeActivity home = home();
        PrivacyPolicy privacy = menu(home, R.id.home_privacy, PrivacyPolicy.class);
        String page = shadowOf((WebView) privacy.findViewById(R.id.ppolicy)).getLastLoadedUrl();
        assertEquals("file:///android_asset/playslidePrivacyPolicy.html", page);
        privacy.getAssets().open("playslidePrivacyPolicy.html").close();

        Aboutapplock about = menu(home, R.id.home_about, Aboutapplock.class);
        assertEquals(app.getString(R.string.app_name) + " V 1.0", text(about, R.id.vcodeText));

        assertTrue(Robolectric.buildActivity(HowtoWork.class).setup().get().findViewById(android.R.id.content).isShown());
    }

    @Test
    public void morePopupRatesLikesContactsAndShares() {
        HomeActivity home = home();
        home.actionView.performClick();
        assertTrue(home.findViewById(R.id.pop_background).isShown());
        assertNotNull(((ImageView) home.findViewById(R.id.imageView1)).getDrawable());
        home.findViewById(R.id.rately).performClick();
        assertEquals("market://details?id=" + own, started().getDataString());
        home.findViewById(R.id.likelay).performClick();
        assertTrue(started().getDataString().startsWith("https://www.facebook.com/"));
        home.findViewById(R.id.contusly).performClick();
        assertEquals("mailto:", ((Intent) started().getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
        home.findViewById(R.id.sharely).performClick();
        assertEquals(Glob.app_link, ((Intent) started().getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void everySecondReturnToHomeAfterTheFirstAsksForARating() {
        home();
        home();
        assertFalse(ShadowDialog.getLatestDialog() instanceof RatePoup);
        home();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RatePoup);
    }

    // ---- home counters, Home key ----

    @Test
    public void homeCountsPhotosVideosAndAppsHiddenAndInAll() throws Exception {
        MediaStoreStandIn.image("DCIM/a.jpg");
        MediaStoreStandIn.image("DCIM/b.jpg");
        MediaStoreStandIn.file("Movies/c.mp4");
        new Hide_and_Unhide_DB(app).insertApp_Data("/sdcard/DCIM/d.jpg", "/vault/.d", "image", "My Image");
        DataBaseUnlockapp1 apps = new DataBaseUnlockapp1(app);
        for (String name : new String[]{"ds", "zzz", "Chat", "Mail", "Maps"}) {
            apps.Unlockapp_insertApp(new UnlockAppData(null, name, "com.example." + name, 1));
        }
        new DataBaseAdapter(app).insertApp("Chat", "com.example.Chat", 1);

        HomeActivity home = home();
        assertEquals("3", text(home, R.id.numberofimage));
        assertEquals(" :1", text(home, R.id.numberoflockimage));
        assertEquals("1", text(home, R.id.nuberofvideo));
        assertEquals(" :0", text(home, R.id.numberofvideolock));
        assertEquals(" :1", text(home, R.id.numberoflockapp));
        assertEquals("3", text(home, R.id.NumberofApp));
    }

    @Test
    public void homeKeyClosesTheAppsScreens() throws Exception {
        Settings settings = tile(home(), R.id.c8, Settings.class);
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        idle();
        assertTrue(settings.isFinishing());
    }
}
