/*
 * Shows the e-mail id held by SavePasswordand_emailid in a TextView under a custom toolbar. The
 * toolbar's up arrow is routed to onBackPressed. startappbaner_centeradd connects three image
 * buttons to the Rate_Share_Moreapps actions, each called with this activity. Like the other
 * settings screens, it stores itself in a static field and passes itself to
 * KillAllActivity.kill_activity.
 */
package independenceday.photovideolock.settings;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import independenceday.photovideolock.KillAllActivity;
import independenceday.photovideolock.R;
import independenceday.photovideolock.login.SavePasswordand_emailid;
import independenceday.photovideolock.subfile.Rate_Share_Moreapps;

public class GmailId_Info extends AppCompatActivity {
    LinearLayout Nlayout;
    public static GmailId_Info gmailId_Info;
    View includedLayout;
    private RelativeLayout ll
            ;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onCreate(Bundle savedInstanceState) {
        // The static reference is set and registered before super.onCreate, so it already points
        // at this instance during the rest of creation.
        gmailId_Info = this;
        KillAllActivity.kill_activity(gmailId_Info);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gmail_id__info);
        startappbaner_centeradd();
        actiobar();
        TextView textView = (TextView) findViewById(R.id.cgmail_ID);
        // Displays whatever get_EmailID returns for this context, read once at creation.
        textView.setText(SavePasswordand_emailid.get_EmailID(this));
        }

    /**
     * The button ids do not match their variable names. frambtn calls fblike, savebtn calls gp,
     * and sharebtn calls tp.
     */
    private void startappbaner_centeradd() {
        ImageView gpimage = (ImageView) findViewById(R.id.savebtn);
        ImageView twimage = (ImageView) findViewById(R.id.sharebtn);
        ImageView fbimage = (ImageView) findViewById(R.id.frambtn);
        fbimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Rate_Share_Moreapps.fblike(GmailId_Info.this);

            }
        });
        gpimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Rate_Share_Moreapps.gp(GmailId_Info.this);

            }
        });
        twimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Rate_Share_Moreapps.tp(GmailId_Info.this);

            }
        });
    }

    /**
     * Always returns true, so every menu selection counts as handled, including ids other than
     * home. Only home has an effect, which is going back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();
                break;
        }
        return true;
    }

    @RequiresApi(api = 21)
    private void actiobar() {
        Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        // The layout is inflated with a null parent, so its root layout params are not applied
        // until it is set as the custom view.
        View customNav = LayoutInflater.from(this).inflate(R.layout.actionbar_layout_for_all, (ViewGroup) null);
        TextView titleView = (TextView) customNav.findViewById(R.id.screen_title);
        ImageView iconView = (ImageView) customNav.findViewById(R.id.imageView2);
        iconView.setImageResource(R.drawable.imageicon);
        String title = this.getResources().getString(R.string.AccountCenter);
        // Titles longer than 12 characters are cut to 9 characters plus "...", 12 in total. A
        // 14-character title such as "Account Center" becomes "Account C...".
        if (title.length() > 12) {
            title = title.substring(0, 9) + "...";
        }

        titleView.setText(title);
        // 16 is ActionBar.DISPLAY_SHOW_CUSTOM. Setting it alone clears the other display flags, so
        // the home and up flags must be turned back on afterwards, as the next lines do.
        this.getSupportActionBar().setDisplayOptions(16);
        this.getSupportActionBar().setCustomView(customNav);
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.status));
        }

    }


}
