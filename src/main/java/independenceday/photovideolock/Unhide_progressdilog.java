/*
 * Shows the progress of a restore or delete run and leads back to the matching grid screen. Views,
 * counters, flags and the host activity are static, so the static updatetext can refresh the most
 * recently created dialog from any thread by posting to the host's UI thread. The constructor
 * resets handeldismis to true, and updatetext sets it to false once the copied count reaches the
 * total, which changes what the cancel buttons do. pouptype ("DELETE" or not) and activityname
 * ("imageactivity" or not) choose the title and the completion text.
 */
package independenceday.photovideolock;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import independenceday.photovideolock.activity.Show_Hide_image_Gridview;
import independenceday.photovideolock.services.UNhide_servics;

public class Unhide_progressdilog extends Dialog implements
        View.OnClickListener {

    public static Activity activity;
    RelativeLayout cancelbutton;
    static ProgressBar progressBar;
    public static TextView cabcektext, titletextvTextView, percenatgeText, totalfilecopyText;
    private RelativeLayout ll;
    public Dialog d;
    View includedLayout;
    RelativeLayout nativeaddlayout;
    public static boolean iscopy = false;
    /**
     * Shared by all instances and assigned by the constructor, so a new dialog overwrites the
     * counts of an earlier one.
     */
    static int countcopy = 0, totalfile = 0;
    String activityname = "", pouptype = "";
    /**
     * True while work is in progress; false once updatetext sees the count reach the total.
     */
    public static boolean handeldismis = true;
    public static boolean onbackpresshandal = true;
    /**
     * Static so updatetext can show it on completion after onCreate has picked it.
     */
    static String donetext = "";
    ViewPager viewPager;

    public Unhide_progressdilog(Activity a, int countcopyfile, int total, String activiytype, String poup) {
        super(a);
        this.activity = a;
        this.countcopy = countcopyfile;
        totalfile = total;
        activityname = activiytype;
        pouptype = poup;
        handeldismis = true;


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.copydilog);
        totalfilecopyText = (TextView) findViewById(R.id.totalnoofcount);
        percenatgeText = (TextView) findViewById(R.id.percenatageText);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        cancelbutton = (RelativeLayout) findViewById(R.id.cancellayoyt);
        cabcektext = (TextView) findViewById(R.id.canceltext);
        titletextvTextView = (TextView) findViewById(R.id.textView4);


        cancelbutton.setOnClickListener(this);
        cabcektext.setOnClickListener(this);


        // Any pouptype other than "DELETE", ignoring case, gets the restore wording; any
        // activityname other than "imageactivity" gets the video wording.
        if (pouptype.equalsIgnoreCase("DELETE")) {
            if (activityname.equalsIgnoreCase("imageactivity")) {
                titletextvTextView.setText(activity.getResources().getString(R.string.Images_Deleteing_V));
                donetext = "" + activity.getResources().getString(R.string.Images_delete_successfully_V);

            } else {
                donetext = "" + activity.getResources().getString(R.string.Videos_delete_successfully_V);

                titletextvTextView.setText(activity.getResources().getString(R.string.Videos_Deleteing_V));
            }


        } else {
            if (activityname.equalsIgnoreCase("imageactivity")) {
                titletextvTextView.setText(activity.getResources().getString(R.string.Please_wait_restoring_images_V));
                donetext = "" + activity.getResources().getString(R.string.Your_files_was_restored_successfully_V);


            } else {
                titletextvTextView.setText(activity.getString(R.string.Please_wait_restoring_videos_V));

                donetext = "" + activity.getResources().getString(R.string.Your_files_was_restored_successfully_V);


            }

        }


        progressBar.setProgress(0);
        // Shows, for example, "0/12" when the dialog starts with no files done out of 12.
        totalfilecopyText.setText(countcopy + "/" + totalfile);
        percenatgeText.setText("00%");


    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.cancellayoyt:
                // Set on every cancel, whether or not work is still running.
                onbackpresshandal = true;

                // While work is running, the service is stopped and iscopy is cleared; once the
                // work is done, only the navigation and dismiss happen.
                if (handeldismis) {
                    iscopy = false;
                    activity.stopService(new Intent(activity, UNhide_servics.class));
                    if (activityname.equalsIgnoreCase("imageactivity")) {
                        // Opens the image or video grid screen and finishes the host activity
                        // before dismissing.
                        activity.startActivity(new Intent(activity, Show_Hide_image_Gridview.class));
                        activity.finish();
                    } else {
                        activity.startActivity(new Intent(activity, Show_Hide_Video_Gridview.class));
                        activity.finish();
                    }

                    dismiss();
                } else {
                    if (activityname.equalsIgnoreCase("imageactivity")) {
                        activity.startActivity(new Intent(activity, Show_Hide_image_Gridview.class));
                        activity.finish();
                    } else {
                        activity.startActivity(new Intent(activity, Show_Hide_Video_Gridview.class));
                        activity.finish();
                    }

                    dismiss();
                }
                break;

            // Behaves exactly like the cancel layout above.
            case R.id.canceltext:  onbackpresshandal = true;
                if (handeldismis) {
                    iscopy = false;
                    activity.stopService(new Intent(activity, UNhide_servics.class));
                    if (activityname.equalsIgnoreCase("imageactivity")) {
                        activity.startActivity(new Intent(activity, Show_Hide_image_Gridview.class));
                        activity.finish();
                    } else {
                        activity.startActivity(new Intent(activity, Show_Hide_Video_Gridview.class));
                        activity.finish();
                    }

                    dismiss();
                } else {
                    if (activityname.equalsIgnoreCase("imageactivity")) {
                        activity.startActivity(new Intent(activity, Show_Hide_image_Gridview.class));
                        activity.finish();
                    } else {
                        activity.startActivity(new Intent(activity, Show_Hide_Video_Gridview.class));
                        activity.finish();
                    }

                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The parameters shadow the static fields: the totalfile argument is used here, and the static
     * totalfile and countcopy are left unchanged.
     */
    public static void updatetext(final int totalfile, final int totalcopyfile) {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @SuppressLint("WrongConstant")
                @Override
                public void run() {


                    // The views are null until some dialog's onCreate has run, so calls before
                    // that change nothing.
                    if (totalfilecopyText != null && percenatgeText != null && progressBar != null) {

                        int countcopy1 = totalcopyfile;
                        totalfilecopyText.setText(countcopy1 + "/" + totalfile);
                        // Integer division rounds down: 3 of 8 gives 300 / 8 = 37%.
                        int percentage = (countcopy1 * 100) / totalfile;
                        percenatgeText.setText(percentage + "%");
                        progressBar.setProgress(Integer.valueOf(percentage));
                        // Completion needs an exact match, so a count that passes the total never
                        // switches to the done state.
                        if (totalfile == countcopy1) {

                            Unhide_progressdilog.handeldismis = false;

                            totalfilecopyText.setVisibility(View.GONE);
                            // The cancel text becomes the Done label and the title becomes the
                            // completion text chosen in onCreate.
                            cabcektext.setText(activity.getResources().getString(R.string.Done));
                            titletextvTextView.setText("" + donetext);

                        }
                    }


                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Back press is ignored while the progress dialog is shown.
    }


}
