/*
 * Shows a dialog where the user picks one of five slideshow intervals and then starts an automatic
 * slideshow on a ViewPager supplied by the caller. Each of the five rows and each of the five
 * radio buttons checks its own button, unchecks the other four and stores the matching period in
 * selectpo. The start text launches the slideshow with that period and closes the dialog. A
 * java.util.Timer task posts a Runnable to a Handler, so page changes run on the Handler's thread
 * rather than the timer thread. Timer, Handler and Runnable are held in static fields, so
 * stop_slideshow can be called without a dialog instance.
 */
package melretix.gallerylock.viewpager;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import melretix.gallerylock.R;
import melretix.gallerylock.view.HidendataStore;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class SlideShowDilog extends Dialog implements
        android.view.View.OnClickListener {
    public Activity activity;
    public Dialog d;
    public TextView canceltext, unhidetext;
    RelativeLayout one, two, three, four, five;
    RadioButton radioBrrrutton1, radioBrrrutton2, radioBrrrutton3, radioBrrrutton4, radioBrrrutton5;
    /**
     * Timer, handler and runnable are static so the static stop_slideshow can cancel whichever
     * slideshow was started last; starting a second one stops the first before overwriting
     * these.
     */
    static Timer swipeTimer;
    static Handler handler;
    static Runnable Update;
    /**
     * Slideshow period in milliseconds; it starts at 1000 to match radioBrrrutton1, which onCreate
     * checks, so starting without touching any option gives one-second slides.
     */
    int selectpo = 1000;

    /**
     * Only its size is read here, to find the last page; the slideshow stops when the next index
     * would reach that size.
     */
    ArrayList<HidendataStore> image_hide_path;
    ViewPager viewPager;

    /**
     * Binds the dialog to the activity and keeps the pager and image list by reference, exactly as
     * the caller passed them.
     */
    public SlideShowDilog(Activity a, ViewPager v, ArrayList<HidendataStore> imageshow) {
        super(a);
        this.activity = a;
        image_hide_path = imageshow;
        this.viewPager = v;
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


        // Only the check state is set here, because selectpo already holds the 1000 ms that
        // belongs to this first option.
        radioBrrrutton1.setChecked(true);
    }

    /**
     * Each row and each radio button of the same index runs identical code, and all five buttons
     * are set by hand in every case, so exactly one stays checked whether the tap lands on a row
     * or on the button itself.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.utext:
                // Starts with whatever selectpo holds at this moment; dismissing the dialog does
                // not touch the timer, so the slideshow keeps running after the dialog closes.
                slideshow_start(viewPager);
                dismiss();

                break;
            case R.id.ctext:
                dismiss();
                break;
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

            default:
                break;
        }
    }

    /**
     * Stops any running slideshow first, so only one timer drives a pager and the static fields
     * are not overwritten while an old timer is still posting.
     */
    public void slideshow_start(final ViewPager viewPager) {
        stop_slideshow();
        handler = new Handler();
        Update = new Runnable() {
            // Advances one page per tick and never wraps: with 5 images, index 3 moves to 4, and
            // at index 4 the test 5 <= 5 holds, so the slideshow stops.
            public void run() {

                if (image_hide_path.size() <= viewPager.getCurrentItem() + 1) {
                    stop_slideshow();
                } else {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                }
            }
        };
        // The first advance comes after a fixed one-second delay, and later ones come every
        // selectpo ms, for example every 3000 ms for the second option.
        swipeTimer = new Timer();
        swipeTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                // Runs on the Timer's background thread, so it only posts Update to handler, which
                // belongs to the thread that called slideshow_start and may change the ViewPager.
                handler.post(Update);
            }

        }, 1000, selectpo);
    }

    /**
     * Maps the option index to a period in milliseconds: 0 gives 1000, 1 gives 3000, 2 gives 5000,
     * 3 gives 10000 and 4 gives 15000; onClick only passes 0 to 4.
     */
    private int slideshowtime(int po) {
        int time = 0;
        if (po == 0) {
            time = 1000;
        } else if (po == 1) {
            time = 3000;
        } else if (po == 2) {
            time = 5000;
        } else if (po == 3 || po == 3) {
            time = 10000;
        } else if (po == 4) {
            time = 15000;
        }
        return time;
    }

    /**
     * Does nothing when no slideshow is running. slideshow_start always sets handler before
     * swipeTimer, so handler is non-null inside this branch.
     */
    public static void stop_slideshow() {
        if (swipeTimer != null) {
            swipeTimer.purge();
            swipeTimer.cancel();
            swipeTimer = null;
            // Cancelling the timer stops future ticks, but a tick already posted to the handler
            // would still run; removing Update drops it.
            handler.removeCallbacks(Update);

        }
    }
}
