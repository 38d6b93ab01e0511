/*
 * Progress dialog for a file copy, with a counter, a percentage and a progress bar. The activity,
 * views, counts and flags are all static, so the static updatetext can reach whichever dialog was
 * created last. The constructor sets the counts and activity type, and onCreate binds the views.
 * updatetext leaves the views alone until that binding has happened. Once the copied count reaches
 * the total, handeldismis turns false. From then on, the cancel controls only move on to the grid
 * screen and no longer stop Copy_in_vid_Service.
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
import independenceday.photovideolock.services.Copy_in_vid_Service;

public class Copydilog extends Dialog implements
        android.view.View.OnClickListener {
	/**
	 * Each constructor overwrites this, so updatetext posts to the most recently supplied
	 * activity.
	 */
	public static Activity activity;
	public Dialog d;
	/**
	 * Cleared when the user cancels while the copy is still running.
	 */
	public static  boolean iscopy=false;
	private RelativeLayout ll;
	View includedLayout;
	ViewPager viewPager;
	/**
	 * onbackpresshandal is only written to true here; handeldismis is set true by the
	 * constructor and turns false once copying finishes.
	 */
	public static boolean onbackpresshandal=true,handeldismis=true;
	public static TextView totalfilecopyText,percenatgeText,cabcektext,copyedetailstext;
	static ProgressBar progressBar;
	static  int countcopy=0,totalfile=0;
	RelativeLayout nativeaddlayout,cancelbutton;
	static String activityname="";
	/**
	 * handeldismis is reset so that a new dialog starts in the "copy running" state.
	 */
	public Copydilog(Activity a,int countcopyfile,int total,String activiytype) {
		super(a);
		this.activity=a;
		countcopy=countcopyfile;
		totalfile=total;
		activityname=activiytype;
		handeldismis=true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.copydilog);
        totalfilecopyText=(TextView)findViewById(R.id.totalnoofcount);
        percenatgeText=(TextView)findViewById(R.id.percenatageText);
		progressBar=(ProgressBar)findViewById(R.id.progressBar);
        cancelbutton=(RelativeLayout)findViewById(R.id.cancellayoyt);
		cabcektext=(TextView)findViewById(R.id.canceltext);
		copyedetailstext=(TextView)findViewById(R.id.textView4);
        cancelbutton.setOnClickListener(this);
		cabcektext.setOnClickListener(this);
		// Compared without regard to case. Any other value is treated as the video flow.
		if(activityname.equalsIgnoreCase("imageactivity")){
			copyedetailstext.setText(activity.getString(R.string.Please_wait_adding_images_V));
		}else {
			copyedetailstext.setText(activity.getResources().getString(R.string.Please_wait_adding_videos_V));
		}
	progressBar.setProgress(0);
        // Shows the starting counts passed to the constructor, for example "0/12".
        totalfilecopyText.setText(countcopy+"/"+totalfile);
        percenatgeText.setText("00%");
	}

	@Override
	public void onClick(View v) {
		// Both ids, the layout and the text inside it, run the same steps.
		switch (v.getId()) {
            case R.id.cancellayoyt:
                onbackpresshandal=true;
                // While the copy is still running, the iscopy flag is cleared and
                // Copy_in_vid_Service is stopped. After that the dialog navigates just as in the
                // finished case.
                if(handeldismis){
                    Copydilog.iscopy=false;
					activity.stopService(new Intent(activity, Copy_in_vid_Service.class));
					if(activityname.equalsIgnoreCase("imageactivity")){
						// Any existing grid instance is finished through its static reference
						// before a new one starts. This keeps a single grid on the back stack. The
						// host activity is then finished and the dialog dismissed.
						if(Show_Hide_image_Gridview.show_Hide_image_Gridview!=null) {
							Show_Hide_image_Gridview.show_Hide_image_Gridview.finish();
						}
						activity.startActivity(new Intent(activity, Show_Hide_image_Gridview.class));
						activity.finish();

					}else{
						if(Show_Hide_Video_Gridview.show_Hide_Video_Gridview!=null) {
							Show_Hide_Video_Gridview.show_Hide_Video_Gridview.finish();
						}
						activity.startActivity(new Intent(activity, Show_Hide_Video_Gridview.class));
						activity.finish();

					}
					dismiss();
                }else{
                    if(activityname.equalsIgnoreCase("imageactivity")){
						if(Show_Hide_image_Gridview.show_Hide_image_Gridview!=null) {
							Show_Hide_image_Gridview.show_Hide_image_Gridview.finish();
						}
						activity.startActivity(new Intent(activity, Show_Hide_image_Gridview.class));
						activity.finish();

					}else{
						if(Show_Hide_Video_Gridview.show_Hide_Video_Gridview!=null) {
							Show_Hide_Video_Gridview.show_Hide_Video_Gridview.finish();
						}
						activity.startActivity(new Intent(activity, Show_Hide_Video_Gridview.class));
						activity.finish();

					}
					dismiss();
                }

                break;
			case R.id.canceltext:
				onbackpresshandal=true;
				// Same steps as the cancel layout branch. This includes stopping the service only
				// while the copy is unfinished.
				if(handeldismis){
					Copydilog.iscopy=false;
					activity.stopService(new Intent(activity, Copy_in_vid_Service.class));
					if(activityname.equalsIgnoreCase("imageactivity")){
						if(Show_Hide_image_Gridview.show_Hide_image_Gridview!=null) {
							Show_Hide_image_Gridview.show_Hide_image_Gridview.finish();
						}
						activity.startActivity(new Intent(activity, Show_Hide_image_Gridview.class));
						activity.finish();

					}else{
						if(Show_Hide_Video_Gridview.show_Hide_Video_Gridview!=null) {
							Show_Hide_Video_Gridview.show_Hide_Video_Gridview.finish();
						}
						activity.startActivity(new Intent(activity, Show_Hide_Video_Gridview.class));
						activity.finish();

					}
					dismiss();
				}else{
					// Like the cancel layout, this path finishes any existing grid instance
					// before starting the grid.
					if(activityname.equalsIgnoreCase("imageactivity")){
						if(Show_Hide_image_Gridview.show_Hide_image_Gridview!=null) {
							Show_Hide_image_Gridview.show_Hide_image_Gridview.finish();
						}
						activity.startActivity(new Intent(activity, Show_Hide_image_Gridview.class));
						activity.finish();

					}else{
						if(Show_Hide_Video_Gridview.show_Hide_Video_Gridview!=null) {
							Show_Hide_Video_Gridview.show_Hide_Video_Gridview.finish();
						}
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
	 * The argument order is (total, copied), the reverse of the constructor's (copied, total). The
	 * views are touched on the activity's UI thread.
	 */
	public static void updatetext(final int totalfile,final int totalcopyfile){
		if(activity!=null) {
			activity.runOnUiThread(new Runnable() {
				@SuppressLint("WrongConstant")
				@Override
				public void run() {
					// The views are null until onCreate has run, so updates that arrive earlier
					// are dropped.
					if(totalfilecopyText!=null&&percenatgeText!=null&&progressBar!=null) {
						totalfilecopyText.setText(totalcopyfile+"/"+totalfile);
						// For example, 7 of 20 gives 35%. A total of zero makes this integer
						// division throw ArithmeticException.
						int calculate=totalcopyfile*100/totalfile;
						percenatgeText.setText(calculate+"%");
						progressBar.setProgress(calculate);
						// When the copy completes, the cancel text is relabelled Done and the
						// counter is hidden. Clearing handeldismis makes the next tap skip
						// stopping the service.
						if(totalfile==totalcopyfile){
							handeldismis=false;
							cabcektext.setText(activity.getString(R.string.Done));
							totalfilecopyText.setVisibility(View.GONE);
							copyedetailstext.setText(activity.getResources().getString(R.string.Your_files_was_added_successfully_V));
						}

					}
				}
			});
		}
	}
	@Override
	public void onBackPressed() {
		// Back is ignored; the dialog closes only through its cancel/done buttons.
	}
}
