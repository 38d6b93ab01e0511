/*
 * Lists video albums from the external media store, one entry per bucket with the album holding
 * the newest video first, in a grid of VideoAlbum items. onCreate sets the static instance, which
 * Show_All_Album_Video uses to finish this list. It then adds cell spacing and runs getVideoList,
 * which fills arrayListAlbums and binds the adapter. Finally it shows an empty-state message when
 * no album was found and sets up the toolbar. The media query runs on the main thread during
 * onCreate.
 */
package melretix.gallerylock.activity;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import melretix.gallerylock.KillAllActivity;
import melretix.gallerylock.R;
import melretix.gallerylock.adapter.VideoAlbumAdapter;
import melretix.gallerylock.model.VideoAlbum;
import melretix.gallerylock.view.GridSpacingItemDecoration;
import melretix.gallerylock.view.TabClass;

import java.util.ArrayList;

public class Videoes_Album_Activity extends AppCompatActivity {
    /**
     * Static handle so the bucket screen can finish this list after starting a copy.
     */
    public static Videoes_Album_Activity videoes_Album_Activity;
    RecyclerView mRecyclerView;
    private VideoAlbumAdapter videoAlbumAdapter;
    private ArrayList<VideoAlbum> arrayListAlbums;
    private Cursor mVideoCursor = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videoes__album_);

        videoes_Album_Activity = this;
        KillAllActivity.kill_activity(videoes_Album_Activity);
        arrayListAlbums = new ArrayList<>();
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mRecyclerView.setHasFixedSize(true);
        // Spacing is 1.5% of display height; a 1920 px display gives (int)(2880/100) = 28 px. The
        // column count matches the grid manager's TabClass.Rowandcolum.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(TabClass.Rowandcolum(), (int) ((1.5 * videoes_Album_Activity.getWindowManager().getDefaultDisplay().getHeight()) / 100), false));
        getVideoList();
        NoImageIconshoe();
        actiobar();
    }

    private void getVideoList() {
        // Only the bucket id, bucket name, date taken and file path are read per row.
        final String[] PROJECTION_BUCKET = {MediaStore.Video.VideoColumns.BUCKET_ID, MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME, MediaStore.Video.VideoColumns.DATE_TAKEN, MediaStore.Video.VideoColumns.DATA};
        Uri images = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

        // the selection closes the WHERE clause and groups the rows so each bucket is returned once
        Cursor cur = this.getContentResolver().query(images, PROJECTION_BUCKET, /*selection*/"1) GROUP BY 1,(2",/*selectionArgs*/ null, /*sortOrder*/ "MAX(datetaken) DESC");
        Log.v("ListingImages", " query count=" + cur.getCount());

        // moveToFirst is false for an empty result, which leaves the album list empty.
        if (cur.moveToFirst()) {

            // Column indexes are looked up once, before the loop.
            int bucketColumn = cur.getColumnIndex(MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME);
            int dateColumn = cur.getColumnIndex(MediaStore.Video.VideoColumns.DATE_TAKEN);
            int dataColumn = cur.getColumnIndex(MediaStore.Video.VideoColumns.DATA);
            int bucketIdColumn = cur.getColumnIndex(MediaStore.Video.VideoColumns.BUCKET_ID);
            do {

                // Get the column values of the current row.
                final String bucket = cur.getString(bucketColumn);
                final String date_taken = cur.getString(dateColumn);
                final String str_data = cur.getString(dataColumn);
                final long bucket_id = cur.getInt(bucketIdColumn);
                // set data to Modal Class

                if (bucket != null && bucket.length() > 0) {

                    VideoAlbum videoAlbumd = new VideoAlbum();
                    videoAlbumd.setBucketId(bucket_id);
                    videoAlbumd.setBucketName(bucket);
                    videoAlbumd.setDateTaken(date_taken);
                    videoAlbumd.setData(str_data);

                    arrayListAlbums.add(videoAlbumd);

                    Log.v("ListingImages", " bucket=" + bucket
                            + "  date_taken=" + date_taken + "  _data=" + str_data + " bucket_id=" + bucket_id);
                }

            } while (cur.moveToNext());
        }

        // The cursor is closed after reading. The grid is bound even for an empty list, so an
        // adapter always exists.
        cur.close();
        // set recyclerview
        setGridRecyclerView();
    }
    /**
     * Counts videos in one bucket with the same bucket_id selection the bucket screen uses. It
     * returns 0 for an empty result or on any exception.
     */
    private int videoCountByAlbum(long bucketName) {
        int count = 0;
        try {
            mVideoCursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, "bucket_id" + " = \"" + bucketName + "\"", null, "datetaken DESC");
            if (mVideoCursor.getCount() > 0) {
                count = mVideoCursor.getCount();
            } else {
                mVideoCursor.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;

    }
    public void setLinearRecyclerView() {

        // The adapter is given the application context rather than this activity.
        videoAlbumAdapter = new VideoAlbumAdapter(getApplicationContext(), arrayListAlbums, false, mRecyclerView);
        mRecyclerView.setAdapter(videoAlbumAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));


    }

    public void setGridRecyclerView() {

        videoAlbumAdapter = new VideoAlbumAdapter(getApplicationContext(), arrayListAlbums, false, mRecyclerView);
        mRecyclerView.setAdapter(videoAlbumAdapter);
        // The grid's column count matches the spacing decoration set in onCreate.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, TabClass.Rowandcolum()));


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        boolean returnval = true;
        switch (item.getItemId()) {

            case android.R.id.home:
                // The toolbar up arrow behaves exactly like the back key.
                onBackPressed();
                break;

            default:
                returnval = super.onOptionsItemSelected(item);
                break;
        }
        return returnval;
    }

    @SuppressLint("NewApi")
    private void actiobar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        final ActionBar ab = getSupportActionBar();

        View v = LayoutInflater.from(this).inflate(R.layout.actionbar_layout_for_all, null);
        TextView title = (TextView) v.findViewById(R.id.screen_title);
        ImageView videoicon = (ImageView) v.findViewById(R.id.imageView2);
        videoicon.setImageResource(R.drawable.videoicon);
        // The title is a fixed string resource, unlike the bucket screen, which shows the folder
        // name.
        title.setText(getResources().getString(R.string.Add_Video_V));
        getSupportActionBar().setDisplayOptions(android.support.v7.app.ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(v);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // show the back arrow on the actionBar
        ab.setDisplayHomeAsUpEnabled(true);

        // Applies the same status bar tint as the bucket screen, above API 19 only.
        if(Build.VERSION.SDK_INT > 19){

            Window window = this.getWindow();

            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // finally change the color
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }



    }


    @SuppressLint("WrongConstant")
    private void NoImageIconshoe() {
        ImageView noim_novideo_icon = (ImageView) findViewById(R.id.noim_novideo_icon);
        TextView no_im_v_text = (TextView) findViewById(R.id.no_im_v_text);
        // The empty-state icon and text are set and shown only when no album was found; otherwise
        // they keep their layout visibility.
        if (arrayListAlbums.size() == 0) {
            noim_novideo_icon.setImageResource(R.drawable.novideoicon);
            noim_novideo_icon.setVisibility(View.VISIBLE);
            no_im_v_text.setVisibility(View.VISIBLE);
            no_im_v_text.setText(getResources().getString(R.string.No_Video_in_gallery_V));
        }
    }

}
