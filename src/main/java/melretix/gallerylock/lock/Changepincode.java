/*
 * Shows a PIN lock screen for the app named by the intent's "PAKAGENAME" extra. The screen is
 * either added as a system overlay window through WindowManager or attached as the activity's own
 * content. onCreate clears any earlier instance, prepares an interstitial ad, measures the screen
 * and calls displayAlert. displayAlert inflates the lockscreen layout, fills in the locked app's
 * icon and name, applies the theme and key order, and hands the digit keys to Buttonclick. Stored
 * flags switch on fingerprint unlock and intruder photos. The static wm, view and changepincode
 * fields let the static remove() detach the overlay and finish the current instance from any
 * caller.
 */
package melretix.gallerylock.lock;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.PopupMenu;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import melretix.gallerylock.R;
import melretix.gallerylock.activity.ForgotPassword;
import melretix.gallerylock.activity.HomeActivity;
import melretix.gallerylock.database.DataBaseAdapter;
import melretix.gallerylock.login.LoginScreen;
import melretix.gallerylock.pattern.BasePatternActivity;
import melretix.gallerylock.pattern.SampleConfirmPatternActivity;
import melretix.gallerylock.security.CameraUtility;
import melretix.gallerylock.security.Preview;
import melretix.gallerylock.security.SaveImageTask;
import melretix.gallerylock.security.TakePicture;
import melretix.gallerylock.services.AppCheckServices;
import melretix.gallerylock.settings.Saveboolean;
import melretix.gallerylock.view.HomeWatcher;
import melretix.gallerylock.view.ImageViewAnsTextView;
import melretix.gallerylock.view.OnHomePressedListener;
import melretix.gallerylock.view.Utility;

import com.facebook.ads.AdChoicesView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.Random;

import valmevel.androidL.dialog.AndroidLDialog;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

public class Changepincode extends Activity {
    /**
     * Static so showAdmobInterstitial can reach it without an instance; onCreate creates it and
     * the listener loads a new ad each time one is closed.
     */
    public static InterstitialAd mInterstitialAdMob;
    /**
     * Broadcast on a fingerprint success, carrying the unlocked package under EXTRA_PACKAGE_NAME.
     */
    public static final String ACTION_APPLICATION_PASSED = "com.echessa.designdemo.applicationpassedtest";
    public static final String EXTRA_PACKAGE_NAME = "com.inglax.AppzLock.extra.package.name";
    /**
     * The latest instance; remove() finishes this one, so it must be assigned before any overlay
     * is attached.
     */
    public static Changepincode changepincode;
    /**
     * Assigned in displayAlert and set back to null by remove(); remove() does its work only while
     * this is non-null, which keeps a second call from finishing the activity twice.
     */
    static WindowManager wm;
    static View view;
    /**
     * The field has the same name as the Bitmap class, and in expressions such as Bitmap.recycle()
     * Java resolves the name to this field, while in declarations it still means the type.
     */
    public static Bitmap Bitmap = null;
    /**
     * Root of the inflated lock layout; it takes the theme background and is what takeScreenshot
     * captures.
     */
    public static LinearLayout relativelayout;
    public Preview preview;
    public SurfaceView surfaceView;
    FrameLayout frameLayout;
    TextView attemptinfo, title, textViewhint;
    ImageView circleimage_view, fingerprint, fpass;
    WindowManager.LayoutParams params;
    ImageViewAnsTextView imageViewAnsTextView;
    RelativeLayout admainlayout;
    AndroidLDialog androidLDialog;
    /**
     * Assigned only in GetcameraAll_ID, which runs only when intruder photos are on, so it stays
     * null otherwise.
     */
    public Camera.PictureCallback jpegCallback;
    FingerprintManager fingerprintManager;
    /**
     * Static so the Home listener and onResume share it; onResume starts fingerprint listening
     * again once this has been cancelled.
     */
    public static CancellationSignal mCancellationSignal;
    private AdChoicesView adChoicesView;

    private Animation pullanima;
    boolean handelupanddown = true;
    FingerprintManager.AuthenticationCallback mAuthenticationCallback;
    RelativeLayout uparlayout;
    View includedLayout;
    Typeface custom_font;
    int height, width;
    ImageView button0, button1, button2, button3, button4, button5,
            button6, button7, button8, button9, button_cler;
    EditText pass;
    int incorrectAttwmpt = 0;
    boolean ispicadd = false;

    /**
     * Digit for each key slot: slot i shows numbers[i]. RandumKeyboard may shuffle it in place,
     * and the new order stays for later calls.
     */
    int[] numbers = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
    TextView T_button_0, T_button_1, T_button_2, T_button_3, T_button_4, T_button_5, T_button_6, T_button_7,
            T_button_8, T_button_9;
    /**
     * Parallel to textview_nmber; both are indexed by key slot, and RandumKeyboard reads them, so
     * they must be filled first.
     */
    ImageView[] img;
    TextView[] textview_nmber;
    /**
     * Package being unlocked, taken from the "PAKAGENAME" extra in displayAlert; the default ""
     * only covers the time before that.
     */
    String pkgname = "";
    ProgressBar progress_bar_appicon, mProgressBar;
    private RelativeLayout ll;
    ImageView appiconC, appiconUper, addopenbutton, uperbg, appicon, appimage;
    TextView appnameC, appnameUper;
    Button nativeAdCallToAction;
    Buttonclick buttonclick;

    /**
     * Drawables for the classic theme 0 keypad; setnumberbutton reads only indices 0 to 9, the
     * digit images.
     */
    public static int[] t1button = new int[]{R.drawable.w0,
            R.drawable.w1, R.drawable.w2, R.drawable.w3, R.drawable.w4, R.drawable.w5, R.drawable.w6,
            R.drawable.w7, R.drawable.w8, R.drawable.w9, R.drawable.t1arrow, R.drawable.t1can,};

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // remove() runs before changepincode is reassigned, so it finishes the previous instance
        // and not this one.
        super.onCreate(savedInstanceState);
        // An earlier instance's overlay is detached, and that instance finished, before the
        // static reference moves to this activity.
        remove();
        changepincode = this;

        // Fullscreen hides the status bar behind the lock view.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // showAdmobFullAd must assign mInterstitialAdMob before loadAdmobAd, which loads into that
        // static field.
        mInterstitialAdMob = showAdmobFullAd();
        loadAdmobAd();
        BasePatternActivity.remove();
        System.out.println("AccessibilityEvent=functioncall");
        // Needs changepincode already set to this instance.
        imageViewAnsTextView = new ImageViewAnsTextView(changepincode);
        // Screen size is stored in height and width because displayAlert sizes the overlay window
        // from them, so it must be measured first.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        height = displaymetrics.heightPixels;
        width = displaymetrics.widthPixels;
        // getActionBar returns null when the window has no action bar; the exception that follows
        // is ignored.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getActionBar().hide();
            }
        } catch (Exception e) {
        }
        try {
            AppCheckServices.mPackageName_assi = AppCheckServices.runningApp;
            // An unknown package or asset failure is only printed, which leaves the activity
            // without a lock view.
            displayAlert(getApplicationContext());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        HomeWatcher mHomeWatcher = new HomeWatcher(this);
        // Home and long Home both take the overlay down and stop fingerprint listening, except
        // while locking the incoming-call screen, whose overlay stays up.
        mHomeWatcher.setOnHomePressedListener(new OnHomePressedListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onHomePressed() {
                if (!pkgname.equalsIgnoreCase("com.android.incallui")) {
                    remove();
                }
                if (mCancellationSignal != null) {
                    mCancellationSignal.cancel();
                }
            }

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onHomeLongPressed() {
                if (!pkgname.equalsIgnoreCase("com.android.incallui")) {
                    remove();
                }
                if (mCancellationSignal != null) {
                    mCancellationSignal.cancel();
                }
            }
        });
        mHomeWatcher.startWatch();
    }

    @SuppressLint("WrongConstant")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBackPressed() {
        // Back works only above API 18 or while LoginScreen.isforgotopen is true; otherwise the
        // press is ignored and the lock stays.
        if (Build.VERSION.SDK_INT > 18 || LoginScreen.isforgotopen == true) {
            super.onBackPressed();
            remove();
            // Sends the user to the launcher, not to the locked app, after the overlay is removed.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_MAIN)
                    .addCategory(Intent.CATEGORY_HOME)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            // Stops the fingerprint sensor listening once the screen is gone.
            if (mCancellationSignal != null) {
                mCancellationSignal.cancel();
            }
            finish();
        }
    }

    /**
     * Popup from the forgot icon: the first item moves to pattern confirmation, the second
     * detaches the overlay and opens ForgotPassword.
     */
    private void showFilterPopup(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.fpass, popup.getMenu());
        popup.setGravity(Gravity.CENTER);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.fpass:
                        blockActivity(getPackageName(), "");
                        return true;
                    case R.id.switchto:
                        try {
                            // A view added to the application's window manager is not removed by
                            // finish(), so it is detached here before leaving.
                            if (wm != null) {
                                wm.removeViewImmediate(view);
                                wm = null;
                            }
                        } catch (Exception e) {

                        }
                        Intent intent = new Intent(Changepincode.this, ForgotPassword.class);
                        startActivity(intent);
                        finish();
                        return true;

                    default:
                        return false;
                }
            }
        });
        popup.show();
    }

    @SuppressLint("WrongConstant")
    private void blockActivity(String packageName, String activityName) {
        // Runs only when a pattern is stored; with no pattern saved, choosing that popup item does
        // nothing.
        if (!getPassword(getApplicationContext()).equalsIgnoreCase("")) {

            Intent LockIntent = new Intent(getApplicationContext(),
                    SampleConfirmPatternActivity.class);
            LockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            LockIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            LockIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            LockIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            // The target package travels under the same "PAKAGENAME" key that this screen reads.
            LockIntent.putExtra("PAKAGENAME", packageName);
            startActivity(LockIntent);
            finish();
        }
    }

    /**
     * Reads the saved pattern from the "SplashScreen_sportGuru" preferences; returns "" when none
     * was saved.
     */
    public String getPassword(Context mContext) {
        SharedPreferences prefs = mContext.getSharedPreferences(
                "SplashScreen_sportGuru", 0);
        String restoredText = prefs.getString("PATTERNLOCK", "");
        return restoredText;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @SuppressLint("WrongConstant")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void displayAlert(Context context) throws PackageManager.NameNotFoundException, IOException {
        // onCreate has already cleared wm, so on first display this call does nothing.
        remove();
        wm = (WindowManager) context.getApplicationContext().getSystemService("window");
        params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        // The intent must carry a "PAKAGENAME" extra; onCreate catches only the two checked
        // exceptions around this method.
        Bundle bundle = getIntent().getExtras();
        pkgname = bundle.getString("PAKAGENAME");
        // The incoming-call screen gets a TYPE_SYSTEM_ERROR window with FLAG_WATCH_OUTSIDE_TOUCH.
        // Other apps get a TYPE_PRIORITY_PHONE window that is not focusable and not touch-modal,
        // so touches outside it pass through.
        if (pkgname.equalsIgnoreCase("com.android.incallui")) {
            params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_SYSTEM_ERROR, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, -2);
            params.screenOrientation = SCREEN_ORIENTATION_PORTRAIT;
            params.width = width;
            params.height = height;
            params.format = PixelFormat.TRANSLUCENT;
            params.gravity = Gravity.CENTER;
        } else {
            params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_PRIORITY_PHONE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, -2);
            params.screenOrientation = SCREEN_ORIENTATION_PORTRAIT;
            params.width = width;
            params.height = height;
            params.format = PixelFormat.TRANSLUCENT;
            params.gravity = Gravity.CENTER;
        }
        // After either branch the format becomes transparent and size, orientation and gravity are
        // set again, so the two branches differ only in window type and flags.
        params.format = PixelFormat.TRANSPARENT;
        params.screenOrientation = SCREEN_ORIENTATION_PORTRAIT;
        params.width = width;
        params.height = height;
        params.gravity = Gravity.CENTER;
        LayoutInflater inflater = LayoutInflater.from(context.getApplicationContext());
        // Inflated with the application context and no parent, so it can live in a window-manager
        // window.
        view = inflater.inflate(
                R.layout.lockscreen, null);
        relativelayout = (LinearLayout) view.findViewById(R.id.multiop);
        uparlayout = (RelativeLayout) view.findViewById(R.id.uperlayout);

        custom_font = Typeface.createFromAsset(getAssets(), "fonts/bold-font.ttf");
        buttonclick = new Buttonclick();
        button0 = (ImageView) view.findViewById(R.id.pin_btn0);
        button1 = (ImageView) view.findViewById(R.id.pin_btn1);
        button2 = (ImageView) view.findViewById(R.id.pin_btn2);
        button3 = (ImageView) view.findViewById(R.id.pin_btn3);
        button4 = (ImageView) view.findViewById(R.id.pin_btn4);
        button5 = (ImageView) view.findViewById(R.id.pin_btn5);
        button6 = (ImageView) view.findViewById(R.id.pin_btn6);
        button7 = (ImageView) view.findViewById(R.id.pin_btn7);
        button8 = (ImageView) view.findViewById(R.id.pin_btn8);
        button9 = (ImageView) view.findViewById(R.id.pin_btn9);
        T_button_0 = (TextView) view.findViewById(R.id.Tpin_btn0);
        T_button_1 = (TextView) view.findViewById(R.id.Tpin_btn1);
        T_button_2 = (TextView) view.findViewById(R.id.Tpin_btn2);
        T_button_3 = (TextView) view.findViewById(R.id.Tpin_btn3);
        T_button_4 = (TextView) view.findViewById(R.id.Tpin_btn4);
        T_button_5 = (TextView) view.findViewById(R.id.Tpin_btn5);
        T_button_6 = (TextView) view.findViewById(R.id.Tpin_btn6);
        T_button_7 = (TextView) view.findViewById(R.id.Tpin_btn7);
        T_button_8 = (TextView) view.findViewById(R.id.Tpin_btn8);
        T_button_9 = (TextView) view.findViewById(R.id.Tpin_btn9);
        // Chooses between the image keys and the text keys before any key is wired up.
        numbervisible_invisable();

        button_cler = (ImageView) view.findViewById(R.id.number_button_clear);
        pass = (EditText) view.findViewById(R.id.passcode);
        fpass = (ImageView) view.findViewById(R.id.forgtpass480);

        uperbg = (ImageView) view.findViewById(R.id.imageView2);
        circleimage_view = (ImageView) view.findViewById(R.id.circleimage);
        appiconC = (ImageView) view.findViewById(R.id.appiconset);
        appnameC = (TextView) view.findViewById(R.id.appname);
        appiconUper = (ImageView) view.findViewById(R.id.appiconuper);
        appnameUper = (TextView) view.findViewById(R.id.appnameuper);

        addopenbutton = (ImageView) view.findViewById(R.id.addclickbutton);

        attemptinfo = (TextView) view.findViewById(R.id.attempt);
        textViewhint = (TextView) view.findViewById(R.id.textViewhint);
        fingerprint = (ImageView) view.findViewById(R.id.fingerprint);

        // setimageview sizes circleimage_view, so that view must be looked up before this call.
        setimageview(appiconC);
        // Throws NameNotFoundException for an unknown package, which ends displayAlert before the
        // view is attached.
        settextview(appnameC, pkgname);
        set_uper_icon_appname(pkgname, appiconUper, appnameUper);
        // These arrays must exist before RandumKeyboard, which indexes them by slot.
        img = new ImageView[]{button0, button1, button2, button3, button4, button5,
                button6, button7, button8, button9};
        textview_nmber = new TextView[]{T_button_0, T_button_1, T_button_2, T_button_3, T_button_4, T_button_5,
                T_button_6, T_button_7, T_button_8, T_button_9};
        // Buttonclick receives every key, the PIN field, this activity and the tag
        // "Changepincode", and from here on it handles PIN entry.
        buttonclick.allbuttonclick(button0, button1, button2, button3, button4, button5,
                button6, button7, button8, button9, button_cler, pass, changepincode, "Changepincode", attemptinfo,
                textViewhint, T_button_0, T_button_1, T_button_2, T_button_3, T_button_4, T_button_5, T_button_6, T_button_7,
                T_button_8, T_button_9);
        // Replaces how the typed PIN characters are displayed in the field.
        pass.setTransformationMethod(new CustomTextWatcher());

        // The forgot icon is shown only while LoginScreen.isforgotopen is set.
        fpass.setVisibility(View.GONE);
        if (LoginScreen.isforgotopen) {
            fpass.setVisibility(View.VISIBLE);
        }
        fpass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                showFilterPopup(v);
            }
        });
        // Under theme type TWO, a classic number above 3 means a custom image stored as Base64; no
        // image falls back to theamdraeable[0]. A number from 0 to 3 indexes theamdraeable
        // directly, so classic 2 gives theamdraeable[2]. Any exception also falls back to index 0.
        // Other theme types use a plain color from Utility.colorname.
        if (Saveboolean.get_theamtype(getApplicationContext()).equalsIgnoreCase("TWO")) {
            try {
                if (Saveboolean.get_classic_no_theam(getApplicationContext()) > 3) {
                    Bitmap custom = StringToBitMap(getImage(changepincode));
                    if (custom == null) {
                        relativelayout.setBackgroundResource(LoginScreen.theamdraeable[0]);
                    } else {
                        relativelayout.setBackground(new BitmapDrawable(getResources(), custom));
                        ispicadd = true;
                    }
                } else {
                    ispicadd = false;
                    relativelayout.setBackgroundResource(LoginScreen.theamdraeable[Saveboolean.get_classic_no_theam(getApplicationContext())]);

                }
            } catch (Exception e) {
                relativelayout.setBackgroundResource(LoginScreen.theamdraeable[0]);
            }
        } else {
            relativelayout.setBackgroundColor(Color.parseColor(Utility.colorname[Saveboolean.get_color_no_theam(getApplicationContext())]));
            circleimage_view.setImageResource(R.drawable.iconcircel);
        }
        // Must run after img and textview_nmber are filled.
        RandumKeyboard();
        // The open button is hidden when the locked app is this app itself.
        if (pkgname.equalsIgnoreCase(getPackageName())) {
            addopenbutton.setVisibility(View.GONE);
        } else {
            addopenbutton.setVisibility(View.VISIBLE);
        }
        // With intruder photos on, the camera preview is built inside the lock view before
        // CameraUtility receives it.
        if (Saveboolean.getbooleandata(changepincode, "INTRUDERSELFE")) {
            GetcameraAll_ID();
            CameraUtility.setCamera(this, preview);
        }
        changebuttoncolor();

        // Fingerprint needs both the stored flag and API 23 or later, where FingerprintManager
        // exists.
        if (Saveboolean.getbooleandata(changepincode, "FINGERPRINT") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fingerprint_chake();
        }
        // A system overlay needs the draw-over-apps permission. Without it, or when locking this
        // app itself, the view becomes the activity's own content.
        if (chake_overlay(changepincode) && !pkgname.equalsIgnoreCase(getPackageName())) {
            wm.addView(view, params);
        } else {
            addContentView(view, params);
        }
    }

    /**
     * Static so it can run without an instance. It detaches the overlay, finishes the recorded
     * instance and clears wm. Errors from detaching a view that was never added to the window
     * manager are ignored, so finish() still runs.
     */
    public static void remove() {

        try {
            if (wm != null) {
                try {
                    wm.removeViewImmediate(view);
                } catch (Exception e) {
                }
                changepincode.finish();
                wm = null;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Icon and circle sizes are whole percentages of the screen width, and the integer division
     * happens first. A 1080 px width gives 1080/100 = 10, so the icon is 10*17 = 170 px and the
     * circle 10*30 = 300 px.
     */
    public void setimageview(ImageView imageView) {

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        height = displaymetrics.heightPixels;
        width = displaymetrics.widthPixels;
        imageView.setImageResource(R.mipmap.ic_launcher);
        int widthnew = (width / 100) * 17;
        imageView.getLayoutParams().height = (widthnew);
        imageView.getLayoutParams().width = (widthnew);
        int widthcircle = (width / 100) * 30;
        circleimage_view.getLayoutParams().height = (widthcircle);
        circleimage_view.getLayoutParams().width = (widthcircle);
        // Uses a built-in incoming-call drawable; any other package gets its own launcher icon.
        if (pkgname.equalsIgnoreCase("com.android.incallui")) {
            imageView.setImageDrawable(changepincode.getResources().getDrawable(R.drawable.incomingcall));
        } else {
            imageView.setImageDrawable(imageViewAnsTextView.geticonfrompakagename(pkgname));
        }
    }

    @SuppressLint("WrongConstant")
    public void settextview(TextView textView, String pString) throws PackageManager.NameNotFoundException {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        height = displaymetrics.heightPixels;
        width = displaymetrics.widthPixels;
        custom_font = Typeface.createFromAsset(getAssets(), "fonts/bold-font.ttf");
        PackageManager packageManager = getPackageManager();
        String appName;
        // The incoming-call package gets a fixed label instead of a package lookup.
        if (pString.equalsIgnoreCase("com.android.incallui")) {
            appName = "Incoming Call";
        } else {
            appName = (String) packageManager.getApplicationLabel(packageManager.getApplicationInfo(pString, PackageManager.GET_META_DATA));
        }
        if (appName.length() > 10) {
            textView.setText(appName.subSequence(0, 8) + "..");
        } else {
            textView.setText(appName);
        }
        textView.setTextColor(Color.parseColor("#ffffff"));
        textView.setMaxLines(1);
        if (width <= 480) {
            textView.setTextSize(17);
        } else {
            textView.setTextSize(20);
        }

        textView.setTypeface(custom_font);
        if (!Saveboolean.get_theamtype(getApplicationContext()).equalsIgnoreCase("TWO")) {
            float x = (float) (width / 3.27);
            float y = (float) (height / 5.5);
            textView.setX(x);
            textView.setY(y);
        }
    }

    /**
     * Recycles the previous capture and clears the drawing cache before capturing again. It needs
     * relativelayout, which exists only after displayAlert.
     */
    public static Bitmap takeScreenshot() throws IOException {
        if ((Bitmap != null) && (!Bitmap.isRecycled())) {
            Bitmap.recycle();
            relativelayout.destroyDrawingCache();
            Bitmap = null;
        }
        if (Bitmap == null) {
            relativelayout.setDrawingCacheEnabled(true);
            Bitmap = relativelayout.getDrawingCache();
        }
        return Bitmap;
    }

    /**
     * Base64 image saved as the custom background, read from "PROJECT_NAME"; returns "" when none
     * was stored.
     */
    public String getImage(Activity cActivity) {
        SharedPreferences pref = cActivity.getSharedPreferences("PROJECT_NAME", 0);
        String restoredText = pref.getString("Image", "");
        return restoredText;
    }

    /**
     * Invalid Base64 throws and yields null here. Bytes that are not an image make BitmapFactory
     * return null. In both cases displayAlert falls back to the default background.
     */
    public Bitmap StringToBitMap(String encodedString) {

        Bitmap bitmap;
        try {
            byte[] encodeByte = Base64.decode(encodedString, Base64.DEFAULT);
            Bitmap bitmap2 = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
            return bitmap2;
        } catch (Exception e) {
            e.getMessage();
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * Only classic theme 0 under type TWO swaps in the t1button digit images; other themes keep
     * the layout's images.
     */
    private void setnumberbutton(ImageView im, int i) {
        if (Saveboolean.get_classic_no_theam(getApplicationContext()) == 0 && Saveboolean.get_theamtype(getApplicationContext()).equalsIgnoreCase("TWO")) {
            im.setImageResource(t1button[i]);
        }
    }

    /**
     * Fisher-Yates shuffle in place. Each position i, from the last down to 1, swaps with a random
     * index in 0..i, so in a 10-element array position 9 swaps with any of 0..9 and position 1
     * with 0 or 1.
     */
    static void shuffleArray(int[] ar) {
        Random rnd = new Random();
        for (int i = ar.length - 1; i > 0; i--) {
            int index = rnd.nextInt(i + 1);
            int a = ar[index];
            ar[index] = ar[i];
            ar[i] = a;
        }
    }

    /**
     * When the stored flag is set the digit order is shuffled. Each slot i then gets digit
     * numbers[i] as both its tag and its label, so if numbers[0] is 7, button0 shows 7 and is
     * tagged "7".
     */
    private void RandumKeyboard() {
        if (Saveboolean.getbooleandata(getApplicationContext(),
                "RANDOM_KEYBOARD")) {
            shuffleArray(numbers);
        }
        for (int i = 0; i < numbers.length; i++) {

            if (numbers[i] == 0) {
                setnumberbutton(img[i], 0);
                img[i].setTag("0");
                textview_nmber[i].setText("0");
            } else if (numbers[i] == 1) {
                setnumberbutton(img[i], 1);
                img[i].setTag("1");
                textview_nmber[i].setText("1");
            } else if (numbers[i] == 2) {
                setnumberbutton(img[i], 2);
                img[i].setTag("2");
                textview_nmber[i].setText("2");
            } else if (numbers[i] == 3) {
                setnumberbutton(img[i], 3);
                img[i].setTag("3");
                textview_nmber[i].setText("3");
            } else if (numbers[i] == 4) {
                setnumberbutton(img[i], 4);
                img[i].setTag("4");
                textview_nmber[i].setText("4");
            } else if (numbers[i] == 5) {
                setnumberbutton(img[i], 5);
                img[i].setTag("5");
                textview_nmber[i].setText("5");
            } else if (numbers[i] == 6) {
                setnumberbutton(img[i], 6);
                img[i].setTag("6");
                textview_nmber[i].setText("6");
            } else if (numbers[i] == 7) {
                setnumberbutton(img[i], 7);
                img[i].setTag("7");
                textview_nmber[i].setText("7");
            } else if (numbers[i] == 8) {
                setnumberbutton(img[i], 8);
                img[i].setTag("8");
                textview_nmber[i].setText("8");
            } else if (numbers[i] == 9) {
                setnumberbutton(img[i], 9);
                img[i].setTag("9");
                textview_nmber[i].setText("9");
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onResume() {
        // Restarts fingerprint listening after a Home press cancelled it; nothing happens if
        // listening never started.
        if (mCancellationSignal != null) {
            if (mCancellationSignal.isCanceled()) {
                fingerprint_chake();
            }
        }
        super.onResume();
    }

    private void GetcameraAll_ID() {
        // The preview is placed in the lock view's frame layout, so the camera runs while the lock
        // is shown.
        surfaceView = (SurfaceView) view.findViewById(R.id.surfaceView);

        preview = new Preview(this, surfaceView);
        preview.setLayoutParams(new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT));

        frameLayout = (FrameLayout) view.findViewById(R.id.layout);
        frameLayout.addView(preview);
        preview.setKeepScreenOn(true);
        // Each JPEG taken is passed to SaveImageTask together with the locked app's name.
        jpegCallback = new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                new SaveImageTask(data, getApplicationContext(), getAppname()).execute();
            }
        };
    }

    /**
     * Returns "" when the package is not found. Longer names are cut the same way as in
     * settextview, to 8 characters plus "..".
     */
    public String getAppname() {
        String appName = "";
        try {
            PackageManager packageManager = getPackageManager();
            appName = (String) packageManager.getApplicationLabel(packageManager.getApplicationInfo(pkgname, PackageManager.GET_META_DATA));
            if (appName.length() > 10) {
                appName = (String) appName.subSequence(0, 8) + "..";
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return appName;
    }

    private void changebuttoncolor() {
        // Every theme except classic 0 tints both the key images and the key labels with the
        // stored keyboard color.
        if (Saveboolean.get_classic_no_theam(getApplicationContext()) != 0) {
            int co = Saveboolean.getcolorkeyboard(getApplicationContext());
            button0.setColorFilter(co);
            button1.setColorFilter(co);
            button2.setColorFilter(co);
            button3.setColorFilter(co);
            button4.setColorFilter(co);
            button5.setColorFilter(co);
            button6.setColorFilter(co);
            button7.setColorFilter(co);
            button8.setColorFilter(co);
            button9.setColorFilter(co);
            // text views
            T_button_0.setTextColor(co);
            T_button_1.setTextColor(co);
            T_button_2.setTextColor(co);
            T_button_3.setTextColor(co);
            T_button_4.setTextColor(co);
            T_button_5.setTextColor(co);
            T_button_6.setTextColor(co);
            T_button_7.setTextColor(co);
            T_button_8.setTextColor(co);
            T_button_9.setTextColor(co);
        }
    }

    /**
     * Before API 23 the overlay permission was granted at install, so it returns true; from API 23
     * it asks Settings.canDrawOverlays.
     */
    public static boolean chake_overlay(Activity activity) {
        boolean is_over_lay = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(activity)) {
                is_over_lay = true;
            }
        } else {
            is_over_lay = true;
        }
        return is_over_lay;
    }

    @SuppressLint("WrongConstant")
    private void set_uper_icon_appname(String pkgname, ImageView imageView, TextView textView) {

        if (pkgname.equalsIgnoreCase("com.android.incallui")) {
            imageView.setImageDrawable(changepincode.getResources().getDrawable(R.drawable.incomingcall));
        } else {
            imageView.setImageDrawable(imageViewAnsTextView.geticonfrompakagename(pkgname));
        }
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/bold-font.ttf");
        PackageManager packageManager = getPackageManager();
        String appName = "";
        if (pkgname.equalsIgnoreCase("com.android.incallui")) {
            appName = "Incoming Call";
        } else {
            try {
                appName = (String) packageManager.getApplicationLabel(packageManager.getApplicationInfo(pkgname, PackageManager.GET_META_DATA));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (appName.length() > 10) {
            textView.setText(appName.subSequence(0, 8) + "..");
        } else {
            textView.setText(appName);
        }
        textView.setTextColor(Color.parseColor("#ffffff"));
        textView.setMaxLines(1);
        if (width <= 480) {
            textView.setTextSize(17);
        } else {
            textView.setTextSize(20);
        }
        textView.setTypeface(custom_font);
    }

    @SuppressLint("WrongConstant")
    private void hide_unhide_option() {
        if (appiconC != null) {
            appiconC.setVisibility(View.GONE);
        }
        if (appnameC != null) {
            appnameC.setVisibility(View.GONE);
        }
        if (appiconUper != null) {
            appiconUper.setVisibility(View.VISIBLE);
        }
        if (appnameUper != null) {
            appnameUper.setVisibility(View.VISIBLE);
        }
        if (uperbg != null) {
            uperbg.setVisibility(View.INVISIBLE);
        }
        if (circleimage_view != null) {
            circleimage_view.setVisibility(View.INVISIBLE);
        }
    }

    @SuppressLint("WrongConstant")
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void fingerprint_chake() {
        try {
            fingerprintManager = (FingerprintManager) getApplicationContext().getSystemService("fingerprint");
            new Finger_Utility().icon_visibleinvisible(fingerprintManager, fingerprint, changepincode);
            mCancellationSignal = new CancellationSignal();
            mAuthenticationCallback = new FingerprintManager.AuthenticationCallback() {
                @Override
                public void onAuthenticationError(int errorCode, CharSequence errString) {
                    // Error codes 7 and 1 show their message and hide the PIN field; any other
                    // error only reaches the superclass, and the screen stays as it is.
                    if (errorCode == 7) {
                        fingerprint.setColorFilter(Color.parseColor("#FF1000"));
                        attemptinfo.setText(getResources().getString(R.string.To_many_Attempt));
                        attemptinfo.setVisibility(View.VISIBLE);
                        pass.setVisibility(View.INVISIBLE);
                        pass.setText("");
                        textViewhint.setVisibility(View.INVISIBLE);
                    } else if (errorCode == 1) {
                        fingerprint.setColorFilter(Color.parseColor("#FF1000"));
                        attemptinfo.setText(getResources().getString(R.string.Fingerprint_hardware_not_available));
                        attemptinfo.setVisibility(View.VISIBLE);
                        pass.setVisibility(View.INVISIBLE);
                        pass.setText("");
                        textViewhint.setVisibility(View.INVISIBLE);
                    }
                    super.onAuthenticationError(errorCode, errString);
                }

                @Override
                public void onAuthenticationFailed() {
                    // A failed finger counts toward the intruder photo before the red error state
                    // is shown.
                    takeselfefromcamera();
                    fingerprint.setColorFilter(Color.parseColor("#FF1000"));
                    attemptinfo.setText(getResources().getString(R.string.Fingerprint_not_recognized));
                    attemptinfo.setVisibility(View.VISIBLE);
                    pass.setVisibility(View.INVISIBLE);
                    pass.setText("");
                    textViewhint.setVisibility(View.INVISIBLE);
                    Handler handler = new Handler();
                    // After 500 ms the icon color, PIN field and hint come back. The icon goes
                    // back to #AAEBFD for classic theme 0 under TWO, and to white otherwise.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            int co = Color.parseColor("#ffffff");
                            if (Saveboolean.get_theamtype(getApplicationContext()).equalsIgnoreCase("TWO") &&
                                    Saveboolean.get_classic_no_theam(getApplicationContext()) == 0) {
                                co = Color.parseColor("#AAEBFD");
                            }
                            fingerprint.setColorFilter(co);
                            attemptinfo.setText("Wrong Finger_Utility");
                            attemptinfo.setVisibility(View.INVISIBLE);
                            pass.setVisibility(View.VISIBLE);
                            textViewhint.setVisibility(View.VISIBLE);
                        }
                    }, 500);
                    super.onAuthenticationFailed();
                }

                @Override
                public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                    fingerprint.setColorFilter(Color.parseColor("#3BBC00"));
                    // The broadcast carries DataBaseAdapter.pakagename, not pkgname.
                    sendBroadcast(new Intent(
                            ACTION_APPLICATION_PASSED).putExtra(
                            EXTRA_PACKAGE_NAME,
                            DataBaseAdapter.pakagename));
                    Handler handler = new Handler();
                    // The 600 ms delay keeps the green icon visible. lock() runs before remove()
                    // so HomeActivity can start before this instance is finished.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lock();
                            remove();
                        }
                    }, 600);
                    super.onAuthenticationSucceeded(result);
                }

                @Override
                public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                    super.onAuthenticationHelp(helpCode, helpString);
                }
            };

            fingerprintManager.authenticate(null, mCancellationSignal, 0, mAuthenticationCallback, null);
        } catch (Exception e) {
            System.out.println("");
        }
    }

    @SuppressLint("WrongConstant")
    private void lock() {
        Bundle bundle = getIntent().getExtras();
        final String pkgname = bundle.getString("PAKAGENAME");
        if (pkgname.equalsIgnoreCase(getApplicationContext().getPackageName())) {
            Intent LockIntent = new Intent(
                    getApplicationContext(),
                    HomeActivity.class);
            LockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            LockIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(LockIntent);
            finish();
        }
    }

    /**
     * Counts fingerprint failures while intruder photos are on. Once the count passes the stored
     * limit, one photo is taken; with a limit of 2, the third failure (3 > 2) triggers it. The
     * counter is then set to -99999, so about 100,000 more failures would be needed to trigger
     * again.
     */
    private void takeselfefromcamera() {
        if (Saveboolean.getbooleandata(getApplicationContext(), "INTRUDERSELFE")) {
            incorrectAttwmpt++;
            if (incorrectAttwmpt > Saveboolean.get_incorrectpass(getApplicationContext())) {
                incorrectAttwmpt = -99999;
                TakePicture tp = new TakePicture(jpegCallback, changepincode);
                String path = "";
                tp.execute(path);
            }
        }
    }

    @SuppressLint("WrongConstant")
    private void numbervisible_invisable() {
        button0.setVisibility(View.INVISIBLE);
        button1.setVisibility(View.INVISIBLE);
        button2.setVisibility(View.INVISIBLE);
        button3.setVisibility(View.INVISIBLE);
        button4.setVisibility(View.INVISIBLE);
        button5.setVisibility(View.INVISIBLE);
        button6.setVisibility(View.INVISIBLE);
        button7.setVisibility(View.INVISIBLE);
        button8.setVisibility(View.INVISIBLE);
        button9.setVisibility(View.INVISIBLE);

        T_button_0.setVisibility(View.INVISIBLE);
        T_button_1.setVisibility(View.INVISIBLE);
        T_button_2.setVisibility(View.INVISIBLE);
        T_button_3.setVisibility(View.INVISIBLE);
        T_button_4.setVisibility(View.INVISIBLE);
        T_button_5.setVisibility(View.INVISIBLE);
        T_button_6.setVisibility(View.INVISIBLE);
        T_button_7.setVisibility(View.INVISIBLE);
        T_button_8.setVisibility(View.INVISIBLE);
        T_button_9.setVisibility(View.INVISIBLE);

        if (Saveboolean.get_classic_no_theam(getApplicationContext()) == 0) {
            button0.setVisibility(View.VISIBLE);
            button1.setVisibility(View.VISIBLE);
            button2.setVisibility(View.VISIBLE);
            button3.setVisibility(View.VISIBLE);
            button4.setVisibility(View.VISIBLE);
            button5.setVisibility(View.VISIBLE);
            button6.setVisibility(View.VISIBLE);
            button7.setVisibility(View.VISIBLE);
            button8.setVisibility(View.VISIBLE);
            button9.setVisibility(View.VISIBLE);
        } else {
            T_button_0.setVisibility(View.VISIBLE);
            T_button_1.setVisibility(View.VISIBLE);
            T_button_2.setVisibility(View.VISIBLE);
            T_button_3.setVisibility(View.VISIBLE);
            T_button_4.setVisibility(View.VISIBLE);
            T_button_5.setVisibility(View.VISIBLE);
            T_button_6.setVisibility(View.VISIBLE);
            T_button_7.setVisibility(View.VISIBLE);
            T_button_8.setVisibility(View.VISIBLE);
            T_button_9.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reloads after each close so that the next showAdmobInterstitial call has a fresh ad to show.
     */
    private InterstitialAd showAdmobFullAd() {
        final InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
                loadAdmobAd();
            }

            @Override
            public void onAdOpened() {
            }
        });
        return interstitialAd;
    }

    /**
     * Loads into the static field, so it must run only after showAdmobFullAd has assigned it.
     */
    private void loadAdmobAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAdMob.loadAd(adRequest);
    }

    /**
     * Shows only a loaded ad; otherwise it does nothing.
     */
    public static void showAdmobInterstitial() {
        if (mInterstitialAdMob != null && mInterstitialAdMob.isLoaded()) {
            mInterstitialAdMob.show();
        }
    }
}
