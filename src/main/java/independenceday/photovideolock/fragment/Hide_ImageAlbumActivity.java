/*
 * Shows the image folders kept in a folder-name database as a grid of cards, creating a default
 * folder when the database has none, and opens a folder's image grid on tap or an options dialog
 * on long press. It exposes itself through a static field and public update methods that reload
 * the folder list from the database and rebuild the adapter. Deleting a folder drops its database
 * row, then a background task moves each of its hidden-image records into the recycle database. On
 * resume the floating add button is animated back in, and an alert banner appears while a saved
 * flag is set and hidden images exist.
 */
package independenceday.photovideolock.fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velnenia.applock.ui.widget.actionview.ActionView;

import independenceday.photovideolock.Hide_and_Unhide_DB;
import independenceday.photovideolock.KillAllActivity;
import independenceday.photovideolock.R;
import independenceday.photovideolock.activity.MustReadActivity;
import independenceday.photovideolock.activity.Show_Hide_image_Gridview;
import independenceday.photovideolock.adapter.Hide_album_Adpter;
import independenceday.photovideolock.database.FolderNmaeDatabase;
import independenceday.photovideolock.database.RecyleViewDataBase;
import independenceday.photovideolock.dialog.FolderDilog;
import independenceday.photovideolock.dialog.FolderOption;
import independenceday.photovideolock.settings.Saveboolean;
import independenceday.photovideolock.view.GridSpacingItemDecoration;
import independenceday.photovideolock.view.HidendataStore;
import independenceday.photovideolock.view.ShowCaseView;
import independenceday.photovideolock.view.TabClass;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import valmevel.androidL.dialog.CustomScrollView;

/**
 * Receives item clicks from the adapter through the ClickListener interface, so each adapter built
 * here is handed this fragment as its listener.
 */
public class Hide_ImageAlbumActivity extends Fragment implements Hide_album_Adpter.ViewHolder.ClickListener {

    FolderNmaeDatabase folderNmaeDatabase;
    /**
     * Each entry is a String array whose index 1 is sent as the folder name and index 0 as the
     * original name. Reloads replace the whole list object, so every reload is followed by
     * building a new adapter around the new list.
     */
    ArrayList<String[]> folder_list;
    private Handler mHandler;

    public ActionView actionView;
    RecyleViewDataBase recyleViewDataBase;
    float alpha = 0.3f;
    private View pop_background;
    private View popView;
    private ScaleAnimation pop_in;
    private ScaleAnimation pop_out;

    private Hide_album_Adpter hide_album_Adpter;
    RecyclerView mRecyclerView;
    long duration = 300;
    long durationS = 160;


    View rootView;
    public static int chakelayout = 1;


    /**
     * Holds the last instance whose view was created, set in onCreateView.
     */
    public static Hide_ImageAlbumActivity hide_ImageAlbumActivity;

    /**
     * Filled by deletefolderImage and read by AsyncTask_Deleteimage on its background thread.
     */
    ArrayList<HidendataStore> hideimagepath;
    Hide_and_Unhide_DB hide_and_Unhide_DB;


    FloatingActionButton fab;


    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.imagealbumgride, container, false);
        hide_ImageAlbumActivity = this;
        KillAllActivity.kill_activity(getActivity());
        folder_list = new ArrayList<String[]>();
        recyleViewDataBase = new RecyleViewDataBase(getActivity());
        folderNmaeDatabase = new FolderNmaeDatabase(getActivity());
        folder_list = folderNmaeDatabase.get_allfoldername("imagefolder");
        // Seeding one folder means the grid never opens empty; both names of the default folder
        // are the same string.
        if (folder_list.size() == 0) {
            folderNmaeDatabase.insertApp_Data("My Image", "My Image", "imagefolder");
            folder_list = folderNmaeDatabase.get_allfoldername("imagefolder");

        }
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        mRecyclerView.setHasFixedSize(true);

        // Item spacing is 1.5 percent of the display height; for a 1920 px display that is 28.8,
        // cast to 28 px. The decoration is added once here, while adapters and layout managers are
        // replaced later, so the spacing survives every rebuild.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(TabClass.Rowandcolum(),

                (int) ((1.5 * getActivity().getWindowManager().getDefaultDisplay().getHeight() / 100)), false));
        // floatingbutton_possition must run after rootView is inflated, because it looks up the
        // button inside it.
        setGridRecyclerView();
        floatingbutton_possition();
        return rootView;
    }


    /**
     * Same as setGridRecyclerView except the adapter's third argument is false and the list is
     * laid out in one column.
     */
    public void setLinearRecyclerView() {
        hide_album_Adpter = new Hide_album_Adpter(getActivity(), folder_list, false, mRecyclerView, this,true);
        mRecyclerView.setAdapter(hide_album_Adpter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * The column count comes from TabClass.Rowandcolum(), the same value used for the spacing
     * decoration.
     */
    public void setGridRecyclerView() {
        hide_album_Adpter = new Hide_album_Adpter(getActivity(), folder_list, true, mRecyclerView, this,true);
        mRecyclerView.setAdapter(hide_album_Adpter);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), TabClass.Rowandcolum()));

    }

    private void imagedetails_dilog_Call() {
        FolderDilog sildeshowdilog = new FolderDilog(getActivity());
        // The title feature is requested before show, because window features must be set before
        // the dialog's content is added.
        sildeshowdilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        sildeshowdilog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        sildeshowdilog.show();
        sildeshowdilog.setCanceledOnTouchOutside(false);
        sildeshowdilog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    @Override
    public void onResume() {
        super.onResume();
        // The adapter is null only if the view was never created; otherwise the current list is
        // redrawn so changes made while paused show up.
        if (hide_album_Adpter != null) {
            hide_album_Adpter.notifyDataSetChanged();
        }


        // The button is looked up and its listener bound again on every resume, then shown after a
        // 200 ms delay by floating_button_animation.
        floatingbutton_possition();
        floating_button_animation(true);

        uninstallergide();
    }


    @Override
    public void onPause() {
        // Hiding here pairs with the delayed show in onResume, so the button animates in each time
        // the fragment comes back.
        if (fab != null)
            fab.hide();
        super.onPause();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onItemClicked(int position) {
        String[] name = folder_list.get(position);
        Intent in = new Intent(getActivity(), Show_Hide_image_Gridview.class);
        // NEW_TASK is set because the activity is started with a flag that allows a non-activity
        // context.
        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        in.putExtra("FOLDERNAME",
                name[1]);
        in.putExtra("FOLDERORIGNALNAME", name[0]);

        startActivity(in);
    }

    @Override
    public boolean onItemLongClicked(int position) {
        option_dilog_Call(position);
        // Returning false reports the long press as not consumed to the adapter.
        return false;
    }


    public void option_dilog_Call(int po) {

        // The dialog receives the whole folder list and the position, plus "IMAGE" as its type.
        FolderOption unhideDilog = new FolderOption(getActivity(), "IMAGE", folder_list, po);
        unhideDilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        unhideDilog.show();
        unhideDilog.setCanceledOnTouchOutside(false);
        unhideDilog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    @SuppressLint("WrongConstant")
    public void update_adpter_after_delete_folder(int position) {
        try {
            String[] fname = folder_list.get(position);
            // The last remaining folder cannot be deleted; a toast is shown and nothing changes.
            if (folder_list.size() == 1) {
                Toast.makeText(getActivity(), getResources().getString(R.string.can_not_delete_V), Toast.LENGTH_SHORT).show();
            } else {
                if (position != -1) {
                    {
                        // The database row goes first, then the images, then the in-memory list.
                        // notifyItemRemoved animates the removal, and refreshadpeter rebuilds the
                        // grid 400 ms later. Example: with three folders, deleting index 2 leaves
                        // two and only the delayed rebuild runs.
                        folderNmaeDatabase.Delete_folder(fname[1]);
                        deletefolderImage(fname[1]);
                        folder_list.remove(position);
                        hide_album_Adpter.notifyItemRemoved(position);
                        refreshadpeter();
                        // Example: with two folders, deleting one leaves one, so the list is
                        // reloaded from the database and the grid rebuilt at once.
                        if (folder_list.size() == 1) {
                            folder_list = folderNmaeDatabase.get_allfoldername("imagefolder");

                            setGridRecyclerView();
                        }

                    }
                }
            }
        }catch (Exception ex)
        {
            System.out.println("");
        }
    }

    public void update_adpter_after_Add_folder(String nam, boolean renameupdate) {

        try {
            // Reloads from the database and rebuilds the grid; any exception leaves the current
            // adapter in place.
            folder_list = folderNmaeDatabase.get_allfoldername("imagefolder");
            setGridRecyclerView();

        } catch (Exception ex) {
        }
    }


    public void  update_after_movefolderimage() {

        folder_list = folderNmaeDatabase.get_allfoldername("imagefolder");
        // folder_list is replaced with a new list, so the grid is rebuilt with an adapter that
        // holds the new list object.
        setGridRecyclerView();
    }



    private void refreshadpeter() {
        // The Handler binds to the calling thread's looper, so the rebuild runs on the UI thread.
        // The 400 ms delay lets the removal animation play first. Unlike setGridRecyclerView, the
        // adapter's last argument is false.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hide_album_Adpter = new Hide_album_Adpter(getActivity(), folder_list, true, mRecyclerView, Hide_ImageAlbumActivity.this,false);
                mRecyclerView.setAdapter(hide_album_Adpter);
                mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), TabClass.Rowandcolum()));
            }
        }, 400);
    }


    private void floatingbutton_possition() {

        fab = (FloatingActionButton) rootView.findViewById(R.id.fab);

        // The button opens the add-folder dialog.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imagedetails_dilog_Call();

            }


        });
        // The showcase is shown only while its saved flag is true. The flag is cleared before
        // showing, so later calls from onResume skip it.
        if (ShowCaseView.get_butonShocse(getActivity())) {

            ShowCaseView.saveButtonshowcase(getActivity(), false);
            ShowCaseView.ShowOnButton(fab, getActivity());

        }
    }


    public void update_grideview() {

        // Acts only when the list has entries. It swaps in an empty list and a fresh database
        // helper, and lays the grid out with a fixed two columns rather than Rowandcolum().
        if (folder_list.size() != 0) {

            folder_list = new ArrayList<String[]>();
            folderNmaeDatabase = new FolderNmaeDatabase(getActivity());
            hide_album_Adpter = new Hide_album_Adpter(getActivity(), folder_list, true, mRecyclerView, Hide_ImageAlbumActivity.this,false);
            mRecyclerView.setAdapter(hide_album_Adpter);
            mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        }
    }


    private void floating_button_animation(boolean isanimatiotype) {
        // fab must already be assigned by floatingbutton_possition, which onResume calls first.
        mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            @SuppressLint("WrongConstant")
            public void run() {
                fab.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.floationbuttonanimation));
                fab.show();
                fab.setClickable(true);
                fab.setVisibility(View.VISIBLE);
            }
        }, 200);


    }


    private void deletefolderImage(String foldername) {

        hideimagepath = new ArrayList<>();
        hide_and_Unhide_DB = new Hide_and_Unhide_DB(getActivity());
        // Loads the records for type "image" in this folder into the shared field, then starts the
        // task that reads it.
        hideimagepath = hide_and_Unhide_DB.getAllapps_lock_unlock("image", foldername);
        new AsyncTask_Deleteimage().execute("");
    }


    /**
     * onPreExecute shows the progress dialog on the UI thread, doInBackground moves the records
     * off it, and onPostExecute dismisses the dialog.
     */
    class AsyncTask_Deleteimage extends AsyncTask<String, String, String> {
        ProgressDialog progress;

        @Override
        protected String doInBackground(String... f_url) {
            for (int i = 0; i <hideimagepath.size(); i++) {

                // Each record is inserted into the recycle database with its hidden path, the type
                // "image" and its original path before its hide entry is removed by hidden path,
                // so the record reaches the recycle table before leaving the hide table.
                recyleViewDataBase.insertApp_Data(hideimagepath.get(i)
                        .getHiden_folder_path(), "image", hideimagepath.get(i).getImage_orignal_path());
                hide_and_Unhide_DB.remove(hideimagepath.get(i)
                        .getHiden_folder_path());

            }
            return "ok";
        }

        @Override
        protected void onPostExecute(String file_url) {
            // Dismissed only on "ok" (always returned) while still showing; a window already
            // gone is ignored.
            if (file_url.equalsIgnoreCase("ok") && progress.isShowing()) {
                try {
                    progress.dismiss();
                } catch (IllegalArgumentException e) {}
            }
        }

        @Override
        protected void onPreExecute() {
            progress = new ProgressDialog(getActivity());
            progress.setMessage("Deleting Folder....");
            progress.show();
            progress.setCancelable(false);
            progress.setCanceledOnTouchOutside(false);
        }

    }

    @SuppressLint("WrongConstant")
    private void uninstallergide() {

        try {
            final RelativeLayout relativeLayout = (RelativeLayout) rootView.findViewById(R.id.uperlayout_alart);

            final RelativeLayout cutbutton = (RelativeLayout) rootView.findViewById(R.id.cutbuttonlayout);

            // The banner shows only while the IMAGEALERT flag is true and the hide database
            // reports more than zero images of type "image". While the flag is true, the
            // horizontal scroll view is locked.
            if (Saveboolean.getbooleandata(getActivity(), "IMAGEALERT")) {
                final TextView textView = (TextView) rootView.findViewById(R.id.uninstall_unstraction);

                hide_and_Unhide_DB = new Hide_and_Unhide_DB(getActivity());
                int i = hide_and_Unhide_DB.get_hide_image_size("image");
                CustomScrollView hScrollView = (CustomScrollView) rootView.findViewById(R.id.horizontalScrollView);

                hScrollView.setEnableScrolling(false);
                if (Saveboolean.getbooleandata(getActivity(), "IMAGEALERT") && i > 0) {
                    textView.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.textmoveanimatiom));
                    relativeLayout.setVisibility(View.VISIBLE);


                    // The close button hides the banner and clears the flag, so it stays hidden on
                    // later resumes.
                    cutbutton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            relativeLayout.setVisibility(View.GONE);

                            Saveboolean.savebooleandata(getActivity(), "IMAGEALERT", false);
                        }
                    });
                } else {
                    relativeLayout.setVisibility(View.GONE);
                }
            } else {
                relativeLayout.setVisibility(View.GONE);
            }
            // The banner's own tap listener is set in every case, even when the banner is gone.
            relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    final Timer buttonTimer = new Timer();
                    // The TimerTask runs on the timer's own thread, so the activity is started
                    // through runOnUiThread. The timer cancels itself after its single run so the
                    // thread ends.
                    buttonTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            buttonTimer.cancel();
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                @SuppressLint("WrongConstant")
                                public void run() {

                                    Intent unhide_apps = new Intent(getActivity(), MustReadActivity.class);
                                    unhide_apps.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    unhide_apps.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    startActivity(unhide_apps);
                                    getActivity().overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
                                }
                            });
                        }
                    }, 200);

                }
            });


        }catch (NullPointerException e)
        {}


    }

}
