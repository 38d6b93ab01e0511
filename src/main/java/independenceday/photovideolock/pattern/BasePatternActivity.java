/*
 * Shows a pattern-lock screen for the package named in the launching intent's PAKAGENAME extra,
 * either as a system overlay window above that app or as content inside this activity. onCreate
 * records the screen size, clears any overlay left by an earlier instance through the static
 * remove(), starts a home-key watcher and then builds the screen in displayAlert. displayAlert
 * inflates the layout, fills in the locked app's icon and label, applies the saved theme, and can
 * set up the intruder camera and the fingerprint reader. The static window manager, inflated view,
 * cancellation signal and current-instance reference are shared, so remove() can tear down
 * whichever screen is showing from fingerprint callbacks, the back key or the home key. A
 * fingerprint match broadcasts that the package passed and closes the screen, while repeated
 * fingerprint failures can trigger an intruder photo.
 */
package independenceday.photovideolock.pattern;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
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

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;

import independenceday.photovideolock.R;
import independenceday.photovideolock.activity.HomeActivity;
import independenceday.photovideolock.database.DataBaseAdapter;
import independenceday.photovideolock.lock.Changepincode;
import independenceday.photovideolock.lock.Finger_Utility;
import independenceday.photovideolock.login.LoginScreen;
import independenceday.photovideolock.security.CameraUtility;
import independenceday.photovideolock.security.Preview;
import independenceday.photovideolock.security.SaveImageTask;
import independenceday.photovideolock.security.TakePicture;
import independenceday.photovideolock.settings.Saveboolean;
import independenceday.photovideolock.view.HomeWatcher;
import independenceday.photovideolock.view.OnHomePressedListener;
import independenceday.photovideolock.view.PatternView;
import independenceday.photovideolock.view.Utility;

public class BasePatternActivity extends AppCompatActivity {

    /**
     * Non-null only while an overlay built by displayAlert may be attached; remove() uses it as
     * its "something is showing" flag and resets it to null.
     */
    public static WindowManager wm;
    /**
     * Root of the inflated lock layout, static so the static remove() can detach it;
     * GetcameraAll_ID also looks up the camera views in it.
     */
    static View view;
    ImageView circleimage_view;
    ImageView appiconC;
    ImageView appiconUper;
    TextView appnameUper;
    TextView appnameC;
    ImageView forgotpass;
    protected TextView mMessageText;
    protected PatternView mPatternView;
    private HomeWatcher mHomeWatcher;
    private static final int CLEAR_PATTERN_DELAY_MILLI = 500;
    /**
     * Posted with a delay after a pattern attempt so the drawn pattern stays visible briefly
     * before being wiped.
     */
    private final Runnable clearPatternRunnable = new Runnable() {
        public void run() {
            mPatternView.clearPattern();
        }
    };
    Drawable icon;
    int counte = 0;
    final static public String ACTION_APPLICATION_PASSED = "com.echessa.designdemo.applicationpassedtest";
    final static public String EXTRA_PACKAGE_NAME = "com.inglax.AppzLock.extra.package.name";
    boolean handelupanddown = true;
    protected LinearLayout linerlayout;
    int incorrectAttwmpt = 0;
    String pkgname = "";

    Typeface custom_font;
    /**
     * Set in onCreate after remove() runs, so remove() there finishes the previous instance rather
     * than this one; later static calls act on the newest instance.
     */
    public static BasePatternActivity basePatternActivity;
    ImageView appicon;
    public static Bitmap bitmap;
    FingerprintManager fingerprintManager;
    ImageView fingerprint;
    static LinearLayout bglayoit;
    RelativeLayout uparlayout;
    static LinearLayout addlayout;
    int height;
    int width;
    ImageView appimage;
    ImageView addopenbutton;
    /**
     * Static so remove() and onBackPressed can stop fingerprint listening; onResume restarts
     * listening when it finds this signal already cancelled.
     */
    static public CancellationSignal mCancellationSignal;
    private RelativeLayout ll;
    ProgressBar progress_bar_appicon;
    FingerprintManager.AuthenticationCallback mAuthenticationCallback;
    RelativeLayout admainlayout;
    View includedLayout;
    private Animation pullanima;
    TextView title;

    @Override
    @SuppressLint("WrongConstant")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        height = displaymetrics.heightPixels;
        width = displaymetrics.widthPixels;

        try {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getActionBar().hide();
            }
        } catch (Exception e) {

        }
        remove();
        basePatternActivity = this;
        homebu();

        try {

            displayAlert(getApplicationContext());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * Only acts when wm is set: detaches the view (errors ignored), clears wm so a second call
     * does nothing, cancels fingerprint listening and finishes the instance in
     * basePatternActivity. Any exception, for example basePatternActivity still being null, is
     * swallowed.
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
        }catch (Exception e){

        }


    }

    @Override
    protected void onStop() {

        super.onStop();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBackPressed() {

        // On API 18 and lower the back key only closes the lock while LoginScreen.isforgotopen is
        // true; on newer versions it always closes it and tears down the overlay.
        if (!(Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2)) {

            if (LoginScreen.isforgotopen) {

                super.onBackPressed();
                if (mCancellationSignal != null) {
                    mCancellationSignal.cancel();
                }

                remove();
            }
        } else {
            super.onBackPressed();
            if (mCancellationSignal != null) {
                mCancellationSignal.cancel();
            }

            remove();
        }


    }

    /**
     * Cancels a pending clear so a new pattern being drawn is not wiped mid-gesture.
     */
    protected void removeClearPatternRunnable() {
        mPatternView.removeCallbacks(clearPatternRunnable);
    }

    /**
     * Removing first keeps at most one clear pending; each call restarts the 500 ms delay from
     * now.
     */
    protected void postClearPatternRunnable() {
        removeClearPatternRunnable();
        mPatternView.postDelayed(clearPatternRunnable, CLEAR_PATTERN_DELAY_MILLI);
    }

    @SuppressLint("WrongConstant")
    private Drawable geticonfrompakagename(String pakageName) {

        try {
            icon = getPackageManager().getApplicationIcon("" + pakageName);

        } catch (PackageManager.NameNotFoundException e) {
            Toast toast = Toast.makeText(BasePatternActivity.this, "error in getting icon", Toast.LENGTH_SHORT);
            toast.show();
            e.printStackTrace();
        }
        return icon;
    }

    WindowManager.LayoutParams params;
    Button lineimage;

    @SuppressLint("WrongConstant")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void displayAlert(Context context) throws PackageManager.NameNotFoundException {
        // Counts how many times the screen has been built on this instance.
        counte++;
        // Requires the PAKAGENAME extra on the launching intent; without extras this throws before
        // anything is shown.
        pkgname = getIntent().getExtras().getString("PAKAGENAME");

        System.out.print("pppspppp000==" + pkgname);

        // Clears any overlay still attached before wm is replaced, so an old view is not left on
        // screen without a reference to remove it.
        remove();
        wm = ((WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE));

        // The incoming-call package gets a TYPE_SYSTEM_ERROR window that can watch outside touches
        // and lay out over the whole screen. Other packages get a TYPE_PRIORITY_PHONE window that
        // takes no key focus and lets touches outside it pass to windows behind.
        if (pkgname.equalsIgnoreCase("com.android.incallui")) {
            params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_SYSTEM_ERROR, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSPARENT);

            params.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            params.width = width;
            params.height = height;
            params.format = PixelFormat.TRANSLUCENT;
            params.gravity = Gravity.CENTER;

        } else {

            params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_PRIORITY_PHONE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, PixelFormat.TRANSPARENT);

            params.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            params.width = width;
            params.height = height;
            params.format = PixelFormat.TRANSLUCENT;
            params.gravity = Gravity.CENTER;

        }

        // These settings repeat those of either branch above; the overlay stays portrait like the
        // activity. Size, format and gravity are the same in all three places.
        params.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        params.width = width;
        params.height = height;
        params.format = PixelFormat.TRANSLUCENT;
        params.gravity = Gravity.CENTER;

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
        // The forgot-password icon is hidden on this screen in every case.
        forgotpass.setVisibility(View.GONE);
        // Throws NameNotFoundException if the package is unknown, which onCreate catches and logs,
        // leaving the screen unbuilt from this point.
        settextview(appnameC, pkgname);

        setimageview_theam2(appiconC);
        set_uper_icon_appname(pkgname, appiconUper, appnameUper);

        // Any theme type other than "TWO" uses a solid colour taken from Utility.colorname at the
        // saved index.
        if (!Saveboolean.get_theamtype(getApplicationContext()).equalsIgnoreCase("TWO")) {
            bglayoit.setBackgroundColor(Color.parseColor(Utility.colorname[Saveboolean.get_color_no_theam(getApplicationContext())]));
            circleimage_view.setImageResource(R.drawable.iconcircel);

        } else {

            int t = Saveboolean.get_classic_no_theam(getApplicationContext());
            // Numbers 0 to 3 pick a bundled drawable. Anything higher uses the user image stored
            // as Base64 in preferences, falling back to theme drawable 0 if decoding fails.
            Bitmap custom = t > 3 ? StringToBitMap(getImage(basePatternActivity)) : null;
            if (custom != null) {
                bglayoit.setBackground(new BitmapDrawable(getResources(), custom));
            } else if (t > 3) {
                bglayoit.setBackgroundResource(LoginScreen.theamdraeable[0]);
            } else {
                bglayoit.setBackgroundResource(LoginScreen.theamdraeable[t]);
            }

        }

        // The button is hidden when the app being locked is this app itself.
        if (pkgname.equalsIgnoreCase(this.getPackageName())) {
            addopenbutton.setVisibility(View.GONE);
        } else {
            addopenbutton.setVisibility(View.VISIBLE);

        }



        // GetcameraAll_ID must run first because it creates the preview passed to CameraUtility;
        // it also sets jpegCallback, which takeselfefromcamera uses under the same preference
        // check.
        if (Saveboolean.getbooleandata(basePatternActivity, "INTRUDERSELFE")) {

            GetcameraAll_ID();
            CameraUtility.setCamera(basePatternActivity, preview);

        }
        if (Saveboolean.getbooleandata(basePatternActivity, "FINGERPRINT") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            fingerprint_chake();
        }


        // The overlay window is used only when Changepincode.chake_overlay returns true and the
        // locked package is another app; otherwise the layout is added to this activity's own
        // content with the same params.
        if (Changepincode.chake_overlay(this) && !(pkgname.equalsIgnoreCase(this.getPackageName()))) {

            wm.addView(bglayoit, params);
        } else {


            addContentView(bglayoit, params);
        }

    }

    Button nativeAdCallToAction;
    private AdChoicesView adChoicesView;
    ProgressBar mProgressBar;

    /**
     * Sizes are whole-number percentages of screen width using integer division, for example width
     * 1080 gives 1080 / 100 = 10, so the icon is 10 * 17 = 170 px and the circle 10 * 30 = 300 px.
     */
    public void setimageview_theam2(ImageView imageview) {

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        height = displaymetrics.heightPixels;
        width = displaymetrics.widthPixels;

        // The launcher icon is set first and then replaced by the package icon or the
        // incoming-call drawable.
        imageview.setImageResource(R.mipmap.ic_launcher);
        imageview.getLayoutParams().height = (width / 100) * 17;
        imageview.getLayoutParams().width = (width / 100) * 17;
        circleimage_view.getLayoutParams().height = (width / 100) * 30;
        circleimage_view.getLayoutParams().width = (width / 100) * 30;


        if (pkgname.equalsIgnoreCase("com.android.incallui")) {

            imageview.setImageDrawable(basePatternActivity.getResources().getDrawable(R.drawable.incomingcall));

        } else {
            imageview.setImageDrawable(geticonfrompakagename(pkgname));
        }


    }

    @SuppressLint("WrongConstant")
    public void settextview(TextView textview, String selectedAppName) throws PackageManager.NameNotFoundException {

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        height = displaymetrics.heightPixels;
        width = displaymetrics.widthPixels;

        custom_font = Typeface.createFromAsset(getAssets(), "fonts/bold-font.ttf");
        PackageManager pm = getPackageManager();
        String name = "";

        if (selectedAppName.equalsIgnoreCase("com.android.incallui")) {

            name = "Incoming Call";

        } else {


            ApplicationInfo ai = pm.getApplicationInfo(selectedAppName, PackageManager.GET_META_DATA);
            name = (String) pm.getApplicationLabel(ai);

        }

        // Names longer than 15 characters keep the first 13 plus "..", for example a 20-character
        // label shows 13 characters and "..", padded with two spaces on each side.
        if (name.length() > 15) {
            textview.setText("  " + name.subSequence(0, 13) + "..  ");

        } else {

            textview.setText("  " + name + "  ");
        }


    }

    /**
     * Pressing or long-pressing home closes the lock screen, except for the incoming-call package,
     * where the screen stays up.
     */
    private void homebu() {
        mHomeWatcher = new HomeWatcher(BasePatternActivity.this);
        mHomeWatcher.setOnHomePressedListener(new OnHomePressedListener() {
            @Override
            public void onHomePressed() {
                if (!pkgname.equalsIgnoreCase("com.android.incallui")) {
                    remove();
                }

            }

            @Override
            public void onHomeLongPressed() {

                if (!pkgname.equalsIgnoreCase("com.android.incallui")) {
                    remove();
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
     * @param context used to get the configuration and resources from
     * @return {@link ActivityInfo#SCREEN_ORIENTATION_USER} if the current configuration
     * orientation differs from what the display rotation implies for a portrait device,
     * otherwise {@link ActivityInfo#SCREEN_ORIENTATION_PORTRAIT}
     */
    public int getDeviceDefaultOrientation(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Configuration config = context.getResources().getConfiguration();
        int rotation = windowManager.getDefaultDisplay().getRotation();

        if (rotation == Surface.ROTATION_0
                || rotation == Surface.ROTATION_180) {
            if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                return ActivityInfo.SCREEN_ORIENTATION_USER;
            } else {
                return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            }
        } else {
            if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
                return ActivityInfo.SCREEN_ORIENTATION_USER;
            } else {
                return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            }
        }
    }

    public String getImage(Activity context) {
        SharedPreferences prefs = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        return prefs.getString("Image", "");
    }

    /**
     * Returns null when the string is not valid Base64 (exception caught) or when the decoded
     * bytes are not an image BitmapFactory can read.
     */
    public Bitmap StringToBitMap(String image) {
        try {
            byte[] encodeByte = Base64.decode(image, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
            return bitmap;
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    public void onError(Ad ad, AdError error) {

    }

    public void onLoggingImpression(Ad ad) {

    }

    /**
     * Adds a Preview inside the layout's frame so the camera has a surface to draw to. Every
     * captured JPEG is handed to SaveImageTask together with the shortened name of the locked app.
     */
    private void GetcameraAll_ID() {

        surfaceView = (SurfaceView) view.findViewById(R.id.surfaceView);
        preview = new Preview(BasePatternActivity.this, surfaceView);
        preview.setLayoutParams(new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));

        frameLayout = ((FrameLayout) view.findViewById(R.id.layout));
        frameLayout.addView(preview);
        preview.setKeepScreenOn(true);

        jpegCallback = new Camera.PictureCallback() {
            public void onPictureTaken(byte[] data, Camera camera) {
                new SaveImageTask(data, getApplicationContext(), getAppname()).execute(new String[0]);
            }
        };
    }

    FrameLayout frameLayout;
    public Camera.PictureCallback jpegCallback;
    public SurfaceView surfaceView;
    public Preview preview;

    /**
     * Labels over 10 characters become the first 8 plus "..", for example "Photo Gallery" becomes
     * "Photo Ga..". An unknown package yields an empty name instead of an exception.
     */
    public String getAppname() {

        PackageManager packageManager = getPackageManager();
        String packageName = pkgname;
        String name = "";
        try {
            ApplicationInfo ai = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            name = (String) packageManager.getApplicationLabel(ai);
            if (name.length() > 10) {
                name = name.subSequence(0, 8) + "..";
            }

        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }

        return name;
    }

    private void setline_appNamecolor() {
        int custam_t_no = Saveboolean.get_classic_no_theam(getApplicationContext());
        if (custam_t_no == 0) {
            lineimage.setBackgroundColor(PatternView.getcolortext_for_theam(getApplicationContext()));
            appnameC.setTextColor(Color.parseColor("#ffffff"));
            forgotpass.setColorFilter(Color.parseColor("#ffffff"));

        } else {
            if (custam_t_no == 1) {
                lineimage.setBackgroundColor(PatternView.getcolortext_for_theam(getApplicationContext()));
                appnameC.setTextColor(PatternView.getcolortext_for_theam(getApplicationContext()));
                forgotpass.setColorFilter(PatternView.getcolortext_for_theam(getApplicationContext()));
            } else {
                if (custam_t_no == 2) {
                    lineimage.setBackgroundColor(PatternView.getcolortext_for_theam(getApplicationContext()));

                } else {
                    if (custam_t_no == 3) {
                        lineimage.setBackgroundColor(PatternView.getcolortext_for_theam(getApplicationContext()));
                        appnameC.setTextColor(PatternView.getcolortext_for_theam(getApplicationContext()));
                    }
                }
            }
        }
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
    private void set_uper_icon_appname(String selectedAppName, ImageView app_iconUper, TextView app_nameUper) {

        // Same incoming-call check as setimageview_theam2, here for the icon above the pattern.
        if (selectedAppName.equalsIgnoreCase("com.android.incallui")) {

            app_iconUper.setImageDrawable(basePatternActivity.getResources().getDrawable(R.drawable.incomingcall));

        } else {
            app_iconUper.setImageDrawable(geticonfrompakagename(selectedAppName));
        }
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/bold-font.ttf");
        PackageManager pm = getPackageManager();
        String name = "";
        if (selectedAppName.equalsIgnoreCase("com.android.incallui")) {

            name = "Incoming Call";

        } else {

            try {
                ApplicationInfo ai = pm.getApplicationInfo(selectedAppName, PackageManager.GET_META_DATA);
                name = (String) pm.getApplicationLabel(ai);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

        }

        // Same 8-characters-plus-".." cut as getAppname; an unknown package leaves the name empty
        // because the exception is only logged.
        if (name.length() > 10) {
            app_nameUper.setText(name.subSequence(0, 8) + "..");
        } else {
            app_nameUper.setText(name);
        }

        app_nameUper.setTextColor(Color.parseColor("#ffffff"));
        app_nameUper.setMaxLines(1);

        // The width read from the display metrics picks the text size: 480 px or narrower gets 17,
        // anything wider 20.
        if (width <= 480) {
            app_nameUper.setTextSize(17);
        } else {
            app_nameUper.setTextSize(20);
        }

        app_nameUper.setTypeface(custom_font);

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onResume() {
        // restart fingerprint listening if it was cancelled
        if (mCancellationSignal != null) {
            // Listening is only restarted once a signal exists and has been cancelled, so an
            // active session is not started twice.
            if (mCancellationSignal.isCanceled()) {
                fingerprint_chake();
            }
        }
        super.onResume();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void fingerprint_chake() {
        try {
            // Any exception while setting up is swallowed, which leaves unlocking to the pattern
            // alone.
            FingerprintManager fingerprintManager = (FingerprintManager) BasePatternActivity.this.getApplicationContext().getSystemService(Context.FINGERPRINT_SERVICE);
            new Finger_Utility().icon_visibleinvisible(fingerprintManager, fingerprint, basePatternActivity);
            // A fresh signal each time, since a cancelled CancellationSignal cannot be reused for
            // a new authenticate call.
            mCancellationSignal = new CancellationSignal();
            mAuthenticationCallback = new FingerprintManager.AuthenticationCallback() {
                @Override
                public void onAuthenticationError(int errMsgId,
                                                  CharSequence errString) {
                    System.out.println("code==" + errMsgId);
                    // 7 is FingerprintManager's lockout error and 1 its hardware-unavailable
                    // error; other error codes change nothing on screen.
                    if (errMsgId == 7) {
                        fingerprint.setColorFilter(Color.parseColor("#FF1000"));
                        mMessageText.setText(getResources().getString(R.string.To_many_Attempt));
                    } else {
                        if (errMsgId == 1) {
                            fingerprint.setColorFilter(Color.parseColor("#FF1000"));
                            mMessageText.setText(getResources().getString(R.string.Fingerprint_hardware_not_available));
                        }

                    }

                    super.onAuthenticationError(errMsgId, errString);
                }

                @Override
                public void onAuthenticationFailed() {

                    // Each failed fingerprint counts toward the intruder-photo threshold before
                    // the red tint and message are shown.
                    takeselfefromcamera();

                    fingerprint.setColorFilter(Color.parseColor("#FF1000"));
                    mMessageText.setText("" + getResources().getString(R.string.Fingerprint_not_recognized));

                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            int color=Color.parseColor("#ffffff");
                            // After 500 ms the message and tint are restored: white normally,
                            // light blue only for theme type "TWO" with classic theme 0.
                            if (Saveboolean.get_theamtype(getApplicationContext()).equalsIgnoreCase("TWO") && Saveboolean.get_classic_no_theam(getApplicationContext()) == 0) {
                                color=        Color.parseColor("#AAEBFD");
                            }
                            mMessageText.setText(R.string.pl_draw_pattern_to_unlock);
                            fingerprint.setColorFilter(color);
                        }
                    }, 500);
                    super.onAuthenticationFailed();
                }

                @Override
                public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {

                    fingerprint.setColorFilter(Color.parseColor("#3BBC00"));

                    // Uses the package name held in DataBaseAdapter.pakagename rather than this
                    // screen's pkgname.
                    Intent intent = new Intent()
                            .setAction(ACTION_APPLICATION_PASSED)
                            .putExtra(EXTRA_PACKAGE_NAME, DataBaseAdapter.pakagename);
                    sendBroadcast(intent);

                    final Handler handler = new Handler();
                    // The 600 ms delay lets the green tint show before lock() and remove() close
                    // the screen.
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
                public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                    super.onAuthenticationHelp(helpMsgId, helpString);
                }
            };

            // No crypto object and no flags are passed, so success only means an enrolled finger
            // matched; the signal allows cancellation from remove() and the back key.
            fingerprintManager.authenticate(null, mCancellationSignal, 0, mAuthenticationCallback, null);
        } catch (Exception e) {

        }

    }

    @SuppressLint("WrongConstant")
    private void lock() {
        String appname = getIntent().getExtras().getString("PAKAGENAME");
        // Only when the locked package is this app does unlocking open HomeActivity, as a new task
        // with the activities above it cleared; for other apps nothing is started here.
        if (appname.equalsIgnoreCase(getApplicationContext().getPackageName())) {

            Intent startMain = new Intent(getApplicationContext(), HomeActivity.class);
            startMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(startMain);
            finish();
        }
    }

    private void takeselfefromcamera() {

        if (Saveboolean.getbooleandata(getApplicationContext(), "INTRUDERSELFE")) {
            // Counts failures only while intruder photos are enabled; a capture happens once the
            // count passes the saved limit, for example limit 2 triggers on the third failure.
            incorrectAttwmpt++;
            if (incorrectAttwmpt > Saveboolean.get_incorrectpass(getApplicationContext())) {
                // Pushing the counter far below the limit means later failures in this screen do
                // not trigger another capture until it climbs back past the limit.
                incorrectAttwmpt = -99999;
                new TakePicture(jpegCallback,basePatternActivity).execute("");

            }
        }

    }

    @Override
    public void onDestroy() {
        // Stops the home-key watcher started in onCreate so its listener does not call remove()
        // after this activity is gone.
        if (mHomeWatcher != null) {
            mHomeWatcher.stopWatch();
        }
        super.onDestroy();
    }
}
