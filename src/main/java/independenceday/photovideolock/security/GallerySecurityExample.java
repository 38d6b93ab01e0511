package independenceday.photovideolock.security;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import independenceday.photovideolock.KillAllActivity;
import independenceday.photovideolock.R;
import independenceday.photovideolock.viewpager.HackyViewPager;
import independenceday.photovideolock.viewpager.ViewPagerSecurityAdapter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;

public class GallerySecurityExample extends AppCompatActivity {


    String[] Imagepath = {};
    int position = 0;
    ViewPagerSecurityAdapter adapter;
    public static TextView dateandtimeTextView;
    ImageView deleteImageView;
    HackAppPakageDB hackAppPakageDB;
    ArrayList<String[]> Hackpakage;
    HackyViewPager viewPager;
    public static GallerySecurityExample gallerySecurityExample;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selfeimagedetails);
        gallerySecurityExample = this;
        KillAllActivity.kill_activity(gallerySecurityExample);
        dateandtimeTextView = findViewById(R.id.Snaptext);

        deleteImageView = findViewById(R.id.deleteimageview);
        viewPager = findViewById(R.id.pager);
        position = getIntent().getExtras().getInt("POSSITION");
        setadpter(position);
        deleteImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialogDelete(Imagepath[viewPager.getCurrentItem()]);
            }
        });

    }

    public static String lastmodifardate(long milliSec) {


        SimpleDateFormat formatter;
        formatter = new SimpleDateFormat("dd/MM/yyyy   hh:mm a");

        Long milliSeconds = milliSec;

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        System.out.println(formatter.format(calendar.getTime()));

        return formatter.format(calendar.getTime());

    }

    @Override
    protected void onResume() {
        if (adapter != null)
            adapter.notifyDataSetChanged();
        super.onResume();
    }

    private void delete_image(String path) {

        HackAppPakageDB hackAppPakageDB = new HackAppPakageDB(getApplicationContext());
        String apppakage = Hackpakage.get(viewPager.getCurrentItem())[1];

        hackAppPakageDB.remove(apppakage);
        new File(path).delete();

        if (viewPager.getCurrentItem() + 1 == Imagepath.length) {
            finish();
        } else {
            setadpter(viewPager.getCurrentItem());
        }
    }

    public void dialogDelete(String path) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder
                .setMessage(getResources().getString(R.string.Are_you_sure_to_delete_all));

        alertDialogBuilder.setPositiveButton(getResources().getString(R.string.yes),
                new DialogInterface.OnClickListener() {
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

    private void setadpter(int position2) {
        Hackpakage = new ArrayList<>();
        hackAppPakageDB = new HackAppPakageDB(getApplicationContext());
        Hackpakage = hackAppPakageDB.getAllLockedapp();
        getallimagepath();
        adapter = new ViewPagerSecurityAdapter(gallerySecurityExample, Imagepath, viewPager);

        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position2);

        dateandtimeTextView
                .setText(getResources().getString(R.string.This_Person_snooped_on_your) + " "
                                + Hackpakage.get(position2)[0] + "\n " + lastmodifardate(
                                new File(Imagepath[position2]).lastModified()));
    }

    private void getallimagepath() {
        File file[] = new File(SaveImageTask.pathdata).listFiles();

        if (file != null) {
            Arrays.sort(file, new Comparator<File>() {
                public int compare(File f1, File f2) {
                    return Long.valueOf(f2.lastModified()).compareTo(
                            f1.lastModified());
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
