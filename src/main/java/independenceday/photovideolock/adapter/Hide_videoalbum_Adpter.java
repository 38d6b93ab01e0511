/*
 * Shows hidden video albums in a RecyclerView, one row per String[] entry holding the folder name
 * at index 0 and the folder id at index 1. For each row it picks a cover from CoverPhoto_DataBase
 * and falls back to the path Hide_and_Unhide_DB gives for the "video" type when no stored cover is
 * usable. It then loads the cover with Glide and writes a short name plus a count. Taps reach the
 * constructor's ClickListener through ViewHolder, and the option button calls the video album
 * screen through its static instance.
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
import com.easyandroidanimations.library.ScaleInAnimation;

import independenceday.photovideolock.Hide_and_Unhide_DB;
import independenceday.photovideolock.R;
import independenceday.photovideolock.database.CoverPhoto_DataBase;
import independenceday.photovideolock.fragment.Hide_video_AlbumActivity;
import independenceday.photovideolock.view.Utility;

import java.io.File;
import java.util.ArrayList;

public class Hide_videoalbum_Adpter extends SelectableAdapter<Hide_videoalbum_Adpter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private ArrayList<String[]> data ;
    /**
     * Chooses the grid layout when true and the list layout when false, for every holder created.
     */
    boolean isapply_l=false;
    /**
     * Set from the constructor's isfirstime argument; while true, each bind animates its row in.
     */
    boolean startanimatoon=false;
    RecyclerView mrecyclerView;
    Hide_and_Unhide_DB hide_and_Unhide_DB;
    CoverPhoto_DataBase coverPhoto_DataBase;
    private ViewHolder.ClickListener clickListener;

    public Hide_videoalbum_Adpter(Context context, ArrayList<String[]> d,
                                  boolean islayout, RecyclerView recyclerView,
                                  boolean isfirstime,ViewHolder.ClickListener clickListener) {
        mContext = context;
        isapply_l=islayout;
        data = d;
        mrecyclerView=recyclerView;
        hide_and_Unhide_DB=new Hide_and_Unhide_DB(mContext);
        coverPhoto_DataBase=new CoverPhoto_DataBase(mContext);
        this.clickListener=clickListener;
        startanimatoon=isfirstime;

    }

    /**
     * Holds one row's views; vodeoicon is the overlay image that gets the video album background.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        private TextView albumName;
        ImageView setimage;
        ImageView vodeoicon;
        private ClickListener listener;
        ImageView optionmenubutton;
        public ViewHolder(View v,ClickListener listener) {
            super(v);
            this.listener=listener;
            albumName = (TextView) v.findViewById(R.id.list_gallery_album_tv_albumname);
            optionmenubutton=(ImageView)v.findViewById(R.id.optionmenubutton);
            setimage=(ImageView)v.findViewById(R.id.albumimage);
            vodeoicon=(ImageView)v.findViewById(R.id.transimage);
            vodeoicon.setImageResource(R.drawable.valbumbg);
            Utility.setimageview_textmargime(albumName);
            // Sizing and placement of the label, images and option button happen once per holder,
            // not on each bind.
            Utility.setimageview(vodeoicon,setimage);
            Utility.setOptionButoon_po(optionmenubutton);

            v.setOnClickListener(this);
            v.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v)
        {
            if (listener != null)
            {
                // getAdapterPosition() gives the row's current index, which can differ from the
                // index used when it was bound.
                listener.onItemClicked(getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View view) {
            // With no listener the long press returns false and is not consumed.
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

        View v;
        if(isapply_l)
        {
            v = mLayoutInflater.inflate(R.layout.album_grid_iteam, parent, false);

        }
        else
        {
            v = mLayoutInflater.inflate(R.layout.album_list_iteam, parent, false);

        }
        return new ViewHolder(v,clickListener);
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onBindViewHolder(ViewHolder holder, final int position)

    {
        String[] one_f_data=data.get(position);
        // The fallback cover for this folder, used when no stored cover can be shown.
        String foldernaem=hide_and_Unhide_DB.getcoverpic("video",one_f_data[1]);
        String foldername=one_f_data[0];
        // Names longer than 12 characters keep their first 11 plus an ellipsis: a 15-character
        // name becomes 14 characters.
        if(foldername.length()>12)
        {
            foldername=foldername.substring(0,11)+"...";
        }
        // The count line comes from the static Hide_and_Unhide_DB.image_number_in_folder, read
        // right after getcoverpic for this folder.
        holder.albumName.setText(foldername+"\n"+ Hide_and_Unhide_DB.image_number_in_folder);
        ArrayList<String[]> conerpicArrayList=coverPhoto_DataBase.get_coverpic("video",one_f_data[1]);
        // The literal "null" start value means an empty list and a stored "null" string, in any
        // case, both lead to the fallback.
        String conerpic="null";
        if(conerpicArrayList.size()>0)
        {
            conerpic=(conerpicArrayList.get(0))[1];
        }
        if(conerpic.equalsIgnoreCase("null"))
        {
            conerpic=foldernaem;
        }
        else
        {
            // A stored path whose file is gone also reverts to the fallback cover.
            if(!new File(conerpic).exists())
            {
                conerpic=foldernaem;
            }
        }
                        Glide.with(mContext)
                        .load(Uri.fromFile(new File(conerpic)).toString())
                        .placeholder(R.drawable.vloding)
                        .into(holder.setimage);
                // While the flag is true, every bind replays the animation, including rebinds
                // while scrolling.
                if(startanimatoon) {
                    new ScaleInAnimation(holder.itemView).animate();
                }
        holder.optionmenubutton.setVisibility(View.VISIBLE);
        holder.optionmenubutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap passes the position captured at bind time and is ignored while the
                // static screen instance is null.
                if(Hide_video_AlbumActivity.hide_video_AlbumActivity!=null) {

                    Hide_video_AlbumActivity.hide_video_AlbumActivity.option_dilog_Call(position);
                }
            }
        });
    }

    @Override
    public int getItemCount()
    {
        // Counts the list passed to the constructor, so changes to that list need a notify call on
        // this adapter.
        return data.size();
    }

}
