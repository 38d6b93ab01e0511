/*
 * Shows hidden media items as a grid of thumbnails, each with a selection overlay driven by
 * SelectableAdapter, and passes taps and long presses to a ClickListener supplied by the caller.
 * The constructor replaces the static Utility.image_selction array with one flag per item. Each
 * bind loads the item's file path through Glide and shows a video badge only when the activity
 * name is "video", ignoring case.
 */
package independenceday.photovideolock.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

import independenceday.photovideolock.R;
import independenceday.photovideolock.activity.All_Album_Image;
import independenceday.photovideolock.view.HidendataStore;
import independenceday.photovideolock.view.Utility;

import java.io.File;
import java.util.ArrayList;

public class Cover_pic_Adpter extends SelectableAdapter<Cover_pic_Adpter.ViewHolder> {
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    ArrayList<HidendataStore> hideimagepath;
    String activityName = "";
    byte[] bit_image;
    boolean isapply_l = false;
    RecyclerView mrecyclerView;

    private ViewHolder.ClickListener clickListener;

    public Cover_pic_Adpter(Context c, ArrayList<HidendataStore> d, boolean islayout, RecyclerView recyclerView, ViewHolder.ClickListener clickListener, String acName) {
        mContext = c;
        isapply_l = islayout;
        hideimagepath = d;
        this.mrecyclerView = recyclerView;
        // A new array starts all false and is sized to the list at construction, so items added to
        // the list later have no flag in it.
        Utility.image_selction = new boolean[hideimagepath.size()];
        this.clickListener = clickListener;
        activityName = acName;

    }


    @Override
    public Cover_pic_Adpter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        mLayoutInflater = LayoutInflater.from(mContext);
        System.out.println("sssppspsps=" + All_Album_Image.chakelayout);

        View v;
        // Both branches inflate hideimage_iteam_layout, so isapply_l does not change the item view
        // here.
        if (isapply_l) {
            v = mLayoutInflater.inflate(R.layout.hideimage_iteam_layout, parent, false);


        } else {
            v = mLayoutInflater.inflate(R.layout.hideimage_iteam_layout, parent, false);


        }

        ViewHolder vh = new ViewHolder(v, clickListener);

        return vh;
    }


    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        HidendataStore hidendataStore = hideimagepath.get(position);
        GlideDrawableImageViewTarget iimageViewTarget = new GlideDrawableImageViewTarget(holder.imgThumb);


        // Any other name, including an empty one, sets the badge to GONE, which also clears a
        // badge left on a recycled holder.
        if (activityName.equalsIgnoreCase("video"))
            holder.videoIcon.setVisibility(View.VISIBLE);
        else
            holder.videoIcon.setVisibility(View.GONE);


        if (activityName.equalsIgnoreCase("video")) {
            Glide.with(mContext).load(Uri.fromFile(new File(hidendataStore.getHiden_folder_path())).toString()).placeholder(R.drawable.limage).into(iimageViewTarget);

        } else

        {
            Glide.with(mContext).load(Uri.fromFile(new File(hidendataStore.getHiden_folder_path())).toString()).placeholder(R.drawable.limage).into(iimageViewTarget);
        }


        // INVISIBLE rather than GONE keeps the overlay's space, so the cell does not change size
        // as items are selected.
        holder.selectedOverlay.setVisibility(isSelected(position) ? View.VISIBLE : View.INVISIBLE);

    }


    @Override
    public int getItemCount() {
        return hideimagepath.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        ImageView imgThumb;
        private final ImageView selectedOverlay;
        private ClickListener listener;
        private final ImageView videoIcon;


        public ViewHolder(View v, ClickListener listener) {
            super(v);
            selectedOverlay = (ImageView) itemView.findViewById(R.id.selected_overlay);
            this.listener = listener;
            imgThumb = (ImageView) v.findViewById(R.id.imgThumbnail);
            videoIcon = (ImageView) v.findViewById(R.id.videoiconcover);
            v.setOnClickListener(this);
            Utility.setimageview_show(imgThumb);
            v.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder has no
                // current position, for example during a pending removal, and that value is passed
                // on unchanged.
                listener.onItemClicked(getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View view) {
            // Returning true consumes the long press, so no ordinary click follows it; with no
            // listener it returns false and the view handles the press normally.
            return listener != null && listener.onItemLongClicked(getAdapterPosition());
        }

        public interface ClickListener {
            public void onItemClicked(int position);

            public boolean onItemLongClicked(int position);
        }
    }
}
