/*
 * Shows an uninstall confirmation screen for the app itself. onCreate stores the instance in a
 * static field, builds a custom toolbar through actiobar, and then wires the two buttons. Yes
 * sends a system delete request for this app's own package. No goes back, just as the toolbar's
 * home arrow does. randam is a standalone static helper that touches no screen state.
 */
package independenceday.photovideolock.settings;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import independenceday.photovideolock.KillAllActivity;
import independenceday.photovideolock.R;

import java.util.Random;

public class Uninstallfragement extends AppCompatActivity {



    /**
     * Points at the most recently created instance. It is assigned first in onCreate, before
     * super.onCreate runs.
     */
    public static Uninstallfragement uninstallfragement;
    boolean isaddclick=true;


    public Button yes;
    public Button no;


    LinearLayout Nlayout;
    private RelativeLayout ll;
    View includedLayout;
    @Override
    @SuppressLint("NewApi")
    public void onCreate(Bundle savedInstanceState) {

        uninstallfragement=this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uninstallfragement);



        // Must run after setContentView, because actiobar looks up R.id.toolbar in the inflated
        // layout.
        actiobar();

        KillAllActivity.kill_activity(uninstallfragement);


        yes=(Button) findViewById(R.id.btn_yes);
        no=(Button) findViewById(R.id.btn_no);


        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uri.fromParts builds a "package:<this app's package>" URI, and ACTION_DELETE
                // with it asks the system to uninstall this same app. This screen is not finished
                // here, so it stays underneath the system dialog.
                startActivity(new Intent(Intent.ACTION_DELETE, Uri.fromParts("package", ""+getPackageName(), null)));

            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Declining only leaves the screen, by the same path the toolbar home arrow takes.
                onBackPressed();
            }
        });


    }


    /**
     * Returns st plus the absolute value of a random int taken modulo (end - st). For st=2, end=5
     * and a random 17: 17 % 3 = 2, so the result is 2 + 2 = 4.
     */
    public static int randam(int st,int end){
        int Start = st;
        return Math.abs(new Random().nextInt() % (end- Start)) + Start;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        // Returns true for every item, so all selections count as handled. Only the home (up)
        // arrow has an action, which is going back.
        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();
                break;
        }
        return true;
    }

    //set the action bar
    @SuppressLint("NewApi")
    private void actiobar() {

        final Toolbar toolbar =  findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        LayoutInflater inflator = LayoutInflater.from(this);
        View v = inflator.inflate(R.layout.actionbar_layout_for_all, null);
        final TextView titleTV = v.findViewById(R.id.screen_title);
        ImageView imageView = v.findViewById(R.id.imageView2);
        imageView.setImageResource(R.drawable.imageicon);
        String short_name=getResources().getString(R.string.Uninstaller);
        // Titles over 12 characters are cut to their first 9 plus "...". For example, a
        // 15-character title becomes 9 + 3 = 12 characters.
        if(short_name.length()>12){
            short_name=short_name.substring(0,9)+"...";
        }
        titleTV.setText(short_name);
        // DISPLAY_SHOW_CUSTOM replaces the default title with the inflated view v. The next calls
        // turn the home/up arrow back on next to it.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(v);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);





        // Only above API level 19 is the translucent status flag swapped for a drawn bar
        // background in the status colour. Older versions keep their default status bar.
        if(Build.VERSION.SDK_INT > 19) {
            Window window = this.getWindow();

// clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

// add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

// finally change the color
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }

    }




}
