/*
 * Shows hidden images as a grid of square thumbnails sized from the screen width, with a selection
 * overlay driven by SelectableAdapter and clicks passed to a ClickListener. The constructor resets
 * the static Utility.image_selction array to one false flag per item. Each bind loads the item's
 * file into its thumbnail and animates cells that are not selected. For the first item it also
 * shows a one-time showcase hint, whose state is saved through ShowCaseView.
 */
package independenceday.photovideolock.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.easyandroidanimations.library.ScaleInAnimation;

import independenceday.photovideolock.R;
import independenceday.photovideolock.activity.All_Album_Image;
import independenceday.photovideolock.activity.HomeActivity;
import independenceday.photovideolock.view.HidendataStore;
import independenceday.photovideolock.view.ShowCaseView;
import independenceday.photovideolock.view.TabClass;
import independenceday.photovideolock.view.Utility;

import java.io.File;
import java.util.ArrayList;

public class Hide_ImageAdapter extends SelectableAdapter<Hide_ImageAdapter.ViewHolder> {
    private LayoutInflater mLayoutInflater;
    private Activity mContext;
    ArrayList<HidendataStore> hideimagepath;
    byte[] bit_image;
    boolean isapply_l = false;
    RecyclerView mrecyclerView;

    private ViewHolder.ClickListener clickListener;

    public Hide_ImageAdapter(Activity c, ArrayList<HidendataStore> d, boolean islayout, RecyclerView recyclerView, ViewHolder.ClickListener clickListener) {
        mContext = c;
        isapply_l = islayout;
        hideimagepath = d;
        this.mrecyclerView = recyclerView;
        Utility.image_selction = new boolean[hideimagepath.size()];
        this.clickListener = clickListener;

    }


    @Override
    public Hide_ImageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The result of getItemViewType is discarded, and the switch has only a default case, so
        // every view type builds the same holder.
        getItemViewType(viewType);
        switch (viewType) {
            default:
                mLayoutInflater = LayoutInflater.from(mContext);
                System.out.println("sssppspsps=" + All_Album_Image.chakelayout);

                View v;
                // Both branches inflate hideimage_iteam_layout, so isapply_l does not change the
                // item view.
                if (isapply_l) {
                    v = mLayoutInflater.inflate(R.layout.hideimage_iteam_layout, parent, false);

                } else {
                    v = mLayoutInflater.inflate(R.layout.hideimage_iteam_layout, parent, false);

                }

                ViewHolder vh = new ViewHolder(v, clickListener);

                return vh;

        }
    }


    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The cell side is the screen width divided by TabClass.fiveRowandcolum(). For example, a
        // width of 1080 and a divisor of 5 give 216, so Glide decodes at 216 by 216 pixels.
        // Integer division drops any remainder, and a divisor of 0 would throw
        // ArithmeticException.
        int w2 = HomeActivity.width / TabClass.fiveRowandcolum();


        Glide.with(mContext).load(Uri.fromFile(new File(hideimagepath.get(position).getHiden_folder_path())).toString()).placeholder(R.drawable.limage).override(w2, w2).into(new GlideDrawableImageViewTarget(holder.imgThumb));


        holder.selectedOverlay.setVisibility(isSelected(position) ? View.VISIBLE : View.INVISIBLE);
        // Only cells that are not selected animate, so a cell rebound after being selected does
        // not replay the scale-in.
        if (!isSelected(position)) {
            ScaleInAnimation sa = new ScaleInAnimation(holder.itemView);
            sa.animate();
        }

        // Show the first-item showcase hint only once
        if (position == 0 && ShowCaseView.get_shoocaseview(mContext) == 0) {
            // The hint is shown before 1 is stored, and once 1 is stored every later bind of
            // position 0 skips it.
            ShowCaseView.ShowOnIteam(holder.imgThumb, mContext);
            ShowCaseView.save_shocaseview(mContext, 1);
        }


    }


    @Override
    public int getItemCount() {
        return hideimagepath.size();
    }


    /**
     * Holds the thumbnail and selection overlay of one cell and turns clicks on the whole item
     * view into ClickListener calls by adapter position.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        ImageView imgThumb;
        private final ImageView selectedOverlay;
        private ClickListener listener;


        public ViewHolder(View v, ClickListener listener) {
            super(v);
            selectedOverlay = (ImageView) itemView.findViewById(R.id.selected_overlay);
            this.listener = listener;
            imgThumb = (ImageView) v.findViewById(R.id.imgThumbnail);
            v.setOnClickListener(this);
            v.setOnLongClickListener(this);
            Utility.setimageview_show(imgThumb);

        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClicked(getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View view) {
            // Returning true consumes the long press so no click follows; with no listener, the
            // press is left to the view.
            return listener != null && listener.onItemLongClicked(getAdapterPosition());
        }

        public interface ClickListener {
            public void onItemClicked(int position);

            public boolean onItemLongClicked(int position);
        }
    }

}
