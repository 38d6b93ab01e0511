/*
 * Shows a dialog where the user picks a slideshow interval from five rows, each a layout with a
 * matching radio button, and then starts an automatic slideshow on a ViewPager passed in by the
 * caller. Clicking a row or its button checks only that button and stores its interval in
 * selectpo. The start text calls slideshow_start and dismisses the dialog. A java.util.Timer posts
 * each tick through a Handler to move the pager one page forward, and the show stops itself on the
 * last page. The timer, handler and runnable are static, so stop_slideshow can end a running show
 * from anywhere without a dialog instance.
 */
package independenceday.photovideolock.viewpager;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import independenceday.photovideolock.R;
import independenceday.photovideolock.view.HidendataStore;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class SlideShowDilog extends Dialog implements android.view.View.OnClickListener {
    public Activity activity;
    public Dialog d;
    public TextView canceltext, unhidetext;
    RadioButton radioBrrrutton1;
    RadioButton radioBrrrutton2;
    RadioButton radioBrrrutton3;
    RadioButton radioBrrrutton4;
    RadioButton radioBrrrutton5;
    /**
     * Only its size is read here, to tell when the pager has reached its last page.
     */
    ArrayList<HidendataStore> image_hide_path;
    ViewPager viewPager;
    RelativeLayout one, two, three, four, five;
    /**
     * Interval in milliseconds between slides. The default 1000 equals slideshowtime(0), the first
     * option, which onCreate checks.
     */
    int selectpo = 1000;
    /**
     * These are static so the static stop_slideshow can reach the running show. Starting a show
     * from any instance first stops the old one and then replaces all three.
     */
    static Handler handler = null;
    static Timer swipeTimer = null;
    static Runnable Update;

    public SlideShowDilog(Activity a, ViewPager viewP, ArrayList<HidendataStore> image_hide) {
        super(a);
        activity = a;
        image_hide_path = image_hide;
        viewPager = viewP;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slideshowimagedilog);
        one = (RelativeLayout) findViewById(R.id.one);
        two = (RelativeLayout) findViewById(R.id.two);
        three = (RelativeLayout) findViewById(R.id.three);
        four = (RelativeLayout) findViewById(R.id.four);
        five = (RelativeLayout) findViewById(R.id.five);

        canceltext = (TextView) findViewById(R.id.ctext);

        unhidetext = (TextView) findViewById(R.id.utext);
        radioBrrrutton1 = (RadioButton) findViewById(R.id.radioBrrrutton1);
        radioBrrrutton2 = (RadioButton) findViewById(R.id.radioBrrrutton2);
        radioBrrrutton3 = (RadioButton) findViewById(R.id.radioBrrrutton3);
        radioBrrrutton4 = (RadioButton) findViewById(R.id.radioBrrrutton4);
        radioBrrrutton5 = (RadioButton) findViewById(R.id.radioBrrrutton5);
        canceltext.setOnClickListener(this);
        unhidetext.setOnClickListener(this);
        one.setOnClickListener(this);
        two.setOnClickListener(this);
        three.setOnClickListener(this);
        four.setOnClickListener(this);
        five.setOnClickListener(this);
        radioBrrrutton1.setOnClickListener(this);
        radioBrrrutton2.setOnClickListener(this);
        radioBrrrutton3.setOnClickListener(this);
        radioBrrrutton4.setOnClickListener(this);
        radioBrrrutton5.setOnClickListener(this);
        // The first option is checked to match the 1000 ms default already held in selectpo.
        radioBrrrutton1.setChecked(true);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.utext:
                // Uses whatever interval selectpo holds at this moment, so an option picked
                // earlier in the dialog takes effect. Dismissing afterwards leaves the timer
                // running.
                slideshow_start(viewPager);
                SlideShowDilog.this.dismiss();

                break;
            case R.id.ctext:
                SlideShowDilog.this.dismiss();
                break;

            // Each row layout and its radio button act the same. All five buttons are set by hand
            // so exactly one stays checked, and then the row index 0 to 4 becomes milliseconds;
            // for example, row three gives slideshowtime(2) = 5000.
            case R.id.one:
                radioBrrrutton1.setChecked(true);
                radioBrrrutton2.setChecked(false);
                radioBrrrutton3.setChecked(false);
                radioBrrrutton4.setChecked(false);
                radioBrrrutton5.setChecked(false);
                selectpo = slideshowtime(0);
                break;
            case R.id.two:
                radioBrrrutton1.setChecked(false);
                radioBrrrutton2.setChecked(true);
                radioBrrrutton3.setChecked(false);
                radioBrrrutton4.setChecked(false);
                radioBrrrutton5.setChecked(false);
                selectpo = slideshowtime(1);
                break;
            case R.id.three:
                radioBrrrutton1.setChecked(false);
                radioBrrrutton2.setChecked(false);
                radioBrrrutton3.setChecked(true);
                radioBrrrutton4.setChecked(false);
                radioBrrrutton5.setChecked(false);
                selectpo = slideshowtime(2);
                break;
            case R.id.four:
                radioBrrrutton1.setChecked(false);
                radioBrrrutton2.setChecked(false);
                radioBrrrutton3.setChecked(false);
                radioBrrrutton4.setChecked(true);
                radioBrrrutton5.setChecked(false);
                selectpo = slideshowtime(3);
                break;
            case R.id.five:
                radioBrrrutton1.setChecked(false);
                radioBrrrutton2.setChecked(false);
                radioBrrrutton3.setChecked(false);
                radioBrrrutton4.setChecked(false);
                radioBrrrutton5.setChecked(true);
                selectpo = slideshowtime(4);
                break;
            case R.id.radioBrrrutton1:
                radioBrrrutton1.setChecked(true);
                radioBrrrutton2.setChecked(false);
                radioBrrrutton3.setChecked(false);
                radioBrrrutton4.setChecked(false);
                radioBrrrutton5.setChecked(false);
                selectpo = slideshowtime(0);
                break;
            case R.id.radioBrrrutton2:
                radioBrrrutton1.setChecked(false);
                radioBrrrutton2.setChecked(true);
                radioBrrrutton3.setChecked(false);
                radioBrrrutton4.setChecked(false);
                radioBrrrutton5.setChecked(false);
                selectpo = slideshowtime(1);
                break;
            case R.id.radioBrrrutton3:
                radioBrrrutton1.setChecked(false);
                radioBrrrutton2.setChecked(false);
                radioBrrrutton3.setChecked(true);
                radioBrrrutton4.setChecked(false);
                radioBrrrutton5.setChecked(false);
                selectpo = slideshowtime(2);
                break;
            case R.id.radioBrrrutton4:
                radioBrrrutton1.setChecked(false);
                radioBrrrutton2.setChecked(false);
                radioBrrrutton3.setChecked(false);
                radioBrrrutton4.setChecked(true);
                radioBrrrutton5.setChecked(false);
                selectpo = slideshowtime(3);
                break;
            case R.id.radioBrrrutton5:
                radioBrrrutton1.setChecked(false);
                radioBrrrutton2.setChecked(false);
                radioBrrrutton3.setChecked(false);
                radioBrrrutton4.setChecked(false);
                radioBrrrutton5.setChecked(true);
                selectpo = slideshowtime(4);
                break;


        }

    }

    /**
     * Must run on a thread with a Looper, as onClick does on the main thread, because new
     * Handler() binds to the calling thread's Looper and throws without one.
     */
    public void slideshow_start(final ViewPager viewPager) {
        // Cancels any show already running, so two timers never drive the same static fields at
        // once.
        stop_slideshow();
        handler = new Handler();
        Update = new Runnable() {
            public void run() {


                // Stops when the current page is the last one. With 5 entries and current item 4,
                // 5 <= 5 holds and the show stops; at item 3 it scrolls smoothly to 4.
                if (image_hide_path.size() <=
                        viewPager.getCurrentItem() + 1) {

                   stop_slideshow();

                } else {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);

                }
            }
        };
        // A new Timer is made for each show because a cancelled Timer cannot schedule again.
        swipeTimer = new Timer();
        // The first tick comes after 1000 ms and then every selectpo ms. The TimerTask runs on the
        // Timer's background thread, so it only posts Update, and the page change happens on the
        // handler's thread.
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, 1000, selectpo);
    }

    /**
     * Maps an option index to milliseconds: 0 gives 1000, 1 gives 3000, 2 gives 5000, 3 gives
     * 10000 and 4 gives 15000, and any other index gives 0. onClick passes only 0 to 4.
     */
    private int slideshowtime(int po) {
        int time = 10000;
        if (po == 0) {
            time = 1000;

        } else if (po == 1) {
            time = 3000;
        } else if (po == 2) {
            time = 5000;
        } else if (po == 3) {
            time = 10000;
        } else if (po == 3) {
            time = 10000;
        } else if (po == 4) {
            time = 15000;
        } else {
            time = 0;
        }
        return time;
    }

    /**
     * Does nothing when no show is running. cancel ends future ticks, and removeCallbacks drops an
     * Update that was posted but has not run yet, so no page change slips in after the stop.
     * Update also calls this itself on the last page.
     */
    public static void stop_slideshow() {
        if (swipeTimer != null) {
            swipeTimer.purge();
            swipeTimer.cancel();
            swipeTimer = null;


            handler.removeCallbacks(Update);


        }
    }
}
