/*
 * Shows the intruder snapshots saved on disk in a swipeable pager, newest first, and lets the user
 * delete the one on screen. Each page's caption names the app recorded for it and gives the file's
 * modification time. onCreate reads the starting index from the "POSSITION" extra and calls
 * setadpter, which reloads the rows from HackAppPakageDB and the files from
 * SaveImageTask.pathdata, then rebuilds the adapter. One pager index addresses both the sorted
 * file array Imagepath and the reversed row list Hackpakage. So the caption and deletion rely on
 * both lists having the same newest-first order and the same length.
 */
package melretix.gallerylock.security;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import melretix.gallerylock.KillAllActivity;
import melretix.gallerylock.R;
import melretix.gallerylock.viewpager.HackyViewPager;
import melretix.gallerylock.viewpager.ViewPagerSecurityAdapter;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;

public class GallerySecurityExample extends AppCompatActivity {
    public static TextView dateandtimeTextView;
    HackyViewPager viewPager;
    ImageView deleteImageView;
    /**
     * Set in onCreate to the running instance, and passed to the adapter as its context.
     */
    public static GallerySecurityExample gallerySecurityExample;
    ArrayList<String[]> Hackpakage;
    /**
     * Starts empty and stays that way if the snapshot folder cannot be listed.
     */
    String[] Imagepath = new String[0];
    HackAppPakageDB hackAppPakageDB;
    ViewPagerSecurityAdapter adapter;
    /**
     * Index of the snapshot to show first; setadpter's parameter shadows it.
     */
    int po = 0;
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selfeimagedetails);
        gallerySecurityExample =GallerySecurityExample.this;
        KillAllActivity.kill_activity(gallerySecurityExample);
        dateandtimeTextView = findViewById(R.id.Snaptext);
        deleteImageView=findViewById(R.id.deleteimageview);
        viewPager = findViewById(R.id.pager);
        Bundle bundle = getIntent().getExtras();
        // Bundle.getInt returns 0 when the key is absent, so a missing extra opens the newest
        // snapshot.
        po = bundle.getInt("POSSITION");
        setadpter(po);
        deleteImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The path is taken from whichever page is showing when the button is pressed, not
                // from the starting index.
                dialogDelete(Imagepath[viewPager.getCurrentItem()]);
            }
        });


    }

    /**
     * Uses the 12-hour "hh" with an AM/PM marker, so 09:15 and 21:15 format differently. There
     * are three spaces between the date and the time.
     */
    public static String lastmodifardate(long milliSec) {
        // Uses the default locale and time zone. The same formatted string is built twice, once
        // for the log and once for the return value.
        DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy   hh:mm a");
        long milliSeconds = milliSec;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        System.out.println(formatter.format(calendar.getTime()));
        return formatter.format(calendar.getTime());


    }

    @Override
    protected void onResume() {
        // adapter is already set by onCreate before the first onResume. Notifying it redraws the
        // pages when the user comes back to the screen.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        super.onResume();
    }



    private void delete_image(String path) {
        // Removes every row whose picture name matches element [1] of the row at the current page.
        // This is correct only while row order matches file order.
        new HackAppPakageDB(getApplicationContext()).remove(Hackpakage.get(viewPager.getCurrentItem())[1]);

        new File(path).delete();
        // Deleting the last page closes the screen. For example, with 3 snapshots, deleting index
        // 2 gives 2 + 1 == 3, so the activity finishes. Otherwise setadpter reloads both lists and
        // reopens at the same index, which now shows the next older snapshot.
        if (viewPager.getCurrentItem() + 1 == Imagepath.length) {
            this.finish();
        } else {
            setadpter(viewPager.getCurrentItem());
        }
    }

    /**
     * path is final so that the dialog's click listener can use it after this method returns.
     */
    public void dialogDelete(final String path) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder
                .setMessage(getResources().getString(R.string.Are_you_sure_to_delete_all));
        alertDialogBuilder.setPositiveButton(getResources().getString(R.string.yes),
                new DialogInterface.OnClickListener() {


                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {

                        delete_image(path);


                    }
                });

        alertDialogBuilder.setNegativeButton(getResources().getString(R.string.NO),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Builds everything again from scratch on each call: database rows first, then file paths,
     * then a new adapter, then the page position, and finally the caption. The caption is set only
     * here, from index po, so it describes the starting page.
     */
    private void setadpter(int po) {
        Hackpakage = new ArrayList<>();
        hackAppPakageDB = new HackAppPakageDB(getApplicationContext());
        Hackpakage = hackAppPakageDB.getAllLockedapp();
        getallimagepath();
        adapter = new ViewPagerSecurityAdapter(gallerySecurityExample, Imagepath, viewPager);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(po);


        // The caption is a string resource, a space, the package from row[0], a newline, and the
        // file's formatted modification time.
        dateandtimeTextView.setText(getResources().getString(R.string.This_Person_snooped_on_your) + " " + Hackpakage.get(po)[0]+"\n "+lastmodifardate(new File(Imagepath[po]).lastModified()));
    }

    private void getallimagepath() {

        // listFiles returns null if the folder is missing or unreadable. In that case Imagepath
        // keeps its previous contents.
        File[] file = new File(SaveImageTask.pathdata).listFiles();

        if (file != null) {
            // newest snapshots first
            Arrays.sort(file, new Comparator<File>() {

                public int compare(File f1, File f2) {
                    // Comparing f2 against f1 sorts by modification time in descending order. For
                    // example, files stamped 100 and 200 come out as 200 first, then 100.
                    return Long.valueOf(f2.lastModified()).compareTo
                            (f1.lastModified());
                }
            });

            Imagepath = new String[file.length];
            for (int i = 0; i < file.length; i++) {
                Imagepath[i] = file[i].getAbsolutePath();
                System.out.println();

            }

        }

    }
}
