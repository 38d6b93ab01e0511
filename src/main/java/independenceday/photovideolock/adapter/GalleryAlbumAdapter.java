/*
 * Lists the device's photo albums in a grid or a list, each with a thumbnail, an SD-card badge and
 * a label showing the album name and its photo count. The count comes from a MediaStore query in a
 * GetCategoryTask that every bind starts; the label's tag ties the result to the album the task
 * was started for. Tapping a row finds its position through the RecyclerView and opens
 * Show_All_Album_Image with the album's bucket id and name as extras. Each bind overwrites the
 * galleryPhotoAlbum field and each count overwrites the totalphoto field, so they hold only the
 * latest value.
 */
package independenceday.photovideolock.adapter;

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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.easyandroidanimations.library.ScaleInAnimation;

import independenceday.photovideolock.R;
import independenceday.photovideolock.activity.All_Album_Image;
import independenceday.photovideolock.activity.Show_All_Album_Image;
import independenceday.photovideolock.model.GalleryPhotoAlbum;
import independenceday.photovideolock.view.Utility;

import java.io.File;
import java.util.ArrayList;

public class GalleryAlbumAdapter extends RecyclerView.Adapter<GalleryAlbumAdapter.ViewHolder> {
    private Context mContext;
    private ArrayList<GalleryPhotoAlbum> data;
    RecyclerView mrecyclerView;
    GalleryPhotoAlbum galleryPhotoAlbum;
    private LayoutInflater mLayoutInflater;
    boolean isapply_l = false;
    Activity macActivity;
    int totalphoto = 0;


    public GalleryAlbumAdapter(Activity ac, Context c, ArrayList<GalleryPhotoAlbum> d, boolean islayout, RecyclerView recyclerView) {
        mContext = c;
        isapply_l = islayout;
        data = d;
        this.mrecyclerView = recyclerView;
        this.macActivity = ac;
    }


    @Override
    public GalleryAlbumAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        mLayoutInflater = LayoutInflater.from(mContext);
        System.out.println("sssppspsps=" + All_Album_Image.chakelayout);

        View v;
        // True picks the grid item layout and false the list item layout. The click listener is
        // attached here once per created view, not on each bind.
        if (isapply_l) {
            v = mLayoutInflater.inflate(R.layout.album_grid_iteam, parent, false);

        } else {
            v = mLayoutInflater.inflate(R.layout.album_list_iteam, parent, false);


        }


        v.setOnClickListener(new RecyclerView_click());

        ViewHolder vh = new ViewHolder(v);

        return vh;
    }


    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        galleryPhotoAlbum = data.get(position);
        // Starts a new background count on every bind; the label is tagged with its album so a
        // late task for a holder already rebound to another album is ignored.
        holder.albumName.setTag(galleryPhotoAlbum);
        GetCategoryTask g = new GetCategoryTask(galleryPhotoAlbum.getBucketId(), holder.albumName, galleryPhotoAlbum);
        g.execute("");

        Glide.with(mContext).load(Uri.fromFile(new File(galleryPhotoAlbum.getData())).toString()).placeholder(R.drawable.limage).into(new GlideDrawableImageViewTarget(holder.setimage));


        // Albums outside the emulated storage live on the SD card
        if (galleryPhotoAlbum.getData().contains("emulated"))
            holder.sdcardicon.setVisibility(View.GONE);
        else {
            // Setting the image and VISIBLE on each bind also restores the badge on a holder
            // recycled from an emulated-storage album.
            holder.sdcardicon.setImageResource(R.drawable.sdicon);
            holder.sdcardicon.setVisibility(View.VISIBLE);
        }


        // The scale-in runs on every bind, so rows replay it whenever they scroll back into view.
        ScaleInAnimation selectAnimation = new ScaleInAnimation(holder.itemView);
        selectAnimation.animate();


    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {


        private TextView albumName;
        ImageView sdcardicon;
        ImageView imagebg, setimage;

        public ViewHolder(View v) {
            super(v);

            albumName = (TextView) v.findViewById(R.id.list_gallery_album_tv_albumname);

            imagebg = (ImageView) v.findViewById(R.id.transimage);
            setimage = (ImageView) v.findViewById(R.id.albumimage);
            sdcardicon = (ImageView) v.findViewById(R.id.sdcardicon);
            Utility.setimageview(imagebg, setimage);
            Utility.setimageview_textmargime(albumName);

        }
    }

    class RecyclerView_click implements View.OnClickListener {

        public void onClick(View v) {

            // getChildPosition maps the tapped item view to its adapter position, which then
            // indexes data directly. A view with no position gives -1, and data.get then throws
            // IndexOutOfBoundsException.
            int itemPosition = mrecyclerView.getChildPosition(v);

            Intent intent = new Intent(mContext, Show_All_Album_Image.class);
            intent.putExtra("FOLDER_ID", data.get(itemPosition).getBucketId());
            intent.putExtra("FOLDERNAME", data.get(itemPosition).getBucketName());
            // The launch goes through macActivity rather than mContext, so it starts from an
            // Activity and needs no new-task flag.
            macActivity.startActivity(intent);


        }
    }


    /**
     * Counts an album's photos off the main thread; onPostExecute sets the label on the UI thread
     * if the TextView is still tagged with this album.
     */
    class GetCategoryTask extends AsyncTask<String, String, String> {
        TextView textView;
        long bakat_ID;
        GalleryPhotoAlbum galleryPhotoAlbum;


        public GetCategoryTask(long bkid, TextView text, GalleryPhotoAlbum gallery) {
            this.bakat_ID = bkid;
            this.textView = text;
            this.galleryPhotoAlbum = gallery;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            // This runs on a background thread; photoCountByAlbum receives the TextView but does
            // not use it, so the view is touched only in onPostExecute.
            int count = photoCountByAlbum(bakat_ID, macActivity, textView, galleryPhotoAlbum);
            // For example, an album named Camera with 12 photos gives "Camera\n12", with the name
            // and count on two lines. A zero count gives null, which leaves the label as it was.
            return count > 0 ? galleryPhotoAlbum.getBucketName() + "\n" + count : null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The == check requires the very album object that onBindViewHolder set as the tag,
            // not just an equal one.
            if (result != null && textView.getTag() == galleryPhotoAlbum) {
                textView.setText(result);
            }
        }

    }


    /**
     * Returns the photo count; an empty album or any failure, such as a null cursor, gives 0.
     */
    private int photoCountByAlbum(long bucketName, Activity ac, TextView textView, GalleryPhotoAlbum galleryPhotoAlbum) {
        int totalphoto;
        try {
            // The query asks for all image columns in this bucket, newest first, but only the row
            // count is used. If the query returns null, getCount throws and the catch below
            // returns 0.
            Cursor mPhotoCursor = ac.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                    MediaStore.Images.Media.BUCKET_ID + " = \"" + bucketName + "\"", null, MediaStore.Images.Media.DATE_TAKEN + " DESC");

            if (mPhotoCursor.getCount() > 0) {
                // The count goes into the totalphoto field first and is then copied into the local
                // variable of the same name, which shadows the field. The cursor is closed on both
                // branches.
                this.totalphoto = mPhotoCursor.getCount();
                mPhotoCursor.close();
                totalphoto = this.totalphoto;
            } else {
                mPhotoCursor.close();
                totalphoto = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            totalphoto = 0;
        }
        return totalphoto;
    }
}
