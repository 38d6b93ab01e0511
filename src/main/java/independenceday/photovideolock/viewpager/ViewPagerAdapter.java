/*
 * Supplies the pages of a full-screen image viewer. Each page inflates a layout, loads its entry's
 * file path into a zoomable PhotoView through Glide with a placeholder, and plays a scale-in
 * animation. Tapping a photo calls GalleryExample.hideimagelayout, and selecting a page writes a
 * 1-based counter such as 3/12 into GalleryExample.totalnumberofimage. The constructor installs
 * PageTransformer on the pager.
 */
package independenceday.photovideolock.viewpager;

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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.easyandroidanimations.library.ScaleInAnimation;

import independenceday.photovideolock.R;
import independenceday.photovideolock.activity.GalleryExample;
import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;
import independenceday.photovideolock.view.HidendataStore;

import java.io.File;
import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter {

    int angel = 0;
    Context context;
    /**
     * Static and overwritten by every instantiateItem, so it holds the view of the page built most
     * recently. That can be a neighbour of the visible page, since the pager builds pages ahead of
     * time.
     */
    public   static PhotoView imgflag;

    LayoutInflater inflater;
    ArrayList<HidendataStore> imageshow;
    ArrayList<Bitmap> bitmap;
    ViewPager viewPager;

    // Constructor
    public ViewPagerAdapter(Context context, ArrayList<HidendataStore> rank, ViewPager view, int po) {
        this.context = context;
        this.imageshow = rank;
        this.viewPager = view;
        bitmap = new ArrayList<>();
        viewPager.setPageTransformer(true, new PageTransformer());

    }

    @Override
    public int getCount() {
        return imageshow.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated root itself as the page key, so comparing identity
        // is enough. The cast assumes the viewpager_item root is a RelativeLayout, and destroyItem
        // assumes the same.
        return view == ((RelativeLayout) object);
    }

    @SuppressLint("WrongConstant")
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.viewpager_item, container,
                false);


        imgflag = (PhotoView) itemView.findViewById(R.id.flag);


        final HidendataStore item = imageshow.get(position);



        Glide.with(context).load(Uri.fromFile(new File(item.getHiden_folder_path())).toString()).placeholder(R.drawable.limage).into(new GlideDrawableImageViewTarget(imgflag));

        new ScaleInAnimation(imgflag).animate();
        imgflag.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                GalleryExample.hideimagelayout();
            }
        });
        // Runs on every page build and replaces the pager's single listener with an equivalent
        // one, so the counter keeps working whichever page was built last.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // ViewPager positions start at 0, so position 0 out of 12 entries shows 1/12.
                setimage_number(position + 1);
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

    private void setimage_number(int po) {


            GalleryExample.totalnumberofimage.setText(po + "/" + imageshow.size());

    }

    public class PageTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View view, float position) {
            // position is the page's offset from the current page: 0 when on screen, and -1 or 1
            // when one full page away. Every branch only prints an empty line.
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
