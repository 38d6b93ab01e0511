/*
 * Runs as a started service that takes an action name and a folder and works on the media the user
 * selected in a gallery grid, either unhiding the items or moving them to the recycle bin. The
 * selected positions come from the grid activity's preferences and index the hidden-file records
 * that Hide_and_Unhide_DB loads for that folder. The work runs in an AsyncTask, which reports
 * progress through static counters and Unhide_progressdilog and then stops the service.
 */
package melretix.gallerylock.services;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;

import melretix.gallerylock.Hide_and_Unhide_DB;
import melretix.gallerylock.Image_Video_Copy;
import melretix.gallerylock.Show_Hide_Video_Gridview;
import melretix.gallerylock.Unhide_progressdilog;
import melretix.gallerylock.activity.Show_Hide_image_Gridview;
import melretix.gallerylock.database.CoverPhoto_DataBase;
import melretix.gallerylock.database.RecyleViewDataBase;
import melretix.gallerylock.view.HidendataStore;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class UNhide_servics extends Service {
    String _acname;
    /**
     * Holds indexes into allhidepath chosen by the user; each task refills it before it loops.
     */
    List<Integer> allunhideimagepo;
    /**
     * Static; set to the number of selected positions at the start of each run and passed to
     * Unhide_progressdilog.updatetext.
     */
    public static int total_file_tocopy = 0;
    Hide_and_Unhide_DB dataBaseUnlockapp;
    ArrayList<HidendataStore> allhidepath;
    /**
     * Static count of the items handled so far. It is reset to 0 only in onPostExecute, and
     * onPreExecute opens the progress dialog only while it is 0.
     */
    public static int filecopycount = 0;
    String _foldername;
    RecyleViewDataBase recyleViewDataBase;

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @SuppressLint("WrongConstant")
    public int onStartCommand(Intent intent, int flags, int startid) {
        dataBaseUnlockapp = new Hide_and_Unhide_DB(getApplicationContext());
        if (intent != null) {
            Bundle mBundle = intent.getExtras();
            _acname = mBundle.getString("ACTIVITY");
            _foldername = mBundle.getString("FOLDERNAME");

            // Names are compared ignoring case: "deleteimage" and "deletevideo" go to the
            // recycle-bin task, and any other name goes to the unhide task.
            if (_acname.equalsIgnoreCase("deleteimage") || _acname.equalsIgnoreCase("deletevideo")) {
                // iscopy is raised before the task starts because each loop iteration skips its
                // item while the flag is false. Clearing it elsewhere halts the remaining work,
                // though the loop still runs to its end.
                Unhide_progressdilog.iscopy = true;
                new AsyncTask_Deleteimage().execute("");
            } else {
                Unhide_progressdilog.iscopy = true;
                new AsyncTaskRunner().execute("");
            }

        }

        // 1 is the value of Service.START_STICKY, so the system may restart the service and call
        // this with a null intent, which the check above ignores.
        return 1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        new AsyncTaskRunner().cancel(true);
    }

    /**
     * Parses the comma-separated positions stored under tag in the image grid's private
     * preferences: "3,0,7" gives [3, 0, 7]. A missing or empty value gives an empty list, and a
     * non-numeric token throws NumberFormatException. The static activity reference must be set,
     * or this throws NullPointerException.
     */
    private ArrayList<Integer> readIntArrayPrefs(String tag) {
        SharedPreferences prefs = Show_Hide_image_Gridview.show_Hide_image_Gridview.getPreferences(0);
        String saved = prefs.getString(tag, "");
        StringTokenizer st = new StringTokenizer(saved, ",");
        ArrayList<Integer> result = new ArrayList<Integer>();
        while (st.hasMoreTokens()) {
            result.add(Integer.parseInt(st.nextToken()));
        }
        return result;
    }

    /**
     * Uses the same parsing as readIntArrayPrefs but reads the video grid activity's preferences.
     */
    private ArrayList<Integer> readIntArrayPrefs_hidevideo(String tag) {
        SharedPreferences prefs = Show_Hide_Video_Gridview.show_Hide_Video_Gridview.getPreferences(0);
        String saved = prefs.getString(tag, "");
        StringTokenizer st = new StringTokenizer(saved, ",");
        ArrayList<Integer> result = new ArrayList<Integer>();
        while (st.hasMoreTokens()) {
            result.add(Integer.parseInt(st.nextToken()));
        }
        return result;
    }

    // Unhide the selected images or videos
    private class AsyncTaskRunner extends AsyncTask<String, String, String> {

        /**
         * "unhideimage" loads the image positions and records; any other name loads the video
         * ones.
         */
        protected String doInBackground(String... params) {
            Image_Video_Copy image_Video_Copy = new Image_Video_Copy();
            if (_acname.equalsIgnoreCase("unhideimage")) {
                allunhideimagepo = readIntArrayPrefs("positionsave");
                allhidepath = dataBaseUnlockapp.getAllapps_lock_unlock("image", _foldername);
            } else {
                allunhideimagepo = readIntArrayPrefs_hidevideo("positionsave_videounhide");
                allhidepath = dataBaseUnlockapp.getAllapps_lock_unlock("video", _foldername);
            }
            total_file_tocopy = allunhideimagepo.size();

            for (int i = 0; i < allunhideimagepo.size(); i++) {
                try {
                    if (Unhide_progressdilog.iscopy) {
                        // Only "unhideimage" copies images and only "unhide_Image" copies videos;
                        // with any other name the loop handles nothing.
                        if (_acname.equalsIgnoreCase("unhideimage")) {
                            // Each saved position indexes the record list loaded above. A position
                            // outside that list throws IndexOutOfBoundsException, which the
                            // IOException handler does not catch.
                            HidendataStore hidendataStore = allhidepath.get(allunhideimagepo.get(i));
                            image_Video_Copy.Unhide_Image(hidendataStore.getHiden_folder_path(), hidendataStore.getImage_orignal_path(), getApplicationContext(), true);
                            filecopycount++;
                            Unhide_progressdilog.updatetext(total_file_tocopy, filecopycount);
                        } else if (_acname.equalsIgnoreCase("unhide_Image")) {
                            HidendataStore hidendataStore = allhidepath.get(allunhideimagepo.get(i));
                            image_Video_Copy.Unhide_video(hidendataStore.getHiden_folder_path(), hidendataStore.getImage_orignal_path(), getApplicationContext());
                            filecopycount++;
                            Unhide_progressdilog.updatetext(total_file_tocopy, filecopycount);
                        }

                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Returned whenever the loop completes, so onPostExecute then resets the counter and
            // stops the service.
            return "ok";
        }

        protected void onPostExecute(String result) {
            if (result.equalsIgnoreCase("ok")) {
                filecopycount = 0;
                stopService(new Intent(getApplicationContext(), UNhide_servics.class));
            }
        }

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before doInBackground and opens the matching grid's progress
            // dialog in UNHIDE mode.
            if (_acname.equalsIgnoreCase("unhideimage")) {
                if (filecopycount == 0) {
                    Show_Hide_image_Gridview.progress_dilog_Call("UNHIDE");
                }
            } else if (_acname.equalsIgnoreCase("unhide_Image")) {
                if (filecopycount == 0) {
                    Show_Hide_Video_Gridview.progress_dilog_Call("UNHIDE");
                }
            }

        }

    }

    // Move the selected images or videos to the recycle bin
    private class AsyncTask_Deleteimage extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {

            // Uses its own Hide_and_Unhide_DB instance both for loading the records and for the
            // removals below.
            recyleViewDataBase = new RecyleViewDataBase(getApplicationContext());
            Hide_and_Unhide_DB dataBaseUnlockapp_local = new Hide_and_Unhide_DB(getApplicationContext());
            if (_acname.equalsIgnoreCase("deleteimage")) {
                allhidepath = dataBaseUnlockapp_local.getAllapps_lock_unlock("image", _foldername);
                allunhideimagepo = readIntArrayPrefs("positionsave");

            } else {
                allhidepath = dataBaseUnlockapp_local.getAllapps_lock_unlock("video", _foldername);
                allunhideimagepo = readIntArrayPrefs_hidevideo("positionsave_videounhide");

            }
            total_file_tocopy = allunhideimagepo.size();
            for (int i = 0; i < allunhideimagepo.size(); i++) {
                if (Unhide_progressdilog.iscopy) {
                    String hide_path = allhidepath.get(allunhideimagepo.get(i)).getHiden_folder_path();
                    String unhidepath = allhidepath.get(allunhideimagepo.get(i)).getImage_orignal_path();
                    // Each item is written to the recycle-bin database with its hidden path, media
                    // type and original path. If that hidden path is also a cover photo, the cover
                    // entry is deleted.
                    if (_acname.equalsIgnoreCase("deleteimage")) {
                        recyleViewDataBase.insertApp_Data(hide_path, "image", unhidepath);
                        CoverPhoto_DataBase coverPhoto_DataBase = new CoverPhoto_DataBase(getApplicationContext());
                        if (coverPhoto_DataBase.is_Coverpath_avlable(hide_path)) {
                            coverPhoto_DataBase.Delete_coverpath(hide_path);
                        }
                    } else {
                        recyleViewDataBase.insertApp_Data(hide_path, "video", unhidepath);
                        CoverPhoto_DataBase coverPhoto_DataBase = new CoverPhoto_DataBase(getApplicationContext());
                        if (coverPhoto_DataBase.is_Coverpath_avlable(hide_path)) {
                            coverPhoto_DataBase.Delete_coverpath(hide_path);
                        }
                    }
                    // The hidden-file record is removed only after its recycle-bin entry is
                    // written, and the item is then counted.
                    dataBaseUnlockapp_local.remove(hide_path);
                    filecopycount++;
                    Unhide_progressdilog.updatetext(total_file_tocopy, filecopycount);
                }

            }

            return "ok";
        }

        @Override
        protected void onPostExecute(String result) {
            if (result.equalsIgnoreCase("ok")) {
                filecopycount = 0;
                stopService(new Intent(getApplicationContext(), UNhide_servics.class));
            }
        }

        protected void onPreExecute() {
            // Opens the matching grid's progress dialog in DELETE mode.
            if (_acname.equalsIgnoreCase("deleteimage")) {
                if (filecopycount == 0) {
                    Show_Hide_image_Gridview.progress_dilog_Call("DELETE");
                }
            } else if (_acname.equalsIgnoreCase("deletevideo")) {
                if (filecopycount == 0) {
                    Show_Hide_Video_Gridview.progress_dilog_Call("DELETE");
                }
            }

        }
    }

}
