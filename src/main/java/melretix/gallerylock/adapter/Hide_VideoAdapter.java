/*
 * Shows thumbnails of hidden videos from a list of HidendataStore entries through Glide, at a
 * square size computed from the screen width. Unlike the image adapter, it leaves
 * Utility.image_selction untouched. Each bind sets the selection overlay from isSelected and
 * animates only unselected cells. Position 0 triggers a one-time ShowCaseView hint, with the flag
 * saved before the hint is shown. Taps and long presses forward the holder's adapter position to
 * the ClickListener passed at construction.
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
import com.easyandroidanimations.library.ScaleInAnimation;

import java.io.File;
import java.util.ArrayList;

public class Hide_VideoAdapter extends SelectableAdapter<Hide_VideoAdapter.ViewHolder> {

    private LayoutInflater mLayoutInflater;
    private Activity mContext;
    RecyclerView mrecyclerView;
    /**
     * The list of hidden entries, kept by reference; its size is the item count and positions
     * index into it.
     */
    ArrayList<HidendataStore> hideimagepath;
    byte[] bit_image;
    private ViewHolder.ClickListener clickListener;
    boolean isapply_l = false;

    public Hide_VideoAdapter(Activity context, ArrayList<HidendataStore> imagepath, boolean islayout, RecyclerView recyclerView, ViewHolder.ClickListener clickListener) {
        mContext = context;
        isapply_l = islayout;
        hideimagepath = imagepath;
        mrecyclerView = recyclerView;
        // No shared selection array is reset here, so Utility.image_selction keeps whatever length
        // another adapter last gave it.
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        mLayoutInflater = LayoutInflater.from(mContext);
        View v;
        System.out.println("sssppspsps=" + All_Album_Image.chakelayout);
        if (isapply_l) {
            v = mLayoutInflater.inflate(R.layout.hide_video_iteam_layout, parent, false);
        } else {
            v = mLayoutInflater.inflate(R.layout.hide_video_iteam_layout, parent, false);
        }
        ViewHolder viewHolser = new ViewHolder(v, clickListener);
        return viewHolser;

    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(ViewHolder holder,
                                 int position) {

        // Integer division gives the square cell size: a 1080-pixel width divided by a column
        // count of 4 yields 270.
        int w = HomeActivity.width;
        int usige = w / TabClass.fiveRowandcolum();
        int w2 = usige;

        // Glide loads straight into the thumbnail ImageView, sized by override, with vloding shown
        // until the load finishes.
        Glide.with(mContext).load(Uri.fromFile(new File(hideimagepath.get(position).getHiden_folder_path())).toString()).
                placeholder(R.drawable.vloding).override(w2, w2).into(holder.imgThumb);

        // INVISIBLE keeps the overlay's layout space, so selecting a cell does not resize it.
        holder.selectedOverlay.setVisibility(isSelected(position) ? View.VISIBLE : View.INVISIBLE);
        // Only unselected cells animate, so toggling selection on a visible cell does not replay
        // the scale-in.
        if (!isSelected(position)) {
            ScaleInAnimation scale = new ScaleInAnimation(holder.itemView);
            scale.animate();
        }

        if (position == 0) {
            if (ShowCaseView.get_shoocaseview(mContext) == 0) {
                // The flag is saved before the hint is shown, so a failure while showing it still
                // leaves the hint marked as seen.
                ShowCaseView.save_shocaseview(mContext, 1);
                ShowCaseView.ShowOnIteam(holder.imgThumb, mContext);
            }

        }

    }

    @Override
    public int getItemCount() {
        return hideimagepath.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        /**
         * The selection overlay is toggled on every bind, while videoicon is only looked up and
         * not changed by this adapter.
         */
        private final ImageView selectedOverlay, videoicon;
        ImageView imgThumb;
        private ClickListener listener;

        public ViewHolder(View v, ClickListener listener) {
            super(v);
            imgThumb = (ImageView) v.findViewById(R.id.imgThumbnail);
            videoicon = (ImageView) v.findViewById(R.id.videoicon);
            this.selectedOverlay = (ImageView) itemView.findViewById(R.id.selected_overlay);
            this.listener = listener;
            v.setOnClickListener(this);
            v.setOnLongClickListener(this);
            Utility.setimageview_show(imgThumb);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // getAdapterPosition gives the holder's position at tap time, so inserts or
                // removals since binding are taken into account.
                listener.onItemClicked(getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // Returning false when there is no listener leaves the long press unconsumed.
            return listener != null && listener.onItemLongClicked(getAdapterPosition());
        }

        /**
         * Implemented by the hosting screen, which maps the reported positions onto hideimagepath
         * entries.
         */
        public static interface ClickListener {
            public void onItemClicked(int position);

            public boolean onItemLongClicked(int position);
        }
    }
}
