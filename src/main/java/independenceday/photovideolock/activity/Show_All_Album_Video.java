/*
 * Lists every video in one MediaStore bucket as a selectable grid and passes the chosen file paths
 * to a copying service. onCreate reads the bucket id and name from the intent and wires the header
 * checkbox and counter. It then queries the bucket into the shared Utility.cursorData list and
 * builds the adapter over it, so grid positions index that list. On the add button, the selected
 * paths are written through DataBaseUnlockapp and Copy_in_vid_Service is started; the static
 * instance and selectedfilesize let the static progress_dilog_Call open the copy dialog. Back
 * navigation is gated by Copydilog.onbackpresshandal, and the service is stopped when the screen
 * is destroyed.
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
import independenceday.photovideolock.Show_Hide_Video_Gridview;
import independenceday.photovideolock.adapter.VideoAdapter;
import independenceday.photovideolock.database.DataBaseUnlockapp;
import independenceday.photovideolock.services.Copy_in_vid_Service;
import independenceday.photovideolock.view.MediaType;
import independenceday.photovideolock.view.TabClass;
import independenceday.photovideolock.view.Utility;
import independenceday.photovideolock.view.Utils;

import java.util.ArrayList;

public class Show_All_Album_Video extends AppCompatActivity implements VideoAdapter.ViewHolder.ClickListener {


    RecyclerView mRecyclerView;
    private VideoAdapter mAdapter;

    private Cursor mVideoCursor = null;
    Button add_imagebutton;
    ImageView allImageSlected;


    /**
     * Label prefix for the counter text, loaded from resources in onCreate before any counter
     * update uses it.
     */
    String Add_Video = "";
    RelativeLayout relativeLayout_top;
    /**
     * Mirrors the header select-all icon: true while it shows the checked drawable.
     */
    boolean allimagesel = false;
    DataBaseUnlockapp dataBaseUnlockapp;
    String foldername;
    long folderid;

    /**
     * Static handle to the live instance; progress_dilog_Call uses it as the dialog's owner and
     * does nothing while it is null. It is assigned in onCreate and cleared in onDestroy.
     */
    public static Show_All_Album_Video show_All_Album_Video;
    /**
     * Number of videos chosen at the last add-button press; progress_dilog_Call passes it to
     * Copydilog alongside Copy_in_vid_Service.filecopycount.
     */
    public static int selectedfilesize = 0;
    TextView textcountimage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show__all__album__video);
        show_All_Album_Video = this;
        KillAllActivity.kill_activity(show_All_Album_Video);
        dataBaseUnlockapp = new DataBaseUnlockapp(getApplicationContext());
        dataBaseUnlockapp.clear_allunlockapp();

        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setHasFixedSize(true);
        add_imagebutton = findViewById(R.id.addbuton);

        // Extras must be present, because a null from getExtras() makes the next line throw; a
        // missing FOLDERID reads as 0, so bucket 0 would be queried.
        Bundle b = getIntent().getExtras();

        foldername = b.getString("FOLDERNAME");
        folderid = b.getLong("FOLDERID");
        Add_Video = getResources().getString(R.string.Select_Videos_V);
        // Must run before initVideoImages, which writes textcountimage; calling it later would
        // leave that view null when the counter is first set.
        image_selected_layout();

        initVideoImages(folderid);


        add_imagebutton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                DataBaseUnlockapp dataBaseUnlockapp = new DataBaseUnlockapp(Show_All_Album_Video.this.getApplicationContext());
                // The adapter holds selected grid positions, and each one is mapped back into
                // Utility.cursorData to get a file path, so that list must not change between
                // selecting and this click.
                selectedfilesize = mAdapter.getSelectedItems().size();

                // Cleared again right before the inserts, as in onCreate, so this press's paths
                // are written after the clear.
                dataBaseUnlockapp.clear_allunlockapp();
                if (selectedfilesize != 0) {

                    for (int j = 0; j < mAdapter.getSelectedItems().size(); j++) {
                        dataBaseUnlockapp.insertApp_Data(Utility.cursorData.get(mAdapter.getSelectedItems().get(j)).getPath());
                    }
                    // The album list screen is finished through its static handle, so leaving this
                    // screen does not return to it.
                    if (Videoes_Album_Activity.videoes_Album_Activity != null) {
                        Videoes_Album_Activity.videoes_Album_Activity.finish();
                    }

                    Intent intent = new Intent(Show_All_Album_Video.this, Copy_in_vid_Service.class);
                    intent.putExtra("ACTIVITY", "video");
                    // The folder name sent to the service comes from
                    // Show_Hide_Video_Gridview.name, not from this screen's FOLDERNAME extra.
                    intent.putExtra("Foldername", Show_Hide_Video_Gridview.name);
                    startService(intent);

                } else {
                    Toast.makeText(getApplicationContext(), Show_All_Album_Video.this.getResources().getString(R.string.Please_select_at_least_one_Video_V), Toast.LENGTH_SHORT).show();
                }

            }
        });

        actiobar();
    }

    private void initVideoImages(long bucketname) {
        try {
            // The bucket id is embedded as a quoted literal in the selection, e.g. 12345 gives
            // bucket_id = "12345"; rows come newest first by date taken.
            mVideoCursor = getContentResolver().query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null,
                    MediaStore.Video.Media.BUCKET_ID + " = \"" + bucketname + "\"",
                    null, MediaStore.Video.Media.DATE_TAKEN + " DESC");

            // With zero rows, Utility.cursorData is replaced by an empty list and the grid gets an
            // adapter over it.
            if (mVideoCursor.getCount() > 0) {
                Utility.cursorData = new ArrayList<>();
                Utility.cursorData.addAll(Utils.extractMediaList(mVideoCursor, MediaType.VIDEO));
                setGridRecyclerView();
            } else {
                Utility.cursorData = new ArrayList<>();
                setGridRecyclerView();
            }
            // The counter starts at zero selected, e.g. 7 videos gives the prefix followed by "(
            // 0/7)"; any exception in the query or these steps is only printed.
            textcountimage.setText(Add_Video + "( " + 0 + "/" + Utility.cursorData.size() + ")");


        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mVideoCursor != null) {
                mVideoCursor.close();
            }
        }

    }


    /**
     * Same adapter as the grid version, but laid out as a single-column list.
     */
    public void setLinearRecyclerView() {
        mAdapter = new VideoAdapter(show_All_Album_Video, Utility.cursorData, false, mRecyclerView, this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    }

    public void setGridRecyclerView() {
        mAdapter = new VideoAdapter(show_All_Album_Video, Utility.cursorData, false, mRecyclerView, this);
        mRecyclerView.setAdapter(mAdapter);

        // The column count comes from TabClass.fiveRowandcolum(); each call replaces the adapter
        // with a new one over the shared list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, TabClass.fiveRowandcolum()));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu resource is inflated, so the only item handled below is the home button.
        getMenuInflater();
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean isNavigateBack;
        switch (item.getItemId()) {
            // respond to menu item selection
            case android.R.id.home:
                // Home goes through onBackPressed, so it is ignored in the same way while
                // Copydilog.onbackpresshandal is false.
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
        String changenamename = foldername;
        // Long folder names are cut for the title: above 12 characters only the first 9 are kept
        // plus "...", so a 15-character name shows as 12 characters, while names of 10 to 12
        // characters stay whole.
        if (foldername.length() > 12) {
            changenamename = changenamename.substring(0, 9) + "...";
        }
        mTitleTextView.setText(changenamename);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(mCustomView);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBars.setDisplayHomeAsUpEnabled(true);
        // Status bar colouring is applied only above KitKat; older devices keep the default window
        // flags.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
    }


    @Override
    public void onItemClicked(int position) {
        // Selection is toggled first so that the checkbox and counter below read the updated
        // count.
        toggleSelection(position);
        setchake_unchake(position);
    }

    @Override
    public boolean onItemLongClicked(int position) {
        return false;
    }

    /**
     * For true, selection is cleared and then every index is toggled once, leaving all N selected;
     * the counter and a full refresh are redone on every pass, ending at N/N. For false,
     * everything is cleared and the counter drops to 0/N.
     */
    private void selecetallimage(boolean n) {
        if (n == true) {

            mAdapter.clear_all_Selection();
            for (int i = 0; i < Utility.cursorData.size(); i++) {
                mAdapter.toggleall_iteamSelection(i);
                textcountimage.setText(Add_Video + "(" + mAdapter.getSelectedItemCount() + "/" + Utility.cursorData.size() + ")");
                mAdapter.notifyDataSetChanged();
            }
        } else {
            mAdapter.clear_all_Selection();
            mAdapter.notifyDataSetChanged();
            textcountimage.setText(Add_Video + "(" + mAdapter.getSelectedItemCount() + "/" + Utility.cursorData.size() + ")");
        }

    }

    private void toggleSelection(int position) {
        mAdapter.toggleSelection(position);
    }

    /**
     * The header icon shows checked only when the selected count equals the list size, e.g. 5 of
     * 5; both counter branches write the same text, so pos only decides which branch runs.
     */
    private void setchake_unchake(int pos) {

        if (mAdapter.getSelectedItemCount() == Utility.cursorData.size()) {
            allimagesel = true;
            allImageSlected.setImageResource(R.drawable.ck);
        } else {
            allimagesel = false;
            allImageSlected.setImageResource(R.drawable.corcleck);
        }
        if (mAdapter.isSelected(pos)) {
            textcountimage.setText(Add_Video + "(" + mAdapter.getSelectedItemCount() + "/" + Utility.cursorData.size() + ")");
        } else {
            textcountimage.setText(Add_Video + "(" + mAdapter.getSelectedItemCount() + "/" + Utility.cursorData.size() + ")");
        }
    }


    /**
     * Opens the copy progress dialog on the current instance and does nothing before onCreate has
     * set it. Setting onbackpresshandal to false here is what makes back and home ignore input
     * afterwards.
     */
    public static void progress_dilog_Call() {
        if (show_All_Album_Video != null) {


            Copydilog slideShowDilog = new Copydilog(show_All_Album_Video, Copy_in_vid_Service.filecopycount, selectedfilesize, "videoactivity");
            Copydilog.onbackpresshandal = false;
            // requestFeature has to come before show(), since a window rejects feature requests
            // once its content is set.
            slideShowDilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            slideShowDilog.show();
            slideShowDilog.setCanceledOnTouchOutside(false);
            slideShowDilog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onBackPressed() {

        // Back is consumed silently unless the flag is true; while it is false, this screen cannot
        // be left with back or home.
        if (Copydilog.onbackpresshandal == true) {
            super.onBackPressed();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (show_All_Album_Video == this) {
            show_All_Album_Video = null;
        }
        // The stop intent carries the same ACTIVITY extra as the start intent; destroying this
        // screen stops the copy service even if it is still running.
        Intent stopIntent = new Intent(this, Copy_in_vid_Service.class);
        stopIntent.putExtra("ACTIVITY", "video");
        stopService(stopIntent);
    }


    private void image_selected_layout() {
        relativeLayout_top = findViewById(R.id.toplayout);
        allImageSlected = (ImageView) findViewById(R.id.chakebutton);
        textcountimage = (TextView) findViewById(R.id.textcountimage);
        // Tapping the header flips allimagesel and its icon first, then applies the new state to
        // the whole list through selecetallimage.
        allImageSlected.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (allimagesel == true) {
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
