/*
 * Runs a full-screen charging screen that can show over the lock screen. It refreshes the clock
 * once a minute and shows battery level, temperature, health, RAM use and an estimated remaining
 * charge time. Views live in static fields so the static Setbattery_Info and its helpers can
 * update them without an instance. getall_layout_id runs before a BatterReceiver is registered for
 * battery-change broadcasts, so the fields are bound by the time a broadcast can arrive. Home,
 * long home, back and destroy all finish the screen and set BatterReceiver.isactivitycall to true.
 */
package melretix.gallerylock.charging;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import melretix.gallerylock.R;
import melretix.gallerylock.Receiver.BatterReceiver;
import melretix.gallerylock.lock.Changepincode;
import melretix.gallerylock.pattern.BasePatternActivity;
import melretix.gallerylock.services.AppCheckServices;
import melretix.gallerylock.view.HomeWatcher;
import melretix.gallerylock.view.OnHomePressedListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class CommonActivity extends SwipeBackActivity {
    private RelativeLayout ll;
    /**
     * Static so the static update and visibility methods can reach them; they keep pointing at the
     * views of the most recently created screen.
     */
    static TextView remongtimeHrs, remongtimeMint, remingtime_hrdUp, remingmin_Up;
    static TextView timetext, datetext, remingtimelongText, centarepercantage, tempratureText, RamTextview, HelthText, batterypercText;
    ShimmerTextView slidetounlock;
    public Shimmer shimmer;
    private Timer myTimer;
    View includedLayout;
    /**
     * Set in onCreate; getHealthString reads resources through it, so an instance must have been
     * created before that method is called.
     */
    static CommonActivity commonActivity;
    static long freememory;
    static long availableMegs;
    static long total;
    static String ori_hrs, ori_min;
    /**
     * Returned unchanged by getTotalRAM_per while no ActivityManager has been obtained; otherwise
     * it is overwritten with the measured value.
     */
    public static int percentagecalculate = 54;
    static ActivityManager activityManager;
    static RelativeLayout center_wave_layout, uper_wave_layout;
    static TextView textH, textM, textH_UP, textM_UP;
    boolean handelupanddown = true;
    static CircularFillableLoaders wave_viewsmall, circularFillableLoaders;

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setDragEdge(SwipeBackLayout.DragEdge.LEFT);
        commonActivity = this;
        // Resets shared AppCheckServices state each time this screen is created.
        AppCheckServices.openscreen = false;
        AppCheckServices.mPackageName_assi = "";
        activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);

        Changepincode.remove();
        BasePatternActivity.remove();
        // Views are bound first because Setdate_And_Time and the receiver registered next write
        // into the static view fields.
        getall_layout_id();
        Setdate_And_Time();
        register_battercha();
        // These flags let the window appear over the keyguard and dismiss it, turn the screen on
        // and keep it on while shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        );

        myTimer = new Timer();
        TimerTask doAsynchronousTaskforTime = new TimerTask() {
            @Override
            public void run() {
                // A TimerTask runs on the Timer's own thread, so the view update is posted to the
                // UI thread.
                runOnUiThread(new Runnable() {
                    public void run() {
                        Setdate_And_Time();
                    }
                });
            }
        };
        // Runs at once and then every 60000 ms, matching the minute resolution of the HH:mm time
        // text.
        myTimer.scheduleAtFixedRate(doAsynchronousTaskforTime, 0, 60000);
        HomeWatcher mHomeWatcher = new HomeWatcher(this);
        mHomeWatcher.setOnHomePressedListener(new OnHomePressedListener() {

            @Override
            public void onHomePressed() {
                // Both home actions close the screen the same way that back and destroy do.
                finish();
                BatterReceiver.isactivitycall = true;
            }

            @Override
            public void onHomeLongPressed() {
                finish();
                BatterReceiver.isactivitycall = true;
            }
        });
        mHomeWatcher.startWatch();
    }

    private void getall_layout_id() {
        timetext = (TextView) findViewById(R.id.timetext);
        datetext = (TextView) findViewById(R.id.datetext);
        remongtimeHrs = (TextView) findViewById(R.id.rhrs);
        remongtimeMint = (TextView) findViewById(R.id.mintreming);
        remingtime_hrdUp = (TextView) findViewById(R.id.rhrsup);
        remingmin_Up = (TextView) findViewById(R.id.mintremingup);
        remingtimelongText = (TextView) findViewById(R.id.remingtimelongtext);
        centarepercantage = (TextView) findViewById(R.id.centarepercantage);
        circularFillableLoaders = (CircularFillableLoaders) findViewById(R.id.wave_view);
        circularFillableLoaders.setAmplitudeRatio(0.03f);
        wave_viewsmall = (CircularFillableLoaders) findViewById(R.id.wave_viewsmall);
        wave_viewsmall.setAmplitudeRatio(0.03f);
        tempratureText = (TextView) findViewById(R.id.temptextview);
        RamTextview = (TextView) findViewById(R.id.useramText);
        HelthText = (TextView) findViewById(R.id.helttext);
        batterypercText = (TextView) findViewById(R.id.batterypertext);
        slidetounlock = (ShimmerTextView) findViewById(R.id.textView2);
        textH = (TextView) findViewById(R.id.textView6);
        textM = (TextView) findViewById(R.id.textView7);
        textH_UP = (TextView) findViewById(R.id.hup);
        textM_UP = (TextView) findViewById(R.id.minup);
        center_wave_layout = (RelativeLayout) findViewById(R.id.cmain);
        uper_wave_layout = (RelativeLayout) findViewById(R.id.uperprogressbarlayout);
        shimmer = new Shimmer();
        shimmer.start(slidetounlock);
        // Starts with the centre layout and its time group shown and the upper group hidden.
        center_iteam_invisible_uper_iteam_visiable(true);
    }

    private void Setdate_And_Time() {
        // The pattern puts commas between weekday, day/month and time, so splitting on "," gives
        // three parts. The date is rebuilt from the first two, and the time keeps the leading
        // space that followed the last comma.
        SimpleDateFormat sdf = new SimpleDateFormat("E, dd/MM, HH:mm");
        String currentDateandTime = sdf.format(Calendar.getInstance().getTime());
        String[] separated = currentDateandTime.split(",");
        String date = separated[0] + "," + separated[1];
        String time = separated[2];
        // The null checks let this run even before the views are bound.
        if (timetext != null)
            timetext.setText("" + time);

        if (datetext != null)
            datetext.setText("" + date);

    }


    /**
     * Static entry point that updates whichever views are bound. Every text and wave write is
     * guarded by a null check, so views that are not bound are skipped.
     */
    public static void Setbattery_Info(int blev, float temperature, int helt, boolean ischarging) {
        if (CommonActivity.circularFillableLoaders != null) {
            // Both waves show the uncharged share, so a level of 80 gives a progress of 20.
            CommonActivity.circularFillableLoaders.setProgress(100 - blev);

        }

        if (CommonActivity.wave_viewsmall != null) {
            CommonActivity.wave_viewsmall.setProgress(100 - blev);

        }
        if (tempratureText != null)
            tempratureText.setText(temperature + "f");
        if (RamTextview != null)
            RamTextview.setText(getTotalRAM_per() + "%");

        if (HelthText != null)
            HelthText.setText("" + getHealthString(helt));

        if (batterypercText != null)
            batterypercText.setText(blev + "%");
        if (centarepercantage != null)
            centarepercantage.setText(blev + "%");

        // Rough estimate of the remaining charging time
        double intPhonedisplaychargein = ((double) 1.2 * (100 - blev) / (double) 100) * 4.2;
        // The estimate is 1.2 times the missing fraction times 4.2, so an empty battery gives
        // about 5.04 and a full one 0. While charging, it is split into a whole part used as hours
        // and a fraction of an hour that is turned into minutes.
        if (ischarging) {
            int totalcurrsgandhour = 0;
            String totalcurrMIN = null;
            if (intPhonedisplaychargein != 0) {

                // The whole part becomes hours. The next steps shift by one decimal, subtract
                // hours times 10 and divide by 10 to leave the fraction, so an estimate of 2.52
                // leaves about 0.52. Times 60 and divided by 100, the minutes (31) stand as the
                // first two digits after the point: "0.31".
                totalcurrsgandhour = (int) (intPhonedisplaychargein);
                double int_M = intPhonedisplaychargein * 10;
                totalcurrMIN = String.format(Locale.US, "%.2f", (int_M - totalcurrsgandhour * 10) / 10.0 * 60 / 100);

                // A string shorter than four characters, such as "0.5", has one fraction digit and
                // becomes "05". Longer strings keep the first two digits after the point, so 0.31
                // gives "31".
                if (totalcurrMIN.length() < 4) {
                    totalcurrMIN = "0" + totalcurrMIN.substring(2, 3);

                } else {
                    totalcurrMIN = totalcurrMIN.substring(2, 4);
                }
            } else {
                totalcurrsgandhour = 0;
                totalcurrMIN = String.valueOf(0);
            }
            // Rounding can reach 60, which carries into the hours: "60" becomes one more hour and
            // "00".
            if (Integer.parseInt(totalcurrMIN) >= 60) {
                totalcurrsgandhour = totalcurrsgandhour + 1;
                totalcurrMIN = String.valueOf(Integer.parseInt(totalcurrMIN) - 60);
                if (Integer.parseInt(totalcurrMIN) < 10)
                    totalcurrMIN = "0" + totalcurrMIN;
            }

            // Total minutes, for example 2 hours and "31" give 151.
            int int_timezone = (totalcurrsgandhour * 60) + Integer.parseInt(totalcurrMIN);

            // int_timezone / 2 is integer division done before widening to double, so 172 gives
            // 86.0 and 171 gives 85.0.
            double timeind = int_timezone / 2;
            if (timeind >= 60) {
                // At 60 or more the value is divided by 60 for the hours and the rest gives the
                // minutes: 86 gives 1.433..., shown as "1" and "26".
                double dots = timeind / 60;

                String[] separated = String.valueOf(dots).split("\\.");
                String m = String.valueOf((int) timeind % 60);
                ori_hrs = separated[0];
                if (m.length() > 3)
                    ori_min = m.substring(0, 2);
                else
                    ori_min = m;
            } else {

                // Under 60, the split puts the whole number into ori_min and the digit after the
                // point into ori_hrs, so 45.0 shows as "0" and "45".
                String[] separated = String.valueOf(timeind).split("\\.");
                String m = separated[0];
                ori_hrs = separated[1];
                if (m.length() > 3)
                    ori_min = m.substring(0, 2);
                else
                    ori_min = m;
            }

            if (remongtimeHrs != null)
                remongtimeHrs.setText("" + ori_hrs);
            if (remongtimeMint != null)
                remongtimeMint.setText("" + ori_min);
            if (remingtime_hrdUp != null)
                remingtime_hrdUp.setText("" + ori_hrs);
            if (remingmin_Up != null)
                remingmin_Up.setText("" + ori_min);

            // The unbraced if wraps the whole if/else, so nothing changes while the label is
            // unbound. At level 100 both time groups are hidden and the full-charge text is shown;
            // otherwise both groups are shown with the remaining-time text.
            if (remingtimelongText != null)
                if (blev == 100) {
                    setvisibiliy(true);
                    setvisibiliy_uptext(true);
                    remingtimelongText.setText(R.string.Battery_fully_charged);
                } else {
                    setvisibiliy(false);
                    setvisibiliy_uptext(false);

                    remingtimelongText.setText(R.string.Remaining_charging_time);
                }


        } else {
            // When not charging, the centre hour and minute are set to 0 and both time groups are
            // hidden. Only the full-charge or connect-charger message is shown.
            if (remongtimeHrs != null)
                remongtimeHrs.setText("" + 0);
            if (remongtimeMint != null)
                remongtimeMint.setText("" + 0);

            if (remingtimelongText != null) {
                if (blev == 100) {

                    remingtimelongText.setText(R.string.Battery_fully_charged);
                    setvisibiliy(true);
                    setvisibiliy_uptext(true);
                } else {
                    setvisibiliy_uptext(true);
                    setvisibiliy(true);

                    remingtimelongText.setText(R.string.Please_connect_a_charger);

                }
            }

        }


        System.out.println();
    }

    /**
     * Health codes 2 through 6 map to the five named strings, and any other value keeps Unknown.
     */
    public static String getHealthString(int health) {
        String healthString = commonActivity.getResources().getString(R.string.Unknown);

        switch (health) {
            case 2:
                healthString = commonActivity.getResources().getString(R.string.Good);
                break;
            case 3:
                healthString = commonActivity.getResources().getString(R.string.OH);
                break;

            case 4:
                healthString = commonActivity.getResources().getString(R.string.Dead);
                break;
            case 5:
                healthString = commonActivity.getResources().getString(R.string.OV);
                break;
            case 6:
                healthString = commonActivity.getResources().getString(R.string.Fail);
                break;
        }

        return healthString;
    }

    /**
     * Returns the share of RAM in use, in percent. Available and total memory are converted to MiB
     * by dividing by 0x100000, and used memory is total minus available, so 4000 total and 1000
     * available give 75.
     */
    public static int getTotalRAM_per() {
        if (activityManager != null) {


            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(mi);

            availableMegs = mi.availMem / 0x100000L;
            total = mi.totalMem / 0x100000L;
            freememory = total - availableMegs;

            percentagecalculate = (int) ((freememory * 100) / total);

            System.out.println("");
        }
        return percentagecalculate;
    }

    private void register_battercha() {

        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        BatterReceiver mBroadcastReceiver = new BatterReceiver();
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current battery
        // state right after registering, not only at the next change.
        this.registerReceiver(mBroadcastReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        // Setting the flag here as well covers exits that do not go through back or home.
        finish();
        BatterReceiver.isactivitycall = true;
        myTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        finish();
        BatterReceiver.isactivitycall = true;
        super.onBackPressed();
    }

    /**
     * true hides the centre hour and minute captions and values, false shows them;
     * remingtimelongText is not touched.
     */
    @SuppressLint("WrongConstant")
    private static void setvisibiliy(boolean isv) {
        if (isv) {
            textH.setVisibility(View.INVISIBLE);
            textM.setVisibility(View.INVISIBLE);

            remongtimeHrs.setVisibility(View.INVISIBLE);
            remongtimeMint.setVisibility(View.INVISIBLE);
        } else {
            textH.setVisibility(View.VISIBLE);
            textM.setVisibility(View.VISIBLE);

            remongtimeHrs.setVisibility(View.VISIBLE);
            remongtimeMint.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Same as setvisibiliy, but for the upper group's captions and values.
     */
    @SuppressLint("WrongConstant")
    private static void setvisibiliy_uptext(boolean isv) {
        if (isv) {
            textH_UP.setVisibility(View.INVISIBLE);
            textM_UP.setVisibility(View.INVISIBLE);

            remingtime_hrdUp.setVisibility(View.INVISIBLE);
            remingmin_Up.setVisibility(View.INVISIBLE);
        } else {
            textH_UP.setVisibility(View.VISIBLE);
            textM_UP.setVisibility(View.VISIBLE);

            remingtime_hrdUp.setVisibility(View.VISIBLE);
            remingmin_Up.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Switches between the two layouts: true shows the centre wave and its time group and hides
     * the upper ones, false does the reverse. The other two helpers only toggle the time labels
     * inside these groups.
     */
    @SuppressLint("WrongConstant")
    public void center_iteam_invisible_uper_iteam_visiable(boolean iscentervisible) {
        if (iscentervisible) {
            textH.setVisibility(View.VISIBLE);
            textM.setVisibility(View.VISIBLE);

            remongtimeHrs.setVisibility(View.VISIBLE);
            remongtimeMint.setVisibility(View.VISIBLE);
            remingtimelongText.setVisibility(View.VISIBLE);
            center_wave_layout.setVisibility(View.VISIBLE);

            textH_UP.setVisibility(View.INVISIBLE);
            textM_UP.setVisibility(View.INVISIBLE);

            remingtime_hrdUp.setVisibility(View.INVISIBLE);
            remingmin_Up.setVisibility(View.INVISIBLE);

            uper_wave_layout.setVisibility(View.INVISIBLE);


        } else {
            textH.setVisibility(View.INVISIBLE);
            textM.setVisibility(View.INVISIBLE);

            remongtimeHrs.setVisibility(View.INVISIBLE);
            remongtimeMint.setVisibility(View.INVISIBLE);
            remingtimelongText.setVisibility(View.INVISIBLE);
            center_wave_layout.setVisibility(View.INVISIBLE);

            textH_UP.setVisibility(View.VISIBLE);
            textM_UP.setVisibility(View.VISIBLE);

            remingtime_hrdUp.setVisibility(View.VISIBLE);
            remingmin_Up.setVisibility(View.VISIBLE);
            uper_wave_layout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
