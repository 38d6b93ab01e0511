/*
 * Supplies the pages of a ViewPager that shows captured images given as file paths, one page per
 * array element, each loaded by Glide into a PhotoView with a placeholder. When a page is
 * selected, GallerySecurityExample.dateandtimeTextView gets a caption. The caption joins a
 * localized sentence, the first field of the database row at the same index from
 * HackAppPakageDB.getAllLockedapp(), and the image file's last-modified time as formatted by
 * GallerySecurityExample.lastmodifardate. Images and rows are paired purely by index, so the row
 * list must be at least as long as the path array.
 */
package melretix.gallerylock.viewpager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import melretix.gallerylock.R;
import melretix.gallerylock.photo.PhotoView;
import melretix.gallerylock.security.GallerySecurityExample;
import melretix.gallerylock.security.HackAppPakageDB;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

public class ViewPagerSecurityAdapter extends PagerAdapter {
    Activity context;

    LayoutInflater inflater;
    String paString;
    String[] imageshow;
    ViewPager viewPager;
    int angel = 0;
    public static PhotoView imgflag;
    ImageView tageimageImageView;
    HackAppPakageDB hackAppPakageDB;
    ArrayList<String[]> Hackpakage;

    public ViewPagerSecurityAdapter(Activity context, String[] rank, ViewPager viewPager) {
        this.context = context;
        this.imageshow = rank;
        this.viewPager = viewPager;
        Hackpakage = new ArrayList<>();
        hackAppPakageDB = new HackAppPakageDB(context);
        // Read once when the adapter is built; onPageSelected indexes this list by page position.
        Hackpakage = hackAppPakageDB.getAllLockedapp();
        viewPager.setPageTransformer(true, new PageTransformer());


    }

    @Override
    public int getCount() {
        return imageshow.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The cast means the item layout's root must be a RelativeLayout, or a ClassCastException
        // is thrown.
        return view == ((RelativeLayout) object);
    }

    @SuppressLint("WrongConstant")
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // The literal equals Context.LAYOUT_INFLATER_SERVICE, which is why WrongConstant is
        // suppressed.
        inflater = (LayoutInflater) context
                .getSystemService("layout_inflater");
        View itemView = inflater.inflate(R.layout.viewpager_item_selfe, container,
                false);

        // Refers to the most recently built page's PhotoView, which may be an off-screen neighbour
        // rather than the page shown.
        imgflag = (PhotoView) itemView.findViewById(R.id.flag);

        tageimageImageView = (ImageView) itemView.findViewById(R.id.cicon);
        paString = imageshow[position];


        // Converts the stored path to a file URI string, and the placeholder drawable is shown
        // while Glide loads the image.
        Glide.with(context).load(Uri.fromFile(new File(paString)).toString())
                .placeholder(R.drawable.limage).into(imgflag);

        // Only one listener is kept per pager, so each new page replaces the previous identical
        // listener.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Throws IndexOutOfBoundsException if the database returned fewer rows than there
                // are images; File.lastModified returns 0 for a missing file, and that 0 is what
                // gets formatted.
                GallerySecurityExample.dateandtimeTextView.setText(
                        context.getResources().getString(R.string.This_Person_snooped_on_your) + " " + Hackpakage.get(position)[0] + "\n " +
                                GallerySecurityExample.lastmodifardate(new File(imageshow[position]).lastModified()));
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        ((ViewPager) container).addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((RelativeLayout) object);
    }


    /**
     * No branch changes the page's appearance; each one only prints a blank line for its range of
     * offsets.
     */
    public class PageTransformer implements ViewPager.PageTransformer {
        public void transformPage(View view, float position) {
            if (position < -1) { // [-Infinity,-1)
                System.out.println();
            } else if (position <= 1) { // [-1,1]
                System.out.println();
            } else { // (1,+Infinity]
                System.out.println();
            }
        }
    }
}
