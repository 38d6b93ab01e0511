/*
 * Supplies the pages of a ViewPager that shows hidden images, one page per HidendataStore entry,
 * loading each entry's stored file path into a zoomable PhotoView through Glide. Whenever a page
 * is built, it plays a scale-in animation, makes a tap on the photo call
 * GalleryExample.hideimagelayout, and installs a page-change listener that writes the position as
 * "n/total" into GalleryExample.totalnumberofimage. The inflated root view doubles as the key
 * object ViewPager tracks, so isViewFromObject compares identity and destroyItem removes that same
 * view.
 */
package melretix.gallerylock.viewpager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import melretix.gallerylock.R;
import melretix.gallerylock.activity.GalleryExample;
import melretix.gallerylock.photo.PhotoView;
import melretix.gallerylock.photo.PhotoViewAttacher;
import melretix.gallerylock.view.HidendataStore;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.easyandroidanimations.library.ScaleInAnimation;

import java.io.File;
import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter {
    /**
     * Refers to the PhotoView of the page instantiated most recently; ViewPager also builds
     * neighbouring pages ahead of time, so this can be an off-screen page rather than the one
     * shown.
     */
    public static PhotoView imgflag;
    Context context;

    LayoutInflater inflater;

    ArrayList<HidendataStore> imageshow;
    ViewPager viewPager;
    int angel = 0;
    ArrayList<Bitmap> bitmap;

    public ViewPagerAdapter(Context context, ArrayList<HidendataStore> rank, ViewPager viewPager, int s) {
        this.context = context;
        this.imageshow = rank;
        this.viewPager = viewPager;
        bitmap = new ArrayList<Bitmap>();
        // Passing true draws pages in reverse order while the transformer is applied.
        viewPager.setPageTransformer(true, new PageTransformer());

    }

    @Override
    public int getCount() {
        return imageshow.size();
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
        // The literal equals Context.LAYOUT_INFLATER_SERVICE; using the raw string is what the
        // WrongConstant suppression covers.
        inflater = (LayoutInflater) context
                .getSystemService("layout_inflater");
        View itemView = inflater.inflate(R.layout.viewpager_item, container,
                false);

        imgflag = (PhotoView) itemView.findViewById(R.id.flag);
        HidendataStore hidendataStore = imageshow.get(position);
        // Uri.fromFile turns the stored path into a file URI string for Glide, and the placeholder
        // drawable is shown while the image loads.
        Glide.with(context).load(Uri.fromFile(new File(hidendataStore.getHiden_folder_path())).toString())
                .placeholder(R.drawable.limage).into(new GlideDrawableImageViewTarget(imgflag));
        ScaleInAnimation sampleAnimationsView = new ScaleInAnimation(imgflag);
        sampleAnimationsView.animate();
        imgflag.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                GalleryExample.hideimagelayout();
            }
        });

        // setOnPageChangeListener holds a single listener, so every instantiated page replaces the
        // previous one; since all of them are identical, the counter keeps updating.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so adding one gives 1-based numbering: position 2 of
                // 10 images shows "3/10".
                setimage_number(position + 1);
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

    private void setimage_number(int positin) {
        GalleryExample.totalnumberofimage.setText(positin + "/" + imageshow.size());
    }

    /**
     * No branch changes the page's appearance; each one only writes a blank line to standard
     * output for its range of offsets.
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
