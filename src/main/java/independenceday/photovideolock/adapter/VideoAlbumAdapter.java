/*
 * Shows one grid cell per video bucket: a cover image loaded with Glide, an icon for paths outside
 * emulated storage, and a label filled in later by counting the bucket's videos. Binding tags the
 * label TextView with its album and starts a GetCategoryTask, which calls videoCountByAlbum off
 * the UI thread. The task writes the name and count back only if the tag still matches. Tapping a
 * cell resolves its position from the RecyclerView given to the constructor and opens
 * Show_All_Album_Video with that bucket's name and id.
 */
package independenceday.photovideolock.adapter;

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

import com.bumptech.glide.Glide;
import com.easyandroidanimations.library.ScaleInAnimation;

import independenceday.photovideolock.R;
import independenceday.photovideolock.activity.All_Album_Image;
import independenceday.photovideolock.activity.Show_All_Album_Video;
import independenceday.photovideolock.model.VideoAlbum;
import independenceday.photovideolock.view.Utility;

import java.io.File;
import java.util.ArrayList;

public  class VideoAlbumAdapter extends RecyclerView.Adapter<VideoAlbumAdapter.ViewHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private ArrayList<VideoAlbum>data;
    boolean isapply_l=false;
    byte[]bit_image;
    int totalphoto=0;
    /**
     * Holds only the album of the most recent bind. Each task keeps its own reference from bind
     * time, so later binds that overwrite this field do not change what a running task compares
     * against.
     */
    VideoAlbum galleryPhotoAlbum;
    public VideoAlbumAdapter(Context context, ArrayList<VideoAlbum>d, boolean islayout, RecyclerView recyclerView){
        mContext =context;
        isapply_l=islayout;
        data=d;
        mrecyclerView=recyclerView;
    }

    RecyclerView mrecyclerView;
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mLayoutInflater = LayoutInflater.from(mContext);
        System.out.println("sssppspsps="+All_Album_Image.chakelayout);
        View v=null;
        if(isapply_l) {

            v = mLayoutInflater.inflate(R.layout.album_grid_iteam, parent, false);

        }else {
            v= mLayoutInflater.inflate(R.layout.album_grid_iteam, parent, false);
        }
        // Each created cell gets its own listener, which finds the position at click time; a cell
        // recycled to another album needs no new listener.
        v.setOnClickListener(new RecyclerView_click());
        return new ViewHolder(v);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        galleryPhotoAlbum=data.get(position);
        holder.albumName.setTag(galleryPhotoAlbum);
        // AsyncTask.execute runs tasks one at a time on a shared background thread, so the count
        // queries for many cells run in bind order.
        new GetCategoryTask(galleryPhotoAlbum.getBucketId(),holder.albumName,galleryPhotoAlbum).execute("");

        Glide.with(mContext).load(Uri.fromFile(new File(galleryPhotoAlbum.getData())).toString())
                .placeholder(R.drawable.vloding)
                .into(holder.setimage);

        // A path containing "emulated", such as one under /storage/emulated/0, hides the icon, and
        // any other path shows the sdicon image. Both branches set visibility because the holder
        // is recycled.
        if(galleryPhotoAlbum.getData().contains("emulated")){
            holder.sdcardicon.setVisibility(View.GONE);
        }else {
            holder.sdcardicon.setImageResource(R.drawable.sdicon);
            holder.sdcardicon.setVisibility(View.VISIBLE);
        }
        new ScaleInAnimation(holder.itemView).animate();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }



    static class ViewHolder extends RecyclerView.ViewHolder{
        private TextView albumName;
        ImageView setimage,sdcardicon,videoicon;
        ImageView imagebg;
        public ViewHolder(View v) {
            super(v);

            albumName=(TextView)v.findViewById(R.id.list_gallery_album_tv_albumname);
            setimage=(ImageView)v.findViewById(R.id.albumimage);
            sdcardicon=(ImageView)v.findViewById(R.id.sdcardicon);
            imagebg=(ImageView)v.findViewById(R.id.transimage);
            Utility.setimageview(imagebg,setimage);
            Utility.setimageview_textmargime(albumName);
        }
    }
    class RecyclerView_click implements View.OnClickListener{

        @SuppressLint("WrongConstant")
        @Override
        public void onClick(View v) {
            // getChildPosition maps the clicked child view back to its adapter position, which
            // indexes the same data list used when binding.
            int itemPosition = mrecyclerView.getChildPosition(v);
            Intent intent =new Intent(mContext, Show_All_Album_Video.class);
            // mContext may not be an Activity, and starting an activity from another kind of
            // Context without this flag throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("FOLDERNAME",data.get(itemPosition).getBucketName());
            intent.putExtra("FOLDERID",data.get(itemPosition).getBucketId());
            mContext.startActivity(intent);

        }
    }




    /**
     * Runs the per-album count query off the UI thread; doInBackground returns the label text
     * and onPostExecute sets it only if the TextView is still tagged with this album.
     */
    class GetCategoryTask extends AsyncTask<String,String,String>{
        long bakat_ID;
        TextView textView;
        VideoAlbum galleryPhotoAlbum;
        public GetCategoryTask(long bkid,TextView text,VideoAlbum gallery){
            this.bakat_ID=bkid;
            this.textView=text;
            this.galleryPhotoAlbum=gallery;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            // A count of 0, whether from an empty bucket or a failed query, makes the result null,
            // so the label keeps its current text.
            int count = videoCountByAlbum(bakat_ID,mContext,textView,galleryPhotoAlbum);
            return count > 0 ? galleryPhotoAlbum.getBucketName()+"\n"+count : null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (result != null && textView.getTag() == galleryPhotoAlbum) {
                textView.setText(result);
            }
        }
    }
    private int videoCountByAlbum(long bucketName,Context ac,TextView textView,VideoAlbum galleryPhotoAlbum) {
        Cursor mVideoCursor = null;
        try {
            // A null projection fetches every column, and the sort order has no effect on the
            // count because only getCount is used. If the query returns null, getCount throws and
            // the catch returns 0.
            mVideoCursor = ac.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null,
                    MediaStore.Video.Media.BUCKET_ID + " = \"" + bucketName + "\"", null, MediaStore.Video.Media.DATE_TAKEN + " DESC");
            if (mVideoCursor.getCount() > 0) {
                // The count is also stored in totalphoto, which is written here from the
                // background thread. The task uses only the returned value.
                totalphoto=mVideoCursor.getCount();
                return totalphoto;
            } else {
                // The cursor is closed in the finally block.
                return 0;
            }
        }catch (Exception e){
            e.printStackTrace();
            return 0;
        }finally {
            if (mVideoCursor != null) {
                mVideoCursor.close();
            }
        }
    }
}
