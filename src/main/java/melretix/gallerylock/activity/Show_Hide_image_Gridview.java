/*
 * Shows the hidden images of one folder in a grid and lets the user select them to unhide, delete
 * or share, or add new ones from the gallery or the camera. The folder name arrives in the
 * launching intent, is used to query Hide_and_Unhide_DB into hideimagepath, and that list backs a
 * Hide_ImageAdapter that holds the current selection. Selection mode is tracked by islongpress and
 * drives the bottom and top bars, the floating add button and the action bar icon together.
 * Sharing copies the selected files on a background task and then sends them, while static fields
 * expose this instance and the selection count to the unhide dialogs and progress popup.
 */
package melretix.gallerylock.activity;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

import melretix.gallerylock.FileMissingDilog;
import melretix.gallerylock.Hide_and_Unhide_DB;
import melretix.gallerylock.Image_Video_Copy;
import melretix.gallerylock.KillAllActivity;
import melretix.gallerylock.Multiunhideiage;
import melretix.gallerylock.R;
import melretix.gallerylock.Unhide_progressdilog;
import melretix.gallerylock.adapter.Hide_ImageAdapter;
import melretix.gallerylock.database.DataBaseUnlockapp;
import melretix.gallerylock.services.TimeAlarm;
import melretix.gallerylock.services.UNhide_servics;
import melretix.gallerylock.view.HidendataStore;
import melretix.gallerylock.view.TabClass;
import melretix.gallerylock.view.Utility;

import io.codetail.animation.AnimationHandler;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.commons.io.FileUtils;

public class Show_Hide_image_Gridview extends AppCompatActivity implements Hide_ImageAdapter.ViewHolder.ClickListener {

    /**
     * Set to the live instance in onCreate so static helpers such as progress_dilog_Call can open
     * dialogs on it; it stays null until the first create.
     */
    public static Show_Hide_image_Gridview show_Hide_image_Gridview;
    /**
     * Static so they outlive a single intent; name is the folder key used for database queries and
     * later screens, and folderorignalname is only used for the action bar title.
     */
    public static String name = "", folderorignalname = "";
    /**
     * Number of items selected when an unhide or delete dialog was opened, read later by
     * progress_dilog_Call to size its progress popup.
     */
    public static int selectedfilesize = 0;
    RelativeLayout layout, layout2;
    ImageView animation1, animation2;
    TextView Cameratext, gallerytext;
    RecyclerView mRecyclerView;
    DataBaseUnlockapp dataBaseUnlockapp;
    Hide_and_Unhide_DB hide_and_Unhide_DB;
    String Hide_Images;
    ImageView allImageSlected;
    TextView textcountimage;
    ProgressDialog progressDialog;
    MenuItem editbutton;
    FloatingActionButton addbutton;
    File file;
    /**
     * Mirrors whether every item is currently selected, so the select-all icon knows whether its
     * next tap selects all or clears all.
     */
    boolean allimagesel = false;
    Animation ani_upp, ani_dwn;
    RelativeLayout relativeLayout_top;
    String FOLDERNAME = "";
    AnimationHandler animationHandler = null;
    /**
     * Set to false while the add menu from the floating button is open, which makes grid taps and
     * long presses do nothing until the menu is closed again.
     */
    public boolean isclick_image = true;
    private URI mImageUri;
    /**
     * True while the grid is in selection mode, with the bottom and top bars shown and taps
     * toggling items instead of opening them.
     */
    boolean islongpress = false;
    RelativeLayout relativeLayout;
    private Handler mHandler = new Handler();
    /**
     * File URIs of the copies made by ShareTask, handed to the share intent once the task
     * finishes.
     */
    ArrayList<Uri> imageUriArray;
    /**
     * Hidden images of the current folder in grid order; adapter positions index straight into
     * this list.
     */
    ArrayList<HidendataStore> hideimagepath;
    /**
     * Count of progress steps shown so far in the share dialog; it must be reset to 0 before each
     * share because showProgressDialogHorizontal counts from it.
     */
    private int progressStatus = 0;
    Hide_ImageAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show__hide_image__gridview);
        // Restores the pending camera output file, so a photo taken while the activity was
        // recreated can still be hidden in onActivityResult.
        if (savedInstanceState != null && savedInstanceState.getString("capture_file") != null) {
            file = new File(savedInstanceState.getString("capture_file"));
        }
        show_Hide_image_Gridview = this;
        KillAllActivity.kill_activity(show_Hide_image_Gridview);
        ani_upp = AnimationUtils.loadAnimation(this, R.anim.anim_up);
        ani_dwn = AnimationUtils.loadAnimation(this, R.anim.anim_down_v);
        imageUriArray = new ArrayList<>();
        Bundle bundle_id = getIntent().getExtras();
        if (bundle_id != null) {
            name = bundle_id.getString("FOLDERNAME");
            folderorignalname = bundle_id.getString("FOLDERORIGNALNAME");
        }

        Hide_Images = getResources().getString(R.string.Select_Images_V);
        // Stores an empty list under this key, which saveIntListPrefs writes as an empty string.
        saveIntListPrefs("positionsave", new ArrayList<Integer>(0));

        dataBaseUnlockapp = new DataBaseUnlockapp(getApplicationContext());
        dataBaseUnlockapp.clear_allunlockapp();
        hide_and_Unhide_DB = new Hide_and_Unhide_DB(getApplicationContext());

        // Must be loaded before setGridRecyclerView, since the adapter is built over this list and
        // the empty-state and menu code read its size.
        hideimagepath = hide_and_Unhide_DB.getAllapps_lock_unlock("image", name);
        relativeLayout = (RelativeLayout) findViewById(R.id.botomlayout);

        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        setGridRecyclerView();


        mRecyclerView.setHasFixedSize(true);
        get_layout_all_id();


        actiobar();
        addbutton = (FloatingActionButton) findViewById(R.id.addbutton_new);

        // Passing true shows the add button after a short delay with its entry animation.
        floating_button_animation(true);

        //************  image selection buttom layout

        ImageView deleteimage = (ImageView) findViewById(R.id.frambtn);
        ImageView shareimage = (ImageView) findViewById(R.id.sharebtn);
        TextView deletetext = (TextView) findViewById(R.id.deletetext);
        TextView add_textview = (TextView) findViewById(R.id.unhidetext);
        TextView sharetext = (TextView) findViewById(R.id.shareteext);
        ImageView savebtn = (ImageView) findViewById(R.id.savebtn);

        savebtn.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                // The icon and the text label run the same check; false tells the dialog to unhide
                // the selected images rather than delete them.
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


        // delete image

        deleteimage.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                if (mAdapter.getSelectedItems().size() > 0) {
                    // Passing true makes the same dialog delete the selected images instead of
                    // unhiding them.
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


        // image share

        shareimage.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                // Sharing needs between 1 and 10 selected images; 0 and more than 10 only show a
                // message and start no task.
                if (mAdapter.getSelectedItems().size() <= 0) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.Please_Select_image_to_share_V), Toast.LENGTH_LONG).show();
                } else if (mAdapter.getSelectedItems().size() <= 10) {
                    // A fresh URI list, a null dialog and a zero counter are needed so the new
                    // task builds a new progress dialog and counts from the start.
                    imageUriArray = new ArrayList<Uri>();
                    progressDialog = null;
                    progressStatus = 0;
                    new ShareTask(getApplicationContext()).execute();
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.can_not_send_more_then_10_image_V), Toast.LENGTH_LONG).show();
                }
            }
        });

        sharetext.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                if (mAdapter.getSelectedItems().size() <= 0) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.Please_Select_image_to_share_V), Toast.LENGTH_LONG).show();
                } else if (mAdapter.getSelectedItems().size() <= 10) {
                    imageUriArray = new ArrayList<Uri>();
                    progressDialog = null;
                    progressStatus = 0;
                    new ShareTask(getApplicationContext()).execute();
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.can_not_send_more_then_10_image_V), Toast.LENGTH_LONG).show();
                }
            }
        });
        // Add image camera Or gallery
        addbutton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each tap flips the flag, so the first tap opens the add menu and blocks grid
                // taps, and the next tap closes it and allows them again.
                if (isclick_image)
                    isclick_image = false;
                else
                    isclick_image = true;
                // Built lazily on the first tap, after get_layout_all_id has bound the views it
                // animates.
                if (animationHandler == null) {
                    animationHandler = new AnimationHandler(Show_Hide_image_Gridview.this, addbutton, animation2, animation1, Cameratext, gallerytext, layout, layout2);
                }
                animationHandler.showanimation();
            }
        });
        // Binds the select-all icon, count text and top bar, which the selection callbacks below
        // use.
        image_selected_layout();
        NoImageIconshoe();
        if (hideimagepath.size() != 0) {

        }
    }

    public void setLinearRecyclerView() {
        mAdapter = new Hide_ImageAdapter(show_Hide_image_Gridview, hideimagepath, false, mRecyclerView, this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    }

    public void setGridRecyclerView() {
        // A new adapter is built every time, so any earlier selection is dropped; onActivityResult
        // relies on this after adding a photo.
        mAdapter = new Hide_ImageAdapter(show_Hide_image_Gridview, hideimagepath, false, mRecyclerView, this);
        mRecyclerView.setAdapter(mAdapter);
        // The column count comes from TabClass.fiveRowandcolum.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, TabClass.fiveRowandcolum()));
    }

    //************** Action Bar ********************//
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.edit, menu);
        // Kept in a field so selection mode and onActivityResult can show or hide it; an empty
        // folder has nothing to edit.
        editbutton = menu.findItem(R.id.editbtn);
        if (hideimagepath.size() == 0) {
            editbutton.setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @SuppressLint("WrongConstant")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isshoe = true;

        switch (item.getItemId()) {

            case R.id.editbtn:

                // The edit button enters selection mode with nothing selected, so the count reads
                // e.g. "(0/12)" for a folder of 12 images.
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
            case android.R.id.home:
                // In selection mode the home button leaves it and clears every selection;
                // otherwise it acts as back, which onBackPressed may still block.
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

            default:
                isshoe = super.onOptionsItemSelected(item);
                break;
        }
        return isshoe;
    }

    /**
     * True restores the back arrow and the edit button for normal browsing; false swaps in a close
     * icon and hides edit while selecting.
     */
    private void actionbar_buttonchange(boolean buttontype) {
        if (buttontype) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.abc_ic_ab_back_material);
            editbutton.setVisible(true);
        } else {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.abc_ic_clear_material);
            editbutton.setVisible(false);
        }

    }


    private void set_visible_invisible_checkbg(boolean visibletype) {

    }


    // Actionbar settings

    @SuppressLint("NewApi")
    private void actiobar() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        final ActionBar actionBar = getSupportActionBar();
        View v = LayoutInflater.from(this).inflate(R.layout.actionbar_layout_for_all, null);
        TextView title = (TextView) v.findViewById(R.id.screen_title);
        ImageView ic = (ImageView) v.findViewById(R.id.imageView2);
        ic.setImageResource(R.drawable.imageicon);
        String short_name = folderorignalname;
        // Names longer than 12 characters keep their first 9 and gain "...", so "VacationPictures"
        // becomes "VacationP...", while a 12-character name is shown whole.
        if (short_name.length() > 12) {
            short_name = short_name.substring(0, 9) + "...";
        }
        title.setText(short_name);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(v);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // The status bar colour can only be set on releases above KitKat, and it shows only once
        // the translucent flag is cleared and the window draws system bar backgrounds.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            // Colored status bar
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }

    }


    @Override
    public void onItemClicked(int position) {
        // Taps are ignored while the add menu is open; in selection mode they toggle the item,
        // otherwise they open it full screen.
        if (isclick_image) {
            if (islongpress) {
                toggleSelection(position);
                setchake_unchake(position);
            } else {
                HidendataStore hidendataStore = hideimagepath.get(position);
                // The hidden file may have vanished from storage, in which case a missing-file
                // dialog is shown instead of the viewer.
                if (new File(hidendataStore.getHiden_folder_path()).exists()) {
                    Intent intent_gallery = new Intent(Show_Hide_image_Gridview.this, GalleryExample.class);
                    intent_gallery.putExtra("IM_PO", position);
                    intent_gallery.putExtra("FOLDERNAME", name);
                    startActivity(intent_gallery);
                    // The viewer receives the position and the folder name, and this screen is
                    // closed.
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
        // A long press only starts selection mode, selecting the pressed item; once in selection
        // mode further long presses change nothing.
        if (isclick_image) {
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
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }

    //****************************************************//

    private void toggleSelection(int position) {
        mAdapter.toggleSelection(position);
    }

    public void saveIntListPrefs(String name, List<Integer> array) {

        // Each value is followed by a comma, so [3, 7] is saved as "3,7," and an empty list as an
        // empty string.
        String prefArrayString = "";
        for (Integer i : array) {
            prefArrayString += i + ",";
        }
        SharedPreferences.Editor ed = getPreferences(MODE_PRIVATE).edit();
        ed.putString(name, prefArrayString);
        ed.commit();
    }

    public ArrayList<Integer> readIntArrayPrefs(String name) {
        String prefArrayString = getPreferences(MODE_PRIVATE).getString(name, "");
        StringTokenizer st = new StringTokenizer(prefArrayString, ",");
        ArrayList<Integer> output = new ArrayList<Integer>();
        // StringTokenizer skips empty tokens, so the trailing comma adds nothing and "3,7," reads
        // back as [3, 7]; a token that is not a number throws NumberFormatException.
        while (st.hasMoreTokens()) {
            output.add(Integer.parseInt(st.nextToken()));
        }
        return output;
    }


    // Long press operation

    private void selecetallimage(boolean issel) {
        // Selecting all first clears the selection and then toggles each index once, so every item
        // ends selected whatever was selected before.
        if (issel) {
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


    private void setchake_unchake(int position) {
        // Compares the selected count with the list size, so selecting the 5th of 5 images shows
        // the checked icon and deselecting one shows the circle again.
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


    private void delete_dilog_Call(boolean delete) {
        // Recorded before the dialog opens so progress_dilog_Call can size its popup with the
        // count chosen here.
        selectedfilesize = mAdapter.getSelectedItemCount();
        // The dialog receives the adapter to read the selected positions, the delete flag and the
        // folder name.
        final Multiunhideiage unhideDilog = new Multiunhideiage(show_Hide_image_Gridview, mAdapter, delete, name);
        unhideDilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        unhideDilog.show();
        unhideDilog.setCanceledOnTouchOutside(false);
        // A colour value of 0 is fully transparent, so only the dialog's own layout is visible.
        unhideDilog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public void onBackPressed() {
        // Back only leaves while Unhide_progressdilog.onbackpresshandal is true;
        // progress_dilog_Call sets it to false when its popup opens.
        if (Unhide_progressdilog.onbackpresshandal)
            super.onBackPressed();

    }


    @SuppressLint("WrongConstant")
    private void share(ArrayList<Uri> imageUriArray) {
        try {
            // Schedules the TimeAlarm broadcast before sending; the intent then carries every
            // copied URI as a multiple-item JPEG share.
            startAt10();
            final Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
            intent.putExtra(Intent.EXTRA_SUBJECT, "Here are some files.");
            intent.setType("image/jpeg");
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUriArray); // .. this is an ArrayList<Uri> of all the files
            // FLAG_ACTIVITY_NEW_TASK starts the chooser target in its own task; any failure to
            // start it is only printed.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    class ShareTask extends AsyncTask<String, Void, String> {

        // Your variables
        private final Context context;

        public ShareTask(Context context) {
            this.context = context;
        }

        @Override
        protected String doInBackground(String... arg0) {
            // Runs on a background thread; each selected position is mapped into hideimagepath to
            // get the hidden file and the original file name.
            for (int i = 0; i < mAdapter.getSelectedItemCount(); i++) {
                List<Integer> all_unhide_img_po = mAdapter.getSelectedItems();
                String hpath = hideimagepath.get(all_unhide_img_po.get(i)).getHiden_folder_path();
                String orignalpath = hideimagepath.get(all_unhide_img_po.get(i)).getImage_orignal_path();

                File myDir = new File(Utility.sharepath + File.separator + ".Imageshare/");
                if (!myDir.exists()) {
                    myDir.mkdirs();
                }
                // Copies get a leading dot and the item's index in their name, and they go into a
                // folder that also starts with a dot.
                final String path = myDir.getPath() + "/." + i + "_" + new File(orignalpath).getName();
                // Each pass posts one progress call; with 3 images the first creates the dialog at
                // 0, the next two raise it to 2, and onPostExecute brings it to 3 and dismisses
                // it.
                runOnUiThread(new Runnable() {
                    public void run() {
                        showProgressDialogHorizontal("mnull", mAdapter.getSelectedItemCount());
                    }
                });

                try {
                    // Any copy left from an earlier share is overwritten, so the shared file
                    // always matches the selected image.
                    FileUtils.copyFile(new File(hpath), new File(path));
                    // A copy that fails is skipped with a message, so fewer URIs than selected
                    // images may be shared.
                    imageUriArray.add(Uri.fromFile(new File(path)));
                } catch (IOException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        public void run() {
                            Toast.makeText(getApplicationContext(), "Some images could not be shared", Toast.LENGTH_LONG).show();
                        }
                    });
                }

            }

            return "ok";
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the UI thread after every copy attempt, sends what was copied, then makes
            // the last progress step that closes the dialog.
            share(imageUriArray);
            showProgressDialogHorizontal("ok", mAdapter.getSelectedItemCount());
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a pending camera file is saved; onCreate reads it back under the same key.
        if (file != null) {
            outState.putString("capture_file", file.getAbsolutePath());
        }
    }

    @Override
    protected void onResume() {
        // Redraws the grid on return, since other screens may have changed the items it shows.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        super.onResume();
    }


    public static void deleteDirectory(File dir) {
        // Works depth first, emptying each subdirectory before deleting it and deleting the
        // directory itself last; a plain file passed in is left untouched.
        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                File oldFile = new File(dir, children[i]);
                if (oldFile.isDirectory()) {
                    deleteDirectory(oldFile);
                    oldFile.delete();
                } else {
                    oldFile.delete();
                }
            }
            dir.delete();
        }
    }

    private void showProgressDialogHorizontal(String mnull, int filecount) {
        // The first call creates and shows the dialog at the current count with filecount as its
        // maximum; every later call only adds one step.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(show_Hide_image_Gridview);
            progressDialog.setTitle(getResources().getString(R.string.Please_Wait_V));
            progressDialog.setMessage(getResources().getString(R.string.Video_prepare_to_share_V));
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            progressDialog.setMax(filecount);
            progressDialog.show();
            progressDialog.setProgress(progressStatus);
        } else {
            progressStatus++;
            progressDialog.setProgress(progressStatus);
        }

        // The dialog closes when the count reaches the file count, which for n files happens on
        // call number n + 1.
        if (progressStatus == filecount) {
            progressDialog.dismiss();
        }
    }

    @SuppressLint("WrongConstant")
    public void startAt10() {
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent intent = new Intent(this, TimeAlarm.class);
        // A fixed request code with the same intent matches the same PendingIntent each time, so
        // setting it again replaces the earlier alarm.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 234324243, intent, 0);
        // 1000 × 60 × 60 = 3,600,000 ms, so TimeAlarm fires one hour after the share starts,
        // waking the device if needed.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (1000 * 60 * 60), pendingIntent);
    }

    public static void progress_dilog_Call(String pouptype) {
        // Static so unhide code without a reference to this screen can open the popup; it does
        // nothing until an instance has been created.
        if (show_Hide_image_Gridview != null) {
            // The popup gets the service's copied-file count and the count recorded by
            // delete_dilog_Call, tagged as coming from the image screen.
            final Unhide_progressdilog slideShowDilog = new Unhide_progressdilog(show_Hide_image_Gridview, UNhide_servics.filecopycount, selectedfilesize, "imageactivity", pouptype);
            // Blocks back navigation through onBackPressed while the popup is showing.
            Unhide_progressdilog.onbackpresshandal = false;
            slideShowDilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            slideShowDilog.show();
            slideShowDilog.setCanceledOnTouchOutside(false);
            slideShowDilog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops UNhide_servics when this screen is destroyed.
        Intent intent = new Intent(this, UNhide_servics.class);
        intent.putExtra("ACTIVITY", "image");
        stopService(intent);
    }


    private void image_selected_layout() {
        relativeLayout_top = (RelativeLayout) findViewById(R.id.toplayout);
        allImageSlected = (ImageView) findViewById(R.id.chakebutton);
        textcountimage = (TextView) findViewById(R.id.textcountimage);

        allImageSlected.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                // Toggles between selecting every item and clearing all, updating the icon first
                // and then the adapter through selecetallimage.
                if (allimagesel) {
                    allimagesel = false;
                    allImageSlected.setImageResource(R.drawable.corcleck);
                } else {
                    allimagesel = true;
                    allImageSlected.setImageResource(R.drawable.ck);
                    relativeLayout.setVisibility(View.VISIBLE);
                }
                selecetallimage(allimagesel);
            }
        });

    }

    private void floating_button_animation(final boolean isanimatiotype) {
        // Showing hides the button at once and brings it back 200 ms later with an entry
        // animation; hiding runs its exit animation after the same delay and makes it unclickable.
        if (isanimatiotype) {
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

    // No image Available Image show

    @SuppressLint("WrongConstant")
    private void NoImageIconshoe() {
        ImageView noim_novideo_icon = (ImageView) findViewById(R.id.noim_novideo_icon);
        TextView no_im_v_text = (TextView) findViewById(R.id.no_im_v_text);
        // The empty-state icon and text are shown when there are no hidden images and hidden
        // otherwise.
        if (hideimagepath.size() == 0) {
            noim_novideo_icon.setVisibility(View.VISIBLE);
            no_im_v_text.setVisibility(View.VISIBLE);
            no_im_v_text.setText(getResources().getString(R.string.No_Images_available_V));
        } else {
            noim_novideo_icon.setVisibility(View.GONE);
            no_im_v_text.setVisibility(View.GONE);
        }
    }

    /************************* add image ******************/

    private void get_layout_all_id() {
        // The camera and gallery choices live in an included layout, so their views must be found
        // inside it rather than in the activity root.
        View includedLayout = (View) findViewById(R.id.choiseoptionlayout);
        layout = (RelativeLayout) includedLayout
                .findViewById(R.id.linearLayout_search);
        layout2 = (RelativeLayout) includedLayout
                .findViewById(R.id.linearLayout_search2);


        animation1 = (ImageView) includedLayout.findViewById(R.id.animation);
        animation2 = (ImageView) includedLayout.findViewById(R.id.animation2);
        Cameratext = (TextView) includedLayout.findViewById(R.id.Cameratext);
        gallerytext = (TextView) includedLayout.findViewById(R.id.Gallerytext);
        Cameratext.setText(getResources().getString(R.string.Camera));

        animation1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking an option marks grid taps as allowed again and replays the animation to
                // close the menu before leaving.
                isclick_image = true;
                animationHandler.showanimation();
                startActivity(new Intent(Show_Hide_image_Gridview.this, All_Album_Image.class));
            }
        });
        animation2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isclick_image = true;
                animationHandler.showanimation();
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The photo is written to a file named after the current time in milliseconds,
                // kept in the field so onActivityResult and a restored instance can find it.
                file = new File(Environment.getExternalStorageDirectory(),
                        System.currentTimeMillis() + ".jpg");
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                // Request code 1 is the only one onActivityResult handles.
                startActivityForResult(intent, 1);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed captures are ignored; a successful one is hidden into the current
        // folder and the grid is rebuilt from the database.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            try {

                new Image_Video_Copy().Hide_Image(file.getAbsolutePath(), show_Hide_image_Gridview, name);
                hideimagepath = hide_and_Unhide_DB.getAllapps_lock_unlock("image", name);
                // Rebuilding the adapter and empty state keeps the grid, icon and text in step
                // with the reloaded list.
                setGridRecyclerView();
                NoImageIconshoe();
                // The menu may not be created yet, so edit is only updated when it exists, shown
                // when the folder now has images.
                if (editbutton != null) {
                    editbutton.setVisible(hideimagepath.size() != 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "Could not hide the photo", Toast.LENGTH_LONG).show();
            }
        }
    }


    // Missing file dialog
    private void MissingFile(String imagename) {
        // The dialog receives the missing path and a true flag, with no title bar and a
        // transparent background.
        final FileMissingDilog fileMissingDilog = new FileMissingDilog(show_Hide_image_Gridview, imagename, true);
        fileMissingDilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        fileMissingDilog.show();
        fileMissingDilog.setCanceledOnTouchOutside(false);
        fileMissingDilog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

}
