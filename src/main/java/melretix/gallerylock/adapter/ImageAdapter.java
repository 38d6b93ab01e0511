/*
 * Shows a grid of images from a list of MediaObject, each cell a square, center-cropped thumbnail
 * with a caption built from the object's getWeight() and getHeight() values. Selection state lives
 * in SelectableAdapter and is read through isSelected(position) on each bind, so the overlay
 * changes only when a row is rebound. Taps and long presses report the holder's current adapter
 * position to the ClickListener.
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
import android.widget.TextView;

import melretix.gallerylock.R;
import melretix.gallerylock.activity.All_Album_Image;
import melretix.gallerylock.activity.HomeActivity;
import melretix.gallerylock.database.DataBaseUnlockapp;
import melretix.gallerylock.model.MediaObject;
import melretix.gallerylock.view.TabClass;
import melretix.gallerylock.view.Utility;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.easyandroidanimations.library.ScaleInAnimation;

import java.io.File;
import java.util.ArrayList;

public class ImageAdapter extends SelectableAdapter<ImageAdapter.ViewHolder> {
    RecyclerView mrecyclerView;
    byte[] bit_image;
    DataBaseUnlockapp dataBaseUnlockapp;
    boolean isapply_l = false;
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private ArrayList<MediaObject> data;
    private ViewHolder.ClickListener clickListener;

    /**
     * The list is kept by reference, so items the caller adds or removes appear after a notify
     * call.
     */
    public ImageAdapter(Context context, ArrayList<MediaObject> d, boolean islayout, RecyclerView recyclerView, ViewHolder.ClickListener clickListener) {
        mContext = context;
        isapply_l = islayout;
        data = d;
        mrecyclerView = recyclerView;
        this.clickListener = clickListener;
        dataBaseUnlockapp = new DataBaseUnlockapp(mContext);
    }

    @Override
    public ImageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mLayoutInflater = LayoutInflater.from(mContext);
        View v;
        System.out.println("sssppspsps=" + All_Album_Image.chakelayout);
        if (isapply_l) {
            v = mLayoutInflater.inflate(R.layout.addimageiteamlayout, parent, false);
        } else {
            v = mLayoutInflater.inflate(R.layout.addimageiteamlayout, parent, false);
        }
        ViewHolder vhItem = new ViewHolder(v, clickListener);
        return vhItem;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onBindViewHolder(ImageAdapter.ViewHolder holder, int position) {
        MediaObject object = data.get(position);
        // Target size for each thumbnail: with a width of 1080 and fiveRowandcolum() returning 4,
        // w2 is 270; a return of 0 would throw ArithmeticException.
        int w2 = HomeActivity.width / (TabClass.fiveRowandcolum());

        // override(w2, w2) makes Glide decode at that square size, and centerCrop fills it without
        // stretching.
        Glide.with(mContext)
                .load(Uri.fromFile(new File(object.getPath())).toString())
                .centerCrop()
                .placeholder(R.drawable.limage)
                .override(w2, w2)
                .into(new GlideDrawableImageViewTarget(holder.imgThumb));

        // Set both ways because holders are reused, so a recycled cell never keeps another item's
        // overlay.
        holder.selectedOverlay.setVisibility(isSelected(position) ? View.VISIBLE : View.INVISIBLE);
        // Two values of 1920 and 1080 give the caption "1920x1080".
        holder.imagesize.setText(object.getWeight() + "x" + object.getHeight());
        // Only unselected cells scale in, so a selected cell that is rebound to show its overlay
        // does not animate.
        if (!isSelected(position)) {
            ScaleInAnimation scaleInAnimation = new ScaleInAnimation(holder.itemView);
            scaleInAnimation.animate();
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        /**
         * Field initializers run after super(v), so itemView is already set when this lookup runs.
         */
        private final ImageView selectedOverlay = (ImageView) itemView.findViewById(R.id.selected_overlay);
        private ClickListener listener;
        ImageView imgThumb;
        private TextView imagesize;

        public ViewHolder(View v, ClickListener listener) {
            super(v);
            this.listener = listener;
            imgThumb = (ImageView) v.findViewById(R.id.imgThumbnail);
            imagesize = (TextView) v.findViewById(R.id.imagesize);
            Utility.setimageview_show(imgThumb);
            v.setOnClickListener(this);
            v.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClicked(getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            return listener != null && listener.onItemLongClicked(getAdapterPosition());
        }

        public interface ClickListener {

            void onItemClicked(int position);

            boolean onItemLongClicked(int position);
        }


    }


}
