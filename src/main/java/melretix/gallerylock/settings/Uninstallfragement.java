/*
 * Shows a confirmation screen for uninstalling this app. "Yes" sends the system an ACTION_DELETE
 * request for the app's own package, and "No" or the toolbar's up button goes back. It also holds
 * a small random-range helper and the same custom toolbar setup used by the other settings
 * screens.
 */
package melretix.gallerylock.settings;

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

import melretix.gallerylock.KillAllActivity;
import melretix.gallerylock.R;

import java.util.Random;

public class Uninstallfragement extends AppCompatActivity {
    View includedLayout;
    public Button yes, no;
    boolean isaddclick = true;
    LinearLayout Nlayout;


    private RelativeLayout ll;
    public static  Uninstallfragement uninstallfragement;
    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static reference is assigned before super.onCreate, so it is available from the very
        // start of creation.
        uninstallfragement = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uninstallfragement);

        actiobar();
        KillAllActivity.kill_activity(uninstallfragement);

        yes = (Button) findViewById(R.id.btn_yes);
        no = (Button) findViewById(R.id.btn_no);
        yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The URI takes the form package:<this app's package name>, which makes the system
                // uninstall dialog target this app.
                startActivity(new Intent(Intent.ACTION_DELETE, Uri.fromParts("package", ""+getPackageName(), null)));

            }
        });
        no.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    /**
     * Returns a value from st up to but not including end. For example, randam(5, 10) takes the
     * absolute random value mod 5, giving 0 to 4, then adds 5 to give 5 to 9. end must differ from
     * st, otherwise the modulo divides by zero.
     */
    public static int randam(int st, int end) {
        int Start = st;
        int rand = Math.abs(new Random().nextInt() % (end - Start)) + Start;
        return rand;
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Up navigation goes through here, because this screen sets no navigation click
            // listener on the toolbar.
            case android.R.id.home:
                this.onBackPressed();
                break;
            default:
                break;
        }
        return true;
    }
    @SuppressLint("NewApi")
    private void actiobar()
    {

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();

        LayoutInflater inflater = LayoutInflater.from(this);
        View customNav = inflater.inflate(R.layout.actionbar_layout_for_all, null);
        TextView screenTitle = (TextView) customNav.findViewById(R.id.screen_title);
        ImageView i = (ImageView)customNav.findViewById(R.id.imageView2);
        i.setImageResource(R.drawable.imageicon);
        String temp=getResources().getString(R.string.Uninstaller);

        // Titles longer than 12 characters are cut to their first 9 characters plus "...", which
        // keeps the custom title at no more than 12 characters.
        if(temp.length()>12) {
            temp=temp.substring(0,9)+"...";
        }
        screenTitle.setText(temp);
        getSupportActionBar().setDisplayOptions(android.support.v7.app.ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(customNav);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        actionBar.setDisplayHomeAsUpEnabled(true);
        // Replaces the translucent status bar with a solid one in the app's status color, since
        // setStatusBarColor needs the system-bar-backgrounds flag.
        if (android.os.Build.VERSION.SDK_INT > 19) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
    }


}
