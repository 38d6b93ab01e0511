/*
 * Builds the list of video albums on external storage, one entry per MediaStore bucket, and shows
 * them in a grid. onCreate registers the static instance, which Show_All_Album_Video uses to
 * finish this screen once a copy starts. It then sets the grid spacing and runs one grouped query
 * in getVideoList that fills arrayListAlbums and attaches the adapter. Finally it shows an
 * empty-state message if the list stayed empty. The order matters because NoImageIconshoe reads
 * arrayListAlbums only after getVideoList has filled it.
 */
package independenceday.photovideolock.activity;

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

import independenceday.photovideolock.KillAllActivity;
import independenceday.photovideolock.R;
import independenceday.photovideolock.adapter.VideoAlbumAdapter;
import independenceday.photovideolock.model.VideoAlbum;
import independenceday.photovideolock.view.GridSpacingItemDecoration;
import independenceday.photovideolock.view.TabClass;

import java.util.ArrayList;


public class Videoes_Album_Activity extends AppCompatActivity{


    /**
     * Static handle read by Show_All_Album_Video, which calls finish() on it when the add button
     * starts a copy.
     */
    public static Videoes_Album_Activity videoes_Album_Activity;

    private VideoAlbumAdapter videoAlbumAdapter;
    RecyclerView mRecyclerView;

    private Cursor mVideoCursor = null;
    /**
     * Albums in query order, most recent first; it is created empty in onCreate before
     * getVideoList fills it.
     */
    private ArrayList<VideoAlbum> arrayListAlbums;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videoes__album_);

        videoes_Album_Activity=this;
        KillAllActivity.kill_activity(videoes_Album_Activity);

        arrayListAlbums = new ArrayList<>();
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setHasFixedSize(true);
        // The item gap is 1.5% of the display height in pixels, e.g. a height of 1920 gives 28.8,
        // truncated to 28; the span count uses the same TabClass.Rowandcolum() as the grid layout
        // manager so spacing and columns agree.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(TabClass.Rowandcolum(), (int) (1.5 * videoes_Album_Activity.getWindowManager().getDefaultDisplay().getHeight() / 100.0), false));

        getVideoList();

        NoImageIconshoe();

        actiobar();

    }


    private void getVideoList() {
        // Only bucket id, bucket name, date taken and file path are fetched; the first two
        // projected columns are what GROUP BY 1,(2 refers to.
        String[] PROJECTION_BUCKET = {MediaStore.Video.VideoColumns.BUCKET_ID, MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME, MediaStore.Video.VideoColumns.DATE_TAKEN, MediaStore.Video.VideoColumns.DATA};
        Uri images = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        // Selection trick that makes the provider group the rows into one per bucket
        String BUCKET_GROUP_BY = "1) GROUP BY 1,(2";
        // Buckets are sorted by their newest video's date taken, so the most recently shot album
        // comes first.
        String BUCKET_ORDER_BY = "MAX(datetaken) DESC";
        Cursor cur = getContentResolver().query(images, PROJECTION_BUCKET, BUCKET_GROUP_BY, null, BUCKET_ORDER_BY);
        Log.v("ListingImages", " query count=" + cur.getCount());

        // An empty cursor skips the loop, leaving arrayListAlbums empty; the adapter is still
        // attached, with no items.
        if (cur.moveToFirst()) {
            String bucket;
            String date;
            String data;

            int bucketColumn;
            int dateColumn;
            int dataColumn;
            int bucketIdColumn;
            long bucketIds;

            bucketColumn = cur.getColumnIndex(MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME);

            dateColumn = cur.getColumnIndex(MediaStore.Video.VideoColumns.DATE_TAKEN);

            dataColumn = cur.getColumnIndex(MediaStore.Video.VideoColumns.DATA);

            bucketIdColumn = cur.getColumnIndex(MediaStore.Video.VideoColumns.BUCKET_ID);

            do {
                // Get the field values
                bucket = cur.getString(bucketColumn);
                date = cur.getString(dateColumn);
                data = cur.getString(dataColumn);
                // The bucket id is read with getInt and then widened into the long variable.
                bucketIds = cur.getInt(bucketIdColumn);


                // Rows with a null or empty bucket name are dropped and never reach the adapter.
                if (bucket != null && bucket.length() > 0) {
                    VideoAlbum album = new VideoAlbum();
                    album.setBucketId(bucketIds);
                    album.setBucketName(bucket);
                    album.setDateTaken(date);
                    album.setData(data);

                    arrayListAlbums.add(album);
                    Log.v("ListingImages", " bucket=" + bucket + "  date_taken=" + date + "  _data=" + data + " bucket_id=" + bucketIds);
                }


            } while (cur.moveToNext());
        }

        // The cursor is closed before the adapter is built, because the adapter only uses the
        // VideoAlbum objects copied out of it.
        cur.close();

        setGridRecyclerView();

    }


    /**
     * Counts the videos in one bucket using the same quoted bucket_id selection as
     * Show_All_Album_Video; it returns 0 for an empty bucket or when the query throws.
     */
    private int videoCountByAlbum(long bucketId) {
        int videoCount = 0;
        try {
            mVideoCursor = getContentResolver().query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null,
                    MediaStore.Video.Media.BUCKET_ID + " = \"" + bucketId + "\"",
                    null, MediaStore.Video.Media.DATE_TAKEN + " DESC");
            if (mVideoCursor.getCount() > 0) {
                videoCount = mVideoCursor.getCount();
            } else {
                mVideoCursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return videoCount;
    }


    public void setLinearRecyclerView() {
        videoAlbumAdapter = new VideoAlbumAdapter(getApplicationContext(), arrayListAlbums, false, mRecyclerView);
        mRecyclerView.setAdapter(videoAlbumAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    }

    /**
     * The column count comes from TabClass.Rowandcolum(), matching the spacing decoration added in
     * onCreate; each call replaces the adapter over the same list.
     */
    public void setGridRecyclerView() {
        videoAlbumAdapter = new VideoAlbumAdapter(getApplicationContext(), arrayListAlbums, false, mRecyclerView);
        mRecyclerView.setAdapter(videoAlbumAdapter);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, TabClass.Rowandcolum()));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Nothing is inflated, so the action bar carries only the custom view and the home button.
        getMenuInflater();

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean isNavigateBack;
        switch (item.getItemId()) {
            // respond to menu item selection
            case android.R.id.home:
                // Home is treated as back and closes this screen through the default back
                // handling, since onBackPressed is not overridden here.
                onBackPressed();
                isNavigateBack = true;
                break;

            default:
                isNavigateBack = super.onOptionsItemSelected(item);
                break;
        }
        return isNavigateBack;
    }

    @SuppressLint("NewApi")
    private void actiobar() {

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBars = getSupportActionBar();
        LayoutInflater mInflater = LayoutInflater.from(this);

        View mCustomView = mInflater.inflate(R.layout.actionbar_layout_for_all, null);
        TextView mTitleTextView = mCustomView.findViewById(R.id.screen_title);
        ImageView imageView = mCustomView.findViewById(R.id.imageView2);
        imageView.setImageResource(R.drawable.videoicon);

        // Unlike the per-album screen, the title here is a fixed string resource.
        mTitleTextView.setText(getResources().getString(R.string.Add_Video_V));
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(mCustomView);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBars.setDisplayHomeAsUpEnabled(true);

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
    }

    @SuppressLint("WrongConstant")
    private void NoImageIconshoe() {
        final ImageView noim_novideo_icon = (ImageView) findViewById(R.id.noim_novideo_icon);
        TextView no_im_v_text = (TextView) findViewById(R.id.no_im_v_text);
        // The empty state is shown only when no album passed the name check; when albums exist,
        // these views are left untouched.
        if (arrayListAlbums.size() == 0) {
            noim_novideo_icon.setImageResource(R.drawable.novideoicon);
            noim_novideo_icon.setVisibility(View.VISIBLE);
            no_im_v_text.setVisibility(View.VISIBLE);
            no_im_v_text.setText(getResources().getString(R.string.No_Video_in_gallery_V));
        }

    }
}
