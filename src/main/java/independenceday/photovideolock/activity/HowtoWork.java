/*
 * Shows the help screen with a toolbar that carries a custom title view and an up arrow acting as
 * Back. onCreate stores the instance and passes it to KillAllActivity, then builds the toolbar in
 * actiobar, which also colors the status bar on newer API levels.
 */
package independenceday.photovideolock.activity;

import android.annotation.SuppressLint;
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

public class HowtoWork extends AppCompatActivity{
    View includedLayout;
    /**
     * Assigned in onCreate before super.onCreate runs.
     */
    public static  HowtoWork howtoWork;
    LinearLayout nativeaddlay;
    
    
    
    
    
    private RelativeLayout ll;

	


    @Override
    public void onCreate(Bundle savedInstanceState) {

     	howtoWork =this;	KillAllActivity.kill_activity(howtoWork);
     	
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_howto_work);
        actiobar();
 
     }

    /**
     * Every item is reported as handled, including unmatched ones. Only the home arrow does
     * anything, and it triggers normal back navigation.
     */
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
        return true;
    }

    @SuppressLint("NewApi")
    private void actiobar() {

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        View customNav = LayoutInflater.from(this).inflate(
                R.layout.actionbar_layout_for_all, null);

        TextView title = ((TextView) customNav.findViewById(R.id.screen_title));
        
        
        ImageView image = (ImageView) customNav.findViewById(R.id.imageView2);
        image.setImageResource(R.drawable.imageicon);
        // Titles longer than 12 characters are cut to their first 9 plus "...". For example, a
        // 15-character title becomes 12 characters.
        String text = getResources().getString(R.string.Help);
        if (text.length() > 12) {
            text = text.substring(0, 9) + "...";
        }
        title.setText(text);
        // Setting the options to DISPLAY_SHOW_CUSTOM alone clears the other display flags, which
        // is why show-home and home-as-up are enabled again afterwards.
        getSupportActionBar().setDisplayOptions(
                ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(customNav);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        
        actionBar.setDisplayHomeAsUpEnabled(true);
        // The translucent-status flag is cleared and system bar background drawing is enabled so
        // that setStatusBarColor takes effect.
        if (Build.VERSION.SDK_INT > 19) {

            Window w = getWindow();
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setStatusBarColor(getResources().getColor(R.color.status));
        }

      

    }
}
