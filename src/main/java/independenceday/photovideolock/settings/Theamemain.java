/*
 * Lets the user pick a lock-screen theme from two tabs, a classic tab and a solid-color tab, and
 * add their own cropped gallery image as a theme. The two menu items are kept in static fields so
 * that the static chnageactionbar_button and the instance method optionbuttonhandel can both show
 * or hide them from the stored theme settings and the selected tab. A gallery pick runs through
 * Crop.pickImage, onActivityResult, beginCrop and handleCrop. The picked bitmap is then saved as
 * PNG bytes in DataBaseImage, and the pager is rebuilt. The static theamemain reference is set in
 * onCreate and is read by the static code.
 */
package independenceday.photovideolock.settings;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import independenceday.photovideolock.KillAllActivity;
import independenceday.photovideolock.R;
import independenceday.photovideolock.activity.HomeActivity;
import independenceday.photovideolock.fragment.CalassicTheams;
import independenceday.photovideolock.fragment.ColorTheams;
import independenceday.photovideolock.subfile.FileUtils;
import independenceday.photovideolock.theme.DataBaseImage;

import com.tordetix.chiralcode.colorpicker.ColorPickerDialog;
import com.soundcloud.android.crop.Crop;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Theamemain extends AppCompatActivity {

    ViewPagerAdapter adapter;
    private TabLayout tabLayout;
    /**
     * Both items are null until onCreateOptionsMenu runs, so every visibility update checks for
     * null or depends on the menu already existing.
     */
    public static MenuItem ACfavrateicon = null,galleryPicImage;

    Bitmap m_bitmap1;
    public static Theamemain theamemain;

    /**
     * Holds the file resolved from the crop output URI, which is the file handleCrop decodes.
     */
    File f;
    private ViewPager viewPager;
    /**
     * Rotation in degrees applied to the decoded image; callGallery resets it to 0 before each
     * pick.
     */
    public static int angle = 0;
    DataBaseImage dataBaseImage;
    Menu mOptionsMenu;

    protected static final int SELECT_FILE = 222;
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theamemain);

        dataBaseImage = new DataBaseImage(getApplicationContext());
        theamemain = this;
        // The toolbar has to be installed before the options menu is created, because
        // setSupportActionBar is what connects the menu to this toolbar.
        actiobar();
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // The adapter must be set before setupWithViewPager, since the tabs take their count and
        // titles from the adapter.
        setupViewPager(viewPager);
        KillAllActivity.kill_activity(theamemain);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        getWindowManager().getDefaultDisplay().getHeight();
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#ffffff"));

    }

    private void setupViewPager(ViewPager viewPager) {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new CalassicTheams(), getResources().getString(R.string.privantuninstaller));

        // Fragment order fixes the tab positions: 0 is the classic tab and 1 is solid colors, and
        // optionbuttonhandel relies on exactly this order.
        adapter.addFragment(new ColorTheams(), "solid colors");
        viewPager.setAdapter(adapter);
        // Every scroll event and state change re-evaluates the menu items, so their visibility
        // follows the tab as the user swipes.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                optionbuttonhandel();
            }

            @Override
            public void onPageSelected(int position) {
                optionbuttonhandel();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                optionbuttonhandel();
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.themeoption, menu);
        ACfavrateicon = menu.findItem(R.id.keycolor);
        galleryPicImage = menu.findItem(R.id.gallery);

        // This runs after both items are found, so the null check in optionbuttonhandel passes
        // from this point on.
        optionbuttonhandel();
        mOptionsMenu = menu;
        return true;
    }

    @SuppressLint("WrongConstant")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.gallery:
               callGallery();

                break;
            case R.id.keycolor:
                // The keyboard-color screen only opens when the stored classic value is nonzero;
                // when it is 0 the tap does nothing.
                if (Saveboolean.get_classic_no_theam(getApplicationContext()) != 0) {

                    Intent intent = new Intent(Theamemain.this, KeyboardColorChange.class);

                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                    // The NO_ANIMATION flag is set, but this call still applies the push-down
                    // animations to the transition.
                    overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
                }
                break;
            default:
                break;
        }
        return true;
    }


    /**
     * The picker starts on the saved color, or on the fixed default when the saved value is 0.
     * Picking a color writes the classic value 1000, sets the theme type to "ONE" and stores the
     * chosen color.
     */
    public void showColorPickerDialogDemo() {
        int c ;
        if (Saveboolean.getcolor(theamemain) == 0)
       c = 0xfffe863d;
        else
            c = Saveboolean.getcolor(theamemain);
        ColorPickerDialog cp = new ColorPickerDialog(theamemain, c,
                new ColorPickerDialog.OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int color) {
                        Saveboolean.saveclassic_no_theam(getApplicationContext(), 1000);
                        Saveboolean.savetheamtype(getApplicationContext(), "ONE");
                        Saveboolean.savecolor(getApplicationContext(), color);
                    }

                });

        cp.show();

    }
public  void  callGallery(){
    // Clearing the bitmap forces handleCrop to decode the newly cropped file instead of reusing an
    // earlier image.
    m_bitmap1 =null;angle = 0;

    // The picker returns through onActivityResult with request code Crop.REQUEST_PICK.
    Crop.pickImage(Theamemain.this);
}
    private void beginCrop(Uri source) {
        // Every crop writes to the same "cropped" file in the cache directory, overwriting the
        // previous result.
        Uri outputUri = Uri.fromFile(new File(getCacheDir(), "cropped"));
        Crop.of(source, outputUri).asSquare().withMaxSize(480, 800).withAspect(480, 800).start(this);
    }
    @SuppressLint("WrongConstant")
    private void handleCrop(int resultCode, Intent result) {
        if (resultCode == RESULT_OK) {
            final Uri selectedImageUri = Crop.getOutput(result);
            // The file is decoded only when no bitmap is held, and callGallery guarantees that
            // state before each pick.
            if (m_bitmap1 == null) {
                f = FileUtils.getFile(this, selectedImageUri);
                m_bitmap1 = BitmapFactory.decodeFile(f.getAbsolutePath());
                m_bitmap1 = RotateBitmap_angle(m_bitmap1, angle);


            }

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            m_bitmap1.compress(Bitmap.CompressFormat.PNG, 100, baos);

            // The timestamp in milliseconds is passed as the second argument, which makes it
            // different for each image saved.
            dataBaseImage.addContact(baos.toByteArray(), Long.toString(System.currentTimeMillis()));

            // A new adapter with fresh fragment instances replaces the old one once the image has
            // been stored.
            setupViewPager(viewPager);

        } else if (resultCode == Crop.RESULT_ERROR) {
            Toast.makeText(this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns a new bitmap rotated by the given angle with filtering enabled. For example, 90
     * degrees turns a 480x800 source into an 800x480 result.
     */
    public static Bitmap RotateBitmap_angle(Bitmap source, float angle)
    {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored for the pick request; every crop result is
        // passed on to handleCrop.
        if (requestCode == Crop.REQUEST_PICK && resultCode == RESULT_OK) {
            beginCrop(data.getData());
        } else if (requestCode == Crop.REQUEST_CROP) {
            handleCrop(resultCode, data);
            System.out.println("");

        }
    }
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void actiobar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();

        LayoutInflater inflater = LayoutInflater.from(this);
        View customNav = inflater.inflate(R.layout.actionbar_layout_for_all, null);
        TextView screenTitle = (TextView) customNav.findViewById(R.id.screen_title);
        ImageView i = (ImageView) customNav.findViewById(R.id.imageView2);
        i.setImageResource(R.drawable.imageicon);
        String temp = getResources().getString(R.string.privantuninstaller);
        // Titles longer than 12 characters are cut to their first 9 characters plus "...", so the
        // result is exactly 12. A 15-character title becomes 9 characters plus "...", while titles
        // of 10 to 12 characters stay whole.
        if (temp.length() > 12) {
            temp = temp.substring(0, 9) + "...";
        }
        screenTitle.setText(temp);
        getSupportActionBar().setDisplayOptions(android.support.v7.app.ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(customNav);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        actionBar.setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        if (android.os.Build.VERSION.SDK_INT > 19) {
            Window window = getWindow();
            // The translucent flag is cleared and the draws-system-bar-backgrounds flag is added
            // so that setStatusBarColor can take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }


    }
    /**
     * Unlike optionbuttonhandel, this decides from the stored theme type rather than the selected
     * tab. It requires onCreate and onCreateOptionsMenu to have run, because it dereferences
     * theamemain and both menu items without checking them.
     */
    public static void   chnageactionbar_button(){

        if (Saveboolean.get_theamtype(theamemain).equalsIgnoreCase("TWO")) {
            if (Saveboolean.get_classic_no_theam(theamemain) == 0) {
               ACfavrateicon.setVisible(false);
                galleryPicImage.setVisible(true);
            } else {
                galleryPicImage.setVisible(true);
                ACfavrateicon.setVisible(true);

            }
        } else {
            // A color value of 1000 hides both items; any other value shows only the
            // keyboard-color item.
            if (Saveboolean.get_color_no_theam(theamemain) != 1000) {
                ACfavrateicon.setVisible(true);
                galleryPicImage.setVisible(false);
            } else {

                ACfavrateicon.setVisible(false);
                galleryPicImage.setVisible(false);
            }
        }

    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Re-applies visibility every time the menu is prepared, for example after
        // invalidateOptionsMenu.
        optionbuttonhandel();
        return super.onPrepareOptionsMenu(menu);
    }
    private void optionbuttonhandel() {
        if (ACfavrateicon != null&&galleryPicImage!=null) {

            // On the classic tab, both items are hidden unless the theme type is "TWO". With type
            // "TWO", the gallery item always shows, and the color item shows only when the classic
            // value is nonzero.
            if (tabLayout.getSelectedTabPosition() == 0) {
                if(!Saveboolean.get_theamtype(getApplicationContext()).equalsIgnoreCase("TWO"))
                {
                    ACfavrateicon.setVisible(false);
                    galleryPicImage.setVisible(false);
                }
               else if (Saveboolean.get_classic_no_theam(getApplicationContext()) == 0) {
                    ACfavrateicon.setVisible(false);
                    galleryPicImage.setVisible(true);
                } else {
                    ACfavrateicon.setVisible(true);
                    galleryPicImage.setVisible(true);
                }

            } else {
                if (Saveboolean.get_color_no_theam(getApplicationContext()) != 1000) {
                    ACfavrateicon.setVisible(true);
                    galleryPicImage.setVisible(false);
                } else {
                    ACfavrateicon.setVisible(false);
                    galleryPicImage.setVisible(false);
                }

            }
        }
    }

    /**
     * Stores the fragments and titles in two parallel lists, so the title at index i belongs to
     * fragment i. All addFragment calls must happen before the adapter is attached, because
     * getCount reads the list size.
     */
    public static class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Sets the static HomeActivity flag after the back navigation has been handled.
        HomeActivity.fb_home_show = true;

    }
}
