/*
 * Shows a grid of thumbnails for a list of HidendataStore entries, loading each from the file path
 * returned by getHiden_folder_path through Glide. The constructor replaces the shared static
 * Utility.image_selction array with one sized to the list, so the most recently built adapter
 * decides its length. When activityName equals "video" (ignoring case), each cell also shows a
 * video icon. Taps and long presses on a cell pass the holder's adapter position to the
 * ClickListener given at construction. Each cell's selection overlay follows isSelected from
 * SelectableAdapter.
 */
package melretix.gallerylock.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import melretix.gallerylock.R;
import melretix.gallerylock.activity.All_Album_Image;
import melretix.gallerylock.view.HidendataStore;
import melretix.gallerylock.view.Utility;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

import java.io.File;
import java.util.ArrayList;

public class Cover_pic_Adpter extends SelectableAdapter<Cover_pic_Adpter.ViewHolder> {

    private LayoutInflater mLayoutInflater;
    private Context mContext;
    /**
     * Stored as given rather than copied, so item count and every bind index straight into the
     * caller's list.
     */
    ArrayList<HidendataStore> hideimagepath;
    RecyclerView mrecyclerView;
    byte[] bit_image;
    /**
     * Only a case-insensitive match with "video" shows the video icon; any other value hides it.
     */
    String activityName = "";
    private ViewHolder.ClickListener clickListener;
    boolean isapply_l = false;

    public Cover_pic_Adpter(Context context, ArrayList<HidendataStore> imagepath, boolean islayout, RecyclerView recyclerView, ViewHolder.ClickListener clickListener, String acName) {
        mContext = context;
        isapply_l = islayout;
        hideimagepath = imagepath;
        mrecyclerView = recyclerView;
        // Every slot starts false, and each adapter built this way overwrites the array left by
        // the previous one, including one set by Hide_ImageAdapter.
        Utility.image_selction = new boolean[hideimagepath.size()];
        this.clickListener = clickListener;
        activityName = acName;
    }

    @Override
    public Cover_pic_Adpter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                          int viewType) {
        // The inflater is rebuilt from the stored context each time a holder is created, not once
        // per adapter.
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

        // The position indexes the list directly, so the list must not shrink between a size
        // report and a bind.
        final HidendataStore hidendataStore = hideimagepath.get(position);

        // A fresh target wraps this holder's thumbnail view on every bind, so a reused holder
        // loads into the same ImageView.
        final GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(holder.imgThumb);

        if (activityName.equalsIgnoreCase("video")) {
            holder.videoIcon.setVisibility(View.VISIBLE);
        } else {
            holder.videoIcon.setVisibility(View.GONE);
        }

        if (activityName.equalsIgnoreCase("video")) {
            Glide.with(mContext).load(Uri.fromFile(new File(hidendataStore.getHiden_folder_path())).toString()).
                    placeholder(R.drawable.limage).into(imageViewTarget);
        } else
            Glide.with(mContext).load(Uri.fromFile(new File(hidendataStore.getHiden_folder_path())).toString()).
                    placeholder(R.drawable.limage).into(imageViewTarget);

        // INVISIBLE rather than GONE keeps the overlay's space in the layout, so a cell does not
        // change size when it is selected or cleared.
        holder.selectedOverlay.setVisibility(isSelected(position) ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return hideimagepath.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        private final ImageView selectedOverlay;
        ImageView imgThumb;
        private ClickListener listener;
        private final ImageView videoIcon;

        public ViewHolder(View v, ClickListener listener) {
            super(v);
            imgThumb = (ImageView) v.findViewById(R.id.imgThumbnail);
            this.selectedOverlay = (ImageView) itemView.findViewById(R.id.selected_overlay);
            this.listener = listener;
            videoIcon = (ImageView) v.findViewById(R.id.videoiconcover);
            // The holder handles its own clicks and forwards them, so the listener is fixed when
            // the holder is created.
            v.setOnClickListener(this);
            Utility.setimageview_show(imgThumb);
            v.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // getAdapterPosition gives the holder's current place in the adapter at tap time,
                // not the place it had when it was bound.
                listener.onItemClicked(getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // The returned boolean tells Android whether the long press was consumed; with no
            // listener it is false, so the event is not consumed.
            return listener != null && listener.onItemLongClicked(getAdapterPosition());
        }

        /**
         * Implemented by the screen hosting the grid, which receives positions and decides what a
         * tap or long press does.
         */
        public static interface ClickListener {
            public void onItemClicked(int position);

            public boolean onItemLongClicked(int position);
        }
    }
}
