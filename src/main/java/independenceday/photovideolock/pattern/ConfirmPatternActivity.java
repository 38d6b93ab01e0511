/*
 * Runs the screen where a user draws a pattern to unlock, then reports the outcome to the rest of
 * the app. Drawing events arrive through the PatternView listener methods: a correct pattern leads
 * to onConfirmed, which broadcasts the unlocked package, may return to HomeActivity with an
 * interstitial ad, and finishes. A wrong pattern marks the view, schedules it to be cleared and
 * counts the failure, and that count survives recreation through the saved-state bundle. The
 * forgot link opens a popup that hands off to Changepincode. onCreate must build the ad object
 * before loading it, because loadAdmobAd uses mInterstitialAdMob directly.
 */
package independenceday.photovideolock.pattern;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.PopupMenu;
import android.view.Gravity;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import independenceday.photovideolock.R;
import independenceday.photovideolock.activity.HomeActivity;
import independenceday.photovideolock.database.DataBaseAdapter;
import independenceday.photovideolock.lock.Changepincode;
import independenceday.photovideolock.login.LoginScreen;
import independenceday.photovideolock.login.SavePasswordand_emailid;
import independenceday.photovideolock.patternlock.SetPatternActivity;
import independenceday.photovideolock.services.AppCheckServices;
import independenceday.photovideolock.settings.Saveboolean;
import independenceday.photovideolock.view.PatternView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

import valmevel.androidL.dialog.AndroidLDialog;

public class ConfirmPatternActivity extends BasePatternActivity implements PatternView.OnPatternListener {
    /**
     * Bundle key under which numFailedAttempts is saved and restored, so a rotation does not reset
     * the count.
     */
    private static final String KEY_NUM_FAILED_ATTEMPTS = "num_failed_attempts";

    public static final String BlockedPackageName = "locked package name";
    public static final String BlockedActivityName = "locked activity name";
    public static final String ACTION_APPLICATION_PASSED = "com.echessa.designdemo.applicationpassedtest";
    public static final String EXTRA_PACKAGE_NAME = "com.inglax.AppzLock.extra.package.name";
    private InterstitialAd mInterstitialAdMob;
    protected int numFailedAttempts;
    AndroidLDialog androidLDialog;
    /**
     * RESULT_FIRST_USER is the first result code free for app use, so callers can tell this result
     * apart from RESULT_OK and RESULT_CANCELED.
     */
    public static final int RESULT_FORGOT_PASSWORD = RESULT_FIRST_USER;

    @SuppressLint("WrongConstant")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Changepincode.remove();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The ad must be assigned before loadAdmobAd runs, because that method calls loadAd on
        // this field.
        mInterstitialAdMob = showAdmobFullAd();
        loadAdmobAd();
        SetPatternActivity.ischnagepattner = false;
        if (Saveboolean.get_theamtype(getApplicationContext())
                .equalsIgnoreCase("TWO")) {

            mMessageText.setText(R.string.pl_draw_pattern_to_unlock);
            mPatternView.setInStealthMode(isStealthModeEnabled());
            mPatternView.setOnPatternListener(this);
            forgotpass.setVisibility(View.INVISIBLE);
        } else {

            mMessageText.setText(R.string.pl_draw_pattern_to_unlock);
            mPatternView.setInStealthMode(isStealthModeEnabled());
            mPatternView.setOnPatternListener(this);
            forgotpass.setVisibility(View.INVISIBLE);
        }
        // Either theme branch leaves the forgot link invisible, and it is shown only while
        // LoginScreen.isforgotopen is set.
        if (LoginScreen.isforgotopen) {
            forgotpass.setVisibility(View.VISIBLE);
        }

        forgotpass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showFilterPopup(v);
            }
        });
        ViewAccessibilityCompat.announceForAccessibility(mMessageText,
                mMessageText.getText());

        // A fresh start counts from zero, while a recreated activity continues from the saved
        // count.
        if (savedInstanceState == null) {
            numFailedAttempts = 0;
        } else {
            numFailedAttempts = savedInstanceState
                    .getInt(KEY_NUM_FAILED_ATTEMPTS);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_NUM_FAILED_ATTEMPTS, numFailedAttempts);
    }

    @Override
    public void onPatternStart() {
        // Cancels any pending clear from an earlier wrong attempt, so the new stroke is not wiped
        // while it is being drawn.
        removeClearPatternRunnable();
        mPatternView.setDisplayMode(PatternView.DisplayMode.Correct);
    }

    @Override
    public void onPatternCellAdded(List<PatternView.Cell> pattern) {
    }

    @Override
    public void onPatternDetected(List<PatternView.Cell> pattern) {
        // Correct patterns go straight to onConfirmed. Wrong ones set the message, show the Wrong
        // display mode, schedule a clear, announce the message and then count the failure.
        if (isPatternCorrect(pattern)) {
            onConfirmed();
        } else {
            mMessageText.setText(R.string.pl_wrong_pattern);
            mPatternView.setDisplayMode(PatternView.DisplayMode.Wrong);
            // The posted clear is cancelled again by onPatternStart or onPatternCleared if the
            // user draws or clears first.
            postClearPatternRunnable();
            ViewAccessibilityCompat.announceForAccessibility(mMessageText,
                    mMessageText.getText());
            onWrongPattern();
        }
    }

    @Override
    public void onPatternCleared() {
        removeClearPatternRunnable();
    }

    protected boolean isStealthModeEnabled() {
        return false;
    }

    /**
     * Here every pattern is accepted, and subclasses override this to compare against a stored
     * value.
     */
    protected boolean isPatternCorrect(List<PatternView.Cell> pattern) {
        return true;
    }

    /**
     * Order matters: the result and broadcast go out before lock() reads the launching intent, and
     * finish() comes last so the activity closes only after HomeActivity has been started.
     */
    protected void onConfirmed() {
        setResult(RESULT_OK);

        // The broadcast carries the package name from DataBaseAdapter.pakagename under
        // EXTRA_PACKAGE_NAME so a receiver can tell which app was unlocked.
        sendBroadcast(new Intent().setAction(ACTION_APPLICATION_PASSED)
                .putExtra(EXTRA_PACKAGE_NAME, DataBaseAdapter.pakagename));
        AppCheckServices.openscreen = true;
        lock();
        BasePatternActivity.remove();
        finish();
    }

    /**
     * Only counts the failure, and subclasses add behaviour before or after calling it.
     */
    protected void onWrongPattern() {
        numFailedAttempts++;
    }

    protected void onCancel() {
        setResult(RESULT_CANCELED);
        BasePatternActivity.remove();
        finish();
    }

    /**
     * Unlike onCancel, this returns RESULT_FORGOT_PASSWORD without calling
     * BasePatternActivity.remove().
     */
    protected void onForgotPassword() {
        setResult(RESULT_FORGOT_PASSWORD);
        finish();
    }

    /**
     * The popup is built from R.menu.fpattner. Only the fpass item is handled and reported as
     * consumed, and any other item returns false.
     */
    private void showFilterPopup(View view) {
        PopupMenu popup = new PopupMenu(this, view);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.fpattner, popup.getMenu());
        popup.setGravity(Gravity.CENTER);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {

                    case R.id.fpass:
                        blockActivity(getPackageName(), "");
                        return true;

                }
                return false;
            }
        });
        popup.show();
    }

    @SuppressLint("WrongConstant")
    private void blockActivity(String packageName, String activityName) {
        Intent intent = new Intent(getApplicationContext(), Changepincode.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("PAKAGENAME", packageName);
        startActivity(intent);
        finish();
    }

    /**
     * Shows a non-cancelable dialog whose Ok button takes the same Changepincode route as the
     * popup, while Cancel only hides the dialog.
     */
    private void forgetpass() {

        SavePasswordand_emailid.get_EmailID(this);

        androidLDialog = new AndroidLDialog.Builder(this).Title("Alert")
                .Message("Change to passeord lock open app lock and reset pattern lock ")
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        blockActivity(getPackageName(), "");

                        androidLDialog.hide();
                    }
                }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                androidLDialog.hide();
            }
        }).show();
        androidLDialog.setCancelable(false);
    }

    @SuppressLint("WrongConstant")
    private void lock() {

        // The launching intent must carry a PAKAGENAME string extra. HomeActivity is opened only
        // when that name matches this app's own package, ignoring case.
        String packagename = getIntent().getExtras().getString("PAKAGENAME");

        if (packagename.equalsIgnoreCase(getPackageName())) {
            Intent lockIntent = new Intent(this, HomeActivity.class);
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(lockIntent);
            // The ad is shown only if loading has already finished, and otherwise nothing is
            // displayed.
            showAdmobInterstitial();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Creates the ad with its unit id from resources. The listener reloads the ad after each
     * close, so a later unlock can show it again.
     */
    private InterstitialAd showAdmobFullAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {
                loadAdmobAd();
            }
        });
        return interstitialAd;
    }

    private void loadAdmobAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAdMob.loadAd(adRequest);
    }

    private void showAdmobInterstitial() {
        if (mInterstitialAdMob != null && mInterstitialAdMob.isLoaded()) {
            // Ad was loaded, show it!
            mInterstitialAdMob.show();
        }
    }

}
