/*
 * Shows a popup for choosing how long a relock delay lasts. Each option saves a delay in
 * milliseconds through Saveboolean, writes the chosen label into row 14 of the Settings list and
 * closes the dialog. Every option except "until the screen is locked" also clears
 * ActivityStartingHandler.tempAllowedPackages and turns off the until-screen-off setting. The
 * popup animates its container both when it opens and when it is dismissed with back.
 */
package melretix.gallerylock.settings;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import melretix.gallerylock.R;
import melretix.gallerylock.lock.ActivityStartingHandler;

public class Timerpoup extends Dialog implements
        android.view.View.OnClickListener {

    /**
     * Supplies the resources for the labels and the context for every Saveboolean call.
     */
    public Activity activity;
    public Dialog d;
    public Button rate, cncl;
    /**
     * These labels are filled in by settimetext, and onClick reads them back so that row 14 shows
     * the same text the user tapped.
     */
    TextView min_5,min_3,min_1,sec_30,sec_15,sec_0,until_s_off;

    LinearLayout lin,zero,fifteen,tharte,one,three,five,utscreenoff;
    /**
     * Static, so each open and close overwrites the same shared animation instance.
     */
    public static Animation poupanimation;

    public static Animation animBlink;
    public Timerpoup(Activity a) {
        super(a);
        this.activity = a;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.backpressadd);

        // This must run after setContentView, because it looks up the label views in the inflated
        // layout.
        settimetext();
     zero =   (LinearLayout) findViewById(R.id.zerosec) ;
        lin = (LinearLayout)findViewById(R.id.multiop);
        fifteen =   (LinearLayout) findViewById(R.id.fifteensec) ;
        tharte =   (LinearLayout) findViewById(R.id.thrteensec) ;
        one =   (LinearLayout) findViewById(R.id.oneminte) ;
        three=   (LinearLayout) findViewById(R.id.threeemints) ;
        five=   (LinearLayout) findViewById(R.id.fivemints) ;
        utscreenoff=   (LinearLayout) findViewById(R.id.untilthescrren) ;
        poupanimation = AnimationUtils.loadAnimation(activity,
                R.anim.animationpoup);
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

            // Each timed option saves its delay in milliseconds: 0, 15000, 30000, 60000, 180000 or
            // 300000, for 0 s, 15 s, 30 s, 1, 3 and 5 minutes.
            case R.id.zerosec:
                // Clearing tempAllowedPackages makes the new delay apply from an empty set rather
                // than to packages already let through.
                ActivityStartingHandler.tempAllowedPackages.clear();
                Saveboolean.saveuntilscreenoff(activity,false);
                Saveboolean.save_relocktimer(activity, 0);
               updateadpter(sec_0.getText().toString());
                dismiss();
                break;

            case R.id.fifteensec:
                ActivityStartingHandler.tempAllowedPackages.clear();
                Saveboolean.saveuntilscreenoff(activity,false);
                Saveboolean.save_relocktimer(activity, 15000);
               updateadpter(sec_15.getText().toString());
                dismiss();

                break;

            case R.id.thrteensec:
                ActivityStartingHandler.tempAllowedPackages.clear();
                Saveboolean.saveuntilscreenoff(activity,false);
                Saveboolean.save_relocktimer(activity, 30000);
                updateadpter(sec_30.getText().toString());
                dismiss();

                break;

            case R.id.oneminte:
                ActivityStartingHandler.tempAllowedPackages.clear();
                Saveboolean.saveuntilscreenoff(activity,false);
                Saveboolean.save_relocktimer(activity, 60000);
                updateadpter(min_1.getText().toString());
                dismiss();

                break;

            case R.id.threeemints:
                ActivityStartingHandler.tempAllowedPackages.clear();
                Saveboolean.saveuntilscreenoff(activity,false);
                Saveboolean.save_relocktimer(activity, 180000);
               updateadpter(min_3.getText().toString());
                dismiss();

                break;

            case R.id.fivemints:
                ActivityStartingHandler.tempAllowedPackages.clear();
                Saveboolean.saveuntilscreenoff(activity,false);
                Saveboolean.save_relocktimer(activity, 300000);
                updateadpter(min_5.getText().toString());
                dismiss();

                break;
            case R.id.untilthescrren:
                // Unlike the timed options, this branch does not clear tempAllowedPackages and
                // does not change the until-screen-off setting; it only stores this fixed value.
                Saveboolean.save_relocktimer(activity, 518400000);
            updateadpter(until_s_off.getText().toString());
                dismiss();
                break;
            default:
                break;
        }

    }
    @Override
    public void onBackPressed() {
        // The closing animation is started, but dismiss runs straight away, so the dialog does not
        // wait for the animation to end.
        poupanimation = AnimationUtils.loadAnimation(activity, R.anim.animationpoupback);
        lin.startAnimation(poupanimation);
        dismiss();

        poupanimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation a) {

            }
        });

    }

    /**
     * Requires the Settings screen to exist, with Settings.setting and Settings.adapter non-null
     * and at least 15 rows in os_versions. The row at index 14 is replaced instead of edited, and
     * only that row is redrawn.
     */
    private void updateadpter(String s)
    {
        Weather w = new Weather();
        w.setTitle(activity.getResources().getString(R.string.Time_Delay_Utext));
        w.setDiscpration(s);
        Settings.setting.os_versions.set(14, w);
        Settings.adapter.notifyItemChanged(14);

    }
    private void settimetext()
    {
        sec_0= (TextView)findViewById(R.id.sec_0);
        sec_15= (TextView)findViewById(R.id.sec_15);
        sec_30= (TextView)findViewById(R.id.sec_30);
        min_1= (TextView)findViewById(R.id.min_1);
        min_3= (TextView)findViewById(R.id.min_3);
        min_5= (TextView)findViewById(R.id.min_5);
        until_s_off= (TextView)findViewById(R.id.untilthescreenoff);

        // Each label joins a fixed number with the localized unit string, for example "15 "
        // followed by the Second string.
        sec_0.setText("0 "+activity.getResources().getString(R.string.Second));
        sec_15.setText("15 "+activity.getResources().getString(R.string.Second));
        sec_30.setText("30 "+activity.getResources().getString(R.string.Second));
        min_1.setText("1 "+activity.getResources().getString(R.string.Minute));
        min_3.setText("3 "+activity.getResources().getString(R.string.Minute));
        min_5.setText("5 "+activity.getResources().getString(R.string.Minute));
        until_s_off.setText(activity.getResources().getString(R.string.Until_the_screen_is_locked));

    }
}
