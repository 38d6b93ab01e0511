/*
 * Lets the user pick images from one MediaStore bucket and hands them to a copying service.
 * onCreate reads the folder name and bucket id from the intent, builds the toolbar and the
 * selection header, then queries the bucket into the shared Utility.cursorData list that the
 * ImageAdapter grid shows. Taps toggle selection through the adapter and refresh both the
 * selected/total counter and the select-all icon, which stay in step through the static
 * allimagesel flag. The add button writes the selected paths into DataBaseUnlockapp and starts
 * Copy_in_vid_Service. progress_dilog_Call shows a progress dialog on the live instance, and
 * onDestroy stops the service.
 */
package independenceday.photovideolock.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import independenceday.photovideolock.Copydilog;
import independenceday.photovideolock.KillAllActivity;
import independenceday.photovideolock.R;
import independenceday.photovideolock.adapter.ImageAdapter;
import independenceday.photovideolock.database.DataBaseUnlockapp;
import independenceday.photovideolock.services.Copy_in_vid_Service;
import independenceday.photovideolock.view.MediaType;
import independenceday.photovideolock.view.TabClass;
import independenceday.photovideolock.view.Utility;
import independenceday.photovideolock.view.Utils;

import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public class Show_All_Album_Image extends AppCompatActivity implements ImageAdapter.ViewHolder.ClickListener {
    /**
     * Static handle to the live instance, so the static progress_dilog_Call can show a dialog on
     * it; that method checks it for null.
     */
    public static Show_All_Album_Image show_All_Album_Image;
    String Add_Images = "";
    RecyclerView mRecyclerView;
    private ImageAdapter mAdapter;
    Cipher cipher = null;
    KeyGenerator keyGenerator = null;
    public Cursor mPhotoCursor = null;
    SecretKey secretKey = null;
    /**
     * Number of images selected when the add button was pressed; progress_dilog_Call passes it to
     * Copydilog as the total, alongside Copy_in_vid_Service.filecopycount.
     */
    public static int selectedfilesize = 0;
    TextView textcountimage;
    ImageView allImageSlected;
    RelativeLayout relativeLayout_top;
    /**
     * Select-all state; static, but reset in onCreate so each new screen starts unselected. The
     * header icon toggles it and setchake_unchake recomputes it after each tap.
     */
    public static boolean allimagesel = false;
    String FoldeName;
    Button add_imagebutton;
    DataBaseUnlockapp dataBaseUnlockapp;
    long folder_ID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show__all__album__image);
        show_All_Album_Image = Show_All_Album_Image.this;
        allimagesel = false;
        KillAllActivity.kill_activity(show_All_Album_Image);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mRecyclerView.setHasFixedSize(true);
        dataBaseUnlockapp = new DataBaseUnlockapp(getApplicationContext());
        // Empties the DataBaseUnlockapp table on entry so it starts without rows; the add button
        // clears it again before inserting.
        dataBaseUnlockapp.clear_allunlockapp();
        add_imagebutton = (Button) findViewById(R.id.addbuton);
        Bundle bundle = getIntent().getExtras();
        // Both extras are read without checks, so the intent must carry a bundle that holds
        // FOLDERNAME and FOLDER_ID.
        FoldeName = bundle.getString("FOLDERNAME");
        folder_ID = bundle.getLong("FOLDER_ID");
        Add_Images = getResources().getString(R.string.Select_Images_V);
        actiobar();
        image_selected_layout();
        initPhotoImages(folder_ID);

        add_imagebutton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                DataBaseUnlockapp dataBaseUnlockapp = new DataBaseUnlockapp(getApplicationContext());
                // The count is stored in the static field so the progress dialog later shows the
                // same total; each selected adapter position indexes Utility.cursorData to get the
                // file path inserted into the table.
                selectedfilesize = mAdapter.getSelectedItemCount();
                dataBaseUnlockapp.clear_allunlockapp();
                if (selectedfilesize != 0) {
                    for (int i = 0; i < selectedfilesize; i++) {
                        dataBaseUnlockapp.insertApp_Data(Utility.cursorData.get(mAdapter.getSelectedItems().get(i)).getPath());
                    }
                    // Finishes the album list screen only if its static instance is set.
                    if (All_Album_Image.All_Album_Image != null) {
                        All_Album_Image.All_Album_Image.finish();
                    }
                    // ACTIVITY=image tells the service the source is images, and the folder name
                    // comes from Show_Hide_image_Gridview.name, not from this screen's FoldeName.
                    Intent intent = new Intent(Show_All_Album_Image.this, Copy_in_vid_Service.class);
                    intent.putExtra("ACTIVITY", "image");
                    intent.putExtra("Foldername", Show_Hide_image_Gridview.name);
                    startService(intent);
                } else {
                    // A duration of 0 equals Toast.LENGTH_SHORT; this runs when nothing is
                    // selected, so no rows are inserted and no service starts.
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.Please_select_at_least_one_Image), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // The toolbar's up arrow is routed to onBackPressed, so it obeys the same
            // Copydilog.onbackpresshandal gate as the back key.
            case android.R.id.home:
                onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    @SuppressLint("NewApi")
    private void actiobar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        LayoutInflater inflator = LayoutInflater.from(this);
        View v = inflator.inflate(R.layout.actionbar_layout_for_all, null);
        TextView tv = (TextView) v.findViewById(R.id.screen_title);
        ImageView imageView = (ImageView) v.findViewById(R.id.imageView2);
        imageView.setImageResource(R.drawable.imageicon);
        String actiobartext = FoldeName;
        // Folder names over 12 characters become their first 9 plus an ellipsis, so a 15-character
        // name shows as 12 characters; the name must not be null here.
        if (actiobartext.length() > 12) {
            actiobartext = actiobartext.substring(0, 9) + "...";
        }
        tv.setText(actiobartext);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(v);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        if (Build.VERSION.SDK_INT > 19) {
            Window window = this.getWindow();

            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // finally change the color
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
    }

    private void initPhotoImages(long folder_ID) {
        try {
            // Selects every image whose BUCKET_ID equals the given folder id, newest DATE_TAKEN
            // first; the id is written into the selection string as a quoted literal rather than
            // as a bound argument. Any exception in this method is only printed.
            mPhotoCursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    null,
                    MediaStore.Images.Media.BUCKET_ID + " = \"" + folder_ID + "\"",
                    null,
                    MediaStore.Images.Media.DATE_TAKEN + " DESC");
            // The shared list is rebuilt and the grid created on every query; rows are added only
            // when the bucket has some.
            Utility.cursorData = new ArrayList<>();
            if (mPhotoCursor.getCount() > 0) {
                Utility.cursorData.addAll(Utils.extractMediaList(mPhotoCursor, MediaType.PHOTO));
            }
            setGridRecyclerView();
            // Starts the header at zero selected; for a bucket of 37 images the suffix reads (
            // 0/37).
            textcountimage.setText(Add_Images + "( 0/" + Utility.cursorData.size() + ")");

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mPhotoCursor != null) {
                mPhotoCursor.close();
            }
        }
    }

    public void setLinearRecyclerView() {
        mAdapter = new ImageAdapter(this, Utility.cursorData, false, mRecyclerView, this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    }

    /**
     * The span count comes from TabClass.fiveRowandcolum(); the adapter gets true here and false
     * in setLinearRecyclerView, which uses a single-column list instead.
     */
    public void setGridRecyclerView() {
        mAdapter = new ImageAdapter(this, Utility.cursorData, true, mRecyclerView, this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, TabClass.fiveRowandcolum()));
    }

    @Override
    public void onItemClicked(int position) {
        toggleSelection(position);
        setchake_unchake(position);

    }

    @Override
    public boolean onItemLongClicked(int position) {
        return false;
    }

    private void toggleSelection(int position) {
        mAdapter.toggleSelection(position);

    }

    /**
     * Both branches first clear the adapter's selection. Selecting all then toggles each index
     * once, updating the counter and redrawing the grid on every step, so the final label reads
     * n/n.
     */
    private void selecetallimage(boolean issel) {
        if (issel) {
            mAdapter.clear_all_Selection();

            for (int i = 0; i < Utility.cursorData.size(); i++) {
                mAdapter.toggleall_iteamSelection(i);
                textcountimage.setText(Add_Images + "(" + mAdapter.getSelectedItemCount() + "/" + Utility.cursorData.size() + ")");

                mAdapter.notifyDataSetChanged();
            }
        } else {
            mAdapter.clear_all_Selection();
            mAdapter.notifyDataSetChanged();
            textcountimage.setText(Add_Images + "(" + mAdapter.getSelectedItemCount() + "/" + Utility.cursorData.size() + ")");
        }
    }

    /**
     * The select-all flag turns on, with the ck icon, only when the selected count equals the list
     * size, e.g. 37 of 37; any smaller count turns it off with corcleck. The counter text is then
     * refreshed in the same format in either branch.
     */
    private void setchake_unchake(int position) {
        if (mAdapter.getSelectedItemCount() == Utility.cursorData.size()) {
            allimagesel = true;
            allImageSlected.setImageResource(R.drawable.ck);
        } else {
            allimagesel = false;
            allImageSlected.setImageResource(R.drawable.corcleck);

        }
        if (mAdapter.isSelected(position)) {
            textcountimage.setText(Add_Images + "(" + mAdapter.getSelectedItemCount() + "/" + Utility.cursorData.size() + ")");
        } else {
            textcountimage.setText(Add_Images + "(" + mAdapter.getSelectedItemCount() + "/" + Utility.cursorData.size() + ")");
        }
        if (mAdapter.getSelectedItemCount() == 0) {
        } else {
        }
    }

    /**
     * Shows the copy progress dialog on the live instance, seeded with the service's filecopycount
     * and the stored selection size. Setting Copydilog.onbackpresshandal to false makes
     * onBackPressed ignore the back key. The no-title feature is requested before show(), because
     * Window.requestFeature must run before content is added.
     */
    public static void progress_dilog_Call() {
        if (show_All_Album_Image != null) {
            Copydilog copydilog = new Copydilog(show_All_Album_Image, Copy_in_vid_Service.filecopycount, selectedfilesize, "imageactivity");
            Copydilog.onbackpresshandal = false;
            copydilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            copydilog.show();
            copydilog.setCanceledOnTouchOutside(false);
            copydilog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onBackPressed() {
        if (Copydilog.onbackpresshandal)
            super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (show_All_Album_Image == this) {
            show_All_Album_Image = null;
        }
        // Stops Copy_in_vid_Service when this screen is destroyed; stopService matches on the
        // component, so the ACTIVITY extra does not change which service stops.
        Intent intent = new Intent(this, Copy_in_vid_Service.class);
        intent.putExtra("ACTIVITY", "image");
        stopService(intent);
    }

    /**
     * Binds the header views. A tap on the icon flips allimagesel and its drawable, ck when on and
     * corcleck when off, then applies that state to every item through selecetallimage.
     */
    private void image_selected_layout() {
        relativeLayout_top = (RelativeLayout) findViewById(R.id.toplayout);
        allImageSlected = (ImageView) findViewById(R.id.chakebutton);
        textcountimage = (TextView) findViewById(R.id.textcountimage);
        allImageSlected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (allimagesel) {
                    allimagesel = false;
                    allImageSlected.setImageResource(R.drawable.corcleck);
                } else {
                    allimagesel = true;
                    allImageSlected.setImageResource(R.drawable.ck);
                }
                selecetallimage(allimagesel);
            }
        });
    }
}
