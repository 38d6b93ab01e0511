/*
 * Supplies pages that each show one image file from an array of paths, loaded by Glide into a
 * PhotoView with a placeholder. The constructor reads a list of string arrays once from
 * HackAppPakageDB.getAllLockedapp. On page selection, the caption in
 * GallerySecurityExample.dateandtimeTextView is built from a string resource, the first element of
 * the list entry at the same index, and the file's last-modified time as formatted by
 * GallerySecurityExample.lastmodifardate. The image array and the database list are therefore
 * matched by index.
 */
package independenceday.photovideolock.viewpager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

import independenceday.photovideolock.R;
import uk.co.senab.photoview.PhotoView;
import independenceday.photovideolock.security.GallerySecurityExample;
import independenceday.photovideolock.security.HackAppPakageDB;

import java.io.File;
import java.util.ArrayList;

public class ViewPagerSecurityAdapter extends PagerAdapter {

    int angel = 0;
    Activity context;
    public static PhotoView imgflag;
    ImageView tageimageImageView;
    String paString;
    LayoutInflater inflater;
    String[] imageshow;
    ArrayList<String[]> Hackpakage;
    HackAppPakageDB hackAppPakageDB;
    ViewPager viewPager;

    // Constructor
    public ViewPagerSecurityAdapter(Activity context, String[] rank, ViewPager view) {
        this.context = context;
        this.imageshow = rank;
        this.viewPager = view;
        Hackpakage = new ArrayList<String[]>();
        hackAppPakageDB = new HackAppPakageDB(context);
        // Must hold at least as many entries as imageshow, because onPageSelected indexes it with
        // the page position. If the list is shorter, Hackpakage.get throws
        // IndexOutOfBoundsException for the later pages.
        Hackpakage = hackAppPakageDB.getAllLockedapp();
        viewPager.setPageTransformer(true, new PageTransformer());

    }

    @Override
    public int getCount() {
        return imageshow.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is the inflated root view, so identity comparison works, and the cast
        // assumes viewpager_item_selfe has a RelativeLayout root.
        return view == ((RelativeLayout) object);
    }

    @SuppressLint("WrongConstant")
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.viewpager_item_selfe, container,
                false);

        imgflag = (PhotoView) itemView.findViewById(R.id.flag);
        tageimageImageView = (ImageView) itemView.findViewById(R.id.cicon);

        // This shared field is overwritten by each page build, and only the Glide call on the next
        // line reads it.
        paString = imageshow[position];


        Glide.with(context).load(Uri.fromFile(new File(paString)).toString()).placeholder(R.drawable.limage).into(imgflag);
        // Each page build replaces the pager's single listener. All copies behave the same because
        // they read only fields shared by the adapter.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reads element [0] of the database row at the page's index, plus the file's
                // lastModified time, which is 0 when the file no longer exists.
                GallerySecurityExample.dateandtimeTextView.setText(context.getResources().getString(R.string.This_Person_snooped_on_your)+" "+
                        Hackpakage.get(position)[0] + "\n " +GallerySecurityExample.lastmodifardate(new File(imageshow[position]).lastModified()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        ((ViewPager) container).addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((RelativeLayout) object);
    }

    public class PageTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View view, float position) {
            // position is the page's offset from the current page, where -1 to 1 covers pages that
            // are at least partly visible. Each branch only prints an empty line.
            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left
                System.out.println();
            } else if (position <= 1) { // [-1,1]
                System.out.println();
            } else { // (1,+Infinity]
                // This page is way off-screen to the right
                System.out.println();
            }
        }
    }
}
