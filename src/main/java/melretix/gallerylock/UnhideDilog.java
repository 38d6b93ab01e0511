/*
 * Asks the user where one hidden image should be restored, then restores it and moves the pager
 * on. The constructor takes the pager's current page as the index into the hidden-item list.
 * onCreate shows that item's original path beside a fixed folder path and selects the first
 * option. onClick records which option row was tapped in ispathselection, and the unhide action
 * passes that flag, with the item's hidden and original paths, to Image_Video_Copy.Unhide_Image.
 * After a successful restore the pager advances one page, or the host activity finishes if the
 * last page was restored.
 */
package melretix.gallerylock;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import melretix.gallerylock.view.HidendataStore;

import java.io.IOException;
import java.util.ArrayList;

public class UnhideDilog extends Dialog
		implements
			android.view.View.OnClickListener {

	public Activity activity;
	public Dialog d;
	public TextView orgnalpathtextview, custampathtextview, canceltext, unhidetext;
	/**
	 * True selects the original-path row and false selects the fixed folder row; the value is
	 * passed unchanged to Unhide_Image.
	 */
	boolean ispathselection = true;
	RelativeLayout firstoption, secondoption;
	RadioButton f_RadioButton, s_RadioButton;

	ArrayList<HidendataStore> image_hide_path;
	/**
	 * Set once at construction, so the dialog keeps using the item that was showing when it was
	 * created.
	 */
	int position = 0;
	ViewPager viewPager;

	public UnhideDilog(Activity a,
			ArrayList<HidendataStore> image_hide_path_at_dilog,
			ViewPager viewPager) {

		super(a);

		this.activity = a;
		this.image_hide_path = image_hide_path_at_dilog;
		position = viewPager.getCurrentItem();
		this.viewPager = viewPager;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.ratedilog_vault);
		String orignalpath = image_hide_path.get(position)
				.getImage_orignal_path();

		image_hide_path.get(position).getImage_orignal_path();

		orgnalpathtextview = (TextView) findViewById(R.id.pathname);
		custampathtextview = (TextView) findViewById(R.id.custampath);

		canceltext = (TextView) findViewById(R.id.ctext);
		unhidetext = (TextView) findViewById(R.id.utext);

		firstoption = (RelativeLayout) findViewById(R.id.firstop);
		secondoption = (RelativeLayout) findViewById(R.id.secondop);

		f_RadioButton = (RadioButton) findViewById(R.id.radioBrrrutton2);
		s_RadioButton = (RadioButton) findViewById(R.id.radioBrrrutton1);

		secondoption.setOnClickListener(this);
		firstoption.setOnClickListener(this);

		canceltext.setOnClickListener(this);
		unhidetext.setOnClickListener(this);

		orgnalpathtextview.setText("" + orignalpath);
		custampathtextview.setText("/storage/emulated/0/Gallery Lock/");

		// Matches the initial value of ispathselection, so the checked button and the flag agree
		// before any tap.
		f_RadioButton.setChecked(true);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.utext :
				// The restore runs first, so the page change or activity finish happens before the
				// dialog closes.
				unhideimage();
				dismiss();
				break;
			case R.id.ctext :
				dismiss();
				break;

			// Each row sets both radio buttons itself, so exactly one stays checked and it always
			// matches the flag.
			case R.id.firstop :
				ispathselection = true;
				f_RadioButton.setChecked(true);
				s_RadioButton.setChecked(false);
				break;

			case R.id.secondop :
				ispathselection = false;
				f_RadioButton.setChecked(false);
				s_RadioButton.setChecked(true);
				break;
			default :
				break;
		}
	}

	private void unhideimage() {

		String hide_path = image_hide_path.get(position).getHiden_folder_path();
		String unhidepath = image_hide_path.get(position)
				.getImage_orignal_path();

		try {
			new Image_Video_Copy().Unhide_Image(hide_path, unhidepath,
					activity, ispathselection);

			// Example: with 5 hidden items and page 4 showing, 4 + 1 == 5, so there is no next
			// page and the activity closes. On page 2 the pager moves to page 3.
			if (viewPager.getCurrentItem() + 1 == image_hide_path.size()) {

				activity.finish();

			} else {

				viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);

			}

		} catch (IOException e) {
			// On failure the pager stays where it is and only a toast is shown.
			e.printStackTrace();
			Toast.makeText(activity, "Could not restore image",
					Toast.LENGTH_SHORT).show();
		}

	}

}
