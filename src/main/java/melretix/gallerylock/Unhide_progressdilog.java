/*
 * Shows a progress dialog for a restore or delete job handled by UNhide_servics, and lets the user
 * leave it to return to the image or video grid. The views, host activity, counts and flags are
 * static, so the public static updatetext can reach the current dialog from any thread; it posts
 * its work to the UI thread. onCreate chooses the title and the completion text from the popup
 * type and the activity name. Once updatetext reports all files done, handeldismis turns false and
 * the cancel label becomes Done. From then on the button returns to the grid without stopping the
 * service.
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
import melretix.gallerylock.services.UNhide_servics;

public class Unhide_progressdilog extends Dialog
		implements
			android.view.View.OnClickListener {

	/**
	 * Static, so each new dialog replaces the activity that updatetext posts to.
	 */
	public static Activity activity;

	public static TextView percenatgeText, totalfilecopyText, cabcektext,
			titletextvTextView;

	static ProgressBar progressBar;

	static int countcopy = 0;
	static int totalfile = 0;

	public Dialog d;
	RelativeLayout cancelbutton;
	/**
	 * True while the job is running. updatetext sets it false when the counts meet, and the
	 * constructor resets it to true for each new dialog.
	 */
	public static boolean handeldismis = true;
	/**
	 * Cleared when the user cancels a job that is still running.
	 */
	public static boolean iscopy = false;
	/**
	 * Set true on either cancel tap.
	 */
	public static boolean onbackpresshandal = true;

	String activityname = "";
	String pouptype = "";
	ViewPager viewPager;

	public Unhide_progressdilog(Activity a, int copycount, int totalfilee,
			String name, String pouptyppe) {
		super(a);

		this.activity = a;
		countcopy = copycount;
		totalfile = totalfilee;
		this.activityname = name;
		this.pouptype = pouptyppe;
		handeldismis = true;

	}

	/**
	 * Static so updatetext can show it. onCreate chooses it from the popup type and the activity
	 * name.
	 */
	static String donetext = "";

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

		// Any popup type other than DELETE (case ignored) is treated as a restore. Any activity
		// name other than imageactivity is treated as video.
		if (pouptype.equalsIgnoreCase("DELETE")) {

			if (activityname.equalsIgnoreCase("imageactivity")) {
				titletextvTextView.setText(""
						+ activity.getResources().getString(
								R.string.Images_Deleteing_V));

				donetext = activity.getResources().getString(
						R.string.Images_delete_successfully_V);

			} else {
				donetext = activity.getResources().getString(
						R.string.Videos_delete_successfully_V);
				titletextvTextView.setText(""
						+ activity.getResources().getString(
								R.string.Videos_Deleteing_V));

			}
		} else {
			if (activityname.equalsIgnoreCase("imageactivity")) {
				titletextvTextView.setText(""
						+ activity.getResources().getString(
								R.string.Please_wait_restoring_images_V));
				donetext = activity.getResources().getString(
						R.string.Your_files_was_restored_successfully_V);

			} else {
				titletextvTextView
						.setText(""
								+ activity
										.getString(R.string.Please_wait_restoring_videos_V));
				donetext = activity.getResources().getString(
						R.string.Your_files_was_restored_successfully_V);
			}
		}

		// The bar starts at zero whatever copycount is, while the counter text shows
		// copycount/totalfile until the first update.
		progressBar.setProgress(0);

		totalfilecopyText.setText("" + countcopy + "/" + totalfile);

		percenatgeText.setText("00%");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// The label and its surrounding layout run the same steps, so a tap on either one
			// behaves the same.
			case R.id.canceltext :

				onbackpresshandal = true;

				// While the job is still running, cancelling also clears iscopy and stops the
				// service. After completion the tap only returns to the grid.
				if (handeldismis == true) {

					iscopy = false;
					activity.stopService(new Intent(activity,
							UNhide_servics.class));

					if (activityname.equalsIgnoreCase("imageactivity")) {

						// Opens the grid for the matching media type and finishes the host
						// activity, then the dialog dismisses itself.
						activity.startActivity(new Intent(activity,
								Show_Hide_image_Gridview.class));
						activity.finish();
					} else {

						activity.startActivity(new Intent(activity,
								Show_Hide_Video_Gridview.class));
						activity.finish();
					}

					dismiss();

				} else {

					if (activityname.equalsIgnoreCase("imageactivity")) {

						activity.startActivity(new Intent(activity,
								Show_Hide_image_Gridview.class));
						activity.finish();
					} else {

						activity.startActivity(new Intent(activity,
								Show_Hide_Video_Gridview.class));
						activity.finish();
					}

					dismiss();

				}
				break;
			case R.id.cancellayoyt :

				onbackpresshandal = true;

				if (handeldismis == true) {

					iscopy = false;
					activity.stopService(new Intent(activity,
							UNhide_servics.class));
					if (activityname.equalsIgnoreCase("imageactivity")) {

						activity.startActivity(new Intent(activity,
								Show_Hide_image_Gridview.class));
						activity.finish();
					} else {

						activity.startActivity(new Intent(activity,
								Show_Hide_Video_Gridview.class));
						activity.finish();
					}

					dismiss();

				} else {

					if (activityname.equalsIgnoreCase("imageactivity")) {

						activity.startActivity(new Intent(activity,
								Show_Hide_image_Gridview.class));
						activity.finish();
					} else {

						activity.startActivity(new Intent(activity,
								Show_Hide_Video_Gridview.class));
						activity.finish();
					}

					dismiss();

				}
				break;
			default :
				break;
		}

	}

	/**
	 * Left empty, so the back key does nothing while the dialog is showing.
	 */
	@Override
	public void onBackPressed() {
	}

	/**
	 * Takes the total first and the done count second. Does nothing if no dialog was ever created.
	 * Inside the posted task the update is skipped while the views are still unset, for example
	 * before onCreate has run.
	 */
	public static void updatetext(final int totalfile,
			final int totalcopyfile) {
		if (activity != null) {
			activity.runOnUiThread(new Runnable() {

				@SuppressLint("WrongConstant")
				@Override
				public void run() {

					if (totalfilecopyText != null && percenatgeText != null
							&& progressBar != null) {

						totalfilecopyText.setText("" + totalcopyfile + "/"
								+ totalfile);

						// Integer percentage, rounded down: 3 of 8 files gives 300 / 8 = 37.
						int calculate = (totalcopyfile * 100) / totalfile;

						percenatgeText.setText("" + calculate + "%");
						progressBar.setProgress(calculate);

						// Completion is detected only when the two counts are equal.
						if (totalfile == totalcopyfile) {
							handeldismis = false;
							totalfilecopyText
									.setVisibility(View.GONE);
							// The cancel label turns to Done and the title shows the completion
							// text chosen in onCreate.
							cabcektext.setText(activity.getResources()
									.getString(R.string.Done));
							titletextvTextView.setText(donetext + "");

						}

					}

				}
			});
		}

	}

}
