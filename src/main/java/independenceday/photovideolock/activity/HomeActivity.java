/*
 * The main screen, opened after the first setup and after each unlock of the app itself. It hosts
 * the MenuScreen tiles, publishes the screen size every other screen sizes its cells from, carries
 * the toolbar ActionView that toggles MenuScreen's popup, and opens the screens that have no tile
 * from its toolbar's overflow menu.
 */
package independenceday.photovideolock.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.velnenia.applock.ui.widget.actionview.ActionView;

import independenceday.photovideolock.R;
import independenceday.photovideolock.fragment.MenuScreen;
import independenceday.photovideolock.launguage.LanguageList;
import independenceday.photovideolock.lock.LockedApplication;
import independenceday.photovideolock.model.Applications;
import independenceday.photovideolock.settings.Aboutapplock;
import independenceday.photovideolock.settings.GmailId_Info;
import independenceday.photovideolock.settings.Uninstallfragement;

import java.util.ArrayList;

public class HomeActivity extends AppCompatActivity {

    public static HomeActivity homeActivity;
    /**
     * Display size in pixels, set in onCreate before any other screen reads it.
     */
    public static int width, height;
    /**
     * Set by a screen on its way back here; onResume then shows the interstitial and clears it.
     */
    public static boolean fb_home_show = false;
    /**
     * Last percentage of hidden images and videos, kept by All_image_video_number.
     */
    public static int privas_pro_imag, privas_pro_video;
    public static ArrayList<Applications> arrlist_permanebt;
    public static InterstitialAd mInterstitialAdMob;
    public ActionView actionView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        homeActivity = this;
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        width = displaymetrics.widthPixels;
        height = displaymetrics.heightPixels;
        setContentView(R.layout.activity_home);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        actionView = (ActionView) findViewById(R.id.moreoption);
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MenuScreen.menuScreen.btnClickMore();
            }
        });

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.homecontainer, new MenuScreen()).commit();
        }

        mInterstitialAdMob = new InterstitialAd(this);
        mInterstitialAdMob.setAdUnitId(getString(R.string.interstitial_full_screen));
        mInterstitialAdMob.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadAdmobAd();
            }
        });
        loadAdmobAd();
    }

    private void loadAdmobAd() {
        mInterstitialAdMob.loadAd(new AdRequest.Builder().build());
    }

    public static void showAdmobInterstitial() {
        if (mInterstitialAdMob != null && mInterstitialAdMob.isLoaded()) {
            mInterstitialAdMob.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (fb_home_show) {
            fb_home_show = false;
            showAdmobInterstitial();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_screens, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Class<?> screen;
        switch (item.getItemId()) {
            case R.id.home_locked_apps:
                screen = LockedApplication.class;
                break;
            case R.id.home_language:
                screen = LanguageList.class;
                break;
            case R.id.home_about:
                screen = Aboutapplock.class;
                break;
            case R.id.home_email:
                screen = GmailId_Info.class;
                break;
            case R.id.home_privacy:
                screen = PrivacyPolicy.class;
                break;
            case R.id.home_uninstall:
                screen = Uninstallfragement.class;
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        startActivity(new Intent(this, screen));
        return true;
    }

    @Override
    public void onBackPressed() {
        // MenuScreen shows the dimmed background while its popup is open and hides it on close.
        View popBackground = findViewById(R.id.pop_background);
        if (popBackground != null && popBackground.getVisibility() == View.VISIBLE) {
            MenuScreen.menuScreen.closePopView();
        } else {
            super.onBackPressed();
        }
    }
}
