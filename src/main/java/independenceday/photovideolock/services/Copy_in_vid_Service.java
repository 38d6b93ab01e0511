/*
 * Hides a batch of images or videos in the background, reporting progress to Copydilog. onStart
 * reads the media type and target folder from the intent, sets Copydilog.iscopy and runs
 * AsyncTaskRunner over the paths in DataBaseUnlockapp. The static counters are shared with the
 * progress dialog, and the service stops itself once the batch ends.
 */
package independenceday.photovideolock.services;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;

import independenceday.photovideolock.Copydilog;
import independenceday.photovideolock.Image_Video_Copy;
import independenceday.photovideolock.activity.Show_All_Album_Image;
import independenceday.photovideolock.activity.Show_All_Album_Video;
import independenceday.photovideolock.database.DataBaseUnlockapp;

import java.io.IOException;
import java.util.ArrayList;

public class Copy_in_vid_Service extends Service {
	Intent intent;
	/**
	 * Files done so far and batch size, read by the progress dialog; filecopycount is reset to 0
	 * after each batch.
	 */
	public static int filecopycount=0,total_file_tocopy=0;
	String _acname,_foldername="";
	DataBaseUnlockapp dataBaseUnlockapp;

	@Override
	public IBinder onBind(Intent arg0) {
		throw new UnsupportedOperationException("Not yet implemented");
	}
	@Override
	public void onStart(Intent intent, int startid) {
		dataBaseUnlockapp=new DataBaseUnlockapp(getApplicationContext());
		if (intent!=null) {
			Bundle pack=intent.getExtras(); 
			// "ACTIVITY" picks the media type ("image" or "video", any case) and "Foldername" the
			// target folder.
			_acname=pack.getString("ACTIVITY");
			_foldername=pack.getString("Foldername");
			// Set before the task runs; once Copydilog.iscopy turns false the loop skips every
			// remaining file.
			Copydilog.iscopy=true;
			AsyncTaskRunner task=new AsyncTaskRunner();
			task.execute("");
		}
	}
	
	public class AsyncTaskRunner extends AsyncTask<String, String, String> {
		
		@Override
		protected String doInBackground(String... params) {
			Image_Video_Copy c=new Image_Video_Copy();
			ArrayList<String> path=dataBaseUnlockapp.getAllapps_lock_unlock();
			total_file_tocopy=path.size();
			for (int i = 0; i < path.size(); i++) {
				try {
					if (Copydilog.iscopy) {
					// For images the count rises only after Hide_Image returns, so a file that
					// throws IOException is not counted; for videos it rises before Hide_videoe.
					if (_acname.equalsIgnoreCase("image")) {
						c.Hide_Image(path.get(i),getApplicationContext(),_foldername);
						Copy_in_vid_Service.filecopycount++;
						System.out.println("filecopycount"+filecopycount);
						Copydilog.updatetext(Copy_in_vid_Service.total_file_tocopy,Copy_in_vid_Service.filecopycount);
					}else if (_acname.equalsIgnoreCase("video")) {
						Copy_in_vid_Service.filecopycount++;
						c.Hide_videoe(path.get(i),getApplicationContext(),_foldername);
						Copydilog.updatetext(Copy_in_vid_Service.total_file_tocopy,Copy_in_vid_Service.filecopycount);
					}
						
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			
			
			// Always returns "ok", even if some files failed, so onPostExecute always resets the
			// count and stops the service.
			return "ok";
		}

		@Override
		protected void onPostExecute(String result) {
			if (result.equalsIgnoreCase("ok")) {
				filecopycount=0;
				stopService(new Intent(getApplicationContext(),Copy_in_vid_Service.class));
			}
		}

		@Override
		protected void onPreExecute() {
			if (_acname.equalsIgnoreCase("image")) {
				// The progress dialog opens only when no file has been counted yet, so it does not
				// open twice for one batch.
				if (filecopycount==0) {
					Show_All_Album_Image.progress_dilog_Call();	
				}
				
			}else if (_acname.equalsIgnoreCase("video")) {
				if (filecopycount==0) {
					Show_All_Album_Video.progress_dilog_Call();
				}

			}
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		new AsyncTaskRunner().cancel(true);
	}
}
