/*
 * Entry screen of the lock app. On each launch it applies the chosen language, starts the app's
 * services, removes leftover saved files and empty share folders, and records the home launcher
 * package. If setup is complete, it finishes any open app screens and hands over to the pattern or
 * PIN lock screen. Otherwise it shows a password form; a valid entry is kept in the static pass
 * and leads to Get_Email_Id. A static reference to the running instance is kept and cleared in
 * onDestroy.
 */
package independenceday.photovideolock.login;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import independenceday.photovideolock.Hide_and_Unhide_DB;
import independenceday.photovideolock.R;
import independenceday.photovideolock.activity.HomeActivity;
import independenceday.photovideolock.database.FolderNmaeDatabase;
import independenceday.photovideolock.lock.Changepincode;
import independenceday.photovideolock.lock.LockedApplication;
import independenceday.photovideolock.pattern.BasePatternActivity;
import independenceday.photovideolock.pattern.SampleConfirmPatternActivity;
import independenceday.photovideolock.security.HackAppPakageDB;
import independenceday.photovideolock.security.SaveImageTask;
import independenceday.photovideolock.settings.Change_Emial_id;
import independenceday.photovideolock.settings.Changepassword;
import independenceday.photovideolock.settings.LauncherHide;
import independenceday.photovideolock.settings.Saveboolean;
import independenceday.photovideolock.settings.Settings;
import independenceday.photovideolock.settings.Theamemain;
import independenceday.photovideolock.settings.Uninstallfragement;
import independenceday.photovideolock.unlock.UnlockedApplication;
import independenceday.photovideolock.view.HidendataStore;
import independenceday.photovideolock.view.ImageViewAnsTextView;
import independenceday.photovideolock.view.Utility;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Pattern;

public class LoginScreen extends AppCompatActivity
{
    public static LoginScreen loginScreen;
    AppCompatButton savebutton;
    private EditText epass, cpss;
    /**
     * The entered password is static so Get_Email_Id can save it after the email step; it is
     * overwritten on every save tap, even when validation then fails.
     */
    public static String pass;
    /**
     * loadAdmobAd uses this without a null check, so it must be assigned before that method is
     * called.
     */
    public static InterstitialAd mInterstitialAdMob;
    SavePasswordand_emailid savePasswordand_emailid;

    /**
     * Four background drawables; colorname also holds four entries, so keep both arrays the same
     * length when editing either.
     */
    public static int[] theamdraeable = {
            R.drawable.bgm,
            R.drawable.ct2,
            R.drawable.ct4,
            R.drawable.ct3,
    };
    public static String[] colorname = {
            "#E68353",
            "#6875CD",
            "#A4CA4E",
            "#FF5DB0",
    };
    /**
     * Set to true by blockActivity just before it launches a lock screen.
     */
    public  static  boolean isforgotopen=false;

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The ISTC flag is written as true and then read back before the layout is set up.
        Saveboolean.savebooleandata(getApplicationContext(), "ISTC", true);
        loginScreen=this;
        // The locale is changed before setContentView so the layout is inflated with strings in
        // the chosen language.
        Change_language_app();
        Utility.startservices(LoginScreen.this);
        if (Saveboolean.getbooleandata(getApplicationContext(), "ISTC")) {

            setContentView(R.layout.activity_login_screen);

            // This clean-up runs on every launch, whether or not setup is complete.
            deletesavefile();
            delete_sharefolder();

            try {
                if (Build.VERSION.SDK_INT >= 11) {
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    getActionBar().hide();
                }
            } catch (Exception e) {

            }

            Intent i = new Intent(Intent.ACTION_MAIN);
            i.addCategory(Intent.CATEGORY_HOME);

            // Resolves the HOME intent to find the package of the default launcher and stores it
            // for get_home_pkg.
            save_home_pkg(getPackageManager().resolveActivity(i, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.packageName);


            savePasswordand_emailid = new SavePasswordand_emailid(this);

            // FIRSTTIME becomes true only after the email step, so a true value sends the user
            // straight to the lock screen. finish() does not end onCreate, so the form below is
            // still wired up on the finishing activity.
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
                public void onClick(View v) {

                    pass = epass.getText().toString();
                    String confrmpss = cpss.getText().toString();

                    // Checks run in order: empty, then shorter than four characters ("123" is
                    // rejected, "1234" passes), then an exact, case-sensitive match with the
                    // confirmation field.
                    if (pass.equalsIgnoreCase("")) {
                        Toast.makeText(getApplicationContext(),
                                getResources().getString(R.string.password_cannot_empty), Toast.LENGTH_SHORT).show();

                    } else if (pass.length() <= 3) {

                        Toast.makeText(getApplicationContext(),
                                getResources().getString(R.string.Please_enter_atleast_4_digit), Toast.LENGTH_SHORT).show();

                    }
                    else if (pass.equals(confrmpss)) {
                        // Only a matching pair moves on; the email screen then reads pass to store
                        // it.
                        startActivity(new Intent(LoginScreen.this,
                                Get_Email_Id.class));
                        finish();
                    } else {

                        Toast.makeText(getApplicationContext(),
                                getResources().getString(R.string.Password_not_match), Toast.LENGTH_SHORT).show();

                    }
                }
            });

        }

    }

    /**
     * LoginScreenAdListener calls this after an ad is closed, to load the next one.
     */
    void loadAdmobAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAdMob.loadAd(adRequest);
    }


    public void setimageview()
    {
        ImageView circleimage_view = (ImageView) findViewById(R.id.circleimage);
        ImageView appicon = (ImageView) findViewById(R.id.appiconset);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;
        int new_height = 0;
        int new_width = 0;

        // Integer division by 100 comes first, so a 1080-pixel width gives 170 px for the icon and
        // 350 px for the circle.
        new_height = (width / 100) * 17;
        new_width = (width / 100) * 17;

        appicon.getLayoutParams().height = new_height;
        appicon.getLayoutParams().width = new_width;

        new_height = (width / 100) * 35;
        new_width = (width / 100) * 35;

        circleimage_view.getLayoutParams().height = new_height;
        circleimage_view.getLayoutParams().width = new_width;

        Drawable applogo = new ImageViewAnsTextView(LoginScreen.this).geticonfrompakagename(getApplicationContext().getPackageName());

        appicon.setImageDrawable(applogo);

    }

    /*
     * save home launcher package in shared preference
     */
    public void save_home_pkg(String gallery) {
        // Same file and key as Get_Email_Id.save_home_pkg; commit writes synchronously, and apply
        // then queues the same values again.
        SharedPreferences.Editor editor = getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE).edit();
        System.out.println("game coin here save" + gallery);
        editor.putString("LAUNCHERPKG", gallery);
        editor.commit();
        editor.apply();

    }


    /**
     * Finishes every screen whose static instance field is still set, so the lock screen opens
     * without earlier app screens behind it. Each field is checked for null because a screen that
     * was never opened leaves it unset.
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
        // A true LOCKTYPE selects the pattern lock; otherwise the PIN screen opens. Both branches
        // pass this app's package name as PAKAGENAME and finish this screen.
        if (Saveboolean.getbooleandata(getApplicationContext(), "LOCKTYPE")) {
            /*
             * use pattern lock screen
             */
            isforgotopen = true;
            Intent intent1 = new Intent(getApplicationContext(), SampleConfirmPatternActivity.class);
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent1.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent1.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent1.putExtra("PAKAGENAME", getApplicationContext().getPackageName());
            startActivity(intent1);
            finish();

             /*
             * use PIN lock screen
			 */
        } else {
            isforgotopen = true;
            Intent intent1 = new Intent(LoginScreen.this, Changepincode.class);
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent1.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent1.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent1.putExtra("PAKAGENAME", getApplicationContext().getPackageName());

            startActivity(intent1);
            finish();
        }
    }

    /*
     * finding current gmail id
     */
    private String get_Current_email_id() {

        String gmail = "";

        Pattern gmailPattern = Patterns.EMAIL_ADDRESS;
        // Same scan as in Get_Email_Id: the last device account whose name matches the email
        // pattern wins, and an empty string means none did.
        Account[] accounts = AccountManager.get(getApplicationContext()).getAccounts();
        for (Account account : accounts) {
            if (gmailPattern.matcher(account.name).matches()) {
                gmail = account.name;
                System.out.println("");
            }
        }

        return gmail;

    }



    /*
	 * get home launcher package from shared preference
	 */
    public static String get_home_pkg(Context cActivity) {
        SharedPreferences editor = cActivity.getSharedPreferences(
                "PROJECT_NAME", Context.MODE_PRIVATE);
        return editor.getString("LAUNCHERPKG", "");

    }


    /**
     * Back is consumed here and routed to onBackPressed; other keys keep their default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Clear the static only if it still points to this instance, so a newer LoginScreen
        // reference is not lost.
        if (loginScreen == this) {
            loginScreen = null;
        }
        super.onDestroy();
    }



    /*
	 * delete saved media files when no hacked-app entries remain
	 */
    private void deletesavefile() {
        try {
            HackAppPakageDB hackAppPakageDB = new HackAppPakageDB(getApplicationContext());

            ArrayList<String[]> pakagename = hackAppPakageDB.getAllLockedapp();

            // Saved files are removed only when the hacked-app table has no entries; while any
            // entry remains, they stay.
            if (pakagename.size() == 0) {

                hackAppPakageDB.clearDatabase();

                String path = SaveImageTask.pathdata;
                //  this is the path where your images are stored
                File dir = new File(path);
                // Deletes only the entries directly inside the folder; File.delete fails on a
                // subfolder that is not empty, so such a subfolder stays. If list() returns null,
                // the NullPointerException is caught below and nothing more is deleted.
                if (dir.isDirectory()) {
                    String[] children = dir.list();
                    for (String file : children) {
                        new File(dir, file).delete();
                    }
                }


            }

        } catch (NullPointerException e) {

        } catch (java.lang.RuntimeException e) {

        }
    }

    private void delete_sharefolder() {

        try {

            FolderNmaeDatabase folderNmaeDatabase = new FolderNmaeDatabase(LoginScreen.this);
            Hide_and_Unhide_DB hide_and_Unhide_DB = new Hide_and_Unhide_DB(LoginScreen.this);
            // Each share folder record is dropped only when no hidden item of its media type is
            // left in it. The image check uses From Share_img and the video check uses From
            // Share_Vid.
            ArrayList<HidendataStore> foldername_img = hide_and_Unhide_DB.getAllapps_lock_unlock("image", "From Share_img");
            if (foldername_img.size() == 0) {

                folderNmaeDatabase.Delete_folder("From Share_img");
            }

            ArrayList<HidendataStore> foldername_vid = hide_and_Unhide_DB.getAllapps_lock_unlock("video", "From Share_Vid");

            if (foldername_vid.size() == 0) {

                folderNmaeDatabase.Delete_folder("From Share_Vid");
            }
        } catch (NullPointerException e) {

        } catch (java.lang.RuntimeException e) {

        }

    }

    private void Change_language_app() {

        Locale myLocale=null;

        // Position 0 follows the system language and country. Any other position uses the stored
        // language code: ptBR maps to pt_BR, zh maps to zh_CN, and any other code, e.g. FR,
        // becomes a language-only Locale("fr").
        if(Saveboolean.get_lan_possition(getApplicationContext())==0)
        {
            String devicelan= getDevicelanguage();
            String devicecountery= getDevicecountery();

            myLocale = new Locale(devicelan,devicecountery);

        }else
        {
            if(Saveboolean.get_language(getApplicationContext()).equalsIgnoreCase("ptBR"))
            {
                myLocale = new Locale("pt", "BR");

            }else if(Saveboolean.get_language(getApplicationContext()).equalsIgnoreCase("zh"))
            {
                myLocale = new Locale("zh", "CN");

            }else
            {

                myLocale = new Locale(Saveboolean.get_language(getApplicationContext()).toLowerCase());

            }

        }

        // Sets both the JVM default and this activity's resource configuration;
        // updateConfiguration affects only resources read after it, which is why this runs before
        // the layout is set.
        Locale.setDefault(myLocale);

        android.content.res.Configuration config = new android.content.res.Configuration();
        config.locale=myLocale;
        getResources().updateConfiguration(config, getApplicationContext().getResources().getDisplayMetrics());

    }

    private String getDevicelanguage() {

        String lan="en";

        try {
            PackageManager pm = getPackageManager();
            // Reads the locale of the framework's own resources, which follows the system setting
            // rather than a locale this app has applied; falls back to en if the lookup throws.
            Resources resources = pm.getResourcesForApplication("android");
            Locale current = resources.getConfiguration().locale;


            lan=current.getLanguage();
            System.out.println();

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return lan;
    }

    private String getDevicecountery() {
        String lan="US";
        try {
            PackageManager pm = getPackageManager();
            Resources resources = pm.getResourcesForApplication("android");
            Locale current = resources.getConfiguration().locale;


            // Falls back to US only when the lookup fails; a system locale with no country yields
            // an empty string here.
            lan=current.getCountry();
            System.out.println();

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return lan;

    }


}
