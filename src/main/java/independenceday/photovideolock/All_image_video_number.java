/*
 * Gathers counts for a summary screen and writes them into six text views. Image and video totals
 * come from the MediaStore row counts plus the hidden counts kept in Hide_and_Unhide_DB. From
 * those totals it works out the share that is hidden and stores it in HomeActivity's static
 * fields. App counts come from DataBaseAdapter and DataBaseUnlockapp1. The helpers are built once
 * in the constructor and are reused on every set_all_info call.
 */
package independenceday.photovideolock;

import android.app.Activity;
import android.database.Cursor;
import android.provider.MediaStore;
import android.widget.TextView;

import independenceday.photovideolock.activity.HomeActivity;
import independenceday.photovideolock.database.DataBaseAdapter;
import independenceday.photovideolock.unlock.DataBaseUnlockapp1;

public class All_image_video_number {
    Thread t;
    Activity activity;
    Hide_and_Unhide_DB hide_and_Unhide_DB;
    DataBaseAdapter dataBaseAdapter;
    DataBaseUnlockapp1 dtaBaseUnlockapp;
    /**
     * Percentages are recomputed on every call; zero hidden gives zero.
     */
    int calcu_per_im=0,calcu_per_vid=0;
    /**
     * The three database helpers are bound to the given activity. set_all_info relies on all of
     * them being set.
     */
    public All_image_video_number(Activity ac) {
        activity=ac;
        hide_and_Unhide_DB =new Hide_and_Unhide_DB(activity);
        dataBaseAdapter =new DataBaseAdapter(activity);
        dtaBaseUnlockapp=new DataBaseUnlockapp1(activity);
    }

    /**
     * Counts every row in external image storage; a null cursor counts as zero.
     */
    public int getAllImagesNumber(){
        Cursor cursor = activity.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.ImageColumns.DATA,
                        MediaStore.Images.Media.BUCKET_DISPLAY_NAME}, null, null, null);
        if (cursor == null) {
            return 0;
        }
        int totalimage = cursor.getCount();
        cursor.close();
        return totalimage;
    }
    /**
     * Works the same way as getAllImagesNumber, against the video table. Only the row count is
     * read, so the projection columns do not change the result.
     */
    public int getAllVideoNumber(){
        Cursor cursor = activity.getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.ImageColumns.DATA,
                        MediaStore.Images.Media.BUCKET_DISPLAY_NAME}, null, null, null);
        if (cursor == null) {
            return 0;
        }
        int totalimage = cursor.getCount();
        cursor.close();
        System.out.println();
        return totalimage;
    }

    public void set_all_info(TextView textview_totalima,TextView textview_lockimage,TextView textview_totalvideo,TextView textview_lockvideo,TextView textview_totalapp,TextView textView_lockedapp){

        // The hidden count is added onto the device count, so the shown total includes hidden
        // items.
        int total_image =hide_and_Unhide_DB.get_hide_image_size("image");
        int total_image_size=getAllImagesNumber();
        total_image_size+=total_image;
        calcu_per_im=0;
        // Division happens only when something is hidden, so the total is then at least 1. For
        // example, 30 hidden plus 90 on the device gives a total of 120, and 30*100/120 = 25.
        // Integer division drops any fraction.
        if (total_image!=0){
            calcu_per_im=total_image*100/total_image_size;
            System.out.println("ssss"+calcu_per_im);
        }
        // The percentage is published through HomeActivity's static field, so other code reads the
        // value from the latest call.
        if (HomeActivity.privas_pro_imag!=calcu_per_im){
            HomeActivity.privas_pro_imag=calcu_per_im;
        }
        textview_totalima.setText(total_image_size+"");
        textview_lockimage.setText(" :"+total_image);


        int total_video =hide_and_Unhide_DB.get_hide_image_size("video");
        int total_video_size=getAllVideoNumber();
        total_video_size+=total_video;
        calcu_per_vid=0;
        if (total_video!=0) {
            calcu_per_vid = total_video * 100 / total_video_size;
            System.out.println("ssss"+calcu_per_im);
        }
        if (HomeActivity.privas_pro_video!=calcu_per_vid){
            HomeActivity.privas_pro_video=calcu_per_vid;
        }
        textview_totalvideo.setText(total_video_size+"");
        textview_lockvideo.setText(" :"+total_video);
        // When the unlock database reports any apps, two are subtracted from the number shown.
        // When it reports zero, zero is shown.
        int removepo = 0;
        if (dtaBaseUnlockapp.gettotalapp() != 0) {
            removepo = 2;
        }
        // The "total app" view shows DataBaseAdapter.isTotalappLoked(). The "locked app" view
        // shows the adjusted count from the unlock database.
        textview_totalapp.setText(" :"+dataBaseAdapter.isTotalappLoked());
        textView_lockedapp.setText(""+(dtaBaseUnlockapp.gettotalapp()-removepo));
    }
}
