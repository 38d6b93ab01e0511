package independenceday.photovideolock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.icegreen.greenmail.util.DummySSLSocketFactory;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

import independenceday.photovideolock.activity.ForgotPassword;
import independenceday.photovideolock.activity.HomeActivity;
import independenceday.photovideolock.lock.Buttonclick;
import independenceday.photovideolock.lock.Changepincode;
import independenceday.photovideolock.login.Get_Email_Id;
import independenceday.photovideolock.login.LoginScreen;
import independenceday.photovideolock.pattern.SampleConfirmPatternActivity;
import independenceday.photovideolock.patternlock.SampleSetPatternActivity;
import independenceday.photovideolock.settings.Change_Emial_id;
import independenceday.photovideolock.settings.Changepassword;
import independenceday.photovideolock.settings.GmailId_Info;
import independenceday.photovideolock.settings.Settings;
import independenceday.photovideolock.settings.UpdateSecurityQuestion;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.locks.LockSupport;

import jakarta.mail.internet.MimeMessage;
import javax.mail.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Access jobs: unlock by PIN, pattern and fingerprint, lock types, credentials and PIN recovery. */
@RunWith(RobolectricTestRunner.class)
public class AccessTest {
    private static final int[] KEYS = {R.id.pin_btn0, R.id.pin_btn1, R.id.pin_btn2, R.id.pin_btn3, R.id.pin_btn4,
            R.id.pin_btn5, R.id.pin_btn6, R.id.pin_btn7, R.id.pin_btn8, R.id.pin_btn9};
    /** An L: top-left, down the left column, along the bottom row (cells numbered row * 3 + column). */
    private static final int[] PATTERN = {0, 3, 6, 7, 8};

    private Context app;

    @Before
    public void setUp() {
        app = SetUpApp.setUp();
        Buttonclick.passset_offscreen = "";
    }

    private SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Waits (up to 5 s) for the next start: some screens open from a 50 ms timer thread. */
    private static Intent assertStarted(Class<?> type) {
        Intent intent = null;
        for (long end = System.currentTimeMillis() + 5000; intent == null && System.currentTimeMillis() < end; ) {
            idle();
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent == null) {
                LockSupport.parkNanos(10_000_000L);
            }
        }
        assertNotNull("nothing started, expected " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The screen the last start asked for, run as the host would run it. */
    private static <T extends Activity> T next(Class<T> type) {
        return Robolectric.buildActivity(type, assertStarted(type)).setup().get();
    }

    /** The lock screen the launcher activity opens. */
    private static <T extends Activity> T launch(Class<T> lock) {
        Robolectric.buildActivity(LoginScreen.class).setup();
        return next(lock);
    }

    /** Presses the keypad keys whose tag is each digit in turn. */
    private static void type(Activity lock, String digits) {
        press(lock, digits);
        idle();
    }

    /** Presses the keys and lets no time pass, so a wrong PIN's shake is still running. */
    private static void press(Activity lock, String digits) {
        for (char digit : digits.toCharArray()) {
            for (int id : KEYS) {
                View key = lock.findViewById(id);
                if (String.valueOf(digit).equals(key.getTag())) {
                    key.performClick();
                    break;
                }
            }
        }
    }

    /** Draws the cells on the 3x3 pattern grid with a finger. */
    private static void draw(Activity screen, int... cells) {
        View grid = screen.findViewById(R.id.pl_pattern);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            float x = grid.getWidth() * (cells[i] % 3 * 2 + 1) / 6f;
            float y = grid.getHeight() * (cells[i] / 3 * 2 + 1) / 6f;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            grid.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, x, y, 0));
            if (i == cells.length - 1) {
                grid.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20 + 10, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a row of the settings list. */
    private static void tapRow(Settings settings, int position) {
        RecyclerView list = settings.findViewById(R.id.recycler_view);
        list.scrollToPosition(position);
        idle();
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Picks an item of the popup menu on screen. */
    private static void pickMenuItem(int itemId) {
        idle();
        List<View> windows = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        ListView menu = findList(windows.get(windows.size() - 1));
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (((android.view.MenuItem) menu.getAdapter().getItem(i)).getItemId() == itemId) {
                menu.performItemClick(menu.getChildAt(i), i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no such menu item");
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = findList(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void fill(Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    private void storePattern() {
        SampleSetPatternActivity set = Robolectric.buildActivity(SampleSetPatternActivity.class,
                new Intent().putExtra("PAKAGENAME", app.getPackageName())).setup().get();
        draw(set, PATTERN);
        draw(set, PATTERN);
    }

    @Test
    public void pinUnlocksAndAWrongPinShowsTheHintAndClears() {
        Changepincode lock = launch(Changepincode.class);
        press(lock, "99994");
        assertEquals("9999", text(lock, R.id.passcode));
        idle();
        assertEquals("", text(lock, R.id.passcode));
        assertEquals(app.getString(R.string.Wrongpassword_lockscreen), text(lock, R.id.textViewhint));
        assertEquals(View.VISIBLE, lock.findViewById(R.id.textViewhint).getVisibility());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        type(lock, SetUpApp.PIN);
        assertStarted(HomeActivity.class);
    }

    @Test
    public void setPatternRefusesTooFewCellsAndTakesCellsPassedOver() {
        SampleSetPatternActivity set = Robolectric.buildActivity(SampleSetPatternActivity.class,
                new Intent().putExtra("PAKAGENAME", app.getPackageName())).setup().get();
        draw(set, 0, 1, 2);                  // too short
        idle();
        draw(set, 0, 2, 4, 6);               // 0-2 passes over 1: five cells
        idle();
        assertFalse(set.isFinishing());
        draw(set, 0, 1, 2, 4, 6);            // confirm
        assertTrue(set.isFinishing());
        assertTrue(prefs("PROJECT_NAME").getBoolean("LOCKTYPE", false));
    }

    @Test
    public void patternUnlocksAndAnotherShowsWrongPatternAndClears() {
        storePattern();
        SampleConfirmPatternActivity lock = launch(SampleConfirmPatternActivity.class);
        draw(lock, 0, 1, 2, 5);
        assertEquals(app.getString(R.string.pl_wrong_pattern), text(lock, R.id.pl_message_text));
        idle();
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        draw(lock, PATTERN);
        assertStarted(HomeActivity.class);
    }

    @Test
    public void patternLineShowsOnlyWhenTheSettingIsOn() {
        storePattern();
        SampleConfirmPatternActivity lock = launch(SampleConfirmPatternActivity.class);
        assertTrue(ReflectionHelpers.<Boolean>getField(lock.findViewById(R.id.pl_pattern), "inStealthMode"));
        prefs("PROJECT_NAME").edit().putBoolean("VISIBLE_PTNER", true).commit();
        lock = launch(SampleConfirmPatternActivity.class);
        assertFalse(ReflectionHelpers.<Boolean>getField(lock.findViewById(R.id.pl_pattern), "inStealthMode"));
    }

    @Test
    public void fingerprintUnlocksWhenTheSettingIsOn() {
        prefs("PROJECT_NAME").edit().putBoolean("FINGERPRINT", true).commit();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        Changepincode lock = launch(Changepincode.class);
        assertEquals(View.VISIBLE, lock.findViewById(R.id.fingerprint).getVisibility());

        sensor.authenticationFails();
        assertEquals(app.getString(R.string.Fingerprint_not_recognized), text(lock, R.id.attempt));
        idle();
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        sensor.authenticationSucceeds();
        assertStarted(HomeActivity.class);
    }

    @Test
    public void lockScreenMenuSwitchesBetweenPinAndPattern() {
        storePattern();
        SampleConfirmPatternActivity pattern = launch(SampleConfirmPatternActivity.class);
        pattern.findViewById(R.id.forgtpass480).performClick();
        pickMenuItem(R.id.fpass);
        Changepincode pin = next(Changepincode.class);
        pin.findViewById(R.id.forgtpass480).performClick();
        pickMenuItem(R.id.fpass);
        next(SampleConfirmPatternActivity.class);
    }

    @Test
    public void settingsChooseTheLockTypeAndSetAndChangeThePattern() {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        tapRow(settings, 5);
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        choices.performItemClick(choices.getChildAt(0), 0, 0);
        SampleSetPatternActivity set = next(SampleSetPatternActivity.class);
        draw(set, PATTERN);
        draw(set, PATTERN);
        String first = prefs("SplashScreen_sportGuru").getString("PATTERNLOCK", "");
        assertFalse(first.isEmpty());
        assertTrue(prefs("PROJECT_NAME").getBoolean("LOCKTYPE", false));

        tapRow(settings, 8);
        set = next(SampleSetPatternActivity.class);
        draw(set, 2, 4, 6, 7);
        draw(set, 2, 4, 6, 7);
        assertFalse(first.equals(prefs("SplashScreen_sportGuru").getString("PATTERNLOCK", "")));

        tapRow(settings, 5);
        choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        choices.performItemClick(choices.getChildAt(1), 1, 1);
        assertFalse(prefs("PROJECT_NAME").getBoolean("LOCKTYPE", true));
        launch(Changepincode.class);
    }

    @Test
    public void changeThePin() {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        tapRow(settings, 7);
        Changepassword screen = next(Changepassword.class);
        fill(screen, R.id.enterpass, SetUpApp.PIN);
        fill(screen, R.id.reenterpass, "8642");
        fill(screen, R.id.enteremailid, "8642");
        screen.findViewById(R.id.savebutton).performClick();
        assertEquals("8642", prefs("SplashScreen_sportGuru").getString("PASSWORD", ""));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void changeTheRecoveryEmailAndSeeIt() {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        tapRow(settings, 13);
        Change_Emial_id screen = next(Change_Emial_id.class);
        fill(screen, R.id.oldgmail, SetUpApp.EMAIL);
        fill(screen, R.id.newgmail, "new.owner@example.org");
        screen.findViewById(R.id.savebutton).performClick();
        assertTrue(screen.isFinishing());
        GmailId_Info info = Robolectric.buildActivity(GmailId_Info.class).setup().get();
        assertEquals("new.owner@example.org", text(info, R.id.cgmail_ID));
        for (int id : new int[]{R.id.savebtn, R.id.sharebtn, R.id.frambtn}) {
            info.findViewById(id).performClick();
            assertEquals(Intent.ACTION_VIEW, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        }
    }

    @Test
    public void setTheSecurityQuestion() {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        tapRow(settings, 14);
        UpdateSecurityQuestion screen = next(UpdateSecurityQuestion.class);
        fill(screen, R.id.oldgmail, "First pet?");
        fill(screen, R.id.newgmail, "Rex");
        screen.findViewById(R.id.savebutton).performClick();
        assertEquals("First pet?", prefs("SplashScreen_sportGuru").getString("SECURITYQUESTION", ""));
        assertEquals("Rex", prefs("SplashScreen_sportGuru").getString("SECURITYANS", ""));
    }

    @Test
    public void credentialScreensRefuseBadInput() {
        Changepassword pin = Robolectric.buildActivity(Changepassword.class).setup().get();
        fill(pin, R.id.enterpass, "0000");
        fill(pin, R.id.reenterpass, "8642");
        fill(pin, R.id.enteremailid, "8642");
        pin.findViewById(R.id.savebutton).performClick();
        assertEquals(app.getString(R.string.oldpasswordnothmath_TOST), ShadowToast.getTextOfLatestToast());
        fill(pin, R.id.enterpass, SetUpApp.PIN);
        fill(pin, R.id.enteremailid, "8643");
        pin.findViewById(R.id.savebutton).performClick();
        assertEquals(app.getString(R.string.PINs_dontmatch_TOST), ShadowToast.getTextOfLatestToast());
        fill(pin, R.id.reenterpass, "");
        fill(pin, R.id.enteremailid, "");
        pin.findViewById(R.id.savebutton).performClick();
        assertEquals(SetUpApp.PIN, prefs("SplashScreen_sportGuru").getString("PASSWORD", ""));

        Change_Emial_id email = Robolectric.buildActivity(Change_Emial_id.class).setup().get();
        fill(email, R.id.oldgmail, "someone@example.com");
        fill(email, R.id.newgmail, "new.owner@example.org");
        email.findViewById(R.id.savebutton).performClick();
        assertEquals(app.getString(R.string.Old_ID_DO_notmatch_Tost), ShadowToast.getTextOfLatestToast());
        fill(email, R.id.oldgmail, SetUpApp.EMAIL);
        fill(email, R.id.newgmail, "not-an-address");
        email.findViewById(R.id.savebutton).performClick();
        assertEquals(app.getString(R.string.Email_address_format_error_Tost), ShadowToast.getTextOfLatestToast());
        assertEquals(SetUpApp.EMAIL, prefs("SplashScreen_sportGuru").getString("EMAIL_ID", ""));

        UpdateSecurityQuestion question = Robolectric.buildActivity(UpdateSecurityQuestion.class).setup().get();
        fill(question, R.id.oldgmail, "First pet?");
        question.findViewById(R.id.savebutton).performClick();
        assertEquals(app.getString(R.string.Securityquestion_Tost), ShadowToast.getTextOfLatestToast());
        assertFalse(prefs("SplashScreen_sportGuru").contains("SECURITYQUESTION"));
    }

    @Test
    public void recoveryEmailMayHaveAHyphenatedDomain() {
        LoginScreen.pass = SetUpApp.PIN;
        Get_Email_Id first = Robolectric.buildActivity(Get_Email_Id.class).setup().get();
        fill(first, R.id.currentgmailid, "owner@my-mail.example.org");
        first.findViewById(R.id.svebuttonadd).performClick();
        assertTrue(first.isFinishing());
        Change_Emial_id change = Robolectric.buildActivity(Change_Emial_id.class).setup().get();
        fill(change, R.id.oldgmail, "owner@my-mail.example.org");
        fill(change, R.id.newgmail, "new@other-mail.example.org");
        change.findViewById(R.id.savebutton).performClick();
        assertEquals("new@other-mail.example.org", prefs("SplashScreen_sportGuru").getString("EMAIL_ID", ""));
    }

    @Test
    public void forgotPinByQuestionShowsThePin() {
        prefs("SplashScreen_sportGuru").edit().putString("SECURITYQUESTION", "First pet?")
                .putString("SECURITYANS", "Rex Dog").commit();
        Changepincode lock = launch(Changepincode.class);
        lock.findViewById(R.id.forgtpass480).performClick();
        pickMenuItem(R.id.switchto);
        ForgotPassword forgot = next(ForgotPassword.class);
        forgot.findViewById(R.id.radioButton1).performClick();
        fill(forgot, R.id.inputSanswer, "Tom");
        forgot.findViewById(R.id.showpassword).performClick();
        assertEquals(app.getString(R.string.answerIncorect), ShadowToast.getTextOfLatestToast());

        fill(forgot, R.id.inputSanswer, " rexdog ");
        forgot.findViewById(R.id.showpassword).performClick();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) shown.findViewById(R.id.missingtext)).getText().toString().endsWith(" " + SetUpApp.PIN));
    }

    @Test
    @ConscryptMode(ConscryptMode.Mode.OFF) // the local server's TLS runs on the JDK's own provider
    public void forgotPinByEmailMailsThePinToTheStoredAddress() throws Exception {
        GreenMail smtp = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTPS).dynamicPort());
        smtp.setUser("sender@mail.example", "YOUR_SMTP_PASSWORD"); // the app's placeholder sender
        smtp.start();
        String port = String.valueOf(smtp.getSmtps().getPort());
        System.setProperty("mail.smtp.host", "127.0.0.1");
        System.setProperty("mail.smtp.port", port);
        System.setProperty("mail.smtp.socketFactory.port", port);
        System.setProperty("mail.smtp.socketFactory.class", DummySSLSocketFactory.class.getName());
        try {
            ForgotPassword forgot = Robolectric.buildActivity(ForgotPassword.class).setup().get();
            forgot.findViewById(R.id.radioButton2).performClick();
            forgot.findViewById(R.id.btn_yes).performClick();
            assertTrue(smtp.waitForIncomingEmail(20000, 1));
            MimeMessage mail = smtp.getReceivedMessages()[0];
            assertEquals(SetUpApp.EMAIL, mail.getAllRecipients()[0].toString());
            assertTrue(GreenMailUtil.getBody(mail).endsWith(SetUpApp.PIN));
            // the send task reports back on the main thread: let it finish inside this test
            for (long end = System.currentTimeMillis() + 20000; !"Password Sent".equals(ShadowToast.getTextOfLatestToast())
                    && System.currentTimeMillis() < end; Thread.sleep(20)) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("Password Sent", ShadowToast.getTextOfLatestToast());
        } finally {
            smtp.stop();
            for (String key : new String[]{"host", "port", "socketFactory.port", "socketFactory.class"}) {
                System.clearProperty("mail.smtp." + key);
            }
        }
    }

    @Test
    public void aPinMailThatCannotBeSentIsNotReportedAsSent() throws Exception {
        String port;
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = String.valueOf(closed.getLocalPort());
        }
        System.setProperty("mail.smtp.host", "127.0.0.1");
        System.setProperty("mail.smtp.port", port);
        System.setProperty("mail.smtp.socketFactory.port", port);
        try {
            ForgotPassword forgot = Robolectric.buildActivity(ForgotPassword.class).setup().get();
            forgot.findViewById(R.id.radioButton2).performClick();
            forgot.findViewById(R.id.btn_yes).performClick();
            for (long end = System.currentTimeMillis() + 20000; ShadowToast.getTextOfLatestToast() == null
                    && System.currentTimeMillis() < end; Thread.sleep(20)) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("Password could not be sent", ShadowToast.getTextOfLatestToast());
        } finally {
            for (String key : new String[]{"host", "port", "socketFactory.port"}) {
                System.clearProperty("mail.smtp." + key);
            }
            ReflectionHelpers.setStaticField(Session.class, "defaultSession", null); // the app asks for the JVM-wide session, which keeps the first settings
        }
    }
}
