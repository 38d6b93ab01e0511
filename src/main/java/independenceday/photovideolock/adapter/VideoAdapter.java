/*
 * Binds a list of video files to grid cells in a RecyclerView, and each cell's thumbnail is loaded
 * with Glide at a square size derived from the screen width. Selection state comes from the
 * inherited SelectableAdapter: a bound cell shows an overlay when selected and plays a scale-in
 * animation when not. Taps and long presses on a cell go through the ViewHolder to the
 * ClickListener passed to the constructor, which receives the adapter position.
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

public class VideoAdapter extends SelectableAdapter<VideoAdapter.ViewHolder> {

    private ViewHolder.ClickListener clickListener;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * The caller's list is stored by reference, and getItemCount and binding read it directly, so
     * the caller must notify the adapter after changing it.
     */
    private ArrayList<MediaObject>data;
    boolean isapply_l=false;
    byte[]bit_image;
    DataBaseUnlockapp dataBaseUnlockapp;
    public VideoAdapter(Context context, ArrayList<MediaObject>d, boolean islayout, RecyclerView recyclerView, ViewHolder.ClickListener clickListener){
        mContext =context;
        isapply_l=islayout;
        data=d;
        mrecyclerView=recyclerView;
        dataBaseUnlockapp=new DataBaseUnlockapp(mContext);
        this.clickListener = clickListener;
    }

    RecyclerView mrecyclerView;
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        getItemViewType(viewType);
        mLayoutInflater = LayoutInflater.from(mContext);
        System.out.println("sssppspsps="+All_Album_Image.chakelayout);
        View v=null;
        // Both values of isapply_l inflate the same item layout, so the flag does not change the
        // cell.
        if(isapply_l) {

            v = mLayoutInflater.inflate(R.layout.hide_video_iteam_layout, parent, false);

        }else {
            v= mLayoutInflater.inflate(R.layout.hide_video_iteam_layout, parent, false);
        }
        return new ViewHolder(v,clickListener);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Integer division gives the square thumbnail edge in pixels. For example, a width of 1080
        // and a divisor of 4 give a 270 by 270 request to override.
        int width= HomeActivity.width/TabClass.fiveRowandcolum();
        Glide.with(mContext).load(Uri.fromFile(new File(data.get(position).getPath())).toString())
                .placeholder(R.drawable.vloding)
                .override(width,width)
                .into(holder.imgThumb);

        // Cells are recycled, so the overlay's visibility is set in both states on every bind; an
        // overlay from an earlier position does not carry over.
        holder.selectedOverlay.setVisibility(isSelected(position) ? View.VISIBLE : View.INVISIBLE);
        // Only unselected cells animate, so a selected cell is redrawn in place without the
        // scale-in.
        if (!isSelected(position)){
            new ScaleInAnimation(holder.itemView).animate();
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }



    public static class ViewHolder extends RecyclerView.ViewHolder implements  View.OnClickListener, View.OnLongClickListener{

        private final ImageView selectedOverlay;
        public int position;
        public ImageView videoicon;
        int id;
        public ImageView imgThumb;
        private ViewHolder.ClickListener listener;
        public ViewHolder(View v,ViewHolder.ClickListener listener) {
            super(v);
            this.listener=listener;
            selectedOverlay = (ImageView) itemView.findViewById(R.id.selected_overlay);
            imgThumb=(ImageView)v.findViewById(R.id.imgThumbnail);
            videoicon=(ImageView)v.findViewById(R.id.videoicon);
            v.setOnClickListener(this);
            v.setOnLongClickListener(this);
            Utility.setimageview_show(imgThumb);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) when the item was
                // removed or a layout is pending, so listeners must check the value before using
                // it as an index.
                listener.onItemClicked(getAdapterPosition());
            }

        }

        @Override
        public boolean onLongClick(View view) {
            // Returning true consumes the long press, so no click follows it; with no listener
            // this returns false.
            return listener != null && listener.onItemLongClicked(getAdapterPosition());
        }
        public interface ClickListener {
            void onItemClicked(int position);
            boolean onItemLongClicked(int position);
        }
    }





}
