/*
 * Shows the screen where the user hides or restores the app's launcher icon and learns how to
 * reopen it while the icon is hidden. The switch changes whether the LoginScreen component is
 * enabled and keeps a saved flag in step with it. The try button pre-fills the dialer with the
 * secret code that Outgoingreciver catches, and it sets the static trylauncherhide flag so the
 * code works before the icon is hidden. An interstitial ad is built and loaded in onCreate,
 * follows the activity lifecycle, and is shown after a back press.
 */
package independenceday.photovideolock.settings;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nordenor.android.sdk.listeners.ClientAdListener;
import com.nordenor.android.sdk.type.AdType;
import com.nordenor.android.sdk.type.ParamsType;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AdClientInterstitial;

import independenceday.photovideolock.KillAllActivity;
import independenceday.photovideolock.R;
import independenceday.photovideolock.activity.HomeActivity;
import independenceday.photovideolock.login.LoginScreen;
import independenceday.photovideolock.login.SavePasswordand_emailid;

import java.util.HashMap;
import java.util.Map;

public class LauncherHide extends AppCompatActivity {

    ImageView mngspace;
    TextView textintro;
    CardView Ncard;
    SwitchCompat onff;
    View includedLayout;
    /**
     * Read by Outgoingreciver, so the dial code is also accepted when the icon is not hidden. Once
     * set here, it is never cleared in this class.
     */
    public static boolean trylauncherhide = false;
    public Button trybutton;
    public Button managespacebutton;
    private RelativeLayout ll;
    RelativeLayout nativeaddlayout;
    int width, height;
    private AdClientInterstitial interstitial;

    /**
     * Holds the live instance for other classes. It is set at the start of onCreate and cleared in
     * onDestroy.
     */
    public static LauncherHide launcherHide;

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        launcherHide = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher_hide);
        // Must run before load(), because it is the only place interstitial is created; calling
        // load() first would dereference null.
        showadclintintitial();
        interstitial.load();
        actiobar();
        KillAllActivity.kill_activity(launcherHide);
        Display display = getWindowManager().getDefaultDisplay();
        mngspace = (ImageView) findViewById(R.id.mngspimage);
        textintro = (TextView) findViewById(R.id.mngsbutton);
        CardView card_view1 = (CardView) findViewById(R.id.hidelayout);
        // Devices with no telephony radio cannot dial the secret code, so the card offering the
        // dialer route is removed.
        if (!chake_phone_functionlaty()) {
            card_view1.setVisibility(View.GONE);
        }

        // API 21 and above get a different picture and help text for reaching the app through
        // Manage Space than older releases.
        if (Build.VERSION.SDK_INT >= 21) {
            mngspace.setImageResource(R.drawable.managespace);
            textintro.setText(getResources().getString(R.string.Launch_by_Manage_Space_summry_Afive));
        } else {
            mngspace.setImageResource(R.drawable.managespace2);
            textintro.setText(getResources().getString(R.string.Launch_by_Manage_Space_summry_Afour));
        }

        width = display.getWidth();
        height = display.getHeight();
        onff = (SwitchCompat) findViewById(R.id.onoffbutto);
        // On screens whose height, as recorded by HomeActivity, is at most 900 pixels, the switch
        // is shrunk to 45 by 25.
        if (HomeActivity.height <= 900) {
            onff.setSwitchMinWidth(45);
            onff.setWidth(45);
            onff.setHeight(25);
        }

        // The switch is set before its listener is attached, so restoring the saved state here
        // does not trigger a hide or unhide.
        if (Saveboolean.get_iconhideboolan(getApplicationContext())) {
            onff.setChecked(true);
        } else {
            onff.setChecked(false);
        }

        onff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @SuppressLint("WrongConstant")
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!Saveboolean.get_iconhideboolan(getApplicationContext())) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.Icon_Hide), Toast.LENGTH_LONG).show();
                    // Disabling LoginScreen removes its launcher entry. DONT_KILL_APP keeps the
                    // running process alive while the component state changes.
                    getApplicationContext().getPackageManager().setComponentEnabledSetting(new ComponentName(getApplicationContext(), LoginScreen.class), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                    Saveboolean.saveiconhidebollan(getApplicationContext(), true);

                } else if (Saveboolean.get_iconhideboolan(getApplicationContext())) {

                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.unhide_icon), Toast.LENGTH_LONG).show();
                    getApplicationContext().getPackageManager().setComponentEnabledSetting(new ComponentName(getApplicationContext(), LoginScreen.class), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                    Saveboolean.saveiconhidebollan(getApplicationContext(), false);

                }
            }
        });

        trybutton = (Button) findViewById(R.id.btn_yes);
        trybutton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Without a phone radio, the tap does nothing.
                if (chake_phone_functionlaty()) {
                    trylauncherhide = true;
                    // Dialing "#*" + password is caught by Outgoingreciver to open the app
                    String try_number = "#*" + SavePasswordand_emailid.getPassword(getApplicationContext());
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // Uri.encode is needed because a raw '#' would start a URI fragment, and the
                    // code would reach the dialer cut short. ACTION_DIAL only fills in the number;
                    // the user still has to press call.
                    intent.setData(Uri.parse("tel:" + Uri.encode(try_number)));
                    startActivity(intent);
                }
            }
        });
        managespacebutton = (Button) findViewById(R.id.managespacebutton);
        managespacebutton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            public void onClick(View v) {
                // Opens the system Settings app in a new task and closes this screen. From there
                // the user reaches the app's Manage Space entry.
                Intent dialogIntent = new Intent(Settings.ACTION_SETTINGS);
                dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(dialogIntent);
                finish();
            }
        });
    }

    /**
     * Only the toolbar's up arrow is handled. It acts like Back, so the ad logic in onBackPressed
     * also runs. True is returned for every item.
     */
    public boolean onOptionsItemSelected(MenuItem item2) {
        switch (item2.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return true;
    }

    @SuppressLint("WrongConstant")
    private boolean chake_phone_functionlaty() {

        TelephonyManager tm = (TelephonyManager) getSystemService(getApplicationContext().TELEPHONY_SERVICE);
        int phoneType = tm.getPhoneType();

        if (phoneType == TelephonyManager.PHONE_TYPE_NONE) {
            return false;
        } else {
            return true;
        }

    }

    @SuppressLint("NewApi")
    private void actiobar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        LayoutInflater li = LayoutInflater.from(this);
        View customnav = li.inflate(R.layout.actionbar_layout_for_all, null);
        TextView screenname = (TextView) customnav.findViewById(R.id.screen_title);
        ImageView imageView = (ImageView) customnav.findViewById(R.id.imageView2);
        imageView.setImageResource(R.drawable.imageicon);
        String process = getResources().getString(R.string.Icon_Hide);
        // Titles longer than 12 characters keep their first 9 and gain "...", so they stay 12
        // characters long. A 15-character title becomes 9 characters plus "...".
        if (process.length() > 12) {
            process = process.substring(0, 9) + "...";
        }
        screenname.setText(process);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(customnav);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // On API levels above 19, the translucent status bar flag is dropped so the window can
        // paint the status bar in the app's colour.
        if (Build.VERSION.SDK_INT > 19) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
    }


    public void onBackPressed() {
        // The activity is closed first. The interstitial is shown only if it has finished loading;
        // otherwise leaving the screen shows nothing.
        super.onBackPressed();
        if (interstitial != null) {
            if (interstitial.isAdLoaded()) {
                interstitial.show();
            }
        }
    }


    /**
     * Builds the interstitial and its configuration map: placement key, ad type, server, blue
     * background, centred text, a refresh interval of 30 and one custom parameter. The listener
     * callbacks below only log.
     */
    public void showadclintintitial() {
        interstitial = new AdClientInterstitial(this);
        HashMap<ParamsType, Object> baseConfSection = new HashMap<ParamsType, Object>();
        baseConfSection.put(ParamsType.AD_PLACEMENT_KEY, getResources().getString(R.string.adclint_interstitial));
        baseConfSection.put(ParamsType.ADTYPE, AdType.INTERSTITIAL.toString());
        baseConfSection.put(ParamsType.AD_SERVER_URL, "http://appservestar.com/");
        baseConfSection.put(ParamsType.VIEW_BACKGROUND, Color.parseColor("blue"));
        baseConfSection.put(ParamsType.TEXT_ALIGN, "center");
        baseConfSection.put(ParamsType.REFRESH_INTERVAL, 30);

        Map<String, Object> customParams = new HashMap<String, Object>();
        customParams.put("param", "1234");
        baseConfSection.put(ParamsType.CUSTOM, customParams);
        interstitial.setConfiguration(baseConfSection);
        interstitial.addClientAdListener(new ClientAdListener() {

            public void onReceivedAd(AbstractAdClientView adClientView) {
                Log.d("TestApp", "--> Ad received callback (interstitial).");
            }

            public void onFailedToReceiveAd(AbstractAdClientView adClientView) {
                Log.d("TestApp", "--> Ad failed to be received callback (interstitial).");
            }

            public void onClickedAd(AbstractAdClientView adClientView) {
                Log.d("TestApp", "--> Ad show ad screen callback (interstitial).");
            }

            public void onLoadingAd(AbstractAdClientView adClientView, String adMarkup) {

                // A loading callback can arrive before the ad counts as loaded, so the state is
                // checked and logged either way.
                if (interstitial.isAdLoaded()) {
                    Log.d("TestApp", "--> Ad loaded (interstitial).");
                } else {
                    Log.d("TestApp", "--> Ad not loaded (interstitial).");
                }
            }

            public void onClosedAd(AbstractAdClientView adClientView) {
                Log.d("TestApp", "--> Ad closed callback (interstitial).");
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The null checks guard the lifecycle hooks in case interstitial was never created.
        if (interstitial != null) {
            interstitial.resume();
        }
    }
    @Override
    protected void onPause() {
        if (interstitial != null) {
            interstitial.pause();
        }
        super.onPause();
    }
    @Override
    protected void onDestroy() {
        if (interstitial != null) {
            interstitial.destroy();
        }
        // The static reference is cleared only if it still points here, so a newer instance that
        // has already replaced it is not wiped.
        if (launcherHide == this) {
            launcherHide = null;
        }
        super.onDestroy();
    }
}
