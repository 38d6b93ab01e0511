/*
 * Builds a settings screen as a list of rows whose titles and description lines come from two
 * parallel string arrays, and rebuilds the whole list with a new adapter whenever a stored setting
 * changes. onCreate sets up the toolbar, the device-admin handles and the choice labels, then
 * fills the list and attaches a touch listener that maps row positions to actions. The lock-type
 * and relock-timer descriptions are read from stored preferences before the arrays are filled, so
 * maptype must exist before the first rebuild. The activity exposes itself and its current adapter
 * through static fields.
 */
package melretix.gallerylock.settings;

import android.annotation.SuppressLint;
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
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import melretix.gallerylock.KillAllActivity;
import melretix.gallerylock.R;
import melretix.gallerylock.activity.HomeActivity;
import melretix.gallerylock.dialog.AssibilityServicsDilog;
import melretix.gallerylock.patternlock.SampleSetPatternActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class Settings extends AppCompatActivity {
    /**
     * title and discpration are parallel arrays where index i of each gives the title and
     * description of row i; the rebuild loop indexes discpration by title's length, so both must
     * stay the same length.
     */
    String[] title;
    String[] discpration;
    DevicePolicyManager devicePolicyManager;
    ComponentName adminReceiver;
    /**
     * Request code passed to startActivityForResult in toggleDeviceAdmin and matched again in
     * onActivityResult.
     */
    private static final int ACTIVITY_RESULT_DEVICE_ADMIN = 808;
    public static PackageInfo versionInfo;
    RecyclerView recyclerView;
    /**
     * Holds the most recently created instance; the methods here use it as their Context and for
     * runOnUiThread, so it must be assigned before any of them run.
     */
    public static Settings setting;
    /**
     * Within this activity only ischangepass is written: it is set true just before the pattern
     * setup screen opens from row 8.
     */
    public static boolean adshow = true, ischangepass = false, isofflockscreen = false, ispasscodecurrenttext = false, showprom = true;
    public static WeatherAdapter adapter;
    public ArrayList<Weather> os_versions;
    /**
     * Filled by setalladpter_firsttime before String_arry_fill copies them into description rows 5
     * and 15; relock_time keeps its previous value when the stored timer matches none of the
     * listed amounts.
     */
    String locktype = "", relock_time = "";
    private RelativeLayout ll;
    Saveboolean saveboolean;
    View includedLayout;
    public static boolean splshAdd=true;

   RelativeLayout nativeaddlayout;


    @SuppressLint({"NewApi", "WrongConstant"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so that setting is non-null for every call that follows.
        setting = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);


        actiobar();
        KillAllActivity.kill_activity(setting);

        // Names this app's AdminReceiver; toggleDeviceAdmin uses it to check, remove or request
        // device-admin status.
        adminReceiver = new ComponentName(setting, AdminReceiver.class);
        devicePolicyManager = (DevicePolicyManager) setting.getSystemService(Context.DEVICE_POLICY_SERVICE);

        saveboolean = new Saveboolean();
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // Index 0 is pattern and index 1 is password, matching the LOCKTYPE mapping (true means 0)
        // used by the dialog and the rebuild; this must be assigned before setalladpter_firsttime
        // reads it.
        maptype = new CharSequence[]{getResources().getString(R.string.Pattern), getResources().getString(R.string.Password)};

        setalladpter_firsttime();


        // The listener is attached once to the RecyclerView itself, so it survives each rebuild
        // that only swaps the adapter.
        Recyleviewclick();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home/up item leads to onBackPressed; every item is reported as handled by
        // returning true.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                break;
        }

        return true;
    }


    @SuppressLint("WrongConstant")
    private PackageInfo getPackageInfo() {
        // Stays null when the lookup throws NameNotFoundException; the caller stores the result in
        // versionInfo without a check.
        PackageInfo pi = null;
        try {
            pi = setting.getPackageManager().getPackageInfo(setting.getPackageName(), PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return pi;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        HomeActivity.fb_home_show = true;
    }

    CharSequence[] maptype;

    private void locktypedilog() {

        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        // Preselects the dialog row: a stored LOCKTYPE of true selects 0 (pattern), false selects
        // 1 (password).
        int tick = 0;

        if (Saveboolean.getbooleandata(setting, "LOCKTYPE")) {

            tick = 0;

        } else {

            tick = 1;
        }

        alert.setSingleChoiceItems(maptype, tick, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                // A pattern must be set before switching to pattern lock
                                if (getPassword(setting).equalsIgnoreCase("")) {
                                    dialog.cancel();
                                    // With no stored pattern, LOCKTYPE is left unchanged and the
                                    // pattern setup screen opens instead, given this app's package
                                    // name as an extra.
                                    Intent h = new Intent(Settings.this, SampleSetPatternActivity.class);
                                    h.putExtra("PAKAGENAME", getPackageName());
                                    startActivity(h);
                                } else {
                                    // A pattern already exists, so pattern lock is stored and the
                                    // list rebuilt so that row 5 shows the new type.
                                    Saveboolean.savebooleandata(setting, "LOCKTYPE", true);
                                    setalladpter_firsttime();
                                    dialog.cancel();
                                }
                                break;

                            // Covers index 1, the only other choice, and switches to password
                            // lock.
                            default:
                                Saveboolean.savebooleandata(setting, "LOCKTYPE", false);
                                setalladpter_firsttime();
                                dialog.cancel();
                                break;
                        }

                    }
                }

        );
        // Back and outside taps cannot dismiss the dialog; only picking an item or Cancel closes
        // it, and Cancel leaves LOCKTYPE as it was.
        alert.setCancelable(false);
        alert.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alert.show();

    }


    /**
     * Returns the stored pattern, or "" when none is saved, which locktypedilog treats as no
     * pattern set.
     */
    public String getPassword(Context mContext) {
        SharedPreferences savelogin = mContext.getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE);
        return savelogin.getString("PATTERNLOCK", "");
    }

    /**
     * Rebuilds the list from stored values: computes the two dynamic descriptions, refreshes
     * versionInfo, fills the arrays, creates fresh rows and a fresh adapter replacing the static
     * one. It runs on create, after a lock-type change, after admin is granted, and on resume when
     * the usage-stats check fails.
     */
    public void setalladpter_firsttime() {
        if (Saveboolean.getbooleandata(setting, "LOCKTYPE")) {
            locktype = maptype[0].toString();
        } else {
            locktype = maptype[1].toString();
        }



        // Maps the stored timer in milliseconds to a label, for example 180000 becomes "3 " plus
        // the Minute string, and 518400000 becomes the Until_the_screen_is_locked text;
        // get_relocktimer is read again for each comparison.
        if (saveboolean.get_relocktimer(setting) == 0) {
            relock_time = "0 " + getResources().getString(R.string.Second);
        } else if (saveboolean.get_relocktimer(setting) == 15000) {
            relock_time = "15 " + getResources().getString(R.string.Second);
        } else if (saveboolean.get_relocktimer(setting) == 30000) {
            relock_time = "30 " + getResources().getString(R.string.Second);
        } else if (saveboolean.get_relocktimer(setting) == 60000) {
            relock_time = "1" + " " + getResources().getString(R.string.Minute);
        } else if (saveboolean.get_relocktimer(setting) == 180000) {
            relock_time = "3 " + getResources().getString(R.string.Minute);
        } else if (saveboolean.get_relocktimer(setting) == 300000) {
            relock_time = "5" + " " + getResources().getString(R.string.Minute);
        } else if (saveboolean.get_relocktimer(setting) == 518400000) {
            relock_time = "" + getResources().getString(R.string.Until_the_screen_is_locked);
        }

        versionInfo = getPackageInfo();
        String_arry_fill();


        os_versions = new ArrayList<>();

        // One row per title; rows 5 and 15 carry the dynamic labels computed above.
        for (int i = 0; i < title.length; i++) {
            Weather weather = new Weather();
            weather.setTitle(title[i]);
            weather.setDiscpration(discpration[i]);
            os_versions.add(weather);
        }

        // A new layout manager and adapter are set on every rebuild, so scroll position starts
        // over.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new WeatherAdapter(os_versions, setting);
        recyclerView.setAdapter(adapter);
    }


    /**
     * When admin is active, this app's receiver is removed from the active admins. Otherwise the
     * switch is reset first and the system request screen is launched; the list is rebuilt only
     * once that screen returns RESULT_OK.
     */
    public void toggleDeviceAdmin(SwitchCompat switchbutton) {
        if (devicePolicyManager.isAdminActive(adminReceiver)) {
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
            // Admin is not granted until the user confirms in the system screen, so the switch is
            // shown as off meanwhile.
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
                // Only a successful result rebuilds the list; a declined request leaves it
                // unchanged.
                if (resultCode == RESULT_OK) {
                    setalladpter_firsttime();
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The list is rebuilt on resume only when the usage-stats permission check returns false;
        // otherwise the list from the last rebuild stays.
        if (!AssibilityServicsDilog.hasUsageStatsPermission(getApplicationContext())) {
            setalladpter_firsttime();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void actiobar() {
        Toolbar toolbar;
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();

        // Inflated without a parent and set as the action bar's custom view in place of the
        // default title.
        View customNav = LayoutInflater.from(this).inflate(R.layout.actionbar_layout_for_all, null);


        final TextView textView = (TextView) customNav.findViewById(R.id.screen_title);

        final ImageView imageView = (ImageView) customNav.findViewById(R.id.imageView2);
        imageView.setImageResource(R.drawable.imageicon);
        String short_name = getResources().getString(R.string.action_settings);
        // Titles longer than 12 characters are cut to their first 9 plus "...", so a 15-character
        // title is shown as 12 characters.
        if (short_name.length() > 12) {
            short_name = short_name.substring(0, 9) + "...";
        }


        textView.setText(short_name);
        getSupportActionBar().setDisplayOptions(16);
        getSupportActionBar().setCustomView(customNav);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        if (android.os.Build.VERSION.SDK_INT > 19) {

            // The translucent flag is cleared and the bar-background flag set before the color so
            // that setStatusBarColor takes effect.
            Window window = getWindow();

            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

// add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

// finally change the color

            window.setStatusBarColor(getResources().getColor(R.color.status));
        }


    }

    /**
     * Fills 16 titles and 16 descriptions whose order fixes the row positions used by the click
     * handler: 5 lock type, 7 password, 8 pattern, 13 e-mail, 14 security question, 15 timer. Rows
     * 0 and 4 hold placeholder strings. It must run after locktype and relock_time are computed.
     */
    private void String_arry_fill() {
        //Title Arry
        title = new String[]{
                "Space",
                getResources().getString(R.string.Lock_new_app_Utext),
                getResources().getString(R.string.Notification_Utext),
                getResources().getString(R.string.For_more_protection_Ltext),
                "space",
                getResources().getString(R.string.Lock_Type),
                getResources().getString(R.string.Fingerprint_Lock_Utext),
                getResources().getString(R.string.Change_Password_Utext),
                getResources().getString(R.string.Change_Pattern_UText),
                getResources().getString(R.string.Show_Pattern_Line_Utext),
                getResources().getString(R.string.Touch_Vibrate_Utext),
                getResources().getString(R.string.Random_Keyboard_Utext),
                getResources().getString(R.string.Charging_Screensaver_Utext),
                getResources().getString(R.string.Update_Security_E_mail_Utext),
                getResources().getString(R.string.Update_Security_Question_Utext),
                getResources().getString(R.string.Time_Delay_Utext),

        };

        //Description Arry

        discpration = new String[]{
                "ss",
                getResources().getString(R.string.Ask_after_installer_Ltext),
                getResources().getString(R.string.Show_notification_Ltext),
                getResources().getString(R.string.Show_notification_Ltext),
                "ss",
                "" + locktype,
                getResources().getString(R.string.Fingerprint_Lock_Ltext),
                getResources().getString(R.string.Change_Password_Ltext),
                getResources().getString(R.string.Change_Pattern_LText),
                getResources().getString(R.string.Show_Pattern_Line_Ltext),
                getResources().getString(R.string.Touch_Vibrate_Ltext),
                getResources().getString(R.string.Random_Keyboard_Ltext),
                getResources().getString(R.string.Charging_Screensaver_Ltext),
                getResources().getString(R.string.Update_Security_E_mail_Utext),
                getResources().getString(R.string.Update_Security_Question_Utext),
                "" + relock_time,

        };
    }


    /**
     * Row actions are keyed by position, so inserting or moving an entry in String_arry_fill
     * shifts which action each row triggers.
     */
    private void Recyleviewclick() {

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The lock-type dialog opens at once, while rows 7, 8, 13 and 14 start their
                // screens after a 50 ms Timer; TimerTask runs off the UI thread, so each hop back
                // through runOnUiThread before starting an activity. Every click creates a new
                // Timer.
                if (position == 5) {
                    locktypedilog();
                } else if (position == 7) {
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            timer.cancel();
                            setting.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    startActivity(new Intent(Settings.this, Changepassword.class));
                                    overridePendingTransition(R.anim.push_down_in,
                                            R.anim.push_down_out);
                                }
                            });
                        }
                    }, 50);
                } else if (position == 8) {
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            timer.cancel();
                            setting.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    // Set only on this path; choosing pattern lock from the
                                    // lock-type dialog opens the same screen without setting it.
                                    ischangepass = true;
                                    Intent h = new Intent(Settings.this, SampleSetPatternActivity.class);
                                    h.putExtra("PAKAGENAME", getPackageName());
                                    startActivity(h);
                                    overridePendingTransition(R.anim.push_down_in,
                                            R.anim.push_down_out);
                                }
                            });
                        }
                    }, 50);


                } else if (position == 13) {
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            timer.cancel();
                            setting.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    startActivity(new Intent(Settings.this, Change_Emial_id.class));
                                    overridePendingTransition(R.anim.push_down_in,
                                            R.anim.push_down_out);
                                }
                            });
                        }
                    }, 50);

                } else if (position == 14) {
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            timer.cancel();
                            setting.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    startActivity(new Intent(Settings.this, UpdateSecurityQuestion.class));
                                    overridePendingTransition(R.anim.push_down_in,
                                            R.anim.push_down_out);
                                }
                            });
                        }
                    }, 50);
                } else if (position == 15) {
                    // Row 15 shows a Timerpoup dialog owned by this activity.
                    Timerpoup onbackpress_Add = new Timerpoup(Settings.this);
                    // Window features must be requested before the dialog's content is set, so
                    // this precedes show.
                    onbackpress_Add.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

                    onbackpress_Add.show();

                    // Outside touches and back cannot cancel the dialog, and its window background
                    // is made transparent after it is shown.
                    onbackpress_Add.setCanceledOnTouchOutside(false);
                    onbackpress_Add.setCancelable(false);
                    onbackpress_Add.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                }

            }

            // Long presses on rows do nothing.
            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
    }
}
