/*
 * Shows the hidden images of one folder in a grid and lets the user open, select, unhide, delete
 * or share them, or add new ones from the album screen or the camera. The folder key from the
 * launching intent drives a database query into hideimagepath, and Hide_ImageAdapter renders that
 * list and keeps the selection state. The flags isclick_image and islongpress decide whether a tap
 * opens an image, toggles its selection or is ignored. Unhide and delete go through the
 * Multiunhideiage dialog. Sharing copies files on an AsyncTask, then sends them and schedules a
 * TimeAlarm broadcast. Static fields (the folder key, the selected count and this instance) let
 * other classes reach this screen, as progress_dilog_Call does.
 */
package independenceday.photovideolock.activity;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.design.widget.FloatingActionButton;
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import independenceday.photovideolock.FileMissingDilog;
import independenceday.photovideolock.Hide_and_Unhide_DB;
import independenceday.photovideolock.Image_Video_Copy;
import independenceday.photovideolock.KillAllActivity;
import independenceday.photovideolock.Multiunhideiage;
import independenceday.photovideolock.R;
import independenceday.photovideolock.Unhide_progressdilog;
import independenceday.photovideolock.adapter.Hide_ImageAdapter;
import independenceday.photovideolock.database.DataBaseUnlockapp;
import independenceday.photovideolock.services.TimeAlarm;
import independenceday.photovideolock.services.UNhide_servics;
import independenceday.photovideolock.view.HidendataStore;
import independenceday.photovideolock.view.TabClass;
import independenceday.photovideolock.view.Utility;

import io.codetail.animation.AnimationHandler;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.commons.io.FileUtils;

public class Show_Hide_image_Gridview extends AppCompatActivity implements Hide_ImageAdapter.ViewHolder.ClickListener {
    FloatingActionButton addbutton;
    /**
     * Output file for a camera capture; it is saved in onSaveInstanceState and restored in
     * onCreate, so a recreated activity still knows where the photo went.
     */
    File file;
    ProgressDialog progressDialog;
    RecyclerView mRecyclerView;
    private URI mImageUri;
    ArrayList<Uri> imageUriArray;
    AnimationHandler animationHandler = null;
    /**
     * name is the database key of the folder shown here, and folderorignalname is the title text;
     * both are static, so the latest onCreate overwrites them for every reader.
     */
    public static String name = "", folderorignalname = "";
    ArrayList<HidendataStore> hideimagepath;
    /**
     * Number of items selected when the unhide/delete dialog was opened; progress_dilog_Call
     * passes it to the progress dialog.
     */
    public static int selectedfilesize = 0;
    public static Show_Hide_image_Gridview show_Hide_image_Gridview;
    Hide_ImageAdapter mAdapter;
    /**
     * True when every item is selected; it decides the select-all icon and what the next tap on
     * that icon does.
     */
    boolean allimagesel = false;
    TextView Cameratext, gallerytext;
    RelativeLayout layout, layout2, relativeLayout_top;
    RelativeLayout relativeLayout;
    ImageView animation1, animation2, allImageSlected;
    TextView textcountimage;
    MenuItem editbutton;
    private Handler mHandler = new Handler();
    Hide_and_Unhide_DB hide_and_Unhide_DB;
    /**
     * Step counter for the share progress dialog; it is reset to 0 before each share run and
     * compared against the selected count in showProgressDialogHorizontal.
     */
    private int progressStatus = 0;
    String FOLDERNAME = "";
    DataBaseUnlockapp dataBaseUnlockapp;
    String Hide_Images;
    Animation ani_dwn, ani_upp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show__hide_image__gridview);
        // Restores the pending camera file when the activity was recreated while the camera app
        // was open.
        if (savedInstanceState != null && savedInstanceState.getString("capture_file") != null) {
            file = new File(savedInstanceState.getString("capture_file"));
        }
        // Publishes this instance through the static field used by progress_dilog_Call and as the
        // context for dialogs and the adapter.
        show_Hide_image_Gridview = this;
        KillAllActivity.kill_activity(show_Hide_image_Gridview);
        ani_upp = AnimationUtils.loadAnimation(this, R.anim.anim_up);
        ani_dwn = AnimationUtils.loadAnimation(this, R.anim.anim_down_v);
        imageUriArray = new ArrayList<Uri>();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // FOLDERNAME is the key used for the database query below and is passed on to the
            // gallery and dialogs; FOLDERORIGNALNAME only feeds the toolbar title.
            name = bundle.getString("FOLDERNAME");
            folderorignalname = bundle.getString("FOLDERORIGNALNAME");
        }
        Hide_Images = getResources().getString(R.string.Select_Images_V);
        // Resets the stored "positionsave" list to empty on every create, so readIntArrayPrefs
        // returns an empty list until something saves new positions.
        saveIntListPrefs("positionsave", new ArrayList<Integer>(0));
        dataBaseUnlockapp = new DataBaseUnlockapp(getApplicationContext());
        dataBaseUnlockapp.clear_allunlockapp();
        hide_and_Unhide_DB = new Hide_and_Unhide_DB(getApplicationContext());
        // The list must be loaded before setGridRecyclerView, because the adapter is built around
        // this exact list object.
        hideimagepath = hide_and_Unhide_DB.getAllapps_lock_unlock("image", name);
        // Get our views.
        relativeLayout = (RelativeLayout) findViewById(R.id.botomlayout);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // mRecyclerView has to be found first, since setGridRecyclerView attaches the adapter and
        // layout manager to it.
        setGridRecyclerView();
        mRecyclerView.setHasFixedSize(true);
        // Binds the camera/gallery option views that the add button's AnimationHandler is built
        // from on first click.
        get_layout_all_id();
        actiobar();
        addbutton = (FloatingActionButton) findViewById(R.id.addbutton_new);
        // addbutton has to be bound just above, because this call hides it now and shows it again
        // 200 ms later.
        floating_button_animation(true);

        ImageView deleteimage = (ImageView) findViewById(R.id.frambtn);
        ImageView shareimage = (ImageView) findViewById(R.id.sharebtn);

        TextView deletetext = (TextView) findViewById(R.id.deletetext);
        TextView add_textview = (TextView) findViewById(R.id.unhidetext);
        TextView sharetext = (TextView) findViewById(R.id.shareteext);
        ImageView save_ic = (ImageView) findViewById(R.id.savebtn);
        // The save icon and the unhide text both open the dialog with runtimestatus false; the
        // delete icon and text below pass true.
        save_ic.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {

                if (mAdapter.getSelectedItems().size() > 0) {
                    delete_dilog_Call(false);
                } else {
                    Toast.makeText(getApplicationContext(), "" + getResources().getString(R.string.Please_Select_image_to_unhide_V), Toast.LENGTH_LONG).show();
                }
            }
        });

        add_textview.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                if (mAdapter.getSelectedItems().size() > 0) {
                    delete_dilog_Call(false);
                } else {
                    Toast.makeText(getApplicationContext(), "" + getResources().getString(R.string.Please_Select_image_to_unhide_V), Toast.LENGTH_LONG).show();
                }
            }
        });
        deleteimage.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                if (mAdapter.getSelectedItems().size() > 0) {
                    delete_dilog_Call(true);
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.Please_Select_image_to_delete_V), Toast.LENGTH_LONG).show();
                }
            }
        });
        deletetext.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                if (mAdapter.getSelectedItems().size() > 0) {
                    delete_dilog_Call(true);
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.Please_Select_image_to_delete_V), Toast.LENGTH_LONG).show();
                }
            }
        });

        shareimage.setOnClickListener(new View.OnClickListener() {

            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                if (mAdapter.getSelectedItems().size() > 0) {
                    // Sharing accepts between 1 and 10 selected items; the dialog and counter are
                    // reset so ShareTask starts a fresh progress run.
                    if (mAdapter.getSelectedItems().size() <= 10) {
                        imageUriArray = new ArrayList<Uri>();
                        progressDialog = null;
                        progressStatus = 0;
                        new ShareTask(getApplicationContext()).execute();
                    } else {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.can_not_send_more_then_10_image_V), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.Please_Select_image_to_share_V), Toast.LENGTH_LONG).show();
                }
            }
        });
        sharetext.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                if (mAdapter.getSelectedItems().size() > 0) {
                    if (mAdapter.getSelectedItems().size() <= 10) {
                        imageUriArray = new ArrayList<Uri>();
                        progressDialog = null;
                        progressStatus = 0;
                        new ShareTask(getApplicationContext()).execute();
                    } else {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.can_not_send_more_then_10_image_V), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.Please_Select_image_to_share_V), Toast.LENGTH_LONG).show();
                }
            }
        });
        // Each click flips isclick_image, so grid taps are ignored while the camera/gallery
        // options are open and work again once they are closed.
        addbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isclick_image) {
                    isclick_image = false;
                } else {
                    isclick_image = true;
                }
                // The AnimationHandler is built once, on the first click, and reused afterwards;
                // the option click handlers call it too.
                if (animationHandler == null) {
                    animationHandler = new AnimationHandler(Show_Hide_image_Gridview.this, addbutton, animation2, animation1, Cameratext, gallerytext, layout, layout2);
                }
                animationHandler.showanimation();
            }
        });
        // Binds the top selection bar, the select-all icon and the counter text that the selection
        // callbacks update.
        image_selected_layout();
        NoImageIconshoe();
        if (hideimagepath.size() != 0) {
        }
    }


    /**
     * Same as setGridRecyclerView but with a single-column list; either call replaces the adapter,
     * so any current selection is dropped.
     */
    public void setLinearRecyclerView() {
        mAdapter = new Hide_ImageAdapter(show_Hide_image_Gridview, hideimagepath, false, mRecyclerView, this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    }

    /**
     * Sets a GridLayoutManager to your RecyclerView.
     */
    public void setGridRecyclerView() {
        mAdapter = new Hide_ImageAdapter(show_Hide_image_Gridview, hideimagepath, false, mRecyclerView, this);
        mRecyclerView.setAdapter(mAdapter);
        // The column count comes from TabClass.fiveRowandcolum().
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, TabClass.fiveRowandcolum()));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu items for use in the action bar
        getMenuInflater().inflate(R.menu.edit, menu);
        // The edit item is hidden for an empty folder; onActivityResult turns it back on once a
        // camera photo has been added.
        editbutton = menu.findItem(R.id.editbtn);
        if (hideimagepath.size() == 0) {
            editbutton.setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    @SuppressLint("WrongConstant")
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // In selection mode, the home arrow leaves that mode: it clears every selection,
                // hides both bars and restores the back arrow, the edit item and the add button;
                // outside it, it acts as back.
                if (islongpress) {
                    islongpress = false;
                    allimagesel = false;
                    selecetallimage(false);
                    relativeLayout.setVisibility(View.GONE);
                    relativeLayout_top.setVisibility(View.GONE);
                    relativeLayout.startAnimation(ani_dwn);
                    actionbar_buttonchange(true);
                    floating_button_animation(true);
                } else {
                    onBackPressed();
                }
                break;
            case R.id.editbtn:
                // Enters selection mode with nothing selected yet, so the counter reads e.g.
                // "(0/12)" for a 12-image folder.
                if (!islongpress) {
                    islongpress = true;
                    allImageSlected.setImageResource(R.drawable.corcleck);
                    set_visible_invisible_checkbg(false);
                    relativeLayout.setVisibility(View.VISIBLE);
                    relativeLayout_top.setVisibility(View.VISIBLE);
                    relativeLayout.startAnimation(ani_upp);
                    textcountimage.setText(Hide_Images + "(" + mAdapter.getSelectedItemCount() + "/" + hideimagepath.size() + ")");
                    floating_button_animation(false);
                    actionbar_buttonchange(false);
                }
                break;

            default:
                return super.onOptionsItemSelected(item);

        }
        return true;
    }

    /**
     * true restores browsing mode (back arrow, edit item shown); false shows the clear icon and
     * hides the edit item. editbutton is set in onCreateOptionsMenu, so this relies on the menu
     * having been created.
     */
    private void actionbar_buttonchange(boolean iscahngeeditbutton) {
        if (iscahngeeditbutton) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.abc_ic_ab_back_material);
            editbutton.setVisible(true);

        } else {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.abc_ic_clear_material);
            editbutton.setVisible(false);
        }
    }

    private void set_visible_invisible_checkbg(boolean iscoronvisible) {
    }

    @SuppressLint("NewApi")
    private void actiobar() {
        // Set up your ActionBar
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        View customNav = LayoutInflater.from(this).inflate(R.layout.actionbar_layout_for_all, null);
        TextView textView = (TextView) customNav.findViewById(R.id.screen_title);
        ImageView imageView = (ImageView) customNav.findViewById(R.id.imageView2);
        imageView.setImageResource(R.drawable.imageicon);
        // Titles longer than 12 characters are cut to 9 plus "...", so "Summer Holiday" (14 chars)
        // shows as "Summer Ho..."; a title of exactly 12 characters is kept whole.
        String short_name = folderorignalname;
        if (short_name.length() > 12) {
            short_name = short_name.substring(0, 9) + "...";
        }
        textView.setText(short_name);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(customNav);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // The status bar colour is only set on API levels above 19.
        if (Build.VERSION.SDK_INT > 19) {
            Window window = getWindow();
            // Opaque status bar
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Status bar color
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
    }

    /**
     * Starts true; the add button flips it and the camera/gallery option clicks set it back to
     * true.
     */
    public boolean isclick_image = true;
    /**
     * Selection mode flag: set by a long press or the edit item, and cleared only by the home
     * arrow.
     */
    boolean islongpress = false;

    @Override
    public void onItemClicked(int position) {

        // Taps are ignored while the add options are open (isclick_image false).
        if (isclick_image) {

            if (islongpress) {
                toggleSelection(position);
                setchake_unchake(position);
            } else {

                // Outside selection mode, the image opens only if its hidden copy still exists on
                // disk. The gallery gets the position and the folder key, and this activity
                // finishes; a missing file opens FileMissingDilog with that path instead.
                HidendataStore hidendataStore = hideimagepath.get(position);
                File f = new File(hidendataStore.getHiden_folder_path());
                if (f.exists()) {
                    Intent intent = new Intent(Show_Hide_image_Gridview.this, GalleryExample.class);
                    intent.putExtra("IM_PO", position);
                    intent.putExtra("FOLDERNAME", name);
                    startActivity(intent);
                    finish();
                } else {
                    MissingFile(hidendataStore.getHiden_folder_path());
                }

            }
        }


    }

    @SuppressLint("WrongConstant")
    @Override
    public boolean onItemLongClicked(int position) {

        if (isclick_image) {
            // A long press only enters selection mode and selects the pressed item; while already
            // in selection mode, single taps do the toggling. Returning true consumes the event so
            // no click follows.
            if (!islongpress) {
                relativeLayout.setVisibility(View.VISIBLE);
                relativeLayout.startAnimation(ani_upp);
                relativeLayout_top.setVisibility(View.VISIBLE);
                floating_button_animation(false);
                islongpress = true;
                toggleSelection(position);
                setchake_unchake(position);
                actionbar_buttonchange(false);
            }
        }
        return true;
    }

    private void toggleSelection(int position) {
        mAdapter.toggleSelection(position);
    }

    /**
     * Writes the list as comma-terminated text, e.g. [3, 7] becomes "3,7," and an empty list
     * becomes "", into this activity's private preferences with a synchronous commit.
     */
    public void saveIntListPrefs(String key, List<Integer> list) {
        String textvalue = "";
        for (Integer i : list) {
            textvalue = textvalue + i + ",";
        }
        SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
        editor.putString(key, textvalue);
        editor.commit();
    }

    public ArrayList<Integer> readIntArrayPrefs(String key) {
        SharedPreferences prefs = getPreferences(MODE_PRIVATE);
        String list = prefs.getString(key, "");
        // StringTokenizer skips the empty token after the trailing comma, so "3,7," reads back as
        // [3, 7] and "" as an empty list; a non-numeric token would throw NumberFormatException.
        StringTokenizer st = new StringTokenizer(list, ",");
        ArrayList<Integer> l = new ArrayList<Integer>();
        while (st.hasMoreTokens())
            l.add(Integer.parseInt(st.nextToken()));
        return l;
    }

    private void selecetallimage(boolean allimagesel) {

        // Select-all first clears, then toggles each index once, so every item ends up selected
        // whatever was selected before; the counter then reads e.g. "(12/12)".
        if (allimagesel) {
            mAdapter.clear_all_Selection();
            for (int i = 0; i < hideimagepath.size(); i++) {
                mAdapter.toggleall_iteamSelection(i);
                textcountimage.setText(Hide_Images + "(" + mAdapter.getSelectedItemCount() + "/" + hideimagepath.size() + ")");
                mAdapter.notifyDataSetChanged();
            }
        } else {
            mAdapter.clear_all_Selection();
            mAdapter.notifyDataSetChanged();
            textcountimage.setText(Hide_Images + "(" + mAdapter.getSelectedItemCount() + "/" + hideimagepath.size() + ")");
        }
    }

    /**
     * The counter is written as label + "(selected/total)", so 3 of 10 selected shows "(3/10)".
     */
    private void setchake_unchake(int position) {
        // Sync the select-all icon with the current selection
        if (mAdapter.getSelectedItemCount() == hideimagepath.size()) {
            allimagesel = true;
            allImageSlected.setImageResource(R.drawable.ck);
            set_visible_invisible_checkbg(true);
        } else {
            allimagesel = false;
            allImageSlected.setImageResource(R.drawable.corcleck);
            set_visible_invisible_checkbg(false);
        }
        if (mAdapter.isSelected(position)) {
            textcountimage.setText(Hide_Images + "(" + mAdapter.getSelectedItemCount() + "/" + hideimagepath.size() + ")");
        } else {
            textcountimage.setText(Hide_Images + "(" + mAdapter.getSelectedItemCount() + "/" + hideimagepath.size() + ")");
        }
    }

    /**
     * runtimestatus is true for delete and false for unhide. The selected count is stored first,
     * so progress_dilog_Call can show it while Multiunhideiage works on the adapter's selection.
     */
    private void delete_dilog_Call(boolean runtimestatus) {
        selectedfilesize = mAdapter.getSelectedItemCount();
        Multiunhideiage unhideDilog = new Multiunhideiage(show_Hide_image_Gridview, mAdapter, runtimestatus, name);
        // requestFeature must run before show(), because window features cannot be requested once
        // the dialog's content is installed.
        unhideDilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        unhideDilog.show();
        unhideDilog.setCanceledOnTouchOutside(false);
        unhideDilog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onBackPressed() {
        // Back does nothing while this flag is false; progress_dilog_Call sets it false when the
        // unhide progress dialog appears.
        if (Unhide_progressdilog.onbackpresshandal) {
            super.onBackPressed();
        }

    }

    /**
     * Copies the selected hidden files to a share folder off the UI thread, then hands the
     * collected URIs to share() on the UI thread.
     */
    class ShareTask extends AsyncTask<String, Void, String> {

        private final Context context;

        public ShareTask(Context context) {
            this.context = context;
        }

        @Override
        protected String doInBackground(String... params) {
            // The loop index i counts selected items, not grid positions; all_unhide_img_po maps
            // it to the position in hideimagepath.
            for (int i = 0; i < mAdapter.getSelectedItemCount(); i++) {
                List<Integer> all_unhide_img_po = mAdapter.getSelectedItems();
                String hpath = hideimagepath.get(all_unhide_img_po.get(i)).getHiden_folder_path();
                String orignalpath = hideimagepath.get(all_unhide_img_po.get(i)).getImage_orignal_path();
                File myDir = new File(Utility.sharepath + File.separator + ".Imageshare/");
                if (!myDir.exists()) {
                    myDir.mkdirs();
                }
                // Copies get a leading dot and the item's index in the share folder, so
                // "IMG_1.jpg" as the first item becomes ".Imageshare/.0_IMG_1.jpg".
                final String path = myDir.getPath() + "/." + i + "_" + new File(orignalpath).getName();
                // One progress step is posted to the UI thread before each copy. The first call
                // creates the dialog at 0, and later calls add one each.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showProgressDialogHorizontal("mnull", mAdapter.getSelectedItemCount());
                    }
                });
                try {
                    // An existing copy at the target path is overwritten, so the shared file
                    // always matches the selected image.
                    // copy the hidden file to the share folder
                    FileUtils.copyFile(new File(hpath), new File(path));
                    long time = System.currentTimeMillis() + 3600000;
                    int time1 = (int) time;
                    // Every selected item reaches the share intent unless its copy failed with
                    // an IOException.
                    imageUriArray.add(Uri.fromFile(new File(path)));
                } catch (IOException e) {
                    try {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getApplicationContext(), "Some images could not be shared", Toast.LENGTH_LONG).show();
                            }
                        });
                    } catch (Exception e1) {
                        // null is returned only if showing the failure toast itself throws;
                        // onPostExecute still shares whatever was collected.
                        return null;
                    }
                }
            }
            // onPostExecute makes the final progress step. With 3 items the dialog is created at
            // 0, goes to 1 and then 2 in the loop, reaches 3 here and is dismissed because 3
            // equals the total.
            return "ok";
        }

        @Override
        protected void onPostExecute(String result) {
            share(imageUriArray);
            showProgressDialogHorizontal("ok", mAdapter.getSelectedItemCount());
        }
    }

    /**
     * Sends every collected file in one ACTION_SEND_MULTIPLE intent typed image/jpeg. Any
     * exception is caught and printed, for example when no app accepts the intent, so a failed
     * share does not crash the screen.
     */
    @SuppressLint("WrongConstant")
    private void share(ArrayList<Uri> result) {
        try {
            // The alarm is scheduled before the intent is built, so it is set even if starting the
            // share fails.
            startAt10();
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Here are some files.");
            shareIntent.setType("image/jpeg");
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, result);
            // FLAG_ACTIVITY_NEW_TASK starts the chooser target in its own task.
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(shareIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (file != null) {
            outState.putString("capture_file", file.getAbsolutePath());
        }
    }

    @Override
    protected void onResume() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        super.onResume();
    }

    /**
     * Deletes the directory recursively, children first, because File.delete only removes empty
     * directories. A plain file or a missing path is left untouched.
     */
    public static void deleteDirectory(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            for (String childName : fileOrDirectory.list()) {
                File child = new File(fileOrDirectory, childName);
                if (child.isDirectory()) {
                    deleteDirectory(child);
                    child.delete();
                } else {
                    child.delete();
                }
            }
            fileOrDirectory.delete();
        }
    }

    /**
     * The type argument is not read; only progressDialog being null decides between creating the
     * dialog and advancing it. The dialog closes when progressStatus reaches totalcount.
     */
    private void showProgressDialogHorizontal(String type, int totalcount) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(show_Hide_image_Gridview);
            progressDialog.setTitle(getResources().getString(R.string.Please_Wait_V));
            progressDialog.setMessage(getResources().getString(R.string.Video_prepare_to_share_V));
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            // The maximum is fixed at creation, so the count passed on later calls only matters
            // for the dismiss check.
            progressDialog.setMax(totalcount);
            progressDialog.show();
            progressDialog.setProgress(progressStatus);
        } else {
            progressStatus++;
            progressDialog.setProgress(progressStatus);
        }

        if (progressStatus == totalcount) {
            progressDialog.dismiss();
        }

    }

    /**
     * Schedules a TimeAlarm broadcast one hour (3,600,000 ms) ahead in wall-clock time, waking the
     * device. A fixed request code and the same intent yield the same PendingIntent, so each new
     * share replaces the pending alarm and pushes it an hour past the latest share.
     */
    @SuppressLint("WrongConstant")
    public void startAt10() {
        AlarmManager manager = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent myIntent = new Intent(this, TimeAlarm.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 234324243, myIntent, 0);
        long time = System.currentTimeMillis() + 3600000;
        manager.set(AlarmManager.RTC_WAKEUP, time, pendingIntent);
    }

    /**
     * Static so other classes can open the unhide progress dialog on this screen, using the
     * service's copy count and the count stored by delete_dilog_Call; it does nothing if no
     * instance has been created.
     */
    public static void progress_dilog_Call(String pouptype) {
        if (show_Hide_image_Gridview != null) {
            Unhide_progressdilog slideShowDilog = new Unhide_progressdilog(show_Hide_image_Gridview, UNhide_servics.filecopycount, selectedfilesize, "imageactivity", pouptype);
            // Clearing the flag makes onBackPressed ignore back presses while this dialog is up.
            Unhide_progressdilog.onbackpresshandal = false;
            slideShowDilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            slideShowDilog.show();
            slideShowDilog.setCanceledOnTouchOutside(false);
            slideShowDilog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops UNhide_servics whenever this activity is destroyed, including on rotation.
        Intent mServiceIntent = new Intent(this, UNhide_servics.class);
        mServiceIntent.putExtra("ACTIVITY", "image");
        stopService(mServiceIntent);
    }

    /**
     * Binds the selection bar views; the select-all icon toggles between selecting every item and
     * clearing the selection.
     */
    private void image_selected_layout() {
        relativeLayout_top = (RelativeLayout) findViewById(R.id.toplayout);
        allImageSlected = (ImageView) findViewById(R.id.chakebutton);
        textcountimage = (TextView) findViewById(R.id.textcountimage);
        allImageSlected.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                if (allimagesel) {
                    allimagesel = false;
                    allImageSlected.setImageResource(R.drawable.corcleck);
                } else {
                    allimagesel = true;
                    allImageSlected.setImageResource(R.drawable.ck);
                    // Selecting all also makes the bottom action bar visible, so the select-all
                    // icon can bring back the unhide/delete/share actions.
                    relativeLayout.setVisibility(View.VISIBLE);
                }
                selecetallimage(allimagesel);
            }
        });
    }

    /**
     * true hides the add button at once and, after 200 ms, animates it back in and makes it
     * clickable. false plays the hide animation after 200 ms and removes the button from layout.
     */
    private void floating_button_animation(boolean stopanimation) {
        if (stopanimation) {
            addbutton.hide();
            mHandler.postDelayed(new Runnable() {
                @SuppressLint("WrongConstant")
                @Override
                public void run() {
                    addbutton.startAnimation(AnimationUtils.loadAnimation(show_Hide_image_Gridview, R.anim.floationbuttonanimation));
                    addbutton.show();
                    addbutton.setClickable(true);
                    addbutton.setVisibility(View.VISIBLE);
                }
            }, 200);
        } else {
            mHandler.postDelayed(new Runnable() {
                @SuppressLint("WrongConstant")
                @Override
                public void run() {
                    addbutton.startAnimation(AnimationUtils.loadAnimation(show_Hide_image_Gridview, R.anim.floationb_animation_hide));
                    addbutton.setClickable(false);
                    addbutton.setVisibility(View.GONE);
                    addbutton.hide();
                }
            }, 200);
        }
    }

    @SuppressLint("WrongConstant")
    private void NoImageIconshoe() {
        ImageView noim_novideo_icon = (ImageView) findViewById(R.id.noim_novideo_icon);
        TextView no_im_v_text = (TextView) findViewById(R.id.no_im_v_text);
        // The empty-list icon and text are shown here for an empty list and hidden otherwise;
        // this runs in onCreate and after a camera photo is hidden.
        if (hideimagepath.size() == 0) {
            noim_novideo_icon.setVisibility(View.VISIBLE);
            no_im_v_text.setVisibility(View.VISIBLE);
            no_im_v_text.setText(getResources().getString(R.string.No_Images_available_V));
        } else {
            noim_novideo_icon.setVisibility(View.GONE);
            no_im_v_text.setVisibility(View.GONE);
        }

    }

    private void get_layout_all_id() {
        View includedLayout = findViewById(R.id.choiseoptionlayout);
        layout = (RelativeLayout) includedLayout.findViewById(R.id.linearLayout_search);
        layout2 = (RelativeLayout) includedLayout.findViewById(R.id.linearLayout_search2);
        animation1 = (ImageView) includedLayout.findViewById(R.id.animation);
        animation2 = (ImageView) includedLayout.findViewById(R.id.animation2);
        Cameratext = (TextView) includedLayout.findViewById(R.id.Cameratext);
        gallerytext = (TextView) includedLayout.findViewById(R.id.Gallerytext);
        Cameratext.setText(getResources().getString(R.string.Camera));
        // animation1 opens the album picker, and animation2 starts the camera. Both reset
        // isclick_image so grid taps work again and call the AnimationHandler made by the add
        // button.
        animation1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isclick_image = true;
                animationHandler.showanimation();
                Intent intent1 = new Intent(Show_Hide_image_Gridview.this, All_Album_Image.class);
                startActivity(intent1);

            }
        });

        animation2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isclick_image = true;
                animationHandler.showanimation();
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The photo is written to the root of external storage as "<current millis>.jpg".
                // Request code 1 is what onActivityResult checks for.
                file = new File(Environment.getExternalStorageDirectory(), String.valueOf(System.currentTimeMillis()) + ".jpg");
                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(file));
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            // Make sure the request was successful
            if (resultCode == RESULT_OK) {

                try {
                    // Hides the captured photo into this folder, then reloads the list from the
                    // database. A new adapter is built around the new list, so the grid, the empty
                    // view and the edit item all reflect the added photo.
                    new Image_Video_Copy().Hide_Image(file.getAbsolutePath(), show_Hide_image_Gridview, name);
                    hideimagepath = hide_and_Unhide_DB.getAllapps_lock_unlock("image", name);
                    setGridRecyclerView();
                    NoImageIconshoe();
                    // editbutton is null until the options menu has been created, hence the check.
                    if (editbutton != null) {
                        editbutton.setVisible(hideimagepath.size() != 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Could not hide the photo", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Opens the missing-file dialog for the given hidden path, with the same title-less,
     * transparent window setup as the other dialogs here.
     */
    private void MissingFile(String zipfilepath) {
        FileMissingDilog slideShowDilog = new FileMissingDilog(show_Hide_image_Gridview, zipfilepath, true);
        slideShowDilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        slideShowDilog.show();
        slideShowDilog.setCanceledOnTouchOutside(false);
        slideShowDilog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
