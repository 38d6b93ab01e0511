/*
 * Shows the hidden videos of one folder in a grid and lets the user select them to unhide, delete
 * or share, or add new ones from an album screen or the camera. onCreate takes the folder key and
 * title from the intent extras and loads the folder's entries from Hide_and_Unhide_DB into the
 * static Utility.hide_video_path. The adapter, the selection counter and the player all index into
 * that list. A long press or the edit item turns on selection mode (islongpress), which shows the
 * top and bottom bars; the home button turns it off. Sharing copies the selected files on a
 * background ShareTask before sending them, while a camera capture is written to mediaFile and
 * handed to AsyncTaskRunner, which hides it and reloads the list.
 */
package independenceday.photovideolock;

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

import independenceday.photovideolock.activity.Videoes_Album_Activity;
import independenceday.photovideolock.activity.Videoplayer_Activity;
import independenceday.photovideolock.adapter.Hide_VideoAdapter;
import independenceday.photovideolock.services.TimeAlarm;
import independenceday.photovideolock.services.UNhide_servics;
import independenceday.photovideolock.view.HidendataStore;
import independenceday.photovideolock.view.TabClass;
import independenceday.photovideolock.view.Utility;

import io.codetail.animation.AnimationHandler;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.commons.io.FileUtils;

/**
 * Grid taps reach onItemClicked and onItemLongClicked through the adapter's ClickListener
 * interface, which this activity implements.
 */
public class Show_Hide_Video_Gridview extends AppCompatActivity implements Hide_VideoAdapter.ViewHolder.ClickListener  {

    RecyclerView mRecyclerView;
    /**
     * Assigned in onCreate, so it points at the most recently created instance; the static
     * progress_dilog_Call and the dialogs built here use it as their context.
     */
    public static Show_Hide_Video_Gridview show_Hide_Video_Gridview;
    /**
     * Folder key passed to the database query, to Video_Delete_Unhide_Dilog and to
     * Image_Video_Copy.Hide_videoe; it is static, so it keeps the previous value when the intent
     * has no extras.
     */
    public static String name = "";
    public static String folderorignalname = "";
    MenuItem edit_button;
    Hide_and_Unhide_DB hide_and_Unhide_DB;
    FloatingActionButton addbutton;
    Hide_VideoAdapter mAdapter;
    /**
     * Receives one file URI per copied video during a share; each share click replaces it with a
     * new empty list.
     */
    ArrayList<Uri> imageUriArray;

    /**
     * Prefix of the counter text, which ends in "(selected/total)".
     */
    String Hide_Videos = "";

    /**
     * State of the select-all toggle: true shows the ck icon and false shows corcleck.
     */
    boolean allimagesel = false;
    RelativeLayout relativeLayout, relativeLayout_top;

    Animation ani_upp, ani_dwn;

    /**
     * Selected count recorded just before the delete/unhide dialog opens, then passed to
     * Unhide_progressdilog as the total.
     */
    public static int selectedfilesize = 0;
    private Uri fileUri;
    public static final int MEDIA_TYPE_VIDEO = 2;
    /**
     * Camera output file. It is kept in the saved state so that AsyncTaskRunner can still find the
     * capture if the activity is recreated while the camera is open.
     */
    File mediaFile;
    Takevideo_Hide_Dilog takevideo_Hide_Dilog;
    TextView textcountimage;

    AnimationHandler animationHandler = null;
    RelativeLayout layout, layout2;
    TextView Cameratext, gallerytext;
    ImageView animation1, animation2, allImageSlected;

    /**
     * Turned false while the add menu is open, and the add button flips it on each press; item
     * taps and long presses are ignored while it is false.
     */
    public boolean isclick_image = true;
    /**
     * True while selection mode is on; it decides whether a tap toggles a selection or opens the
     * player.
     */
    boolean islongpress = false;
    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show__hide__video__gridview);
        // Restores the pending capture path after recreation, before any camera result arrives.
        if (savedInstanceState != null && savedInstanceState.getString("capture_file") != null) {
            mediaFile = new File(savedInstanceState.getString("capture_file"));
        }
        // Has to be set before setGridRecyclerView, which passes this static reference to the
        // adapter as its context.
        show_Hide_Video_Gridview = this;
        KillAllActivity.kill_activity(show_Hide_Video_Gridview);
        ani_upp = AnimationUtils.loadAnimation(this, R.anim.anim_up);
        ani_dwn = AnimationUtils.loadAnimation(this, R.anim.anim_down_v);
        Bundle in = getIntent().getExtras();
        if (in != null) {
            name = in.getString("FOLDERNAME");
            folderorignalname = in.getString("FOLDERORIGNALNAME");
        }
        Hide_Videos = getResources().getString(R.string.Select_Videos_V);
        imageUriArray = new ArrayList<Uri>();
        // Saves an empty list under "positionsave_videounhide", which clears any positions stored
        // there earlier, because an empty list is written as an empty string.
        List<Integer> selecedposition = new ArrayList<Integer>(0);
        saveIntListPrefs("positionsave_videounhide", selecedposition);
        hide_and_Unhide_DB = new Hide_and_Unhide_DB(getApplicationContext());
        // Loads the list before the adapter is built, because setGridRecyclerView hands the
        // adapter whatever Utility.hide_video_path holds at that moment.
        Utility.hide_video_path = hide_and_Unhide_DB.getAllapps_lock_unlock("video", "" + name);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        setGridRecyclerView();
        mRecyclerView.setHasFixedSize(true);
        actiobar();
        // Looks up the add-menu views before the add button's listener passes them to
        // AnimationHandler.
        get_layout_all_id();
        relativeLayout = (RelativeLayout) findViewById(R.id.botomlayout);
        addbutton = (FloatingActionButton) findViewById(R.id.addbutton_new);
        // Hides the floating button at once and shows it again with an animation 200 ms later.
        floating_button_animation(true);
        ImageView deleteimage = (ImageView) findViewById(R.id.frambtn);
        ImageView shareimage = (ImageView) findViewById(R.id.sharebtn);
        TextView deletetext = (TextView) findViewById(R.id.deletetext);
        TextView add_textview = (TextView) findViewById(R.id.unhidetext);
        TextView sharetext = (TextView) findViewById(R.id.shareteext);
        ImageView savebtn = (ImageView) findViewById(R.id.savebtn);
        // The icon and its label run the same action: the unhide pair calls the dialog with false
        // and the delete pair below calls it with true.
        savebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onClick(View view) {
                if (mAdapter.getSelectedItems().size() > 0) {
                    delete_unhide_dilog_Call(false);
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.Please_Select_video_to_unhide_V), Toast.LENGTH_LONG).show();
                }
            }
        });
        add_textview.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onClick(View view) {
                if (mAdapter.getSelectedItems().size() > 0) {
                    delete_unhide_dilog_Call(false);
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.Please_Select_video_to_unhide_V), Toast.LENGTH_LONG).show();
                }
            }
        });
        deleteimage.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onClick(View view) {
                if (mAdapter.getSelectedItems().size() > 0) {
                    delete_unhide_dilog_Call(true);
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.Please_Select_video_to_delete_V), Toast.LENGTH_LONG).show();
                }
            }
        });
        deletetext.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onClick(View view) {
                if (mAdapter.getSelectedItems().size() > 0) {
                    delete_unhide_dilog_Call(true);
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.Please_Select_video_to_delete_V), Toast.LENGTH_LONG).show();
                }
            }
        });
        shareimage.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onClick(View view) {
                // A share goes ahead only with 1 to 10 videos selected; 11 selected shows a toast
                // instead. progressDialog and progressStatus are reset so that ShareTask's first
                // progress call builds a new dialog starting at 0.
                if (mAdapter.getSelectedItems().size() > 0) {
                    if (mAdapter.getSelectedItems().size() <= 10) {
                        imageUriArray = new ArrayList<Uri>();
                        progressDialog = null;
                        progressStatus = 0;
                        new ShareTask(getApplicationContext()).execute();
                    } else {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.can_not_send_more_then_10_video_V), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.Please_Select_image_to_share_V), Toast.LENGTH_LONG).show();
                }
            }
        });
        sharetext.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onClick(View view) {
                if (mAdapter.getSelectedItems().size() > 0) {
                    if (mAdapter.getSelectedItems().size() <= 10) {
                        imageUriArray = new ArrayList<Uri>();
                        progressDialog = null;
                        progressStatus = 0;
                        new ShareTask(getApplicationContext()).execute();
                    } else {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.can_not_send_more_then_10_video_V), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.Please_Select_image_to_share_V), Toast.LENGTH_LONG).show();
                }
            }
        });
        // Each press flips isclick_image and plays the menu animation. The AnimationHandler is
        // built once, on the first press, from the views found in get_layout_all_id.
        addbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isclick_image) {
                    isclick_image = false;
                } else {
                    isclick_image = true;
                }

                if (animationHandler == null) {
                    animationHandler = new AnimationHandler(Show_Hide_Video_Gridview.this, addbutton, animation2, animation1, Cameratext, gallerytext, layout, layout2);
                }
                animationHandler.showanimation();
            }
        });
        // Looks up relativeLayout_top, allImageSlected and textcountimage, which selection mode
        // and the counter need.
        image_selected_layout();
        NoImageIconshoe();
        if (Utility.hide_video_path.size() != 0) {
        }
    }

    /**
     * Replaces the adapter with a new Hide_VideoAdapter over the current Utility.hide_video_path,
     * shown as a single-column list.
     */
    public void setLinearRecyclerView() {
        mAdapter = new Hide_VideoAdapter(show_Hide_Video_Gridview, Utility.hide_video_path, false, mRecyclerView, this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    }

    public void setGridRecyclerView() {
        mAdapter = new Hide_VideoAdapter(show_Hide_Video_Gridview, Utility.hide_video_path, false, mRecyclerView, this);
        mRecyclerView.setAdapter(mAdapter);
        // Same adapter setup as above, but in a grid whose column count comes from
        // TabClass.fiveRowandcolum().
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, TabClass.fiveRowandcolum()));
    }

    /**
     * onCreateOptionsMenu runs after onCreate, so edit_button stays null until then;
     * AsyncTaskRunner checks for null for this reason.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.edit, menu);
        edit_button = menu.findItem(R.id.editbtn);
        if (Utility.hide_video_path.size() == 0) {
            edit_button.setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    @SuppressLint("WrongConstant")
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            // In selection mode, home clears every selection, hides both bars, brings back the
            // back arrow, the edit item and the floating button, and stays on the screen;
            // otherwise it acts as back.
            case android.R.id.home:
                if (islongpress) {
                    islongpress = false;
                    selecetallimage(false);
                    relativeLayout.setVisibility(View.GONE);
                    relativeLayout_top.setVisibility(View.GONE);
                    relativeLayout.startAnimation(ani_dwn);
                    actionbar_buttonchange(true);
                    floating_button_animation(true);
                } else onBackPressed();
                break;
            // Turns on selection mode without selecting anything and resets the select-all icon;
            // with 3 of 12 videos selected, the counter ends in "(3/12)".
            case R.id.editbtn:
                if (!islongpress) {
                    islongpress = true;
                    allimagesel = false;
                    allImageSlected.setImageResource(R.drawable.corcleck);
                    set_visible_invisible_checkbg(false);
                    relativeLayout.setVisibility(View.VISIBLE);
                    relativeLayout_top.setVisibility(View.VISIBLE);
                    relativeLayout.startAnimation(ani_upp);
                    textcountimage.setText(Hide_Videos + "(" + mAdapter.getSelectedItemCount() + "/" + Utility.hide_video_path.size() + ")");
                    floating_button_animation(false);
                    actionbar_buttonchange(false);
                }

                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    @SuppressLint("NewApi")
    private void actiobar() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        View view = LayoutInflater.from(this).inflate(R.layout.actionbar_layout_for_all, null);
        TextView textView = (TextView) view.findViewById(R.id.screen_title);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageView2);
        imageView.setImageResource(R.drawable.imageicon);
        String text = folderorignalname;
        // Names longer than 12 characters are cut to their first 9 plus "..."; for example,
        // "Holiday Videos 2" (16 characters) becomes "Holiday V...".
        if (text.length() > 12) {
            String text1 = text.substring(0, 9);
            text = text1 + "...";
        }
        textView.setText(text);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(view);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // The status bar colour is set only on SDK levels above 19.
        if (Build.VERSION.SDK_INT > 19) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
    }

    @Override
    public void onItemClicked(int position) {
        if (isclick_image) {
            if (islongpress) {
                toggleSelection(position);
                setchake_unchake(position);
            } else {
                HidendataStore single_image_view = Utility.hide_video_path.get(position);
                String imagename = single_image_view.getHiden_folder_path();
                File view_video = new File(imagename);
                if (view_video.exists()) {
                    Intent intent = new Intent(this, Videoplayer_Activity.class);
                    intent.putExtra("videopo", position);
                    startActivity(intent);
                } else {
                    MissingFile(imagename);
                }
            }
        }
    }


    @Override
    @SuppressLint("WrongConstant")
    public boolean onItemLongClicked(int position) {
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
        return true;
    }

    private void toggleSelection(int position) {
        mAdapter.toggleSelection(position);
    }

    /**
     * Joins the values with a trailing comma, so [3, 7] is stored as "3,7," and an empty list as
     * "". The activity's private preferences are used, and commit writes synchronously.
     */
    public void saveIntListPrefs(String PREF_NAME, List<Integer> sizeList) {
        String textlist = "";
        for (Integer index : sizeList) {
            textlist += index + ",";
        }
        SharedPreferences.Editor editor = getPreferences(Context.MODE_PRIVATE).edit();
        editor.putString(PREF_NAME, textlist);
        editor.commit();
    }

    /**
     * StringTokenizer skips empty tokens, so "3,7," gives [3, 7] and a missing key gives an empty
     * list; a token that is not a number throws NumberFormatException.
     */
    public ArrayList<Integer> readIntArrayPrefs(String PREF_NAME) {
        StringTokenizer st = new StringTokenizer(getPreferences(Context.MODE_PRIVATE).getString(PREF_NAME, ""), ",");
        ArrayList<Integer> array = new ArrayList<Integer>();
        while (st.hasMoreTokens()) {
            array.add(Integer.parseInt(st.nextToken()));
        }
        return array;
    }

    private void set_visible_invisible_checkbg(boolean seloall) {

    }


    /**
     * For true, the selection is cleared first, so every index is toggled starting from an empty
     * selection; the counter and the grid refresh on each pass. For false, the selection is
     * cleared and refreshed once.
     */
    private void selecetallimage(boolean seloall) {
        if (seloall) {
            mAdapter.clear_all_Selection();
            for (int index = 0; index < Utility.hide_video_path.size(); index++) {
                mAdapter.toggleall_iteamSelection(index);
                textcountimage.setText(Hide_Videos + "(" + mAdapter.getSelectedItemCount() + "/" + Utility.hide_video_path.size() + ")");
                mAdapter.notifyDataSetChanged();
            }
        } else {
            mAdapter.clear_all_Selection();
            mAdapter.notifyDataSetChanged();
            textcountimage.setText(Hide_Videos + "(" + mAdapter.getSelectedItemCount() + "/" + Utility.hide_video_path.size() + ")");

        }
    }

    /**
     * The select-all icon follows the count: 5 selected out of 5 shows ck, and anything less shows
     * corcleck. Both branches below set the same counter text.
     */
    private void setchake_unchake(int position) {
        if (mAdapter.getSelectedItemCount() == Utility.hide_video_path.size()) {
            allimagesel = true;
            allImageSlected.setImageResource(R.drawable.ck);
        } else {
            allimagesel = false;
            allImageSlected.setImageResource(R.drawable.corcleck);
        }

        if (mAdapter.isSelected(position)) {
            textcountimage.setText(Hide_Videos + "(" + mAdapter.getSelectedItemCount() + "/" + Utility.hide_video_path.size() + ")");
        } else {
            textcountimage.setText(Hide_Videos + "(" + mAdapter.getSelectedItemCount() + "/" + Utility.hide_video_path.size() + ")");
        }
    }

    /**
     * The count is recorded before the dialog opens, because progress_dilog_Call later reads it as
     * the total number of files.
     */
    private void delete_unhide_dilog_Call(boolean isdelete) {
        selectedfilesize = mAdapter.getSelectedItemCount();
        Video_Delete_Unhide_Dilog video_delete_unhide_dilog = new Video_Delete_Unhide_Dilog(show_Hide_Video_Gridview, mAdapter, isdelete, name);
        video_delete_unhide_dilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        video_delete_unhide_dilog.show();
        video_delete_unhide_dilog.setCanceledOnTouchOutside(false);
        video_delete_unhide_dilog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @SuppressLint("WrongConstant")
    private void share(ArrayList<Uri> imageUriArray2) {
        try {
            startAt10();
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
            intent.putExtra(Intent.EXTRA_SUBJECT, "Here are some files.");
            intent.setType("video/*");
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUriArray2);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Keeps the capture path across recreation; onCreate reads it back under the same
     * "capture_file" key.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mediaFile != null) {
            outState.putString("capture_file", mediaFile.getAbsolutePath());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Depth first: each subdirectory is emptied through recursion, files are deleted, and the
     * starting directory goes last. An argument that is not a directory is left alone.
     */
    public static void deleteDirectory(File aStartingDir) {
        if (aStartingDir.isDirectory()) {
            String[] children = aStartingDir.list();
            for (String fileName : children) {
                File fileToDelete = new File(aStartingDir, fileName);
                if (fileToDelete.isDirectory()) {
                    deleteDirectory(fileToDelete);
                    fileToDelete.delete();
                } else {
                    fileToDelete.delete();
                }
            }
            aStartingDir.delete();
        }
    }

    /**
     * Copies the selected hidden videos to a share folder in the background, reporting progress on
     * the UI thread.
     */
    class ShareTask extends AsyncTask<String, Void, String> {
        private final Context context;

        public ShareTask(Context applicationContext) {
            this.context = applicationContext;
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // Position i in the selection list is mapped to an index in
                // Utility.hide_video_path; the selection list is fetched again on each pass.
                for (int i = 0; i < mAdapter.getSelectedItemCount(); i++) {
                    List<Integer> all_unhide_img_po = mAdapter.getSelectedItems();
                    String hpath = Utility.hide_video_path.get(all_unhide_img_po.get(i)).getHiden_folder_path();
                    String orignalpath = Utility.hide_video_path.get(all_unhide_img_po.get(i)).getImage_orignal_path();
                    // All copies share one folder under Utility.sharepath, created the first time
                    // it is needed.
                    File myDir = new File(Utility.sharepath + File.separator + ".Imageshare/");
                    if (!myDir.exists()) {
                        myDir.mkdirs();
                    }
                    // Copies go into ".Imageshare" with a leading dot and the item's index. For
                    // example, "clip.mp4" as the first item becomes ".Imageshare/.0_clip.mp4".
                    String path = myDir.getPath() + "/." + i + "_" + new File(orignalpath).getName();

                    // Posted before each copy. The first call creates the dialog at 0 and later
                    // calls add 1, so with 3 videos the calls give 0, 1 and 2, and the "ok" call
                    // in onPostExecute brings it to 3, which closes it.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showProgressDialogHorizontal("mnull", mAdapter.getSelectedItemCount());
                        }
                    });
                    // An existing copy is overwritten, so the shared file always matches the
                    // selected video.
                    FileUtils.copyFile(new File(hpath), new File(path));
                    imageUriArray.add(Uri.fromFile(new File(path)));
                }
            } catch (Exception ex) {
                // On any failure the URIs collected so far are still shared by onPostExecute,
                // which also says that some videos could not be shared.
                return null;
            }
            return "ok";
        }

        @Override
        protected void onPostExecute(String s) {
            // null comes only from the catch block above.
            if (s == null) {
                Toast.makeText(getApplicationContext(), "Some videos could not be shared", Toast.LENGTH_LONG).show();
            }
            share(imageUriArray);
            showProgressDialogHorizontal("ok", mAdapter.getSelectedItemCount());
            // When the copy loop stopped early the count is not reached, so the dialog is closed here.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Shared by the share click handlers, ShareTask and showProgressDialogHorizontal; the handlers
     * reset them to null and 0 before each share.
     */
    ProgressDialog progressDialog;
    private int progressStatus = 0;

    /**
     * The first call creates a non-cancelable horizontal dialog with max set to filecount; each
     * later call adds 1. The dialog closes once progressStatus equals filecount.
     */
    private void showProgressDialogHorizontal(String filemname, int filecount) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(show_Hide_Video_Gridview);
            progressDialog.setTitle(getResources().getString(R.string.Please_Wait_V));
            progressDialog.setMessage(getResources().getString(R.string.Video_prepare_to_share_V));
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            progressDialog.setMax(filecount);
            progressDialog.show();
            progressDialog.setProgress(progressStatus);
        } else {
            progressStatus = progressStatus + 1;
            progressDialog.setProgress(progressStatus);
        }
        if (progressStatus == filecount) {
            progressDialog.dismiss();
        }
    }

    // Schedules the TimeAlarm broadcast one hour from now.
    @SuppressLint("WrongConstant")
    public void startAt10() {
        // The fixed request code with flags 0 gives the same PendingIntent on each call, so a new
        // set replaces the earlier alarm instead of adding a second one.
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent intent = new Intent(this, TimeAlarm.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 234324243, intent, 0);
        long currentTime = System.currentTimeMillis();
        // 60 × 60 × 1000 = 3,600,000 ms.
        long updateMilli = 60 * (60 * 1000);
        alarmManager.set(AlarmManager.RTC_WAKEUP, currentTime + updateMilli, pendingIntent);
    }


    /**
     * Does nothing when no instance exists. It passes UNhide_servics.filecopycount and
     * selectedfilesize to the dialog and clears onbackpresshandal, so back presses are ignored
     * until that flag is true again.
     */
    public static void progress_dilog_Call(String message) {
        if (show_Hide_Video_Gridview != null) {
            Unhide_progressdilog unhide_progressdilog = new Unhide_progressdilog(show_Hide_Video_Gridview, UNhide_servics.filecopycount, selectedfilesize, "videoactivity", message);
            Unhide_progressdilog.onbackpresshandal = false;
            unhide_progressdilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            unhide_progressdilog.show();
            unhide_progressdilog.setCanceledOnTouchOutside(false);
            unhide_progressdilog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onBackPressed() {
        // Back leaves the screen only while Unhide_progressdilog.onbackpresshandal is true.
        if (Unhide_progressdilog.onbackpresshandal) {
            super.onBackPressed();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops UNhide_servics when the activity is destroyed.
        Intent it = new Intent(this, UNhide_servics.class);
        it.putExtra("ACTIVITY", "video");
        stopService(it);
    }

    /**
     * Both branches act after 200 ms through mHandler. Showing first hides the button at once, so
     * it animates back in; hiding plays the hide animation and makes the button unclickable and
     * gone.
     */
    private void floating_button_animation(boolean isshow) {

        if (isshow) {
            addbutton.hide();
            mHandler.postDelayed(new Runnable() {
                @Override
                @SuppressLint("WrongConstant")
                public void run() {
                    Animation animation = AnimationUtils.loadAnimation(show_Hide_Video_Gridview, R.anim.floationbuttonanimation);
                    addbutton.startAnimation(animation);
                    addbutton.show();
                    addbutton.setClickable(true);
                    addbutton.setVisibility(View.VISIBLE);
                }
            }, 200);
        } else {
            mHandler.postDelayed(new Runnable() {
                @Override
                @SuppressLint("WrongConstant")
                public void run() {
                    Animation animation = AnimationUtils.loadAnimation(show_Hide_Video_Gridview, R.anim.floationb_animation_hide);
                    addbutton.startAnimation(animation);
                    addbutton.setClickable(false);
                    addbutton.setVisibility(View.GONE);
                    addbutton.hide();
                }
            }, 200);
        }
    }

    /**
     * The select-all icon flips allimagesel and then selects every item or clears them all;
     * turning it on also makes the bottom bar visible.
     */
    private void image_selected_layout() {
        relativeLayout_top = (RelativeLayout) findViewById(R.id.toplayout);
        allImageSlected = (ImageView) findViewById(R.id.chakebutton);
        textcountimage = (TextView) findViewById(R.id.textcountimage);
        allImageSlected.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                if (allimagesel) {
                    allimagesel = false;
                    allImageSlected.setImageResource(R.drawable.corcleck);
                } else {
                    allImageSlected.setImageResource(R.drawable.ck);
                    allimagesel = true;
                    relativeLayout.setVisibility(View.VISIBLE);
                }
                selecetallimage(allimagesel);
            }
        });
    }

    @SuppressLint("WrongConstant")
    private void NoImageIconshoe() {
        ImageView noim_novideo_icon = (ImageView) findViewById(R.id.noim_novideo_icon);
        TextView no_im_v_text = (TextView) findViewById(R.id.no_im_v_text);
        if (Utility.hide_video_path.size() == 0) {
            noim_novideo_icon.setImageResource(R.drawable.novideoicon);
            noim_novideo_icon.setVisibility(View.VISIBLE);
            no_im_v_text.setVisibility(View.VISIBLE);
            no_im_v_text.setText(getResources().getString(R.string.No_Video_available_V));
        } else {
            noim_novideo_icon.setVisibility(View.GONE);
            no_im_v_text.setVisibility(View.GONE);
        }
    }


    /**
     * Looks up the add-menu views inside choiseoptionlayout and sets their icons and texts.
     */
    private void get_layout_all_id() {
        View tablayoyoutbottom = (View) findViewById(R.id.choiseoptionlayout);
        layout = (RelativeLayout) tablayoyoutbottom.findViewById(R.id.linearLayout_search);
        layout2 = (RelativeLayout) tablayoyoutbottom.findViewById(R.id.linearLayout_search2);
        animation1 = (ImageView) tablayoyoutbottom.findViewById(R.id.animation);
        animation2 = (ImageView) tablayoyoutbottom.findViewById(R.id.animation2);
        Cameratext = (TextView) tablayoyoutbottom.findViewById(R.id.Cameratext);
        gallerytext = (TextView) tablayoyoutbottom.findViewById(R.id.Gallerytext);
        animation1.setImageResource(R.drawable.video_iconbig);
        animation2.setImageResource(R.drawable.v_by_gallery);
        Cameratext.setText(getResources().getString(R.string.Camera));
        // Both options set isclick_image back to true and play the menu animation again before
        // starting their screen.
        this.animation1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isclick_image = true;
                animationHandler.showanimation();
                startActivity(new Intent(Show_Hide_Video_Gridview.this, Videoes_Album_Activity.class));
            }
        });
        this.animation2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isclick_image = true;
                animationHandler.showanimation();
                // Quality 1 asks the camera for high quality, and request code 1 is the one
                // onActivityResult accepts.
                Intent takevideo = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                fileUri = getOutputMediaFileUri(MEDIA_TYPE_VIDEO);
                takevideo.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                takevideo.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                startActivityForResult(takevideo, 1);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled capture or any other request code does nothing; only RESULT_OK with code 1
        // starts the hide task.
        if (resultCode != RESULT_OK || requestCode != 1) {

        } else {
            new AsyncTaskRunner().execute("");
        }
    }

    private Uri getOutputMediaFileUri(int type) {
        return Uri.fromFile(getOutputMediaFile(type));
    }

    /**
     * Also stores the new file in mediaFile, which the hide task and the saved state read. Any
     * type other than MEDIA_TYPE_VIDEO gives null.
     */
    private File getOutputMediaFile(int type) {
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/video/");
        if (type == MEDIA_TYPE_VIDEO) {
            if (!mediaStorageDir.exists()) {
                mediaStorageDir.mkdirs();
            }
            // The file is "<storage root>/video/<millis>.mp4".
            mediaFile = new File(mediaStorageDir, System.currentTimeMillis() + ".mp4");
            return mediaFile;
        } else {
            return null;
        }
    }

    /**
     * Stops onPreExecute from opening a second Takevideo dialog while one is already open;
     * onPostExecute sets it back to true.
     */
    boolean show_dilog = true;

    /**
     * onPreExecute shows the dialog on the UI thread and doInBackground hands mediaFile to
     * Hide_videoe. Because "ok" is returned even after an IOException, onPostExecute always
     * reloads the list, rebuilds the grid, updates the empty state and the edit item, and closes
     * the dialog.
     */
    public class AsyncTaskRunner extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... strings) {
            try {
                Image_Video_Copy image_video_copy = new Image_Video_Copy();
                image_video_copy.Hide_videoe(mediaFile.getAbsolutePath(), show_Hide_Video_Gridview, name);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return "ok";
        }

        @Override
        protected void onPostExecute(String s) {
            if (s.equalsIgnoreCase("ok")) {
                show_dilog = true;
                Utility.hide_video_path = hide_and_Unhide_DB.getAllapps_lock_unlock("video", "" + name);
                setGridRecyclerView();
                NoImageIconshoe();
                if (edit_button != null) {
                    edit_button.setVisible(Utility.hide_video_path.size() != 0);
                }
                // This dialog was opened by Take_video_dilog in onPreExecute.
                takevideo_Hide_Dilog.dismiss();
            }
        }

        @Override
        protected void onPreExecute() {
            if (show_dilog) {
                show_dilog = false;
                Take_video_dilog();
            }
        }
    }


    /**
     * requestFeature has to run before show, because a window feature cannot be requested after
     * the window's content is set.
     */
    private void Take_video_dilog() {
        takevideo_Hide_Dilog = new Takevideo_Hide_Dilog(show_Hide_Video_Gridview);
        takevideo_Hide_Dilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        takevideo_Hide_Dilog.show();
        takevideo_Hide_Dilog.setCanceledOnTouchOutside(false);
        takevideo_Hide_Dilog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Shows the missing path in a dialog that a touch outside cannot close, with a transparent
     * window background.
     */
    private void MissingFile(String imagename) {
        FileMissingDilog imageslideshowDilog = new FileMissingDilog(show_Hide_Video_Gridview, imagename, false);
        imageslideshowDilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        imageslideshowDilog.show();
        imageslideshowDilog.setCanceledOnTouchOutside(false);
        imageslideshowDilog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * true shows the back arrow and the edit item; false shows the close icon and hides edit.
     * edit_button has to be set by onCreateOptionsMenu before this runs.
     */
    private void actionbar_buttonchange(boolean isup_down) {
        if (isup_down) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.abc_ic_ab_back_material);
            edit_button.setVisible(true);
        } else {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.abc_ic_clear_material);
            edit_button.setVisible(false);
        }
    }
}
