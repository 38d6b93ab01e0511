/*
 * Shows the about screen: a custom toolbar title, the app name with its installed version, and
 * three image buttons that each hand this activity to a Rate_Share_Moreapps static method.
 * onCreate publishes the instance in a static field and passes it to
 * KillAllActivity.kill_activity. It then inflates the layout and runs the toolbar, version and
 * button setup in that order, each of which needs the content view already set. The home arrow
 * enabled by the toolbar setup is handled in onOptionsItemSelected, which routes it to the normal
 * back behaviour.
 */
package melretix.gallerylock.settings;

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

import melretix.gallerylock.KillAllActivity;
import melretix.gallerylock.R;
import melretix.gallerylock.subfile.Rate_Share_Moreapps;

public class Aboutapplock extends AppCompatActivity {


    View includedLayout;
    LinearLayout topds_area, nativeaddlay;
    private RelativeLayout ll;

    TextView vcodeText, appnameText;

    /**
     * Holds the most recently created instance; it is assigned at the very start of onCreate and
     * never cleared in this class.
     */
    public static Aboutapplock aboutapplock;

    @Override
    @SuppressLint("WrongConstant")
    protected void onCreate(Bundle savedInstanceState) {
        aboutapplock = this;
        KillAllActivity.kill_activity(aboutapplock);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutapplock);

        topds_area = (LinearLayout) findViewById(R.id.topds_area);
        // nativeaddlay is never looked up, so it may still be null here
        if (nativeaddlay != null) {
            nativeaddlay.setVisibility(LinearLayout.INVISIBLE);
        }

        actiobar();

        setVersionname();

        startappbaner_centeradd();

    }

    /**
     * Wires the three image buttons; the findViewById lookups only succeed after setContentView
     * has run, and each listener passes this activity as the context.
     */
    private void startappbaner_centeradd() {
        ImageView gp = (ImageView) findViewById(R.id.savebtn);
        ImageView tw = (ImageView) findViewById(R.id.sharebtn);

        ImageView frambtn = (ImageView) findViewById(R.id.frambtn);

        frambtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Rate_Share_Moreapps.fblike(Aboutapplock.this);
            }
        });
        gp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Rate_Share_Moreapps.gp(Aboutapplock.this);
            }
        });
        tw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Rate_Share_Moreapps.tp(Aboutapplock.this);
            }
        });

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                break;
        }
        // Returns true for every item, so the menu event always counts as consumed, including ids
        // other than home.
        return true;
    }


    private void setVersionname() {
        vcodeText = (TextView) findViewById(R.id.vcodeText);
        appnameText = (TextView) findViewById(R.id.appnametext);
        // Builds the label as the app name, " V " and the version name, for example "<app name> V
        // 1.0" when the installed versionName is 1.0.
        vcodeText.setText(getResources().getString(R.string.app_name) + " V " + getversionname());
        appnameText.setText(getString(R.string.app_name));
    }


    private String getversionname() {
        PackageInfo pInfo = null;
        try {
            // Flags 0 requests no optional package data; only versionName is read from the result.
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = pInfo.versionName;
        return version;
    }


    //  Actionbar Dynamic Layout add
    @SuppressLint("NewApi")
    private void actiobar() {
        // The toolbar must be installed as the support action bar first, otherwise
        // getSupportActionBar returns null for the calls that follow.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        final ActionBar actionBar = getSupportActionBar();
        View customNav = LayoutInflater.from(this).inflate(R.layout.actionbar_layout_for_all, null);
        TextView textView = (TextView) customNav.findViewById(R.id.screen_title);
        ImageView imageView = (ImageView) customNav.findViewById(R.id.imageView2);
        imageView.setImageResource(R.drawable.imageicon);
        String short_name = getResources().getString(R.string.about);
        // Titles longer than 12 characters are cut to their first 9 plus an ellipsis, so a
        // 15-character title shows as 12 characters; a title of exactly 12 is kept whole.
        if (short_name.length() > 12)
            short_name = short_name.substring(0, 9) + "...";
        textView.setText(short_name);
        // setDisplayOptions with a single flag replaces every display option, so home and up have
        // to be re-enabled after it, as the next two calls do.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(customNav);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        if (android.os.Build.VERSION.SDK_INT > 19) {
            Window window = getWindow();
            // Clearing the translucent flag and enabling system bar backgrounds lets the window
            // paint the status bar itself, which setStatusBarColor needs to take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
    }


}
