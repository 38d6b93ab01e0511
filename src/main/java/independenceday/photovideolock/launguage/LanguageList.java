/*
 * Screen that lists the languages the app can switch to. onCreate registers the activity with
 * KillAllActivity, sets up a custom toolbar, reads the device language into the static
 * systamlanguage field, and then builds the list. The list wraps each display name in a
 * FeddProperties and hands it to CardViewDataAdapter. getDevicelanguage must run before
 * initContrls, because the adapter copies systamlanguage into the first slot of its code array
 * when it is built. The display-name array here and the adapter's code array must stay in the same
 * order.
 */
package independenceday.photovideolock.launguage;

import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import independenceday.photovideolock.KillAllActivity;
import independenceday.photovideolock.R;

import java.util.ArrayList;

public class LanguageList extends AppCompatActivity {
    private RecyclerView recyclerView;
    /**
     * Static reference to the most recent instance. It is set in onCreate and passed to the
     * adapter as its Activity.
     */
    public static LanguageList languageList;
    private ArrayList<FeddProperties> os_versions;
    private CardViewDataAdapter mAdapter;
    String[] versions;
    /**
     * Device language code shared with CardViewDataAdapter. It is overwritten on each onCreate and
     * keeps its previous value if the lookup fails.
     */
    public static String systamlanguage = "";

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        languageList = this;
        KillAllActivity.kill_activity(languageList);
        setContentView(R.layout.activity_language_list);

        // The order matches the adapter's code array: index 0 is the system language, 1 is English
        // ("en"), and so on through 13, Japanese ("ja"). There are 14 entries in each array.
        versions = new String[]{
                getResources().getString(R.string.SyatamLanguage),
                getResources().getString(R.string.English),
                getResources().getString(R.string.german),
                getResources().getString(R.string.Espanlo),
                getResources().getString(R.string.French),
                getResources().getString(R.string.Portugese),
                getResources().getString(R.string.Russian),
                getResources().getString(R.string.Italian),
                getResources().getString(R.string.indonesian),
                getResources().getString(R.string.Hindi),
                getResources().getString(R.string.Arabic),
                getResources().getString(R.string.korean),
                getResources().getString(R.string.chinese),
                getResources().getString(R.string.Japanese)
        };
        actiobar();

        getDevicelanguage();

        initContrls();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the home/up button is handled, but true is returned for every item, so other menu
        // items are also reported as consumed.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return true;
    }


    private void initContrls() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        os_versions = new ArrayList<>();
        // One FeddProperties is created per name in array order, so list positions equal the
        // indices into both arrays.
        for (String version : versions) {
            FeddProperties feed = new FeddProperties();
            feed.setTitle(version);
            os_versions.add(feed);
        }
        recyclerView.setHasFixedSize(true);
        // 4. set layoutManger
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // 5. set CardViewDataAdapter
        mAdapter = new CardViewDataAdapter(os_versions, languageList);
        recyclerView.setAdapter(mAdapter);
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void actiobar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        LayoutInflater mInflater = LayoutInflater.from(this);
        View mCustomView = mInflater.inflate(R.layout.actionbar_layout_for_all, null);
        TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.screen_title);
        ImageView imageView2 = (ImageView) mCustomView.findViewById(R.id.imageView2);
        imageView2.setImageResource(R.drawable.languageicon);
        String short_name = getResources().getString(R.string.Lnaguage);
        // Titles over 12 characters are cut to their first 9 plus "...", giving exactly 12; e.g. a
        // 15-character title becomes 9 characters plus "...". Titles of 12 or fewer characters are
        // kept whole.
        if (short_name.length() > 12) {
            short_name = short_name.substring(0, 9) + "...";
        }
        mTitleTextView.setText(short_name);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(mCustomView);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // The status bar colour is set only above KitKat, where setStatusBarColor exists. The
        // translucent flag is cleared so the colour is visible.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.status));
        }
    }


    private void getDevicelanguage() {
        try {
            PackageManager pm = this.getPackageManager();
            // The locale is read from the system "android" package's resources, so it reflects the
            // device configuration rather than any locale the app applies to itself.
            Resources resources = pm.getResourcesForApplication("android");
            systamlanguage = resources.getConfiguration().locale.getLanguage();
            System.out.println();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

}
