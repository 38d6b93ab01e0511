/*
 * Shows the hidden-video folders as a grid or list RecyclerView, loading them from the folder-name
 * database under the "videofolder" kind. When that kind has no rows, a default "My Video" folder
 * is created first. Tapping a folder opens the hidden-video grid for it, a long press opens the
 * folder option dialog, and the floating button opens the folder-creation dialog. Other classes
 * reach the current fragment through the static instance field and call the update methods after a
 * folder is added, deleted or has items moved. Deleting a folder removes its row and list entry,
 * deletes its hidden files on a background task, then rebuilds the adapter after a delay.
 */
package independenceday.photovideolock.fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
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

import independenceday.photovideolock.Hide_and_Unhide_DB;
import independenceday.photovideolock.KillAllActivity;
import independenceday.photovideolock.R;
import independenceday.photovideolock.Show_Hide_Video_Gridview;
import independenceday.photovideolock.activity.MustReadActivity;
import independenceday.photovideolock.adapter.Hide_videoalbum_Adpter;
import independenceday.photovideolock.database.FolderNmaeDatabase;
import independenceday.photovideolock.dialog.FolderOption;
import independenceday.photovideolock.dialog.VideoFolderMakerDilog;
import independenceday.photovideolock.settings.Saveboolean;
import independenceday.photovideolock.view.GridSpacingItemDecoration;
import independenceday.photovideolock.view.HidendataStore;
import independenceday.photovideolock.view.TabClass;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import valmevel.androidL.dialog.CustomScrollView;

public class Hide_video_AlbumActivity extends Fragment implements  Hide_videoalbum_Adpter.ViewHolder.ClickListener {

	RecyclerView mRecyclerView;
	private Hide_videoalbum_Adpter hide_album_Adpter;
	private Handler mHandler;
	FloatingActionButton fab;
	public static int chakelayout = 1;
	ArrayList<String[]> folder_list;
	FolderNmaeDatabase folderNmaeDatabase;
	Hide_and_Unhide_DB hide_and_Unhide_DB;
	ArrayList<HidendataStore> hideimagepath;
	View rootView;
	/**
	 * Set in onCreateView to the fragment whose view was created most recently, and passed as the
	 * click listener from inside the delayed runnable in refreshadpeter, where this would be the
	 * Runnable.
	 */
	public static Hide_video_AlbumActivity hide_video_AlbumActivity;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.imagealbumgride, container, false);
		hide_video_AlbumActivity=this;
		KillAllActivity.kill_activity(getActivity());
		folder_list = new ArrayList<>();
		folderNmaeDatabase = new FolderNmaeDatabase(getActivity());
		// When no video folder exists, a default row is inserted and the list re-read, so the grid
		// does not start empty.
		folder_list = folderNmaeDatabase.get_allfoldername("videofolder");
		if (folder_list.size() == 0) {
			folderNmaeDatabase.insertApp_Data("My Video", "My Video", "videofolder");
			folder_list = folderNmaeDatabase.get_allfoldername("videofolder");
		}
		Display display = getActivity().getWindowManager().getDefaultDisplay();
		mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
		// Spacing is 1.5 percent of the display height, truncated by the int cast; a 1920 px high
		// display gives 28.8, so 28 px.
		int spacing_size = (int) ((1.5 * display.getHeight())/100);
		// The decoration is added only here, so rebuilding the adapter or layout manager later
		// does not stack spacing. Its column count comes from the same call the grid layout
		// manager uses, so the two stay in step.
		mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(TabClass.Rowandcolum(), spacing_size, false));
		mRecyclerView.setHasFixedSize(true);
		setGridRecyclerView();
		floatingbutton_possition();
		return rootView;
	}
	/**
	 * The button starts hidden and is shown later by floating_button_animation. The method runs
	 * again on every resume, finding the view afresh and resetting its listener.
	 */
	private void floatingbutton_possition() {
		fab=(FloatingActionButton) rootView.findViewById(R.id.fab);
        fab.hide();
		fab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				foldermaker_dilog_Call();
			}
		});
	}

    public void setLinearRecyclerView() {

			hide_album_Adpter = new Hide_videoalbum_Adpter(getActivity(), folder_list, false, mRecyclerView, true, this);
			mRecyclerView.setAdapter(hide_album_Adpter);
			mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
	}

	public void setGridRecyclerView() {
		// The adapter gets the same list object held in folder_list, so in-place changes to that
		// list show up after a notify call without a new adapter.
		hide_album_Adpter = new Hide_videoalbum_Adpter(getActivity(), folder_list, true,mRecyclerView, true, this);
		mRecyclerView.setAdapter(hide_album_Adpter);

		mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), TabClass.Rowandcolum()));
	}
	private void foldermaker_dilog_Call() {
		VideoFolderMakerDilog foldermaker = new VideoFolderMakerDilog(getActivity());
		foldermaker.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		foldermaker.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
		foldermaker.show();
		foldermaker.setCanceledOnTouchOutside(false);
		foldermaker.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}
	@Override
	public boolean onItemLongClicked(int position) {
		option_dilog_Call(position);
		return false;
	}
	public void option_dilog_Call(int position) {
		FolderOption unhidedilog = new  FolderOption(getActivity(),"VIDEO",folder_list,position);
		unhidedilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		unhidedilog.show();
		unhidedilog.setCanceledOnTouchOutside(false);
		unhidedilog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}
	@SuppressLint("WrongConstant")
	@Override
	public void onItemClicked(int position) {
		// Index 1 is sent as FOLDERNAME and is also the key used when deleting a folder; index 0
		// is sent as the original name.
		String[] names=(String[])folder_list.get(position);
		Intent albumactivity=new Intent(getActivity(), Show_Hide_Video_Gridview.class);
		albumactivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		albumactivity.putExtra("FOLDERNAME",names[1]);
		albumactivity.putExtra("FOLDERORIGNALNAME",names[0]);
		startActivity(albumactivity);
		
	}
	@Override
	public void onResume() {
		// Notifying on resume lets folder rows pick up changes made while another screen was in
		// front.
		if (hide_album_Adpter != null) {
			hide_album_Adpter.notifyDataSetChanged();
		}
        floatingbutton_possition();
		floating_button_animation(true);
		uninstallergide();
		super.onResume();
	}
	@Override
	public void onPause() {

		// fab is null if the view was never created, so it is hidden only when present.
		if(fab!=null){
			fab.hide();
		}
		super.onPause();
	}

	// Floating Button Visilbel In Screen
	private void floating_button_animation(boolean isanimatiotype) {
		// Shows the button with its animation 200 ms after the call. A new Handler is created on
		// each call.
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

	/**
	 * set Folder Name After Delete any folder
	 */
	@SuppressLint("WrongConstant")
	public void update_adpter_after_delete_folder(int position) {
		// fname is read before the size check, and any exception thrown in the method, such as for
		// an out-of-range position, is swallowed.
		try {
			String[] fname = (String[]) folder_list.get(position);
			// The last remaining folder cannot be deleted; a toast is shown instead.
			if (folder_list.size() == 1) {
				Toast.makeText(getActivity(), getResources().getString(R.string.can_not_delete_V), Toast.LENGTH_SHORT).show();
			} else if (position != -1) {
				// The database row goes first, then the list entry. deletefolderImage then loads
				// that folder's hidden paths before starting the background file deletion, and the
				// adapter is told about the removal for its animation.
				folderNmaeDatabase.Delete_folder(fname[1]);
				folder_list.remove(position);
				deletefolderImage(fname[1]);
				hide_album_Adpter.notifyItemRemoved(position);
				// The full rebuild is deferred by 400 ms, so it runs after the removal has been
				// animated.
				refreshadpeter();
				// When only one folder remains, the list is re-read and the grid rebuilt at once,
				// without waiting for the delayed rebuild.
				if(folder_list.size()==1){
					folder_list = folderNmaeDatabase.get_allfoldername("videofolder");
					setGridRecyclerView();
				}
			}
		} catch (Exception e) {
		
		}
	}
	/**
	 * set Folder Name After Add Folder
	 */
	public void update_adpter_after_Add_folder(String nam, boolean renameupdate) {
		try {
			// nam and renameupdate are not used; the list is re-read from the database into a new
			// object and a fresh grid adapter is built on it.
			folder_list = new ArrayList();
			folder_list = folderNmaeDatabase.get_allfoldername("videofolder");
			setGridRecyclerView();
		} catch (Exception e) {
		
		}
	}
	/**
	 * set FolderName and image conut After move Image
	 */
	public void update_after_movefolderimage() {
		// Clearing and refilling keeps the list object the adapter already holds, instead of
		// assigning a new one.
		folder_list.clear();
		folder_list.addAll(folderNmaeDatabase.get_allfoldername("videofolder"));
		// The list object held by the adapter is refilled in place, and the adapter is notified.
		hide_album_Adpter.notifyDataSetChanged();
	}
	private void refreshadpeter() {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				folder_list = new ArrayList();
				folder_list = folderNmaeDatabase.get_allfoldername("videofolder");
				 // Unlike setGridRecyclerView, this adapter is built with false as its fifth
				 // argument.
				 hide_album_Adpter = new Hide_videoalbum_Adpter(getActivity(), folder_list, true,mRecyclerView, false, hide_video_AlbumActivity);
				mRecyclerView.setAdapter(hide_album_Adpter);
				mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), TabClass.Rowandcolum()));
			}
		}, 400);

	}
	private void deletefolderImage(String foldername) {
		hideimagepath = new ArrayList<>();
		hide_and_Unhide_DB = new Hide_and_Unhide_DB(getActivity());
		// Paths are loaded on the calling thread into a field that doInBackground then reads.
		hideimagepath = hide_and_Unhide_DB.getAllapps_lock_unlock("video", foldername);
		AsyncTask_Deleteimage asyncTask_createdir = new AsyncTask_Deleteimage();
		asyncTask_createdir.execute("");
	}
	/*******Delete the hidden files of a removed folder********/
	class AsyncTask_Deleteimage extends AsyncTask<String, String, String> {
		ProgressDialog progress;
		@Override
		protected String doInBackground(String... params) {
			// For each hidden entry of the folder, the file at its hidden path is deleted and the
			// database record with that path is removed. The result of File.delete is ignored, so
			// the record is removed whether or not the file delete succeeded.
			for (int i = 0; i < hideimagepath.size(); i++ ){ 
				File file = new File(hideimagepath.get(i).getHiden_folder_path());
				file.delete();
				hide_and_Unhide_DB.remove(hideimagepath.get(i).getHiden_folder_path()); 
	        } 
			return "ok";
		}
		protected void onPostExecute(String result) {
			// Dismissed only while still showing; a window already gone is ignored.
			if (result.equalsIgnoreCase("ok") && progress.isShowing()) {
				try {
					progress.dismiss();
				} catch (IllegalArgumentException e) {}
			}
		}

		protected void onPreExecute() {
			// The dialog is shown before doInBackground starts and cannot be cancelled by back or
			// outside touches, so the user waits for the deletion to finish.
			progress = new ProgressDialog(getActivity());
			progress.setMessage("Deleting Folder....");
			progress.show();
			progress.setCancelable(false);
			progress.setCanceledOnTouchOutside(false);
		}

	}
    /**
     * this methode handles the result of the permission request
     **/
	@SuppressLint("WrongConstant")
	@Override
	public void onRequestPermissionsResult(int requestCode,
										   @NonNull String[] permissions,
										   @NonNull int[] grantResults) {
		// Only request code 23 is handled; others are ignored. On a grant, it repeats
		// onCreateView's load-or-create-default step and rebuilds the grid.
		if (requestCode == 23) {
			// An empty grantResults array, as with a cancelled request, falls through to the
			// denial toast.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {


				folderNmaeDatabase = new FolderNmaeDatabase(getActivity());
				folder_list = folderNmaeDatabase.get_allfoldername("videofolder");
				if (folder_list.size() == 0) {
					folderNmaeDatabase.insertApp_Data("My Video", "My Video", "videofolder");
					folder_list = folderNmaeDatabase.get_allfoldername("videofolder");
				}
				setGridRecyclerView();
			} else {
				Toast.makeText(getActivity(), "Oops you just denied the permission", Toast.LENGTH_LONG).show();
			}
		}
	}
	/**Show the alert layout while videos are hidden and
	 * open MustReadActivity when it is tapped**/
	private void uninstallergide() {
		try {
			// A NullPointerException anywhere in this method is caught and ignored, leaving the
			// banner as it was.
			final RelativeLayout relativeLayout=(RelativeLayout)rootView.findViewById(R.id.uperlayout_alart);
			RelativeLayout cutbutton=(RelativeLayout)rootView.findViewById(R.id.cutbuttonlayout);
			// Scrolling is turned off whenever the VIDEOALERT flag is true. The banner is shown
			// only when the flag is true and at least one hidden video exists; otherwise it is set
			// to GONE.
			if(Saveboolean.getbooleandata(getActivity(),"VIDEOALERT")) {
				TextView uninstall_unstraction_TV = (TextView) rootView.findViewById(R.id.uninstall_unstraction);
				hide_and_Unhide_DB = new Hide_and_Unhide_DB(getActivity());
				int hide_image = hide_and_Unhide_DB.get_hide_image_size("video");
				 CustomScrollView scrollView=(CustomScrollView)rootView.findViewById(R.id.horizontalScrollView);
				scrollView.setEnableScrolling(false);
				if(Saveboolean.getbooleandata(getActivity(),"VIDEOALERT") && hide_image >0){
				uninstall_unstraction_TV.startAnimation(AnimationUtils.loadAnimation(getActivity(),R.anim.textmoveanimatiom));
				relativeLayout.setVisibility(View.VISIBLE);
				// Tapping the close area hides the banner and stores false under VIDEOALERT, so
				// the banner stays hidden on later resumes.
				cutbutton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						relativeLayout.setVisibility(View.GONE);
						Saveboolean.savebooleandata(getActivity(),"VIDEOALERT",false);
					}
				});
				}else{
					relativeLayout.setVisibility(View.GONE);
			     }}else{
				relativeLayout.setVisibility(View.GONE);
			}
			// This listener is attached even when the banner is hidden.
			relativeLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The timer fires after 200 ms on its own thread, so the activity is started
					// through runOnUiThread. Cancelling inside the task ends the timer's thread
					// once it has fired.
					final Timer timer = new Timer();
					TimerTask task= new TimerTask() {
						@Override
						public void run() {
							timer.cancel();
							getActivity().runOnUiThread(new Runnable() {
								@Override
								public void run() {
									Intent ima = new Intent(getActivity(), MustReadActivity.class);
									// CLEAR_TOP and NO_ANIMATION go with the push-down transition
									// applied right after startActivity.
									ima.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									ima.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
									startActivity(ima);
									getActivity().overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
								}
							});
						}
					};
					timer.schedule(task,200);
				}
			});
		}catch (NullPointerException e){
			
		}
	}
}
