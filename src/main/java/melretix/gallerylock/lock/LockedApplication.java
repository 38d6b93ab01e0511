/*
 * Screen that lists the apps currently stored as locked and lets the user unlock them or search
 * them by name. onCreate loads the locked list from DataBaseAdapter and hands it, together with
 * the empty-state icon and text, to Recycler_View_Adapter, which does the unlocking and shows the
 * empty state when the last row goes. Searching goes through serchlist_loakapp: each query reloads
 * from the database, filters by name prefix in getFilterList, and swaps in a new adapter. A static
 * reference to the running instance lets the adapter build dialogs with an activity context.
 */
package melretix.gallerylock.lock;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import melretix.gallerylock.R;
import melretix.gallerylock.SerchListView;
import melretix.gallerylock.activity.HomeActivity;
import melretix.gallerylock.database.DataBaseAdapter;
import melretix.gallerylock.model.LockedAppData;

import java.util.ArrayList;

import jp.co.recruit_lifestyle.android.widget.WaveSwipeRefreshLayout;

public class LockedApplication extends AppCompatActivity implements WaveSwipeRefreshLayout.OnRefreshListener {

    ImageView backserch, cleartext, iconinfo;
    EditText sertext;
    String noappsareloked;
    SerchListView serchListView;
    TextView textinco;
    Recycler_View_Adapter adapter;
    DataBaseAdapter dataBaseAdapter;
    /**
     * Current full list loaded from the database; getFilterList reloads it on every call.
     */
    public ArrayList<LockedAppData> lockedapp;
    /**
     * Result of the latest prefix filter; serchlist_loakapp reads it right after getFilterList
     * builds it.
     */
    ArrayList<LockedAppData> aaList;
    LinearLayout layout;
    private WaveSwipeRefreshLayout mWaveSwipeRefreshLayout;
    /**
     * Set in onCreate; Recycler_View_Adapter uses it as the context for its Settings dialog,
     * because the adapter itself only holds the application context.
     */
    public static LockedApplication lockedApplication;

    @Override
    @SuppressLint("WrongConstant")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lockapp);
        lockedApplication = this;
        // Cached so the empty-state text can be set again after every search without looking up
        // the resource.
        noappsareloked = getResources().getString(R.string.N0_Apps_R_Loked);
        initView();
        actiobar();

        dataBaseAdapter = new DataBaseAdapter(getApplicationContext());
        lockedapp = new ArrayList<LockedAppData>();
        // The empty list created above is replaced at once by the database result.
        lockedapp = dataBaseAdapter.getAllLockedapp();

        textinco = (TextView) findViewById(R.id.infotextlock);
        iconinfo = (ImageView) findViewById(R.id.iconlockunlok);
        // The empty-state views start hidden and are shown below only when no app is locked.
        iconinfo.setVisibility(View.INVISIBLE);
        textinco.setVisibility(View.INVISIBLE);


        layout = (LinearLayout) findViewById(R.id.linearLayout_search);
        serchListView = new SerchListView(LockedApplication.this);
        backserch = (ImageView) findViewById(R.id.image_search_back);
        sertext = (EditText) findViewById(R.id.editText1);
        cleartext = (ImageView) findViewById(R.id.clearSearch);


        if (lockedapp.size() == 0) {

            iconinfo.setVisibility(View.VISIBLE);
            textinco.setVisibility(View.VISIBLE);
            iconinfo.setImageResource(R.drawable.lockedappicon);
            textinco.setText(noappsareloked);
        }

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        // The adapter gets the empty-state views so it can show them itself when unlocking removes
        // the last row.
        adapter = new Recycler_View_Adapter(lockedapp, getApplication(), recyclerView, iconinfo, textinco);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(LockedApplication.this));
        // Adds animate over 1000 ms and removals over 300 ms; the same settings are repeated
        // wherever the adapter is rebuilt.
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setAddDuration(1000);
        itemAnimator.setRemoveDuration(300);
        recyclerView.setItemAnimator(itemAnimator);


    }

    private void initView() {
        mWaveSwipeRefreshLayout = (WaveSwipeRefreshLayout) findViewById(R.id.main_swipe);
        mWaveSwipeRefreshLayout.setColorSchemeColors(Color.WHITE, Color.WHITE);
        // This activity handles pull-to-refresh through onRefresh.
        mWaveSwipeRefreshLayout.setOnRefreshListener(this);
        mWaveSwipeRefreshLayout.setWaveColor(getResources().getColor(R.color.primary));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;

            case R.id.serchview:
                // The search bar animation starts at once. Forcing the keyboard open and focusing
                // the search field run 400 ms later on the main thread.
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    @SuppressLint("WrongConstant")
                    public void run() {
                        InputMethodManager imm = (InputMethodManager) getSystemService(getApplicationContext().INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                        sertext.requestFocus();
                    }
                };
                handler.postDelayed(runnable, 400);
                serchListView.serchanimation(layout, backserch, sertext, cleartext, "LOCKEDAPP");
                break;

        }
        return true;
    }

    @Override
    public void onRefresh() {
        // A refresh does not reload the database; it only rebinds the rows already held by the
        // adapter.
        refresh();
        System.out.println("dddcc");
    }

    private void refresh() {
        // After 3000 ms the adapter redraws its current rows and the wave spinner is stopped; the
        // null check covers a refresh that arrives before any adapter exists.
        Handler ha = new Handler();
        ha.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                mWaveSwipeRefreshLayout.setRefreshing(false);
            }
        }, 3000);

    }

    public ArrayList<LockedAppData> getFilterList(String cs) {
        // Always filters a fresh copy from the database, so rows unlocked since the last search do
        // not come back.
        lockedapp = dataBaseAdapter.getAllLockedapp();
        int size = lockedapp.size();
        aaList = new ArrayList<LockedAppData>();

        for (int i = 0; i < size; i++) {
            LockedAppData ab = lockedapp.get(i);
            String mm = ab.getName().toUpperCase();
            String n = cs.toUpperCase();
            System.out.println("S1=" + mm + " s " + n);
            // The match is a case-insensitive prefix match, not a substring match: "cam" keeps
            // "Camera" but not "My Camera".
            if (mm.startsWith(n)) {
                aaList.add(ab);

            }
        }

        return aaList;
    }


    @SuppressLint("WrongConstant")
    public void serchlist_loakapp(String text) {
        // An empty query restores the full database list; any other text shows only prefix
        // matches. Either way a new adapter replaces the old one, so unlocking acts on the list
        // currently shown.
        if (text.equalsIgnoreCase("")) {
            lockedapp = dataBaseAdapter.getAllLockedapp();
            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
            adapter = new Recycler_View_Adapter(lockedapp, getApplication(), recyclerView, iconinfo, textinco);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(LockedApplication.this));
            RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
            itemAnimator.setAddDuration(1000);
            itemAnimator.setRemoveDuration(300);
            recyclerView.setItemAnimator(itemAnimator);
            // Here the empty state reflects the whole locked set, so it appears only when nothing
            // is locked at all.
            if (lockedapp.size() == 0) {
                iconinfo.setVisibility(View.VISIBLE);
                textinco.setVisibility(View.VISIBLE);
                iconinfo.setImageResource(R.drawable.lockedappicon);
                textinco.setText(noappsareloked);
            } else {
                iconinfo.setVisibility(View.INVISIBLE);
                textinco.setVisibility(View.INVISIBLE);
                iconinfo.setImageResource(R.drawable.lockedappicon);
                textinco.setText(noappsareloked);
            }
        } else {

            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
            // getFilterList must run before the aaList check below, because it is what fills
            // aaList for this query.
            adapter = new Recycler_View_Adapter(getFilterList(text), getApplication(), recyclerView, iconinfo, textinco);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(LockedApplication.this));
            RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
            itemAnimator.setAddDuration(1000);
            itemAnimator.setRemoveDuration(300);
            recyclerView.setItemAnimator(itemAnimator);
            // With a query, the no-apps message also appears when nothing matches the typed
            // prefix.
            if (aaList.size() == 0) {
                iconinfo.setVisibility(View.VISIBLE);
                textinco.setVisibility(View.VISIBLE);
                iconinfo.setImageResource(R.drawable.lockedappicon);
                textinco.setText(noappsareloked);
            } else {
                iconinfo.setVisibility(View.INVISIBLE);
                textinco.setVisibility(View.INVISIBLE);
                iconinfo.setImageResource(R.drawable.lockedappicon);
                textinco.setText(noappsareloked);
            }
        }

    }


    @Override
    @SuppressLint("WrongConstant")
    protected void onPause() {
        super.onPause();
        // The keyboard is closed against the search field's window whenever the screen pauses, so
        // it does not stay up over the next screen.
        InputMethodManager imm = (InputMethodManager) getSystemService(getApplicationContext().INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(sertext.getWindowToken(), 0);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void actiobar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        View viewActionBar = LayoutInflater.from(this).inflate(R.layout.actionbar_layout_for_all, null);
        TextView textViewTitle = (TextView) viewActionBar.findViewById(R.id.screen_title);
        ImageView icon = (ImageView) viewActionBar.findViewById(R.id.imageView2);
        icon.setImageResource(R.drawable.imageicon);
        String sb = getResources().getString(R.string.Lapp);
        // Long titles are cut to 12 characters: for a 15-character title the first 9 characters
        // are kept and "..." is added.
        if (sb.length() > 12) {
            sb = sb.substring(0, 9) + "...";
        }
        textViewTitle.setText(sb);
        // Showing only the custom view replaces the standard title with the inflated layout. The
        // up arrow is switched on separately, and its clicks go to onBackPressed.
        getSupportActionBar().setDisplayOptions(android.support.v7.app.ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(viewActionBar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // setStatusBarColor needs API 21, so the status bar is recolored only above KitKat.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The toolbar arrow and the home menu item both go through here, so every way back sets
        // HomeActivity's static fb_home_show flag.
        HomeActivity.fb_home_show = true;
    }
}
