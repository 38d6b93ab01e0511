/*
 * Lets the user pick videos from one media-store bucket and hand their paths to a copy service.
 * onCreate reads the bucket id and name from the launching intent, queries the external video
 * table for that bucket newest first, stores the rows in the shared static Utility.cursorData and
 * binds them to a grid VideoAdapter. Taps toggle adapter selection and refresh the "n/total"
 * counter and the select-all icon. The add button writes the chosen paths into the
 * DataBaseUnlockapp table and starts Copy_in_vid_Service. progress_dilog_Call uses the static
 * instance and selectedfilesize to show copy progress, and back is honoured only once
 * Copydilog.onbackpresshandal allows it.
 */
package melretix.gallerylock.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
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

import melretix.gallerylock.Copydilog;
import melretix.gallerylock.KillAllActivity;
import melretix.gallerylock.R;
import melretix.gallerylock.Show_Hide_Video_Gridview;
import melretix.gallerylock.adapter.VideoAdapter;
import melretix.gallerylock.database.DataBaseUnlockapp;
import melretix.gallerylock.services.Copy_in_vid_Service;
import melretix.gallerylock.view.MediaType;
import melretix.gallerylock.view.TabClass;
import melretix.gallerylock.view.Utility;
import melretix.gallerylock.view.Utils;

import java.util.ArrayList;

/**
 * Acts as the adapter's click listener, so every item tap comes back through onItemClicked.
 */
public class Show_All_Album_Video extends AppCompatActivity implements VideoAdapter.ViewHolder.ClickListener {

    RecyclerView mRecyclerView;
    private VideoAdapter mAdapter;

    long folderid;
    String foldername;

    Button add_imagebutton;

    RelativeLayout relativeLayout_top;
    ImageView allImageSlected;
    TextView textcountimage;
    DataBaseUnlockapp dataBaseUnlockapp;
    /**
     * Counter prefix, loaded from a string resource in onCreate before the counter is first
     * written.
     */
    String Add_Video = "";

    /**
     * Static handle to the live screen, set in onCreate and read by progress_dilog_Call and by the
     * service side to reach this activity.
     */
    public static Show_All_Album_Video show_All_Album_Video;
    /**
     * True when every row is selected; the select-all icon flips it and setchake_unchake
     * recomputes it after each tap.
     */
    boolean allimagesel = false;
    /**
     * Number of videos chosen at the last add press, kept static so the progress dialog can show
     * copied out of total.
     */
    public static int selectedfilesize = 0;

    public Cursor mPhotoCursor = null;
    private Cursor mVideoCursor = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show__all__album__video);
        show_All_Album_Video = this;
        KillAllActivity.kill_activity(show_All_Album_Video);

        dataBaseUnlockapp=new DataBaseUnlockapp(getApplicationContext());
        // Starts from an empty table, the same one the add button later fills with paths.
        dataBaseUnlockapp.clear_allunlockapp();

       mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
       mRecyclerView.setHasFixedSize(true);

       add_imagebutton = (Button) findViewById(R.id.addbuton);

        // The launching intent must carry FOLDERNAME and FOLDERID extras; foldername is later
        // shortened for the toolbar title.
        Bundle bundle = getIntent().getExtras();
        foldername = (String) bundle.getString("FOLDERNAME");
        folderid = bundle.getLong("FOLDERID");

        Add_Video = getResources().getString(R.string.Select_Videos_V);

        // Order matters: image_selected_layout must find textcountimage before initVideoImages
        // writes the counter, and initVideoImages creates mAdapter, which both click handlers use.
        image_selected_layout();
        initVideoImages(folderid);
        add_imagebutton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                DataBaseUnlockapp dataBaseUnlockapp = new DataBaseUnlockapp(getApplicationContext());

                // Stored in the static field before the service starts, so the progress dialog
                // knows the total.
                selectedfilesize = mAdapter.getSelectedItems().size();

                // Cleared again so the table holds exactly this selection and nothing from an
                // earlier press.
                dataBaseUnlockapp.clear_allunlockapp();

                if (selectedfilesize != 0) {

                    for (int j = 0; j < mAdapter.getSelectedItems().size(); j++) {

                        // Selected positions index Utility.cursorData, the same list the adapter
                        // was built from, so each position maps to that row's file path.
                        dataBaseUnlockapp.insertApp_Data(Utility.cursorData.get(mAdapter.getSelectedItems().get(j)).getPath());

                    }
                    // Closes the album list behind this screen once the paths are handed off.
                    if (Videoes_Album_Activity.videoes_Album_Activity != null) {
                        Videoes_Album_Activity.videoes_Album_Activity.finish();
                    }
                    Intent mainint = new Intent(Show_All_Album_Video.this, Copy_in_vid_Service.class);
                    mainint.putExtra("ACTIVITY", "video");
                    // The target folder name comes from the static Show_Hide_Video_Gridview.name,
                    // not from this screen's foldername.
                    mainint.putExtra("Foldername", Show_Hide_Video_Gridview.name);
                    startService(mainint);

                } else
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.Please_select_at_least_one_Video_V), Toast.LENGTH_SHORT).show();

            }
        });

        actiobar();
    }
    /**
     * The parameter holds a bucket id. The query returns every column for rows whose bucket_id
     * equals it, ordered by datetaken newest first. Utility.cursorData is replaced and the grid is
     * built even when no rows exist. Any exception is printed and swallowed.
     */
    private void initVideoImages(long bucketName) {
        try {
            mVideoCursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, "bucket_id" + " = \"" + bucketName + "\"", null, "datetaken DESC");
            Utility.cursorData = new ArrayList<>();
            if (mVideoCursor.getCount() > 0) {
                Utility.cursorData.addAll(Utils.extractMediaList(mVideoCursor, MediaType.VIDEO));
            }
            setGridRecyclerView();

            // The counter starts with nothing selected, for example "( 0/12)" for twelve videos.
            textcountimage.setText(Add_Video+"( 0/" + Utility.cursorData.size() + ")");

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (mVideoCursor != null) {
                mVideoCursor.close();
            }
        }
    }

    public void setLinearRecyclerView() {

        // The same adapter setup as the grid, shown as a single vertical list.
        mAdapter = new VideoAdapter(show_All_Album_Video,Utility.cursorData,false, mRecyclerView,this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));


    }

    public void setGridRecyclerView() {

        mAdapter = new VideoAdapter(show_All_Album_Video,Utility.cursorData,false, mRecyclerView,this);
        mRecyclerView.setAdapter(mAdapter);
        // The column count comes from TabClass.fiveRowandcolum.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, TabClass.fiveRowandcolum()));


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
                // The toolbar up arrow goes through onBackPressed, so it obeys the same Copydilog
                // gate as the back key.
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
        String setfoldername=foldername;
        // Names longer than 12 characters are cut to their first 9 plus "...". A 15-character name
        // therefore shows 12 characters in all.
        if(setfoldername.length()>12){
            setfoldername=setfoldername.substring(0,9)+"...";
        }
        title.setText(setfoldername);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(v);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // show the back arrow on the actionBar
        ab.setDisplayHomeAsUpEnabled(true);

        // The status bar tint is set only above API 19. The translucent flag is cleared and system
        // bar drawing is enabled first, because setStatusBarColor has no effect without them.
        if (Build.VERSION.SDK_INT > 19) {

            Window window = this.getWindow();

            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // finally change the color
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }

    }


    @Override
    public void onItemClicked(int position) {

        // Toggle first, then refresh: setchake_unchake reads the updated selection count.
        toggleSelection(position);
        setchake_unchake(position);
    }

    @Override
    public boolean onItemLongClicked(int position) {

        // Long presses are not consumed and change no selection.
        return false;
    }

    /**
     * With true, it clears and then toggles every position, so all rows end up selected even if
     * some already were, and the counter is rewritten on each pass. With false, it only clears the
     * selection.
     */
    private void selecetallimage(boolean allimagesel) {

        if (allimagesel) {

            mAdapter.clear_all_Selection();
            for (int i = 0; i < Utility.cursorData.size(); i++) {
                mAdapter.toggleall_iteamSelection(i);

                textcountimage.setText(Add_Video+"(" + mAdapter.getSelectedItemCount() + "/" + Utility.cursorData.size() + ")");
                mAdapter.notifyDataSetChanged();
            }
        } else {
            mAdapter.clear_all_Selection();
            mAdapter.notifyDataSetChanged();
            textcountimage.setText(Add_Video+"(" + mAdapter.getSelectedItemCount() + "/" + Utility.cursorData.size() + ")");
        }
    }

    private void toggleSelection(int position) {

        mAdapter.toggleSelection(position);

    }

    private void setchake_unchake(int position) {

        // The select-all icon shows checked only when the selected count equals the list size, for
        // example 12 of 12.
        if (mAdapter.getSelectedItemCount() == Utility.cursorData.size()) {

            allimagesel = true;
            allImageSlected.setImageResource(R.drawable.ck);
        } else {
            allimagesel = false;
            allImageSlected.setImageResource(R.drawable.corcleck);
        }
        // Both branches write the same counter text, so the count is refreshed whether the tapped
        // row was added or removed.
        if (mAdapter.isSelected(position)) {

            textcountimage.setText(Add_Video+"(" + mAdapter.getSelectedItemCount() + "/" + Utility.cursorData.size() + ")");
        } else {

            textcountimage.setText(Add_Video+"(" + mAdapter.getSelectedItemCount() + "/" + Utility.cursorData.size() + ")");
        }
        if (mAdapter.getSelectedItemCount() != 0) {
        }


    }

    /**
     * Static so it can run without a reference to this screen, and it does nothing when no
     * instance is set. It shows Copydilog with the count copied so far from
     * Copy_in_vid_Service.filecopycount and the total from selectedfilesize. It sets
     * onbackpresshandal to false, so back is blocked while the dialog is open.
     */
    public static void progress_dilog_Call() {

        if (show_All_Album_Video != null) {
            Copydilog cdd = new Copydilog(show_All_Album_Video,Copy_in_vid_Service.filecopycount,Show_All_Album_Video.selectedfilesize,"videoactivity");
            Copydilog.onbackpresshandal=false;
            // Window features must be requested before show adds the dialog's content.
            cdd.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            cdd.show();
            // The dialog cannot be dismissed by touching outside it.
            cdd.setCanceledOnTouchOutside(false);
            cdd.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        }

    }


    @Override
    public void onBackPressed() {
        // Back closes the screen only when Copydilog.onbackpresshandal is true;
        // progress_dilog_Call sets it to false during a copy.
        if (Copydilog.onbackpresshandal)
            super.onBackPressed();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (show_All_Album_Video == this) {
            show_All_Album_Video = null;
        }

        // Stops the copy service when this screen is destroyed, so the service does not keep
        // running after the screen is gone.
        Intent intent = new Intent(this, Copy_in_vid_Service.class);
        intent.putExtra("ACTIVITY", "video");
        stopService(intent);
    }

    private void image_selected_layout() {
        relativeLayout_top = (RelativeLayout) findViewById(R.id.toplayout);
        allImageSlected = (ImageView) findViewById(R.id.chakebutton);
        textcountimage = (TextView) findViewById(R.id.textcountimage);

        allImageSlected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Flips the flag and icon first, then applies the new state to the whole adapter.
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
