/*
 * Lists the intruder selfies in SaveImageTask.pathdata, newest first (the order
 * GallerySecurityExample pages through), each opening there at its position. The toolbar menu
 * leads to the intruder settings.
 */
package independenceday.photovideolock.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import independenceday.photovideolock.KillAllActivity;
import independenceday.photovideolock.R;
import independenceday.photovideolock.adapter.PhotoAdpter;
import independenceday.photovideolock.security.GallerySecurityExample;
import independenceday.photovideolock.security.SaveImageTask;
import independenceday.photovideolock.settings.IntrudurSettings;
import independenceday.photovideolock.settings.RecyclerItemClickListener;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

public class PhotoListActivity extends AppCompatActivity {

    public static PhotoListActivity photoListActivity;
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_list);
        photoListActivity = this;
        KillAllActivity.kill_activity(photoListActivity);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), recyclerView,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent intent = new Intent(PhotoListActivity.this, GallerySecurityExample.class);
                        intent.putExtra("POSSITION", position);
                        startActivity(intent);
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {
                    }
                }));
    }

    /**
     * Reloaded on each resume, so photos deleted in GallerySecurityExample are gone on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        File[] files = new File(SaveImageTask.pathdata).listFiles();
        if (files == null) {
            files = new File[0];
        }
        Arrays.sort(files, new Comparator<File>() {
            public int compare(File f1, File f2) {
                return Long.valueOf(f2.lastModified()).compareTo(f1.lastModified());
            }
        });
        String[] paths = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            paths[i] = files[i].getAbsolutePath();
        }
        recyclerView.setAdapter(new PhotoAdpter(paths, this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.photo_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.intruder_settings:
                startActivity(new Intent(this, IntrudurSettings.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
