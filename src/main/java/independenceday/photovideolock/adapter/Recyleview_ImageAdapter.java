/*
 * Shows hidden items, images or videos, from a list of String[] entries where index 0 is a file
 * path and index 1 is the type text. The constructor resets the shared Utility.image_selction
 * array to one false flag per entry. Each bind loads the thumbnail with Glide, chooses the
 * placeholder and video badge from the type, and shows the selection overlay from
 * SelectableAdapter.isSelected. Taps and long taps reach the constructor's ClickListener through
 * ViewHolder.
 */
package independenceday.photovideolock.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.support.annotation.NonNull;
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
import independenceday.photovideolock.view.Utility;

import java.io.File;
import java.util.ArrayList;

public class Recyleview_ImageAdapter extends SelectableAdapter<Recyleview_ImageAdapter.ViewHolder> {
    private Activity mContext;
    private LayoutInflater mLayoutInflater;
    byte[] bit_image;
    ArrayList<String[]> imagedeltepath;
    RecyclerView mrecyclerView;
    private ViewHolder.ClickListener clickListener;

    public Recyleview_ImageAdapter(Activity context, ArrayList<String[]> imagepath,
                                   RecyclerView recyclerView,
                                   ViewHolder.ClickListener clickListener) {
        mContext = context;
        this.imagedeltepath=imagepath;
        mrecyclerView=recyclerView;
        // A new boolean array is all false, so every item starts unselected; its length is fixed
        // at the list size at construction.
        Utility.image_selction=new boolean[imagepath.size()];
        this.clickListener=clickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        ImageView imgThumb;
        /**
         * Reading itemView in a field initializer works because initializers run after super(v)
         * has set it.
         */
        private final ImageView selectedOverlay = (ImageView) itemView.findViewById(R.id.selected_overlay);
        private ClickListener listener;
        ImageView videoicon;

        public ViewHolder(View v,ClickListener listener)
        {
            super(v);
            this.listener=listener;
            imgThumb=(ImageView)v.findViewById(R.id.imgThumbnail);
            videoicon=(ImageView)v.findViewById(R.id.videoiconcover);
            v.setOnClickListener(this);
            v.setOnLongClickListener(this);
            Utility.setimageview_show(imgThumb);

        }


        @Override
        public void onClick(View v)
        {
            if (listener != null)
            {
                listener.onItemClicked(getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View view) {
            // Without a listener the long press returns false and is left unconsumed.
            return listener != null && listener.onItemLongClicked(getAdapterPosition());
        }


        public interface ClickListener {

            void onItemClicked(int position);

            boolean onItemLongClicked(int position);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        mLayoutInflater = LayoutInflater.from(mContext);
        System.out.println("sssppspsps="+ All_Album_Image.chakelayout);
        View v = mLayoutInflater.inflate(R.layout.hideimage_iteam_layout, parent, false);
        return new ViewHolder(v,clickListener);
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position)

    {
        String[] imagepath = imagedeltepath.get(position);
        // One target is built per bind and shared by both branches below; it also lets Glide play
        // animated drawables.
        GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(holder.imgThumb);

        // The type check ignores case, so "Image" counts as an image, and any other text, such as
        // "video", gets the video placeholder.
        if(imagepath[1].equalsIgnoreCase("image")){
            Glide.with(mContext)
                    .load(Uri.fromFile(new File(imagepath[0])).toString())

                    .placeholder(R.drawable.limage)
                   .into(imageViewTarget);

        }
        else
        {
            Glide.with(mContext)
                    .load(Uri.fromFile(new File(imagepath[0])).toString())

                    .placeholder(R.drawable.vloding)
                    .into(imageViewTarget);
        }
        // Reset on every bind, since a recycled holder keeps whatever overlay state it had.
        holder.selectedOverlay.setVisibility(isSelected(position)?View.VISIBLE:View.INVISIBLE);
        // The video badge shows only for non-image entries; GONE also removes it from the layout
        // for images.
        if(imagepath[1].equalsIgnoreCase("image")){
            holder.videoicon.setVisibility(View.GONE);
        }
        else
        {
            holder.videoicon.setVisibility(View.VISIBLE);
        }
        // Only unselected rows replay the scale-in, so a selected row stays still when it is
        // rebound.
        if(!isSelected(position)) {
            new ScaleInAnimation(holder.itemView).animate();
        }

    }
    @Override
    public int getItemCount()
    {
        return imagedeltepath.size();
    }

}
