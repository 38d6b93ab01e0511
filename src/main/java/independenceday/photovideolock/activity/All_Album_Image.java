/*
 * Lists the device's image albums from MediaStore in a RecyclerView. onCreate sets up the toolbar
 * and queries the image provider for one row per bucket. Each bucket's id, name, date and file
 * path goes into a GalleryPhotoAlbum item, and the list is handed to GalleryAlbumAdapter in a
 * grid. If the query yields no albums, a placeholder icon and text are shown instead. The static
 * All_Album_Image field holds the current instance, and setLinearRecyclerView and
 * setGridRecyclerView rebuild the adapter in list or grid form.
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
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import independenceday.photovideolock.KillAllActivity;
import independenceday.photovideolock.R;
import independenceday.photovideolock.adapter.GalleryAlbumAdapter;
import independenceday.photovideolock.model.GalleryPhotoAlbum;
import independenceday.photovideolock.view.GridSpacingItemDecoration;
import independenceday.photovideolock.view.TabClass;

import java.util.ArrayList;

public class All_Album_Image extends AppCompatActivity {
    /**
     * Filled once by getPhotoList; the same list instance is passed to every adapter built here.
     */
    private ArrayList<GalleryPhotoAlbum> arrayListAlbums;
    public static All_Album_Image All_Album_Image;
    RecyclerView mRecyclerView;
    public GalleryAlbumAdapter galleryAlbumAdapter;
    public static int chakelayout = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all__album__image);
        All_Album_Image=this;
        KillAllActivity.kill_activity(All_Album_Image);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mRecyclerView.setHasFixedSize(true);
        // Spacing is 1.5% of the display height, cast down: a 1920-pixel display gives 28 pixels.
        // The span count matches the one setGridRecyclerView uses.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(TabClass.Rowandcolum(), (int) (1.5 * All_Album_Image.getWindowManager().getDefaultDisplay().getHeight() / 100), false));

        // The list must exist before getPhotoList adds to it, and NoImageIconshoe must run after
        // it has been filled.
        arrayListAlbums = new ArrayList<>();
        actiobar();
        getPhotoList();
        NoImageIconshoe();
    }

    @SuppressLint("NewApi")
    private void actiobar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        View customNav = LayoutInflater.from(this).inflate(R.layout.actionbar_layout_for_all, null);
        TextView textView = (TextView) customNav.findViewById(R.id.screen_title);
        ImageView imageView = (ImageView) customNav.findViewById(R.id.imageView2);
        imageView.setImageResource(R.drawable.imageicon);
        textView.setText(getResources().getString(R.string.Add_Images_V));
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(customNav);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // The status bar colour is changed only on SDK versions above 19; on older ones the window
        // keeps its default.
        if (Build.VERSION.SDK_INT > 19) {
            Window window = this.getWindow();

            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // finally change the color
            window.setStatusBarColor(this.getResources().getColor(R.color.status));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;

        switch (item.getItemId()) {

            // The toolbar's up arrow behaves like the back key.
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }


    /**
     * Runs on the UI thread inside onCreate and reads the whole grouped image table before the
     * screen is shown.
     */
    private void getPhotoList() {

        final String[] PROJECTION_BUCKET = {
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATE_TAKEN,
                MediaStore.Images.Media.DATA
        };

        final Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        // This relies on the provider wrapping the selection in parentheses, so the query becomes
        // WHERE (1) GROUP BY 1,(2). The condition is always true, and rows are grouped by the
        // first two projected columns, bucket id and display name, giving one row per album.
        final String BUCKET_GROUP_BY =
                "1) GROUP BY 1,(2";
        // Albums come out newest first, ordered by the latest DATE_TAKEN within each group.
        final String BUCKET_ORDER_BY = "MAX(datetaken) DESC";

        final Cursor cur = getContentResolver()
                .query(images, PROJECTION_BUCKET, BUCKET_GROUP_BY, null, BUCKET_ORDER_BY);
        Log.v("ListingImages", " query count=" + cur.getCount());

        // moveToFirst returns false on an empty result, so no album is added and the list stays
        // empty for NoImageIconshoe.
        if (cur.moveToFirst()) {
            String bucket;
            String date;
            String data;
            long bucket_id;
            int bucketColumn = cur.getColumnIndex(
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME);

            int dateColumn = cur.getColumnIndex(
                    MediaStore.Images.Media.DATE_TAKEN);

            int dataColumn = cur.getColumnIndex(
                    MediaStore.Images.Media.DATA);

            int bucket_idColumn = cur.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
            do {
                // Get the field values
                bucket = cur.getString(bucketColumn);
                date = cur.getString(dateColumn);
                data = cur.getString(dataColumn);
                // getInt reads the bucket id as a 32-bit value before it is widened into the long
                // variable.
                bucket_id = cur.getInt(bucket_idColumn);

                // Buckets with a null or empty display name are skipped, so their images never
                // appear as an album.
                if (bucket != null) {
                    if (bucket.length() > 0) {
                        GalleryPhotoAlbum mItem = new GalleryPhotoAlbum();
                        mItem.setBucketId(bucket_id);
                        mItem.setBucketName(bucket);
                        mItem.setDateTaken(date);
                        mItem.setData(data);
                        arrayListAlbums.add(mItem);
                        Log.v("ListingImages", " bucket=" + bucket
                                + "  date_taken=" + date + "  _data=" + data + " bucket_id=" + bucket_id);
                    }

                }
            } while (cur.moveToNext());
        }

        cur.close();

        // The grid layout is built right after loading, so grid is the default view.
        setGridRecyclerView();
    }


    /**
     * Counts the images whose BUCKET_ID equals the given id, newest first; returns 0 when there
     * are none or the query throws.
     */
    private int photoCountByAlbum(long bucketName) {

        int size = 0;

        try {
            Cursor mPhotoCursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    null,
                    MediaStore.Images.Media.BUCKET_ID + " = \"" + bucketName + "\"",
                    null,
                    MediaStore.Images.Media.DATE_TAKEN + " DESC");
            if (mPhotoCursor.getCount() > 0) {
                size = mPhotoCursor.getCount();
            } else {
                mPhotoCursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return size;
    }

    public void setLinearRecyclerView() {

        // Both layout methods build a new adapter on the shared list; the boolean is false here
        // for the linear list and true for the grid.
        galleryAlbumAdapter = new GalleryAlbumAdapter(this, All_Album_Image, arrayListAlbums, false,mRecyclerView);
        mRecyclerView.setAdapter(galleryAlbumAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    }

    public void setGridRecyclerView() {
        galleryAlbumAdapter = new GalleryAlbumAdapter(this, All_Album_Image, arrayListAlbums, true,mRecyclerView);
        mRecyclerView.setAdapter(galleryAlbumAdapter);
        // The column count comes from TabClass.Rowandcolum, the same value used for the item
        // spacing decoration.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, TabClass.Rowandcolum()));
    }


    @SuppressLint("WrongConstant")
    private void NoImageIconshoe() {
        ImageView noim_novideo_icon = (ImageView) findViewById(R.id.noim_novideo_icon);
        TextView no_im_v_text = (TextView) findViewById(R.id.no_im_v_text);

        // Only the empty case touches these views; otherwise they keep whatever visibility the
        // layout gives them.
        if (arrayListAlbums.size() == 0) {
            noim_novideo_icon.setImageResource(R.drawable.noimageicon);
            noim_novideo_icon.setVisibility(View.VISIBLE);
            no_im_v_text.setVisibility(View.VISIBLE);
            no_im_v_text.setText(getResources().getString(R.string.No_image_in_gallery_V));
        }
    }


}
