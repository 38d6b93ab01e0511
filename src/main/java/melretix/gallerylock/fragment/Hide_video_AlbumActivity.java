/*
 * Shows the hidden-video folders as a grid of cards and manages creating, opening and deleting
 * them. Folders are rows of kind "videofolder" in FolderNmaeDatabase. On creation the fragment
 * loads those rows, adds a default "My Video" row if there are none, and builds the adapter. A
 * click opens Show_Hide_Video_Gridview for that folder, a long click opens FolderOption, and the
 * floating button opens VideoFolderMakerDilog. The public update methods, reachable through the
 * static instance field, reload folder_list and rebuild the adapter. Deleting a folder removes its
 * row and then, in the background, each hidden file and its record.
 */
package melretix.gallerylock.fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import melretix.gallerylock.Hide_and_Unhide_DB;
import melretix.gallerylock.KillAllActivity;
import melretix.gallerylock.R;
import melretix.gallerylock.Show_Hide_Video_Gridview;
import melretix.gallerylock.activity.MustReadActivity;
import melretix.gallerylock.adapter.Hide_videoalbum_Adpter;
import melretix.gallerylock.database.FolderNmaeDatabase;
import melretix.gallerylock.dialog.FolderOption;
import melretix.gallerylock.dialog.VideoFolderMakerDilog;
import melretix.gallerylock.settings.Saveboolean;
import melretix.gallerylock.view.GridSpacingItemDecoration;
import melretix.gallerylock.view.HidendataStore;
import melretix.gallerylock.view.TabClass;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import valmevel.androidL.dialog.CustomScrollView;

public class Hide_video_AlbumActivity extends Fragment implements Hide_videoalbum_Adpter.ViewHolder.ClickListener {

    RecyclerView mRecyclerView;
    FloatingActionButton fab;
    /**
     * Each entry is a String[] whose index 0 is sent as FOLDERORIGNALNAME and whose index 1 is
     * sent as FOLDERNAME; index 1 is also the key used for deletion.
     */
    ArrayList<String[]> folder_list;
    public static int chakelayout=1;
    FolderNmaeDatabase folderNmaeDatabase;
    private Hide_videoalbum_Adpter hide_album_Adpter;
    private Handler mHandler;
    View rootView;
    Hide_and_Unhide_DB hide_and_Unhide_DB;
    /**
     * Filled by deletefolderImage just before AsyncTask_Deleteimage starts, and read by that
     * task's doInBackground.
     */
    ArrayList<HidendataStore>hideimagepath;
    /**
     * Holds the most recently created instance, set in onCreateView; refreshadpeter's delayed
     * runnable passes it to the adapter as the click listener.
     */
    public static Hide_video_AlbumActivity hide_video_AlbumActivity;

    public View onCreateView(
            final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.imagealbumgride, container, false);
        // Replaces any previous static reference, so it always points at the latest view-creating
        // instance.
        hide_video_AlbumActivity=this;
        KillAllActivity.kill_activity(getActivity());

        folder_list=new ArrayList<>();

        folderNmaeDatabase=new FolderNmaeDatabase(getActivity());
        folder_list=folderNmaeDatabase.get_allfoldername("videofolder");
        // Seeding a default folder guarantees a non-empty list, which
        // update_adpter_after_delete_folder preserves by refusing to remove the last folder.
        if(folder_list.size()==0) {
            folderNmaeDatabase.insertApp_Data("My Video", "My Video", "videofolder");
            folder_list=folderNmaeDatabase.get_allfoldername("videofolder");
        }

        Display display = getActivity().getWindowManager().getDefaultDisplay();

        mRecyclerView= (RecyclerView) rootView.findViewById(R.id.recyclerView);

        // Spacing is 1.5% of the display height, truncated to an int: a 1920 px display gives
        // (int)(2880.0 / 100) = 28 px. The decoration is added only here, so the many later calls
        // to setGridRecyclerView do not stack extra spacing.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(TabClass.Rowandcolum(), (int) (1.5 * display.getHeight() / 100), false));
        mRecyclerView.setHasFixedSize(true);
        setGridRecyclerView();
        floatingbutton_possition();
        return rootView;
    }
    private void floatingbutton_possition() {

        // Runs again on every onResume, re-finding the button, hiding it and re-attaching the
        // listener; floating_button_animation shows it 200 ms later.
        fab = (FloatingActionButton)rootView.findViewById(R.id.fab);
        fab.hide();
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                foldermaker_dilog_Call();
            }
        });
    }

    public void setLinearRecyclerView() {
        // Same as the grid setup, but the third argument is false and a vertical
        // LinearLayoutManager is used.
        hide_album_Adpter = new Hide_videoalbum_Adpter(getActivity(),folder_list,false,mRecyclerView,true,Hide_video_AlbumActivity.this);
        mRecyclerView.setAdapter(hide_album_Adpter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    public void setGridRecyclerView() {
        hide_album_Adpter = new Hide_videoalbum_Adpter(getActivity(),folder_list, true,mRecyclerView,true,Hide_video_AlbumActivity.this);
        mRecyclerView.setAdapter(hide_album_Adpter);
        mRecyclerView.setLayoutManager( new GridLayoutManager(getActivity(), TabClass.Rowandcolum()));
    }
    private void foldermaker_dilog_Call() {

        VideoFolderMakerDilog videoFolderMakerDilog=new VideoFolderMakerDilog(getActivity());
        videoFolderMakerDilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        videoFolderMakerDilog.getWindow().getAttributes().windowAnimations=R.style.DialogAnimation;
        videoFolderMakerDilog.show();
        videoFolderMakerDilog.setCanceledOnTouchOutside(false);
        videoFolderMakerDilog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onItemClicked(int position) {

        // The position indexes folder_list, so folder_list must be the same list the adapter is
        // showing. Each method that replaces folder_list therefore also builds a new adapter.
        String[] name=folder_list.get(position);
        Intent newActivity = new Intent(getActivity(), Show_Hide_Video_Gridview.class);
        newActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        newActivity.putExtra("FOLDERNAME",name[1]);
        newActivity.putExtra("FOLDERORIGNALNAME",name[0]);
        startActivity(newActivity);
    }

    @Override
    public boolean onItemLongClicked(int position) {
        option_dilog_Call(position);
        return false;
    }

    public void option_dilog_Call(int position) {
        // Passes the shared folder_list and the position, so the dialog works on the same entry
        // the user long-pressed.
        FolderOption unhideDilog=new FolderOption(getActivity(),"VIDEO",folder_list,position);
        unhideDilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        unhideDilog.show();
        unhideDilog.setCanceledOnTouchOutside(false);
        unhideDilog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    @SuppressLint("WrongConstant")
    public void update_adpter_after_delete_folder(int position){

        try {
            String[] fname=folder_list.get(position);
            // The last remaining folder cannot be deleted; a toast explains this and nothing
            // changes.
            if(folder_list.size()==1){
                Toast.makeText(getActivity(), getResources().getString(R.string.can_not_delete_V), Toast.LENGTH_SHORT).show();
            }else {
                if (position!=-1){
                    // fname was read before the list entry is removed, so fname[1] is still
                    // available for both the row deletion and the file deletion.
                    folderNmaeDatabase.Delete_folder(fname[1]);
                    folder_list.remove(position);
                    deletefolderImage(fname[1]);

                    // Animates the removal on the current adapter. refreshadpeter then swaps in a
                    // freshly loaded adapter after 400 ms, which gives the animation time to play
                    // first.
                    hide_album_Adpter.notifyItemRemoved(position);

                    refreshadpeter();

                    // When one folder is left, the list is reloaded and the grid rebuilt at once.
                    // The delayed refresh still runs afterwards and rebuilds it again.
                    if(folder_list.size()==1){

                        folder_list=folderNmaeDatabase.get_allfoldername("videofolder");
                        setGridRecyclerView();
                    }
                }
            }
        }catch (Exception e){

        }
    }

    public void update_adpter_after_Add_folder(String nam,boolean renameupdate){

        try {
            folder_list = new ArrayList<>();
            // The empty list created on the line before is replaced straight away by the database
            // result.
            folder_list = folderNmaeDatabase.get_allfoldername("videofolder");
            setGridRecyclerView();
        }catch (Exception e){}
    }

    public void update_after_movefolderimage(){
        folder_list = new ArrayList<>();
        // folder_list now points to a new list while the existing adapter may still hold the old
        // one, so a new adapter is built on the reloaded folders.
        folder_list = folderNmaeDatabase.get_allfoldername("videofolder");
        setGridRecyclerView();
    }


    private void refreshadpeter(){
        // The runnable reads the fields when it runs, so it uses whatever folderNmaeDatabase and
        // mRecyclerView hold 400 ms later.
        new Handler().postDelayed(new Runnable() {
            public void run() {


                folder_list = new ArrayList<>();
                folder_list = folderNmaeDatabase.get_allfoldername("videofolder");
                hide_album_Adpter = new Hide_videoalbum_Adpter(getActivity(), folder_list, true, mRecyclerView, false, hide_video_AlbumActivity);
                mRecyclerView.setAdapter(hide_album_Adpter);
                mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), TabClass.Rowandcolum()));

            }
        }, 400);

    }

    @Override
    public void onResume() {
        // Redraws the current adapter in case folder contents changed while the fragment was
        // paused.
        if(hide_album_Adpter!=null){
            hide_album_Adpter.notifyDataSetChanged();
        }

        floatingbutton_possition();

        floating_button_animation(true);
        uninstallergide();
        super.onResume();
    }

    public void onPause() {
        // Hiding the button on pause means it reappears on resume through the 200 ms delayed
        // animation.
        if(fab!=null){
            fab.hide();
        }
        super.onPause();
    }

    private void floating_button_animation(boolean isanimatiotype) {

        // Every call creates a new Handler. After 200 ms the button is animated and made visible
        // and clickable.
        mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @SuppressLint("WrongConstant")
            @Override
            public void run() {
                fab.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.floationbuttonanimation));
                fab.show();
                fab.setClickable(true);
                fab.setVisibility(View.VISIBLE);
            }
        }, 200);
    }

    private void deletefolderImage(String foldername) {

        hideimagepath=new ArrayList<>();
        hide_and_Unhide_DB=new Hide_and_Unhide_DB(getActivity());
        // Records are fetched synchronously for kind "video" and this folder name. The background
        // task then deletes them.
        hideimagepath=hide_and_Unhide_DB.getAllapps_lock_unlock("video",foldername);

        new Hide_video_AlbumActivity.AsyncTask_Deleteimage().execute("");
    }

    class AsyncTask_Deleteimage extends AsyncTask<String, String, String> {
        ProgressDialog progress;
        protected String doInBackground(String... urls) {
            // For each record, the file at its hidden path is deleted and then the database record
            // with that same path is removed. The record is removed whether or not File.delete
            // returned true.
            for(int i=0;i<hideimagepath.size();i++){

                File file = new File(hideimagepath.get(i).getHiden_folder_path());
                file.delete();
                hide_and_Unhide_DB.remove(hideimagepath.get(i).getHiden_folder_path());
            }
            // Only "ok" causes onPostExecute to dismiss the progress dialog.
            return "ok";
        }
        protected void onPostExecute(String result) {
            // Dismissed only while still showing; a window already gone with its activity is ignored.
            if(result.equalsIgnoreCase("ok") && progress.isShowing()){
                try {
                    progress.dismiss();
                } catch (IllegalArgumentException e) {}

            }
        }
        /**
         * Runs on the UI thread before doInBackground. Because the dialog cannot be cancelled, it
         * stays up until deletion finishes.
         */
        protected void onPreExecute() {
            progress = new ProgressDialog(getActivity());
            progress.setMessage("Deleting Folder....");
            progress.show();
            progress.setCancelable(false);
            progress.setCanceledOnTouchOutside(false);
        }
    }
    @Override
    @SuppressLint("WrongConstant")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Only request code 23 is handled. On a grant this repeats onCreateView's load-and-seed
        // steps and rebuilds the grid; on a denial or an empty result array a toast is shown.
        if (requestCode == 23) {

            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                folderNmaeDatabase=new FolderNmaeDatabase(getActivity());
                folder_list=folderNmaeDatabase.get_allfoldername("videofolder");
                if(folder_list.size()==0) {
                    folderNmaeDatabase.insertApp_Data("My Video","My Video","videofolder");
                    folder_list=folderNmaeDatabase.get_allfoldername("videofolder");
                }
                setGridRecyclerView();
            } else {
                Toast.makeText(getActivity(), "Oops you just denied the permission", Toast.LENGTH_LONG).show();
            }
        }
    }

    @SuppressLint("WrongConstant")
    private void uninstallergide() {
  try {
      final RelativeLayout relativeLayout = (RelativeLayout)rootView. findViewById(R.id.uperlayout_alart);
      RelativeLayout cutbutton = (RelativeLayout)rootView. findViewById(R.id.cutbuttonlayout);
      if(Saveboolean.getbooleandata(getActivity(), "VIDEOALERT")){
          TextView textView = (TextView)rootView. findViewById(R.id.uninstall_unstraction);

          hide_and_Unhide_DB=new Hide_and_Unhide_DB(getActivity());
          int hide_video =hide_and_Unhide_DB.get_hide_image_size("video");
          CustomScrollView customScrollView = (CustomScrollView)rootView. findViewById(R.id.horizontalScrollView);
          // Scrolling is switched off for the banner's scroll view while the banner is being set
          // up.
          customScrollView.setEnableScrolling(false);

          if (Saveboolean.getbooleandata(getActivity(), "VIDEOALERT") && hide_video > 0) {
              textView.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.textmoveanimatiom));
              relativeLayout.setVisibility(View.VISIBLE);
              cutbutton.setOnClickListener(new View.OnClickListener() {
                  public void onClick(View v) {
                      relativeLayout.setVisibility(View.GONE);
                      // Saving false keeps the banner hidden on every later resume, because the
                      // check above then fails.
                      Saveboolean.savebooleandata(getActivity(), "VIDEOALERT", false);
                  }
              });
          } else {
              relativeLayout.setVisibility(View.GONE);
          }
      }else {
          relativeLayout.setVisibility(View.GONE);
      }

      // A tap on the banner opens MustReadActivity after 200 ms. The TimerTask runs on the Timer's
      // own thread, so the start is posted back to the UI thread. t.cancel() ends that thread
      // after its single run.
      relativeLayout.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
              final Timer t = new Timer();
              t.schedule(new TimerTask() {
                  @Override
                  public void run() {
                      t.cancel();
                      getActivity().runOnUiThread(new Runnable() {
                          @Override
                          public void run() {
                              // CLEAR_TOP and NO_ANIMATION are set on the intent;
                              // overridePendingTransition then applies the push-down animations
                              // instead of the default transition.
                              Intent myIntent = new Intent(getActivity(), MustReadActivity.class);
                              myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                              myIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                              startActivity(myIntent);
                              getActivity().overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
                          }
                      });
                  }
              }, 200);
          }
      });

  }catch (NullPointerException e){}
    }
}
