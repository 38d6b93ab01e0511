/*
 * Displays the activity_settings_lollipop layout as a simple screen; tapping its multiop view
 * finishes it and returns to whatever screen started it.
 */
package melretix.gallerylock.lock;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import melretix.gallerylock.R;

public class SettingsLollipop extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_lollipop);
        final LinearLayout ok = (LinearLayout) findViewById(R.id.multiop);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
