/*
 * Shows hidden videos as a grid of square thumbnails sized from the screen width, with a selection
 * overlay driven by SelectableAdapter and clicks passed to a ClickListener. Each bind loads the
 * item's file path through Glide with the vloding placeholder, animates cells that are not
 * selected, and shows the one-time showcase hint on the first item. The constructor does not touch
 * Utility.image_selction.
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

public class Hide_VideoAdapter extends SelectableAdapter<Hide_VideoAdapter.ViewHolder> {
    private LayoutInflater mLayoutInflater;
    private Activity mContext;
    ArrayList<HidendataStore> hideimagepath;
    byte[] bit_image;
    boolean isapply_l = false;
    RecyclerView mrecyclerView;

    private ViewHolder.ClickListener clickListener;

    public Hide_VideoAdapter(Activity c, ArrayList<HidendataStore> d, boolean islayout, RecyclerView recyclerView, ViewHolder.ClickListener clickListener) {
        mContext = c;
        isapply_l = islayout;
        hideimagepath = d;
        this.mrecyclerView = recyclerView;
        // Unlike the image adapters, this constructor leaves the static Utility.image_selction
        // array as it is.
        this.clickListener = clickListener;

    }


    @Override
    public Hide_VideoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        mLayoutInflater = LayoutInflater.from(mContext);
        System.out.println("sssppspsps=" + All_Album_Image.chakelayout);

        View v;
        // Both branches inflate hide_video_iteam_layout, so isapply_l does not change the item
        // view.
        if (isapply_l) {
            v = mLayoutInflater.inflate(R.layout.hide_video_iteam_layout, parent, false);


        } else {
            v = mLayoutInflater.inflate(R.layout.hide_video_iteam_layout, parent, false);


        }

        ViewHolder vh = new ViewHolder(v, clickListener);


        return vh;
    }


    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The side is the screen width divided by TabClass.fiveRowandcolum(), using integer
        // division. For example, a width of 720 and a divisor of 4 give 180, so thumbnails decode
        // at 180 by 180 pixels.
        int w2 = HomeActivity.width / TabClass.fiveRowandcolum();


        Glide.with(mContext).load(Uri.fromFile(new File(hideimagepath.get(position).getHiden_folder_path())).toString()).placeholder(R.drawable.vloding).override(w2, w2).into(holder.imgThumb);

        holder.selectedOverlay.setVisibility(isSelected(position) ? View.VISIBLE : View.INVISIBLE);
        // A cell that is selected skips the scale-in, so rebinding it after a selection change
        // does not replay the animation.
        if (!isSelected(position)) {
            ScaleInAnimation sa = new ScaleInAnimation(holder.itemView);
            sa.animate();
        }
        // Show the first-item showcase hint only once
        if (position == 0 && ShowCaseView.get_shoocaseview(mContext) == 0) {
            // Here the flag is stored before the hint is shown, so the hint counts as shown even
            // if ShowOnIteam throws.
            ShowCaseView.save_shocaseview(mContext, 1);
            ShowCaseView.ShowOnIteam(holder.imgThumb, mContext);

        }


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
            // onBindViewHolder never changes videoIcon, so it keeps the visibility set in
            // hide_video_iteam_layout.
            videoIcon = (ImageView) v.findViewById(R.id.videoicon);
            v.setOnClickListener(this);
            v.setOnLongClickListener(this);
            Utility.setimageview_show(imgThumb);

        }


        @Override
        public void onClick(View v) {
            if (listener != null) {
                // A holder with no current position passes RecyclerView.NO_POSITION (-1) to the
                // listener.
                listener.onItemClicked(getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View view) {
            // True consumes the long press so no click follows it; with no listener it returns
            // false.
            return listener != null && listener.onItemLongClicked(getAdapterPosition());
        }

        public interface ClickListener {
            public void onItemClicked(int position);

            public boolean onItemLongClicked(int position);
        }
    }


}
