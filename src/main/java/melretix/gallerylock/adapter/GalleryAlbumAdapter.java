/*
 * Lists the device's image albums as GalleryPhotoAlbum entries, using grid or list cells depending
 * on a flag given at construction. Each bind loads the album's cover from getData and shows an SD
 * card icon when the path lacks "emulated". It also plays a scale-in animation and starts a
 * GetCategoryTask. That task counts the bucket's images in MediaStore off the main thread and
 * writes "name\ncount" into the label, but only while the label's tag still points to the same
 * album. Tapping a cell resolves its position at tap time and opens Show_All_Album_Image with the
 * bucket id and name as extras.
 */
package melretix.gallerylock.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import melretix.gallerylock.activity.Show_All_Album_Image;
import melretix.gallerylock.model.GalleryPhotoAlbum;
import melretix.gallerylock.view.Utility;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.easyandroidanimations.library.ScaleInAnimation;

import java.io.File;
import java.util.ArrayList;

public class GalleryAlbumAdapter extends
        RecyclerView.Adapter<GalleryAlbumAdapter.ViewHolder> {
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    /**
     * Held by reference; both binding and click handling index into it by position.
     */
    private ArrayList<GalleryPhotoAlbum> data;
    /**
     * Used by the click handler to turn a tapped view back into its position.
     */
    RecyclerView mrecyclerView;
    Activity macActivity;
    /**
     * True inflates album_grid_iteam; false inflates album_list_iteam.
     */
    boolean isapply_l = false;
    /**
     * Overwritten with each non-zero count that photoCountByAlbum finds; callers use the returned
     * value, not this field.
     */
    int totalphoto = 0;

    public GalleryAlbumAdapter(Activity ac, Context context,
                               ArrayList<GalleryPhotoAlbum> d, boolean islayout,
                               RecyclerView recyclerView) {
        mContext = context;
        isapply_l = islayout;
        data = d;
        mrecyclerView = recyclerView;
        macActivity = ac;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        mLayoutInflater = LayoutInflater.from(mContext);
        View v;
        System.out.println("sssppspsps=" + All_Album_Image.chakelayout);
        if (isapply_l) {
            v = mLayoutInflater.inflate(R.layout.album_grid_iteam, parent, false);
        } else {
            v = mLayoutInflater.inflate(R.layout.album_list_iteam, parent, false);
        }

        // The listener keeps no position of its own, so a cell that is recycled to another album
        // still opens the album it shows when tapped.
        v.setOnClickListener(new RecyclerView_click());
        return new ViewHolder(v);

    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(final ViewHolder holder,
                                 int position) {
        // This writes the shared field, but the task below captures its own reference, so a later
        // bind that changes the field cannot change what that task checks.
        galleryPhotoAlbum = data.get(position);

        // Starts a new background count on every bind; the label is tagged with its album so a
        // late task for a holder already rebound to another album is ignored.
        holder.albumName.setTag(galleryPhotoAlbum);
        new GetCategoryTask(galleryPhotoAlbum.getBucketId(), holder.albumName, galleryPhotoAlbum).
                execute("");

        Glide.with(mContext).load(Uri.fromFile(new File(galleryPhotoAlbum.getData())).toString()).
                placeholder(R.drawable.limage).into(new GlideDrawableImageViewTarget(holder.setimage));

        // A path such as /storage/emulated/0/DCIM/a.jpg hides the icon, while
        // /storage/sdcard1/DCIM/a.jpg shows sdicon, because only the substring "emulated" is
        // checked.
        if (galleryPhotoAlbum.getData().contains("emulated")) {
            holder.sdcardicon.setVisibility(View.GONE);
        } else {
            holder.sdcardicon.setImageResource(R.drawable.sdicon);
            holder.sdcardicon.setVisibility(View.VISIBLE);
        }

        // The animation runs on every bind, including when a recycled holder is rebound while
        // scrolling.
        new ScaleInAnimation(holder.itemView).animate();

    }

    class GetCategoryTask extends
            AsyncTask<String, String, String> {

        long bakat_ID;
        TextView textView;
        /**
         * Kept for the identity check in onPostExecute, which compares it with the tag set on the
         * label during bind.
         */
        GalleryPhotoAlbum galleryPhotoAlbum;

        public GetCategoryTask(long bkid, TextView text, GalleryPhotoAlbum gallery) {
            bakat_ID = bkid;
            textView = text;
            galleryPhotoAlbum = gallery;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... params) {

            // Runs on AsyncTask's background thread, so the MediaStore query stays off the main
            // thread.
            int count = photoCountByAlbum(bakat_ID, macActivity, textView, galleryPhotoAlbum);
            // For bucket "Camera" holding 12 images the label becomes "Camera\n12"; a count of 0
            // from an empty bucket or a failed query gives null, and the label is left unchanged.
            return count > 0 ? galleryPhotoAlbum.getBucketName() + "\n" + count : null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The reference comparison (==) drops results from tasks whose holder has since been
            // bound to another album.
            if (result != null && textView.getTag() == galleryPhotoAlbum) {
                textView.setText(result);
            }
        }
    }

    @Override
    public int getItemCount() {

        return data.size();
    }

    static class ViewHolder extends
            RecyclerView.ViewHolder {

        private TextView albumName;
        ImageView imagebg, setimage, sdcardicon;


        public ViewHolder(View v) {
            super(v);
            albumName = (TextView) v
                    .findViewById(R.id.list_gallery_album_tv_albumname);
            imagebg = (ImageView) v.findViewById(R.id.transimage);
            setimage = (ImageView) v.findViewById(R.id.albumimage);
            sdcardicon = (ImageView) v.findViewById(R.id.sdcardicon);
            Utility.setimageview(imagebg, setimage);
            Utility.setimageview_textmargime(albumName);
        }
    }

    /**
     * Holds the album from the most recent onBindViewHolder call only; tasks keep their own copy.
     */
    GalleryPhotoAlbum galleryPhotoAlbum;

    /**
     * Counts images in a bucket; returns 0 on an empty result or any exception.
     */
    private int photoCountByAlbum(long bucketName, Activity ac, TextView textView, GalleryPhotoAlbum galleryPhotoAlbum) {

        // The query filters on BUCKET_ID and sorts by DATE_TAKEN, though only the row count is
        // used; a null cursor fails at getCount and lands in the catch.
        try {
            Cursor mPhotoCursor = ac.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    null, MediaStore.Images.Media.BUCKET_ID + " = \"" + bucketName + "\"", null, MediaStore.Images.Media.DATE_TAKEN + " DESC");
            // The cursor is closed on both branches before returning, so no count path leaves it
            // open.
            if (mPhotoCursor.getCount() > 0) {
                totalphoto = mPhotoCursor.getCount();
                mPhotoCursor.close();
                return totalphoto;

            } else {

                mPhotoCursor.close();
                return 0;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    class RecyclerView_click implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // The position is looked up when the tap happens, so inserts or removals made after
            // binding are taken into account.
            int itemPosition = mrecyclerView.getChildPosition(view);
            Intent intent = new Intent(mContext, Show_All_Album_Image.class);
            // Show_All_Album_Image receives the bucket id under "FOLDER_ID" and its display name
            // under "FOLDERNAME".
            intent.putExtra("FOLDER_ID", data.get(itemPosition).getBucketId());
            intent.putExtra("FOLDERNAME", data.get(itemPosition).getBucketName());
            macActivity.startActivity(intent);

        }
    }
}
