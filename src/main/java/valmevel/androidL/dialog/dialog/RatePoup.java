/*
 * Shows a five-star rating dialog that sends the user either to rating or to feedback. A looping
 * finger-hint animation runs until a star is tapped. Each animation start schedules a replay two
 * seconds later that clears the stars. Each animation end fills all five stars. Tapping a star
 * records the count, hides the hint and sets the button label. The label button only acts once a
 * star is chosen. Four or five stars open rating, fewer open feedback, and the dialog then
 * dismisses.
 */
package valmevel.androidL.dialog.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import independenceday.photovideolock.R;
import independenceday.photovideolock.subfile.Rate_Share_Moreapps;

public class RatePoup extends Dialog implements View.OnClickListener {
    public Activity activity;
    public Dialog ratingDialog;
    public TextView ratebutton;
    ImageView fedbackfinger;
    RelativeLayout relativeLayout;
    ImageView star1, star2, star3, star4, star5;
    /**
     * Stays true until any star is tapped and is never set back. While true, the label button
     * ignores taps and the finger hint keeps replaying.
     */
    boolean rationgbarclick = true;
    Animation animFadein;
    boolean st1 = true, st2 = true, st3 = true, st4 = true, st5 = true;
    /**
     * Holds 0 until a star is tapped, then the chosen count from 1 to 5.
     */
    int startcount = 0;

    public RatePoup(Activity a) {
        super(a);
        this.activity = a;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ratepoup);

        // Views come from ids in the melretix.gallerylock R class while the layout and drawables
        // come from this app's R, so both resource sets must stay in step.
        ratebutton = (TextView) findViewById(melretix.gallerylock.R.id.uperlayout1);
        fedbackfinger = (ImageView) findViewById(melretix.gallerylock.R.id.five);
        star1 = (ImageView) findViewById(melretix.gallerylock.R.id.top_area2);
        star2 = (ImageView) findViewById(melretix.gallerylock.R.id.top_area3);
        star3 = (ImageView) findViewById(melretix.gallerylock.R.id.top_area_two);
        star4 = (ImageView) findViewById(melretix.gallerylock.R.id.top_dcarea2);
        star5 = (ImageView) findViewById(melretix.gallerylock.R.id.top_dcarea2_1);

        relativeLayout = (RelativeLayout) findViewById(melretix.gallerylock.R.id.breakinalert);


        // Alpha 80 makes the text half-transparent white to look disabled. Starhandel switches it
        // to opaque white once a star is picked.
        ratebutton.setTextColor(Color.parseColor("#80ffffff"));
        ratebutton.setOnClickListener(this);
        star1.setOnClickListener(this);
        star2.setOnClickListener(this);
        star3.setOnClickListener(this);
        star4.setOnClickListener(this);
        star5.setOnClickListener(this);


        animFadein = AnimationUtils.loadAnimation(activity, (melretix.gallerylock.R.anim.fingeranimation));
        fedbackfinger.startAnimation(animFadein);
        animFadein.setAnimationListener(new FingerAnimationListener());

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case melretix.gallerylock.R.id.top_area2:
                startcount = 1;
                Starhandel(1);
                break;
            case melretix.gallerylock.R.id.top_area3:
                startcount = 2;
                Starhandel(2);
                break;
            case melretix.gallerylock.R.id.top_area_two:
                startcount = 3;
                Starhandel(3);
                break;
            case melretix.gallerylock.R.id.top_dcarea2:
                startcount = 4;
                Starhandel(4);
                break;
            case melretix.gallerylock.R.id.top_dcarea2_1:
                startcount = 5;
                Starhandel(5);
                break;

            case melretix.gallerylock.R.id.uperlayout1:
                // Taps before any star is chosen fall through and do nothing.
                if (!rationgbarclick) {
                    // The threshold splits the counts: 4 or 5 stars call reteapp, and 1 to 3 call
                    // feedback. Both paths close the dialog.
                    if (startcount >= 4) {
                        Rate_Share_Moreapps.reteapp(activity);
                        dismiss();
                    } else {
                        Rate_Share_Moreapps.feedback(activity);
                        dismiss();
                    }

                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs from each onAnimationStart. Every hint cycle therefore queues one IdleHintRunnable 2000
     * ms later on the current thread's looper.
     */
    private void stopanimatoop() {
        if (rationgbarclick) {
            // Replay the finger hint after a pause while no star has been chosen
            new Handler().postDelayed(new IdleHintRunnable(), 2000);
        }
    }

    @SuppressLint("WrongConstant")
    private void Starhandel(int clakcstar) {
        // Resets every star to the empty drawable before filling, so a lower pick after a higher
        // one leaves no stale stars. For example, 5 then 2 leaves only stars 1 and 2 filled.
        star1.setImageResource(R.drawable.sg);
        star2.setImageResource(R.drawable.sg);
        star3.setImageResource(R.drawable.sg);
        star4.setImageResource(R.drawable.sg);
        star5.setImageResource(R.drawable.sg);

        // Clearing the flag stops IdleHintRunnable and onAnimationEnd from overwriting the user's
        // choice. It also unlocks the label button.
        rationgbarclick = false;
        fedbackfinger.clearAnimation();
        fedbackfinger.setVisibility(View.INVISIBLE);
        // Stars 1 to 3 use the first label, 4 and 5 the second.
        String fbck = activity.getResources().getString(R.string.ratepoup_feedback);
        String Rateus = activity.getResources().getString(R.string.ratepoup_rate_us);
        // Only 1 to 5 arrive from onClick. Any other value would leave all stars empty and the
        // label unchanged.
        if (clakcstar == 1) {
            ratebutton.setText(fbck);
            ratebutton.setTextColor(Color.parseColor("#FFFFFF"));
            star1.setImageResource(R.drawable.sp);

        } else if (clakcstar == 2) {

            ratebutton.setText(fbck);
            ratebutton.setTextColor(Color.parseColor("#FFFFFF"));
            star1.setImageResource(R.drawable.sp);
            star2.setImageResource(R.drawable.sp);
        } else if (clakcstar == 3) {
            ratebutton.setText(fbck);
            ratebutton.setTextColor(Color.parseColor("#FFFFFF"));

            star1.setImageResource(R.drawable.sp);
            star2.setImageResource(R.drawable.sp);
            star3.setImageResource(R.drawable.sp);
        } else if (clakcstar == 4) {

            ratebutton.setText(Rateus);
            ratebutton.setTextColor(Color.parseColor("#FFFFFF"));
            star1.setImageResource(R.drawable.sp);
            star2.setImageResource(R.drawable.sp);
            star3.setImageResource(R.drawable.sp);
            star4.setImageResource(R.drawable.sp);
        } else if (clakcstar == 5) {

            ratebutton.setText(Rateus);
            ratebutton.setTextColor(Color.parseColor("#FFFFFF"));
            star1.setImageResource(R.drawable.sp);
            star2.setImageResource(R.drawable.sp);
            star3.setImageResource(R.drawable.sp);
            star4.setImageResource(R.drawable.sp);
            star5.setImageResource(R.drawable.sp);
        }

    }

    /**
     * Passing true shows all five stars empty, as the idle reset. Passing false shows all five
     * filled, as the end-of-hint demo.
     */
    private void fivestar(boolean is) {
        if (is) {
            star1.setImageResource(R.drawable.sg);
            star2.setImageResource(R.drawable.sg);
            star3.setImageResource(R.drawable.sg);
            star4.setImageResource(R.drawable.sg);
            star5.setImageResource(R.drawable.sg);
        } else {

            star1.setImageResource(R.drawable.sp);
            star2.setImageResource(R.drawable.sp);
            star3.setImageResource(R.drawable.sp);
            star4.setImageResource(R.drawable.sp);
            star5.setImageResource(R.drawable.sp);

        }
    }

    class IdleHintRunnable implements Runnable {
        IdleHintRunnable() {
        }

        @Override
        public void run() {
            // Rechecks the flag because a star may have been tapped during the two-second delay,
            // and the hint must not replace that choice.
            if (rationgbarclick) {
                fivestar(true);
                // Restarting fires onAnimationStart again, which schedules the next replay. This
                // keeps the hint looping until a star is tapped.
                fedbackfinger.startAnimation(animFadein);
            }
        }
    }

    class FingerAnimationListener implements Animation.AnimationListener {
        FingerAnimationListener() {
        }

        @Override
        public void onAnimationStart(Animation animation) {
            System.out.println();
            stopanimatoop();
        }

        @Override
        @SuppressLint("NewApi")
        public void onAnimationEnd(Animation animation) {
            // At the end of each hint pass, all stars are filled as a demonstration. The pending
            // IdleHintRunnable later empties them again.
            if (rationgbarclick) {
                fivestar(false);
            }

        }

        @Override
        public void onAnimationRepeat(Animation animation) {
            System.out.println();
        }
    }
}
