/*
 * Builds views at run time and adds them directly onto an activity's content: an app's icon sized
 * from the screen width, and the app's label followed by a line image placed by screen height. The
 * constructor must run first, because it records the display size in static fields and keeps the
 * activity used for icon lookup. settextview throws if the package is not installed, and it always
 * ends by calling drawline.
 */
package melretix.gallerylock.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import melretix.gallerylock.R;

public class ImageViewAnsTextView {
/**
 * Display height and width are static, so each construction overwrites them for every instance and
 * for all later calls.
 */
static int height;
    static int width;



    ImageView imageView;
    TextView textView;
    Activity  activityapp;
    /**
     * Static, so it holds the icon from the most recent lookup across all instances, or null after
     * a failed lookup.
     */
    public  static Drawable icon;

    /**
     * help to create dynamically Imageviews and TextView in app
     */
    Typeface custom_font;
public  ImageViewAnsTextView(Activity activity){

    Display display = activity.getWindowManager().getDefaultDisplay();
     width = display.getWidth();
    height = display.getHeight();

    activityapp=activity;
}
            public void setimageview(Activity activity,String packagename){
    imageView = new ImageView(activity);
    final LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    imageView.setImageDrawable(geticonfrompakagename(packagename));
    imageView.setLayoutParams(layoutParams);
    // Integer maths: for width 1080, 1080 / 100 = 10, and 10 times 17 gives 170 px. Widths under
    // 100 give 0.
    imageView.getLayoutParams().height = width / 100 * 17;
    imageView.getLayoutParams().width = width / 100 * 17;
    activity.addContentView(imageView,layoutParams);
}
    @SuppressLint("WrongConstant")
    public  Drawable geticonfrompakagename(String pacakgename){
        try {
            icon  = activityapp.getPackageManager().getApplicationIcon(""+pacakgename);

        } catch (PackageManager.NameNotFoundException e) {
            icon = null;

            Toast.makeText(activityapp,"error in getting icon",Toast.LENGTH_SHORT).show();
            e.printStackTrace();        }
return icon;
    }
    public void settextview(Activity activity,String packname) throws PackageManager.NameNotFoundException {

        custom_font=Typeface.createFromAsset(activity.getAssets(), "fonts/bold-font.ttf");
        final PackageManager pm = activity.getPackageManager();
        ApplicationInfo ai;
        ai = pm.getApplicationInfo(packname, 0x80);

        String myapp=(String) pm.getApplicationLabel(ai);
            textView = new TextView(activity);
        final LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        // Names longer than 12 characters show their first 10 characters plus two dots, so a
        // 15-character name shows 10 characters and "..". Names of 11 or 12 characters show in
        // full.
        if(myapp.length()>12)
        textView.setText(""+myapp.subSequence(0,10)+"..");
        else
        textView.setText(""+myapp);
        textView.setTextColor(Color.parseColor("#ffffff"));
        textView.setMaxLines(1);
        textView.setLayoutParams(layoutParams);
        if(width<=480)
            textView.setTextSize(17);
        else
            textView.setTextSize(20);
        textView.setTypeface(custom_font);
        textView.getWidth();


        activity.addContentView(textView,layoutParams);
        drawline(activity);
    }
    public void drawline(Activity activity) throws PackageManager.NameNotFoundException {
                final ImageView imageView=new ImageView(activity);
        final LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity=Gravity.CENTER_HORIZONTAL;
        imageView.setImageResource(R.drawable.linen);
        imageView.setLayoutParams(layoutParams);
        // Moves the line down by a fraction of the screen height: a height of 1920 divided by 3.5
        // gives about 548.6 px.
        imageView.setY((float) (height/3.5));
        activity.addContentView(imageView,layoutParams);
    }

}
