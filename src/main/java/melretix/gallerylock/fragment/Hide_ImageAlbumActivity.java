/*
 * Lists the hidden-image albums of the "imagefolder" type in a RecyclerView, reading folder rows
 * from FolderNmaeDatabase into folder_list and building a Hide_album_Adpter over them.
 * onCreateView seeds a default album when none exist, then builds the grid; a tap opens the
 * album's image grid and a long tap opens an options dialog. The public update methods rebuild or
 * refresh the adapter after folders change. Deleting a folder removes its row, then a background
 * task moves each hidden image record into the recycle-bin database. Each resume rewires and
 * animates the add button and decides whether to show an alert banner.
 */
package melretix.gallerylock.fragment;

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

import melretix.gallerylock.Hide_and_Unhide_DB;
import melretix.gallerylock.KillAllActivity;
import melretix.gallerylock.R;
import melretix.gallerylock.activity.MustReadActivity;
import melretix.gallerylock.activity.Show_Hide_image_Gridview;
import melretix.gallerylock.adapter.Hide_album_Adpter;
import melretix.gallerylock.database.FolderNmaeDatabase;
import melretix.gallerylock.database.RecyleViewDataBase;
import melretix.gallerylock.dialog.FolderDilog;
import melretix.gallerylock.dialog.FolderOption;
import melretix.gallerylock.settings.Saveboolean;
import melretix.gallerylock.view.GridSpacingItemDecoration;
import melretix.gallerylock.view.HidendataStore;
import melretix.gallerylock.view.ShowCaseView;
import melretix.gallerylock.view.TabClass;

import com.velnenia.applock.ui.widget.actionview.ActionView;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import valmevel.androidL.dialog.CustomScrollView;

public class Hide_ImageAlbumActivity extends Fragment implements Hide_album_Adpter.ViewHolder.ClickListener {

    static public int chakelayout = 1;
    /**
     * Set in onCreateView, so a static caller always reaches the instance whose view was created
     * most recently.
     */
    public static Hide_ImageAlbumActivity hide_ImageAlbumActivity;
    private Hide_album_Adpter hide_album_Adpter;
    float alpha = 0.3f;
    long duration = 300;
    long durationS = 160;
    View rootView;
    /**
     * Each entry is a String array: index 0 is sent as FOLDERORIGNALNAME and index 1 as
     * FOLDERNAME, and index 1 is also the key used to delete the folder and its images.
     */
    ArrayList<String[]> folder_list;
    RecyclerView mRecyclerView;
    /**
     * Filled by deletefolderImage on the calling thread and read afterwards by
     * AsyncTask_Deleteimage; the two share this field rather than passing the list.
     */
    ArrayList<HidendataStore> hideimagepath;
    FloatingActionButton fab;
    private Handler mHandler;
    RecyleViewDataBase recyleViewDataBase;
    Hide_and_Unhide_DB hide_and_Unhide_DB;
    FolderNmaeDatabase folderNmaeDatabase;
    private View pop_background;
    private View popView;
    private ScaleAnimation pop_in;
    private ScaleAnimation pop_out;
    public ActionView actionView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.imagealbumgride, container, false);
        hide_ImageAlbumActivity = this;
        KillAllActivity.kill_activity(getActivity());
        folder_list = new ArrayList<>();
        recyleViewDataBase = new RecyleViewDataBase(getActivity());
        folderNmaeDatabase = new FolderNmaeDatabase(getActivity());
        folder_list = folderNmaeDatabase.get_allfoldername("imagefolder");
        // With no image folders stored, a "My Image" row is inserted and the list reread, so the
        // first grid has the default album to show.
        if (folder_list.size() == 0) {
            folderNmaeDatabase.insertApp_Data("My Image", "My Image", "imagefolder");
            folder_list = folderNmaeDatabase.get_allfoldername("imagefolder");
        }
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        mRecyclerView.setHasFixedSize(true);
        // Spacing is 1.5% of the display height, truncated to int: a 1920 px display gives 1.5 *
        // 1920 / 100 = 28.8, so 28 px. The decoration is added only here, so later calls to
        // set*RecyclerView don't stack extra spacing.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(TabClass.Rowandcolum(), (int) (1.5 * getActivity().getWindowManager().getDefaultDisplay().getHeight() / 100), false));
        setGridRecyclerView();
        floatingbutton_possition();
        return rootView;
    }

    public void setLinearRecyclerView() {
        // The linear variant differs from the grid one only in passing false instead of true as
        // the third argument and in its layout manager.
        hide_album_Adpter = new Hide_album_Adpter(getActivity(), folder_list, false, mRecyclerView, this, true);
        mRecyclerView.setAdapter(hide_album_Adpter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    public void setGridRecyclerView() {
        hide_album_Adpter = new Hide_album_Adpter(getActivity(), folder_list, true, mRecyclerView, this, true);
        mRecyclerView.setAdapter(hide_album_Adpter);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), TabClass.Rowandcolum()));
    }

    private void imagedetails_dilog_Call() {
        FolderDilog slideShowDilog = new FolderDilog(getActivity());
        // The title feature is requested before show(), while the window content is not yet built.
        slideShowDilog.getWindow().
                requestFeature(Window.FEATURE_NO_TITLE);
        slideShowDilog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        slideShowDilog.show();
        slideShowDilog.setCanceledOnTouchOutside(false);
        slideShowDilog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onResume() {
        super.onResume();

        if (hide_album_Adpter != null) {
            // Redraws rows from folder_list so changes made while another screen was in front
            // appear on return.
            hide_album_Adpter.notifyDataSetChanged();
        }
        // The button is looked up and its listener set again on every resume; the showcase hint
        // plays once because its flag is cleared before showing.
        floatingbutton_possition();
        floating_button_animation(true);
        uninstallergide();

    }

    @Override
    public void onPause() {
        if (fab != null) {
            // Hidden here so that the delayed animation in onResume can bring it back in.
            fab.hide();
        }
        super.onPause();
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onItemClicked(int position) {

        String[] name = folder_list.get(position);
        Intent intent = new Intent(getActivity(), Show_Hide_image_Gridview.class);
        // Started with FLAG_ACTIVITY_NEW_TASK; the folder's two names go along as extras for the
        // grid screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("FOLDERNAME", name[1]);
        intent.putExtra("FOLDERORIGNALNAME", name[0]);
        startActivity(intent);
    }

    @Override
    public boolean onItemLongClicked(int position) {

        option_dilog_Call(position);
        // Returns false after opening the options dialog for the pressed position.
        return false;
    }

    public void option_dilog_Call(int po) {
        FolderOption unhideDilog = new FolderOption(getActivity(), "IMAGE", folder_list, po);
        unhideDilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        unhideDilog.show();
        unhideDilog.setCanceledOnTouchOutside(false);
        unhideDilog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @SuppressLint("WrongConstant")
    public void update_adpter_after_delete_folder(int position) {

        try {
            // The entry is read before any check, so an out-of-range position throws and the catch
            // below leaves the list unchanged.
            String[] fname = folder_list.get(position);
            // The last remaining album can't be deleted; only a toast is shown.
            if (folder_list.size() == 1) {
                Toast.makeText(getActivity(), getResources().getString(R.string.can_not_delete_V), Toast.LENGTH_SHORT).show();
            } else if (position != -1) {
                // Order: the folder row goes first, then its images are queued for the recycle
                // bin, then the entry leaves the list and its removal is animated before the
                // delayed adapter rebuild.
                folderNmaeDatabase.Delete_folder(fname[1]);
                deletefolderImage(fname[1]);
                folder_list.remove(position);
                hide_album_Adpter.notifyItemRemoved(position);
                refreshadpeter();
                // When one album remains, the list is reread and the grid rebuilt at once; the
                // delayed refresh still runs later and, since it reads the field, rebuilds from
                // this reloaded list.
                if (folder_list.size() == 1) {
                    folder_list = folderNmaeDatabase.get_allfoldername("imagefolder");
                    setGridRecyclerView();
                }
            }
        } catch (Exception e) {
            System.out.println();
        }
    }  public void update_adpter_after_Add_folder(String nam, boolean renameupdate) {
        try {
            // Rereads every image folder and builds a fresh grid adapter; any exception is
            // swallowed and the previous grid stays.
            folder_list = folderNmaeDatabase.get_allfoldername("imagefolder");
            setGridRecyclerView();
        }catch (Exception e){
        }
    }

    public void update_after_movefolderimage() {
        ArrayList<String[]> updated_list = folderNmaeDatabase.get_allfoldername("imagefolder");
        // The list object is updated in place rather than replaced, so the object handed to the
        // current adapter is the one that changes before notifyDataSetChanged.
        folder_list.clear();
        folder_list.addAll(updated_list);
        hide_album_Adpter.notifyDataSetChanged();
    }

    private void refreshadpeter() {
        // The 400 ms delay gives the item-removal animation time to run before the adapter is
        // swapped; the new adapter gets false as its last argument, unlike the ones built by the
        // set methods.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hide_album_Adpter = new Hide_album_Adpter(getActivity(), folder_list, true, mRecyclerView, Hide_ImageAlbumActivity.this, false);
                mRecyclerView.setAdapter(hide_album_Adpter);
                mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), TabClass.Rowandcolum()));
            }
        }, 400);
    }

    private void floatingbutton_possition() {
        fab = (FloatingActionButton) rootView.findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imagedetails_dilog_Call();
            }
        });
        // The showcase flag is saved as false before the hint is shown, so it appears only on the
        // first pass.
        if (ShowCaseView.get_butonShocse(getActivity())) {
            ShowCaseView.saveButtonshowcase(getActivity(), false);
            ShowCaseView.ShowOnButton(fab, getActivity());
        }
    }

    public void update_grideview() {
        // Only acts on a non-empty list; it then leaves the grid with a new empty list and a fixed
        // two-column layout instead of TabClass.Rowandcolum().
        if (folder_list.size() != 0) {
            folder_list = new ArrayList<>();
            folderNmaeDatabase = new FolderNmaeDatabase(getActivity());
            hide_album_Adpter = new Hide_album_Adpter(getActivity(), folder_list, true, mRecyclerView, this, false);
            mRecyclerView.setAdapter(hide_album_Adpter);
            mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        }

    }


    private void floating_button_animation(boolean isanimatiotype) {

        // A new Handler is created on each call; the 200 ms delay lets the resumed layout settle
        // before the button animates in.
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

    /**
     * The folder's image records are read synchronously, after the folder row itself has already
     * been deleted by the caller.
     */
    private void deletefolderImage(String foldername) {
        hideimagepath = new ArrayList<HidendataStore>();
        hide_and_Unhide_DB = new Hide_and_Unhide_DB(getActivity());
        hideimagepath = hide_and_Unhide_DB.getAllapps_lock_unlock("image", foldername);
        new AsyncTask_Deleteimage().execute("");
    }

    /**
     * onPreExecute shows a blocking progress dialog on the UI thread, doInBackground moves the
     * records off it, and onPostExecute dismisses the dialog back on the UI thread.
     */
    class AsyncTask_Deleteimage extends AsyncTask<String, String, String> {
        ProgressDialog progress;

        @Override
        protected String doInBackground(String... Strings) {

            // Move every hidden image of the folder into the recycle bin database
            for (int i = 0; i < hideimagepath.size(); i++) {
                // Each record is stored in the recycle database with its hidden path, the type
                // "image" and its original path, then removed from the hide database by that
                // hidden path.
                recyleViewDataBase.insertApp_Data(hideimagepath.get(i)
                        .getHiden_folder_path(), "image", hideimagepath.get(
                        i).getImage_orignal_path());
                hide_and_Unhide_DB.remove(hideimagepath.get(i)
                        .getHiden_folder_path());
            }
            return "ok";
        }

        @Override
        protected void onPostExecute(String result) {
            // Dismissed only on "ok" (always returned once the loop finishes) while still
            // showing; a window already gone is ignored.
            if (result.equalsIgnoreCase("ok") && progress.isShowing()) {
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
            // Not cancelable, so the dialog can't be dismissed until the background loop ends.
            progress.setCancelable(false);
            progress.setCanceledOnTouchOutside(false);
        }
    }
     @SuppressLint("WrongConstant")
    private void uninstallergide() {
        // A NullPointerException during setup, such as a view missing from the layout, is
        // swallowed and the banner is left as it was.
        try {
            final RelativeLayout relativeLayout = (RelativeLayout) rootView.findViewById(R.id.uperlayout_alart);
            RelativeLayout cutbutton = (RelativeLayout) rootView.findViewById(R.id.cutbuttonlayout);

            // The banner shows only when the IMAGEALERT flag is set and at least one hidden image
            // exists; otherwise it is hidden.
            if (Saveboolean.getbooleandata(getActivity(), "IMAGEALERT")) {
                TextView uninstall = (TextView) rootView.findViewById(R.id.uninstall_unstraction);
                hide_and_Unhide_DB = new Hide_and_Unhide_DB(getActivity());
                int photos_h = hide_and_Unhide_DB.get_hide_image_size("image");
                CustomScrollView item = (CustomScrollView) rootView.findViewById(R.id.horizontalScrollView);
                // Scrolling of this view is turned off only when the flag is set.
                item.setEnableScrolling(false);
                if (Saveboolean.getbooleandata(getActivity(),"IMAGEALERT") && (photos_h > 0)) {
                    uninstall.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.textmoveanimatiom));
                    relativeLayout.setVisibility(View.VISIBLE);
                    cutbutton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            relativeLayout.setVisibility(View.GONE);
                            // Closing the banner clears IMAGEALERT for good, so later resumes keep
                            // it hidden.
                            Saveboolean.savebooleandata(getActivity(),"IMAGEALERT",false);
                        }
                    });
                } else {
                    relativeLayout.setVisibility(View.GONE);
                }
            } else {
                relativeLayout.setVisibility(View.GONE);
            }
            // The click listener is set even when the banner is hidden, but a gone view receives
            // no taps.
            relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The Timer fires once after 200 ms on its own thread; cancel() ends that
                    // thread, and runOnUiThread is needed because activities must be started from
                    // the UI thread.
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            timer.cancel();
                            getActivity().runOnUiThread(new Runnable() {
                                @SuppressLint("WrongConstant")
                                @Override
                                public void run() {
                                    Intent i = new Intent(getActivity(), MustReadActivity.class);
                                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    startActivity(i);
                                    getActivity().overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
                                }
                            });
                        }
                    }, 200);
                }
            });
        } catch (NullPointerException e) {
        }
    }



}
