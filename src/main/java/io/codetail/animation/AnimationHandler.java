/*
 * Drives a two-step menu reveal around a floating action button. The first showanimation call
 * grows a circular reveal of layout from the button's center while the layout background is
 * animated between two colors; when the reveal ends, the icons and captions in layout2 are
 * animated in and shown. A later call, accepted only after that reveal has finished, plays the
 * reveal back through reverse_2, animates the background back, and hides both layouts when done.
 * The static isclick and isclick3 flags hold the state: isclick true means closed, both false
 * means the opening reveal is still running, and isclick3 true means fully open; calls in the
 * running state do nothing.
 */
package io.codetail.animation;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.support.design.widget.FloatingActionButton;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import melretix.gallerylock.R;

/**
 * Custom class for handling the animations of the button
 *
 */
public class AnimationHandler {

    //Class variables
    ImageView animation2,animation1;
    TextView Cameratext,gallerytext;
    RelativeLayout layout,layout2;
    /**
     * isclick is true only while the menu is closed, and isclick3 is true only from the end of the
     * opening reveal until closing starts; being static, they are shared by every
     * AnimationHandler.
     */
    public static boolean isclick = true, isclick3 = false; // to get the state of the fab
    FloatingActionButton mFloatingButton; // the button that will be animated
    Activity activity;
    Animation scaleanimation,down_animation;

    public AnimationHandler(Activity activity, FloatingActionButton mFloatingButton, ImageView animation2, ImageView animation1, TextView Cameratext, TextView gallerytext, RelativeLayout layout,RelativeLayout layout2) {
        this.activity = activity;
        this.mFloatingButton = mFloatingButton;
        this.animation2 = animation2;
        this.animation1 = animation1;
        this.Cameratext = Cameratext;
        this.gallerytext = gallerytext;
        this.layout = layout;
        this.layout2 = layout2;
        // Resets the shared flags so a new handler starts closed even if an earlier one was left
        // open.
        isclick = true;
        isclick3 = false;
        // Both view animations are loaded once and reused on every open; the same scale animation
        // object is started on both icons and the same drop animation on both captions.
        down_animation = AnimationUtils.loadAnimation(this.activity, melretix.gallerylock.R.anim.top_to_bottom);
        scaleanimation = AnimationUtils.loadAnimation(this.activity, melretix.gallerylock.R.anim.image_shakeanimation);


    }

    /**
     * Method that handles the animation of the fab button
     */
    @SuppressLint("WrongConstant")

    public void showanimation() {
        // The center is in window coordinates while the reveal is drawn inside layout, so the y
        // value is corrected below.
        Point point = getCenterPointOfView(mFloatingButton);

        int x = point.x; // the x coord of the fab
        int y = point.y; // the y coord of the fab
        System.out.println("buttonx=" + mFloatingButton.getWidth() / 2);

        if (isclick) {
            isclick = false;
            mFloatingButton.setImageResource( R.drawable.findapp);
            System.out.println("isclick==" + isclick);
            // Cleared so that backgroundcolorchaneg, which only builds an animator when anim is
            // null, starts a fresh color animation on each open.
            anim = null;
            backgroundcolorchaneg();

            // Any icon or caption animation left from a previous open is stopped before the layout
            // is shown again.
            animation2.clearAnimation();
            animation1.clearAnimation();
            Cameratext.clearAnimation();
            gallerytext.clearAnimation();

            layout.setVisibility(View.VISIBLE);

            // layout2 holds the icons and captions and stays hidden until RevealAnimatorListener
            // shows it when the reveal ends.
            layout2.setVisibility(View.INVISIBLE);

            // The reveal starts at radius 0 at the button center, with y shifted up by
            // getStatusBarHeight, and ends at the layout diagonal, so the circle covers the whole
            // layout by the end of the 500 ms run.
            mAnimator = ViewAnimationUtils.createCircularReveal(layout,
                    x,
                    y - (getStatusBarHeight()),
                    0,
                    hypo(layout.getWidth(), layout.getHeight()));

            mAnimator.addListener(new RevealAnimatorListener());

            mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            mAnimator.setDuration(500L);
            mAnimator.start();


        } else if (isclick3) {


            // Cleared first so a second tap during closing cannot start another reverse; isclick
            // stays false until ReverseAnimatorListener ends.
            isclick3 = false;
            System.out.println("isclick=="+isclick);
            mFloatingButton.setImageResource(independenceday.photovideolock.R.drawable.plusicon);
            // The listeners are removed before the animations are cleared, so their end handlers,
            // which set the icons and captions visible, do not run while the menu closes.
            scaleanimation.setAnimationListener(null);
            down_animation.setAnimationListener(null);
            animation2.clearAnimation();
            animation1.clearAnimation();
            Cameratext.clearAnimation();
            gallerytext.clearAnimation();
            layout2.setVisibility(View.INVISIBLE);

            // Reverses only when an opening animator exists and has stopped; reverse_2 returns a
            // new animator that replaces mAnimator and gets its own listener, interpolator and
            // duration.
            if (mAnimator != null && !mAnimator.isRunning()){
                mAnimator = mAnimator.reverse_2();
                mAnimator.addListener(new ReverseAnimatorListener());
                mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                mAnimator.setDuration(500L);
                mAnimator.start();
            }
        } // end of the ifs

    }

    ValueAnimator anim2, anim;
    /**
     * Holds the reveal animator from the last open; ReverseAnimatorListener sets it to null when
     * closing ends.
     */
    private SupportAnimator mAnimator;

    /**
     * Starts the icon and text animations once the circular reveal has finished
     */
    class RevealAnimatorListener implements SupportAnimator.AnimatorListener {

        @Override
        public void onAnimationStart() {

        }

        @Override
        @SuppressLint("WrongConstant")
        public void onAnimationEnd() {
            // From here on, a showanimation call takes the closing branch.
            isclick3 = true;

            animation1.startAnimation(scaleanimation);
            animation2.startAnimation(scaleanimation);
            Cameratext.startAnimation(down_animation);
            gallerytext.startAnimation(down_animation);

            layout2.setVisibility(View.VISIBLE);
            // Listeners are attached right after the start calls; the closing branch of
            // showanimation removes them again.
            scaleanimation.setAnimationListener(new ScaleAnimationListener());
            down_animation.setAnimationListener(new DownAnimationListener());


        }


        @Override
        public void onAnimationCancel() {
        }

        @Override
        public void onAnimationRepeat() {
        }

    }

    class ReverseAnimatorListener implements SupportAnimator.AnimatorListener {

        @Override
        public void onAnimationStart() {
            // The background color runs back while the reveal shrinks, again after the 200 ms
            // start delay.
            backgroundcolorchaneg2();
        }

        @Override
        @SuppressLint("WrongConstant")
        public void onAnimationEnd() {
            // Returns to the closed state; both color animators and the reveal animator are
            // dropped so the next open rebuilds them.
            isclick = true;
            isclick3 = false;
            anim2 = null;
            anim=null;
            mAnimator = null;


            layout.setVisibility(View.INVISIBLE);
            layout2.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onAnimationCancel() {

        }

        @Override
        public void onAnimationRepeat() {

        }

    }


    private void backgroundcolorchaneg() {

        // The null check keeps repeated calls from stacking animators. ArgbEvaluator blends the
        // two parsed colors channel by channel over 400 ms after a 200 ms delay, so it ends at 600
        // ms, just after the 500 ms reveal.
        if (anim == null) {
            anim = new ValueAnimator();
            anim.setIntValues(Color.parseColor("#106D8F"),Color.parseColor("#000000"));
            anim.setEvaluator(new ArgbEvaluator());
            anim.addUpdateListener(new ColorUpdateListener());
            anim.setDuration(400);
            anim.setStartDelay(200);
            anim.start();
        }
    }

    private void backgroundcolorchaneg2() {

        // Same as backgroundcolorchaneg with the colors swapped; anim2 is only rebuilt after
        // ReverseAnimatorListener sets it back to null.
        if (anim2 == null) {
            anim2 = new ValueAnimator();
            anim2.setIntValues(Color.parseColor("#000000"),Color.parseColor("#106D8F"));
            anim2.setEvaluator(new ArgbEvaluator());
            anim2.addUpdateListener(new ReverseColorUpdateListener());
            anim2.setDuration(400);
            anim2.setStartDelay(200);
            anim2.start();
        }
    }

    class ColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // The animated value is the blended ARGB int produced by the evaluator.
            layout.setBackgroundColor((int) animation.getAnimatedValue());

        }
    }

    class ReverseColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            layout.setBackgroundColor((int) animation.getAnimatedValue());
        }
    }

    /**
     * Helper method for getting the center x and y
     */

    private Point getCenterPointOfView(View view) {
        int location[] = new int[2];
        view.getLocationInWindow(location);
        // Adds half the size to the top-left window position; a 168 by 168 view at (900, 1500)
        // gives (984, 1584).
        return new Point(location[0] + view.getWidth() / 2, location[1] + view.getHeight() / 2);
    }

    /**
     * Helper method for getting the circular radius
     */

    static float hypo(int width, int height) {
        // The diagonal is the longest distance inside the layout, so a circle this large centered
        // anywhere in it reaches every corner; 300 by 400 gives 500.
        return (float) Math.sqrt(Math.pow(width, 2) + Math.pow(height, 2));
    }

    /**
     * Returns the status bar height plus the action bar height, or 0 when
     * no status bar height is defined; used to offset the y coord
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The lookup returns 0 when the dimension is not defined, and then the action bar height
        // is not added either; otherwise, for example, 63 px plus a 147 px action bar gives 210.
        if (resourceId > 0) {
            int temp =activity.getResources().getDimensionPixelSize(resourceId);
            int temp2 = temp + getactionBarHeight();
            result = temp2;
        }

        return result;
    }

    public int getactionBarHeight() {
        int actionBarHeight = 0;
        TypedValue tv = new TypedValue();
        // actionBarSize is a complex dimension in the theme, so it is converted to pixels with the
        // display metrics; 0 is returned when the theme does not resolve it.
        if (activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, activity.getResources().getDisplayMetrics());
        }
        return actionBarHeight;
    }

    class DownAnimationListener implements Animation.AnimationListener {

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        @SuppressLint("WrongConstant")
        public void onAnimationEnd(Animation animation) {

            // Clears anim once the captions land, so a later backgroundcolorchaneg call builds a
            // new color animator.
            anim = null;
            Cameratext.setVisibility(View.VISIBLE);
            gallerytext.setVisibility(View.VISIBLE);
        }
    }

    class ScaleAnimationListener implements Animation.AnimationListener {

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        @SuppressLint("WrongConstant")
        public void onAnimationEnd(Animation animation) {

            // Icons become visible when the scale animation ends; captions are shown in
            // DownAnimationListener.
            animation1.setVisibility(View.VISIBLE);
            animation2.setVisibility(View.VISIBLE);

        }
    }


}
