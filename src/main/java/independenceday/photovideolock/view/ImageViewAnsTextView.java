/*
 * Builds views for an installed app, an icon, a label and a divider line, adding each straight to
 * the given activity's content. The constructor stores the display size in static fields that
 * setimageview, settextview and drawline read to size and place views, so it must run first.
 * settextview finishes by calling drawline, so one label call adds two views.
 */
package independenceday.photovideolock.view;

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

import independenceday.photovideolock.R;

public class ImageViewAnsTextView {
    ImageView imageView;
    TextView textView;
    Typeface custom_font;
    static int width, height;
    public static Drawable icon;//for geting icon
    Activity activityapp;
    public ImageViewAnsTextView(Activity activityapp) {
        Display display = activityapp.getWindowManager().getDefaultDisplay();
        ImageViewAnsTextView.width = display.getWidth();
        ImageViewAnsTextView.height = display.getHeight();
        this.activityapp=activityapp;
    }


    public void setimageview(Activity activity, String packagename) {
        imageView = new ImageView(activity);

        LinearLayout.LayoutParams vp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        imageView.setImageDrawable(geticonfrompakagename(packagename));
        imageView.setLayoutParams(vp);
        // Integer division runs first, so a 1080-pixel width gives 1080/100 = 10, then 10*17 = 170
        // pixels for a square icon.
        int w = width / 100 * 17;
        imageView.getLayoutParams().height = w;
        imageView.getLayoutParams().width = w;
        activity.addContentView(imageView, vp);
    }


    @SuppressLint("WrongConstant")
    public Drawable geticonfrompakagename(String pack) {
        try {
            icon = activityapp.getPackageManager().getApplicationIcon("" + pack);
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package falls back to the system default icon and a short toast, so the
            // method still returns a drawable.
            icon = activityapp.getPackageManager().getDefaultActivityIcon();
            Toast.makeText(activityapp, "error in getting icon", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
        return icon;
    }

    public void settextview(Activity activity, String id) throws PackageManager.NameNotFoundException {
        custom_font = Typeface.createFromAsset(activity.getAssets(), "fonts/bold-font.ttf");
        String applicationName;
        PackageManager packageManager = activity.getPackageManager();
        // Throws NameNotFoundException to the caller when the package is not installed, before any
        // view is created.
        ApplicationInfo ai = packageManager.getApplicationInfo(id, PackageManager.GET_META_DATA);
        applicationName = (String) packageManager.getApplicationLabel(ai);
        textView = new TextView(activity);
        LinearLayout.LayoutParams vp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        vp.gravity = Gravity.CENTER_HORIZONTAL;

        // Labels longer than 12 characters keep their first 10 plus two dots, so a 15-character
        // label shows 12 characters; 11- or 12-character labels stay whole.
        if (applicationName.length() > 12) {
            textView.setText(applicationName.subSequence(0, 10) + "..");
        } else {
            textView.setText(applicationName);

        }
        textView.setTextColor(Color.parseColor("#ffffff"));
        textView.setMaxLines(1);
        textView.setLayoutParams(vp);

        // Screens 480 pixels wide or narrower get 17sp text, wider ones 20sp.
        if (width <= 480) {
            textView.setTextSize(17);
        } else {
            textView.setTextSize(20);
        }
        textView.setTypeface(custom_font);
        textView.getWidth();
        activity.addContentView(textView, vp);
            drawline(activity);


    }

    public void drawline(Activity activity) throws PackageManager.NameNotFoundException {
        ImageView imageView = new ImageView(activity);
        LinearLayout.LayoutParams vp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        vp.gravity = Gravity.CENTER_HORIZONTAL;
        imageView.setImageResource(R.drawable.linen);
        imageView.setLayoutParams(vp);
        // Pushes the line down by height divided by 3.5, e.g. 1920/3.5 ≈ 548.6 pixels.
        imageView.setY((float) (height / 3.5));
        activity.addContentView(imageView, vp);

    }


}
