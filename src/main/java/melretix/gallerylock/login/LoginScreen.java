/*
 * Runs at app start to apply the chosen language, clear leftover hidden-file data and record the
 * default launcher package. A user who has finished setup is then sent to the pattern or PIN lock
 * screen, and a new user is asked to choose a password. A valid password is kept in the static
 * pass field and the email step, Get_Email_Id, is opened to persist it. Static fields expose the
 * live instance, the AdMob interstitial and the isforgotopen flag to other screens. A Facebook
 * interstitial is rebuilt on every resume and shown four seconds later only when
 * MainActivity.fb_login_show is set.
 */
package melretix.gallerylock.login;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import melretix.gallerylock.Hide_and_Unhide_DB;
import melretix.gallerylock.MainActivity;
import melretix.gallerylock.R;
import melretix.gallerylock.activity.HomeActivity;
import melretix.gallerylock.database.FolderNmaeDatabase;
import melretix.gallerylock.lock.Changepincode;
import melretix.gallerylock.lock.LockedApplication;
import melretix.gallerylock.pattern.BasePatternActivity;
import melretix.gallerylock.pattern.SampleConfirmPatternActivity;
import melretix.gallerylock.security.HackAppPakageDB;
import melretix.gallerylock.security.SaveImageTask;
import melretix.gallerylock.settings.Change_Emial_id;
import melretix.gallerylock.settings.Changepassword;
import melretix.gallerylock.settings.LauncherHide;
import melretix.gallerylock.settings.Saveboolean;
import melretix.gallerylock.settings.Settings;
import melretix.gallerylock.settings.Theamemain;
import melretix.gallerylock.settings.Uninstallfragement;
import melretix.gallerylock.unlock.UnlockedApplication;
import melretix.gallerylock.view.ImageViewAnsTextView;
import melretix.gallerylock.view.Utility;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.Locale;
import java.util.regex.Pattern;

public class LoginScreen extends AppCompatActivity {

    /**
     * Parallel arrays of four entries: the drawable and hex color at the same index belong
     * together, so both must change in step.
     */
    public static int[] theamdraeable={R.drawable.bgm,R.drawable.ct2,R.drawable.ct4,R.drawable.ct3};
    public static String[] colorname={"#E68353","#6875CD","#A4CA4E","#FF5DB0"};
    private EditText epass;
    private EditText cpss;
    SavePasswordand_emailid savePasswordand_emailid;
    AppCompatButton savebutton;
    /**
     * Password typed on this screen, read by Get_Email_Id when it saves credentials; it stays null
     * until the save button accepts an entry.
     */
    public static String pass;
    /**
     * Set to true just before blockActivity launches a lock screen.
     */
    public static boolean isforgotopen=false;
    public static LoginScreen loginScreen;
    public static InterstitialAd mInterstitialAdMob;

    /**
     * The runnable is posted in onResume and removed in onPause, in onDestroy and when the
     * Facebook ad is dismissed, so each resume schedules at most one show attempt.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        public void run() {
            if (MainActivity.fb_login_show) {
                showFBInterstitial();
            }
        }
    };

    @SuppressLint("WrongConstant")

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before loadAdmobAd, which here dereferences the field without a null check.
        mInterstitialAdMob = showAdmobFullAd();
        loadAdmobAd();

        // ISTC is written as true immediately before the check below reads it back.
        Saveboolean.savebooleandata(getApplicationContext(),"ISTC",true);

        loginScreen=this;
        // The locale is applied before setContentView so the layout inflates with the chosen
        // language's strings.
        Change_language_app();

        Utility.startservices(loginScreen);
        if(Saveboolean.getbooleandata(getApplicationContext(),"ISTC")) {
            setContentView(R.layout.activity_login_screen);

            // Both cleanup steps swallow runtime failures, so a database or file problem does not
            // stop startup.
            deletesavefile();
            delete_sharefolder();
            try {
                if (Build.VERSION.SDK_INT >= 11) { // way to hide status bar
                    getWindow().
                            setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    getActionBar().hide();
                }
            } catch (Exception e) {
            }
            Intent i = new Intent(Intent.ACTION_MAIN);
            i.addCategory(Intent.CATEGORY_HOME);
            // With MATCH_DEFAULT_ONLY this yields the default home app; if none is set the result
            // may be the system chooser rather than a launcher, and that package is what gets
            // saved.
            ResolveInfo resolveInfo = getPackageManager().resolveActivity(i, PackageManager.MATCH_DEFAULT_ONLY);
            String currentHomePackage = resolveInfo.activityInfo.packageName;
            save_home_pkg(currentHomePackage);
            savePasswordand_emailid = new SavePasswordand_emailid(this);
            // FIRSTTIME is set by Get_Email_Id once setup is done, so a returning user has any
            // open app screens closed and is sent to the lock screen.
            if (savePasswordand_emailid.get_Firsttime()) {
                killprivasactivity();
                blockActivity();
                finish();
            }

            epass = (EditText) findViewById(R.id.enterpass);
            cpss = (EditText) findViewById(R.id.reenterpass);

            setimageview();
            savebutton = (AppCompatButton) findViewById(R.id.savebutton);
            savebutton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    pass = epass.getText().toString();
                    String confrmpss = cpss.getText().toString();
                    // Checks run in order: empty, shorter than four characters, then an exact,
                    // case-sensitive match with the confirmation; for example abc is rejected as
                    // too short, and abcd with confirmation ABCD is rejected as a mismatch.
                    if (pass.equalsIgnoreCase("")) {
                        Toast.makeText(getApplicationContext(), "" + getResources().getString(R.string.password_cannot_empty), Toast.LENGTH_SHORT).show();
                    } else if (pass.length() <= 3) {
                        Toast.makeText(getApplicationContext(), "" + getResources().getString(R.string.Please_enter_atleast_4_digit), Toast.LENGTH_SHORT).show();
                    } else if (pass.equals(confrmpss)) {
                        // The password is not stored here; Get_Email_Id saves it from pass once a
                        // valid email is entered.
                        startActivity(new Intent(LoginScreen.this, Get_Email_Id.class));
                        finish();

                    } else {
                        Toast.makeText(getApplicationContext(), "" + getResources().getString(R.string.Password_not_match), Toast.LENGTH_SHORT).show();
                    }


                }
            });
        }

    }

    public void setimageview(){

        ImageView circleimage_view=(ImageView)findViewById(R.id.circleimage);
        ImageView appicon=(ImageView)findViewById(R.id.appiconset);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;
        // Same sizing as in Get_Email_Id: integer division comes first, so a 720-pixel width gives
        // 7 * 17 = 119 for the icon and 7 * 35 = 245 for the circle.
        int h=width/100*17;
        appicon.getLayoutParams().height=h;
        appicon.getLayoutParams().width=h;

        h=width/100*35;
        circleimage_view.getLayoutParams().height=h;
        circleimage_view.getLayoutParams().width=h;
            appicon.setImageDrawable(new ImageViewAnsTextView(this).geticonfrompakagename(getApplicationContext().getPackageName()));

    }

    /**
     * Writes LAUNCHERPKG into the PROJECT_NAME preferences that get_home_pkg reads.
     */
    public void save_home_pkg(String gallery) {

        SharedPreferences.Editor editor = getSharedPreferences("PROJECT_NAME", 0).edit();
        System.out.println("game coin here save" + gallery);
        editor.putString("LAUNCHERPKG", gallery);
        editor.commit();
        editor.apply();
    }

    /**
     * Finishes each of the twelve screens whose static instance reference is currently set and
     * skips those that are null, so none of them remain open under the lock screen.
     */
    private void killprivasactivity() {
        if (HomeActivity.homeActivity != null) {
            HomeActivity.homeActivity.finish();
        }
        if (Settings.setting != null) {
            Settings.setting.finish();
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
        if (Changepincode.changepincode != null) {
            System.out.println("finifi1111111111");
            Changepincode.changepincode.finish();
        }

    }

    @SuppressLint("WrongConstant")
    private void blockActivity() {
        // LOCKTYPE true opens the pattern confirmation screen, otherwise the PIN screen; both
        // receive this app's package under PAKAGENAME and start as a new task with no animation.
        if(Saveboolean.getbooleandata(getApplicationContext(),"LOCKTYPE")) {
            isforgotopen = true;
            Intent lockIntent = new Intent(getApplicationContext(), SampleConfirmPatternActivity.class);
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            lockIntent.putExtra("PAKAGENAME", "" + getApplicationContext().getPackageName());
            startActivity(lockIntent);
            finish();
        }
        else{
            isforgotopen = true;
            Intent lockIntent = new Intent(this, Changepincode.class);
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            lockIntent.putExtra("PAKAGENAME", "" + getApplicationContext().getPackageName());
            startActivity(lockIntent);
            finish();

        }

    }


    /**
     * Same scan as in Get_Email_Id: the last account whose name matches Patterns.EMAIL_ADDRESS
     * wins, and an empty string means none matched.
     */
    private String get_Current_email_id() {
        String gmail="";
        Pattern emailPattern = Patterns.EMAIL_ADDRESS;
        Account[] accounts = AccountManager.get(getApplicationContext())
                .getAccounts();
        for (Account account : accounts) {
            if (emailPattern.matcher(account.name).matches()) {
                gmail = account.name;
                System.out.println("");
            }
        }
        return gmail;
    }

    /**
     * Returns the package saved by save_home_pkg, or an empty string if none was saved.
     */
    public static String get_home_pkg(Context cActivity) {

        SharedPreferences prefs = cActivity.getSharedPreferences(
                "PROJECT_NAME", 0);
        return prefs.getString("LAUNCHERPKG", "");

    }


    /**
     * Consumes the back key and handles it through onBackPressed instead of the default key
     * handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only when HackAppPakageDB records no locked app does it clear that database and delete the
     * entries directly inside SaveImageTask.pathdata; a path that is not a directory is left
     * alone, and a null listing or other runtime failure is swallowed.
     */
    private void deletesavefile() {
        try {
            HackAppPakageDB hackAppPakageDB = new HackAppPakageDB(getApplicationContext());
            int appsize = hackAppPakageDB.getAllLockedapp().size();
            if (appsize == 0) {
                hackAppPakageDB.clearDatabase();
                File dir = new File(SaveImageTask.pathdata);
                if (dir.isDirectory()) {
                    String[] children = dir.list();
                    for (int i = 0; i < children.length; i++) {
                        new File(dir, children[i]).delete();
                    }
                }
            }
        }catch (NullPointerException e) {
        }
        catch (RuntimeException e) {
        }

    }

    /**
     * For the share folders From Share_img (images) and From Share_Vid (videos), drops each folder
     * record only when Hide_and_Unhide_DB holds no entries for it; the two checks are independent
     * and runtime failures are swallowed.
     */
    private void delete_sharefolder() {
        try {
            FolderNmaeDatabase folderNmaeDatabase = new FolderNmaeDatabase(LoginScreen.this);
            Hide_and_Unhide_DB hide_and_Unhide_DB = new Hide_and_Unhide_DB(LoginScreen.this);
            int appsize = hide_and_Unhide_DB.getAllapps_lock_unlock("image", "From Share_img").size();
            if (appsize == 0) {
                folderNmaeDatabase.Delete_folder("From Share_img");
            }
            int appsize1 = hide_and_Unhide_DB.getAllapps_lock_unlock("video", "From Share_Vid").size();
            if (appsize1 == 0) {
                folderNmaeDatabase.Delete_folder("From Share_Vid");
            }
        }catch (NullPointerException e) {
        }
        catch (RuntimeException e) {
        }
    }

    /**
     * Position 0 means follow the system, taking language and country from the platform's own
     * resources; otherwise the saved code maps ptBR to pt_BR, zh to zh_CN, and any other code to a
     * language-only locale after lowercasing, so FR becomes fr.
     */
    private void Change_language_app() {
        Locale locale;
        if (Saveboolean.get_lan_possition(getApplicationContext()) == 0) {
            locale = new Locale(getDevicelanguage(), getDevicecountery());
        } else {
            if (Saveboolean.get_language(getApplicationContext()).equalsIgnoreCase("ptBR")) {
                locale = new Locale("pt", "BR");
            } else if (Saveboolean.get_language(getApplicationContext()).equalsIgnoreCase("zh")) {
                locale = new Locale("zh", "CN");
            } else {
                locale = new Locale(Saveboolean.get_language(getApplicationContext()).toLowerCase());
            }
        }
        // The locale becomes the JVM default and is pushed into this activity's resources.
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getResources().updateConfiguration(config,
                getApplicationContext().getResources().getDisplayMetrics());

    }

    /**
     * Reads the language from the configuration of the system android package, so it reflects the
     * device setting even after this app changed its own locale; falls back to en if that package
     * cannot be found.
     */
    private String getDevicelanguage() {

        String language = "en";

        try {
            final PackageManager packageManager = getPackageManager();
            final ApplicationInfo appInfo;
            appInfo = packageManager.getApplicationInfo("android", 0);
            final Resources res = packageManager.getResourcesForApplication(appInfo);
            language = res.getConfiguration().locale.getLanguage();
            System.out.println();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return language;
    }

    /**
     * Same lookup for the country code, falling back to US; the result is an empty string when the
     * system locale has no country.
     */
    private String getDevicecountery() {
        String countery = "US";

        try {
            final PackageManager packageManager = getPackageManager();
            final ApplicationInfo appInfo;
            appInfo = packageManager.getApplicationInfo("android", 0);
            final Resources res = packageManager.getResourcesForApplication(appInfo);
            countery = res.getConfiguration().locale.getCountry();
            System.out.println();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return countery;
    }


    /**
     * Creates the interstitial without loading it; closing the ad calls loadAdmobAd so the shared
     * static instance is reloaded for the next show.
     */
    private InterstitialAd showAdmobFullAd() {

        InterstitialAd interstitialAd = new InterstitialAd(this);

        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadAdmobAd();
            }

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdOpened() {
            }

        });

        return interstitialAd;
    }

    private void loadAdmobAd() {
        mInterstitialAdMob.loadAd(new AdRequest.Builder().build());
    }


    /**
     * Static so other screens can show the ad; nothing happens until it has loaded.
     */
    public static void showAdmobInterstitial() {
        if (mInterstitialAdMob != null && mInterstitialAdMob.isLoaded()) {
            mInterstitialAdMob.show();
        }
    }

    private com.facebook.ads.InterstitialAd interstitialAdFB;

    /**
     * Destroys any previous Facebook ad before building a new one, so only one instance is held,
     * and then starts loading at once.
     */
    private void loadFBInterstitialAd() {
        if (interstitialAdFB != null) {
            interstitialAdFB.destroy();
        }
        interstitialAdFB = new com.facebook.ads.InterstitialAd(this, getResources().getString(R.string.fb_interstitial));
        // Set listeners for the Interstitial Ad
        interstitialAdFB.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Clearing fb_login_show stops later runnable runs from showing another ad, and a
                // new ad load starts right away.
                MainActivity.fb_login_show = false;
                interstitialAdFB.loadAd();
                handler.removeCallbacks(runnable);
            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });

        // Load a new interstitial ad
        interstitialAdFB.loadAd();
    }


    /**
     * Shows nothing if the ad has not finished loading when the delayed runnable fires.
     */
    private void showFBInterstitial() {
        if (interstitialAdFB != null && interstitialAdFB.isAdLoaded()) {
            interstitialAdFB.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadFBInterstitialAd();
        // Gives the load started above four seconds before the show attempt.
        handler.postDelayed(runnable, 4000);
    }

    @Override
    protected void onPause() {
        // Removing the callback keeps the ad from showing after the screen has left the
        // foreground.
        handler.removeCallbacks(runnable);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(runnable);
        if (interstitialAdFB != null) {
            interstitialAdFB.destroy();
            interstitialAdFB = null;
        }
        // Clears the static reference only if it still points here, so a newer instance is not
        // unlinked.
        if (loginScreen == this) {
            loginScreen = null;
        }
        super.onDestroy();
    }
}
