/*
 * Shows the privacy policy: a WebView loads a bundled HTML page from the app's assets, under a
 * custom toolbar title. onCreate stores the instance in a static field and hands it to
 * KillAllActivity.kill_activity before the normal activity setup. It then builds the action bar
 * and loads the page after setContentView, since both look up views in that layout.
 */
package independenceday.photovideolock.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import independenceday.photovideolock.KillAllActivity;
import independenceday.photovideolock.R;

public class PrivacyPolicy extends AppCompatActivity {
   /**
    * Static handle to the most recently created instance; onCreate sets it and onDestroy clears
    * it.
    */
   public static PrivacyPolicy privacyPolicy;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        privacyPolicy=PrivacyPolicy.this;
        KillAllActivity.kill_activity(privacyPolicy);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        actiobar();
        loadHtmlInWeb();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void actiobar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        LayoutInflater inflator = LayoutInflater.from(this);
        View v = inflator.inflate(R.layout.actionbar_layout_for_all, null);
        TextView tv = (TextView) v.findViewById(R.id.screen_title);
        ImageView imageView = (ImageView) v.findViewById(R.id.imageView2);
        imageView.setImageResource(R.drawable.imageicon);
        String actiobartext = getResources().getString(R.string.privacyPolice_Utext);
        // Titles longer than 12 characters are cut to their first 9 plus an ellipsis, so a
        // 20-character title shows as 12 characters; a title of exactly 12 stays whole.
        if (actiobartext.length() > 12) {
            actiobartext = actiobartext.substring(0, 9) + "...";
        }
        tv.setText(actiobartext);
        // DISPLAY_SHOW_CUSTOM replaces the action bar's default title with the inflated view v,
        // whose text and icon were set above.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(v);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Above SDK 19 the translucent status flag is cleared and system bar background drawing is
        // enabled, which is what lets setStatusBarColor take effect.
        if (Build.VERSION.SDK_INT > 19) {
            Window window = this.getWindow();

            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // finally change the color
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
    }
    private void loadHtmlInWeb() {
        WebView webView = (WebView) findViewById(R.id.ppolicy);
        webView.loadUrl("file:///android_asset/playslidePrivacyPolicy.html");
    }

    @Override
    protected void onDestroy() {
        if (privacyPolicy == this) {
            privacyPolicy = null;
        }
        super.onDestroy();
    }
}
