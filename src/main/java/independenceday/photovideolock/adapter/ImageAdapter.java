/*
 * Shows a grid of media files from a list of MediaObject, loading each path as a square,
 * center-cropped thumbnail with a width-by-height caption. Selection state from
 * SelectableAdapter.isSelected drives both the overlay and whether a row animates. Taps and long
 * taps go through ViewHolder to the ClickListener given to the constructor.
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
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.easyandroidanimations.library.ScaleInAnimation;

import independenceday.photovideolock.R;
import independenceday.photovideolock.activity.All_Album_Image;
import independenceday.photovideolock.activity.HomeActivity;
import independenceday.photovideolock.database.DataBaseUnlockapp;
import independenceday.photovideolock.model.MediaObject;
import independenceday.photovideolock.view.TabClass;
import independenceday.photovideolock.view.Utility;

import java.io.File;
import java.util.ArrayList;

public class ImageAdapter extends SelectableAdapter<ImageAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    byte[] bit_image;
    private ArrayList<MediaObject> data ;
    boolean isapply_l=false;
    RecyclerView mrecyclerView;
    DataBaseUnlockapp dataBaseUnlockapp;
    private ViewHolder.ClickListener clickListener;

    public ImageAdapter(Context context, ArrayList<MediaObject> d,
                        boolean islayout, RecyclerView recyclerView,
                        ViewHolder.ClickListener clickListener) {
        mContext = context;
        isapply_l=islayout;
          data = d;
          mrecyclerView=recyclerView;
        this.clickListener=clickListener;
        dataBaseUnlockapp=new DataBaseUnlockapp(mContext);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        private TextView imagesize;
        ImageView imgThumb;
        private ClickListener listener;
        /**
         * A field initializer may read itemView because Java runs it after the super(v) call,
         * which sets itemView.
         */
        private final ImageView selectedOverlay = (ImageView) itemView.findViewById(R.id.selected_overlay);


        public ViewHolder(View v,ClickListener listener) {
            super(v);
            this.listener=listener;

            imgThumb=(ImageView)v.findViewById(R.id.imgThumbnail);
            imagesize=(TextView)v.findViewById(R.id.imagesize);
            // Sizing the thumbnail here runs once per holder rather than on every bind.
            Utility.setimageview_show(imgThumb);


            v.setOnClickListener(this);
            v.setOnLongClickListener(this);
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
            // No listener means false, so the long press is not consumed.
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
        View v;
        if(isapply_l)
        {
            v = mLayoutInflater.inflate(R.layout.addimageiteamlayout, parent, false);

    }
    else
        {
         v = mLayoutInflater.inflate(R.layout.addimageiteamlayout, parent, false);

        }
        return new ViewHolder(v,clickListener);
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onBindViewHolder(ViewHolder holder, final int position)

    {
        final MediaObject object = data.get(position);



        // Integer cell width is the screen width held by HomeActivity divided by
        // TabClass.fiveRowandcolum(): with 1080 and a divisor of 4, Glide decodes each thumbnail
        // at 270x270 pixels.
        int w2= HomeActivity.width/ TabClass.fiveRowandcolum();
        Glide.with(mContext)
        .load(Uri.fromFile(new File(object.getPath())).toString())
        .centerCrop()

        .placeholder(R.drawable.limage)
        .override(w2,w2)
        .into(new GlideDrawableImageViewTarget(holder.imgThumb));
      // Set on every bind because a recycled holder keeps the overlay state of the item it showed
      // before.
      holder.selectedOverlay.setVisibility(isSelected(position)?View.VISIBLE:View.INVISIBLE);
        // Caption is getWeight(), then "x", then getHeight(), for example "640x480".
        holder.imagesize.setText(""+object.getWeight()+"x"+object.getHeight());
        // Unselected rows scale in each time they are bound, including rebinds after a selection
        // is cleared, while selected rows stay still.
        if(!isSelected(position)) {
            new ScaleInAnimation(holder.itemView).animate();
        }

    }
    @Override
    public int getItemCount()
    {
        return data.size();
    }

}
