/*
 * Backs a selectable grid of video thumbnails. Each cell shows one MediaObject, whose file path
 * Glide loads into a square image, and the selection state kept by SelectableAdapter decides
 * whether the overlay is shown. Taps and long presses are not handled here: each ViewHolder passes
 * the adapter position to the ClickListener given to the constructor. The owner of that listener
 * changes the selection and asks for a rebind, which then shows or hides the overlay.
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
import melretix.gallerylock.activity.HomeActivity;
import melretix.gallerylock.database.DataBaseUnlockapp;
import melretix.gallerylock.model.MediaObject;
import melretix.gallerylock.view.TabClass;
import melretix.gallerylock.view.Utility;

import com.bumptech.glide.Glide;
import com.easyandroidanimations.library.ScaleInAnimation;

import java.io.File;
import java.util.ArrayList;

public class VideoAdapter extends SelectableAdapter<VideoAdapter.ViewHolder> {
    boolean isapply_l = false;
    byte[] bit_image;
    /**
     * Held by reference, not copied, so later changes the caller makes to this list appear here
     * once the adapter is notified.
     */
    private ArrayList<MediaObject> data;
    private Context mContext;
    DataBaseUnlockapp dataBaseUnlockapp;
    private ViewHolder.ClickListener clickListener;
    private LayoutInflater mLayoutInflater;
    RecyclerView mrecyclerView;

    /**
     * The clickListener is handed to every ViewHolder created later, so it has to be set here; a
     * null listener leaves taps and long presses unhandled.
     */
    public VideoAdapter(Context context, ArrayList<MediaObject> d, boolean islayout, RecyclerView recyclerView, ViewHolder.ClickListener clickListener) {
        mContext = context;
        isapply_l = islayout;
        data = d;
        mrecyclerView = recyclerView;
        dataBaseUnlockapp = new DataBaseUnlockapp(mContext);
        this.clickListener=clickListener;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        getItemViewType(viewType);
        mLayoutInflater = LayoutInflater.from(mContext);
        System.out.println("sssppspsps=" + All_Album_Image.chakelayout);
        View v=null;
        if (isapply_l) {
             v = mLayoutInflater.inflate(R.layout.hide_video_iteam_layout, parent, false);
        }
        else
        {
            v = mLayoutInflater.inflate(R.layout.hide_video_iteam_layout, parent, false);
        }

        ViewHolder viewHolderAc = new ViewHolder(v,clickListener);

        return viewHolderAc;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Each thumbnail is decoded as a square of screen width divided by
        // TabClass.fiveRowandcolum(). For example, a width of 1080 and a result of 5 give 216 by
        // 216 pixels, which keeps each decoded bitmap close to its cell size.
        int w2=HomeActivity.width/ TabClass.fiveRowandcolum();
        Glide.with(mContext).load(Uri.fromFile(new File(data.get(position).getPath())).toString()).placeholder(R.drawable.vloding).override(w2, w2).into(holder.imgThumb);
        // Highlight the selection status of the item
        holder.selectedOverlay.setVisibility(isSelected(position) ? View.VISIBLE : View.INVISIBLE);
        // Only unselected cells replay the scale-in animation on bind, so selecting an item
        // changes its overlay without making it bounce again.
        if (!isSelected(position)) {
            new ScaleInAnimation(holder.itemView).animate();
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


        /**
         * Binds one grid cell and turns its tap and long press into adapter positions for the
         * ClickListener.
         */
        public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        /**
         * Initialized from itemView in a field initializer, which runs right after super(v) has
         * set itemView.
         */
        private final ImageView selectedOverlay = (ImageView) itemView.findViewById(R.id.selected_overlay);
        public ImageView imgThumb,videoicon;
        int id;
        private ClickListener listener;
        public int position;
        public ViewHolder(View v, ClickListener listener) {
            super(v);
            this.listener = listener;
            imgThumb = (ImageView) v.findViewById(R.id.imgThumbnail);
            videoicon = (ImageView) v.findViewById(R.id.videoicon);
            v.setOnClickListener(this);
            v.setOnLongClickListener(this);




            Utility.setimageview_show(imgThumb);
        }

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at tap time through getAdapterPosition, not from the
                    // position field, so it stays right after items move; it can be
                    // RecyclerView.NO_POSITION while a layout is pending.
                    listener.onItemClicked(getAdapterPosition());
                }

            }

        @Override
        public boolean onLongClick(View view) {
            // With no listener this returns false, so the long press is not consumed; otherwise
            // the listener's return value decides.
            return listener != null && listener.onItemLongClicked(getAdapterPosition());
        }

      /**
       * Implemented by the owner of the adapter; the positions it receives index into the data
       * list.
       */
      public   interface ClickListener {
            void onItemClicked(int position);

            boolean onItemLongClicked(int position);
        }
    }

}
