/*
 * Counts images and videos for a summary screen: each total is the media store's external row
 * count plus the hidden rows of that type from Hide_and_Unhide_DB, and the hidden share becomes an
 * integer percent. set_all_info drives everything: it calls the two counting methods, writes the
 * percents into static fields on HomeActivity and fills six TextViews, so it has to run on the UI
 * thread.
 */
package melretix.gallerylock;

import android.app.Activity;
import android.database.Cursor;
import android.provider.MediaStore;
import android.widget.TextView;

import melretix.gallerylock.activity.HomeActivity;
import melretix.gallerylock.database.DataBaseAdapter;
import melretix.gallerylock.unlock.DataBaseUnlockapp1;

public class All_image_video_number {
	 Activity activity;
	 int calcu_per_im=0;
	 int calcu_per_vid =0;
	 Hide_and_Unhide_DB hide_and_Unhide_DB;
	 Thread t;
	 DataBaseAdapter dataBaseAdapter;
	 DataBaseUnlockapp1 dtaBaseUnlockapp;
	/**
	 * All three database helpers are built from the activity once here and reused by every
	 * set_all_info call.
	 */
	public All_image_video_number(Activity ac){
		activity = ac;
		hide_and_Unhide_DB = new Hide_and_Unhide_DB(activity);
		dataBaseAdapter = new DataBaseAdapter(activity);
		dtaBaseUnlockapp = new DataBaseUnlockapp1(activity);
	}

	/**
	 * Counts every image row in the external media store. The cursor is closed after counting.
	 */
	public int getAllImagesNumber(){
        Cursor cursor=activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            new String[] { MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME }, null, null, null);

        // A null cursor from query is reported as zero files rather than failing.
        if (cursor == null) {
            return 0;
        }
        int i= cursor.getCount();
        cursor.close();
        return i;
    }
	public int getAllVideoNumber(){
        Cursor cursor=activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            new String[] { MediaStore.Video.Media.DATA, MediaStore.Video.Media.BUCKET_DISPLAY_NAME }, null, null, null);
        if (cursor == null) {
            return 0;
        }
        int i= cursor.getCount();
        cursor.close();
        System.out.println();
        return i;
    }
	public void set_all_info(final TextView textview_totalima,final TextView textview_lockimage,final TextView textview_totalvideo,
                             final TextView textview_lockvideo,final TextView textview_totalapp,final TextView textView_lockedapp){
		int privata_image =hide_and_Unhide_DB.get_hide_image_size("image");
		int all_image_in_mobole = getAllImagesNumber();
		// Example: 3 hidden and 7 visible images give a total of 10, and 3*100/10 yields 30;
		// integer division truncates, so 1 hidden of 3 gives 33.
		int	image_total =all_image_in_mobole+privata_image;
		calcu_per_im = 0;
		// Skipping the division when nothing is hidden also avoids dividing by zero when the store
		// and the table are both empty.
		if(privata_image !=0){
			calcu_per_im=  ((privata_image*100)/(image_total));
			System.out.println("ssss"+calcu_per_im);
		}
		if(HomeActivity.privas_pro_imag!=calcu_per_im){
			HomeActivity.privas_pro_imag =calcu_per_im;
		}
		textview_totalima.setText(""+image_total);
		textview_lockimage.setText(" :"+privata_image);
		privata_image =hide_and_Unhide_DB.get_hide_image_size("video");
		all_image_in_mobole = getAllVideoNumber();
		image_total =all_image_in_mobole+privata_image;
		calcu_per_vid = 0;
		if(privata_image !=0){
			calcu_per_vid=  ((privata_image*100)/(image_total));
			System.out.println("ssss"+calcu_per_im);
		}
		if(HomeActivity.privas_pro_video!=calcu_per_vid){
			HomeActivity.privas_pro_video=calcu_per_vid;
		}
		textview_totalvideo.setText(""+image_total);
		textview_lockvideo.setText(" :"+privata_image);
		int removepo =0;
		// When the unlock table reports any apps, two is subtracted before display; a count of 5
		// shows 3, and a count of 0 shows 0.
		if(dtaBaseUnlockapp.gettotalapp()!=0){
			removepo=2;
		}
		textview_totalapp.setText(" :"+ dataBaseAdapter.isTotalappLoked());
		textView_lockedapp.setText(dtaBaseUnlockapp.gettotalapp()-removepo+"");
	}
}
