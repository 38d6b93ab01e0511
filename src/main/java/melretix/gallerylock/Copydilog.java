/*
 * Shows a progress dialog while files are copied and lets the user stop or leave. Its views,
 * counters and host activity sit in static fields, so the static updatetext can refresh it from
 * any thread through runOnUiThread. handeldismis starts true and becomes false once the copied
 * count reaches the total, which switches the cancel button from stopping Copy_in_vid_Service to
 * simply returning to the grid.
 */
package melretix.gallerylock;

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

import melretix.gallerylock.activity.Show_Hide_image_Gridview;
import melretix.gallerylock.services.Copy_in_vid_Service;

public class Copydilog extends Dialog implements View.OnClickListener {
	public static boolean iscopy = false;
	public static TextView totalfilecopyText;
	static String activityname = "";
	public static Activity activity;
	public Dialog d;
	public static TextView percenatgeText;
	public static TextView copyedetailstext;
	static ProgressBar progressBar;
	static int countcopy = 0;
	static int totalfile = 0;
	RelativeLayout cancelbutton;
	View includedLayout;
	public static TextView cabcektext;
	private RelativeLayout ll;
	/**
	 * True while copying runs; each new dialog resets it, and updatetext clears it when every file
	 * is done.
	 */
	public static boolean handeldismis = true;
	RelativeLayout nativeaddlayout;
	public static boolean onbackpresshandal =true;

	ViewPager viewPager;
	/**
	 * Writes its arguments to static fields, so a new dialog replaces any earlier dialog's state;
	 * a type of imageactivity in any case selects image mode, and any other value selects video
	 * mode.
	 */
	public Copydilog(Activity a,int countcopyfile,int total ,String type) {
		super(a);
		activity = a;
		countcopy = countcopyfile;
		totalfile = total;
		activityname = type;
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
		copyedetailstext = (TextView)findViewById(R.id.textView4);

		cancelbutton.setOnClickListener(this);
		cabcektext.setOnClickListener(this);

		if(activityname.equalsIgnoreCase("imageactivity")){
			copyedetailstext.setText(activity.getString(R.string.Please_wait_adding_images_V));
		}else{
			copyedetailstext.setText(activity.getResources().getString(R.string.Please_wait_adding_videos_V));
		}
		progressBar.setProgress(0);

		// Starts from the constructor's counts, such as 0/12, and shows 00% until updatetext runs.
		totalfilecopyText.setText(countcopy + "/" + totalfile);
		percenatgeText.setText("00%");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The cancel layout and its label share one flow: while copying runs they stop
		// Copy_in_vid_Service and clear iscopy; then, either way, the grid activity for the mode
		// is finished if open, a fresh one is started, the host is finished and the dialog is
		// dismissed.
		case R.id.cancellayoyt:
			onbackpresshandal =true;
			if(handeldismis){

				iscopy = false;
				activity.stopService(new Intent(activity, Copy_in_vid_Service.class));
				if (activityname.equalsIgnoreCase("imageactivity")) {
					if (Show_Hide_image_Gridview.show_Hide_image_Gridview != null)
						Show_Hide_image_Gridview.show_Hide_image_Gridview.finish();
					Intent intent = new Intent(activity, Show_Hide_image_Gridview.class);
					activity.startActivity(intent);
					activity.finish();
				} else {
					if (Show_Hide_Video_Gridview.show_Hide_Video_Gridview != null)
						Show_Hide_Video_Gridview.show_Hide_Video_Gridview.finish();
					Intent intent = new Intent(activity, Show_Hide_Video_Gridview.class);
					activity.startActivity(intent);
					activity.finish();
				}
				dismiss();
			}else{
				if (activityname.equalsIgnoreCase("imageactivity")) {
					if (Show_Hide_image_Gridview.show_Hide_image_Gridview != null)
						Show_Hide_image_Gridview.show_Hide_image_Gridview.finish();
					Intent intent = new Intent(activity, Show_Hide_image_Gridview.class);
					activity.startActivity(intent);
					activity.finish();
				} else {
					if (Show_Hide_Video_Gridview.show_Hide_Video_Gridview != null)
						Show_Hide_Video_Gridview.show_Hide_Video_Gridview.finish();
					Intent intent = new Intent(activity, Show_Hide_Video_Gridview.class);
					activity.startActivity(intent);
					activity.finish();
				}
				dismiss();
			}


			break;
		case R.id.canceltext:
			onbackpresshandal =true;
			if(handeldismis){
				iscopy = false;
				activity.stopService(new Intent(activity, Copy_in_vid_Service.class));
				if (activityname.equalsIgnoreCase("imageactivity")) {
					if (Show_Hide_image_Gridview.show_Hide_image_Gridview != null)
						Show_Hide_image_Gridview.show_Hide_image_Gridview.finish();
					Intent intent = new Intent(activity, Show_Hide_image_Gridview.class);
					activity.startActivity(intent);
					activity.finish();
				} else {
					if (Show_Hide_Video_Gridview.show_Hide_Video_Gridview != null)
						Show_Hide_Video_Gridview.show_Hide_Video_Gridview.finish();
					Intent intent = new Intent(activity, Show_Hide_Video_Gridview.class);
					activity.startActivity(intent);
					activity.finish();
				}
				dismiss();
			}else{
				if (activityname.equalsIgnoreCase("imageactivity")) {
					if (Show_Hide_image_Gridview.show_Hide_image_Gridview != null)
						Show_Hide_image_Gridview.show_Hide_image_Gridview.finish();
					Intent intent = new Intent(activity, Show_Hide_image_Gridview.class);
					activity.startActivity(intent);
					activity.finish();
				} else {
					if (Show_Hide_Video_Gridview.show_Hide_Video_Gridview != null)
						Show_Hide_Video_Gridview.show_Hide_Video_Gridview.finish();
					Intent intent = new Intent(activity, Show_Hide_Video_Gridview.class);
					activity.startActivity(intent);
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
	 * An empty body keeps the back key from dismissing the dialog, so it closes only through the
	 * cancel or done button.
	 */
	@Override
	public void onBackPressed() {

	}

	/**
	 * Takes the total first and the copied count second, and does nothing until a dialog has
	 * stored its activity.
	 */
	public static void updatetext(final int totalfile, final int totalcopyfile) {
		if (activity != null) {
			activity.runOnUiThread(new Runnable() {

				@Override
				@SuppressLint("WrongConstant")
				public void run() {

					// The views stay null until onCreate has run, so earlier calls are dropped.
					if (totalfilecopyText != null && percenatgeText != null && progressBar != null) {

						totalfilecopyText.setText(totalcopyfile + "/" + totalfile);
						// Example: 3 of 12 copied gives 300/12 = 25, shown as 25% and as progress
						// 25 on the default 0 to 100 bar.
						int calculate = (totalcopyfile * 100) / (totalfile);
						percenatgeText.setText(calculate + "%");
						progressBar.setProgress((int) calculate);
						// At completion the label becomes Done, the counter is hidden (8 is
						// View.GONE) and handeldismis turns false, so cancel no longer stops the
						// service.
						if(totalfile==totalcopyfile) {
							handeldismis = false;
							cabcektext.setText(activity.getString(R.string.Done));
							totalfilecopyText.setVisibility(8);
							copyedetailstext.setText(activity.getResources().getString(R.string.Your_files_was_added_successfully_V));
						}
					}
				}
			});
		}
	}
}
