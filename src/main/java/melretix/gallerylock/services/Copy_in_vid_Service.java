/*
 * Hides a batch of images or videos into a named folder. onStart reads the "ACTIVITY" extra
 * ("image" or "video") and the "Foldername" extra, sets Copydilog.iscopy, and launches
 * AsyncTaskRunner. AsyncTaskRunner takes the source paths from DataBaseUnlockapp, copies them one
 * at a time through Image_Video_Copy, and reports progress with Copydilog.updatetext. The service
 * stops itself when the batch is done. The progress counters are static so that the dialog code
 * can read them.
 */
package melretix.gallerylock.services;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;

import melretix.gallerylock.Copydilog;
import melretix.gallerylock.Image_Video_Copy;
import melretix.gallerylock.activity.Show_All_Album_Image;
import melretix.gallerylock.activity.Show_All_Album_Video;
import melretix.gallerylock.database.DataBaseUnlockapp;

import java.io.IOException;
import java.util.ArrayList;

public class Copy_in_vid_Service extends Service {
    Intent intent;
    String _acname;
    /**
     * Set at the start of each run to the number of paths returned by the database.
     */
    public static int total_file_tocopy = 0;
    /**
     * Counts files handled in the current batch. It is reset to 0 only when a run finishes, and a
     * value of 0 is what makes onPreExecute open the progress dialog.
     */
    public static int filecopycount = 0;
    DataBaseUnlockapp dataBaseUnlockapp;
    String _foldername = "";

    public Copy_in_vid_Service() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is start-only; any attempt to bind to it throws.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onStart(Intent intent, int startId) {

        dataBaseUnlockapp = new DataBaseUnlockapp(getApplicationContext());
        // A null intent, such as when the system restarts the service without one, starts no copy.
        if (intent != null) {
            Bundle b = intent.getExtras();
            _acname = b.getString("ACTIVITY");
            _foldername = b.getString("Foldername");
            Copydilog.iscopy = true;
            new AsyncTaskRunner().execute("");
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        new AsyncTaskRunner().cancel(true);
    }

    public class AsyncTaskRunner extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {

            // The progress dialog opens only at the start of a fresh batch. An "ACTIVITY" value
            // other than image or video opens no dialog.
            if (_acname.equalsIgnoreCase("image")) {
                if (filecopycount == 0) {
                    Show_All_Album_Image.progress_dilog_Call();
                }
            } else if (_acname.equalsIgnoreCase("video")) {
                if (filecopycount == 0) {
                    Show_All_Album_Video.progress_dilog_Call();
                }
            }
        }

        @Override
        protected String doInBackground(String... params) {

            Image_Video_Copy image_Video_Copy = new Image_Video_Copy();

            ArrayList<String> copyimagevideopath = dataBaseUnlockapp.getAllapps_lock_unlock();
            total_file_tocopy = copyimagevideopath.size();

            for (int i = 0; i < copyimagevideopath.size(); i++) {
                try {

                    // iscopy is checked for each file. Clearing it skips the remaining files
                    // without counting them, but the loop still runs to the end.
                    if (Copydilog.iscopy) {

                        if (_acname.equalsIgnoreCase("image")) {

                            image_Video_Copy.Hide_Image(copyimagevideopath.get(i), getApplicationContext(), _foldername);
                            // Images are counted after their copy succeeds, but videos are counted
                            // before the copy starts. So a video whose copy throws IOException is
                            // still counted. For example, 5 videos with one failure report 5,
                            // while 5 images with one failure report 4.
                            filecopycount++;
                            System.out.println("filecopycount" + filecopycount);
                            Copydilog.updatetext(total_file_tocopy, filecopycount);

                        } else if (_acname.equalsIgnoreCase("video")) {

                            filecopycount++;
                            image_Video_Copy.Hide_videoe(copyimagevideopath.get(i), getApplicationContext(), _foldername);
                            Copydilog.updatetext(total_file_tocopy, filecopycount);
                        }
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            return "ok";
        }


        @Override
        protected void onPostExecute(String result) {
            // doInBackground always returns "ok", so every run resets the counter and stops the
            // service.
            if (result.equalsIgnoreCase("ok")) {
                filecopycount = 0;
                stopService(new Intent(getApplicationContext(), Copy_in_vid_Service.class));
            }

        }
    }
}
