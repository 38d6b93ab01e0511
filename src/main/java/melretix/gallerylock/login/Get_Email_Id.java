/*
 * Collects and checks the user's email as the second step of first-time setup. It prefills the
 * field with an account name from AccountManager that matches the platform email pattern. On a
 * valid entry it stores the email, the password that LoginScreen left in its static pass field and
 * a set-up flag, then opens HomeActivity. An AdMob interstitial is loaded in onCreate, reloaded
 * whenever it closes, and shown right after that switch if it has loaded. onDestroy clears the
 * static instance and ad fields only while they still belong to this instance.
 */
package melretix.gallerylock.login;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

import melretix.gallerylock.R;
import melretix.gallerylock.activity.HomeActivity;
import melretix.gallerylock.view.ImageViewAnsTextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Get_Email_Id extends AppCompatActivity {
    private EditText emailid;
    AppCompatButton savebutton;
    SavePasswordand_emailid savePasswordand_emailid;
    /**
     * Set to the running instance in onCreate so other code can reach this screen while it lives.
     */
    public static Get_Email_Id get_Email_Id;
    public static InterstitialAd mInterstitialAdMob;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get__email__id);



        // The field must be assigned before loadAdmobAd, which returns without loading when the
        // field is null.
        mInterstitialAdMob = showAdmobFullAd();
        loadAdmobAd();


        get_Email_Id = this;
        try {
            // Any exception here, such as a null action bar, is swallowed so the rest of setup
            // still runs.
            if (Build.VERSION.SDK_INT >= 11) { // way to hide status bar
                                getWindow().
                        setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getActionBar().hide();
            }
        } catch (Exception e) {
        }
        savePasswordand_emailid=new SavePasswordand_emailid(this);

        setimageview();
        emailid=(EditText)findViewById(R.id.currentgmailid);
        emailid.setText(get_Current_email_id());
        savebutton=(AppCompatButton)findViewById(R.id.svebuttonadd);
        savebutton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
              String  emaild=emailid.getText().toString();
                // Nothing is stored unless chakeid passes; on failure the user stays on this
                // screen with a message.
                if(chakeid(emaild)) {
                    savePasswordand_emailid.saveEmail_id(emaild);
                    // Relies on LoginScreen's save button having set LoginScreen.pass in this
                    // process before it started this activity.
                    savePasswordand_emailid.savePassword(LoginScreen.pass);
                    // LoginScreen checks this FIRSTTIME flag on later starts to skip setup and go
                    // to the lock screen.
                    savePasswordand_emailid.saveFirsttime(true);
                    startActivity(new Intent(Get_Email_Id.this, HomeActivity.class));
                    finish();

                    // Shows the ad only if it has already finished loading; otherwise nothing is
                    // displayed.
                    Get_Email_Id.showAdmobInterstitial();

                }
                else{
                    Toast.makeText(getApplicationContext(),""+getResources().getString(R.string.Please_input_valid_id),Toast.LENGTH_SHORT).show();
                }

            }
        });

    }
    protected boolean chakeid(String gmail) {
        String MY_PATTERN = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$";
        Pattern pattern = Pattern.compile(MY_PATTERN);
        Matcher matcher = pattern.matcher(gmail);
        return matcher.matches();

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Scans every account and keeps the last name that matches Patterns.EMAIL_ADDRESS, so with
     * several matches the one listed last wins; returns an empty string when none match.
     */
    private String get_Current_email_id() {
        String gmail="";
        Pattern emailPattern = Patterns.EMAIL_ADDRESS;
        Account[] accounts = AccountManager.get(this)
                .getAccounts();
        for (Account account : accounts) {
            if (emailPattern.matcher(account.name).matches()) {
                gmail = account.name;
            }
        }
        return gmail;
    }
    /**
     * Writes under LAUNCHERPKG in the PROJECT_NAME preferences, the same file and key that
     * LoginScreen uses and get_home_pkg reads.
     */
    public void save_home_pkg(String gallery) {

        SharedPreferences.Editor editor = getSharedPreferences("PROJECT_NAME", 0).edit();
        System.out.println("game coin here save" + gallery);
        editor.putString("LAUNCHERPKG", gallery);
        editor.commit();

    }

    /**
     * Returns an empty string when nothing has been saved.
     */
    public static String get_home_pkg(Context cActivity) {

        SharedPreferences prefs = cActivity.getSharedPreferences(
                "PROJECT_NAME", 0);
        return prefs.getString("LAUNCHERPKG", "");


    }


    /**
     * Consumes the back key and routes it through onBackPressed, which also finishes the activity.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on pause means leaving this screen, even briefly, ends it rather than keeping
        // it in the back stack.
        finish();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The identity check keeps a newer instance's references intact when an older instance is
        // destroyed after it.
        if (get_Email_Id == this) {
            get_Email_Id = null;
            mInterstitialAdMob = null;
        }
    }
    public void setimageview(){

        ImageView circleimage_view=(ImageView)findViewById(R.id.circleimage);
        ImageView appicon=(ImageView)findViewById(R.id.appiconset);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;
        // Integer division truncates before scaling: a 1080-pixel width gives 1080/100 = 10, so
        // the icon is 170 pixels square and the circle below 350.
        int h=width/100*17;
        appicon.getLayoutParams().height=h;
        appicon.getLayoutParams().width=h;

        h=width/100*35;
        circleimage_view.getLayoutParams().height=h;
        circleimage_view.getLayoutParams().width=h;
            appicon.setImageDrawable(new ImageViewAnsTextView(this).geticonfrompakagename(getApplicationContext().getPackageName()));

    }


    /**
     * Creates the interstitial without loading it; the listener reloads it on close so a fresh ad
     * is ready for the next show call.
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
        if (mInterstitialAdMob == null) {
            return;
        }
        mInterstitialAdMob.loadAd(new AdRequest.Builder().build());
    }


    public static void showAdmobInterstitial() {
        if (mInterstitialAdMob != null && mInterstitialAdMob.isLoaded()) {
            mInterstitialAdMob.show();
        }
    }

}
