/*
 * Shows hidden image albums in a RecyclerView, one row per String[] entry whose index 0 is the
 * folder name and index 1 the folder id passed to both databases. Each bind picks a cover image,
 * preferring the one stored in CoverPhoto_DataBase and falling back to the path from
 * Hide_and_Unhide_DB. It then loads the cover with Glide and labels the row with a shortened name
 * and a count. Row taps and long taps go through ViewHolder to the ClickListener given to the
 * constructor, and the option button calls the album screen through its static instance.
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

import independenceday.photovideolock.Hide_and_Unhide_DB;
import independenceday.photovideolock.R;
import independenceday.photovideolock.database.CoverPhoto_DataBase;
import independenceday.photovideolock.fragment.Hide_ImageAlbumActivity;
import independenceday.photovideolock.view.Utility;

import java.io.File;
import java.util.ArrayList;

public class Hide_album_Adpter extends SelectableAdapter<Hide_album_Adpter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private ArrayList<String[]> data ;
    /**
     * When true, every bind replays the scale-in animation on the row, not only the first bind.
     */
    boolean isanimationstart=false;
    /**
     * True gives album_grid_iteam rows and false gives album_list_iteam rows; onCreateViewHolder
     * reads it for each new holder.
     */
    boolean isapply_l=false;
    RecyclerView mrecyclerView;
    Hide_and_Unhide_DB hide_and_Unhide_DB;
    CoverPhoto_DataBase coverPhoto_DataBase;

    private ViewHolder.ClickListener clickListener;

    public Hide_album_Adpter(Context context, ArrayList<String[]> d,
                             boolean islayout, RecyclerView recyclerView
            ,ViewHolder.ClickListener clickListener,boolean isanima) {
        mContext = context;
        isapply_l=islayout;
          data = d;
          mrecyclerView=recyclerView;
         hide_and_Unhide_DB=new Hide_and_Unhide_DB(mContext);
         coverPhoto_DataBase=new CoverPhoto_DataBase(mContext);
        this.clickListener=clickListener;
        isanimationstart=isanima;

    }
    class RecyclerView_click implements View.OnClickListener {

        @Override
        public void onClick(View v)
        {
        }
    }
    /**
     * Forwards clicks with getAdapterPosition(), so the listener gets the row's current place in
     * the adapter rather than the one it had when bound.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        private TextView albumName;
        private ClickListener listener;
        ImageView imagebg;
        ImageView optionmenubutton;
        ImageView setimage;




        public ViewHolder(View v,ClickListener listener) {
            super(v);
            this.listener=listener;
            albumName = (TextView) v.findViewById(R.id.list_gallery_album_tv_albumname);
            imagebg=(ImageView)v.findViewById(R.id.transimage);
            setimage=(ImageView)v.findViewById(R.id.albumimage);
            imagebg.setImageResource(R.drawable.imagebg);
            optionmenubutton=(ImageView)v.findViewById(R.id.optionmenubutton);

           Utility.setimageview(imagebg,setimage);
            Utility.setimageview_textmargime(albumName);
            Utility.setOptionButoon_po(optionmenubutton);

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
            // Returns false when there is no listener, which leaves the long press unconsumed;
            // otherwise the listener's answer decides.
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
        v.setOnClickListener(new RecyclerView_click());
        return new ViewHolder(v,clickListener);
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onBindViewHolder(ViewHolder holder, final int position)
    {

      String[] one_f_data=data.get(position);
        // This is the fallback cover path for this folder id, used below only when no usable
        // stored cover exists.
        String foldernaem=hide_and_Unhide_DB.getcoverpic("image",one_f_data[1]);
        String foldername=one_f_data[0];
            // Names over 20 characters are cut to 18 plus an ellipsis, so a 25-character name
            // becomes 21 characters.
            if(foldername.length()>20)
            {
                foldername=foldername.substring(0,18)+"...";
            }
    // The second line shows the static Hide_and_Unhide_DB.image_number_in_folder, read right after
    // getcoverpic runs for this folder.
    holder.albumName.setText(foldername+"\n"+ Hide_and_Unhide_DB.image_number_in_folder);
    ArrayList<String[]> conerpicArrayList=coverPhoto_DataBase.get_coverpic("image",one_f_data[1]);
    // Starting from the text "null" lets one check handle both an empty result and a stored "null"
    // value, in any letter case; only index 1 of the first stored row is used.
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
        // A stored cover whose file no longer exists also falls back to the database path.
        if(!new File(conerpic).exists())
        {
            conerpic=foldernaem;
        }
    }
    // GlideDrawableImageViewTarget lets Glide show animated drawables such as GIFs on the cover
    // view.
    Glide.with(mContext)
            .load(Uri.fromFile(new File(conerpic)).toString())
            .placeholder(R.drawable.limage)

            .into(new GlideDrawableImageViewTarget(holder.setimage));
    if(isanimationstart)
    {
        new ScaleInAnimation(holder.itemView).animate();
    }
    holder.optionmenubutton.setVisibility(View.VISIBLE);
    // The final position is fixed at bind time and goes to the dialog; if the album screen's
    // static instance is null, the tap does nothing.
    holder.optionmenubutton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(Hide_ImageAlbumActivity.hide_ImageAlbumActivity!=null) {

                Hide_ImageAlbumActivity.hide_ImageAlbumActivity.option_dilog_Call(position);
            }
        }
    });
    }
    @Override
    public int getItemCount()
    {
        return data.size();
    }

    @Override
    public long getItemId(int position)
    {

        return super.getItemId(position);
    }

}
