/*
 * Shows a dialog that lets the user pick how long unlocked apps stay unlocked: each option saves a
 * relock delay in milliseconds through Saveboolean and clears
 * ActivityStartingHandler.tempAllowedPackages. It then rewrites row 15 of the open Settings list
 * through its static instance and adapter, and closes. The option labels are built here in the
 * same format Settings uses, so the patched row matches what a full rebuild would show.
 */
package independenceday.photovideolock.settings;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import independenceday.photovideolock.R;
import independenceday.photovideolock.lock.ActivityStartingHandler;

public class Timerpoup extends Dialog implements
        View.OnClickListener {
    /**
     * Owning activity, used as the Context for preferences, resources and animations.
     */
    public Activity activity;
    public Dialog d;
    public Button  cncl, rate;
    LinearLayout lin,zero,fifteen,tharte,one,three,five,utscreenoff;
    TextView sec_0,sec_15, sec_30, min_1, min_3, min_5,until_s_off;
    /**
     * Shared by the open and back animations; onBackPressed replaces it with the closing
     * animation.
     */
    public static Animation poupanimation, animBlink;

    public Timerpoup(Activity a) {
        super(a);
        this.activity = a;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         // The content view must be set before settimetext and the findViewById calls below, or
         // they return null.
         setContentView(R.layout.backpressadd);
        settimetext();
        lin= (LinearLayout) findViewById(R.id.multiop);
        zero= (LinearLayout) findViewById(R.id.zerosec);
        fifteen= (LinearLayout) findViewById(R.id.fifteensec);
        tharte= (LinearLayout) findViewById(R.id.thrteensec);
        one= (LinearLayout) findViewById(R.id.oneminte);
        three= (LinearLayout) findViewById(R.id.threeemints);
        five= (LinearLayout) findViewById(R.id.fivemints);
        utscreenoff= (LinearLayout) findViewById(R.id.untilthescrren);

        // Plays the opening animation on the options container.
        poupanimation = AnimationUtils.loadAnimation(activity, R.anim.animationpoup);
        lin.startAnimation(poupanimation);

        zero.setOnClickListener(this);
        fifteen.setOnClickListener(this);
        tharte.setOnClickListener(this);
        one.setOnClickListener(this);
        three.setOnClickListener(this);
        five.setOnClickListener(this);
        utscreenoff.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each timed option follows the same steps: clear the temporarily allowed packages,
            // turn off the until-screen-off flag, store the delay (here 15000 ms), copy the
            // matching label into row 15 and close.
            case R.id.fifteensec:
                ActivityStartingHandler.tempAllowedPackages.clear();
                Saveboolean.saveuntilscreenoff(activity,false);
                Saveboolean.save_relocktimer(activity,15000);
                updateadpter(sec_15.getText().toString());
                dismiss();
                break;

            case R.id.zerosec:
                ActivityStartingHandler.tempAllowedPackages.clear();
                Saveboolean.saveuntilscreenoff(activity,false);
                Saveboolean.save_relocktimer(activity,0);
                updateadpter(sec_0.getText().toString());
                dismiss();
                break;
            case R.id.thrteensec:
                ActivityStartingHandler.tempAllowedPackages.clear();
                Saveboolean.saveuntilscreenoff(activity,false);
                Saveboolean.save_relocktimer(activity,30000);
                updateadpter(sec_30.getText().toString());
                dismiss();
                break;
            case R.id.oneminte:
                ActivityStartingHandler.tempAllowedPackages.clear();
                Saveboolean.saveuntilscreenoff(activity,false);
                Saveboolean.save_relocktimer(activity,60000);
                updateadpter(min_1.getText().toString());
                dismiss();
                break;
            case R.id.threeemints:
                ActivityStartingHandler.tempAllowedPackages.clear();
                Saveboolean.saveuntilscreenoff(activity,false);
                Saveboolean.save_relocktimer(activity,180000);
                updateadpter(min_3.getText().toString());
                dismiss();
                break;
            case R.id.fivemints:
                ActivityStartingHandler.tempAllowedPackages.clear();
                Saveboolean.saveuntilscreenoff(activity,false);
                Saveboolean.save_relocktimer(activity,300000);
                updateadpter(min_5.getText().toString());
                dismiss();
                break;
            // Stores only the 518400000 value that Settings shows as "Until the screen is locked",
            // leaving tempAllowedPackages and the until-screen-off flag as they are.
            case R.id.untilthescrren:
                Saveboolean.save_relocktimer(activity,518400000);
                updateadpter(until_s_off.getText().toString());
                dismiss();
                break;
            default:
                break;
        }

    }
    @Override
    public void onBackPressed() {
        // Starts the closing animation and dismisses the dialog in the same call; the listener
        // attached afterwards has empty callbacks.
        poupanimation = AnimationUtils.loadAnimation(activity, R.anim.animationpoupback);
        lin.startAnimation(poupanimation);
         dismiss();
        poupanimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }


    // the "Time Delay" row is the last entry (index 15) of the settings list
    private void updateadpter(String time){
        // Builds a fresh row instead of editing the old one, so whatever row 15 held before is
        // fully replaced.
        Weather w=new Weather();
        w.setTitle(activity.getResources().getString(R.string.Time_Delay_Utext));
        w.setDiscpration(time);
        Settings.setting.os_versions.set(15,w);
        Settings.adapter.notifyItemChanged(15);
    }

    /**
     * Looks up the option labels and fills them with the same text Settings.setalladpter_firsttime
     * produces for each delay, e.g. "1 " plus the Minute string for 60000 ms.
     */
    private void settimetext() {

        sec_0= (TextView) findViewById(R.id.sec_0);
        sec_15= (TextView) findViewById(R.id.sec_15);
        sec_30= (TextView) findViewById(R.id.sec_30);
        min_1= (TextView) findViewById(R.id.min_1);
        min_3= (TextView) findViewById(R.id.min_3);
        min_5= (TextView) findViewById(R.id.min_5);
        until_s_off= (TextView) findViewById(R.id.untilthescreenoff);

        sec_0.setText("0 "+activity.getResources().getString(R.string.Second));
        sec_15.setText("15 "+activity.getResources().getString(R.string.Second));
        sec_30.setText("30 "+activity.getResources().getString(R.string.Second));
        min_1.setText("1 "+activity.getResources().getString(R.string.Minute));
        min_3.setText("3 "+activity.getResources().getString(R.string.Minute));
        min_5.setText("5 "+activity.getResources().getString(R.string.Minute));
        until_s_off.setText(activity.getResources().getString(R.string.Until_the_screen_is_locked));
    }

}
