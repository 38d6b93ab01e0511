/*
 * Shows hidden items in a grid, each a String[] whose index 0 is a file path and index 1 its type.
 * A type of "image" in any letter case gets the image placeholder and no video icon; any other
 * value gets the video placeholder with the icon shown. Selection comes from SelectableAdapter and
 * drives an overlay, and taps and long presses go to the ClickListener with the holder's current
 * position.
 */
package melretix.gallerylock.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import melretix.gallerylock.R;
import melretix.gallerylock.activity.All_Album_Image;
import melretix.gallerylock.view.Utility;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.easyandroidanimations.library.ScaleInAnimation;

import java.io.File;
import java.util.ArrayList;

public class Recyleview_ImageAdapter extends SelectableAdapter<Recyleview_ImageAdapter.ViewHolder> {
    RecyclerView mrecyclerView;
    byte[] bit_image;
    ArrayList<String[]> imagedeltepath;
    private LayoutInflater mLayoutInflater;
    private Activity mContext;
    private Recyleview_ImageAdapter.ViewHolder.ClickListener clickListener;

    public Recyleview_ImageAdapter(Activity context, ArrayList<String[]> imagedeltepath, RecyclerView recyclerView, Recyleview_ImageAdapter.ViewHolder.ClickListener clickListener) {
        mContext = context;
        this.imagedeltepath = imagedeltepath;
        mrecyclerView = recyclerView;
        // Replaces the shared static array with a new one of all-false entries sized to the list
        // at this moment; it is not resized when the list later grows or shrinks, and creating
        // another adapter replaces it again.
        Utility.image_selction = new boolean[imagedeltepath.size()];
        this.clickListener = clickListener;
    }

    @Override
    public Recyleview_ImageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mLayoutInflater = LayoutInflater.from(mContext);
        View v;
        System.out.println("sssppspsps=" + All_Album_Image.chakelayout);

        v = mLayoutInflater.inflate(R.layout.hideimage_iteam_layout, parent, false);
        Recyleview_ImageAdapter.ViewHolder vhItem = new Recyleview_ImageAdapter.ViewHolder(v, clickListener);
        return vhItem;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String[] imagepath = imagedeltepath.get(position);

        GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(holder.imgThumb);

        // Any type other than "image", ignoring letter case, is treated as a video, including an
        // unexpected value.
        if (imagepath[1].equalsIgnoreCase("image")) {
            Glide.with(mContext)
                    .load(Uri.fromFile(new File(imagepath[0])).toString())
                    .placeholder(R.drawable.limage)
                    .into(imageViewTarget);
        } else {
            Glide.with(mContext)
                    .load(Uri.fromFile(new File(imagepath[0])).toString())
                    .placeholder(R.drawable.vloding)
                    .into(imageViewTarget);
        }
        // Set visible or invisible on every bind because holders are recycled between items.
        holder.selectedOverlay.setVisibility(isSelected(position) ? View.VISIBLE : View.INVISIBLE);

        // The icon is set both ways so a recycled cell that showed a video does not keep the icon
        // over an image.
        if (imagepath[1].equalsIgnoreCase("image")) {
            holder.videoicon.setVisibility(View.GONE);
        } else {
            holder.videoicon.setVisibility(View.VISIBLE);
        }

        // Only unselected cells animate, so rebinding a selected cell to show its overlay does not
        // replay the scale-in.
        if (!isSelected(position)) {
            ScaleInAnimation scaleInAnimation = new ScaleInAnimation(holder.itemView);
            scaleInAnimation.animate();
        }
    }

    @Override
    public int getItemCount() {
        return imagedeltepath.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        /**
         * Looked up in a field initializer, which runs after super(v) has set itemView.
         */
        private final ImageView selectedOverlay = (ImageView) itemView.findViewById(R.id.selected_overlay);
        private ClickListener listener;
        ImageView imgThumb;
        ImageView videoicon;

        public ViewHolder(View v, ClickListener listener) {
            super(v);
            this.listener = listener;
            imgThumb = (ImageView) v.findViewById(R.id.imgThumbnail);
            videoicon = (ImageView) v.findViewById(R.id.videoiconcover);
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
        public boolean onLongClick(View v) {
            // Returns false when no listener is set, so the long press is not consumed.
            return listener != null && listener.onItemLongClicked(getAdapterPosition());
        }

        public interface ClickListener {

            void onItemClicked(int position);

            boolean onItemLongClicked(int position);
        }


    }


}
