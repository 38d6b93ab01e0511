/*
 * Holds app-wide static state, shared lists, selection flags and storage paths, plus helpers that
 * size and place grid cells from HomeActivity's width and TabClass's column count, and helpers
 * that check for or start AppCheckServices.
 */
package independenceday.photovideolock.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import independenceday.photovideolock.activity.HomeActivity;
import independenceday.photovideolock.model.MediaObject;
import independenceday.photovideolock.services.AppCheckServices;

import java.util.ArrayList;

public class Utility {
	public static String[] colorname ={"#8BCC53","#2C33A0","#F44336","#135C93","#5F7D88","#DF9D00","#E91E63",
			"#2196F3","#009688","#FF9800","#9C27B0","#9B7159","#F97800","#673AB7","#67CBB7","#000000","#000000"};

	static public String fldername = ".Gallery Lock/";
	public static ArrayList<MediaObject> cursorData;

	//for store the original store path of image
	public static ArrayList<HidendataStore> hide_video_path;
	public static ArrayList<Bitmap> load_bitmap_data = new ArrayList<Bitmap>();
	public static int stopPosition = 0;

//for selection image for the hiding process or unhide purpose
	public static boolean image_selction[];

	/**
	 * Both paths are built once, when the class loads, from the external storage root.
	 */
	public static String pathdata = Environment.getExternalStorageDirectory().toString() + "/Android/data";

	public static String sharepath = Environment.getExternalStorageDirectory().toString() + "/Android/data/independenceday.photovideolock/cache";


	public static void setimageview(ImageView card, ImageView image) {
		// Cell side is width over columns, e.g. 1080/2 = 540; the inner image is 540 minus a
		// tenth, 486.
		int w2 = (int) HomeActivity.width / TabClass.Rowandcolum();
		card.getLayoutParams().height = w2;
		card.getLayoutParams().width = w2;
		int sk=w2/10;
		image.getLayoutParams().height =w2-sk;
		image.getLayoutParams().width = w2-sk;
	}



    public static void setimageview_show(ImageView card) {
        // Uses the denser column count, so a 1080 width gives 1080/3 = 360.
        int w2 = (int) HomeActivity.width / TabClass.fiveRowandcolum();
        card.getLayoutParams().height = w2;
        card.getLayoutParams().width = w2;
    }

	public static void setimageview_textmargime(TextView card) {
		float w2 = (int) HomeActivity.width / TabClass.Rowandcolum();
		// For a 540 cell the text sits at 540 - 540/3.4 ≈ 381.2 down and 54 across.
		float y = w2 - (float) (w2 / 3.4);
		if (HomeActivity.width <= 480) {
			card.setTextSize(10);
		} else {
			card.setTextSize(12);
		}
		card.setY(y);
		card.setX(w2 / 10);
	}

//option butoon
	public static void setOptionButoon_po(ImageView card) {
		int x = HomeActivity.width / TabClass.Rowandcolum();
		float y;
		float X;
		if (HomeActivity.width <= 480) {
			y = (float) (x - (float) (x / 3.3));
			// On a 480 width x is 240, so y ≈ 240 - 72.7 = 167.3 and X = 120 + 48 = 168 by integer
			// division.
			X = (float) (x / 2 + x / 5);
		} else {
			y = (float) (x - (float) (x / 3.5));
			// On a 1080 width x is 540, so y ≈ 385.7 and X ≈ 270 + 122.7 = 392.7.
			X = (float) (x / 2 + (float) (x / 4.4));
		}

		card.setY(y);
		card.setX(X);
	}

	@SuppressLint("WrongConstant")
	public static boolean isMyServiceRunning(Class<?> serviceClass, Activity activity) {
		ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
			// Matches by fully qualified class name against every running service the manager
			// reports.
			if (serviceClass.getName().equals(service.service.getClassName())) {
				return true;
			}
		}
		return false;
	}
//for staring servcie
	public static void startservices(Activity activity) {
		Intent service = new Intent(activity, AppCheckServices.class);
		// Starts the service without checking isMyServiceRunning first.
		activity.startService(service);
	}



}
