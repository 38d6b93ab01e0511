/*
 * Lets the user pick the text color of the ten PIN-pad digit views from a ten-stop slider, with a
 * live preview. onCreate resolves the views, applies the stored keyboard color, attaches the
 * slider listener, fills the slider's ten color segments and finally restores the stored slider
 * position. Each slider stop maps by index to an entry of colorname. Choosing a stop stores both
 * the parsed color and the index through Saveboolean and then repaints the digits, so the two
 * stored values change together. The preview background follows the stored theme: a Base64 image
 * from shared preferences, a drawable from LoginScreen.theamdraeable, or a solid color.
 */
package melretix.gallerylock.settings;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import melretix.gallerylock.KillAllActivity;
import melretix.gallerylock.R;
import melretix.gallerylock.login.LoginScreen;
import melretix.gallerylock.view.Utility;

import com.tordetix.chiralcode.colorpicker.CustomSeekBar;
import com.tordetix.chiralcode.colorpicker.ProgressItem;

import java.util.ArrayList;

public class KeyboardColorChange extends AppCompatActivity {
    TextView textView1,button0, button1, button2, button3, button4, button5, button6, button7, button8, button9;
    ImageView circleimage_view,iconim;
    LinearLayout relativelayout;
    private CustomSeekBar seekbar;
    /**
     * Width of each of the ten slider segments in units of totalSpan; 100 of 1000 gives every
     * segment 10% of the bar.
     */
    private float c1 = 100, c10 = 100, c2 = 100, c3 = 100, c4 = 100, c5 = 100, c6 = 100, c7 = 100, c8 = 100, c9 = 100;
    private ArrayList<ProgressItem> progressItemList;
    private ProgressItem mProgressItem;
    /**
     * Entry i is the color for slider progress i, so its ten entries must line up with the ten
     * stops and with the stored progress index.
     */
    String[] colorname = {"#ffffff", "#000000", "#00B2ED", "#ED9900", "#EDC800", "#F4F400", "#005A00", "#1B82E6", "#0000E6", "#730073"};
    private float totalSpan = 1000;
    private float darkGreySpan;

    /**
     * Set at the start of onCreate; getImage also receives it to reach shared preferences.
     */
    public static KeyboardColorChange keyboardColorChange;

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        keyboardColorChange = this;
        KillAllActivity.kill_activity(keyboardColorChange);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_keyboard_color_change);
        actiobar();
        // get_allButtonId must run before changebuttoncolor, which dereferences the digit views it
        // assigns.
        get_allButtonId();
        changebuttoncolor();
        // sliderchange is the only place seekbar is assigned, so it must precede initDataToSeekbar
        // and seekbar_color_and_possition.
        sliderchange();
        initDataToSeekbar();
        // Runs last so the listener is already attached. If the restored progress differs from the
        // slider's current value, onProgressChanged fires with fromUser false and saves the same
        // color again.
        seekbar_color_and_possition();

    }

    @SuppressLint("NewApi")
    private void actiobar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();

        LayoutInflater mInflater = LayoutInflater.from(this);
        View mCustomView = mInflater.inflate(R.layout.actionbar_layout_for_all, null);
        TextView  mTitleTextView = (TextView) mCustomView.findViewById(R.id.screen_title);
        ImageView mTitleTextimage = (ImageView) mCustomView.findViewById(R.id.imageView2);
        mTitleTextimage.setImageResource(R.drawable.imageicon);
        String titleshow = getResources().getString(R.string.keyboardcolor);
        // Titles longer than 12 characters keep their first 9 and gain "...", so the result is
        // exactly 12; a 15-character title becomes 9 characters plus "...".
        if (titleshow.length()>12){
            String q1 =titleshow.substring(0,9);
            titleshow =q1+"...";
            mTitleTextView.setText(titleshow);
        }else {
            mTitleTextView.setText(titleshow);
        }
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(mCustomView);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // The status bar is recolored only above API level 19; the translucent flag is cleared
        // first so the solid color shows.
        if (Build.VERSION.SDK_INT > 19) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void get_allButtonId() {
        relativelayout = (LinearLayout) findViewById(R.id.multiop);  //backbround id
        button0 = (TextView) findViewById(R.id.Tpin_btn0);
        button1 = (TextView) findViewById(R.id.Tpin_btn1);
        button2 = (TextView) findViewById(R.id.Tpin_btn2);
        button3 = (TextView) findViewById(R.id.Tpin_btn3);
        button4 = (TextView) findViewById(R.id.Tpin_btn4);
        button5 = (TextView) findViewById(R.id.Tpin_btn5);
        button6 = (TextView) findViewById(R.id.Tpin_btn6);
        button7 = (TextView) findViewById(R.id.Tpin_btn7);
        button8 = (TextView) findViewById(R.id.Tpin_btn8);
        button9 = (TextView) findViewById(R.id.Tpin_btn9);

        circleimage_view = (ImageView) findViewById(R.id.circleimage);
        iconim = (ImageView) findViewById(R.id.appiconset);
        // Called after circleimage_view is assigned, because setimageview resizes that view as
        // well as the one passed in.
        setimageview(iconim);

        // Theme type "TWO" (case ignored) uses an image background; any other type uses a solid
        // color from Utility.colorname at the stored index.
        if(Saveboolean.get_theamtype(getApplicationContext()).equalsIgnoreCase("TWO")){
            try {
                // Indexes above 3 select the custom image saved as a Base64 string; 0 to 3 index
                // the built-in drawable array.
                if (Saveboolean.get_classic_no_theam(getApplicationContext())>3){
                    Bitmap backgroundImageview = StringToBitMap(getImage(keyboardColorChange));
                    if (backgroundImageview == null) throw new IllegalStateException();
                    Drawable background = new BitmapDrawable(getResources(), backgroundImageview);
                    relativelayout.setBackground(background);
                }else{
                    relativelayout.setBackgroundResource(LoginScreen.theamdraeable[Saveboolean.get_classic_no_theam(getApplicationContext())]);
                }
            }catch (Exception e){  relativelayout.setBackgroundResource(LoginScreen.theamdraeable[0]); }
        }else{
            relativelayout.setBackgroundColor(Color.parseColor(Utility.colorname[Saveboolean.get_color_no_theam(getApplicationContext())]));
             circleimage_view.setImageResource(R.drawable.iconcircel);
        }
    }

    public void setimageview(ImageView imageview){
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;
        imageview.setImageResource(R.drawable.ic_launcher);
        // Integer division truncates before scaling: a width of 1080 px gives 1080/100 = 10, so
        // the icon is 170 px square rather than 183.
        int widthim = (width/100)*17;
        imageview.getLayoutParams().height = widthim;
        imageview.getLayoutParams().width = widthim;
        imageview.setImageResource(R.mipmap.ic_launcher);
        // The circle image is sized the same way at 30%; a width of 1080 gives 300 px.
        int widthcv = (width/100)*30;
        circleimage_view.getLayoutParams().height = widthcv;
        circleimage_view.getLayoutParams().width = widthcv;

    }
    public String getImage(Activity cActivity) {
        // Reads the "Image" key from the private "PROJECT_NAME" preferences, with an empty string
        // as the default when the key is absent.
        SharedPreferences sharedPreferences = cActivity.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        return sharedPreferences.getString("Image", "");
    }
    /**
     * Decodes a Base64 string into a Bitmap; if decoding throws, the exception is swallowed and
     * null is returned.
     */
    public Bitmap StringToBitMap(String encodedString) {
        Bitmap bitmap = null;
        try {
            byte[] encodeByte = Base64.decode(encodedString, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
        } catch (Exception e) {
            e.getMessage();
        }
        return bitmap;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The Up arrow behaves like the back key.
                onBackPressed();
                break;
        }
        return false;
    }

    private void changebuttoncolor() {
        // Reads the stored keyboard color once and applies it to all ten digit views; the slider
        // listener calls this again after each save.
        int co = Saveboolean.getcolorkeyboard(getApplicationContext());
        button0.setTextColor(co);
        button1.setTextColor(co);
        button2.setTextColor(co);
        button3.setTextColor(co);
        button4.setTextColor(co);
        button5.setTextColor(co);
        button6.setTextColor(co);
        button7.setTextColor(co);
        button8.setTextColor(co);
        button9.setTextColor(co);
    }

    private void initDataToSeekbar() {
        progressItemList = new ArrayList<>();
        mProgressItem = new ProgressItem();
        // Each segment's share is c/totalSpan*100, so 100/1000*100 = 10%, and the ten segments sum
        // to 100%.
        mProgressItem.progressItemPercentage = (c1 / totalSpan) * 100;
        // The item receives the color resource id, not a resolved color value.
        mProgressItem.color = R.color.c1;
        progressItemList.add(mProgressItem);

        mProgressItem = new ProgressItem();
        mProgressItem.progressItemPercentage = (c2 / totalSpan) * 100;
        mProgressItem.color = R.color.c2;
        progressItemList.add(mProgressItem);

        mProgressItem = new ProgressItem();
        mProgressItem.progressItemPercentage = (c3 / totalSpan) * 100;
        mProgressItem.color = R.color.c3;
        progressItemList.add(mProgressItem);

        mProgressItem = new ProgressItem();
        mProgressItem.progressItemPercentage = (c4 / totalSpan) * 100;
        mProgressItem.color = R.color.c4;
        progressItemList.add(mProgressItem);

        mProgressItem = new ProgressItem();
        mProgressItem.progressItemPercentage = (c5 / totalSpan) * 100;
        mProgressItem.color = R.color.c5;
        progressItemList.add(mProgressItem);

        mProgressItem = new ProgressItem();
        mProgressItem.progressItemPercentage = (c6 / totalSpan) * 100;
        mProgressItem.color = R.color.c6;
        progressItemList.add(mProgressItem);

        mProgressItem = new ProgressItem();
        mProgressItem.progressItemPercentage = (c7 / totalSpan) * 100;
        mProgressItem.color = R.color.c7;
        progressItemList.add(mProgressItem);

        mProgressItem = new ProgressItem();
        mProgressItem.progressItemPercentage = (c8 / totalSpan) * 100;
        mProgressItem.color = R.color.c8;
        progressItemList.add(mProgressItem);

        mProgressItem = new ProgressItem();
        mProgressItem.progressItemPercentage = (c9 / totalSpan) * 100;
        mProgressItem.color = R.color.c9;
        progressItemList.add(mProgressItem);

        mProgressItem = new ProgressItem();
        mProgressItem.progressItemPercentage = (c10 / totalSpan) * 100;
        mProgressItem.color = R.color.c10;
        progressItemList.add(mProgressItem);
        seekbar.initData(progressItemList);
        // Forces a redraw so the newly supplied segments are painted at once.
        seekbar.invalidate();
    }

    private void sliderchange() {
        seekbar = (CustomSeekBar) findViewById(R.id.seekBar0);
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Each progress value 0 to 9 runs the same steps with its colorname entry; any
                // other progress changes nothing.
                if (progress == 0) {

                    int co = Color.parseColor(colorname[0]);
                    // The color is saved before changebuttoncolor is called, because that method
                    // reads the stored value back rather than using co.
                    Saveboolean.savekeyboardcolor(getApplicationContext(),co);
                    changebuttoncolor();
                    // MULTIPLY tints the thumb drawable with the chosen color so the thumb matches
                    // the selection.
                    seekBar.getThumb().setColorFilter(co, PorterDuff.Mode.MULTIPLY);
                    // The index is stored next to the color so seekbar_color_and_possition can
                    // restore both the position and the thumb tint.
                    Saveboolean.savecolorprogress(getApplicationContext(), progress);
                } else if (progress == 1) {
                    int co = Color.parseColor(colorname[1]);
                    Saveboolean.savekeyboardcolor(getApplicationContext(),co);
                    changebuttoncolor();
                    seekBar.getThumb().setColorFilter(co, PorterDuff.Mode.MULTIPLY);
                    Saveboolean.savecolorprogress(getApplicationContext(), progress);
                } else if (progress == 2) {
                    int co = Color.parseColor(colorname[2]);
                    Saveboolean.savekeyboardcolor(getApplicationContext(),co);
                    changebuttoncolor();
                    seekBar.getThumb().setColorFilter(co, PorterDuff.Mode.MULTIPLY);
                    Saveboolean.savecolorprogress(getApplicationContext(), progress);
                } else if (progress == 3) {
                    int co = Color.parseColor(colorname[3]);
                    Saveboolean.savekeyboardcolor(getApplicationContext(),co);
                    changebuttoncolor();
                    seekBar.getThumb().setColorFilter(co, PorterDuff.Mode.MULTIPLY);
                    Saveboolean.savecolorprogress(getApplicationContext(), progress);
                } else if (progress == 4) {
                    int co = Color.parseColor(colorname[4]);
                    Saveboolean.savekeyboardcolor(getApplicationContext(),co);
                    changebuttoncolor();
                    seekBar.getThumb().setColorFilter(co, PorterDuff.Mode.MULTIPLY);
                    Saveboolean.savecolorprogress(getApplicationContext(), progress);
                } else if (progress == 5) {
                    int co = Color.parseColor(colorname[5]);
                    Saveboolean.savekeyboardcolor(getApplicationContext(),co);
                    changebuttoncolor();
                    seekBar.getThumb().setColorFilter(co, PorterDuff.Mode.MULTIPLY);
                    Saveboolean.savecolorprogress(getApplicationContext(), progress);
                } else if (progress == 6) {
                    int co = Color.parseColor(colorname[6]);
                    Saveboolean.savekeyboardcolor(getApplicationContext(),co);
                    changebuttoncolor();
                    seekBar.getThumb().setColorFilter(co, PorterDuff.Mode.MULTIPLY);
                    Saveboolean.savecolorprogress(getApplicationContext(), progress);
                } else if (progress == 7) {
                    int co = Color.parseColor(colorname[7]);
                    Saveboolean.savekeyboardcolor(getApplicationContext(),co);
                    changebuttoncolor();
                    seekBar.getThumb().setColorFilter(co, PorterDuff.Mode.MULTIPLY);
                    Saveboolean.savecolorprogress(getApplicationContext(), progress);
                } else if (progress == 8) {
                    int co = Color.parseColor(colorname[8]);
                    Saveboolean.savekeyboardcolor(getApplicationContext(),co);
                    changebuttoncolor();
                    seekBar.getThumb().setColorFilter(co, PorterDuff.Mode.MULTIPLY);
                    Saveboolean.savecolorprogress(getApplicationContext(), progress);
                } else if (progress == 9) {
                    int co = Color.parseColor(colorname[9]);
                    Saveboolean.savekeyboardcolor(getApplicationContext(),co);
                    changebuttoncolor();
                    seekBar.getThumb().setColorFilter(co, PorterDuff.Mode.MULTIPLY);
                    Saveboolean.savecolorprogress(getApplicationContext(), progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void seekbar_color_and_possition() {
        // The stored index is used directly into colorname, so it must lie between 0 and 9.
        int ss = Saveboolean.getcolorprogress(getApplicationContext());
        int co = Color.parseColor(colorname[ss]);
        seekbar.setProgress(ss);
        seekbar.getThumb().setColorFilter(co, PorterDuff.Mode.MULTIPLY);
    }


}
