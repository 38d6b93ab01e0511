/*
 * Lets the user pick which hidden item of one folder serves as that folder's cover picture, and
 * stores the choice through CoverPhoto_DataBase. onCreate reads the folder name and type from the
 * intent extras and loads the folder's items from Hide_and_Unhide_DB into a three-column grid. It
 * then looks up any stored cover row and, when none exists, inserts one pointing at the first
 * item. chke_unchake marks the current cover in the grid and wires a switch: while it is on, the
 * first item is the cover and grid taps are ignored; while it is off, each tap makes the tapped
 * item the cover and saves its path and position.
 */
package independenceday.photovideolock.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import independenceday.photovideolock.Hide_and_Unhide_DB;
import independenceday.photovideolock.KillAllActivity;
import independenceday.photovideolock.R;
import independenceday.photovideolock.adapter.Cover_pic_Adpter;
import independenceday.photovideolock.database.CoverPhoto_DataBase;
import independenceday.photovideolock.view.HidendataStore;

import java.io.File;
import java.util.ArrayList;

public class Cover_pic_Activity extends AppCompatActivity implements Cover_pic_Adpter.ViewHolder.ClickListener {
    /**
     * Set to the newest instance in onCreate and handed to KillAllActivity.kill_activity.
     */
    public static Cover_pic_Activity cover_pic_Activity;
    RecyclerView mRecyclerView;
    Cover_pic_Adpter mAdapter;
    /**
     * Items of the opened folder; list positions match adapter positions, and the stored cover
     * position is an index into this list.
     */
    ArrayList<HidendataStore> hideimagepath;
    Hide_and_Unhide_DB hide_and_Unhide_DB;
    /**
     * cover_pic_path holds the text "null" until a stored cover row is read, and later checks
     * compare against that text rather than against a null reference.
     */
    String FOLDERNAME = "",
            cover_pic_path = "null",
            folderName = "",
            folderType = "",
            folderorignalname = "";
    ImageView allImageSlected;
    CoverPhoto_DataBase coverPhoto_DataBase;
    ArrayList<String[]> coverArrayList;
    /**
     * Gates onItemClicked: false while the switch pins the first item as the cover.
     */
    public boolean isclick_image = true;
    /**
     * Cover position as text, the way it is stored in and read from the database; "0" also marks
     * the default-cover mode.
     */
    String possition = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cover_pic_);
        cover_pic_Activity = this;
        KillAllActivity.kill_activity(cover_pic_Activity);
        coverPhoto_DataBase = new CoverPhoto_DataBase(getApplicationContext());
        coverPhoto_DataBase.getWritableDatabase();
        Bundle b = getIntent().getExtras();
        if (b != null) {
            folderName = b.getString("FOLDERNAME");
            folderType = b.getString("FOLDERTYPE");
            folderorignalname = b.getString("FOLDERENAME");
        }
        hide_and_Unhide_DB = new Hide_and_Unhide_DB(getApplicationContext());
        // Later steps call get(0) on this list, so the folder is expected to hold at least one
        // item.
        hideimagepath = hide_and_Unhide_DB.getAllapps_lock_unlock(folderType, folderName);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        setGridRecyclerView();
        mRecyclerView.setHasFixedSize(true);
        actiobar();
        // Each row is read as {position, path}, and only the first row is used.
        coverArrayList = coverPhoto_DataBase.get_coverpic(folderType, folderName);
        if (coverArrayList.size() > 0) {
            possition = coverArrayList.get(0)[0];
            cover_pic_path = coverArrayList.get(0)[1];
            // If the stored file no longer exists, the position falls back to "0" while the path
            // is kept, so chke_unchake takes its default branch. Example: a row {"4", path} whose
            // file was deleted ends up selecting item 0 with the switch on.
            boolean coverpic_exit = new File(cover_pic_path).exists();
            if (!coverpic_exit) {
                possition = "0";
            }
        }
        // Still "null" means no row was found, so a row pointing at the first item with position
        // "0" is created for later update_cover_pic calls to change.
        if (cover_pic_path.equalsIgnoreCase("null")) {
            coverPhoto_DataBase.insertApp_Data(folderName, hideimagepath.get(0).getHiden_folder_path(), folderType, "0");
        }
        // Must run after setGridRecyclerView, since it toggles selection on mAdapter.
        chke_unchake();
    }

    /**
     * Builds a fresh adapter over the same list and shows it as a single column; selection held by
     * the old adapter instance does not carry over to the new one.
     */
    public void setLinearRecyclerView() {
        mAdapter = new Cover_pic_Adpter(Cover_pic_Activity.this, hideimagepath, false, mRecyclerView, Cover_pic_Activity.this, folderType);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    }

    public void setGridRecyclerView() {
        mAdapter = new Cover_pic_Adpter(Cover_pic_Activity.this, hideimagepath, false, mRecyclerView, Cover_pic_Activity.this, folderType);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new GridLayoutManager(Cover_pic_Activity.this, 3));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }

    @SuppressLint("NewApi")
    private void actiobar() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        @SuppressLint("ResourceType")
        ActionBar actionBar = getSupportActionBar();
        LayoutInflater mInflater = LayoutInflater.from(this);
        View mCustomView = mInflater.inflate(R.layout.actionbar_layout_for_all, null);
        TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.screen_title);
        ImageView iconicon = (ImageView) mCustomView.findViewById(R.id.imageView2);

        iconicon.setImageResource(R.drawable.imageicon);
        String rdrtext = folderorignalname;
        // Names longer than 12 characters show their first 9 plus "...", e.g. "Summer Holidays"
        // (15 characters) becomes "Summer Ho...".
        if (rdrtext.length() > 12) {
            String trimtext = rdrtext.substring(0, 9) + "...";
            mTitleTextView.setText(trimtext);
        } else {
            mTitleTextView.setText(rdrtext);
        }
        this.getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        this.getSupportActionBar().setCustomView(mCustomView);
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
    }

    @Override
    public void onItemClicked(int position) {
        if (isclick_image) {
            // Keeps at most one item selected: the old selection is redrawn and cleared before the
            // new one is toggled on.
            if (mAdapter.getSelectedItemCount() != 0) {
                mAdapter.notifyItemChanged(mAdapter.getSelectedItems().get(0));
                mAdapter.clearSelection();
            }
            toggleSelection(position);
            // Saves the tapped item's path with its position as text, e.g. tapping the fifth cell
            // stores "4".
            coverPhoto_DataBase.update_cover_pic(folderName, hideimagepath.get(position).getHiden_folder_path(),
                    folderType, "" + position);
        }
    }

    /**
     * Long presses leave both the selection and the stored cover unchanged.
     */
    @Override
    public boolean onItemLongClicked(int position) {
        return true;
    }

    private void toggleSelection(int pos) {
        mAdapter.toggleSelection(pos);
        mAdapter.notifyItemChanged(pos);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @SuppressLint("WrongConstant")
    private void chke_unchake() {
        SwitchCompat bb = (SwitchCompat) findViewById(R.id.checkbox);
        final RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.visiblelayout);
        if (HomeActivity.height <= 900) {
            bb.setSwitchMinWidth(45);
            bb.setWidth(45);
            bb.setHeight(25);
        }
        // A stored cover whose file exists at a non-zero position is only marked in the grid,
        // leaving the switch off and taps enabled. Anything else is treated as the default cover:
        // item 0 selected, switch on, overlay shown, taps disabled.
        if (!cover_pic_path.equalsIgnoreCase("null") && !possition.equalsIgnoreCase("0")) {
            toggleSelection(Integer.parseInt(possition));
        } else {
            relativeLayout.setVisibility(View.VISIBLE);
            toggleSelection(0);
            bb.setChecked(true);
            isclick_image = false;
        }

        bb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean on = ((CompoundButton) v).isChecked();
                if (on) {
                    // Turning the switch on resets the stored cover to the first item at position
                    // "0"; the grid highlight is not moved here.
                    coverPhoto_DataBase.update_cover_pic(folderName, hideimagepath.get(0).getHiden_folder_path(),
                            folderType, "0");
                    isclick_image = false;
                    relativeLayout.setVisibility(View.VISIBLE);
                } else {
                    // Turning it off only re-enables taps; the stored cover stays as it was until
                    // an item is tapped.
                    isclick_image = true;
                    relativeLayout.setVisibility(View.INVISIBLE);
                }
            }
        });
    }
}
