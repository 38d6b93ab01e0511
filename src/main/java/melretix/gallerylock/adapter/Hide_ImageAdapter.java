/*
 * Shows thumbnails of hidden images from a list of HidendataStore entries, loading each path
 * through Glide at a square size derived from the screen width. The constructor resets the shared
 * static Utility.image_selction array to match the list size. Each bind sets the selection overlay
 * from isSelected and plays a scale-in animation only on unselected cells. The first time position
 * 0 binds, it shows a ShowCaseView hint and saves a flag so the hint does not repeat. Taps and
 * long presses forward the holder's adapter position to the ClickListener supplied at
 * construction.
 */
package melretix.gallerylock.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import melretix.gallerylock.R;
import melretix.gallerylock.activity.All_Album_Image;
import melretix.gallerylock.activity.HomeActivity;
import melretix.gallerylock.view.HidendataStore;
import melretix.gallerylock.view.ShowCaseView;
import melretix.gallerylock.view.TabClass;
import melretix.gallerylock.view.Utility;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.easyandroidanimations.library.ScaleInAnimation;

import java.io.File;
import java.util.ArrayList;

public class Hide_ImageAdapter extends SelectableAdapter<Hide_ImageAdapter.ViewHolder> {

    private LayoutInflater mLayoutInflater;
    private Activity mContext;
    /**
     * Stored by reference, so item count and binding always read the caller's current list.
     */
    ArrayList<HidendataStore> hideimagepath;
    RecyclerView mrecyclerView;
    byte[] bit_image;
    private ViewHolder.ClickListener clickListener;
    boolean isapply_l = false;

    public Hide_ImageAdapter(Activity context, ArrayList<HidendataStore> imagepath, boolean islayout, RecyclerView recyclerView, ViewHolder.ClickListener clickListener) {
        mContext = context;
        isapply_l = islayout;
        hideimagepath = imagepath;
        mrecyclerView = recyclerView;
        // Every slot starts false, and Cover_pic_Adpter replaces the same shared array when it is
        // built, so the last adapter constructed sets its length.
        Utility.image_selction = new boolean[hideimagepath.size()];
        this.clickListener = clickListener;
    }

    @Override
    public Hide_ImageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                           int viewType) {
        getItemViewType(viewType);
        mLayoutInflater = LayoutInflater.from(mContext);
        View v;
        System.out.println("sssppspsps=" + All_Album_Image.chakelayout);
        if (isapply_l) {
            v = mLayoutInflater.inflate(R.layout.hideimage_iteam_layout, parent, false);
        } else {
            v = mLayoutInflater.inflate(R.layout.hideimage_iteam_layout, parent, false);
        }
        ViewHolder viewHolser = new ViewHolder(v, clickListener);

        return viewHolser;

    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(final ViewHolder holder,
                                 final int position) {

        // The cell size is the screen width divided by TabClass.fiveRowandcolum(), using integer
        // division: 1080 / 4 = 270, and 1080 / 7 = 154 with the remainder dropped.
        int w = HomeActivity.width;
        int usige = w / TabClass.fiveRowandcolum();
        int w2 = usige;

        // override makes Glide decode at cell size instead of the full image size, with limage
        // shown until the load finishes.
        Glide.with(mContext).load(Uri.fromFile(new File(hideimagepath.get(position).getHiden_folder_path())).toString()).
                placeholder(R.drawable.limage).override(w2, w2).into(new GlideDrawableImageViewTarget(holder.imgThumb));

        holder.selectedOverlay.setVisibility(isSelected(position) ? View.VISIBLE : View.INVISIBLE);
        // Selected cells skip the animation, so rebinding a cell while it is selected does not
        // replay it.
        if (!isSelected(position)) {
            ScaleInAnimation scale = new ScaleInAnimation(holder.itemView);
            scale.animate();
        }

        // The hint shows only while the stored flag is 0; saving 1 right after showing it keeps
        // later binds of position 0 from showing it again.
        if (position == 0) {
            if (ShowCaseView.get_shoocaseview(mContext) == 0) {
                ShowCaseView.ShowOnIteam(holder.imgThumb, mContext);
                ShowCaseView.save_shocaseview(mContext, 1);
            }
        }

    }

    @Override
    public int getItemCount() {
        return hideimagepath.size();
    }

    /**
     * The holder forwards clicks itself, so the listener is fixed when the holder is created.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        private final ImageView selectedOverlay;
        ImageView imgThumb;
        private ClickListener listener;

        public ViewHolder(View v, ClickListener listener) {
            super(v);
            imgThumb = (ImageView) v.findViewById(R.id.imgThumbnail);
            this.selectedOverlay = (ImageView) itemView.findViewById(R.id.selected_overlay);
            this.listener = listener;
            v.setOnClickListener(this);
            v.setOnLongClickListener(this);
            Utility.setimageview_show(imgThumb);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // getAdapterPosition reports the holder's position at tap time rather than the one
                // it was bound at.
                listener.onItemClicked(getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // With no listener this returns false, so the long press is not consumed.
            return listener != null && listener.onItemLongClicked(getAdapterPosition());
        }

        public static interface ClickListener {
            public void onItemClicked(int position);

            public boolean onItemLongClicked(int position);
        }
    }
}
