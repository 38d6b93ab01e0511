/*
 * Shows the hidden videos of one folder in a grid and lets the user select, unhide, delete, share
 * or record new ones. onCreate takes the folder key and title from the launching intent and loads
 * that folder's records from the database into the static Utility.hide_video_path list, which the
 * adapter reads and every position refers to. Tapping or long-pressing an item enters selection
 * mode, held in islongpress. The action buttons then open a delete/unhide dialog, or run
 * ShareTask, which copies files in the background before sending them. The floating button opens
 * two options: the album picker, or a camera capture that AsyncTaskRunner hides and reloads into
 * the grid.
 */
package melretix.gallerylock;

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

import melretix.gallerylock.activity.Videoes_Album_Activity;
import melretix.gallerylock.activity.Videoplayer_Activity;
import melretix.gallerylock.adapter.Hide_VideoAdapter;
import melretix.gallerylock.services.TimeAlarm;
import melretix.gallerylock.services.UNhide_servics;
import melretix.gallerylock.view.HidendataStore;
import melretix.gallerylock.view.TabClass;
import melretix.gallerylock.view.Utility;

import io.codetail.animation.AnimationHandler;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.commons.io.FileUtils;

/**
 * Implements the adapter's click listener, so onItemClicked and onItemLongClicked get the taps and
 * long presses on grid items.
 */
public class Show_Hide_Video_Gridview extends AppCompatActivity implements Hide_VideoAdapter.ViewHolder.ClickListener {


    Animation ani_upp, ani_dwn;
    /**
     * Holds the selection count taken when the delete/unhide dialog opens; the static
     * progress_dilog_Call later passes it to the progress dialog as the total.
     */
    public static int selectedfilesize=0;


    MenuItem editbutton;

/***********Adapter********/

    public static Show_Hide_Video_Gridview show_Hide_Video_Gridview;
    RecyclerView mRecyclerView;
    Hide_VideoAdapter mAdapter;
    Hide_and_Unhide_DB hide_and_Unhide_DB;
    /**
     * Static, so an instance started without extras keeps the values of an earlier one; name is
     * the folder key used for the database query, the dialogs and the hide copy, and
     * folderorignalname becomes the toolbar title.
     */
    public static String name = "", folderorignalname = "";
    /***********show image ********/
    String Hide_Videos = "";
    FloatingActionButton addbutton;
    /*******Use for image select & unselect ********/
    RelativeLayout relativeLayout_top;
    ImageView allImageSlected;
    /**
     * Mirrors the select-all icon: true when every item is selected, and flipped by the select-all
     * button.
     */
    boolean allimagesel = false;
    TextView textcountimage;
    RelativeLayout relativeLayout;
    /**
     * Gets the file URIs that ShareTask builds; a share click replaces it with a new list, so URIs
     * from an earlier share are not sent again.
     */
    ArrayList<Uri> imageUriArray;

    /********Floationg buutoo action*****/
    RelativeLayout layout, layout2;
    ImageView animation1, animation2;
    TextView Cameratext, gallerytext;
    /**
     * Made on the first floating-button tap; the two option buttons call showanimation on it with
     * no null check, so they rely on that tap having happened.
     */
    AnimationHandler animationHandler = null;
    /**
     * Flipped by each floating-button tap; while it is false, item taps and long presses are
     * ignored, and either option button sets it back to true.
     */
    public boolean isclick_image = true;

    ProgressDialog progressDialog;
    /**
     * Created on the UI thread with the activity, so the delayed floating-button runnables run on
     * that thread.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show__hide__video__gridview);
        // Restores the capture file path saved in onSaveInstanceState, because the activity can be
        // rebuilt while the camera app is open and onActivityResult's hide task reads mediaFile.
        if (savedInstanceState != null && savedInstanceState.getString("capture_file") != null) {
            mediaFile = new File(savedInstanceState.getString("capture_file"));
        }
        // Set before anything else, since the dialogs, the delayed animations and the static
        // progress_dilog_Call all use this static reference as their context.
        show_Hide_Video_Gridview = this;
        KillAllActivity.kill_activity(show_Hide_Video_Gridview);

        ani_upp = AnimationUtils.loadAnimation(this, R.anim.anim_up);
        ani_dwn = AnimationUtils.loadAnimation(this, R.anim.anim_down_v);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            name = bundle.getString("FOLDERNAME");
            folderorignalname = bundle.getString("FOLDERORIGNALNAME");
        }
        Hide_Videos = getResources().getString(R.string.Select_Videos_V);
        imageUriArray = new ArrayList<>();
        // Saving an empty list writes an empty string under this key, clearing any stored
        // positions.
        saveIntListPrefs("positionsave_videounhide", new ArrayList<Integer>(0));
        hide_and_Unhide_DB = new Hide_and_Unhide_DB(getApplicationContext());
        // The query result replaces the static list, and the grid built next wraps this same list
        // object, so it must be loaded first.
        Utility.hide_video_path = hide_and_Unhide_DB.getAllapps_lock_unlock("video", "" + name);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        setGridRecyclerView();
        mRecyclerView.setHasFixedSize(true);
        actiobar();
        get_layout_all_id();


        relativeLayout = (RelativeLayout) findViewById(R.id.botomlayout);


        addbutton = (FloatingActionButton) findViewById(R.id.addbutton_new);
        // Hides the button and brings it back with its animation 200 ms later.
        floating_button_animation(true);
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
                // Unhide opens the shared dialog with delete=false, but only when at least one
                // item is selected; otherwise a toast asks for a selection.
                if(mAdapter.getSelectedItems().size()>0){
                    delete_unhide_dilog_Call(false);

                }else {
                    Toast.makeText(getApplicationContext(),getResources().getString(R.string.Please_Select_video_to_unhide_V),Toast.LENGTH_LONG).show();
                }
            }
        });

        add_textview.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                if(mAdapter.getSelectedItems().size()>0){
                    delete_unhide_dilog_Call(false);

                }else {
                    Toast.makeText(getApplicationContext(),getResources().getString(R.string.Please_Select_video_to_unhide_V),Toast.LENGTH_LONG).show();
                }
            }
        });

// Delete operation
        deleteimage.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                // Same dialog in delete mode; with an empty selection only the toast is shown.
                if(mAdapter.getSelectedItems().size()>0) {
                    delete_unhide_dilog_Call(true);
                }else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.Please_Select_video_to_delete_V), Toast.LENGTH_LONG).show();
                }
            }
        });

        deletetext.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                if(mAdapter.getSelectedItems().size()>0) {
                    delete_unhide_dilog_Call(true);
                }else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.Please_Select_video_to_delete_V), Toast.LENGTH_LONG).show();
                }
            }
        });

        shareimage.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                // Sharing allows 1 to 10 items: 0 and 11 each give a toast. Resetting
                // progressDialog and progressStatus makes the first progress call build a new
                // dialog that starts at 0.
                if(mAdapter.getSelectedItems().size()<=0){
                    Toast.makeText(getApplicationContext(),getResources().getString(R.string.Please_Select_image_to_share_V),Toast.LENGTH_LONG).show();
                }else
                if(mAdapter.getSelectedItems().size()<=10){
                    imageUriArray = new ArrayList<Uri>();
                    progressDialog=null;
                    progressStatus=0;
                    new ShareTask(getApplicationContext()).execute();
                }else {
                    Toast.makeText(getApplicationContext(),getResources().getString(R.string.can_not_send_more_then_10_video_V),Toast.LENGTH_LONG).show();
                }



            }
        });
        sharetext.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                if(mAdapter.getSelectedItems().size()<=0){
                    Toast.makeText(getApplicationContext(),getResources().getString(R.string.Please_Select_image_to_share_V),Toast.LENGTH_LONG).show();
                }else
                if(mAdapter.getSelectedItems().size()<=10){
                    imageUriArray = new ArrayList<Uri>();
                    progressDialog=null;
                    progressStatus=0;
                    new ShareTask(getApplicationContext()).execute();
                }else {
                    Toast.makeText(getApplicationContext(),getResources().getString(R.string.can_not_send_more_then_10_video_V),Toast.LENGTH_LONG).show();
                }

            }
        });
        addbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap inverts the flag, so it is false while the option menu is open and item
                // taps are blocked.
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
        /****** Selected layout*******/
        image_selected_layout();

        // Shows the empty-folder icon and text only when the loaded list has no entries.
        NoImageIconshoe();
        if (Utility.hide_video_path.size() != 0) {
        }
    }

    /*******show list view*****/
    public void setLinearRecyclerView() {
        // Builds a new adapter over the current static list with a linear layout; selection held
        // by the previous adapter is not carried over.
        mAdapter = new Hide_VideoAdapter(show_Hide_Video_Gridview, Utility.hide_video_path, false, mRecyclerView, this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    }

    /****Set  Grid view*********/
    public void setGridRecyclerView() {

        // Each call makes a fresh adapter, so it is also how the grid is refreshed after the list
        // is reloaded; the column count comes from TabClass.fiveRowandcolum().
        mAdapter = new Hide_VideoAdapter(show_Hide_Video_Gridview, Utility.hide_video_path, false, mRecyclerView, this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, TabClass.fiveRowandcolum()));

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.edit, menu);
        editbutton = menu.findItem(R.id.editbtn);
        // With no hidden videos there is nothing to select, so the edit action is hidden.
        if(Utility.hide_video_path.size()==0){
            editbutton.setVisible(false);

        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * True while in selection mode; item taps then toggle selection, and home leaves the mode
     * instead of going back.
     */
    boolean islongpress = false;

    @SuppressLint("WrongConstant")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                // In selection mode, home clears the selection, hides both bars, and restores the
                // back icon and floating button. Otherwise it goes to onBackPressed, which may
                // ignore it.
                if (islongpress) {
                    islongpress = false;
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
                // Enters selection mode without selecting anything, so the header shows the
                // current count against the total, e.g. "(0/12)" for a folder of 12.
                if(islongpress==false) {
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
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /*******Actionbar*******/
    @SuppressLint("NewApi")
    private void actiobar() {

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        /****actionbar layout****/
        LayoutInflater inflator = LayoutInflater.from(this);
        View customNav = inflator.inflate(R.layout.actionbar_layout_for_all, null);
        TextView textView = (TextView) customNav.findViewById(R.id.screen_title);
        ImageView title_image = (ImageView) customNav.findViewById(R.id.imageView2);
        title_image.setImageResource(R.drawable.imageicon);
        String short_name = folderorignalname;
        // Titles over 12 characters keep their first 9 plus "...": "Summer_vacation" (15) becomes
        // "Summer_va...", while a 12-character title is shown unchanged.
        if (short_name.length() > 12) {
            short_name = short_name.substring(0, 9) + "...";
        }
        textView.setText(short_name);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(customNav);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // The status bar is recolored only when the SDK level is above 19.
        if (Build.VERSION.SDK_INT > 19) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.status));
        }
    }



    @Override
    public void onItemClicked(int position) {
        // Taps count only while the option menu is closed. In selection mode they toggle the item;
        // otherwise the player opens with just the position if the hidden file exists, or a
        // missing-file dialog names the path.
        if (isclick_image) {

            if (islongpress) {
                toggleSelection(position);
                setchake_unchake(position);
            } else {
                HidendataStore hd = Utility.hide_video_path.get(position);
                File imgFile = new File(hd.getHiden_folder_path());
                if (imgFile.exists()) {
                    Intent intent = new Intent(this, Videoplayer_Activity.class);
                    intent.putExtra("videopo", position);
                    startActivity(intent);
                } else {
                    MissingFile(hd.getHiden_folder_path());
                }
            }
        }

    }

    @SuppressLint("WrongConstant")
    @Override
    public boolean onItemLongClicked(int position) {

        // The first long press enters selection mode and selects the pressed item; later long
        // presses do nothing, but returning true still uses up the event.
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
     * Joins the values with a comma after each one, so [3, 7] is stored as "3,7," and an empty
     * list as ""; commit writes the preference file at once, before returning.
     */
    public void saveIntListPrefs(String Key, final List<Integer> prefList) {
        String commaSepList = "";
        for (Integer item : prefList) {
            commaSepList += item + ",";
        }
        final SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
        editor.putString(Key, commaSepList);
        editor.commit();
    }

    /**
     * StringTokenizer skips empty tokens, so the trailing comma is harmless: "3,7," reads back as
     * [3, 7], and a missing key gives an empty list. A non-numeric token makes parseInt throw.
     */
    public ArrayList<Integer> readIntArrayPrefs(String key) {
        final SharedPreferences prefs = getPreferences(MODE_PRIVATE);
        final StringTokenizer st = new StringTokenizer(prefs.getString(key, ""), ",");
        final ArrayList<Integer> intList = new ArrayList<Integer>();
        while (st.hasMoreTokens())
            intList.add(Integer.parseInt(st.nextToken()));
        return intList;
    }

    /****select all*****/
    private void selecetallimage(boolean issel) {


        // Clears first so the loop starts from nothing selected, then goes through every index;
        // the count text and adapter refresh repeat each pass, ending at "(N/N)". Deselecting
        // clears and refreshes once.
        if (issel) {
            mAdapter.clear_all_Selection();
            for (int i = 0; i < Utility.hide_video_path.size(); i++) {
                mAdapter.toggleall_iteamSelection(i);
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
     * Keeps the select-all icon in step with the count: 5 of 5 selected shows the checked icon, 4
     * of 5 the empty circle. Both branches below write the same count text.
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
     * delete / unhide dialog
     */

    private void delete_unhide_dilog_Call(boolean delete) {

        // The count is stored before the dialog opens, so progress_dilog_Call later reports
        // against the size of the selection that was acted on.
        selectedfilesize =mAdapter.getSelectedItemCount();
        Video_Delete_Unhide_Dilog moredilog = new Video_Delete_Unhide_Dilog(show_Hide_Video_Gridview, mAdapter,delete,name);
        // The no-title feature is requested before show, because a window feature can't be
        // requested once the dialog's content is set.
        moredilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        moredilog.show();
        moredilog.setCanceledOnTouchOutside(false);
        moredilog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

    }

    @SuppressLint("WrongConstant")
    private void share(ArrayList<Uri> imagefile) {
        try {
            // Schedules the one-hour alarm before the send intent starts; any exception is only
            // printed, and the user sees nothing.
            startAt10();
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Here are some files.");
            shareIntent.setType("video/*");

            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imagefile);
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(shareIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the pending capture file path across recreation; it is restored at the start of
        // onCreate.
        if (mediaFile != null) {
            outState.putString("capture_file", mediaFile.getAbsolutePath());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    /**
     * delete the direcroty
     *
     * @param dir
     */
    public static void deleteDirectory(File dir) {
        // Depth-first: each subdirectory is emptied by recursion before it is deleted, and the
        // directory itself goes last; a plain file passed in is left as it is.
        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (String child : children) {
                File oldFile = new File(dir, child);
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

    private int progressStatus = 0;

    /**
     * The first call creates and shows the dialog at progressStatus with max filecount; each later
     * call adds one, and it closes when the count reaches filecount. With 3 items, the loop's
     * three posts give 0, 1 and 2, and onPostExecute's call makes 3, which closes it.
     */
    private void showProgressDialogHorizontal(String ok, int filecount) {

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
            progressStatus++;
            progressDialog.setProgress(progressStatus);
        }

        if (progressStatus == filecount) {

            progressDialog.dismiss();
        }
    }

    class ShareTask extends AsyncTask<String, Void, String> {

        private final Context context;


        public ShareTask(Context context) {
            this.context = context;
        }

        @Override
        protected String doInBackground(String... strings) {
            try {

                // Copies each selected hidden file to sharepath/.Imageshare/ as "." plus the
                // original file name, so an original ".../clip.mp4" is sent as
                // ".Imageshare/.clip.mp4". An existing copy with that name is reused without
                // copying again.
                for (int i = 0; i < mAdapter.getSelectedItemCount(); i++) {
                    final List<Integer> all_unhide_img_po = mAdapter.getSelectedItems();
                    String hidepath = Utility.hide_video_path.get(all_unhide_img_po.get(i)).getHiden_folder_path();
                    String orignalpath = Utility.hide_video_path.get(all_unhide_img_po.get(i)).getImage_orignal_path();
                    File myDir = new File(Utility.sharepath + java.io.File.separator + ".Imageshare/");

                    if (!myDir.exists()) {
                        myDir.mkdirs();
                    }
                    String currentFile = new File(orignalpath).getName();
                    final String imageoutput = myDir.getPath() + "/." + currentFile;
                    // Progress updates are posted to the UI thread because the dialog can't be
                    // touched from this background thread; they run in the order posted, before
                    // onPostExecute.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showProgressDialogHorizontal("mnull", mAdapter.getSelectedItemCount());
                        }
                    });

                    if (!new File(imageoutput).exists()) {
                        FileUtils.copyFile(new File(hidepath), new File(imageoutput));
                    }


                    // Builds a file: URI for each copy; the list is read in onPostExecute, which
                    // AsyncTask runs after this method returns.
                    imageUriArray.add(Uri.fromFile(new File(imageoutput)));

                }
                return "ok";
            } catch (Exception e) {
                // stop copying; the files copied so far are still shared
                e.printStackTrace();
            }

            // Null tells onPostExecute that the loop stopped on an exception.
            return null;
        }

        @Override
        protected void onPostExecute(String aVoid) {

            // Whatever URIs were collected get shared, even when the copy loop stopped early; then
            // the user is told that some videos could not be shared.
            if (aVoid == null) {
                Toast.makeText(getApplicationContext(), "Some videos could not be shared", Toast.LENGTH_LONG).show();
            }
            share(imageUriArray);
            // In the normal case this last step brings progressStatus up to the selection count,
            // and that closes the dialog.
            showProgressDialogHorizontal("ok", mAdapter.getSelectedItemCount());
            // When the copy loop stopped early the count is not reached, so the dialog is closed here.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }


        }
    }

    /**
     * Sets a TimeAlarm broadcast 60 × 60000 = 3,600,000 ms (one hour) from now, on the RTC clock,
     * which does not wake the device. The fixed request code makes each call's PendingIntent match
     * the earlier one, so AlarmManager.set replaces the pending alarm, and every share pushes it
     * back to an hour from then.
     */
    @SuppressLint("WrongConstant")
    public void startAt10() {

        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        /*** time alarm*****/

        long time = System.currentTimeMillis();
        time += (60) * (60000);
        Intent intent1 = new Intent(this, TimeAlarm.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 234324243, intent1, 0);
        alarmManager.set(AlarmManager.RTC, time, pendingIntent);
    }

    /**
     * Static so other classes can call it; it does nothing unless an instance has registered
     * itself. It gives the progress dialog the service's copied count and the stored selection
     * size, and clears the back-press flag so back is ignored while it is shown.
     */
    public static void progress_dilog_Call(String poupt) {

        if (Show_Hide_Video_Gridview.show_Hide_Video_Gridview != null) {

            Unhide_progressdilog moredilog = new Unhide_progressdilog(show_Hide_Video_Gridview, UNhide_servics.filecopycount, selectedfilesize, "videoactivity", poupt);
            Unhide_progressdilog.onbackpresshandal=false;
            moredilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            moredilog.show();
            moredilog.setCanceledOnTouchOutside(false);
            moredilog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }

    }




    /*******back is ignored while the unhide progress dialog is showing******/
    @Override
    public void onBackPressed() {

        // Home outside selection mode also ends up here, so it follows the same flag set by the
        // progress dialog.
        if(Unhide_progressdilog.onbackpresshandal){
            super.onBackPressed();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the unhide service whenever this activity is destroyed.
        Intent unhideintent=new Intent(this, UNhide_servics.class);
        unhideintent.putExtra("ACTIVITY","video");
        stopService(unhideintent);
    }

    /********* floationg button animation method******/
    private void floating_button_animation(boolean isanimatiotype) {

        // Showing hides the button at once and brings it back, clickable, 200 ms later; hiding
        // waits 200 ms and then disables it. Posted runnables are not cancelled, so quick toggles
        // run in the order they were posted.
        if (isanimatiotype) {
            addbutton.hide();
            mHandler.postDelayed(new Runnable() {
                @SuppressLint("WrongConstant")
                public void run() {

                    addbutton.startAnimation(AnimationUtils.loadAnimation(show_Hide_Video_Gridview, R.anim.floationbuttonanimation));
                    addbutton.show();
                    addbutton.setClickable(true);
                    addbutton.setVisibility(View.VISIBLE);
                }
            }, 200);

        } else {
            mHandler.postDelayed(new Runnable() {
                @SuppressLint("WrongConstant")
                public void run() {

                    addbutton.startAnimation(AnimationUtils.loadAnimation(show_Hide_Video_Gridview, R.anim.floationb_animation_hide));
                    addbutton.setClickable(false);
                    addbutton.setVisibility(View.GONE);
                    addbutton.hide();
                }
            }, 200);
        }
    }

    private void image_selected_layout() {

        relativeLayout_top = (RelativeLayout) findViewById(R.id.toplayout);
        allImageSlected = (ImageView) findViewById(R.id.chakebutton);
        textcountimage = (TextView) findViewById(R.id.textcountimage);
        allImageSlected.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {

                // Flips the select-all state and icon together, then applies it to every item
                // through selececallimage.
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


    @SuppressLint("WrongConstant")
    private void NoImageIconshoe() {
        ImageView noim_v_icon = (ImageView) findViewById(R.id.noim_novideo_icon);
        TextView no_im_v_text = (TextView) findViewById(R.id.no_im_v_text);
        if (Utility.hide_video_path.size() == 0) {
            noim_v_icon.setImageResource(R.drawable.novideoicon);
            noim_v_icon.setVisibility(View.VISIBLE);
            no_im_v_text.setVisibility(View.VISIBLE);
            no_im_v_text.setText(getResources().getString(R.string.No_Video_available_V));
        }
    }

    /******floationg button action observement *****/

    private void get_layout_all_id() {

        View included_layout = (View) findViewById(R.id.choiseoptionlayout);

        layout = (RelativeLayout) included_layout.findViewById(R.id.linearLayout_search);
        layout2 = (RelativeLayout) included_layout.findViewById(R.id.linearLayout_search2);

        animation1 = (ImageView) included_layout.findViewById(R.id.animation);
        animation2 = (ImageView) included_layout.findViewById(R.id.animation2);
        Cameratext = (TextView) included_layout.findViewById(R.id.Cameratext);
        gallerytext = (TextView) included_layout.findViewById(R.id.Gallerytext);
        // The first option opens the album activity; the second starts a camera capture.
        animation1.setImageResource(R.drawable.video_iconbig);
        animation2.setImageResource(R.drawable.v_by_gallery);
        Cameratext.setText(getResources().getString(R.string.Camera));
        animation1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isclick_image = true;
                animationHandler.showanimation();
                startActivity(new Intent(Show_Hide_Video_Gridview.this, Videoes_Album_Activity.class));

            }
        });
        animation2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isclick_image = true;

                animationHandler.showanimation();

                // Records with request code 1 into a new file; EXTRA_VIDEO_QUALITY 1 asks for high
                // quality, where 0 would ask for low.
                Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                fileUri = getOutputMediaFileUri(MEDIA_TYPE_VIDEO); // create a file to save the video
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri); // set the video file name
                intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                startActivityForResult(intent, 1);

            }
        });
    }


    /*****Video capture ******/
    private Uri fileUri;
    public static final int MEDIA_TYPE_VIDEO = 2;
    File mediaFile;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only a successful result for request code 1 starts the hide task, which reads the
        // capture path from mediaFile.
        if (resultCode == RESULT_OK) {
            // Video captured and saved to fileUri specified in the Intent
            if (requestCode == 1) {
                AsyncTaskRunner as = new AsyncTaskRunner();
                as.execute("");
            }
        }
    }

    private Uri getOutputMediaFileUri(int type) {
        return Uri.fromFile(getOutputMediaFile(type));
    }

    private File getOutputMediaFile(int type) {

        // Captures go in a "video" folder at the external storage root, named with the current
        // millisecond time plus ".mp4"; any type other than MEDIA_TYPE_VIDEO returns null.
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/video/");

        if (type == MEDIA_TYPE_VIDEO) {

            if (!mediaStorageDir.exists()) {
                mediaStorageDir.mkdirs();
            }
            // Stored in the field as well as returned, because onActivityResult and
            // onSaveInstanceState both need this path later.
            mediaFile = new File(mediaStorageDir, System.currentTimeMillis() + ".mp4");

        } else {
            return null;
        }

        return mediaFile;
    }

    private void Take_video_dilog() {


        takevideo_Hide_Dilog = new Takevideo_Hide_Dilog(show_Hide_Video_Gridview);
        takevideo_Hide_Dilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        takevideo_Hide_Dilog.show();
        takevideo_Hide_Dilog.setCanceledOnTouchOutside(false);
        takevideo_Hide_Dilog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

    }

    Takevideo_Hide_Dilog takevideo_Hide_Dilog;
    boolean show_dilog = true;

    /**
     * Hides the captured file in the background: onPreExecute shows the wait dialog and
     * doInBackground hands the file and folder key to Image_Video_Copy. onPostExecute reloads the
     * folder's list, rebuilds the grid and closes the dialog. An IOException is only printed and
     * "ok" is still returned, so the refresh always runs.
     */
    public class AsyncTaskRunner extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {

            try {
                new Image_Video_Copy().Hide_videoe(mediaFile.getAbsolutePath(), show_Hide_Video_Gridview, name);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return "ok";
        }


        @Override
        protected void onPostExecute(String result) {

            if (result.equalsIgnoreCase("ok")) {
                show_dilog = true;
                // Reloading replaces the static list, so the grid has to be rebuilt to point at
                // the new list object.
                Utility.hide_video_path = hide_and_Unhide_DB.getAllapps_lock_unlock("video", "" + name);
                setGridRecyclerView();
                takevideo_Hide_Dilog.dismiss();

            }
        }

        @Override
        protected void onPreExecute() {
            // show_dilog stops a second wait dialog from opening while one task is running;
            // onPostExecute sets it back to true.
            if (show_dilog) {
                show_dilog = false;
                Take_video_dilog();
            }


        }
    }

    private void MissingFile(String fn) {
        // Shows the path of the missing hidden file in a dialog without a title that can't be
        // closed by an outside touch.
        FileMissingDilog moredilog = new FileMissingDilog(show_Hide_Video_Gridview, fn,false);
        moredilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        moredilog.show();
        moredilog.setCanceledOnTouchOutside(false);
        moredilog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }
    /**
     * true restores the back arrow and shows the edit action; false switches to the close icon and
     * hides edit. It needs editbutton, which onCreateOptionsMenu sets.
     */
    private void actionbar_buttonchange(boolean icon){
        if(icon){
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.abc_ic_ab_back_material);
            editbutton.setVisible(true);
        }else {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.abc_ic_clear_material);
            editbutton.setVisible(false);

        }
    }
    private void set_visible_invisible_checkbg(boolean hide){

    }
}
