/*
 * Confirms either deleting or restoring the videos selected in a Hide_VideoAdapter, then hands the
 * chosen job to UNhide_servics. A constructor flag sets the mode: true shows the delete prompt,
 * false switches the prompt, title and action label to unhide wording. On confirm, the adapter's
 * selected positions are written to the activity's preferences under positionsave_videounhide. A
 * service intent is then started carrying an ACTIVITY action and the folder name, so the positions
 * travel through preferences rather than through the intent extras.
 */
package melretix.gallerylock;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import melretix.gallerylock.adapter.Hide_VideoAdapter;
import melretix.gallerylock.services.UNhide_servics;

import java.util.List;

public class Video_Delete_Unhide_Dilog extends Dialog
		implements
			android.view.View.OnClickListener {

	public Activity activity;
	public Dialog d;
	public TextView orgnalpathtextview, canceltext, unhidetext, titleText;
	String foldername = "";

	/**
	 * True for delete mode, false for unhide mode; set once in the constructor.
	 */
	boolean shoepouptype = true;

	private Hide_VideoAdapter ImageAdapter;

	public Video_Delete_Unhide_Dilog(Activity a,
			Hide_VideoAdapter ImageAdapter, boolean showpotyp, String fname) {
		super(a);
		this.activity = a;
		this.ImageAdapter = ImageAdapter;

		this.shoepouptype = showpotyp;
		foldername = fname;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.imagedeletedilog);
		orgnalpathtextview = (TextView) findViewById(R.id.deletetext1);
		titleText = (TextView) findViewById(R.id.pathnamenull);
		canceltext = (TextView) findViewById(R.id.ctext);
		unhidetext = (TextView) findViewById(R.id.utext);

		canceltext.setOnClickListener(this);
		unhidetext.setOnClickListener(this);

		// Delete mode keeps the layout's own title and action labels and only sets the prompt
		// text.
		if (shoepouptype) {
			orgnalpathtextview.setText(activity.getResources().getString(
					R.string.ImageDeleteLtext));

		} else {
			orgnalpathtextview
					.setText(""
							+ activity
									.getResources()
									.getString(
											R.string.Do_you_want_to_unhide_video_on_original_path_V));
			unhidetext
					.setText(activity.getResources().getString(R.string.Unhide_V));
			titleText
					.setText(activity.getResources().getString(R.string.Unhide_V));

		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.utext :
				// The service is started and the dialog closes at once, without waiting for the
				// job to finish.
				unhide_image(shoepouptype);
				dismiss();
				break;
			case R.id.ctext :
				dismiss();
				break;
			default :
				break;
		}

	}

	private void unhide_image(boolean shoepouptype) {

		if (shoepouptype) {

			// commit writes the positions synchronously before startService, so they are stored by
			// the time the intent is sent.
			saveIntListPrefs("positionsave_videounhide",
					ImageAdapter.getSelectedItems());

			Intent deleteVideo = new Intent(activity, UNhide_servics.class);
			// deletevideo selects the delete job. The unhide branch below sends unhide_Image
			// instead, with the same preference key and folder extra.
			deleteVideo.putExtra("ACTIVITY", "deletevideo");
			deleteVideo.putExtra("FOLDERNAME", foldername);
			activity.startService(deleteVideo);

		} else {

			saveIntListPrefs("positionsave_videounhide",
					ImageAdapter.getSelectedItems());

			Intent deleteVideo = new Intent(activity, UNhide_servics.class);
			deleteVideo.putExtra("ACTIVITY", "unhide_Image");
			deleteVideo.putExtra("FOLDERNAME", foldername);
			activity.startService(deleteVideo);

		}

	}

	/**
	 * Stores the list as a comma-separated string in the activity's preferences.
	 *
	 * @param key
	 * @param intList
	 */
	public void saveIntListPrefs(String key, List<Integer> intList) {
		String listString = "";

		StringBuilder builder = new StringBuilder();
		// Each value is followed by a comma, so [2, 5] is stored as 2,5 with a trailing comma, and
		// an empty list stores an empty string.
		for (Integer i : intList) {
			builder = builder.append(i).append(",");

		}
		listString = builder.toString();
		// Uses this activity's own preferences file, so code reading the list must open that same
		// file.
		final SharedPreferences prefs = activity.getPreferences(0);
		final SharedPreferences.Editor editor = prefs.edit();
		editor.putString(key, listString);
		// commit writes synchronously and returns a success flag, which is ignored here.
		editor.commit();
	}

}
