/*
 * Hosts the app-lock settings screen as a RecyclerView list built from two parallel string arrays
 * of titles and descriptions, wrapped in Weather items and shown through WeatherAdapter. onCreate
 * sets up the ad, toolbar and device-policy handles, then setalladpter_firsttime reads the stored
 * lock type and relock delay, fills the arrays and rebuilds the adapter. Taps are routed by fixed
 * list position to a dialog, a sub-activity or the Timerpoup delay picker. The instance and
 * adapter are kept in static fields so Timerpoup can patch row 15 in place. onResume,
 * onActivityResult and the lock-type dialog all rebuild the list so it reflects the latest
 * preferences.
 */
package independenceday.photovideolock.settings;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordenor.android.sdk.listeners.ClientAdListener;
import com.nordenor.android.sdk.type.AdType;
import com.nordenor.android.sdk.type.ParamsType;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AdClientInterstitial;

import independenceday.photovideolock.KillAllActivity;
import independenceday.photovideolock.R;
import independenceday.photovideolock.dialog.AssibilityServicsDilog;
import independenceday.photovideolock.patternlock.SampleSetPatternActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class Settings extends AppCompatActivity {

    /**
     * Request code that ties the device-admin consent screen's result back to onActivityResult.
     */
    private static final int ACTIVITY_RESULT_DEVICE_ADMIN = 808;
    /**
     * Descriptions shown under each title; filled by String_arry_fill and kept index-aligned with
     * title.
     */
    String[] discpration;
    /**
     * Set to the running instance at the start of onCreate; Timerpoup and the delayed click tasks
     * reach the activity and its os_versions list through it.
     */
    public static Settings setting;
    RecyclerView recyclerView;
    String[] title;
    public static boolean adshow = true;
    public static PackageInfo versionInfo;

    public static boolean ispasscodecurrenttext = false;
    public static boolean ischangepass = false;
    public static boolean isofflockscreen = false;
    public static boolean showprom = true;
    /**
     * Replaced on every list rebuild; Timerpoup calls notifyItemChanged on whichever adapter is
     * stored here.
     */
    public static WeatherAdapter adapter;
    View includedLayout;

    /**
     * Two lock-type labels: index 0 is Pattern (LOCKTYPE true), index 1 is Password (LOCKTYPE
     * false).
     */
    CharSequence[] maptype;

    Saveboolean saveboolean;
    String locktype = "";

    String relock_time = "";
    ComponentName adminReceiver;
    DevicePolicyManager devicePolicyManager;
    RelativeLayout nativeaddlayout;
    /**
     * Row models built from title/discpration; Timerpoup replaces entry 15 directly, so the list
     * order must match the position checks in Recyleviewclick.
     */
    public ArrayList<Weather> os_versions;
    private AdClientInterstitial interstitial;
    private RelativeLayout ll;
    public static boolean splshAdd = true;

    @SuppressLint({"NewApi", "WrongConstant"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before anything else so helpers that use setting as a Context see this
        // instance.
        setting = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Must precede load(): showadclintintitial is what creates the interstitial object.
        showadclintintitial();
        interstitial.load();
        actiobar();
        KillAllActivity.kill_activity(setting);
        // Component handed to DevicePolicyManager to check, request and remove admin rights in
        // toggleDeviceAdmin.
        adminReceiver = new ComponentName(setting, AdminReceiver.class);
        devicePolicyManager = (DevicePolicyManager) setting.getSystemService(Context.DEVICE_POLICY_SERVICE);
        saveboolean = new Saveboolean();
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // Must be filled before setalladpter_firsttime, which indexes maptype to pick the
        // lock-type label.
        maptype = new CharSequence[]{getResources().getString(R.string.Pattern), getResources().getString(R.string.Password)};

        setalladpter_firsttime();
        Recyleviewclick();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's home/up item is handled; every item reports as consumed because true
        // is returned unconditionally.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();


                break;
        }
        return true;
    }

    /**
     * Looks up this app's own PackageInfo; a NameNotFoundException is printed and null is
     * returned, so versionInfo can be null.
     */
    @SuppressLint("WrongConstant")
    private PackageInfo getPackageInfo() {
        PackageInfo pi = null;
        try {
            pi = setting.getPackageManager().getPackageInfo(setting.getPackageName(), PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pi;
    }

    /**
     * Single-choice dialog for switching between pattern and password locking; choosing Pattern
     * with no stored pattern opens pattern setup instead of saving the choice.
     */
    private void locktypedilog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);

        int tick;

        // Pre-selects the current mode: LOCKTYPE true ticks item 0 (Pattern), false ticks item 1
        // (Password).
        if (saveboolean.getbooleandata(setting, "LOCKTYPE")) {
            tick = 0;
        } else {
            tick = 1;
        }

        alert.setSingleChoiceItems(maptype, tick,
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {

                            case 0:
                                // An empty PATTERNLOCK value means no pattern is stored yet, so
                                // the user is sent to create one and LOCKTYPE is left unchanged.
                                if (getPassword(setting).equalsIgnoreCase("")) {
                                    dialog.cancel();
                                    Intent lockIntent = new Intent(Settings.this, SampleSetPatternActivity.class);
                                    lockIntent.putExtra("PAKAGENAME", getPackageName());
                                    startActivity(lockIntent);
                                } else {
                                    Saveboolean.savebooleandata(setting, "LOCKTYPE", true);
                                    // Rebuilds the list so the Lock Type row (position 5) shows
                                    // the new mode.
                                    setalladpter_firsttime();
                                    dialog.cancel();
                                }
                                break;

                            // Any other choice (index 1, Password) is saved immediately without
                            // further checks.
                            default:
                                Saveboolean.savebooleandata(setting, "LOCKTYPE", false);
                                setalladpter_firsttime();
                                dialog.cancel();
                                break;
                        }
                    }
                });

        // The dialog can be closed only by picking an option or pressing Cancel.
        alert.setCancelable(false);
        alert.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.cancel();
            }
        });

        alert.show();
    }

    /**
     * Reads the stored pattern from the "SplashScreen_sportGuru" preferences, returning an empty
     * string when none is saved.
     */
    public String getPassword(Context mContext) {
        SharedPreferences prefs = mContext.getSharedPreferences("SplashScreen_sportGuru", 0);
        return prefs.getString("PATTERNLOCK", "");
    }

    /**
     * Rebuilds the whole settings list from stored preferences; locktype and relock_time must be
     * set first because String_arry_fill copies them into the description array.
     */
    public void setalladpter_firsttime() {

        if (saveboolean.getbooleandata(setting, "LOCKTYPE")) {
            locktype = maptype[0].toString();
        } else {
            locktype = maptype[1].toString();
        }


        // Maps the stored relock delay in milliseconds to a label, e.g. 180000 gives "3 " plus the
        // Minute string; a value outside these seven keeps the previous relock_time, which is ""
        // on first run.
        if (saveboolean.get_relocktimer(setting) == 0) {
            relock_time = "0 " + getResources().getString(R.string.Second);
        } else if (saveboolean.get_relocktimer(setting) == 15000) {
            relock_time = "15 " + getResources().getString(R.string.Second);
        } else if (saveboolean.get_relocktimer(setting) == 30000) {
            relock_time = "30 " + getResources().getString(R.string.Second);
        } else if (saveboolean.get_relocktimer(setting) == 60000) {
            relock_time = "1 " + getResources().getString(R.string.Minute);
        } else if (saveboolean.get_relocktimer(setting) == 180000) {
            relock_time = "3 " + getResources().getString(R.string.Minute);
        } else if (saveboolean.get_relocktimer(setting) == 300000) {
            relock_time = "5 " + getResources().getString(R.string.Minute);
        } else if (saveboolean.get_relocktimer(setting) == 518400000) {
            relock_time = "" + getResources().getString(R.string.Until_the_screen_is_locked);
        }

        versionInfo = getPackageInfo();

        String_arry_fill();

        os_versions = new ArrayList<Weather>();

        // Uses title.length as the bound, so discpration must have at least as many entries or
        // this throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < title.length; i++) {
            Weather weather = new Weather();
            weather.setTitle(title[i]);
            weather.setDiscpration(discpration[i]);
            os_versions.add(weather);
        }
        // A new layout manager and adapter are set on every call, which discards any previous
        // adapter and redraws all rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WeatherAdapter(os_versions, setting);
        recyclerView.setAdapter(adapter);

    }




    /**
     * When this app is already an active admin, it removes itself; otherwise it unchecks the
     * switch and opens the system screen that asks the user to grant admin rights, showing the
     * combined explanation text.
     */
    public void toggleDeviceAdmin(SwitchCompat switchbutton) {
        if (devicePolicyManager.isAdminActive(adminReceiver)) {
            // Walks the active admins and removes only the entry equal to adminReceiver; a null
            // list means there is nothing to remove.
            List<ComponentName> compNames = devicePolicyManager.getActiveAdmins();
            if (compNames != null) {
                for (ComponentName compName : compNames) {
                    if (compName.equals(adminReceiver)) {
                        devicePolicyManager.removeActiveAdmin(compName);
                    }
                }
            }
        } else {
            String ap = getString(R.string.app_message) + "\n\n" + getString(R.string.privantinstallerguide);
            // The switch is unchecked before the request because consent is not yet given; a
            // successful result triggers a rebuild in onActivityResult.
            switchbutton.setChecked(false);
            Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
            intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, adminReceiver);
            intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION,
                    ap);
            startActivityForResult(intent, ACTIVITY_RESULT_DEVICE_ADMIN);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case ACTIVITY_RESULT_DEVICE_ADMIN:
                // Only a granted admin request rebuilds the list; a cancelled or denied request
                // leaves it as it was.
                if (resultCode == Activity.RESULT_OK)
                    setalladpter_firsttime();
                break;
        }
    }

    /**
     * Replaces the default toolbar title with a custom view holding an icon and the settings
     * title, enables the up arrow and tints the status bar.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void actiobar() {
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();


        LayoutInflater mInflater = LayoutInflater.from(this);
        View customNav = mInflater.inflate(R.layout.actionbar_layout_for_all, null);
        TextView mTitleTextView = (TextView) customNav.findViewById(R.id.screen_title);
        ImageView header_imageview = (ImageView) customNav.findViewById(R.id.imageView2);
        header_imageview.setImageResource(R.drawable.imageicon);
        String short_name = getResources().getString(R.string.action_settings);
        // Titles over 12 characters become their first 9 characters plus "...", e.g. a
        // 15-character "Advanced Option" becomes "Advanced ...", still 12 characters long.
        if (short_name.length() > 12) {
            short_name = short_name.substring(0, 9) + "...";
        }
        mTitleTextView.setText(short_name);

        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(customNav);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        actionBar.setDisplayHomeAsUpEnabled(true);
        // Both the navigation icon and the home menu item end up in onBackPressed.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        // The status bar colour is applied only when the SDK level is above 19; the translucent
        // flag is cleared so the colour is visible.
        if (Build.VERSION.SDK_INT > 19) {
            Window window = getWindow();
            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
    }

    /**
     * Builds the 16 row titles and matching descriptions; positions 0 and 4 are placeholder rows
     * ("Space"/"ss"), and the index of each entry is the position that Recyleviewclick checks.
     */
    private void String_arry_fill() {
        title = new String[]{"Space", getResources().getString(R.string.Lock_new_app_Utext),
                getResources().getString(R.string.Notification_Utext), getResources().getString(R.string.For_more_protection_Ltext),
                "space", getResources().getString(R.string.Lock_Type), getResources().getString(R.string.Fingerprint_Lock_Utext),
                getResources().getString(R.string.Change_Password_Utext), getResources().getString(R.string.Change_Pattern_UText),
                getResources().getString(R.string.Show_Pattern_Line_Utext), getResources().getString(R.string.Touch_Vibrate_Utext), getResources().getString(R.string.Random_Keyboard_Utext),
                 getResources().getString(R.string.Charging_Screensaver_Utext), getResources().getString(R.string.Update_Security_E_mail_Utext),
         getResources().getString(R.string.Update_Security_Question_Utext), getResources().getString(R.string.Time_Delay_Utext)};

        // Entry 5 carries the current locktype and entry 15 the current relock_time, so both must
        // be set before this method runs.
        discpration = new String[]{"ss", getResources().getString(R.string.Ask_after_installer_Ltext),
                getResources().getString(R.string.Show_notification_Ltext), getResources().getString(R.string.Show_notification_Ltext),
                "ss", "" + locktype, getResources().getString(R.string.Fingerprint_Lock_Ltext),
                getResources().getString(R.string.Change_Password_Ltext),
                getResources().getString(R.string.Change_Pattern_LText), getResources().getString(R.string.Show_Pattern_Line_Ltext),
                 getResources().getString(R.string.Touch_Vibrate_Ltext), getResources().getString(R.string.Random_Keyboard_Ltext),
                 getResources().getString(R.string.Charging_Screensaver_Ltext), getResources().getString(R.string.Update_Security_E_mail_Utext),
                getResources().getString(R.string.Update_Security_Question_Utext), "" + relock_time};
    }

    /**
     * Routes taps by adapter position: 5 opens the lock-type dialog, 7 change password, 8 change
     * pattern, 13 security email, 14 security question, 15 the relock-delay dialog; other
     * positions do nothing.
     */
    private void Recyleviewclick() {
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), recyclerView, new RecyclerItemClickListener.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {


                if (position == 5) {
                    locktypedilog();
                } else if (position == 7) {

                    // A new Timer runs the task after 50 ms on its own background thread, so the
                    // launch is posted back to the UI thread through the static setting instance.
                    final Timer time = new Timer();
                    time.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            time.cancel();
                            setting.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    startActivity(new Intent(Settings.this, Changepassword.class));
                                    overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);

                                }
                            });
                        }
                    }, 50);


                } else if (position == 8) {

                    final Timer time = new Timer();
                    time.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            time.cancel();
                            setting.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {


                                    // Raises the shared static ischangepass flag before launching
                                    // the pattern screen.
                                    ischangepass = true;
                                    Intent intent = new Intent(Settings.this, SampleSetPatternActivity.class);
                                    intent.putExtra("PAKAGENAME", getPackageName());
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);

                                }
                            });
                        }
                    }, 50);


                } else if (position == 13) {


                    final Timer time = new Timer();
                    time.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            time.cancel();
                            setting.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    startActivity(new Intent(Settings.this, Change_Emial_id.class));
                                    overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);

                                }
                            });
                        }
                    }, 50);




                } else if (position == 14) {


                    final Timer time = new Timer();
                    time.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            time.cancel();
                            setting.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    startActivity(new Intent(Settings.this, UpdateSecurityQuestion.class));
                                    overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);

                                }
                            });
                        }
                    }, 50);


                } else if (position == 15) {
                    // Opens the delay picker; its choice is saved by Timerpoup, which also
                    // rewrites row 15 of this list.
                    Timerpoup onbackpress_Add = new Timerpoup(Settings.this);
                    // requestFeature has to run before show(), since show() builds the dialog's
                    // content.
                    onbackpress_Add.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                    onbackpress_Add.show();
                    onbackpress_Add.setCanceledOnTouchOutside(false);
                    onbackpress_Add.setCancelable(false);
                    onbackpress_Add.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
    }



    /**
     * Shows the loaded interstitial, if any, after the default back handling has run.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
         if (interstitial != null && interstitial.isAdLoaded()) {
            interstitial.show();
        }
    }




    /**
     * Creates and configures the interstitial ad object; it is assigned here, and load() is called
     * afterwards in onCreate.
     */
    public void showadclintintitial() {
        interstitial = new AdClientInterstitial(this);
        HashMap<ParamsType, Object> configuration = new HashMap<>();
        configuration.put(ParamsType.AD_PLACEMENT_KEY, getResources().getString(R.string.adclint_interstitial));
        configuration.put(ParamsType.ADTYPE, AdType.INTERSTITIAL.toString());
        configuration.put(ParamsType.AD_SERVER_URL, "http://appservestar.com/");
        configuration.put(ParamsType.VIEW_BACKGROUND, Color.parseColor("blue"));
        configuration.put(ParamsType.TEXT_ALIGN, "center");
        // Asks the ad SDK to refresh every 30 units of its refresh interval.
        configuration.put(ParamsType.REFRESH_INTERVAL, 30);
        Map<String, Object> customParams = new HashMap<>();
        customParams.put("param", "1234");
        configuration.put(ParamsType.CUSTOM, customParams);
        interstitial.setConfiguration(configuration);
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

            // Logs whether the interstitial reports itself loaded at the time of the loading
            // callback.
            @Override
            public void onLoadingAd(AbstractAdClientView abstractAdClientView, String s) {
                if (interstitial.isAdLoaded()) {
                    Log.d("TestApp", "--> Ad loaded (interstitial).");
                } else {
                    Log.d("TestApp", "--> Ad not loaded (interstitial).");
                }
            }

            @Override
            public void onClosedAd(AbstractAdClientView abstractAdClientView) {
                Log.d("TestApp", "--> Ad closed callback (interstitial).");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is rebuilt only when usage-stats permission is not granted; when it is granted
        // the existing rows are kept.
        if(AssibilityServicsDilog.hasUsageStatsPermission(getApplicationContext()))
        {}
        else
        {setalladpter_firsttime();}
        // Forwards the activity lifecycle to the ad object so it can resume, pause or release
        // itself.
        if (interstitial != null) {
            interstitial.resume();
        }
    }

    @SuppressLint("WrongConstant")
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
        super.onDestroy();
    }
}
