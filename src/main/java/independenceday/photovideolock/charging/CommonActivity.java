/*
 * Full-screen activity, shown over the keyguard with the screen kept on, that displays the clock,
 * date, battery level, temperature, health, RAM use and an estimated remaining charge time. Its
 * views live in static fields so the public static Setbattery_Info can update whichever instance
 * was created last. Setbattery_Info null-checks the views it reaches, so calls made before any
 * layout exists skip them. onCreate looks up all views first, then registers a BatterReceiver for
 * ACTION_BATTERY_CHANGED and starts a one-minute Timer that refreshes the clock on the UI thread.
 * Home, back and destroy each finish the screen and set BatterReceiver.isactivitycall.
 */
package independenceday.photovideolock.charging;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;

import independenceday.photovideolock.R;
import independenceday.photovideolock.Receiver.BatterReceiver;
import independenceday.photovideolock.lock.Changepincode;
import independenceday.photovideolock.pattern.BasePatternActivity;
import independenceday.photovideolock.services.AppCheckServices;
import independenceday.photovideolock.view.HomeWatcher;
import independenceday.photovideolock.view.OnHomePressedListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class CommonActivity extends SwipeBackActivity {
    static TextView timetext, datetext,RamTextview,HelthText,batterypercText,centarepercantage
            ,remongtimeHrs, remongtimeMint,remingtime_hrdUp,remingmin_Up,remingtimelongText,tempratureText;
    ShimmerTextView slidetounlock;
    static ActivityManager activityManager;
    static RelativeLayout uper_wave_layout,center_wave_layout;
        static long availableMegs,total,freememory;
    static CircularFillableLoaders circularFillableLoaders,wave_viewsmall;
    View includedLayout;
    /**
     * Last computed RAM use in percent. getTotalRAM_per returns 54 until it has an ActivityManager
     * to read.
     */
    public static int percentagecalculate=54;
    public  Shimmer shimmer;
    static TextView textH,textM,textH_UP,textM_UP;
    boolean handelupanddown=true;
    private HomeWatcher mHomeWatcher;
    private Timer imagefields_update;
    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setDragEdge(SwipeBackLayout.DragEdge.LEFT);
        // Must be set before anything calls getHealthString, which reads string resources through
        // this static reference.
        commonActivity = this;
        AppCheckServices.openscreen=false;
        AppCheckServices.mPackageName_assi="";
        activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        Changepincode.remove();
        BasePatternActivity.remove();
        // Views are looked up before the first clock update and before the battery receiver is
        // registered, so the static fields already point at this layout.
        getall_layout_id();
        Setdate_And_Time();
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the new receiver gets the current
        // battery state right after registration instead of waiting for the next change.
        register_battercha();
        // These flags let the window appear over the keyguard, wake the screen, and keep it from
        // sleeping while shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON      |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD        |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED        |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
             //get date and time
        imagefields_update = new Timer();
        // The task runs on the Timer's own thread, so it posts the clock update to the UI thread.
        // The first run is immediate, and later runs come every 60000 ms, counted from creation
        // rather than from the start of a minute.
        imagefields_update.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                CommonActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Setdate_And_Time();
                    }
                });
            }
        }, 0, 60000);

        mHomeWatcher = new HomeWatcher(this);
        mHomeWatcher.setOnHomePressedListener(new OnHomePressedListener() {
            @Override
            public void onHomePressed() {
                // Pressing Home closes the screen the same way onBackPressed and onDestroy do: it
                // finishes and sets the receiver flag.
                finish();
                BatterReceiver.isactivitycall=true;
            }
            public void onHomeLongPressed() {
                finish();
                BatterReceiver.isactivitycall=true;
            }
        });
        mHomeWatcher.startWatch();
    }
   //get view id
    private void getall_layout_id(){
        timetext=(TextView)findViewById(R.id.timetext);
        datetext=(TextView)findViewById(R.id.datetext);
        remongtimeHrs=(TextView)findViewById(R.id.rhrs);
        remongtimeMint=(TextView)findViewById(R.id.mintreming);
        remingtime_hrdUp=(TextView)findViewById(R.id.rhrsup);
        remingmin_Up=(TextView)findViewById(R.id.mintremingup);
        remingtimelongText=(TextView)findViewById(R.id.remingtimelongtext);
        centarepercantage=(TextView)findViewById(R.id.centarepercantage);
        circularFillableLoaders=(CircularFillableLoaders) findViewById(R.id.wave_view);
        circularFillableLoaders.setAmplitudeRatio(0.03f);
        wave_viewsmall=(CircularFillableLoaders)findViewById(R.id.wave_viewsmall);
        wave_viewsmall.setAmplitudeRatio(0.03F);
        tempratureText=(TextView)findViewById(R.id.temptextview);
        RamTextview=(TextView)findViewById(R.id.useramText);
        HelthText=(TextView)findViewById(R.id.helttext);
        batterypercText=(TextView)findViewById(R.id.batterypertext);
        slidetounlock=(ShimmerTextView)findViewById(R.id.textView2);
        textH=(TextView)findViewById(R.id.textView6);
        textM=(TextView)findViewById(R.id.textView7);
        textH_UP=(TextView)findViewById(R.id.hup);
        textM_UP=(TextView)findViewById(R.id.minup);
        center_wave_layout=(RelativeLayout)findViewById(R.id.cmain);
        uper_wave_layout=(RelativeLayout)findViewById(R.id.uperprogressbarlayout);
        shimmer = new Shimmer();
        shimmer.start(slidetounlock);
        // Called last because it touches every view found above. Passing true shows the centre
        // group and hides the upper one.
        center_iteam_invisible_uper_iteam_visiable(true);

    }
   //set date and time
    private void Setdate_And_Time(){

        // The pattern yields the day name, dd/MM and HH:mm separated by commas. Splitting on ","
        // gives three parts: the first two are rejoined as the date, and the third, with its
        // leading space, becomes the time, such as " 14:30". The day name follows the default
        // locale.
        SimpleDateFormat sdf = new SimpleDateFormat("E, dd/MM, HH:mm");
        String currentDateandTime = sdf.format(Calendar.getInstance().getTime());
        String[] separated = currentDateandTime.split(",");
        String dateText=separated[0]+","+separated[1];
        String timetextr=separated[2];

        if(timetext!=null){
            timetext.setText(""+timetextr);
        }
        if (datetext!=null){
            datetext.setText(""+dateText);
        }


    }
    //Set battery info , RAM,TEMP,HELTH
    static String ori_hrs,ori_min;
    public  static void Setbattery_Info(int blev,float temperature,int helt,boolean ischarging){

        // Both wave views get 100 minus the level, so a level of 30 passes 70.
        if(circularFillableLoaders!=null) {
            circularFillableLoaders.setProgress(100 - blev);
        }

        if(wave_viewsmall!=null){
            wave_viewsmall.setProgress(100 - blev);
        }
       //set temp
        if(tempratureText!=null){
            // The temperature is shown as passed with an "f" suffix; no conversion happens here.
            tempratureText.setText(temperature+"f");
        }
       //set ram
        if(RamTextview!=null){
            RamTextview.setText(getTotalRAM_per()+"%");
        }
       //set Health
        if(HelthText!=null) {
            HelthText.setText("" + getHealthString(helt));
        }
       //set battery percentage
        if(batterypercText!=null) {
            batterypercText.setText(blev + "%");
        }
        if(centarepercantage!=null){
            centarepercantage.setText(blev + "%");
        }


       //calculate Remining time
        double hx=1.2;
        double  hunderdranchr=(100-blev);//%
        double  vmax=4.2;
        // The estimate in hours is 1.2 × (100 − level) / 100 × 4.2. A level of 50 gives about
        // 2.52, and a level of 100 gives exactly 0.
        double time=(((hx*hunderdranchr)/100)*vmax);

        if (ischarging){
            String minintvalue="";
            int hrs=0;
            if (time!=0) {
                // The integer part becomes hours. The fraction of an hour times 60 is the minutes;
                // divided by 100 they stand as the first two digits after the decimal point.
                int inime=(int)time;

                double min=(inime*10);
                double min2=time*10;
                double gotminue=(min2-min)/10;

                // For 2.52, inime is 2 and gotminue is about 0.52. Then 0.52 × 60 / 100 formats as
                // "0.31", and its two digits after the point, "31", become the minutes.
                minintvalue=String.format(Locale.US, "%.2f", gotminue*60/100);

                // gotminue is below 1, so the value here is below 0.6 and formats as "0.xx";
                // characters 2 to 4 are the two minute digits. A value that rounds to "0.60" is
                // carried into an hour below.
                if(minintvalue.length()<4){
                    minintvalue = "0"+minintvalue.substring(2, 3);
                }else {
                    minintvalue = minintvalue.substring(2, 4);
                }
                hrs=inime;
            }else {
                minintvalue=String.valueOf(0);
            }
            // Sixty or more minutes carry into an hour, and the remainder is re-padded, so 60
            // becomes hrs + 1 and "00".
            if(Integer.parseInt(minintvalue)>=60){

                int Rhrs=(Integer.parseInt(minintvalue)-60);
                minintvalue=String.valueOf(Rhrs);
                hrs=hrs+1;
                if(Integer.parseInt(minintvalue)<10){
                    minintvalue="0"+minintvalue;
                }
            }
            // The estimate in minutes is halved with integer division, so 2 h 31 min, which is
            // 151, becomes 75.
            int currcttime= (hrs*60)+Integer.parseInt(minintvalue);
            double gettotalparcentage=currcttime/2;
            // At 60 or more, the hours come from the integer part of the quotient by 60 and the
            // minutes from the remainder. For 75, the quotient 1.25 gives "1" hour and 75 % 60
            // gives "15".
            if(gettotalparcentage>=60){

                double crunttime=gettotalparcentage/60;
                String showhr=String.valueOf(crunttime);
                String[] remigtime_hrs_min = showhr.split("\\.");
                String remingtime_min_A= String.valueOf((int) gettotalparcentage % 60);
                ori_hrs=remigtime_hrs_min[0];
                if(remingtime_min_A.length()>3){
                    ori_min=remingtime_min_A.substring(0,2) ;
                }else {
                    ori_min=remingtime_min_A;
                }

            }else {
                // Below 60 the halved value has no fraction, so its text looks like "15.0": the
                // part before the point becomes the minutes and the "0" after it the hours. For a
                // level of 90, time is about 0.504, the minutes are "30", and halving gives 0 h 15
                // min.
                String showminaut=String.valueOf(gettotalparcentage);
                String[] remigtime_hrs_min = showminaut.split("\\.");
                String remingtime_min= remigtime_hrs_min[0];
                ori_hrs=remigtime_hrs_min[1];
                if(remingtime_min.length()>3){
                    ori_min=remingtime_min.substring(0,2) ;
                }else {
                    ori_min=remingtime_min;
                }

            }

            if(remongtimeHrs!=null) {
                remongtimeHrs.setText("" + ori_hrs);
            }
            if(remongtimeMint!=null) {
                remongtimeMint.setText("" + ori_min);
            }
            if(remingtime_hrdUp!=null) {
                remingtime_hrdUp.setText("" + ori_hrs);
            }
            if(remingmin_Up!=null) {
                remingmin_Up.setText("" + ori_min);
            }
            // At 100 percent the time digits in both groups are hidden and the full-charge text is
            // shown; below that they are shown with the remaining-time label. The helpers are not
            // null-checked and rely on their views being found in the same lookup as
            // remingtimelongText.
            if(remingtimelongText!=null) {
                if (blev == 100) {
                    setvisibiliy(true);
                    setvisibiliy_uptext(true);
                    remingtimelongText.setText(R.string.Battery_fully_charged);
                } else {
                    setvisibiliy(false);
                    setvisibiliy_uptext(false);
                    remingtimelongText.setText(R.string.Remaining_charging_time);
                }
            }

        }else {
            // Off the charger the lower digits read 0, and both digit groups stay hidden in every
            // case. The label shows either the full-charge or the connect-a-charger text.
            if(remongtimeHrs!=null) {
                remongtimeHrs.setText("" + "0");
            }
            if(remongtimeMint!=null) {
                remongtimeMint.setText("" + "0");
            }
            if(remingtimelongText!=null) {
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
   //calculate Heath of battery
    public static String getHealthString(int health) {
       // Codes 2 to 6 pick a string resource, and any other code keeps Unknown. This needs
       // commonActivity from an earlier onCreate, otherwise the resource lookup throws on null.
       String healthString = commonActivity.getResources().getString(R.string.Unknown);

        switch (health) {
            case 2:
                healthString = commonActivity.getResources().getString(R.string.Good);
                break;
            case 3:
                healthString = commonActivity.getResources().getString(R.string.OH);//Overheat
                break;
            case 4:
                healthString = commonActivity.getResources().getString(R.string.Dead);
                break;
            case 5:
                healthString = commonActivity.getResources().getString(R.string.OV);//Over Voltage
                break;
            case 6:
                healthString = commonActivity.getResources().getString(R.string.Fail);
                break;
        }

        return healthString;
    }
   //calculate RAM
    public static int getTotalRAM_per(){
        if(activityManager!=null) {
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(mi);
            // Bytes are divided by 1048576 (2^20) to get MiB, and the used percent is 100 × used /
            // total with truncation. For example, 1800 used of 3000 gives 60.
            availableMegs = mi.availMem / 1048576L;
            total = mi.totalMem / 1048576L;
            freememory=(total-availableMegs);
            percentagecalculate=(int)((100*freememory)/total);
            System.out.println("");

        }
        return percentagecalculate;
    }
    private void register_battercha(){

        registerReceiver(new BatterReceiver(), new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    static CommonActivity commonActivity;
    @Override
    protected void onDestroy() {
        finish();
        BatterReceiver.isactivitycall=true;
        if (mHomeWatcher != null) {
            mHomeWatcher.stopWatch();
        }
        // Stops the clock Timer so its thread no longer posts updates once the activity is gone.
        imagefields_update.cancel();
        super.onDestroy();
    }
    @Override
    public void onBackPressed() {
        finish();
        BatterReceiver.isactivitycall=true;
        super.onBackPressed();

    }

  //set visibility tied and clock
    @SuppressLint("WrongConstant")
    private static void setvisibiliy(boolean isv){
        if(isv) {
            textH.setVisibility(View.INVISIBLE);
            textM.setVisibility(View.INVISIBLE);
            remongtimeHrs.setVisibility(View.INVISIBLE);
            remongtimeMint.setVisibility(View.INVISIBLE);
        }else {
            textH.setVisibility(View.VISIBLE);
            textM.setVisibility(View.VISIBLE);
            remongtimeHrs.setVisibility(View.VISIBLE);
            remongtimeMint.setVisibility(View.VISIBLE);
        }
    }


    @SuppressLint("WrongConstant")
    private static void setvisibiliy_uptext(boolean isv){
        if(isv) {
            textH_UP.setVisibility(View.INVISIBLE);
            textM_UP.setVisibility(View.INVISIBLE);
            remingtime_hrdUp.setVisibility(View.INVISIBLE);
            remingmin_Up.setVisibility(View.INVISIBLE);
        }else {
            textH_UP.setVisibility(View.VISIBLE);
            textM_UP.setVisibility(View.VISIBLE);
            remingtime_hrdUp.setVisibility(View.VISIBLE);
            remingmin_Up.setVisibility(View.VISIBLE);
        }
    }
    @SuppressLint("WrongConstant")
    public   void center_iteam_invisible_uper_iteam_visiable(boolean iscentervisible){
      if (iscentervisible){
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
      }else {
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
