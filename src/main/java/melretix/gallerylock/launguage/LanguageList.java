/*
 * Screen that lists the languages the app can switch to. onCreate builds the localized display
 * names, sets up the toolbar, reads the device language into the static systamlanguage, then fills
 * the RecyclerView with a CardViewDataAdapter. The device language must be read before the adapter
 * is built, because the adapter copies systamlanguage into its first code entry at construction.
 * Taps and restarts are handled in the adapter, which gets this activity for dialogs and
 * relaunching.
 */
package melretix.gallerylock.launguage;

import android.content.pm.PackageManager;
import android.content.res.Configuration;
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

import melretix.gallerylock.KillAllActivity;
import melretix.gallerylock.R;

import java.util.ArrayList;

public class LanguageList extends AppCompatActivity {
    private RecyclerView recyclerView;
    private CardViewDataAdapter mAdapter;
    private ArrayList<FeddProperties> os_versions;
    /**
     * Display names, one per row, in the order the adapter's code array expects: entry 0 is the
     * system-language choice, then English through Japanese, 14 in all.
     */
    String[] versions;
    /**
     * Language code of the device; stays "" if the system resources cannot be found.
     */
    public static String systamlanguage = "";
    /**
     * Static handle to the latest created instance, set at the start of onCreate and passed to the
     * adapter as its activity.
     */
    public static LanguageList languageList;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        languageList = this;
        // Hands this activity to KillAllActivity; the adapter calls
        // KillAllActivity.chake_and_kill_activity before restarting.
        KillAllActivity.kill_activity(languageList);
        setContentView(R.layout.activity_language_list);
        versions = new String[]{getResources().getString(R.string.SyatamLanguage), getResources().getString(R.string.English), getResources().getString(R.string.german), getResources().getString(R.string.Espanlo), getResources().getString(R.string.French), getResources().getString(R.string.Portugese), getResources().getString(R.string.Russian), getResources().getString(R.string.Italian), getResources().getString(R.string.indonesian), getResources().getString(R.string.Hindi), getResources().getString(R.string.Arabic), getResources().getString(R.string.korean), getResources().getString(R.string.chinese),getResources().getString(R.string.Japanese)};
        actiobar();
        // Must run before initContrls so the adapter sees the device language in its first code
        // entry.
        getDevicelanguage();
        initContrls();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        switch (i) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                break;
        }
        // Returns true for every item, so the menu event counts as handled even when nothing
        // matches.
        return true;
    }

    private void initContrls() {
        recyclerView = findViewById(R.id.recycler_view);
        os_versions = new ArrayList<>();
        // One FeddProperties per display name, in the same order, so row i carries versions[i].
        for (String aVersion : versions) {
            final FeddProperties feed = new FeddProperties();
            feed.setTitle(aVersion);
            os_versions.add(feed);
        }
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CardViewDataAdapter(os_versions, languageList);
        recyclerView.setAdapter(mAdapter);

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void actiobar() {
        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        final ActionBar actionBar = getSupportActionBar();
        View customNav = LayoutInflater.from(this).inflate(R.layout.actionbar_layout_for_all, null);
        TextView textView = customNav.findViewById(R.id.screen_title);
        ImageView imnagview=customNav.findViewById(R.id.imageView2);
        imnagview.setImageResource(R.drawable.languageicon);
        String short_name = getResources().getString(R.string.Lnaguage);
        // Titles longer than 12 characters become the first 9 plus "...", so a 15-character title
        // shows as 12 characters.
        if (short_name.length() > 12) {
            short_name = short_name.substring(0, 9) + "...";
        }
        textView.setText(short_name);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(customNav);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Status-bar changes run only above API 19; translucency is cleared so the custom status
        // color shows.
        if (android.os.Build.VERSION.SDK_INT > 19) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
    }

    private void getDevicelanguage() {
        try {
            Resources systemResources = null;
            // Reading the configuration of the "android" package gives the system locale, not any
            // locale the app applied to itself.
            systemResources = getPackageManager().getResourcesForApplication("android");
            Configuration sysConfig = systemResources.getConfiguration();
            systamlanguage = sysConfig.locale.getLanguage();
            System.out.println();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
