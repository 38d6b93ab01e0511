/*
 * Shows a pattern and fingerprint lock screen in front of a locked package, either as a
 * window-manager overlay or inside this activity. onCreate fixes portrait orientation, records the
 * screen size, removes any earlier overlay, watches the home button and calls displayAlert.
 * displayAlert inflates the lock layout, shows the locked app's icon and name, applies the saved
 * theme background, optionally prepares the intruder camera and fingerprint listening, then
 * attaches the view. Static fields hold the window manager, the inflated view, the current
 * instance and the cancellation signal, so the static remove() can dismiss whichever lock is
 * showing. A recognised fingerprint broadcasts a pass and dismisses the lock; failures can trigger
 * an intruder photo.
 */
package melretix.gallerylock.pattern;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import melretix.gallerylock.R;
import melretix.gallerylock.activity.HomeActivity;
import melretix.gallerylock.database.DataBaseAdapter;
import melretix.gallerylock.lock.Changepincode;
import melretix.gallerylock.lock.Finger_Utility;
import melretix.gallerylock.login.LoginScreen;
import melretix.gallerylock.security.CameraUtility;
import melretix.gallerylock.security.Preview;
import melretix.gallerylock.security.SaveImageTask;
import melretix.gallerylock.security.TakePicture;
import melretix.gallerylock.settings.Saveboolean;
import melretix.gallerylock.view.HomeWatcher;
import melretix.gallerylock.view.OnHomePressedListener;
import melretix.gallerylock.view.PatternView;
import melretix.gallerylock.view.Utility;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;

public class BasePatternActivity extends AppCompatActivity {
    /**
     * Action of the broadcast sent when a fingerprint is accepted; it carries the package name
     * under EXTRA_PACKAGE_NAME.
     */
    public static final String ACTION_APPLICATION_PASSED = "com.echessa.designdemo.applicationpassedtest";
    /**
     * Broadcast extra holding the package name of the application which was passed.
     */
    public static final String EXTRA_PACKAGE_NAME = "com.inglax.AppzLock.extra.package.name";

    /**
     * Shared window manager; non-null only while a lock is attached, and remove() uses it as the
     * "lock is showing" flag.
     */
    public static WindowManager wm;
    /**
     * Most recent instance, set in onCreate after the earlier one is dismissed; remove() finishes
     * it and several helpers read resources and preferences through it.
     */
    public static BasePatternActivity basePatternActivity;
    public static Bitmap bitmap;
    public SurfaceView surfaceView;
    public Preview preview;
    /**
     * Saves each captured JPEG through SaveImageTask; it stays null unless GetcameraAll_ID ran,
     * which only happens when intruder selfies are enabled.
     */
    public Camera.PictureCallback jpegCallback;
    /**
     * Root of the inflated lock layout, kept static so remove() can detach it without an instance.
     */
    static View view;
    /**
     * Using {@link Runnable} to be able to remove callbacks on
     * {@link PatternView} and clear the drawn pattern after a delay.
     * See {@link #postClearPatternRunnable()} and
     * {@link #removeClearPatternRunnable()}.
     */
    private final Runnable clearPatternRunnable = new Runnable() {
        // Runs on the UI thread because it is posted to the pattern view's own queue.
        public void run() {
            mPatternView.clearPattern();
        }
    };
    static LinearLayout addlayout;
    static LinearLayout bglayoit;
    /**
     * Cancels the current fingerprint listening; created fresh by each fingerprint_chake call and
     * cancelled by remove() and onBackPressed.
     */
    public static CancellationSignal mCancellationSignal;
    FrameLayout frameLayout;
    FingerprintManager fingerprintManager;
    ImageView fingerprint;
    Drawable icon;
    TextView appnameC, appnameUper, title;
    ImageView appiconC, appiconUper, appimage, appicon;
    ProgressBar progress_bar_appicon;
    protected TextView mMessageText;
    View includedLayout;
    int height, width;
    Typeface custom_font;
    ProgressBar mProgressBar;
    private Animation pullanima;
    private RelativeLayout ll;
    RelativeLayout admainlayout, uparlayout;
    protected LinearLayout linerlayout;
    Button lineimage, nativeAdCallToAction;
    ImageView forgotpass;
    ImageView circleimage_view;
    ImageView addopenbutton;
    /**
     * Incremented once per displayAlert call.
     */
    int counte = 0;
    boolean handelupanddown = true;
    FingerprintManager.AuthenticationCallback mAuthenticationCallback;
    private AdChoicesView adChoicesView;
    protected PatternView mPatternView;
    private HomeWatcher mHomeWatcher;

    /**
     * The number of milliseconds before clearing the pattern in pattern view.
     */
    private static final int CLEAR_PATTERN_DELAY_MILLI = 500;
    /**
     * Layout of the lock window, rebuilt on each displayAlert; used for the overlay and for
     * addContentView alike.
     */
    WindowManager.LayoutParams params;
    /**
     * Failed fingerprint count for the intruder photo; set far negative after a photo so this
     * activity takes at most one.
     */
    int incorrectAttwmpt = 0;
    /**
     * Package being locked, read from the "PAKAGENAME" extra; the incoming call UI package gets
     * special handling throughout.
     */
    String pkgname = "";

    @SuppressLint("WrongConstant")
    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Portrait is forced here, and the overlay params later request portrait too, so the
        // measured width and height match the lock layout.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        height = dm.heightPixels;
        width = dm.widthPixels;
        try {
            if (Build.VERSION.SDK_INT < 11) {
            } else {
                // getActionBar returns null under AppCompat themes, so the resulting exception is
                // swallowed and the bar simply stays as is.
                getActionBar().hide();
            }
        } catch (Exception e) {
        }
        // Runs before this instance is stored, so it detaches the overlay of any earlier lock and
        // finishes that earlier activity, not this one.
        remove();
        basePatternActivity = this;
        homebu();
        try {
            // A NameNotFoundException from settextview for an uninstalled package ends up here,
            // and the rest of the view setup is skipped.
            displayAlert(getApplicationContext());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when no lock is attached. Otherwise it detaches the view, clears wm so a second
     * call is a no-op, stops fingerprint listening and finishes the stored instance; every failure
     * is swallowed.
     */
    public static void remove() {
        try {
            if (wm != null) {
                try {
                    wm.removeViewImmediate(view);
                } catch (Exception e) {
                }
                wm = null;
                if (mCancellationSignal != null) {
                    mCancellationSignal.cancel();
                }
                basePatternActivity.finish();
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onBackPressed() {
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        // Back is honoured on API levels above 18 or while the forgot-password screen is open;
        // otherwise the press is ignored so the lock cannot be dismissed.
        if (Build.VERSION.SDK_INT > 18 || (LoginScreen.isforgotopen)) {
            super.onBackPressed();
            if (mCancellationSignal != null)
                mCancellationSignal.cancel();
            // Also detaches any overlay, since finishing the activity alone would leave the
            // window-manager view on screen.
            remove();
        }
    }


    /**
     * Method to remove the runnable which removes the pattern from the view once displayed.
     */
    protected void removeClearPatternRunnable() {
        // Safe to call when nothing is queued; removeCallbacks simply finds no match.
        mPatternView.removeCallbacks(clearPatternRunnable);
    }

    /**
     * Method to add the runnable which removes the pattern from the view once displayed.
     */
    protected void postClearPatternRunnable() {
        // Remove the clear pattern runnable from the message queue of PatternView
        removeClearPatternRunnable();
        // Post a new clear pattern runnable to the message queue of PatternView,
        // which gets executed after the specified delay
        mPatternView.postDelayed(clearPatternRunnable, CLEAR_PATTERN_DELAY_MILLI);
    }

    @SuppressLint("WrongConstant")
    private Drawable geticonfrompakagename(String packageName) {
        try {


            icon = this.getPackageManager().getApplicationIcon("" + packageName);

        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(this, "error in getting icon", 0).show();
            e.printStackTrace();
        }
        return icon;
    }

    /**
     * Builds the lock screen view for the locked package and shows it as a
     * window overlay or as content of this activity.
     */
    @SuppressLint("WrongConstant")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void displayAlert(Context context) throws PackageManager.NameNotFoundException {

        // Each call replaces the static view and params, so only the latest inflated layout can be
        // removed by remove().
        counte++;

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The extras bundle and this key must be present; the package name drives every later
        // lookup.
        pkgname = bundle.getString("PAKAGENAME");
        System.out.print("pppspppp000==" + pkgname);
        // Clears any lock still attached before wm is replaced, so the old view is not orphaned on
        // the old reference.
        remove();
        wm = (WindowManager) context.getApplicationContext().getSystemService(WINDOW_SERVICE);

        // The incoming call screen gets a different window type and flags
        if (pkgname.equalsIgnoreCase("com.android.incallui")) {
            params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, 2010, 262400, -2);
            params.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            params.width = width;
            params.height = height;
            params.format = PixelFormat.TRANSLUCENT;
            params.gravity = Gravity.CENTER;
        } else {
            params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, 2007, 40, -2);
            params.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            params.width = width;
            params.height = height;
            params.format = PixelFormat.TRANSLUCENT;
            params.gravity = Gravity.CENTER;
        }
        // Repeats the shared settings so both branches end with the same orientation, size, format
        // and gravity.
        params.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        params.width = width;
        params.height = height;
        params.format = PixelFormat.TRANSLUCENT;
        params.gravity = Gravity.CENTER;

        // Inflated with the application context and no parent, because it may be added straight to
        // the window manager rather than to this activity.
        view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.pattnerlock2, null);

        lineimage = (Button) view.findViewById(R.id.button1);

        addopenbutton = (ImageView) view.findViewById(R.id.addclickbutton);
        bglayoit = (LinearLayout) view.findViewById(R.id.multiop);
        linerlayout = (LinearLayout) view.findViewById(R.id.top888_area2);
        uparlayout = (RelativeLayout) view.findViewById(R.id.uperlayout);
        mMessageText = (TextView) view.findViewById(R.id.pl_message_text);
        mPatternView = (PatternView) view.findViewById(R.id.pl_pattern);
        addlayout = (LinearLayout) view.findViewById(R.id.top_area2);
        appiconC = (ImageView) view.findViewById(R.id.appiconset);
        appnameC = (TextView) view.findViewById(R.id.appname);
        appiconUper = (ImageView) view.findViewById(R.id.appiconuper);
        appnameUper = (TextView) view.findViewById(R.id.appnameuper);
        circleimage_view = (ImageView) view.findViewById(R.id.circleimage);
        fingerprint = (ImageView) view.findViewById(R.id.fingerprint);
        forgotpass = (ImageView) view.findViewById(R.id.forgtpass480);
        // The forgot-password entry starts hidden on this screen.
        forgotpass.setVisibility(View.GONE);
        settextview(appnameC, pkgname);
        setimageview_theam2(appiconC);
        set_uper_icon_appname(pkgname, appiconUper, appnameUper);

        // In theme "TWO" the classic theme number picks the background: 0 to 3 index
        // LoginScreen.theamdraeable directly, while above 3 the custom image saved in preferences
        // is used, falling back to entry 0 when it cannot be decoded. Other theme types use a
        // plain colour from Utility.colorname.
        if (Saveboolean.get_theamtype(getApplicationContext()).equalsIgnoreCase("TWO")) {
            int no = Saveboolean.get_classic_no_theam(getApplicationContext());
            Bitmap custom = no > 3 ? StringToBitMap(getImage(basePatternActivity)) : null;
            if (custom != null) {
                bglayoit.setBackground(new BitmapDrawable(getResources(), custom));
            } else if (no > 3) {
                bglayoit.setBackgroundResource(LoginScreen.theamdraeable[0]);
            } else {
                bglayoit.setBackgroundResource(LoginScreen.theamdraeable[no]);

            }
        } else {
            bglayoit.setBackgroundColor(Color.parseColor(Utility.colorname[Saveboolean.get_color_no_theam(getApplicationContext())]));
            circleimage_view.setImageResource(R.drawable.iconcircel);

        }

        // The add button is hidden when the app is locking itself.
        if (pkgname.equalsIgnoreCase(this.getPackageName())) {
            addopenbutton.setVisibility(View.GONE);
        } else {
            addopenbutton.setVisibility(View.VISIBLE);
        }
        // The camera preview must be set up before any failed attempt calls takeselfefromcamera,
        // which relies on jpegCallback.
        if (Saveboolean.getbooleandata(basePatternActivity, "INTRUDERSELFE")) {
            GetcameraAll_ID();
            CameraUtility.setCamera(BasePatternActivity.this, preview);
        }

        if ((Saveboolean.getbooleandata(basePatternActivity, "FINGERPRINT"))) {
            // Fingerprint APIs start at API 23, so older devices only get the pattern.
            if (Build.VERSION.SDK_INT >= 23) {
                fingerprint_chake();
            }
        }

        // Overlay permission and a foreign package are both required for a window-manager overlay;
        // otherwise the lock becomes content of this activity, as when the app locks itself.
        if (Changepincode.chake_overlay(this) && !pkgname.equalsIgnoreCase(getPackageName())) {
            wm.addView(bglayoit, params);
        } else {

            addContentView(bglayoit, params);
        }


    }


    /**
     * Sizes the central icon to 17 percent and the circle to 30 percent of the screen width using
     * integer math: width 1080 gives 1080/100 = 10, so 170 and 300 pixels.
     */
    public void setimageview_theam2(ImageView img) {

        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        height = dm.heightPixels;
        width = dm.widthPixels;
        // The launcher icon is a placeholder, replaced below by the call icon or the locked app's
        // icon.
        img.setImageResource(R.mipmap.ic_launcher);
        int w = (int) width / 100 * 17;
        img.getLayoutParams().height = w;
        img.getLayoutParams().width = w;
        int w2 = (int) width / 100 * 30;
        circleimage_view.getLayoutParams().height = w2;
        circleimage_view.getLayoutParams().width = w2;
        if (pkgname.equalsIgnoreCase("com.android.incallui")) {
            img.setImageDrawable(basePatternActivity.getResources().getDrawable(R.drawable.incomingcall));
        } else {

            img.setImageDrawable(geticonfrompakagename(pkgname));
        }

    }

    /**
     * Shows the locked app's label padded with two spaces on each side. Labels over 15 characters
     * are cut to 13 plus "..", so a 20-character label shows its first 13 characters. It throws
     * NameNotFoundException when the package is not installed.
     */
    @SuppressLint("WrongConstant")
    public void settextview(TextView tv, String pkgname1) throws PackageManager.NameNotFoundException {
        String appname = "";
        DisplayMetrics dm1 = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm1);
        height = dm1.heightPixels;
        width = dm1.widthPixels;
        custom_font = Typeface.createFromAsset(getAssets(),
                "fonts/bold-font.ttf");
        final PackageManager pm = getPackageManager();
        if (pkgname1.equalsIgnoreCase("com.android.incallui")) {
            appname = "Incoming Call";
        } else {
            appname = (String) pm.getApplicationLabel(pm
                    .getApplicationInfo(pkgname1,
                            PackageManager.GET_META_DATA));
        }
        if (appname.length() > 15) {
            tv.setText("  " + appname.subSequence(0, 13) + "..  ");
        } else {
            tv.setText("  " + appname + "  ");

        }
    }

    /**
     * Pressing or long-pressing home dismisses the lock, except over the incoming call screen,
     * where the lock stays up.
     */
    private void homebu() {

        mHomeWatcher = new HomeWatcher(this);
        mHomeWatcher.setOnHomePressedListener(new OnHomePressedListener() {
            @Override
            public void onHomePressed() {
                if (!pkgname.equalsIgnoreCase("com.android.incallui")) {
                    BasePatternActivity.remove();
                }

            }

            @Override
            public void onHomeLongPressed() {
                if (!pkgname.equalsIgnoreCase("com.android.incallui")) {
                    BasePatternActivity.remove();
                }
            }
        });
        mHomeWatcher.startWatch();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * Reports the device's natural orientation: if rotation 0 or 180 already shows landscape, or
     * rotation 90 or 270 shows portrait, the natural orientation is landscape; anything else
     * counts as portrait.
     */
    public int getDeviceDefaultOrientation(Context context) {

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        Configuration config = context.getResources().getConfiguration();

        int rotation = windowManager.getDefaultDisplay().getRotation();

        if (((rotation == Surface.ROTATION_0
                || rotation == Surface.ROTATION_180)
                && config.orientation == Configuration.ORIENTATION_LANDSCAPE)
                || ((rotation == Surface.ROTATION_90
                || rotation == Surface.ROTATION_270)
                && config.orientation == Configuration.ORIENTATION_PORTRAIT)) {
            return Configuration.ORIENTATION_LANDSCAPE;
        } else {
            return Configuration.ORIENTATION_PORTRAIT;
        }
    }


    /**
     * Returns the Base64 image string saved under "Image" in the "PROJECT_NAME" preferences, or
     * the default when none is stored.
     */
    public String getImage(Activity c) {

        SharedPreferences preferences = c.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        String imageString = preferences.getString("Image", "");

        return imageString;
    }

    /**
     * Returns null when the text is not valid Base64, since that exception is caught, and also
     * when the decoded bytes are not an image BitmapFactory can read.
     */
    public Bitmap StringToBitMap(String encodedString) {
        Bitmap bitmap = null;
        try {
            byte[] encodeByte = Base64.decode(encodedString, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
        } catch (Exception e) {
            e.getMessage();
        }
        return bitmap;
    }

    public void onError(Ad ad, AdError adError) {

    }

    public void onLoggingImpression(Ad ad) {

    }


    private void setline_appNamecolor() {
        int custam_t_no = Saveboolean.get_classic_no_theam(this.getApplicationContext());
        if (custam_t_no == 0) {
            lineimage.setBackgroundColor(PatternView.getcolortext_for_theam(getApplicationContext()));
            appnameC.setTextColor(Color.parseColor("#ffffff"));
            forgotpass.setColorFilter(Color.parseColor("#ffffff"));
        } else if (custam_t_no == 1) {
            lineimage.setBackgroundColor(PatternView.getcolortext_for_theam(getApplicationContext()));
            appnameC.setTextColor(PatternView.getcolortext_for_theam(getApplicationContext()));
            forgotpass.setColorFilter(PatternView.getcolortext_for_theam(getApplicationContext()));
        } else if (custam_t_no == 2) {
            lineimage.setBackgroundColor(PatternView.getcolortext_for_theam(getApplicationContext()));
        } else if (custam_t_no == 3) {
            lineimage.setBackgroundColor(PatternView.getcolortext_for_theam(getApplicationContext()));
            appnameC.setTextColor(PatternView.getcolortext_for_theam(getApplicationContext()));
        }

    }

    /**
     * Builds the hidden camera preview inside the lock layout and a JPEG callback that saves each
     * shot with the locked app's name. It must run before the first photo is requested.
     */
    private void GetcameraAll_ID() {
        surfaceView = (SurfaceView) view.findViewById(R.id.surfaceView);
        preview = new Preview(this, surfaceView);
        preview.setLayoutParams(new ActionBar.LayoutParams(ActionBar.LayoutParams.FILL_PARENT, ActionBar.LayoutParams.FILL_PARENT));
        frameLayout = (FrameLayout) view.findViewById(R.id.layout);
        frameLayout.addView(preview);
        preview.setKeepScreenOn(true);
        jpegCallback = new Camera.PictureCallback() {
            public void onPictureTaken(byte[] data, Camera camera) {
                new SaveImageTask(data, BasePatternActivity.this.getApplicationContext(), getAppname()).execute();
            }
        };

    }

    /**
     * Short label for naming intruder photos: labels over 10 characters become their first 8 plus
     * "..", and an unknown package gives an empty name.
     */
    public String getAppname() {
        final PackageManager pm = getPackageManager();
        String appname = "";
        try {
            appname = (String) pm.getApplicationLabel(pm
                    .getApplicationInfo(pkgname,
                            PackageManager.GET_META_DATA));
            if (appname.length() > 10) {
                appname = appname.subSequence(0, 8) + "..";
            }
        } catch (PackageManager.NameNotFoundException e) {
            appname = "";
        }
        return appname;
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
        if (circleimage_view != null) {
            circleimage_view.setVisibility(View.INVISIBLE);
        }


    }

    @SuppressLint("WrongConstant")
    private void set_uper_icon_appname(String pkgname, ImageView img, TextView tv) {
        if (pkgname.equalsIgnoreCase("com.android.incallui")) {
            img.setImageDrawable(basePatternActivity.getResources().getDrawable(R.drawable.incomingcall));
        } else {
            img.setImageDrawable(geticonfrompakagename(pkgname));
        }
        Typeface font2 = Typeface.createFromAsset(getAssets(),
                "fonts/bold-font.ttf");
        final PackageManager pm1 = getPackageManager();
        String appname = "";
        if (pkgname.equalsIgnoreCase("com.android.incallui")) {
            appname = "Incoming Call";

        } else {
            try {
                appname = (String) pm1.getApplicationLabel(pm1
                        .getApplicationInfo(pkgname,
                                PackageManager.GET_META_DATA));
            } catch (final PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (appname.length() > 10) {
            tv.setText(appname.subSequence(0, 8) + "..");
        } else {
            tv.setText(appname);
        }
        tv.setTextColor(Color.parseColor("#ffffff"));
        tv.setMaxLines(1);
        if (width <= 480) {
            tv.setTextSize(17);
        } else {
            tv.setTextSize(20);
        }
        tv.setTypeface(font2);
    }

    /**
     * Restarts fingerprint listening when the previous session was cancelled, for example by
     * remove() or a back press, so returning to the screen listens again.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void onResume() {
        if (mCancellationSignal != null && mCancellationSignal.isCanceled()) {
            fingerprint_chake();
        }
        super.onResume();
    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    private void fingerprint_chake() {
        try {
            FingerprintManager fingerprintManager = (FingerprintManager) getApplicationContext().getSystemService(Context.FINGERPRINT_SERVICE);
            Finger_Utility finger_utility = new Finger_Utility();
            finger_utility.icon_visibleinvisible(fingerprintManager, fingerprint, basePatternActivity);
            mCancellationSignal = new CancellationSignal();
            mAuthenticationCallback = new FingerprintManager.AuthenticationCallback() {
                @Override
                public void onAuthenticationError(int errMsgId, CharSequence errString) {
                    System.out.println("code==" + errMsgId);
                    // Error code 7 shows the too-many-attempts message and code 1 shows
                    // hardware-not-available, both tinting the icon red; other codes change
                    // nothing on screen.
                    if (errMsgId == 7) {

                        fingerprint.setColorFilter(Color.parseColor("#FF1000"));
                        mMessageText.setText(getResources().getString(R.string.To_many_Attempt));

                    } else if (errMsgId == 1) {
                        fingerprint.setColorFilter(Color.parseColor("#FF1000"));
                        mMessageText.setText(getResources().getString(R.string.Fingerprint_hardware_not_available));
                    }
                    super.onAuthenticationError(errMsgId, errString);
                }

                @Override
                public void onAuthenticationFailed() {
                    // Each rejected finger counts toward the intruder photo before the red
                    // feedback is shown.
                    takeselfefromcamera();
                    fingerprint.setColorFilter(Color.parseColor("#FF1000"));
                    mMessageText.setText("" + getResources().getString(R.string.Fingerprint_not_recognized));
                    Handler handler = new Handler();
                    // After 500 ms the prompt and icon tint go back: white, or light blue for
                    // classic theme 0 of theme "TWO".
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            int co = Color.parseColor("#ffffff");
                            if (Saveboolean.get_theamtype(getApplicationContext()).equalsIgnoreCase("TWO") &&
                                    (Saveboolean.get_classic_no_theam(getApplicationContext()) == 0)) {
                                co = Color.parseColor("#AAEBFD");
                            }

                            mMessageText.setText(R.string.pl_draw_pattern_to_unlock);
                            fingerprint.setColorFilter(co);
                        }
                    }, 500);
                    super.onAuthenticationFailed();
                }

                @Override
                public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                    fingerprint.setColorFilter(Color.parseColor("#3BBC00"));
                    // The broadcast carries DataBaseAdapter.pakagename, not this activity's
                    // pkgname field.
                    sendBroadcast(
                            new Intent().setAction(
                                    ACTION_APPLICATION_PASSED).putExtra(
                                    EXTRA_PACKAGE_NAME, DataBaseAdapter.pakagename));

                    Handler handler = new Handler();
                    // The 600 ms delay keeps the green icon visible before the lock closes; lock()
                    // runs first so the home screen starts before remove() finishes this activity.
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            lock();
                            remove();
                        }
                    }, 600);

                    super.onAuthenticationSucceeded(result);
                }

                @Override
                public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                    super.onAuthenticationHelp(helpMsgId, helpString);
                }
            };
            fingerprintManager.authenticate(null, mCancellationSignal, 0, mAuthenticationCallback, null);

        } catch (Exception e) {
        }
    }

    /**
     * Only acts when the app locked itself: it opens HomeActivity in a new task, clearing
     * activities above it, and finishes. For other packages remove() alone dismisses the lock.
     */
    @SuppressLint("WrongConstant")
    private void lock() {
        Intent intenttt = getIntent();
        Bundle bundle = intenttt.getExtras();
        String pkgname = bundle.getString("PAKAGENAME");
        if (pkgname.equalsIgnoreCase(getApplicationContext().getPackageName())) {
            final Intent intent = new Intent(getApplicationContext(),
                    HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Counts failures only while intruder selfies are enabled. With a saved limit of 2, the third
     * failure (3 > 2) takes a photo, and the count is then pushed far below any limit so no second
     * photo is taken.
     */
    private void takeselfefromcamera() {
        boolean isallow = Saveboolean.getbooleandata(getApplicationContext(), "INTRUDERSELFE");
        if (isallow) {
            incorrectAttwmpt++;
            if (incorrectAttwmpt > Saveboolean.get_incorrectpass(getApplicationContext())) {
                // Take only one picture per session
                incorrectAttwmpt = -99999;
                new TakePicture(jpegCallback, basePatternActivity).execute("");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
