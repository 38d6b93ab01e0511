/*
 * Shared static state and helpers for the gallery screens: storage paths, lists filled elsewhere,
 * a colour table, and sizing code that divides HomeActivity.width by TabClass column counts to
 * size and place grid cells. It also checks whether a given service class is running and starts
 * AppCheckServices.
 */
package melretix.gallerylock.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import melretix.gallerylock.activity.HomeActivity;
import melretix.gallerylock.model.MediaObject;
import melretix.gallerylock.services.AppCheckServices;

import java.util.ArrayList;

public class Utility {
    /**
     * Not created here; it stays null until other code assigns it.
     */
    public  static  ArrayList<HidendataStore> hide_video_path;
    public static  String pathdata= Environment.getExternalStorageDirectory().toString() + "/Android/data";

    public  static  ArrayList<MediaObject> cursorData;


    public static String sharepath= Environment.getExternalStorageDirectory().toString() + "/Android/data/melretix.gallerylock/cache";

    /**
     * Seventeen hex colour strings; the last two entries are the same.
     */
    public static String[] colorname = {"#8BCC53", "#2C33A0", "#F44336", "#135C93", "#5F7D88", "#DF9D00", "#E91E63", "#2196F3","#009688",
            "#FF9800", "#9C27B0", "#9B7159", "#F97800", "#673AB7", "#67CBB7", "#000000","#000000" };

    public static  int stopPosition=0;

    public static  String fldername=".Gallery Lock/";


    public static boolean [] image_selction;
    public static   ArrayList<Bitmap> load_bitmap_data=new ArrayList<>();
    public static void setimageview(ImageView card,ImageView image) {

        card.getLayoutParams().height = HomeActivity.width /TabClass.Rowandcolum();
        card.getLayoutParams().width = HomeActivity.width /TabClass.Rowandcolum();

        // The image side is the cell side less a tenth, in integers: width 1080 over 2 columns
        // gives 540, and 540 - 54 = 486.
        image.getLayoutParams().height = (HomeActivity.width /TabClass.Rowandcolum()) -((HomeActivity.width /TabClass.Rowandcolum())/10);
        image.getLayoutParams().width =(HomeActivity.width /TabClass.Rowandcolum())-((HomeActivity.width /TabClass.Rowandcolum())/10);

    }
    public static void setimageview_show(ImageView card) {

        // Uses the 3-or-4 column count, so width 1080 gives 360 px cells.
        card.getLayoutParams().height = HomeActivity.width /TabClass.fiveRowandcolum();
        card.getLayoutParams().width = HomeActivity.width /TabClass.fiveRowandcolum();


    }

    public static void setimageview_textmargime(TextView card) {
        float y =(HomeActivity.width /TabClass.Rowandcolum());
        // For width 1080 and 2 columns, y is 540 and yy is 540 - 158.8, about 381.2. x / 10 puts
        // the text 54 px from the left.
        float yy=y-(float)(y/3.4);
        float x=(HomeActivity.width /TabClass.Rowandcolum());
if(HomeActivity.width <=480)
       card.setTextSize(10);
        else
        card.setTextSize(12);
        card.setY(yy);
        card.setX(x/10);

    }
    public static void setOptionButoon_po(ImageView card) {
        int height=HomeActivity.width /TabClass.Rowandcolum();
        float y;
        float z;
        // Small screens use different fractions: width 480 gives a 240 px cell, y of about 167.3,
        // and z of 120 + 48 = 168, where height / 5 is integer division before the cast.
        if(HomeActivity.width <=480)

        {
            y=(float) height-(float)(height/3.3);
            z=(float)(height/2)+((float)(height/5));

        }
        else
        {
                y =(float)height-(float)(height/3.5);

                z=(float)(height/2)+(float)(height/4.4);



        }

        card.setY(y);
        card.setX(z);

    }
    @SuppressLint("WrongConstant")
    public static boolean isMyServiceRunning(Class<?> serviceClass, Activity activity) {
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // Matches by fully qualified class name against every running service that the
        // ActivityManager reports.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
    public static void startservices(Activity activity){
        Intent share_destroyd = new Intent(activity, AppCheckServices.class);
        activity.startService(share_destroyd);
    }
}
