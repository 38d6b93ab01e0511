/*
 * Second step of first-run setup. It asks for a recovery email, prefilled from the device
 * accounts. On a valid entry it stores that email with the password held in LoginScreen.pass,
 * marks setup as done and opens HomeActivity. onCreate builds and loads an interstitial ad into a
 * static field that showAdmobInterstitial reads, and keeps a static reference to the running
 * instance; onDestroy clears both. The screen finishes itself whenever it is paused.
 */
package independenceday.photovideolock.login;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import independenceday.photovideolock.R;
import independenceday.photovideolock.activity.HomeActivity;
import independenceday.photovideolock.view.ImageViewAnsTextView;

import java.util.regex.Pattern;

public class Get_Email_Id extends AppCompatActivity {

    /**
     * Shared by every instance; it is set in onCreate and nulled in onDestroy, so both ad helpers
     * check it for null first.
     */
    public static InterstitialAd mInterstitialAdMob;
    AppCompatButton savebutton;
    private EditText emailid;
    public static Get_Email_Id get_Email_Id;
    SavePasswordand_emailid savePasswordand_emailid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get__email__id);
        // The ad must be assigned before loadAdmobAd runs, because loadAdmobAd returns without
        // loading when the field is null.
        mInterstitialAdMob= showAdmobFullAd();
        loadAdmobAd();
        get_Email_Id=this;
        try {
            if (Build.VERSION.SDK_INT >= 11) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getActionBar().hide();
            }
        } catch (Exception e) {

        }

              savePasswordand_emailid = new SavePasswordand_emailid(Get_Email_Id.this);
              setimageview();

		emailid = (EditText) findViewById(R.id.currentgmailid);
		// Prefill with the last device account name that looks like an email, or leave the field
		// empty if none matches.
		emailid.setText(get_Current_email_id());
		savebutton = (AppCompatButton) findViewById(R.id.svebuttonadd);
		savebutton.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("WrongConstant")
			@Override
			public void onClick(View v) {

                final String emaild=emailid.getText().toString();
				if(chakeid(emaild))
				{
					// The password comes from LoginScreen.pass, set by LoginScreen's save button
					// before it opened this screen. FIRSTTIME is written last; once it is true,
					// LoginScreen skips setup and goes to the lock screen.
					savePasswordand_emailid.saveEmail_id(emaild);
					savePasswordand_emailid.savePassword(LoginScreen.pass);
					savePasswordand_emailid.saveFirsttime(true);
					startActivity(new Intent(Get_Email_Id.this, HomeActivity.class));
					finish();
				}else
				{
					Toast.makeText(getApplicationContext(),
							""+getResources().getString(R.string.Please_input_valid_id), Toast.LENGTH_SHORT).show();


				}


		 	}
		});

	}

    protected boolean chakeid(String gmail)
    {
        String ePattern = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$";

        if (gmail.matches(ePattern)) {
            return true;
        }else
        {
            return false;
        }

    }


	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	/*
	 * finding current gmail id
	 */
	private String get_Current_email_id() {

		String gmail = "";

		Pattern gmailPattern = Patterns.EMAIL_ADDRESS;
		// Walks every account the app can see; a later match overwrites an earlier one, so the
		// last match is returned.
		Account[] accounts = AccountManager.get(this).getAccounts();
		for (Account account : accounts) {
			if (gmailPattern.matcher(account.name).matches()) {
				gmail = account.name;

			}
		}

		return gmail;

	}



	/*
	 * save home launcher package in shared preference
	 */
	public void save_home_pkg(String gallery) {
		// Writes synchronously with commit under LAUNCHERPKG; LoginScreen writes the same file and
		// key, and get_home_pkg reads it back, returning an empty string when nothing is stored.
		SharedPreferences.Editor editor = getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE).edit();
		System.out.println("game coin here save" + gallery);
		editor.putString("LAUNCHERPKG", gallery);
		editor.commit();

	}

	/*
	 * get home launcher package from shared preference
	 */
	public static String get_home_pkg(Context cActivity) {
		SharedPreferences editor = cActivity.getSharedPreferences(
				"PROJECT_NAME", Context.MODE_PRIVATE);
		return editor.getString("LAUNCHERPKG", "");

	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackPressed();
		}
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}


    @Override
    protected void onPause() {
        super.onPause();
        // Any pause, including opening HomeActivity or leaving the app, ends this screen.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the instance that owns the statics clears them, so a newer instance created before
        // this one is destroyed keeps its reference and ad.
        if (get_Email_Id == this) {
            get_Email_Id = null;
            mInterstitialAdMob = null;
        }
    }

    public void setimageview()
	{
		ImageView circleimage_view= (ImageView) findViewById(R.id.circleimage);
		ImageView appicon= (ImageView) findViewById(R.id.appiconset);
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		int height = displaymetrics.heightPixels;
		int width = displaymetrics.widthPixels;
		int new_height=0;
		int new_width=0;

		// Sizes are a share of screen width with integer division first: a 1080-pixel width gives
		// 10*17 = 170 px for the icon and 10*35 = 350 px for the circle, while 720 gives 119 and
		// 245.
		new_height=(width/100)*17;
		new_width=(width/100)*17;

		appicon.getLayoutParams().height=new_height;
		appicon.getLayoutParams().width=new_width;

		new_height=(width/100)*35;
		new_width=(width/100)*35;

		circleimage_view.getLayoutParams().height=new_height;
		circleimage_view.getLayoutParams().width=new_width;

		Drawable applogo=	new ImageViewAnsTextView(Get_Email_Id.this).geticonfrompakagename(getApplicationContext().getPackageName());

		appicon.setImageDrawable(applogo);

	}


    private InterstitialAd showAdmobFullAd() {
        InterstitialAd showAdmobFullAd = new InterstitialAd(this);
        showAdmobFullAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        showAdmobFullAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }
            @Override
            public void onAdClosed() {
                // Reload after each close so the next showAdmobInterstitial call can find a loaded
                // ad.
                loadAdmobAd();
            }
            @Override
            public void onAdOpened() {
            }
        });
        return showAdmobFullAd;
    }

    private void loadAdmobAd() {
        if (mInterstitialAdMob == null) {
            return;
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAdMob.loadAd(adRequest);
    }
    public static void showAdmobInterstitial() {

        // Shows only when an ad has finished loading; otherwise the call does nothing.
        if (mInterstitialAdMob != null && mInterstitialAdMob.isLoaded())
        {
            mInterstitialAdMob.show();
        }
    }

}
