/*
 * The recycle bin: a tab for deleted images and one for deleted videos. The bin fragment reads
 * which kind to show from this activity's intent extra "ACTIVITYNAME", so each tab choice sets
 * that extra and puts a fresh Show_RecyleView_Image in the container.
 */
package independenceday.photovideolock;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import independenceday.photovideolock.fragment.Show_RecyleView_Image;

public class RecyleviewActivityMain extends AppCompatActivity {

    public static RecyleviewActivityMain tabbarActivityMain;
    private static final String[] KIND = {"image", "video"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recyleview_main);
        tabbarActivityMain = this;
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.vault_images));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.vault_videos));
        String kind = getIntent().getStringExtra("ACTIVITYNAME");
        if ("video".equalsIgnoreCase(kind)) {
            tabLayout.getTabAt(1).select();
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showBin(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        getIntent().putExtra("ACTIVITYNAME", KIND[tabLayout.getSelectedTabPosition()]);
        if (savedInstanceState == null) {
            showBin(tabLayout.getSelectedTabPosition());
        }
    }

    private void showBin(int position) {
        getIntent().putExtra("ACTIVITYNAME", KIND[position]);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.recylecontainer, new Show_RecyleView_Image()).commit();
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
