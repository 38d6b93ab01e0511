/*
 * Shows the email address currently stored by SavePasswordand_emailid, under a custom toolbar
 * titled from the AccountCenter string. onCreate publishes the instance in a static field and
 * passes it to KillAllActivity.kill_activity. It then sets the layout, builds the toolbar and
 * fills the address text, which is read from storage each time the screen is created. The home
 * arrow leads to the normal back behaviour through onOptionsItemSelected.
 */
package melretix.gallerylock.settings;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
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
import melretix.gallerylock.login.SavePasswordand_emailid;
import melretix.gallerylock.subfile.Rate_Share_Moreapps;

public class GmailId_Info extends AppCompatActivity {
    LinearLayout Nlayout;

    View includedLayout;

    private RelativeLayout ll;

    /**
     * Latest created instance; it is assigned before super.onCreate runs.
     */
    public static GmailId_Info gmailId_Info;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        gmailId_Info = this;
        KillAllActivity.kill_activity(gmailId_Info);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gmail_id__info);
        actiobar();
        TextView cgmail_ID = (TextView) findViewById(R.id.cgmail_ID);
        // The text is read only here, so an address changed on another screen shows up only when
        // this activity is created again.
        cgmail_ID.setText(SavePasswordand_emailid.get_EmailID(this));

    }

    private void startappbaner_centeradd() {
        ImageView gp = (ImageView) findViewById(R.id.savebtn);
        ImageView tw = (ImageView) findViewById(R.id.sharebtn);

        ImageView frambtn = (ImageView) findViewById(R.id.frambtn);

        // Each of the three buttons passes this activity as the context to a different
        // Rate_Share_Moreapps static method.
        frambtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Rate_Share_Moreapps.fblike(GmailId_Info.this);
            }
        });
        gp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Rate_Share_Moreapps.gp(GmailId_Info.this);
            }
        });
        tw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Rate_Share_Moreapps.tp(GmailId_Info.this);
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
        // Returns true for every item, so the menu event always counts as consumed.
        return true;
    }


    @RequiresApi(api = 21)
    private void actiobar() {
        // The toolbar must become the support action bar before getSupportActionBar can return it.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        final ActionBar actionBar = getSupportActionBar();
        View customNav = LayoutInflater.from(this).inflate(R.layout.actionbar_layout_for_all, null);
        TextView textView = (TextView) customNav.findViewById(R.id.screen_title);
        ImageView imageView = (ImageView) customNav.findViewById(R.id.imageView2);
        imageView.setImageResource(R.drawable.imageicon);
        String short_name = getResources().getString(R.string.AccountCenter);
        // A title over 12 characters keeps its first 9 plus an ellipsis, for example 14 characters
        // shown as 12.
        if (short_name.length() > 12)
            short_name = short_name.substring(0, 9) + "...";
        textView.setText(short_name);
        // setDisplayOptions with one flag clears all the others, so home and up are turned back on
        // by the following calls.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(customNav);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        if (android.os.Build.VERSION.SDK_INT > 19) {
            Window window = this.getWindow();
            // Clearing the translucent flag and enabling system bar backgrounds is what lets
            // setStatusBarColor take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.status));
        }
    }


}
