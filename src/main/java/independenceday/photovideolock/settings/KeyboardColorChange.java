/*
 * Lets the user pick the colour of the ten keypad digit labels from a ten-segment colour slider,
 * and previews the choice on a keypad drawn over the current lock theme background. onCreate
 * builds a custom action bar, finds the digit views, and applies the background chosen from
 * Saveboolean theme settings. It then paints the digits with the saved colour, wires and fills the
 * slider, and restores the saved slider position. Each slider step from 0 to 9 indexes colorname;
 * the listener saves both the colour and the step through Saveboolean and repaints the digits and
 * thumb right away.
 */
package independenceday.photovideolock.settings;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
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

import com.tordetix.chiralcode.colorpicker.CustomSeekBar;
import com.tordetix.chiralcode.colorpicker.ProgressItem;

import independenceday.photovideolock.KillAllActivity;
import independenceday.photovideolock.R;
import independenceday.photovideolock.login.LoginScreen;
import independenceday.photovideolock.view.Utility;

import java.util.ArrayList;

public class KeyboardColorChange extends AppCompatActivity {
    /**
     * Static handle to the most recent instance; it is reassigned on every onCreate, so it points
     * at whichever copy of this screen was created last.
     */
    public static KeyboardColorChange keyboardColorChange;
    private ArrayList<ProgressItem> progressItemList;

    /**
     * Widths of the ten slider segments. Each is 100 out of totalSpan 1000, so each segment covers
     * 10 percent of the bar.
     */
    private float c1 = 100, c10 = 100, c2 = 100, c3 = 100, c4 = 100, c5 = 100, c6 = 100, c7 = 100, c8 = 100, c9 = 100;
    private float totalSpan = 1000, darkGreySpan;
    private CustomSeekBar seekbar;
    private ProgressItem mProgressItem;
    TextView textView1, button0, button1, button2, button3, button4, button5, button6, button7, button8, button9;
    LinearLayout relativelayout;
    ImageView iconim, circleimage_view;
    /**
     * Index i is the colour for slider progress i. The saved progress is used later as an index
     * into this array, so the order must match the segment order built in initDataToSeekbar.
     */
    String[] colorname = {"#ffffff", "#000000", "#00B2ED", "#ED9900", "#EDC800", "#F4F400", "#005A00", "#1B82E6", "#0000E6", "#730073"};

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        keyboardColorChange = KeyboardColorChange.this;
        // The static field is assigned first so that KillAllActivity receives this instance.
        KillAllActivity.kill_activity(keyboardColorChange);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_keyboard_color_change);
        // Order matters: get_allButtonId must run before changebuttoncolor because it assigns the
        // digit fields. sliderchange must run before initDataToSeekbar and
        // seekbar_color_and_possition because only it assigns seekbar; otherwise both would
        // dereference null.
        actiobar();
        get_allButtonId();
        changebuttoncolor();
        sliderchange();
        initDataToSeekbar();
        seekbar_color_and_possition();
    }

    @SuppressLint("NewApi")
    private void actiobar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        LayoutInflater mInflater = LayoutInflater.from(KeyboardColorChange.this);
        View mCustomView = mInflater.inflate(R.layout.actionbar_layout_for_all, null);
        TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.screen_title);
        ImageView logo = (ImageView) mCustomView.findViewById(R.id.imageView2);
        logo.setImageResource(R.drawable.imageicon);
        String short_name = getResources().getString(R.string.keyboardcolor);
        // Long titles are cut to 9 characters plus "..."; for example, a 15-character title is
        // shown as 12 characters. Titles of up to 12 characters are shown whole.
        if (short_name.length() > 12) {
            short_name = short_name.substring(0, 9) + "...";
        }
        mTitleTextView.setText(short_name);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(mCustomView);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Setting the status bar colour needs the translucent flag cleared and the
        // draws-system-bar-backgrounds flag added first, otherwise the colour has no visible
        // effect.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void get_allButtonId() {
        relativelayout = (LinearLayout) findViewById(R.id.multiop);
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
        // Must come after circleimage_view is assigned, because setimageview also resizes that
        // view.
        setimageview(iconim);
        // Theme type "TWO" uses image backgrounds. Any other type uses a solid colour from
        // Utility.colorname, indexed by the saved colour number, and shows the circle image.
        if (Saveboolean.get_theamtype(getApplicationContext()).equalsIgnoreCase("TWO")) {
            try {


                // Saved numbers above 3 mean a user image stored as Base64 in preferences, while 0
                // to 3 index the built-in drawables. Any exception, such as an index outside
                // theamdraeable, falls back to the first built-in drawable.
                if (Saveboolean.get_classic_no_theam(getApplicationContext()) > 3) {
                    Bitmap bitmap = StringToBitMap(getImage(KeyboardColorChange.this));
                    if (bitmap == null) throw new IllegalStateException();
                    BitmapDrawable ob = new BitmapDrawable(getResources(), bitmap);
                    relativelayout.setBackground(ob);
                } else {
                    relativelayout.setBackgroundResource(LoginScreen.theamdraeable[Saveboolean.get_classic_no_theam(getApplicationContext())]);
                }
            } catch (Exception e) {
                relativelayout.setBackgroundResource(LoginScreen.theamdraeable[0]);
            }
        } else {
            relativelayout.setBackgroundColor(Color.parseColor(Utility.colorname[Saveboolean.get_color_no_theam(getApplicationContext())]));
            circleimage_view.setImageResource(R.drawable.iconcircel);

        }

    }


    /**
     * Sizes are taken from screen width, with integer division done before multiplying. For
     * example, a width of 1080 gives 10*17 = 170 px for the icon and 10*30 = 300 px for the
     * circle, and a width of 1079 gives the same result. The second setImageResource replaces the
     * first.
     */
    public void setimageview(ImageView imageView) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;
        imageView.setImageResource(R.drawable.ic_launcher);
        int height15 = (width / 100 * 17);
        imageView.getLayoutParams().height = height15;
        imageView.getLayoutParams().width = height15;
        imageView.setImageResource(R.mipmap.ic_launcher);

        int height1 = (width / 100 * 30);
        circleimage_view.getLayoutParams().height = height1;
        circleimage_view.getLayoutParams().width = height1;

    }

    /**
     * Reads the Base64 image text stored under "Image" in the "PROJECT_NAME" preferences,
     * returning an empty string when nothing is stored.
     */
    public String getImage(Activity cActivity) {
        SharedPreferences pref = cActivity.getSharedPreferences("PROJECT_NAME", MODE_PRIVATE);
        String encodedImageData = pref.getString("Image", "");
        return encodedImageData;
    }

    /**
     * Base64 text that fails to decode is caught and gives null. BitmapFactory also returns null
     * when the decoded bytes are not an image, so callers can receive null either way.
     */
    public Bitmap StringToBitMap(String encodedString) {
        try {
            byte[] encodeByte = Base64.decode(encodedString, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
            return bitmap;
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar up arrow acts like the back button. The method returns false for every
        // item, home included.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return false;
    }

    private void changebuttoncolor() {
        // The saved value is a packed ARGB int, as produced by Color.parseColor in the slider
        // listener, and is applied unchanged to all ten digits.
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

    /**
     * Builds one ProgressItem per colour segment. Each share is (100 / 1000) * 100 = 10 percent,
     * so the ten items fill the bar exactly. The colour field holds the R.color resource id, not a
     * resolved colour value.
     */
    private void initDataToSeekbar() {
        progressItemList = new ArrayList<>();
        mProgressItem = new ProgressItem();
        mProgressItem.progressItemPercentage = (c1 / totalSpan) * 100;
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


        // invalidate forces the seek bar to redraw with the new segment data.
        seekbar.initData(progressItemList);
        seekbar.invalidate();
    }

    private void sliderchange() {
        seekbar = (CustomSeekBar) findViewById(R.id.seekBar0);
        // Android also calls onProgressChanged when setProgress changes the value in code, not
        // only on user drags. Restoring the saved position can therefore re-run this listener and
        // re-save the same colour.
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Each branch parses colorname[progress], saves the colour, and repaints the
                // digits before saving the step. Progress values outside 0 to 9 fall through every
                // branch and change nothing.
                if (progress == 0) {

                    int co = Color.parseColor(colorname[0]);
                    Saveboolean.savekeyboardcolor(getApplicationContext(), co);
                    changebuttoncolor();
                    // MULTIPLY tints the thumb by multiplying its pixels with the colour. White
                    // (step 0) leaves the thumb looking as drawn, and black (step 1) turns it
                    // black.
                    seekBar.getThumb().setColorFilter(co, PorterDuff.Mode.MULTIPLY);
                    // The step is saved as well as the colour so that seekbar_color_and_possition
                    // can put the thumb back on the same segment later.
                    Saveboolean.savecolorprogress(getApplicationContext(), progress);
                } else if (progress == 1) {

                    int co = Color.parseColor(colorname[1]);
                    Saveboolean.savekeyboardcolor(getApplicationContext(), co);
                    changebuttoncolor();
                    seekBar.getThumb().setColorFilter(co, PorterDuff.Mode.MULTIPLY);
                    Saveboolean.savecolorprogress(getApplicationContext(), progress);

                } else if (progress == 2) {

                    int co = Color.parseColor(colorname[2]);
                    Saveboolean.savekeyboardcolor(getApplicationContext(), co);
                    changebuttoncolor();
                    seekBar.getThumb().setColorFilter(co, PorterDuff.Mode.MULTIPLY);
                    Saveboolean.savecolorprogress(getApplicationContext(), progress);

                } else if (progress == 3) {

                    int co = Color.parseColor(colorname[3]);
                    Saveboolean.savekeyboardcolor(getApplicationContext(), co);
                    changebuttoncolor();
                    seekBar.getThumb().setColorFilter(co, PorterDuff.Mode.MULTIPLY);
                    Saveboolean.savecolorprogress(getApplicationContext(), progress);

                } else if (progress == 4) {

                    int co = Color.parseColor(colorname[4]);
                    Saveboolean.savekeyboardcolor(getApplicationContext(), co);
                    changebuttoncolor();
                    seekBar.getThumb().setColorFilter(co, PorterDuff.Mode.MULTIPLY);
                    Saveboolean.savecolorprogress(getApplicationContext(), progress);

                } else if (progress == 5) {

                    int co = Color.parseColor(colorname[5]);
                    Saveboolean.savekeyboardcolor(getApplicationContext(), co);
                    changebuttoncolor();
                    seekBar.getThumb().setColorFilter(co, PorterDuff.Mode.MULTIPLY);
                    Saveboolean.savecolorprogress(getApplicationContext(), progress);

                } else if (progress == 6) {

                    int co = Color.parseColor(colorname[6]);
                    Saveboolean.savekeyboardcolor(getApplicationContext(), co);
                    changebuttoncolor();
                    seekBar.getThumb().setColorFilter(co, PorterDuff.Mode.MULTIPLY);
                    Saveboolean.savecolorprogress(getApplicationContext(), progress);

                } else if (progress == 7) {

                    int co = Color.parseColor(colorname[7]);
                    Saveboolean.savekeyboardcolor(getApplicationContext(), co);
                    changebuttoncolor();
                    seekBar.getThumb().setColorFilter(co, PorterDuff.Mode.MULTIPLY);
                    Saveboolean.savecolorprogress(getApplicationContext(), progress);

                } else if (progress == 8) {

                    int co = Color.parseColor(colorname[8]);
                    Saveboolean.savekeyboardcolor(getApplicationContext(), co);
                    changebuttoncolor();
                    seekBar.getThumb().setColorFilter(co, PorterDuff.Mode.MULTIPLY);
                    Saveboolean.savecolorprogress(getApplicationContext(), progress);

                } else if (progress == 9) {

                    int co = Color.parseColor(colorname[9]);
                    Saveboolean.savekeyboardcolor(getApplicationContext(), co);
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
                // is called when finger is released from seekbar

            }
        });

    }

    //position of slider on below  color catching from save
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void seekbar_color_and_possition() {
        // The saved progress is used directly as an index into colorname, so it must be between 0
        // and 9; any other value throws before the slider is positioned.
        int ss = Saveboolean.getcolorprogress(getApplicationContext());

        int co = Color.parseColor(colorname[ss]);
        // Restores the thumb to the saved segment. The thumb is tinted here as well, because the
        // listener does not fire when the value equals the current progress.
        seekbar.setProgress(ss);
        seekbar.getThumb().setColorFilter(co, PorterDuff.Mode.MULTIPLY);
    }
}
