/*
 * Binds hidden video albums into a RecyclerView, one row each, with a shortened name over a count
 * line, a cover picture and an options button. Rows are String[] values: index 0 is the shown name
 * and index 1 the key passed to both databases with the type "video". The grid or list layout is
 * chosen per holder from the constructor flag. On bind, a stored cover whose file exists is
 * preferred, otherwise the album's own picture from Hide_and_Unhide_DB is loaded. Row taps and
 * long presses reach the ClickListener, while the options button calls the video album screen's
 * static instance.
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

import melretix.gallerylock.Hide_and_Unhide_DB;
import melretix.gallerylock.R;
import melretix.gallerylock.database.CoverPhoto_DataBase;
import melretix.gallerylock.fragment.Hide_video_AlbumActivity;
import melretix.gallerylock.view.Utility;

import com.bumptech.glide.Glide;
import com.easyandroidanimations.library.ScaleInAnimation;

import java.io.File;
import java.util.ArrayList;

public class Hide_videoalbum_Adpter extends SelectableAdapter<Hide_videoalbum_Adpter.ViewHolder> {
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private ArrayList<String[]> data;
    RecyclerView mrecyclerView;
    boolean isapply_l = false;
    boolean startanimatoon = false;
    Hide_and_Unhide_DB hide_and_Unhide_DB;
    CoverPhoto_DataBase coverPhoto_DataBase;
    private ViewHolder.ClickListener clickListener;

    /**
     * The animation flag comes before the listener here, the reverse of the image album adapter's
     * argument order.
     */
    public Hide_videoalbum_Adpter(Context context, ArrayList<String[]> d, boolean islayout, RecyclerView recyclerView, boolean isfirstime, ViewHolder.ClickListener clickListener) {
        mContext = context;
        isapply_l = islayout;
        data = d;
        mrecyclerView = recyclerView;
        this.hide_and_Unhide_DB = new Hide_and_Unhide_DB(mContext);
        this.coverPhoto_DataBase = new CoverPhoto_DataBase(mContext);
        this.clickListener = clickListener;
        // When true, every bind of every row replays the scale-in, not only the first one.
        this.startanimatoon = isfirstime;
    }

    @Override
    public Hide_videoalbum_Adpter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mLayoutInflater = LayoutInflater.from(mContext);
        View v;
        if (isapply_l) {
            v = mLayoutInflater.inflate(R.layout.album_grid_iteam, parent, false);
        } else {
            v = mLayoutInflater.inflate(R.layout.album_list_iteam, parent, false);
        }
        Hide_videoalbum_Adpter.ViewHolder vhItem = new Hide_videoalbum_Adpter.ViewHolder(v, clickListener);
        return vhItem;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onBindViewHolder(Hide_videoalbum_Adpter.ViewHolder holder, final int position) {
        String[] one_f_data = data.get(position);
        // The album's own picture path, asked for with the "video" type and used only when no
        // stored cover is usable.
        String foldernaem = hide_and_Unhide_DB.getcoverpic("video", one_f_data[1]);
        String foldername = one_f_data[0];
        // Names over 12 characters keep their first 11 plus "...", so "Summer Holidays" (15
        // characters) becomes "Summer Holi...", 14 characters; a 12-character name stays whole.
        if (foldername.length() > 12) {
            String firstpartofycoverimage = foldername.substring(0, 11);
            foldername = firstpartofycoverimage + "...";
        }
        // A static field shared by all rows, read right after getcoverpic, so the text shows its
        // value at that moment.
        String number_of_image = Hide_and_Unhide_DB.image_number_in_folder;
        holder.albumName.setText(foldername + "\n" + number_of_image);

        String conerpic = "null";
        // Only the first stored row counts, and its index 1 is the cover path.
        ArrayList<String[]> conerpicArrayList = coverPhoto_DataBase.get_coverpic("video", one_f_data[1]);
        if (conerpicArrayList.size() > 0) {
            String[] oneforda = conerpicArrayList.get(0);
            conerpic = oneforda[1];
        }
        // fall back to the folder's own picture when no usable cover is stored
        if (conerpic.equalsIgnoreCase("null")) {
            conerpic = foldernaem;
        } else {
            if (!new File(conerpic).exists()) {
                conerpic = foldernaem;
            }
        }

        // Glide loads straight into the ImageView and clears any earlier request on it, so a
        // recycled row does not keep the previous album's load.
        Glide.with(mContext)
                .load(Uri.fromFile(new File(conerpic)).toString())
                .placeholder(R.drawable.vloding)
                .into(holder.setimage);

        if (startanimatoon) {
            ScaleInAnimation scaleInAnimation = new ScaleInAnimation(holder.itemView);
            scaleInAnimation.animate();
        }

        holder.optionmenubutton.setVisibility(View.VISIBLE);
        // The listener keeps the position of this bind and does nothing while the static screen
        // instance is null.
        holder.optionmenubutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Hide_video_AlbumActivity.hide_video_AlbumActivity != null) {
                    Hide_video_AlbumActivity.hide_video_AlbumActivity.option_dilog_Call(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        private ClickListener listener;
        private TextView albumName;
        ImageView optionmenubutton;
        ImageView setimage;
        ImageView vodeoicon;

        /**
         * The background image is set once per holder rather than on every bind, and positions are
         * read with getAdapterPosition() when tapped.
         */
        public ViewHolder(View v, ClickListener listener) {
            super(v);
            this.listener = listener;
            albumName = (TextView) v.findViewById(R.id.list_gallery_album_tv_albumname);
            optionmenubutton = (ImageView) v.findViewById(R.id.optionmenubutton);
            setimage = (ImageView) v.findViewById(R.id.albumimage);
            vodeoicon = (ImageView) v.findViewById(R.id.transimage);
            vodeoicon.setImageResource(R.drawable.valbumbg);

            Utility.setimageview_textmargime(albumName);
            Utility.setimageview(vodeoicon, setimage);
            Utility.setOptionButoon_po(optionmenubutton);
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
            // Returns false with no listener, leaving the long press unconsumed.
            return listener != null && listener.onItemLongClicked(getAdapterPosition());
        }

        public interface ClickListener {

            void onItemClicked(int position);

            boolean onItemLongClicked(int position);
        }


    }


}
