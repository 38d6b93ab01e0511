/*
 * Shows one folder's hidden images full screen in a swipeable pager, with share, unhide, delete,
 * slideshow and details actions. onCreate reads the start position and folder name from the
 * launching intent and loads that folder's image records from the hide/unhide database. The same
 * record list and pager go to the adapter and to every dialog, which work from the pager's current
 * item. The activity puts itself and its top bar, bottom bar and counter views in static fields,
 * so the static hideimagelayout can toggle the bars without an instance. A popup menu, built once
 * in set_uperoptionMenu, scales in and out from its top-right corner and opens the slideshow and
 * details dialogs.
 */
package melretix.gallerylock.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import melretix.gallerylock.DetailsImageDilog;
import melretix.gallerylock.Hide_and_Unhide_DB;
import melretix.gallerylock.ImageDeleteDilog;
import melretix.gallerylock.KillAllActivity;
import melretix.gallerylock.R;
import melretix.gallerylock.UnhideDilog;
import melretix.gallerylock.view.HidendataStore;
import melretix.gallerylock.view.Utility;
import melretix.gallerylock.viewpager.HackyViewPager;
import melretix.gallerylock.viewpager.SlideShowDilog;
import melretix.gallerylock.viewpager.ViewPagerAdapter;

import com.velnenia.applock.ui.widget.actionview.ActionView;
import com.velnenia.applock.ui.widget.actionview.CloseAction;
import com.velnenia.applock.ui.widget.actionview.MoreAction;
import com.velnenia.applock.ui.widget.actionview.PopListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;

import org.apache.commons.io.FileUtils;

public class GalleryExample extends Activity {

    String[] country, rank, population;
    int[] flag;
    PagerAdapter adapter;
    /**
     * Image records for one folder, in the order the database returns them; pager position i maps
     * to index i, and this one list object is shared with the adapter and every dialog.
     */
    ArrayList<HidendataStore> image_hide_path;
    HackyViewPager viewPager;
    /**
     * Set in onCreate to the running instance and used as the context for each dialog this class
     * opens.
     */
    public static GalleryExample galleryExample;
    public static boolean isrotate = false;
    /**
     * Static so the static hideimagelayout can reach them; they hold the views of the most
     * recently created instance.
     */
    public static RelativeLayout uperlayout, bottomlayout, fulllayour;
    /**
     * Shows "position/total"; onCreate fills it from the one-based start position and the list
     * size.
     */
    public static TextView totalnumberofimage;
    ImageView shareimagebtn, unhideimagebtn, deleteimagebtn, backbyttono;
    TextView sharetext, unhide_textview, deletetext;
    Hide_and_Unhide_DB hide_and_Unhide_DB;

    Timer swipeTimer;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_example);
        galleryExample = GalleryExample.this;
        KillAllActivity.kill_activity(galleryExample);

        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        // The fullscreen flag is applied only on API 11 and later; older versions keep the status
        // bar.
        if (currentapiVersion >= Build.VERSION_CODES.HONEYCOMB) {

            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // The launching intent must carry extras: IM_PO, the zero-based index of the first image
        // to show, and FOLDERNAME, the folder whose records are loaded.
        Bundle bundle = getIntent().getExtras();
        int po = bundle.getInt("IM_PO");
        String fname=bundle.getString("FOLDERNAME");

        hide_and_Unhide_DB=new Hide_and_Unhide_DB(getApplicationContext());
        // Fetches only records of type "image" that belong to the given folder.
        image_hide_path = hide_and_Unhide_DB.getAllapps_lock_unlock("image",fname);

        viewPager = (HackyViewPager) findViewById(R.id.pager);

        uperlayout = (RelativeLayout) findViewById(R.id.uperlayout);
        bottomlayout = (RelativeLayout) findViewById(R.id.botomlayout);
        fulllayour = (RelativeLayout) findViewById(R.id.fulllayout);
        totalnumberofimage = (TextView) findViewById(R.id.totalnumberofimage);

        backbyttono= (ImageView) findViewById(R.id.bcb);
        shareimagebtn = (ImageView) findViewById(R.id.sharebtn);
        unhideimagebtn = (ImageView) findViewById(R.id.savebtn);
        deleteimagebtn = (ImageView) findViewById(R.id.frambtn);

        deletetext= (TextView) findViewById(R.id.deletetext);
        unhide_textview= (TextView) findViewById(R.id.unhidetext);
        sharetext= (TextView) findViewById(R.id.shareteext);


        adapter = new ViewPagerAdapter(GalleryExample.this, image_hide_path, viewPager,po);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(po);
        // The counter is one-based, e.g. po = 2 with 10 records shows "3/10".
        totalnumberofimage.setText((po + 1) + "/" + image_hide_path.size());

        backbyttono.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bottom_button_click();
        poupmenuslcick();
    }

    /**
     * Toggles both bars together, using the top bar's isShown as the state; INVISIBLE keeps their
     * layout space, so the pager does not resize. onCreate must have run first, or the static
     * views are null.
     */
    @SuppressLint("WrongConstant")
    public static void hideimagelayout() {
        if (uperlayout.isShown()) {
            uperlayout.setVisibility(View.INVISIBLE);
            bottomlayout.setVisibility(View.INVISIBLE);
        } else {
            uperlayout.setVisibility(View.VISIBLE);
            bottomlayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each icon and its text label share one action: the two share listeners run the same code,
     * and the delete and unhide pairs each open the same dialog.
     */
    private void bottom_button_click() {
        shareimagebtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {

                System.out.println("dd" + viewPager.getCurrentItem());
                // The pager's current item indexes image_hide_path to get the hidden file's path.
                String hpath = image_hide_path.get(viewPager.getCurrentItem()).getHiden_folder_path();
                File myDir = new File(Utility.sharepath + File.separator + ".Imageshare/");
                // Creates the share directory chain if it is missing; if it cannot be created,
                // copyFile throws IOException, which is printed, and nothing is shared.
                myDir.mkdirs();
                String path = myDir.getPath() +
                        "/.shareamage.png";
                try {
                    // The hidden file is copied rather than sent directly, so the shared stream
                    // points at the copy and the hidden original is left in place.
                    FileUtils.copyFile(new File(hpath), new File(path));
                    shareBitmap(new File(path));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

        sharetext.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {

                System.out.println("dd" + viewPager.getCurrentItem());
                String hpath = image_hide_path.get(viewPager.getCurrentItem()).getHiden_folder_path();
                File myDir = new File(Utility.sharepath + File.separator + ".Imageshare/");
                myDir.mkdirs();
                String path = myDir.getPath() +
                        "/.shareamage.png";
                try {
                    FileUtils.copyFile(new File(hpath), new File(path));
                    shareBitmap(new File(path));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

        deleteimagebtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                // dilog call
                deleteimage_dilog_Call();
            }
        });

        deletetext.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                // dilog call
                deleteimage_dilog_Call();
            }
        });

        unhideimagebtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                // dilog call
                unhide_dilog_Call();
            }
        });

        unhide_textview.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                // dilog call
                unhide_dilog_Call();
            }
        });
    }

    @SuppressLint("WrongConstant")
    private void shareBitmap(File fileName) {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(fileName));
            shareIntent.setType("image/png");
            startActivityForResult(shareIntent, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Deletes depth-first: files are removed, subdirectories are emptied recursively, then the
     * directory itself is deleted. A path that is not a directory, including a plain file, is left
     * untouched, and failed deletes are ignored.
     */
    public static void deleteDirectory(File path) {
        if (path.isDirectory()) {
            for (String children : path.list()) {
                File file = new File(path, children);
                if (file.isDirectory()) {
                    deleteDirectory(file);
                    file.delete();
                } else {
                    file.delete();
                }
            }
            path.delete();
        }
    }

    /**
     * The dialog receives the list and pager so it can act on the image now shown. requestFeature
     * must come before show, because a window rejects feature requests once its content exists.
     */
    private void unhide_dilog_Call() {
        UnhideDilog unhideDilog = new UnhideDilog(galleryExample, image_hide_path, viewPager);
        unhideDilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        unhideDilog.show();
        unhideDilog.setCanceledOnTouchOutside(false);
        // The transparent window background lets the dialog's own layout shape show; the
        // setCanceledOnTouchOutside(false) above means a tap outside does not dismiss it.
        unhideDilog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    /**
     * Same setup order as the unhide dialog: no title requested before show, outside taps ignored,
     * transparent background.
     */
    private void deleteimage_dilog_Call() {
        ImageDeleteDilog imageDeleteDilog = new ImageDeleteDilog(galleryExample, image_hide_path, viewPager);
        imageDeleteDilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        imageDeleteDilog.show();
        imageDeleteDilog.setCanceledOnTouchOutside(false);
        imageDeleteDilog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    private void slideshow_dilog_Call() {
        // Unlike the unhide and delete dialogs, this constructor takes the pager before the list.
        SlideShowDilog slideShowDilog = new SlideShowDilog(galleryExample, viewPager, image_hide_path);
        slideShowDilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        slideShowDilog.show();
        slideShowDilog.setCanceledOnTouchOutside(false);
        slideShowDilog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    private void imagedetails_dilog_Call() {
        // Opens the details dialog with the same argument order and window setup as the slideshow
        // dialog.
        DetailsImageDilog slideShowDilog = new DetailsImageDilog(galleryExample, viewPager, image_hide_path);
        slideShowDilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        slideShowDilog.show();
        slideShowDilog.setCanceledOnTouchOutside(false);
        slideShowDilog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }


    /**
     * The menu button; its icon is switched to CloseAction while the menu is open and back to
     * MoreAction when it closes.
     */
    public ActionView actionView;
    private View popView;
    private ScaleAnimation pop_out, pop_in;
    private View pop_background;
    float alpha = 0.3f;
    int angel = 0;
    long duration = 300;
    /**
     * Duration in milliseconds used by both popup animations.
     */
    long durationS = 160;

    /**
     * Close the popup menu
     */
    @SuppressLint("WrongConstant")
    public void closePopView() {
        // Acts only while the menu is visible. clearAnimation stops any running scale so pop_out
        // starts cleanly, and the dim background hides at once; popView's own visibility is left
        // to the PopListener attached to pop_out.
        if (popView.getVisibility() == View.VISIBLE) {
            actionView.setAction(new MoreAction(), 1);
            popView.clearAnimation();
            popView.startAnimation(pop_out);
            pop_background.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Open or close the popup menu
     */
    @SuppressLint("WrongConstant")
    public void btnClickMore() {
        // Toggles on popView's visibility: a visible menu is closed, otherwise the icon changes,
        // pop_in plays and the background is shown.
        if (popView.getVisibility() == View.VISIBLE) {
            closePopView();
        } else {
            actionView.setAction(new CloseAction(), 1);
            popView.clearAnimation();
            popView.startAnimation(pop_in);
            pop_background.setVisibility(View.VISIBLE);
        }
    }

    private void poupmenuslcick() {
        // Must run before the click listener is set, because btnClickMore reads popView, the
        // animations and pop_background that it creates.
        set_uperoptionMenu();
        actionView = (ActionView) findViewById(R.id.moreoption);

        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnClickMore();
            }
        });

    }

    /*
     * set up the slideshow / details popup menu
     */
    @SuppressLint("WrongConstant")
    public void set_uperoptionMenu() {

        View test1View = findViewById(R.id.poupmenulayout);
        popView = test1View.findViewById(R.id.layout_pop);
        AccelerateInterpolator accInterpolator = new AccelerateInterpolator();

        // Pivot (1.0, 0.0) relative to the view is its top-right corner; pop_out shrinks from full
        // size to nothing, and pop_in grows the reverse way.
        pop_out = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF,
                0.0f);
        pop_in = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF,
                0.0f);

        pop_out.setDuration(durationS);
        pop_out.setInterpolator(accInterpolator);
        pop_out.setAnimationListener(new PopListener(popView, 1));

        pop_in.setDuration(durationS);
        pop_in.setInterpolator(accInterpolator);
        pop_in.setAnimationListener(new PopListener(popView, 0));

        // Tapping the background closes the menu; it starts INVISIBLE, so it takes no taps until
        // the menu opens.
        pop_background = test1View.findViewById(R.id.pop_background);
        pop_background.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopView();
            }
        });
        pop_background.setVisibility(View.INVISIBLE);


        // The popup layout is reused: its first two rows are relabeled Slideshow and Details with
        // matching icons, and the other two are set GONE so they take no space.
        RelativeLayout share = (RelativeLayout) test1View.findViewById(R.id.sharely);
        RelativeLayout rate = (RelativeLayout) test1View.findViewById(R.id.rately);
        RelativeLayout likeus = (RelativeLayout) test1View.findViewById(R.id.likelay);
        RelativeLayout contaus = (RelativeLayout) test1View.findViewById(R.id.contusly);


        TextView SeitchTopattnr = (TextView) test1View.findViewById(R.id.textView2);
        TextView contact = (TextView) test1View.findViewById(R.id.textView1);
        ImageView Imageviewforgot = (ImageView) test1View.findViewById(R.id.imageView1);
        ImageView ImageviewSwitch = (ImageView) test1View.findViewById(R.id.imageView2);
        contact.setText(getResources().getString(R.string.Slideshow_V));
        SeitchTopattnr.setText(getResources().getString(R.string.Details_V));
        ImageviewSwitch.setImageResource(R.drawable.imagedetails);
        Imageviewforgot.setImageResource(R.drawable.slideicon);
        likeus.setVisibility(View.GONE);
        contaus.setVisibility(View.GONE);

        // Each row opens its dialog first, then closes the menu.
        share.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                slideshow_dilog_Call();
                closePopView();
            }
        });

        rate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                imagedetails_dilog_Call();
                closePopView();
            }
        });

    }
}
