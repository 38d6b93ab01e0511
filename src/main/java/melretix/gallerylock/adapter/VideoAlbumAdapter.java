/*
 * Shows one grid cell per VideoAlbum: Glide loads the cover from the album's data path, and a
 * badge marks albums whose path is not under emulated storage. The caption is filled in later:
 * each bind starts a GetCategoryTask, whose background work counts the album's videos in
 * MediaStore; the name and count are then written on the UI thread into that cell's label if it
 * still shows that album. A tap on a cell is mapped back to its position through the RecyclerView
 * given to the constructor. It then opens Show_All_Album_Video for that bucket, passing the
 * bucket name and id as extras.
 */
package melretix.gallerylock.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import melretix.gallerylock.R;
import melretix.gallerylock.activity.All_Album_Image;
import melretix.gallerylock.activity.Show_All_Album_Video;
import melretix.gallerylock.model.VideoAlbum;
import melretix.gallerylock.view.Utility;

import com.bumptech.glide.Glide;
import com.easyandroidanimations.library.ScaleInAnimation;

import java.io.File;
import java.util.ArrayList;

public class VideoAlbumAdapter extends RecyclerView.Adapter<VideoAlbumAdapter.ViewHolder> {
    boolean isapply_l = false;
    /**
     * Shared by every GetCategoryTask; each count overwrites it, so it holds only the most
     * recently counted album.
     */
    int totalphoto = 0;
    byte[] bit_image;
    private ArrayList<VideoAlbum> data;
    private Context mContext;
    /**
     * Reassigned on every bind; each task gets its own reference, so a later bind does not change
     * which album an earlier task labels.
     */
    VideoAlbum galleryPhotoAlbum;
    private LayoutInflater mLayoutInflater;
    RecyclerView mrecyclerView;

    public VideoAlbumAdapter(Context context, ArrayList<VideoAlbum> d, boolean islayout, RecyclerView recyclerView) {
        mContext = context;
        isapply_l = islayout;
        data = d;
        // Used by RecyclerView_click to turn a tapped view into a position, so it has to be the
        // RecyclerView this adapter is attached to.
        mrecyclerView = recyclerView;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mLayoutInflater = LayoutInflater.from(mContext);
        System.out.println("sssppspsps=" + All_Album_Image.chakelayout);
        View v;
        if (isapply_l) {
            v = mLayoutInflater.inflate(R.layout.album_grid_iteam, parent, false);
        } else {
            v = mLayoutInflater.inflate(R.layout.album_grid_iteam, parent, false);
        }

        // A new listener is attached per created row; it resolves the position at tap time, so a
        // recycled view opens the album it shows now.
        v.setOnClickListener(new RecyclerView_click());

        ViewHolder viewHolderAc = new ViewHolder(v);

        return viewHolderAc;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
            galleryPhotoAlbum = data.get(position);
            // The label is tagged with its album so a late result for a recycled row is dropped;
            // the count query runs off the calling thread.
            holder.albumName.setTag(galleryPhotoAlbum);
            new GetCategoryTask(galleryPhotoAlbum.getBucketId(), holder.albumName, galleryPhotoAlbum).execute(new String[]{""});

            Glide.with(mContext).load(Uri.fromFile(new File(galleryPhotoAlbum.getData())).toString()).placeholder(R.drawable.vloding).into(holder.setimage);
            // A path containing "emulated" counts as built-in storage and gets no badge; any other
            // path shows the sdicon badge. Both branches set visibility explicitly because
            // recycled rows keep their last state.
            if (galleryPhotoAlbum.getData().contains("emulated"))
                holder.sdcardicon.setVisibility(View.GONE);
            else {
                holder.sdcardicon.setImageResource(R.drawable.sdicon);
                holder.sdcardicon.setVisibility(View.VISIBLE);
            }

        new ScaleInAnimation(holder.itemView).animate();
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView albumName;
        ImageView sdcardicon, setimage, imagebg,videoicon;
        public ViewHolder(View v) {
            super(v);
            albumName = (TextView) v.findViewById(R.id.list_gallery_album_tv_albumname);
            setimage = (ImageView) v.findViewById(R.id.albumimage);
            sdcardicon = (ImageView) v.findViewById(R.id.sdcardicon);
            imagebg = (ImageView) v.findViewById(R.id.transimage);
            Utility.setimageview(imagebg, setimage);
            Utility.setimageview_textmargime(albumName);

        }
    }

    class RecyclerView_click implements View.OnClickListener {

        @SuppressLint("WrongConstant")
        @Override
        public void onClick(View v) {
                // getChildPosition maps the tapped child back to its adapter position, which then
                // indexes data for both the bucket name and the id.
                int itemPosition = mrecyclerView.getChildPosition(v);
                Intent intent = new Intent(mContext, Show_All_Album_Video.class);
                // Needed because mContext may not be an Activity; starting an activity from a
                // non-Activity context without this flag throws.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("FOLDERNAME", data.get(itemPosition).getBucketName());
                intent.putExtra("FOLDERID", data.get(itemPosition).getBucketId());

                mContext.startActivity(intent);
        }
    }

    class GetCategoryTask extends AsyncTask<String, String, String> {
        long bakat_ID;
        TextView textView;
        VideoAlbum galleryPhotoAlbum;

        public GetCategoryTask(long bkid, TextView text, VideoAlbum gallery) {
            this.bakat_ID = bkid;
            textView = text;
            galleryPhotoAlbum = gallery;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();


        }

        @Override
        protected String doInBackground(String... params) {
            int count = videoCountByAlbum(bakat_ID, mContext, textView, galleryPhotoAlbum);
            return count > 0 ? galleryPhotoAlbum.getBucketName() + "\n" + count : null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (s != null && textView.getTag() == galleryPhotoAlbum) {
                textView.setText(s);
            }
        }


    }

    private int videoCountByAlbum(long bucketName, Context ac, TextView textView, VideoAlbum galleryPhotoAlbum) {
        try {
            // The bucketName parameter carries the bucket id from bakat_ID, and rows are matched
            // on the bucket id column. Only the row count is used, so the sort order does not
            // affect the result.
            Cursor mVideoCursor = ac.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, MediaStore.Images.Media.BUCKET_ID + " = \"" + bucketName + "\"", null, MediaStore.Images.Media.DATE_TAKEN + " DESC");

            // When the bucket has no videos the cursor is closed and 0 is returned.
            if (mVideoCursor.getCount() > 0) {
                totalphoto = mVideoCursor.getCount();
                mVideoCursor.close();

                return totalphoto;

            } else {
                mVideoCursor.close();
            }

        } catch (Exception e) {
            // Any failure, including a null cursor, is printed and the method returns 0.
            e.printStackTrace();
        }


        return 0;
    }

}
