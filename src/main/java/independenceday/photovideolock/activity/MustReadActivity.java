/*
 * What to do before uninstalling: opened from the uninstall banner of the vault tabs. It tells the
 * user to unhide the vault files first, since they go with the app.
 */
package independenceday.photovideolock.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import independenceday.photovideolock.KillAllActivity;
import independenceday.photovideolock.R;

public class MustReadActivity extends AppCompatActivity {

    public static MustReadActivity mustReadActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_must_read);
        mustReadActivity = this;
        KillAllActivity.kill_activity(mustReadActivity);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
