/*
 * Binds hidden image albums into a RecyclerView, one row each, showing a shortened album name over
 * a count line, a cover picture and an options button. Each row is a String[] whose index 0 is the
 * shown name and index 1 is the key given to both databases. onCreateViewHolder picks the grid or
 * list layout from the flag passed at construction. onBindViewHolder prefers a cover stored in
 * CoverPhoto_DataBase and falls back to the picture Hide_and_Unhide_DB returns for the album. Taps
 * and long presses go to the ClickListener, and the options button goes to the album screen's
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
import melretix.gallerylock.fragment.Hide_ImageAlbumActivity;
import melretix.gallerylock.view.Utility;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.easyandroidanimations.library.ScaleInAnimation;

import java.io.File;
import java.util.ArrayList;

public class Hide_album_Adpter extends SelectableAdapter<Hide_album_Adpter.ViewHolder> {
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private ArrayList<String[]> data;
    RecyclerView mrecyclerView;
    Hide_and_Unhide_DB hide_and_Unhide_DB;
    CoverPhoto_DataBase coverPhoto_DataBase;
    boolean isanimationstart = false;
    /**
     * True inflates album_grid_iteam and false album_list_iteam; it is read only when a holder is
     * created.
     */
    boolean isapply_l = false;
    private ViewHolder.ClickListener clickListener;

    /**
     * The caller's list is kept by reference, so the caller's later edits show after a notify
     * call; both database helpers are created once here and reused for every bind.
     */
    public Hide_album_Adpter(Context context, ArrayList<String[]> d, boolean islayout, RecyclerView recyclerView, ViewHolder.ClickListener clickListener, boolean isanima) {
        mContext = context;
        isapply_l = islayout;
        data = d;
        mrecyclerView = recyclerView;
        this.hide_and_Unhide_DB = new Hide_and_Unhide_DB(mContext);
        this.coverPhoto_DataBase = new CoverPhoto_DataBase(mContext);
        this.clickListener = clickListener;
        this.isanimationstart = isanima;
    }

    @Override
    public Hide_album_Adpter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mLayoutInflater = LayoutInflater.from(mContext);
        View v;
        if (isapply_l) {
            v = mLayoutInflater.inflate(R.layout.album_grid_iteam, parent, false);
        } else {
            v = mLayoutInflater.inflate(R.layout.album_list_iteam, parent, false);
        }
        // The holder's constructor then sets itself as the click listener of this same view, and a
        // view keeps only one, so this listener is replaced before any tap.
        v.setOnClickListener(new RecyclerView_click());
        Hide_album_Adpter.ViewHolder vhItem = new Hide_album_Adpter.ViewHolder(v, clickListener);
        return vhItem;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onBindViewHolder(Hide_album_Adpter.ViewHolder holder, final int position) {
        String[] one_f_data = data.get(position);
        String foldernaem = hide_and_Unhide_DB.getcoverpic("image", one_f_data[1]);
        String foldername = one_f_data[0];
        // Names over 20 characters keep their first 18 plus "...", so a 25-character name is shown
        // as 21 characters, while a name of exactly 20 stays whole.
        if (foldername.length() > 20) {
            String firstpartofycoverimage = foldername.substring(0, 18);
            foldername = firstpartofycoverimage + "...";
        }
        // A static field shared by all rows, read right after getcoverpic for this album; the row
        // shows whatever value it holds at that moment.
        String number_of_image = Hide_and_Unhide_DB.image_number_in_folder;
        holder.albumName.setText(foldername + "\n" + number_of_image);
        // Starts as the text "null", the same marker a stored row may hold, so an empty result and
        // a stored "null" take the same fallback.
        String conerpic = "null";
        ArrayList<String[]> conerpicArrayList = coverPhoto_DataBase.get_coverpic("image", one_f_data[1]);
        // Only the first matching row is used, and its index 1 holds the cover path.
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

        // Glide clears an earlier request on the same ImageView, so a recycled row does not go on
        // to show the previous album's picture.
        Glide.with(mContext)
                .load(Uri.fromFile(new File(conerpic)).toString())
                .placeholder(R.drawable.limage)
                .into(new GlideDrawableImageViewTarget(holder.setimage));

        if (isanimationstart) {
            ScaleInAnimation scaleInAnimation = new ScaleInAnimation(holder.itemView);
            scaleInAnimation.animate();
        }
        holder.optionmenubutton.setVisibility(View.VISIBLE);
        // The listener holds the position from this bind, so it passes that index even if the list
        // shifts without a rebind; it does nothing while the screen's static instance is null.
        holder.optionmenubutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Hide_ImageAlbumActivity.hide_ImageAlbumActivity != null) {
                    Hide_ImageAlbumActivity.hide_ImageAlbumActivity.option_dilog_Call(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }


    /**
     * Views are looked up once per holder; taps report getAdapterPosition(), the holder's current
     * place rather than the position at bind time.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        private ClickListener listener;
        private TextView albumName;
        ImageView imagebg;
        ImageView setimage;
        ImageView optionmenubutton;

        public ViewHolder(View v, ClickListener listener) {
            super(v);
            this.listener = listener;

            albumName = (TextView) v.findViewById(R.id.list_gallery_album_tv_albumname);
            imagebg = (ImageView) v.findViewById(R.id.transimage);
            setimage = (ImageView) v.findViewById(R.id.albumimage);
            imagebg.setImageResource(R.drawable.imagebg);
            optionmenubutton = (ImageView) v.findViewById(R.id.optionmenubutton);

            Utility.setimageview(imagebg, setimage);
            Utility.setimageview_textmargime(albumName);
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
            // Without a listener this returns false, so the long press is not consumed.
            return listener != null && listener.onItemLongClicked(getAdapterPosition());
        }

        public interface ClickListener {

            void onItemClicked(int position);

            boolean onItemLongClicked(int position);
        }


    }

    class RecyclerView_click implements View.OnClickListener {
        @Override
        public void onClick(View view) {
        }
    }

}
