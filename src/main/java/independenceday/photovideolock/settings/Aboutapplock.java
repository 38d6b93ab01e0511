/*
 * Shows an about screen with the app name and installed version, a custom toolbar with a back
 * arrow, and three image buttons that hand off to Rate_Share_Moreapps. onCreate stores the
 * instance in a static field and registers it with KillAllActivity. It then builds the toolbar,
 * fills in the version text and wires the buttons, all after setContentView, since each step looks
 * up views from the layout.
 */
package independenceday.photovideolock.settings;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import independenceday.photovideolock.KillAllActivity;
import independenceday.photovideolock.R;
import independenceday.photovideolock.subfile.Rate_Share_Moreapps;

public class Aboutapplock extends AppCompatActivity {
    /**
     * Static reference to the most recently created instance, set first in onCreate.
     */
    public static Aboutapplock aboutapplock;
    TextView appnameText, vcodeText;
    private RelativeLayout rootLayout;
    View includedLayout;
    LinearLayout nativeaddlay, topds_area;

    @Override
    @SuppressLint("WrongConstant")
    protected void onCreate(Bundle savedInstanceState) {
        aboutapplock = this;
        KillAllActivity.kill_activity(aboutapplock);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutapplock);
        topds_area = findViewById(R.id.topds_area);

        if (nativeaddlay != null) {
            nativeaddlay.setVisibility(View.INVISIBLE);
        }

        actiobar();
        setVersionname();
        startappbaner_centeradd();

    }

    /**
     * Wires the buttons by id: savebtn calls gp, sharebtn calls tp and frambtn calls fblike, each
     * with this activity as context.
     */
    private void startappbaner_centeradd() {
        ImageView gp = findViewById(R.id.savebtn);
        ImageView tw =  findViewById(R.id.sharebtn);
        ImageView fb = findViewById(R.id.frambtn);
        fb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Rate_Share_Moreapps.fblike(Aboutapplock.this);
            }
        });

        gp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Rate_Share_Moreapps.gp(Aboutapplock.this);
            }
        });
        tw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Rate_Share_Moreapps.tp(Aboutapplock.this);
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home arrow acts, by going back; every item returns true, so any menu event
        // counts as handled.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
        }
        return true;
    }

    private void setVersionname() {
        vcodeText = findViewById(R.id.vcodeText);
        appnameText = findViewById(R.id.appnametext);
        // The version line is the app name, then " V ", then the installed versionName.
        vcodeText.setText(getResources().getString(R.string.app_name) + " V " + getversionname());
        appnameText.setText(getString(R.string.app_name));

    }

    /**
     * Reads versionName from this package's own PackageInfo; flag 0 requests no extra fields.
     */
    private String getversionname() {
        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pInfo.versionName;
    }

    @SuppressLint("NewApi")
    private void actiobar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();

        LayoutInflater inflator = LayoutInflater.from(this);
        View v = inflator.inflate(R.layout.actionbar_layout_for_all, null);
        TextView textView = v.findViewById(R.id.screen_title);
        ImageView imageView = v.findViewById(R.id.imageView2);
        imageView.setImageResource(R.drawable.imageicon);
        String short_name = getResources().getString(R.string.about);
        // A title longer than 12 characters is cut to its first 9 plus "...", 12 in total; for
        // example, a 15-character title shows 9 characters and the dots.
        if (short_name.length() > 12) {
            short_name = short_name.substring(0, 9) + "...";
        }

        textView.setText(short_name);
        // DISPLAY_SHOW_CUSTOM alone replaces the default title with the inflated view; the two
        // home/up calls after it then turn the back arrow on.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(v);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // The check above 19 admits API 21 and later, where setStatusBarColor exists; the
        // translucent flag is cleared and system bar drawing enabled so the color shows.
        if (Build.VERSION.SDK_INT > 19) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }


    }

}
