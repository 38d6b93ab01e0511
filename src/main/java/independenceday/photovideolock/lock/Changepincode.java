/*
 * Shows a PIN keypad lock screen for the package named in the launching intent's "PAKAGENAME"
 * extra. The screen is drawn as a system overlay through the WindowManager, or as activity content
 * when overlay permission is missing or the locked package is this app. onCreate starts two
 * interstitial ads and then calls displayAlert, which inflates and themes the keypad, may shuffle
 * the digit positions, may attach an intruder camera preview, may start fingerprint listening, and
 * hands digit entry to Buttonclick. The current instance, its window manager, the inflated view,
 * the keypad background and the fingerprint cancellation signal are held in static fields so that
 * the static remove() can detach and finish whichever instance is current. A Home press, the Back
 * key, the menu's switch item and a fingerprint match all close the screen; a match first
 * broadcasts ACTION_APPLICATION_PASSED.
 */
package independenceday.photovideolock.lock;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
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
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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

import com.nordenor.android.sdk.listeners.ClientAdListener;
import com.nordenor.android.sdk.type.AdType;
import com.nordenor.android.sdk.type.ParamsType;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AdClientInterstitial;
import com.facebook.ads.AdChoicesView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import independenceday.photovideolock.R;
import independenceday.photovideolock.activity.ForgotPassword;
import independenceday.photovideolock.activity.HomeActivity;
import independenceday.photovideolock.database.DataBaseAdapter;
import independenceday.photovideolock.login.LoginScreen;
import independenceday.photovideolock.pattern.BasePatternActivity;
import independenceday.photovideolock.pattern.SampleConfirmPatternActivity;
import independenceday.photovideolock.security.CameraUtility;
import independenceday.photovideolock.security.Preview;
import independenceday.photovideolock.security.SaveImageTask;
import independenceday.photovideolock.security.TakePicture;
import independenceday.photovideolock.services.AppCheckServices;
import independenceday.photovideolock.settings.Saveboolean;
import independenceday.photovideolock.view.HomeWatcher;
import independenceday.photovideolock.view.ImageViewAnsTextView;
import independenceday.photovideolock.view.OnHomePressedListener;
import independenceday.photovideolock.view.Utility;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import valmevel.androidL.dialog.AndroidLDialog;

/**
 * The lock screen is this activity plus the inflated lockscreen layout. Most widget fields are
 * filled in displayAlert, so methods that touch them are only valid after displayAlert has run.
 */
public class Changepincode extends Activity {

    /**
     * Indexes 0 to 9 are the digit drawables, looked up by digit value in setnumberbutton; the
     * last two entries are not read anywhere in this class.
     */
    public static int[] t1button = new int[]{R.drawable.w0, R.drawable.w1, R.drawable.w2, R.drawable.w3, R.drawable.w4, R.drawable.w5, R.drawable.w6, R.drawable.w7, R.drawable.w8, R.drawable.w9, R.drawable.t1arrow, R.drawable.t1can};
    Buttonclick buttonclick;
    WindowManager.LayoutParams params;
    Typeface custom_font;
    int height, width;
    ImageViewAnsTextView imageViewAnsTextView;
    public Preview preview;
    ImageView circleimage_view;
    private AdChoicesView adChoicesView;
    Button nativeAdCallToAction;
    RelativeLayout admainlayout;
    ImageView button0;
    ImageView button1;
    ImageView button2;
    FingerprintManager.AuthenticationCallback mAuthenticationCallback;
    /**
     * Static so that the Home watcher, the Back key and onResume can all reach the signal that the
     * latest fingerprint_chake call created. onResume restarts listening once this signal has been
     * cancelled.
     */
    public static  CancellationSignal mCancellationSignal;
    FingerprintManager fingerprintManager;
    ImageView fingerprint;
    ImageView button3;
    ImageView button4;
    ImageView button5;
    ImageView button6;
    ImageView button7;
    ImageView button8;
    ImageView button9;
    ImageView button_cler;
    ImageView fpass;
    TextView textViewhint;
    boolean handelupanddown = true;
    ImageView addopenbutton;
    EditText pass;
    /**
     * Counts fingerprint failures for the intruder photo. takeselfefromcamera sets it to -99999
     * after one photo, so a second photo in the same instance would need about 100000 more
     * failures.
     */
    int incorrectAttwmpt = 0;
    AndroidLDialog androidLDialog;
    View includedLayout;

    //camera Code
    public SurfaceView surfaceView;
    public Camera.PictureCallback jpegCallback;
    ImageView appiconC, appiconUper;
    TextView appnameC, appnameUper;
    /**
     * These ten labels are the text-style keys, shown instead of the image keys whenever the
     * classic theme number is not 0.
     */
    TextView T_button_0, T_button_1, T_button_2, T_button_3, T_button_4, T_button_5, T_button_6, T_button_7, T_button_8, T_button_9, attemptinfo;
    /**
     * Static because takeScreenshot is static and reads this layout's drawing cache.
     */
    public static LinearLayout relativelayout;
    /**
     * The inflated lockscreen view and the window manager it may be attached to. remove() uses
     * both, and a null wm marks that nothing is left to tear down.
     */
    static View view;
    static WindowManager wm;
    private AdClientInterstitial interstitial;
    private HomeWatcher mHomeWatcher;
    /*broadcast Listner*/
    public static final String ACTION_APPLICATION_PASSED = "com.echessa.designdemo.applicationpassedtest";
    public static final String EXTRA_PACKAGE_NAME = "com.inglax.AppzLock.extra.package.name";
    /*AD*/
    private RelativeLayout ll;
    /**
     * Replaced on every onCreate. The static showAdmobInterstitial shows whichever instance was
     * created last.
     */
    public static InterstitialAd mInterstitialAdMob;
    ProgressBar progress_bar_appicon;
    ProgressBar mProgressBar;
    @SuppressLint("ResourceAsColor")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Hooks run in this order: tear down the previous instance, claim the static slot, start
        // the ads, go fullscreen, build the lock view, then watch the Home key.
        super.onCreate(savedInstanceState);
       // An earlier instance's overlay is detached, and that instance finished, before the
       // static instance moves to this one; the image helper below relies on it afterwards.
       remove();
       changepincode = this;
        // Builds and configures the ad-client interstitial. The field is null until this call
        // returns, and the next line needs it.
        showadclintintitial();
        interstitial.load();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The static field must be assigned before loadAdmobAd, because loadAdmobAd loads through
        // mInterstitialAdMob rather than through a local variable.
        mInterstitialAdMob = showAdmobFullAd();
        loadAdmobAd();


        BasePatternActivity.remove();
        System.out.println("AccessibilityEvent=functioncall");
        // Built from the static instance, which already refers to this activity at this point.
        imageViewAnsTextView = new ImageViewAnsTextView(changepincode);
        // Screen size is read here, before displayAlert, because the overlay params and the text
        // sizes use width and height.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        height = displaymetrics.heightPixels;
        width = displaymetrics.widthPixels;
        try {
            // A theme without an action bar makes getActionBar() return null; the resulting
            // exception is swallowed, so the screen still builds.
            if (Build.VERSION.SDK_INT >= 11) {
                getActionBar().hide();
            }
        } catch (Exception ignored) {

        }
        try {
            AppCheckServices.mPackageName_assi = AppCheckServices.runningApp;
            // Uses the application context for the overlay. If settextview cannot find the
            // package, NameNotFoundException ends displayAlert before the view is added, and the
            // exception is only printed here, so no lock view is shown.
            displayAlert(getApplicationContext());
        } catch (PackageManager.NameNotFoundException e2) {
            e2.printStackTrace();
        } catch (IOException e3) {
            e3.printStackTrace();
        }
        // Pressing or long-pressing Home tears the lock view down and stops fingerprint listening.
        // Incoming-call locks are kept up, so Home does not dismiss them.
        mHomeWatcher = new HomeWatcher(Changepincode.this);
        mHomeWatcher.setOnHomePressedListener(new OnHomePressedListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onHomePressed() {
                // pkgname holds the value read in displayAlert; the listener can fire only after
                // startWatch below.
                if (!pkgname.equalsIgnoreCase("com.android.incallui")) {
                    remove();
                }
                // Cancelling here is what lets onResume restart fingerprint listening when the
                // user comes back.
                if (mCancellationSignal != null ) {
                    mCancellationSignal.cancel();
                }
            }

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onHomeLongPressed() {
                if (!pkgname.equalsIgnoreCase("com.android.incallui")) {
                    remove();
                }
                if (mCancellationSignal != null ) {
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
        // On API 18 and below, Back does nothing unless LoginScreen.isforgotopen is set, because
        // super is not called. Otherwise it removes the overlay, sends the user to the launcher,
        // cancels fingerprint listening and finishes.
        if (Build.VERSION.SDK_INT > 18 || LoginScreen.isforgotopen) {
            super.onBackPressed();
            remove();
            Intent intent = new Intent();
            // CATEGORY_HOME with ACTION_MAIN opens the launcher, so the locked app is not revealed
            // behind the closing screen.
            intent.setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            if (mCancellationSignal != null ) {
                mCancellationSignal.cancel();
            }
            finish();
        }
    }
    private void showFilterPopup(View v) {
        // This menu is reached only through the forgot-password icon, which displayAlert shows
        // only when LoginScreen.isforgotopen is set.
        @SuppressLint("WrongConstant") PopupMenu popup = new PopupMenu(Changepincode.this, v);
        // Inflating the Popup using xml file
        popup.getMenuInflater()
                .inflate(R.menu.fpass, popup.getMenu());
        popup.setGravity(Gravity.CENTER);
        // registering popup with OnMenuItemClickListener
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.fpass:
                        // Hands off to the pattern confirmation screen for this app's own package;
                        // blockActivity does nothing when no pattern is stored.
                        blockActivity(getPackageName(), "");
                        return true;
                    case R.id.switchto:
                        try {
                            // Detaches the overlay directly instead of calling remove(), so this
                            // activity is not finished before ForgotPassword is started. finish()
                            // follows that start.
                            if (wm != null) {
                                wm.removeViewImmediate(view);
                                wm = null;
                            }
                        } catch (Exception ignored) {


                        }
                        startActivity(new Intent(Changepincode.this, ForgotPassword.class));
                        finish();
                        return true;
                    default:
                        return false;
                }
            }
        });
        popup.show();//showing popup menu
    }
    @SuppressLint("WrongConstant")
    private void blockActivity(String packagename, String classname) {
        if (!getPassword(getApplicationContext()).equalsIgnoreCase("")) {
            Intent lockIntent = new Intent(getApplicationContext(), SampleConfirmPatternActivity.class);
            // NEW_TASK is needed because the intent is started with the application context's
            // package; REORDER_TO_FRONT brings back an existing instance rather than stacking a
            // new one.
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            lockIntent.putExtra("PAKAGENAME", packagename);
            startActivity(lockIntent);
            finish();
        }
    }
    public String getPassword(Context mContext) {
        // Returns the stored "PATTERNLOCK" value, or the empty string when none is saved; callers
        // test emptiness to mean no pattern.
        SharedPreferences preferenceSetting = mContext.getSharedPreferences("SplashScreen_sportGuru", MODE_PRIVATE);
        return preferenceSetting.getString("PATTERNLOCK", "");
    }
    /**
     * The locked package name, read from the intent in displayAlert. The Home listener, the icon
     * and label helpers and getAppname all use it.
     */
    String pkgname = "";
    @SuppressLint("WrongConstant")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void displayAlert(Context context) throws PackageManager.NameNotFoundException, IOException {
        // Clears any overlay still held in the static wm before that field is reassigned on the
        // next line.
        remove();
        wm = (WindowManager) context.getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);
        params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        // The launching intent must carry extras with PAKAGENAME; a missing bundle or value makes
        // this line or the comparison below throw.
        pkgname = getIntent().getExtras().getString("PAKAGENAME");
        // The incoming-call screen gets an error-level window that watches outside touches and
        // lays out in screen. Every other package gets a priority-phone window that is not
        // touch-modal and not focusable.
        if (pkgname.equalsIgnoreCase("com.android.incallui")) {
            params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                    PixelFormat.TRANSPARENT);
            params.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            params.width = width;
            params.height = height;
            params.format = PixelFormat.TRANSLUCENT;
            params.gravity = Gravity.CENTER;
        } else {
            params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_PRIORITY_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSPARENT);
            params.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            params.width = width;
            params.height = height;
            params.format = PixelFormat.TRANSLUCENT;
            params.gravity = Gravity.CENTER;
        }
        // Applied after both branches, so the TRANSLUCENT format set inside them never survives;
        // every overlay ends up TRANSPARENT and full-screen sized from width and height.
        params.format = PixelFormat.TRANSPARENT;
        params.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        params.width = width;
        params.height = height;
        params.gravity = Gravity.CENTER;
        // Inflated without a parent and kept in the static view, so remove() can detach it from wm
        // later.
        view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.lockscreen, null);
        relativelayout = (LinearLayout) view.findViewById(R.id.multiop);
        uparlayout = (RelativeLayout)view.findViewById(R.id.uperlayout);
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
        // Must follow the lookups of all twenty key views above, because it sets the visibility of
        // each one.
        numbervisible_invisable();
        button_cler = (ImageView) view.findViewById(R.id.number_button_clear);
        pass = (EditText) view.findViewById(R.id.passcode);
        fpass = (ImageView) view.findViewById(R.id.forgtpass480);
        uperbg = (ImageView) view.findViewById(R.id.imageView2);
        circleimage_view = (ImageView)view.findViewById(R.id.circleimage);
        appiconC = (ImageView) view.findViewById(R.id.appiconset);
        appnameC = (TextView) view.findViewById(R.id.appname);
        appiconUper = (ImageView) view.findViewById(R.id.appiconuper);
        appnameUper = (TextView) view.findViewById(R.id.appnameuper);
        addopenbutton = (ImageView) view.findViewById(R.id.addclickbutton);
        attemptinfo = (TextView) view.findViewById(R.id.attempt);
        textViewhint = (TextView) view.findViewById(R.id.textViewhint);
        fingerprint = (ImageView) view.findViewById(R.id.fingerprint);
        // The centred icon and label, and then the upper icon and label, are filled from the same
        // package name. settextview throws for an unknown package, set_uper_icon_appname does not.
        setimageview(appiconC);
        settextview(appnameC, pkgname);
        set_uper_icon_appname(pkgname, appiconUper, appnameUper);
        // Slot i in both arrays is the i-th physical key; RandumKeyboard later decides which digit
        // each slot carries.
        img = new ImageView[]{button0, button1, button2, button3, button4, button5, button6, button7, button8, button9};
        textview_nmber = new TextView[]{T_button_0, T_button_1, T_button_2, T_button_3, T_button_4, T_button_5, T_button_6, T_button_7, T_button_8, T_button_9};
        // Digit, clear and passcode entry are handled by Buttonclick, which is given every key
        // view, the hint and attempt labels, and this activity.
        buttonclick.allbuttonclick(button0, button1, button2, button3, button4, button5, button6, button7, button8, button9, button_cler, pass, changepincode, "Changepincode", attemptinfo, textViewhint, T_button_0, T_button_1, T_button_2, T_button_3, T_button_4, T_button_5, T_button_6, T_button_7, T_button_8, T_button_9);
        pass.setTransformationMethod(new CustomTextWatcher());
        // The forgot-password icon is hidden by default and shown only while
        // LoginScreen.isforgotopen is set.
        fpass.setVisibility(View.GONE);
        if (LoginScreen.isforgotopen) {
            fpass.setVisibility(View.VISIBLE);

        }
        fpass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterPopup(v);
            }
        });
        // Theme type "TWO" uses image backgrounds; every other type paints a solid colour from
        // Utility.colorname, indexed by the stored colour number. ispicadd becomes true only when
        // a stored picture was decoded and applied.
        if (Saveboolean.get_theamtype(getApplicationContext()).equalsIgnoreCase("TWO")) {
            try {
                // Theme numbers above 3 mean a user picture is stored as Base64 in preferences. If
                // it fails to decode or apply, it falls back to theme drawable 0.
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
                    // A theme number with no entry in theamdraeable throws an index exception,
                    // which the catch below turns into background 0.
                    relativelayout.setBackgroundResource(LoginScreen.theamdraeable[Saveboolean.get_classic_no_theam(getApplicationContext())]);
                }
            } catch (Exception e) {
                relativelayout.setBackgroundResource(LoginScreen.theamdraeable[0]);
            }
        } else {
            relativelayout.setBackgroundColor(Color.parseColor(Utility.colorname[(Saveboolean.get_color_no_theam(getApplicationContext()))]));
            circleimage_view.setImageResource(R.drawable.iconcircel);
        }
        // Runs after the img and textview_nmber arrays exist and after theming, because it indexes
        // both arrays and may swap key images.
        RandumKeyboard();
        // The button is hidden when the lock is guarding this app itself and shown for every other
        // package.
        if (pkgname.equalsIgnoreCase(getPackageName())) {
            addopenbutton.setVisibility(View.GONE);
        } else {
            addopenbutton.setVisibility(View.VISIBLE);
        }
        // The camera preview and jpegCallback are set up only when the intruder option is on.
        // takeselfefromcamera checks the same flag, so it never uses a callback that was not
        // created.
        if (Saveboolean.getbooleandata(changepincode, "INTRUDERSELFE")) {
            GetcameraAll_ID();
            CameraUtility.setCamera(this, preview);
        }
        // Runs after numbervisible_invisable has picked which key set is visible, and tints that
        // set for non-classic themes.
        changebuttoncolor();
        /*Fingerprint added code added for 6.0*/
        if (Saveboolean.getbooleandata(changepincode, "FINGERPRINT")) {
            // FingerprintManager exists only from API 23 on, so older devices skip fingerprint
            // entry even when the option is on.
            if (Build.VERSION.SDK_INT >= 23) {
                fingerprint_chake();
            }
        }
        // Without overlay permission, or when this app locks itself, the view is added as activity
        // content with the same params. wm still stays set in that case, so a later remove()
        // attempts removeViewImmediate, swallows the failure, and still finishes.
        if (chake_overlay(changepincode) && !pkgname.equalsIgnoreCase(getPackageName())) {
            wm.addView(view, params);
        } else {
            addContentView(view, params);
        }
    }

    /**
     * Acts only when wm is set. It detaches the view, ignoring errors, finishes the instance held
     * in changepincode, and clears wm, so a second call does nothing.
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
        } catch (Exception ignored) {

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    //setting up image

    @SuppressLint("WrongConstant")
    public void setimageview(ImageView imageview) {
        // Re-measures the screen, then sizes the icon to 17% and the circle to 30% of the width.
        // The integer division comes first, so a width of 1080 gives 10*17 = 170 px and 10*30 =
        // 300 px, not 183 and 324.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        height = displaymetrics.heightPixels;
        width = displaymetrics.widthPixels;
        imageview.setImageResource(R.mipmap.ic_launcher);
        int w = width / 100 * 17;
        imageview.getLayoutParams().height = w;
        imageview.getLayoutParams().width = w;
        int w2 = width / 100 * 30;
        circleimage_view.getLayoutParams().height = w2;
        circleimage_view.getLayoutParams().width = w2;
       // The incoming-call screen gets a bundled drawable because no app icon is looked up for
       // that package; other packages get their icon through imageViewAnsTextView.
       if (pkgname.equalsIgnoreCase("com.android.incallui")) {
            imageview.setImageDrawable(changepincode.getResources().getDrawable(R.drawable.incomingcall));
        } else {
            imageview.setImageDrawable(imageViewAnsTextView.geticonfrompakagename(pkgname));
        }
    }

    //setting setname of apk
    @SuppressLint("WrongConstant")
    public void settextview(TextView textView, String pString) throws PackageManager.NameNotFoundException {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        height = displaymetrics.heightPixels;
        width = displaymetrics.widthPixels;
        custom_font = Typeface.createFromAsset(getAssets(), "fonts/bold-font.ttf");
        PackageManager packageManager = getPackageManager();
        String appName;
        if (pString.equalsIgnoreCase("com.android.incallui")) {
            appName = "Incoming Call";
        } else {
            // Throws NameNotFoundException for a package that is not installed. The exception goes
            // up through displayAlert to onCreate and stops the view from being added.
            appName = (String) packageManager.getApplicationLabel(packageManager.getApplicationInfo(
                    pString, PackageManager.GET_META_DATA));
        }
        // Labels of 11 or more characters become their first 8 plus "..", so "Calculator Pro"
        // shows as "Calculat..". Labels of 10 or fewer are shown whole.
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
        // Only non-"TWO" themes get absolute placement. The divisions are floating point because
        // the divisors are doubles, so a 1080x1920 screen gives x ≈ 330.3 and y ≈ 349.1.
        if (!(Saveboolean.get_theamtype(getApplicationContext()).equalsIgnoreCase("TWO"))) {
            textView.setX((float) (width / 3.27));
            textView.setY((float) (height / 5.5));
        }
    }

    /**
     * A static field named Bitmap. Inside this class, Bitmap.recycle() and Bitmap.isRecycled() are
     * calls on this field, not on the type.
     */
    public static Bitmap Bitmap = null;
    /**
     * Recycles the previous capture and drops the layout's drawing cache, then enables caching and
     * returns the fresh cache bitmap of relativelayout. Each call recycles the bitmap returned by
     * the call before, so callers must not keep it across calls; relativelayout must already be
     * set by displayAlert.
     */
    public static Bitmap takeScreenshot() throws IOException {
        if (Bitmap != null && !Bitmap.isRecycled()) {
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

    public String getImage(Activity cActivity) {
        // Returns the Base64 picture stored under "Image", or the empty string when none is saved.
        SharedPreferences sp1 = cActivity.getSharedPreferences("PROJECT_NAME", MODE_PRIVATE);
        return sp1.getString("Image", "");
    }

    /**
     * Returns null in two cases: malformed Base64, where Base64.decode throws and the catch takes
     * over, and bytes that are not a decodable image, where decodeByteArray itself returns null.
     * The caller treats null as the cue to fall back to background 0.
     */
    public Bitmap StringToBitMap(String encodedString) {
        Bitmap bitmap;
        try {
            byte[] encodeByte = Base64.decode(encodedString, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);

            return bitmap;
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    private void setnumberbutton(ImageView imageView, int i) {
        // The digit image is swapped only for classic theme 0 under type "TWO"; every other theme
        // keeps the layout's image and uses the text keys instead.
        if (Saveboolean.get_classic_no_theam(getApplicationContext()) == 0) {
            if (Saveboolean.get_theamtype(getApplicationContext()).equalsIgnoreCase("TWO")) {
                imageView.setImageResource(t1button[i]);
            }
        }
    }

    /**
     * Holds the digit shown on each physical key, slot by slot. It starts in order and is shuffled
     * in place, so a new instance starts in order again.
     */
    int[] numbers = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
    ImageView[] img;
    TextView[] textview_nmber;

    //random array
    static void shuffleArray(int[] array) {
        // Fisher–Yates shuffle: walking from the last index down to 1, each slot swaps with a
        // random index from 0 to i inclusive, so a 10-element array gets 9 swaps and every
        // ordering is equally likely.
        int index, temp;
        Random rnd = new Random();
        for (int i = array.length - 1; i > 0; i--) {
            index = rnd.nextInt(i + 1);
            temp = array[index];
            array[index] = array[i];
            array[i] = temp;
        }
    }

    //for Random Keyboard
    private void RandumKeyboard() {
        // With the option off, the order stays 0 to 9, so key i shows digit i.
        if (Saveboolean.getbooleandata(getApplicationContext(), "RANDOM_KEYBOARD")) {
            shuffleArray(numbers);
        }
        // Each slot gets its digit as the image, the view tag and the label. If the shuffle leaves
        // numbers as {3, 0, ...}, key 0 shows and is tagged "3", and key 1 shows and is tagged
        // "0".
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
    FrameLayout frameLayout;

    @SuppressLint("WrongConstant")
    private void GetcameraAll_ID() {
        // Needs the inflated view. The Preview fills the frame layout and keeps the screen on
        // while the lock is visible.
        surfaceView = (SurfaceView) view.findViewById(R.id.surfaceView);
        //camera
        preview = new Preview(this, surfaceView);
        preview.setLayoutParams(new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));
        frameLayout = (FrameLayout) view.findViewById(R.id.layout);
        frameLayout.addView(preview);
        preview.setKeepScreenOn(true);
        // Each captured JPEG is saved by SaveImageTask together with the locked app's shortened
        // name.
        jpegCallback = new Camera.PictureCallback() {
            public void onPictureTaken(byte[] data, Camera camera) {
                new SaveImageTask(data, getApplicationContext(), getAppname()).execute();
            }
        };
    }

    /**
     * Applies the same 8-character-plus-".." shortening as settextview, and returns the empty
     * string when the package label cannot be found.
     */
    public String getAppname() {
        String appname = "";
        try {
            PackageManager packageManager = getPackageManager();
            appname = (String) packageManager.getApplicationLabel(packageManager.getApplicationInfo(
                    pkgname, PackageManager.GET_META_DATA));
            if (appname.length() > 10) {
                appname = appname.subSequence(0, 8) + "..";
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return appname;
    }

    private Animation pullanima;
    boolean ispicadd = false;
    RelativeLayout uparlayout;
    private void changebuttoncolor() {
        // Classic theme 0 keeps the original image colours. Every other theme tints all ten image
        // keys and all ten text keys with the stored keyboard colour.
        if (!(Saveboolean.get_classic_no_theam(getApplicationContext()) == 0)) {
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

    ImageView appicon;
    ImageView appimage;
    TextView title;
    ImageView uperbg;
    /**
     * Below API 23 this returns true without checking, because Settings.canDrawOverlays was added
     * in API 23.
     */
    public static boolean chake_overlay(Activity context) {
        if (Build.VERSION.SDK_INT >= 23) {
            return Settings.canDrawOverlays(context);
        }
        return true;
    }

    @SuppressLint("WrongConstant")
    private void set_uper_icon_appname(String packgename, ImageView appicon, TextView appname) {
        // Same label rules as settextview, except that a missing package is caught here and leaves
        // an empty name, and no absolute position is set. The text size uses the width measured
        // earlier.
        if(packgename.equalsIgnoreCase("com.android.incallui")){
            appicon.setImageDrawable(changepincode.getResources().getDrawable(R.drawable.incomingcall));
        }else{
            appicon.setImageDrawable(imageViewAnsTextView.geticonfrompakagename(packgename));
        }
        String appnamestring = "";
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/bold-font.ttf");
        PackageManager packageManager = getPackageManager();
        if (packgename.equalsIgnoreCase("com.android.incallui")) {
            appnamestring = "Incoming Call";
        } else {
            try {
                appnamestring = (String) packageManager.getApplicationLabel(packageManager.getApplicationInfo(packgename,
                        PackageManager.GET_META_DATA));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (appnamestring.length() > 10) {
            appname.setText(appnamestring.subSequence(0, 8) + "..");
        } else {
            appname.setText(appnamestring);
        }
        appname.setTextColor(Color.parseColor("#ffffff"));
        appname.setMaxLines(1);
        if (width <= 480) {
            appname.setTextSize(17);
        } else {
            appname.setTextSize(20);
        }
        appname.setTypeface(custom_font);
    }
    @SuppressLint("WrongConstant")
    private void hide_unhide_option() {
        if (appiconC != null) appiconC.setVisibility(View.GONE);
        if (appnameC != null) appnameC.setVisibility(View.GONE);
        if (appiconUper != null) appiconUper.setVisibility(View.VISIBLE);
        if (appnameUper != null) appnameUper.setVisibility(View.VISIBLE);
        if (uperbg != null) uperbg.setVisibility(View.INVISIBLE);
        if (circleimage_view != null) circleimage_view.setVisibility(View.INVISIBLE);
    }
    @SuppressLint("WrongConstant")
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void fingerprint_chake() {
        // Any failure while starting, for example a missing service, is swallowed and fingerprint
        // entry simply stays off.
        try {
/*finger print*/
            fingerprintManager = (FingerprintManager) getApplicationContext()
                    .getSystemService(Context.FINGERPRINT_SERVICE);
            new Finger_Utility().icon_visibleinvisible(fingerprintManager, fingerprint, Changepincode.this);
            // A fresh signal replaces the static one on each call, so Home, Back and onResume act
            // on the listening session that is current.
            mCancellationSignal = new CancellationSignal();
            mAuthenticationCallback = new FingerprintManager.AuthenticationCallback() {
                @Override
                public void onAuthenticationError(int errorCode, CharSequence errString) {
                    // 7: lockout, 1: hardware unavailable
                    if(errorCode==7){
                        fingerprint.setColorFilter(Color.parseColor("#FF1000"));
                        attemptinfo.setText(getResources().getString(R.string.To_many_Attempt));
                        attemptinfo.setVisibility(View.VISIBLE);
                        pass.setVisibility(View.INVISIBLE);
                        pass.setText("");
                        textViewhint.setVisibility(View.INVISIBLE);
                    }else if(errorCode==1){
                        fingerprint.setColorFilter(Color.parseColor("#FF1000"));
                        attemptinfo.setText(getResources().getString(R.string.Fingerprint_hardware_not_available));
                        attemptinfo.setVisibility(View.VISIBLE);
                        pass.setVisibility(View.INVISIBLE);
                        pass.setText("");
                        textViewhint.setVisibility(View.INVISIBLE);
                    }
                    // Error codes other than the two above only reach super, so the screen does
                    // not change for them.
                    super.onAuthenticationError(errorCode, errString);
                }
                @Override
                public void onAuthenticationFailed() {
                    // A failed finger counts toward the intruder photo just like the shown code
                    // does for no other input path.
                    takeselfefromcamera();
                    fingerprint.setColorFilter(Color.parseColor("#FF1000"));
                    attemptinfo.setText(getResources().getString(R.string.Fingerprint_not_recognized));
                    attemptinfo.setVisibility(View.VISIBLE);
                    pass.setVisibility(View.INVISIBLE);
                    pass.setText("");
                    textViewhint.setVisibility(View.INVISIBLE);
                    // The red tint and the message last 500 ms. After that the passcode field and
                    // hint return, and the icon goes back to #AAEBFD for classic theme 0 under
                    // "TWO", or to white otherwise.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            int color = Color.parseColor("#ffffff");

                            if (Saveboolean.get_theamtype(getApplicationContext()).equalsIgnoreCase("TWO")) {
                                if (Saveboolean.get_classic_no_theam(getApplicationContext()) == 0) {
                                    color = Color.parseColor("#AAEBFD");
                                }
                            }
                            fingerprint.setColorFilter(color);
                            // Written while the label is being hidden, so this text is not seen
                            // until something shows the label again.
                            attemptinfo.setText("Wrong Finger_Utility");
                            attemptinfo.setVisibility(View.INVISIBLE);
                            pass.setVisibility(View.VISIBLE);
                            textViewhint.setVisibility(View.VISIBLE);
                        }
                    }, 500);

                    super.onAuthenticationFailed();
                }
                @Override
                public void onAuthenticationSucceeded( FingerprintManager.AuthenticationResult result) {
                    fingerprint.setColorFilter(Color.parseColor("#3BBC00"));
                    // The package name comes from DataBaseAdapter.pakagename, not from this
                    // screen's pkgname.
                    sendBroadcast(new Intent()
                            .setAction(ACTION_APPLICATION_PASSED)
                            .putExtra(EXTRA_PACKAGE_NAME, DataBaseAdapter.pakagename)
                    );
                    // The 600 ms delay keeps the green tint visible. lock() runs before remove(),
                    // so a self-lock starts HomeActivity before the static teardown finishes this
                    // screen.
                    new Handler().postDelayed(new Runnable() {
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
            // No crypto object, flags 0, and a null handler, so the callbacks arrive on the main
            // thread's looper and can touch the views directly.
            fingerprintManager.authenticate(null, mCancellationSignal, 0, mAuthenticationCallback, null);

        } catch (Exception ignored) {
            System.out.println("");
        }
    }
    @SuppressLint("WrongConstant")
    private void lock() {
        // Acts only when this app locked itself: it opens HomeActivity, finishes, and shows the
        // ad-client interstitial if it has loaded. For any other package it does nothing, and the
        // caller's remove() alone uncovers that app.
        if (getIntent().getExtras().getString("PAKAGENAME").equalsIgnoreCase(getApplicationContext().getPackageName())) {
            Intent intent1 = new Intent(getApplicationContext(), HomeActivity.class);
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent1);
            finish();
            if (interstitial != null && interstitial.isAdLoaded()) {
                interstitial.show();
            }
        }
    }
    /**
     * The instance currently holding the lock screen. It is set in onCreate and used by the static
     * remove() and by the helpers that need this activity.
     */
    public static Changepincode changepincode;
    private void takeselfefromcamera() {
        // One photo is taken once failures exceed the stored limit; with a limit of 2, the third
        // failed finger triggers it. The counter then drops to -99999.
        if (Saveboolean.getbooleandata(getApplicationContext(), "INTRUDERSELFE")) {
            incorrectAttwmpt++;
            if (incorrectAttwmpt > Saveboolean.get_incorrectpass(getApplicationContext())) {
                incorrectAttwmpt = -99999;
                new TakePicture(jpegCallback,changepincode).execute("");
            }
        }
    }
    @SuppressLint("WrongConstant")
    private void numbervisible_invisable() {
        // All twenty keys are hidden first, then exactly one set is shown: the image keys for
        // classic theme 0, the text keys for any other theme.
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
    /*
    AD code added here
     */

    private InterstitialAd showAdmobFullAd() {
        // Creates the ad and sets its unit only; loading is left to loadAdmobAd. After each close
        // it loads again, so a later show has a fresh ad.
        InterstitialAd interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitial.setAdListener(new AdListener() {

            public void onAdLoaded() {

            }

            public void onAdOpened() {

            }

            public void onAdClosed() {

                loadAdmobAd();
            }
        });
        return interstitial;
    }

    private void loadAdmobAd() {
        // Needs mInterstitialAdMob to be assigned already; onCreate assigns it on the line just
        // before the first call.
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAdMob.loadAd(adRequest);
    }

   public static void showAdmobInterstitial() {
        // Static, so it acts on the ad of the most recent instance, and does nothing until that ad
        // has loaded.
        if (mInterstitialAdMob != null && mInterstitialAdMob.isLoaded()) {
            mInterstitialAdMob.show();
        }
    }
    public void showadclintintitial() {

         // Must run before interstitial.load() in onCreate. lock(), onResume, onPause and
         // onDestroy all check for null before using the field.
         interstitial = new AdClientInterstitial(this);

        HashMap<ParamsType, Object> configuration = new HashMap<>();

        // REQUIRED: Add identity key
        configuration.put(ParamsType.AD_PLACEMENT_KEY, getResources().getString(R.string.adclint_interstitial));

        // REQUIRED: Add the ad type
        configuration.put(ParamsType.ADTYPE, AdType.INTERSTITIAL.toString());

        // OPTIONAL: Override the server URL
        configuration.put(ParamsType.AD_SERVER_URL, "http://appservestar.com/");

        // OPTIONAL: Set the view's background color
        configuration.put(ParamsType.VIEW_BACKGROUND, Color.parseColor("blue"));

        // OPTIONAL: Set internal text align
        configuration.put(ParamsType.TEXT_ALIGN, "center");

        // OPTIONAL: Set internal refresh interval
        configuration.put(ParamsType.REFRESH_INTERVAL, 30);

        // Custom key-value pairs are passed through the CUSTOM entry of the configuration map.
        Map<String, Object> customParams = new HashMap<String, Object>();
        customParams.put("param", "1234");
        configuration.put(ParamsType.CUSTOM, customParams);

        interstitial.setConfiguration(configuration);

        // The listener only logs events; whether the ad is shown is decided in lock() by
        // isAdLoaded().
        interstitial.addClientAdListener(new ClientAdListener() {
            @Override
            public void onReceivedAd(AbstractAdClientView abstractAdClientView) {
                Log.d("TestApp", "--> Ad received callback (interstitial).");
            }

            @Override
            public void onFailedToReceiveAd(AbstractAdClientView abstractAdClientView) {
                Log.d("TestApp", "--> Ad failed to be received callback (interstitial).");
            }

            @Override
            public void onClickedAd(AbstractAdClientView abstractAdClientView) {
                Log.d("TestApp", "--> Ad show ad screen callback (interstitial).");
            }

            @Override
            public void onLoadingAd(AbstractAdClientView abstractAdClientView, String s) {
                if (interstitial.isAdLoaded()) {
                    Log.d("TestApp", "--> Ad loaded (interstitial).");
                } else {
                    // See logcat for error
                    Log.d("TestApp", "--> Ad not loaded (interstitial).");
                }
            }

            @Override
            public void onClosedAd(AbstractAdClientView abstractAdClientView) {
                Log.d("TestApp", "--> Ad closed callback (interstitial).");
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onResume() {
        // Restarts fingerprint listening when Home or Back cancelled the previous session. On
        // devices below API 23 no signal is ever created, so this never runs there.
        if(mCancellationSignal!=null&&mCancellationSignal.isCanceled()){
            fingerprint_chake();
        }
        super.onResume();
        if (interstitial != null) {
            interstitial.resume();
        }
    }
    @Override
    protected void onPause() {
        // Passes pause and resume through to the ad-client interstitial for as long as it exists.
        if (interstitial != null) {
            interstitial.pause();
        }
        super.onPause();
    }
    @Override
    protected void onDestroy() {
        // Stops the Home watcher so its listener can no longer call remove() after this instance
        // is gone.
        if (mHomeWatcher != null) {
            mHomeWatcher.stopWatch();
        }
        if (interstitial != null) {
            interstitial.destroy();
        }
        super.onDestroy();
    }

}
