/*
 * Runs unhide or delete jobs for hidden images and videos off the main thread, started by an
 * intent carrying ACTIVITY and FOLDERNAME extras. onStartCommand picks a task: the delete actions
 * move selected entries into the recycle database and drop them from the hidden-files database,
 * and every other action copies each selected hidden file back to its stored original path.
 * Selected rows arrive as comma-separated indexes saved in the preferences of the image or video
 * grid activity, and those indexes point into the folder's hidden list. Progress is shared through
 * the static counters and Unhide_progressdilog, whose iscopy flag each loop checks before every
 * item. Each task stops the service when it finishes.
 */
package independenceday.photovideolock.services;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;

import independenceday.photovideolock.Hide_and_Unhide_DB;
import independenceday.photovideolock.Image_Video_Copy;
import independenceday.photovideolock.Show_Hide_Video_Gridview;
import independenceday.photovideolock.Unhide_progressdilog;
import independenceday.photovideolock.activity.Show_Hide_image_Gridview;
import independenceday.photovideolock.database.CoverPhoto_DataBase;
import independenceday.photovideolock.database.RecyleViewDataBase;
import independenceday.photovideolock.view.HidendataStore;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class UNhide_servics extends Service {

    /**
     * Counts the items handled so far. It is static so the progress dialog and grid screens can
     * see it, and it is reset to 0 only in onPostExecute.
     */
    public static int filecopycount = 0;
    /**
     * Number of selected positions in the current job, passed to updatetext as the total.
     */
    public static int total_file_tocopy = 0;
    Hide_and_Unhide_DB dataBaseUnlockapp;
    String _acname;
    String _foldername;
    RecyleViewDataBase recyleViewDataBase;
    /**
     * Hidden entries of the current folder and type, in the order the database returns them; the
     * saved positions are applied to this list as indexes.
     */
    ArrayList<HidendataStore> allhidepath;
    /**
     * Selected positions read from preferences; each one is an index into allhidepath.
     */
    List<Integer> allunhideimagepo;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @SuppressLint("WrongConstant")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        dataBaseUnlockapp = new Hide_and_Unhide_DB(getApplicationContext());
        // A null intent, as on a sticky restart, only opens the database and starts no task.
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            _acname = bundle.getString("ACTIVITY");
            _foldername = bundle.getString("FOLDERNAME");
            // Only the two delete actions reach the delete task; any other value, including both
            // unhide actions, goes to AsyncTaskRunner.
            if (_acname.equalsIgnoreCase("deleteimage") || _acname.equalsIgnoreCase("deletevideo")) {

                // Both branches set iscopy to true before starting, because each loop skips every
                // item once that flag is false.
                Unhide_progressdilog.iscopy = true;
                AsyncTask_Deleteimage asyncTask = new AsyncTask_Deleteimage();
                asyncTask.execute("");

            } else {

                Unhide_progressdilog.iscopy = true;
                AsyncTaskRunner runner = new AsyncTaskRunner();
                runner.execute("");

            }
        }

        // START_STICKY asks the system to recreate the service after it is killed, which then
        // arrives here with a null intent.
        return Service.START_STICKY;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AsyncTaskRunner runner = new AsyncTaskRunner();
        runner.cancel(true);
    }

    /**
     * Splits the string saved under key s in the image grid activity's private preferences on
     * commas and parses each token as an int. A missing key yields an empty list, and a
     * non-numeric token throws NumberFormatException. It reads through the static
     * Show_Hide_image_Gridview instance, so that activity must already exist.
     */
    private ArrayList<Integer> readIntArrayPrefs(String s) {

        StringTokenizer st = new StringTokenizer(

                Show_Hide_image_Gridview.show_Hide_image_Gridview.getPreferences(MODE_PRIVATE).getString(s, ""), ",");

        ArrayList<Integer> result = new ArrayList<>();

        while (st.hasMoreTokens()) {
            result.add(Integer.parseInt(st.nextToken()));
        }

        return result;
    }
    /**
     * Does the same parsing from the video grid activity's preferences; for example, "3,0,5" gives
     * [3, 0, 5].
     */
    private ArrayList<Integer> readIntArrayPrefs_hidevideo(String s) {

        StringTokenizer st = new StringTokenizer(

                Show_Hide_Video_Gridview.show_Hide_Video_Gridview.getPreferences(MODE_PRIVATE).getString(s, ""), ",");
        ArrayList<Integer> result = new ArrayList<>();
        while (st.hasMoreTokens()) {
            result.add(Integer.parseInt(st.nextToken()));
        }
        return result;
    }



    /**
     * Restores the selected files: onPreExecute opens the UNHIDE dialog, doInBackground copies
     * each file back, and onPostExecute resets the count and stops the service.
     */
    private class AsyncTaskRunner extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... strings) {

            // Restore the selected hidden files to their original paths
            Image_Video_Copy image_video_copy = new Image_Video_Copy();
            // Only "unhideimage" reads image selections; every other action reads the video
            // selection key and video entries.
            if (_acname.equalsIgnoreCase("unhideimage")) {
                allunhideimagepo = readIntArrayPrefs("positionsave");
                allhidepath = dataBaseUnlockapp.getAllapps_lock_unlock("image", _foldername);
            } else {
                allunhideimagepo = readIntArrayPrefs_hidevideo("positionsave_videounhide");
                allhidepath = dataBaseUnlockapp.getAllapps_lock_unlock("video", _foldername);
            }
            total_file_tocopy = allunhideimagepo.size();
            // An IOException from one copy is printed and the loop moves on, so one failure does
            // not stop the run and does not count toward filecopycount.
            for (int i = 0; i < allunhideimagepo.size(); i++) {
                try {
                    // Once iscopy is cleared elsewhere, the remaining items are skipped, but the
                    // loop still runs to the end and returns "ok".
                    if (Unhide_progressdilog.iscopy) {
                        if (_acname.equalsIgnoreCase("unhideimage")) {
                            HidendataStore hidendataStore = allhidepath.get(allunhideimagepo.get(i));
                            image_video_copy.Unhide_Image(hidendataStore.getHiden_folder_path(),
                                    hidendataStore.getImage_orignal_path(), getApplicationContext(), true);
                            // The count rises only after the copy call returns without throwing.
                            filecopycount++;
                            Unhide_progressdilog.updatetext(total_file_tocopy, filecopycount);

                        } else if (_acname.equalsIgnoreCase("unhide_Image")) {
                            // The video copy runs when the action equals "unhide_Image", ignoring
                            // case; any action matching neither branch copies nothing.
                            HidendataStore hidendataStore = allhidepath.get(allunhideimagepo.get(i));
                            image_video_copy.Unhide_video(hidendataStore.getHiden_folder_path(),
                                    hidendataStore.getImage_orignal_path(), getApplicationContext());
                            filecopycount++;
                            Unhide_progressdilog.updatetext(total_file_tocopy, filecopycount);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return "ok";
        }

        @Override
        protected void onPostExecute(String o) {
            // doInBackground always returns "ok", so this block always resets the count and stops
            // the service.
            if (o.equalsIgnoreCase("ok")) {
                filecopycount = 0;
                stopService(new Intent(getApplicationContext(), UNhide_servics.class));
            }

        }

        @Override
        protected void onPreExecute() {
            if (_acname.equalsIgnoreCase("unhideimage")) {

                // The dialog opens only when filecopycount is 0, meaning no earlier run left its
                // count unreset.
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

    /**
     * Moves the selected hidden entries to the recycle list instead of restoring them, working
     * through the recycle, cover-photo and hidden-file database calls.
     */
    private class AsyncTask_Deleteimage extends AsyncTask<String, String, String> {


        @Override
        protected String doInBackground(String... strings) {

            recyleViewDataBase = new RecyleViewDataBase(getApplicationContext());
            Hide_and_Unhide_DB hide_and_unhide_db = new Hide_and_Unhide_DB(getApplicationContext());

            if (_acname.equalsIgnoreCase("deleteimage")) {
                allhidepath = hide_and_unhide_db.getAllapps_lock_unlock("image", _foldername);
                allunhideimagepo = readIntArrayPrefs("positionsave");
            } else {
                allhidepath = hide_and_unhide_db.getAllapps_lock_unlock("video", _foldername);
                allunhideimagepo = readIntArrayPrefs_hidevideo("positionsave_videounhide");
            }
                total_file_tocopy = allunhideimagepo.size();
            for (int i = 0; i < allunhideimagepo.size(); i++) {
                if (Unhide_progressdilog.iscopy) {
                    // Both paths are read before the row is removed below.
                    String hide_path = allhidepath.get(allunhideimagepo.get(i)).getHiden_folder_path();
                    String unhidepath = allhidepath.get(allunhideimagepo.get(i)).getImage_orignal_path();
                    if (_acname.equalsIgnoreCase("deleteimage")) {
                        recyleViewDataBase.insertApp_Data(hide_path, "image", unhidepath);
                        CoverPhoto_DataBase coverPhoto_dataBase = new CoverPhoto_DataBase(getApplicationContext());
                        // A file used as a folder cover also has its cover record deleted.
                        if (coverPhoto_dataBase.is_Coverpath_avlable(hide_path)) {
                            coverPhoto_dataBase.Delete_coverpath(hide_path);
                        }
                        } else {
                        recyleViewDataBase.insertApp_Data(hide_path, "video", unhidepath);
                        CoverPhoto_DataBase coverPhoto_dataBase = new CoverPhoto_DataBase(getApplicationContext());
                        if (coverPhoto_dataBase.is_Coverpath_avlable(hide_path)) {
                            coverPhoto_dataBase.Delete_coverpath(hide_path);
                        }
                    }
                        // Removal by hidden path comes after the recycle insert, so a row leaves
                        // the hidden list only once it is recorded there. Removal does not change
                        // allhidepath, so later positions still index the list as it was read at
                        // the start.
                        hide_and_unhide_db.remove(hide_path);
                    filecopycount++;
                    Unhide_progressdilog.updatetext(total_file_tocopy, filecopycount);
                }
            }
            return "ok";
        }

        @Override
        protected void onPostExecute(String ok) {
            if (ok.equalsIgnoreCase("ok")) {
                filecopycount = 0;
                stopService(new Intent(getApplicationContext(), UNhide_servics.class));
            }

        }
        @Override
        protected void onPreExecute() {
            if (_acname.equalsIgnoreCase("deleteimage")) {

                // As with unhide, the DELETE dialog opens only while no count is pending.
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
