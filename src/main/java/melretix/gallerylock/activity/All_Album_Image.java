/*
 * Lists every image album (media-store bucket) in a grid, newest album first. onCreate sets up
 * spacing, the toolbar and the album query in that order. getPhotoList must run before
 * NoImageIconshoe, because the empty-state check reads the list it fills. Each named bucket
 * becomes a GalleryPhotoAlbum with its id, name, date and file path, and the list is handed to
 * GalleryAlbumAdapter. setGridRecyclerView and setLinearRecyclerView both rebuild the adapter over
 * the same list, differing only in the adapter's boolean flag and the layout manager. The static
 * All_Album_Image field exposes the current instance and is also passed to the adapter.
 */
package melretix.gallerylock.activity;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore.Images.ImageColumns;
import android.provider.MediaStore.Images.Media;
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
import melretix.gallerylock.adapter.GalleryAlbumAdapter;
import melretix.gallerylock.model.GalleryPhotoAlbum;
import melretix.gallerylock.view.GridSpacingItemDecoration;
import melretix.gallerylock.view.TabClass;

import java.util.ArrayList;

public class All_Album_Image extends AppCompatActivity {
    RecyclerView mRecyclerView;
    /**
     * Reassigned in each onCreate, so it refers to the most recently created instance.
     */
    public static All_Album_Image All_Album_Image;

    public static int chakelayout = 1;
        public GalleryAlbumAdapter galleryAlbumAdapter;
        private ArrayList<GalleryPhotoAlbum> arrayListAlbums;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all__album__image);
        All_Album_Image =this;
        KillAllActivity.kill_activity(All_Album_Image);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mRecyclerView.setHasFixedSize(true);//improve performance
        // Column count comes from TabClass.Rowandcolum(), and spacing is 1.5% of the display
        // height. On a 1920-pixel-high display, 1.5*1920/100 = 28.8, cast to 28 px.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(TabClass.Rowandcolum() , (int) (1.5*(this.getWindowManager().getDefaultDisplay().getHeight())/100), false));
        arrayListAlbums = new ArrayList<GalleryPhotoAlbum>();
        actiobar();
        getPhotoList();
        NoImageIconshoe();
    }

    @SuppressLint("NewApi")
    private void actiobar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();

        View view = LayoutInflater.from(this).inflate( R.layout.actionbar_layout_for_all,null);
        TextView textView = (TextView)view.findViewById(R.id.screen_title);
        ImageView image_chnage = (ImageView)view.findViewById(R.id.imageView2);
        image_chnage.setImageResource(R.drawable.imageicon);
        textView.setText(getResources().getString(R.string.Add_Images_V));
        getSupportActionBar().setDisplayOptions( ActionBar.DISPLAY_SHOW_CUSTOM );
        getSupportActionBar().setCustomView(view);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Runs on API levels above 19. The status bar color only takes effect after the
        // translucent flag is cleared and system bar background drawing is enabled.
        if(Build.VERSION.SDK_INT>19){
            Window w = getWindow();
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setStatusBarColor(getResources().getColor(R.color.status));
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater();

        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // The toolbar's up arrow behaves exactly like the back button.
            case android.R.id.home:
                onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }
    private void getPhotoList() {
        String[] PROJECTION_BUCKET = {ImageColumns.BUCKET_ID,
                ImageColumns.BUCKET_DISPLAY_NAME,ImageColumns.DATE_TAKEN,ImageColumns.DATA };
        Uri images = Media.EXTERNAL_CONTENT_URI;

        // the selection closes the WHERE clause early to group rows per album
        Cursor cur = getContentResolver().query(images, PROJECTION_BUCKET, "1) GROUP BY 1,(2" , null, "MAX(datetaken) DESC");
        Log.v("ListingImages", " query count=" + cur.getCount() );

        if (cur.moveToFirst()) {
            String bucket;
            String date;
            String data;
            int bucketColumn = cur
                    .getColumnIndex(ImageColumns.BUCKET_DISPLAY_NAME);

            int dateColumn = cur
                    .getColumnIndex(ImageColumns.DATE_TAKEN);
            int dataColumn = cur
                    .getColumnIndex(ImageColumns.DATA);
            int bucketIdColumn = cur.getColumnIndex(ImageColumns.BUCKET_ID);

            do {
                bucket = cur.getString(bucketColumn);
                date = cur.getString(dateColumn);
                data = cur.getString(dataColumn);
                // getInt reads the bucket id as a 32-bit int before it is widened to long.
                long bucketId = cur.getInt(bucketIdColumn);
                // Buckets with a null or empty display name never reach the list, so they are not
                // shown and do not count against the empty-state check.
                if (bucket != null && bucket.length() > 0 ) {
                    GalleryPhotoAlbum phAlbum = new GalleryPhotoAlbum();
                    phAlbum.setBucketId(bucketId);
                    phAlbum.setBucketName(bucket);
                    phAlbum.setDateTaken(date);
                    phAlbum.setData(data);
                    arrayListAlbums.add(phAlbum);
                    Log.v("ListingImages", " bucket=" + bucket
                            + "  date_taken=" + date +"  _data=" + data+" bucket_id="+bucketId );
                }
            } while (cur.moveToNext());
        }
        cur.close();
        // The grid layout is the default; it is chosen only after the whole cursor has been read.
        setGridRecyclerView();
    }

    /**
     * Counts images whose BUCKET_ID equals the given value. Returns 0 when nothing matches or the
     * query throws.
     */
    private int photoCountByAlbum(long bucketName) {
        int ret = 0;
        try {
            Cursor mPhotoCursor = getContentResolver().query(Media.EXTERNAL_CONTENT_URI,
                    null, ImageColumns.BUCKET_ID + " = \""+bucketName+"\"", null, ImageColumns.DATE_TAKEN + " DESC");

            if (mPhotoCursor.getCount() > 0) {
                ret = mPhotoCursor.getCount();
            } else {
                mPhotoCursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
    public void setLinearRecyclerView() {
        // The false flag is the only thing besides the layout manager that tells this list mode
        // apart from the grid.
        galleryAlbumAdapter = new GalleryAlbumAdapter(this, All_Album_Image, arrayListAlbums,false,mRecyclerView);
        mRecyclerView.setAdapter(galleryAlbumAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this.getApplicationContext()));
    }

    public void setGridRecyclerView() {
        galleryAlbumAdapter = new GalleryAlbumAdapter(this, All_Album_Image, arrayListAlbums,true,mRecyclerView);
        mRecyclerView.setAdapter(galleryAlbumAdapter);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, TabClass.Rowandcolum()));
    }
    @SuppressLint("WrongConstant")
    private void NoImageIconshoe() {
        ImageView noim_novideo_icon = (ImageView) findViewById(R.id.noim_novideo_icon);
        TextView no_im_v_text =(TextView)findViewById(R.id.no_im_v_text);
        // Evaluated once from onCreate. The empty-state icon and text are shown only when no named
        // album was found, and nothing here hides them again.
        if(arrayListAlbums.size()==0){
            noim_novideo_icon.setImageResource(R.drawable.noimageicon);
            noim_novideo_icon.setVisibility(View.VISIBLE);
            no_im_v_text.setVisibility(View.VISIBLE);
            no_im_v_text.setText(getResources().getString(R.string.No_image_in_gallery_V));

        }

    }

}
