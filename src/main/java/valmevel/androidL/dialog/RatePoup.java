/*
 * Shows a five-star rating dialog that loops a hint animation on a finger image until the user
 * taps a star. FingerAnimationListener and stopanimatoop form that loop: each pass fills the stars
 * when the finger animation ends, and 2000 ms after it starts empties them and starts it again, as
 * long as rationgbarclick is still true. A star tap goes through Starhandel, which fills stars up
 * to the one tapped, ends the hint and labels the rate button. The rate button then hands off to
 * Rate_Share_Moreapps and dismisses the dialog.
 */
package valmevel.androidL.dialog;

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

public class RatePoup extends Dialog implements android.view.View.OnClickListener {


    public Activity activity;
    public Dialog d;
    RelativeLayout relativeLayout;
    public TextView ratebutton;
    ImageView star1,star2,star3,star4,star5,fedbackfinger;
    Animation animFadein;
    /**
     * rationgbarclick stays true until Starhandel runs, and it gates both the hint loop and the
     * rate button.
     */
    boolean rationgbarclick = true,st1=true,st2 = true,st3 = true ,st4 = true,st5 = true ;
    /**
     * Holds the last tapped star number, 1 to 5, and stays 0 until a star is tapped.
     */
    int startcount =0;
    public RatePoup(Activity a) {
        super(a);
        this.activity = a;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ratepoup);

        ratebutton = (TextView) findViewById(melretix.gallerylock.R.id.uperlayout1);
        fedbackfinger = (ImageView) findViewById(melretix.gallerylock.R.id.five);
        star1 = (ImageView) findViewById(melretix.gallerylock.R.id.top_area2);
        star2 = (ImageView) findViewById(melretix.gallerylock.R.id.top_area3);
        star3 = (ImageView) findViewById(melretix.gallerylock.R.id.top_area_two);
        star4 = (ImageView) findViewById(melretix.gallerylock.R.id.top_dcarea2);
        star5 = (ImageView) findViewById(melretix.gallerylock.R.id.top_dcarea2_1);


        relativeLayout = (RelativeLayout) findViewById(melretix.gallerylock.R.id.breakinalert);
        // The rate button starts in one text color and switches to another once a star is picked.
        ratebutton.setTextColor(Color.parseColor("#80ffffff"));

        ratebutton.setOnClickListener(this);
        star1.setOnClickListener(this);
        star2.setOnClickListener(this);
        star3.setOnClickListener(this);
        star4.setOnClickListener(this);
        star5.setOnClickListener(this);

        animFadein = AnimationUtils.loadAnimation(activity,
                melretix.gallerylock.R.anim.fingeranimation);
        // Starting the finger animation sets off the hint loop through FingerAnimationListener.
        fedbackfinger.startAnimation(animFadein);
        animFadein.setAnimationListener(new FingerAnimationListener());

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case melretix.gallerylock.R.id.uperlayout1:
                // Taps on the rate button are ignored until a star has been picked. Then 4 or 5
                // stars call reteapp and 1 to 3 call feedback (for example, 3 stars calls
                // feedback), and the dialog is dismissed in both cases.
                if(!rationgbarclick){
                    if (startcount>=4) {
                        Rate_Share_Moreapps.reteapp(activity);
                        dismiss();
                    } else {
                        Rate_Share_Moreapps.feedback(activity);
                        dismiss();
                    }
                }

                break;
            case melretix.gallerylock.R.id.top_area2:
                // Each star id maps to its position, so startcount always matches the value passed
                // to Starhandel.
                startcount=1;
                Starhandel(1);

                break;
            case melretix.gallerylock.R.id.top_area3:
                startcount=2;
                Starhandel(2);


                break;
            case melretix.gallerylock.R.id.top_area_two:
                startcount=3;
                Starhandel(3);


                break;
            case melretix.gallerylock.R.id.top_dcarea2:
                startcount=4;
                Starhandel(4);


                break;

            case melretix.gallerylock.R.id.top_dcarea2_1:
                startcount=5;
                Starhandel(5);


                break;

        }
    }

    /**
     * While the user hasn't clicked any star icon, resets the stars and restarts the
     * finger animation after 2000ms.
     */

    private void stopanimatoop() {
        if(rationgbarclick){
            Handler handler = new Handler();
            // Handler posts on the looper of the creating thread. The flag is checked again when
            // the runnable fires because a star may be tapped during the 2000 ms wait; restarting
            // the animation fires onAnimationStart again, which schedules the next round.
            handler.postDelayed(new Runnable() {
                public void run() {
                    if(rationgbarclick){
                        fivestar(true);
                        fedbackfinger.startAnimation(animFadein);
                    }

                }
            }, 2000);
        }
    }


    @SuppressLint("WrongConstant")
    private void Starhandel(int value) {
        // All stars are emptied first so a lower pick after a higher one clears the extra stars;
        // picking 2 after 5 leaves only star1 and star2 filled.
        star1.setImageResource(R.drawable.sg);
        star2.setImageResource(R.drawable.sg);
        star3.setImageResource(R.drawable.sg);
        star4.setImageResource(R.drawable.sg);
        star5.setImageResource(R.drawable.sg);
        // Turning the flag off ends the hint loop, since both the delayed restart and the end
        // handler check it, and it enables the rate button.
        rationgbarclick = false;
        fedbackfinger.clearAnimation();
        fedbackfinger.setVisibility(View.INVISIBLE);
        String fbck = activity.getResources().getString(R.string.ratepoup_feedback);
        String Rateus = activity.getResources().getString(R.string.ratepoup_rate_us);

        // Values 1 to 3 label the button with the feedback string and 4 or 5 with the rate-us
        // string, matching the startcount threshold in onClick; any other value leaves every star
        // empty.
        if (value == 1) {
            ratebutton.setText(fbck);
            ratebutton.setTextColor(Color.parseColor("#FFFFFF"));
            star1.setImageResource(R.drawable.sp);
        } else if (value == 2) {

            ratebutton.setText(fbck);
            ratebutton.setTextColor(Color.parseColor("#FFFFFF"));
            star1.setImageResource(R.drawable.sp);
            star2.setImageResource(R.drawable.sp);
        } else if (value == 3) {
            ratebutton.setText(fbck);
            ratebutton.setTextColor(Color.parseColor("#FFFFFF"));
            star1.setImageResource(R.drawable.sp);
            star2.setImageResource(R.drawable.sp);
            star3.setImageResource(R.drawable.sp);
        } else if (value == 4) {
            ratebutton.setText(Rateus);
            ratebutton.setTextColor(Color.parseColor("#FFFFFF"));
            star1.setImageResource(R.drawable.sp);
            star2.setImageResource(R.drawable.sp);
            star3.setImageResource(R.drawable.sp);
            star4.setImageResource(R.drawable.sp);
        } else if (value == 5) {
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
     * Sets all stars to the sg image when true, otherwise to the sp image.
     */
    private void fivestar(boolean st) {
        if (st) {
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

    /**
     * Schedules the next loop when the finger animation starts and fills all stars when it ends.
     */
    class FingerAnimationListener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
            System.out.println();
            // Each start schedules the next delayed reset, which restarts this animation and so
            // calls back here.
            stopanimatoop();

        }

        @Override
        public void onAnimationRepeat(Animation a) {
            System.out.println();
        }

        /**
         * Fills every star at the end of each pass until the user picks; the restart after 2000ms
         * sets them back to empty, giving a blinking hint.
         */
        @SuppressLint("NewApi")
        @Override
        public void onAnimationEnd(Animation animation) {
            if (rationgbarclick) {
                fivestar(false);
            }
        }

    }

}
