/*
 * Asks the user to confirm removing the image on the pager's current page. Confirming drops its
 * row from Hide_and_Unhide_DB, records it in RecyleViewDataBase with its original path and clears
 * any cover entry pointing at it, while cancel just closes the dialog.
 */
package melretix.gallerylock;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import melretix.gallerylock.database.CoverPhoto_DataBase;
import melretix.gallerylock.database.RecyleViewDataBase;
import melretix.gallerylock.view.HidendataStore;

import java.util.ArrayList;

public class ImageDeleteDilog extends Dialog implements View.OnClickListener {
	public Dialog d;
	public TextView canceltext, orgnalpathtextview,unhidetext;
	public Activity activity;
	ViewPager viewPager;
	ArrayList<HidendataStore> image_hide_path;
	int position =0;
	public ImageDeleteDilog(Activity a, ArrayList<HidendataStore> image_hide, ViewPager viewP) {
		super(a);
		activity = a;
		image_hide_path = image_hide;
		// The page index is captured at construction, so delete_image acts on the image shown when
		// the dialog was created.
		position = viewP.getCurrentItem();
		viewPager = viewP ;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.imagedeletedilog);
		orgnalpathtextview = (TextView) findViewById(R.id.deletetext1);
		canceltext = (TextView) findViewById(R.id.ctext);
		unhidetext =(TextView)findViewById(R.id.utext);
		canceltext.setOnClickListener(this);
		unhidetext.setOnClickListener(this);
		orgnalpathtextview.setText(activity.getResources().getString(R.string.ImageDeleteLtext));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ctext:
			dismiss();
			break;
		case R.id.utext:
			delete_image();

			dismiss();
			break;
		default:
			break;
		}
	}
	private void delete_image() {

		String hide_path = image_hide_path.get(position).getHiden_folder_path();
		String unhidepath = image_hide_path.get(position).getImage_orignal_path();

		Hide_and_Unhide_DB hide_and_Unhide_DB = new Hide_and_Unhide_DB(activity);
		hide_and_Unhide_DB.remove(hide_path);
		RecyleViewDataBase recyleViewDataBase = new RecyleViewDataBase(activity);
		// The hidden file itself stays on disk; only its records move to the recycle table.
		recyleViewDataBase.insertApp_Data(hide_path,"image",unhidepath);
		CoverPhoto_DataBase coverPhoto_DataBase = new CoverPhoto_DataBase(activity);
		if (coverPhoto_DataBase.is_Coverpath_avlable(hide_path)) {
			coverPhoto_DataBase.Delete_coverpath(hide_path);
		}
		// Example: deleting index 4 of a 5-item list finishes the activity, while any earlier page
		// advances the pager by one.
		if((viewPager.getCurrentItem()+1)==image_hide_path.size()){
			activity.finish();
		}else{
			viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
		}
	}
}
