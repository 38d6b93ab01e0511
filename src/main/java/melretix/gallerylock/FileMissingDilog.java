package melretix.gallerylock;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.io.File;

/**
 * Tells the user that a hidden image or video file is no longer on disk.
 */
public class FileMissingDilog extends Dialog implements View.OnClickListener {
	public Dialog d;
	public TextView canceltext, orgnalpathtextview;
	public Activity activity;
	String imageName = "";
	boolean IsImage ;
	int folderpo;
	public FileMissingDilog(Activity a, String imagename,boolean type) {
		super(a);
		imageName = imagename;
		activity = a;
		IsImage = type;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.filemissingdilog);
		orgnalpathtextview = (TextView) findViewById(R.id.missingtext);
		canceltext = (TextView) findViewById(R.id.utext);
		canceltext.setOnClickListener(this);
		// The bracket is a character class, so every listed character is removed wherever it
		// occurs, including spaces and the letters p, d, f, x, m and l.
		String name = new File(imageName).getName().replaceAll("[-+.^:, pdf,xml]", "");
		if (IsImage) {
			orgnalpathtextview.setText(activity.getResources().getString(R.string.The_hidden_file_V) + "(Image/" + name + ")" + activity.getResources().getString(R.string.is_missing_V));
		} else {
			orgnalpathtextview.setText(activity.getResources().getString(R.string.The_hidden_file_V) + "(Video/" + name + ")" + activity.getResources().getString(R.string.is_missing_V));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.utext:
			dismiss();
			break;
		default:
			break;
		}
	}
}
