/*
 * Shows a settings-related screen and closes it when the multiop area is tapped.
 */
package independenceday.photovideolock.lock;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import independenceday.photovideolock.R;

public class SettingsLollipop extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings_lollipop);
        LinearLayout multiop=(LinearLayout) findViewById(R.id.multiop);
        multiop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing returns to whatever screen launched this one.
                SettingsLollipop.this.finish();
            }
        });
    }
}
