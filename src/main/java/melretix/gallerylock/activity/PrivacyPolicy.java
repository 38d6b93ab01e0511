/*
 * Displays the app's privacy policy, a local HTML page from the assets folder, in a WebView
 * beneath a toolbar that carries a custom title view. onCreate stores the instance in a static
 * field and hands it to KillAllActivity. It then builds the action bar before loading the page.
 */
package melretix.gallerylock.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import melretix.gallerylock.KillAllActivity;
import melretix.gallerylock.R;

public class PrivacyPolicy extends AppCompatActivity {

    public static  PrivacyPolicy privacyPolicy;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate(final  Bundle savedInstanceState) {
        // The static reference is assigned before super.onCreate so that
        // KillAllActivity.kill_activity already receives this instance when it runs.
        privacyPolicy=this;
        KillAllActivity.kill_activity(privacyPolicy);
        super.onCreate( savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        actiobar();
        loadHtmlInWeb();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void actiobar() {

        setSupportActionBar((android.support.v7.widget.Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar=getSupportActionBar();

        LayoutInflater li = LayoutInflater.from(this);

        // Get the custom view
        View customNav = li.inflate(R.layout.actionbar_layout_for_all, null);
        // Set the custom text
        TextView textViewtitle=(TextView)customNav.findViewById(R.id.screen_title);
        ImageView iv_videoicon=(ImageView)customNav.findViewById(R.id.imageView2);
        iv_videoicon.setImageResource(R.drawable.imageicon);

        // Titles longer than 12 characters are cut to their first 9 plus "...", so a 15-character
        // title shows as 12 characters, while shorter ones pass unchanged.
        String title=getResources().getString(R.string.privacyPolice_Utext);
        if(title.length() > 12) {
            title = title.substring(0, 9)+"...";
        }
        textViewtitle.setText(title);
        getSupportActionBar().setDisplayOptions(android.support.v7.app.ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(customNav);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // The status bar colour is set only on API levels above 19. Translucency is cleared and
        // system-bar backgrounds enabled first, because setStatusBarColor has no visible effect
        // without them.
        if(Build.VERSION.SDK_INT > 19){
            Window window = getWindow();
            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
    }

    private void loadHtmlInWeb() {

        WebView webpplicy=(WebView)findViewById(R.id.ppolicy);
        webpplicy.loadUrl("file:///android_asset/playslidePrivacyPolicy.html");

    }

    @Override
    protected void onDestroy() {
        if (privacyPolicy == this) {
            privacyPolicy = null;
        }
        super.onDestroy();
    }




}
