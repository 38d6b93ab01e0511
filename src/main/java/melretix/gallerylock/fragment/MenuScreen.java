/*
 * Shows the app's main menu: a grid of eight tiles that open other screens, a pop-up menu of rate,
 * share, like and feedback entries, and counts of images, videos and apps that refresh on resume.
 * onCreateView must run first, because it inflates rootView, wires the tiles, builds the pop-up
 * animations and creates the counter helper. onResume and the pop-up methods then rely on those
 * fields. Each tile click waits 50 ms on a Timer thread, then moves back to the UI thread to start
 * its activity and call HomeActivity.showAdmobInterstitial. The static menuScreen field holds the
 * latest instance so other code can call btnClickMore and closePopView.
 */
package melretix.gallerylock.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import melretix.gallerylock.All_image_video_number;
import melretix.gallerylock.R;
import melretix.gallerylock.RecyleviewActivityMain;
import melretix.gallerylock.activity.HomeActivity;
import melretix.gallerylock.activity.Installapplication;
import melretix.gallerylock.activity.PhotoListActivity;
import melretix.gallerylock.photo.TabbarActivityMain;
import melretix.gallerylock.settings.LauncherHide;
import melretix.gallerylock.settings.Saveboolean;
import melretix.gallerylock.settings.Settings;
import melretix.gallerylock.settings.Theamemain;
import melretix.gallerylock.subfile.Rate_Share_Moreapps;
import melretix.gallerylock.unlock.UnlockedApplication;

import com.velnenia.applock.ui.widget.actionview.CloseAction;
import com.velnenia.applock.ui.widget.actionview.MoreAction;
import com.velnenia.applock.ui.widget.actionview.PopListener;

import java.util.Timer;
import java.util.TimerTask;

import valmevel.androidL.dialog.RatePoup;

/**
 * Fragment holding the main menu, with view fields filled in onCreateView and Buttonclick_six and
 * pop-up state filled in set_uperoptionMenu.
 */
public  class MenuScreen extends Fragment {
    View rootView;
    /**
     * Overwritten on each onCreateView, so it points at the most recently created view's fragment,
     * not necessarily one that is still attached.
     */
    public static MenuScreen menuScreen;
    RelativeLayout uperlayout;
    RelativeLayout nativeaddrelativelayout_long;
     View    includedLayout;

    private RelativeLayout ll;
    TextView tapps;
    /**
     * These six counter fields are kept as fields, not locals, because onResume passes them to
     * All_image_video_number.set_all_info after creation.
     */
    TextView NumberofApp;
    TextView numberoflockapp;
    TextView numberofimage;
    TextView numberoflockimage;
    TextView numberofvideo;
    TextView numberoflockvideo;
    /**
     * Created in onCreateView and used in onResume, so onCreateView must have run before the first
     * resume.
     */
    All_image_video_number all_image_video_number;

    @SuppressLint("WrongConstant") @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated without attaching; the fragment manager attaches the returned view to container
        // itself.
        rootView = inflater.inflate(R.layout.firstscreen, container, false);
        menuScreen=this;

        // Tile wiring runs before the pop-up setup, and both only read views from rootView, so
        // they need the inflate above to have happened.
        Buttonclick_six();
        set_uperoptionMenu();
        // Built before onCreateView returns so it exists when onResume follows in the lifecycle.
        all_image_video_number=new All_image_video_number(getActivity());
        if (!Saveboolean.getbooleandata(getActivity(), "DILOG")){


        }
        // When the RATE_DILOG preference is true, the DILOG preference is stored as false.
        if (Saveboolean.getbooleandata(getActivity(), "RATE_DILOG")){

            Saveboolean.savebooleandata(getActivity(), "DILOG", false);

        }
        return rootView;
    }
    /**
     * Binds the eight tile layouts c1 to c8 to their target activities, sets up the blinking red
     * dot, and applies the custom font to every menu label and counter.
     */
    @SuppressLint("WrongConstant")
    private void Buttonclick_six()
    {
        RelativeLayout c1=(RelativeLayout)rootView.findViewById(R.id.c1);
        RelativeLayout c2=(RelativeLayout)rootView.findViewById(R.id.c2);
        RelativeLayout c3=(RelativeLayout)rootView.findViewById(R.id.c3);
        RelativeLayout c4=(RelativeLayout)rootView.findViewById(R.id.c4);
        RelativeLayout c5=(RelativeLayout)rootView.findViewById(R.id.c5);
        RelativeLayout c6=(RelativeLayout)rootView.findViewById(R.id.c6);
        RelativeLayout c7=(RelativeLayout)rootView.findViewById(R.id.c7);
        RelativeLayout c8=(RelativeLayout)rootView.findViewById(R.id.c8);
        ImageView redot_inductor=(ImageView)rootView.findViewById(R.id.reddoticon);
        // The red dot blinks while the SELFE preference is true; INVISIBLE rather than GONE keeps
        // its layout space so the tile does not shift.
        if( Saveboolean.getbooleandata(getActivity(),"SELFE")){
            Animation animFadein= AnimationUtils.loadAnimation(getActivity(), R.anim.blink);
            redot_inductor.setVisibility(View.VISIBLE);
            redot_inductor.startAnimation(animFadein);
        }else{
            redot_inductor.setVisibility(View.INVISIBLE);

        }
        // Every tile handler follows the same pattern: a new Timer per click, a 50 ms delay, then
        // a hop to the UI thread to start the target activity with CLEAR_TOP and NO_ANIMATION and
        // a push-down transition.
        c1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A fresh Timer per click means two quick taps schedule two tasks and can start
                // the activity twice.
                Timer buttonTimer = new Timer();
                buttonTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {

                        // Cancelling right away lets the timer's thread end as soon as this single
                        // task finishes, instead of lingering until the Timer is garbage
                        // collected.
                        buttonTimer.cancel();
                        // getActivity() returns null once the fragment is detached, so the task
                        // stops if the fragment leaves its activity within the 50 ms delay.
                        final Activity activity = getActivity();
                        if (activity == null) return;
                        // TimerTask runs on the Timer's own background thread, so starting
                        // activities and touching views has to be posted to the main thread.
                        activity.runOnUiThread(new Runnable() {
                            public void run() {
                                // Checked again because the fragment can detach between posting
                                // this Runnable and its run, and the calls below would then fail
                                // on a null activity.
                                if (getActivity() == null) return;
                                Intent myintent=new Intent(getActivity(), Installapplication.class);
                                // CLEAR_TOP makes an existing instance of the target in the task
                                // come forward with the activities above it removed, rather than
                                // stacking a second copy.
                                myintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                myintent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                startActivity(myintent);
                                HomeActivity.showAdmobInterstitial();
                                getActivity().overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
                            }
                        });

                    }
                }, 50);
            }
        });



        // Opens TabbarActivityMain using the same delayed pattern as c1.
        c2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Timer buttonTimer = new Timer();
                buttonTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        buttonTimer.cancel();
                        final Activity activity = getActivity();
                        if (activity == null) return;
                        activity.runOnUiThread(new Runnable() {
                            public void run() {
                                if (getActivity() == null) return;
                                Intent myintent=new Intent(getActivity(), TabbarActivityMain.class);
                                myintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                myintent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                startActivity(myintent);
                                HomeActivity.showAdmobInterstitial();
                                getActivity().overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
                            }
                        });
                    }
                }, 50);
            }
        });

        // Opens PhotoListActivity and also clears the red-dot indicator.
        c3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Timer buttonTimer = new Timer();
                buttonTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                      buttonTimer.cancel();
                      final Activity activity = getActivity();
                      if (activity == null) return;
                      activity.runOnUiThread(new Runnable() {
                          public void run() {
                              if (getActivity() == null) return;
                              // Storing SELFE as false keeps the dot hidden the next time the view
                              // is created, and the two lines below hide it right now, stopping
                              // the blink animation.
                              Saveboolean.savebooleandata(getActivity(),"SELFE",false);
                              redot_inductor.setVisibility(View.INVISIBLE);
                              redot_inductor.clearAnimation();
                              Intent myintent=new Intent(getActivity(), PhotoListActivity.class);
                              myintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                              myintent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                              startActivity(myintent);
                              HomeActivity.showAdmobInterstitial();
                              getActivity().overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
                          }
                      });

                    }
                }, 50);
            }
        });
        // Opens Theamemain.
        c4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Timer buttonTimer = new Timer();
                buttonTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        buttonTimer.cancel();
                        final Activity activity = getActivity();
                        if (activity == null) return;
                        activity.runOnUiThread(new Runnable() {
                            public void run() {
                                if (getActivity() == null) return;
                                Intent myintent=new Intent(getActivity(), Theamemain.class);
                                myintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                myintent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                startActivity(myintent);
                                HomeActivity.showAdmobInterstitial();
                                getActivity().overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
                            }
                        });
                    }
                }, 50);
            }
        });
        // Opens LauncherHide.
        c5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Timer buttonTimer = new Timer();

                buttonTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        buttonTimer.cancel();
                        final Activity activity = getActivity();
                        if (activity == null) return;
                        activity.runOnUiThread(new Runnable() {
                            public void run() {
                                if (getActivity() == null) return;
                                Intent myintent=new Intent(getActivity(), LauncherHide.class);
                                myintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                myintent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                startActivity(myintent);
                                HomeActivity.showAdmobInterstitial();
                                getActivity().overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
                            }
                        });

                    }
                }, 50);
            }
        });
        // Opens UnlockedApplication.
        c6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Timer buttonTimer = new Timer();
               buttonTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                  buttonTimer.cancel();
                  final Activity activity = getActivity();
                  if (activity == null) return;
                  activity.runOnUiThread(new Runnable() {
                    public void run() {
                        if (getActivity() == null) return;
                        Intent myintent=new Intent(getActivity(), UnlockedApplication.class);
                        myintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        myintent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(myintent);
                        HomeActivity.showAdmobInterstitial();
                        getActivity().overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
                    }
                  });
        }
                }, 50);
            }
        });
        // Opens RecyleviewActivityMain; unlike the others, the Timer is created inside a
        // runOnUiThread Runnable, which runs at once because click callbacks already run on the UI
        // thread.
        c7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Here getActivity() is called without a null check, so it relies on the fragment
                // being attached when the click arrives.
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        Timer buttonTimer = new Timer();
                        buttonTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                buttonTimer.cancel();
                                final Activity activity = getActivity();
                                if (activity == null) return;
                                activity.runOnUiThread(new Runnable() {
                                    public void run() {
                                  if (getActivity() == null) return;
                                  Intent myintent=new Intent(getActivity(),RecyleviewActivityMain.class);
                                   myintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                  myintent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                  startActivity(myintent);
                                  HomeActivity.showAdmobInterstitial();
                                  getActivity().overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
                                         }
                                    });
                                }
                                    }, 50);
                            }
                    });
            }
        });
        // Opens Settings.
        c8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Timer buttonTimer = new Timer();

                buttonTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        buttonTimer.cancel();
                        final Activity activity = getActivity();
                        if (activity == null) return;
                        activity.runOnUiThread(new Runnable() {
                            public void run() {
                                if (getActivity() == null) return;
                                Intent myintent=new Intent(getActivity(), Settings.class);

                                myintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                myintent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                startActivity(myintent);
                                HomeActivity.showAdmobInterstitial();
                                getActivity().overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
                            }
                        });

                    }
                }, 50);
            }
        });

        // The eight tile labels are only needed here for their font, so they stay locals, while
        // the counters are stored in fields for onResume.
        TextView t1  =  (TextView)rootView.findViewById(R.id.aplockText);
        TextView t2  =  (TextView)rootView.findViewById(R.id.vaultText);
        TextView t3  =  (TextView)rootView.findViewById(R.id.SettingText);
        TextView t4  =  (TextView)rootView.findViewById(R.id.breakinalertText);
        TextView t5  =  (TextView)rootView.findViewById(R.id.themeText);
        TextView t6  =  (TextView)rootView.findViewById(R.id.iconhideText);
        TextView t7 =  (TextView)rootView.findViewById(R.id.abouttext);
        TextView t8 =   (TextView)rootView.findViewById(R.id.allappsText);
        tapps      = (TextView)rootView.findViewById(R.id.appstext);
        NumberofApp= (TextView)rootView.findViewById(R.id.NumberofApp);
        numberoflockapp= (TextView)rootView.findViewById(R.id.numberoflockapp);

        TextView timage = (TextView)rootView.findViewById(R.id.imageText);
        numberofimage = (TextView)rootView.findViewById(R.id.numberofimage);
        numberoflockimage = (TextView)rootView.findViewById(R.id.numberoflockimage);


        TextView tvideo = (TextView)rootView.findViewById(R.id.videotext);
        numberofvideo = (TextView)rootView.findViewById(R.id.nuberofvideo);
        numberoflockvideo = (TextView)rootView.findViewById(R.id.numberofvideolock);


        // The font is loaded from assets once and shared by all seventeen text views below, and it
        // needs an attached activity for its AssetManager.
        Typeface myTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/aqa.otf");

        t1.setTypeface(myTypeface);
        t2.setTypeface(myTypeface);
        t3.setTypeface(myTypeface);
        t4.setTypeface(myTypeface);
        t5.setTypeface(myTypeface);
        t6.setTypeface(myTypeface);
        t7.setTypeface(myTypeface);
        t8.setTypeface(myTypeface);
        tapps.setTypeface(myTypeface);
        NumberofApp.setTypeface(myTypeface);
        numberoflockapp.setTypeface(myTypeface);
        timage.setTypeface(myTypeface);
        numberofimage.setTypeface(myTypeface);
        numberoflockimage.setTypeface(myTypeface);
        tvideo.setTypeface(myTypeface);
        numberofvideo.setTypeface(myTypeface);
        numberoflockvideo.setTypeface(myTypeface);

    }


    /**
     * durationS sets the length of both pop-up scale animations, 160 ms.
     */
    float alpha = 0.3f;
    long duration=300;
    long durationS=160;
    private ScaleAnimation pop_out;
    private ScaleAnimation pop_in;

    /**
     * popView is the pop-up panel whose visibility decides whether btnClickMore opens or closes
     * it; pop_background is the backdrop that closes the panel when tapped.
     */
    private View popView;
    private View pop_background;
    /**
     * Builds the two scale animations for the pop-up panel and wires the backdrop and the four
     * menu entries, and it must run before closePopView or btnClickMore use these fields.
     */
    @SuppressLint("WrongConstant")
    public void set_uperoptionMenu()
    {
        View test1View=rootView.findViewById(R.id.poupmenulayout);
        // The panel is looked up inside the included pop-up layout, not directly in rootView.
        popView = test1View.findViewById(R.id.layout_pop);

        AccelerateInterpolator accInterpolator = new AccelerateInterpolator();

        // Pivot x of 1f and pivot y of 0f relative to the view put the pivot at the top-right
        // corner, so the panel shrinks from full size, 1, to nothing, 0, into that corner.
        pop_out = new ScaleAnimation(1, 0, 1, 0,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f);

        // The reverse of pop_out: the panel grows from 0 to full size out of the same top-right
        // corner.
        pop_in = new ScaleAnimation(0, 1, 0, 1,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f);
        // Both animations use the same 160 ms length and an accelerating curve, and each has a
        // PopListener bound to popView, with 1 for closing and 0 for opening.
        pop_out.setDuration(durationS);
        pop_out.setInterpolator(accInterpolator);
        pop_out.setAnimationListener(new PopListener(popView, 1));

        pop_in.setDuration(durationS);
        pop_in.setInterpolator(accInterpolator);
        pop_in.setAnimationListener(new PopListener(popView, 0));
        pop_background = test1View.findViewById(R.id.pop_background);
        // Tapping anywhere on the backdrop closes the panel, like the close action.
        pop_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopView();
            }
        });
        // Starting hidden means the menu opens in its closed state, and btnClickMore makes the
        // backdrop visible when it opens the panel.
        pop_background.setVisibility(View.INVISIBLE);
        RelativeLayout rate    =(RelativeLayout)test1View. findViewById(R.id.rately);
        RelativeLayout likeus  =(RelativeLayout)test1View. findViewById(R.id.likelay);
        RelativeLayout contaus =(RelativeLayout)test1View. findViewById(R.id.contusly);
        RelativeLayout slue    =(RelativeLayout)test1View. findViewById(R.id.sharely);
        // Each of the four entries runs its Rate_Share_Moreapps action and then closes the panel.
        slue.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Rate_Share_Moreapps.shareapp(getActivity());
                closePopView();
            }
        });
        rate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Rate_Share_Moreapps.reteapp(getActivity());
                closePopView();
            }
        });
        likeus.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The like page is opened only when Rate_Share_Moreapps reports a network, but the
                // panel closes either way.
                if (Rate_Share_Moreapps.isNetworkAvaliable(getActivity(), true)) {
                    Rate_Share_Moreapps.fblike(getActivity());
                }
                closePopView();
            }
        });
        contaus.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Rate_Share_Moreapps.feedback(getActivity());
                closePopView();
            }
        });
    }
    /**
     * Runs only while popView is VISIBLE, so calling it again while the panel is closed changes
     * nothing.
     */
    @SuppressLint("WrongConstant")
    public void closePopView() {
        if (popView.getVisibility() == View.VISIBLE) {
            // Switches the HomeActivity action button back to the "more" icon, and this needs
            // HomeActivity.homeActivity to be set.
            HomeActivity.homeActivity.actionView.setAction(new MoreAction(), 1);
            // Clearing first stops a pop_in that may still be running, so pop_out starts cleanly.
            popView.clearAnimation();
            popView.startAnimation(pop_out);
            pop_background.setVisibility(View.INVISIBLE);

        }
    }

    /**
     * Toggles the pop-up: a visible panel is closed through closePopView, otherwise it opens.
     */
    @SuppressLint("WrongConstant")
    public void btnClickMore() {
        if (popView.getVisibility() == View.VISIBLE) {
            closePopView();
        } else {
            // While the panel is open the action button shows a close icon, and closePopView later
            // turns it back to MoreAction.
            HomeActivity.homeActivity.actionView.setAction(new CloseAction(), 1);
            popView.clearAnimation();
            popView.startAnimation(pop_in);
            pop_background.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Runs each time the fragment comes back to the foreground, so counts changed in other screens
     * show up when the user returns.
     */
    @Override
    public void onResume() {
        // Fills the image, video and app counters and their locked counts through
        // All_image_video_number, using the views found in Buttonclick_six.
        all_image_video_number.set_all_info(numberofimage,numberoflockimage,numberofvideo,numberoflockvideo,numberoflockapp,NumberofApp);
        super.onResume();
    }

    /**
     * Returns true only when a default network exists and is connected or connecting.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when no default network exists, and the null check turns
        // that into false.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }
    /**
     * Shows the rating dialog every second call, using a stored counter that cycles between 0 and
     * 1.
     */
    private void Ratedilog() throws PackageManager.NameNotFoundException {
        // Trace: with a stored count of 0 no dialog shows and 1 is saved, and with a count of 1
        // the dialog shows, s becomes 2 and 0 is saved.
        if( Saveboolean.get_rate_count(getActivity())==1){
            RatePoup onbackpress_Add = new RatePoup(getActivity());
            // requestFeature has to come before show, because window features can't be requested
            // once the dialog's content is installed.
            onbackpress_Add.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            onbackpress_Add.show();
            // The "#00000000" color has zero alpha, so the dialog's window background is fully
            // transparent and only its own layout is drawn.
            onbackpress_Add.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));

        }
        // Any new value above 1 resets the count to 0, so a stored value outside 0 and 1 also
        // falls back into the cycle.
        int s= Saveboolean.get_rate_count(getActivity())+1;
        if(s>1){
            Saveboolean.Save_rate_Count(getActivity(),0);
        }else{
            Saveboolean.Save_rate_Count(getActivity(),s);
        }

    }



}
