/*
 * The vault: two tabs, the hidden-image folders and the hidden-video folders, in a ViewPager under
 * a TabLayout, with the pager adapter of Theamemain's theme tabs.
 */
package independenceday.photovideolock.photo;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import independenceday.photovideolock.R;
import independenceday.photovideolock.fragment.Hide_ImageAlbumActivity;
import independenceday.photovideolock.fragment.Hide_video_AlbumActivity;
import independenceday.photovideolock.settings.Theamemain;

public class TabbarActivityMain extends AppCompatActivity {

    public static TabbarActivityMain tabbarActivityMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabbar_main);
        tabbarActivityMain = this;
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        Theamemain.ViewPagerAdapter adapter = new Theamemain.ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new Hide_ImageAlbumActivity(), getString(R.string.vault_images));
        adapter.addFragment(new Hide_video_AlbumActivity(), getString(R.string.vault_videos));
        viewPager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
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
