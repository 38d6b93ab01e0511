/*
 * Lists the apps the user has left unlocked, read from DataBaseUnlockapp1, in a RecyclerView
 * sorted by name, with a search bar and a pull-to-refresh wave. When the table is empty,
 * GetCategoryTask runs GetInstalledAppList off the main thread. That method queries launcher
 * activities, records gallery and file-manager packages through Saveboolean, and splits the apps
 * between arrlist_Top and arrlist. checkImportance then writes every entry with status 1, and
 * onPostExecute reloads the table into a new adapter. The static unlockedApplication must be set
 * in onCreate before the task, dialogs or search use it, and set_app_icon shows an empty-state
 * message whenever the shown count is zero.
 */
package melretix.gallerylock.unlock;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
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

import melretix.gallerylock.KillAllActivity;
import melretix.gallerylock.R;
import melretix.gallerylock.SerchListView;
import melretix.gallerylock.activity.HomeActivity;
import melretix.gallerylock.dialog.AssibilityServicsDilog;
import melretix.gallerylock.model.Applications;
import melretix.gallerylock.model.UnlockAppData;
import melretix.gallerylock.settings.Saveboolean;
import melretix.gallerylock.view.Utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import jp.co.recruit_lifestyle.android.widget.WaveSwipeRefreshLayout;

public class UnlockedApplication extends AppCompatActivity implements WaveSwipeRefreshLayout.OnRefreshListener {
    /**
     * Static list for Play Store, Settings, the package installer and the extra entries added in
     * GetInstalledAppList; checkImportance stores it before arrlist, and onCreate resets it to
     * empty each time.
     */
    public static ArrayList<Applications> arrlist_Top;
    /**
     * Every other launcher app found by GetInstalledAppList; a fresh list replaces it at the start
     * of each scan.
     */
    ArrayList<Applications> arrlist;
    private WaveSwipeRefreshLayout mWaveSwipeRefreshLayout;
    DataBaseUnlockapp1 dataBaseAdapter;
    Recycler_Unlockedapp_Adapter adapter;
    /**
     * Rows last read from the database; reassigned on load, on an empty search and inside
     * getFilterList, so it always mirrors the latest read rather than what the adapter shows.
     */
    public ArrayList<UnlockAppData> unlockapp_list;
    /**
     * Static handle to the running activity, set in onCreate; used as the Context for
     * package-manager calls, dialogs and the keyboard service, including from the background scan.
     */
    public static UnlockedApplication unlockedApplication;
    AssibilityServicsDilog onbackpress_Add;
    ProgressDialog pd;
    /**
     * Only read here: onResume checks it together with the usage-stats permission before calling
     * getsettingpakage.
     */
    public static boolean settinglock_unlock = false;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lockapp);
        // Assigned before KillAllActivity, Utility and the scan below, since all of them receive
        // or reach this static reference.
        unlockedApplication = this;
        KillAllActivity.kill_activity(unlockedApplication);
        // Recreated here so entries from an earlier instance do not stay in the static list and
        // get stored again by the next scan.
        arrlist_Top = new ArrayList<Applications>();
        arrlist = new ArrayList<Applications>();
        initView();
        actiobar();
        Utility.startservices(unlockedApplication);
        dataBaseAdapter = new DataBaseUnlockapp1(getApplicationContext());// database
        unlockapp_list = new ArrayList<UnlockAppData>();
        layout = (LinearLayout) findViewById(R.id.linearLayout_search);
        serchListView = new SerchListView(this);
        backserch = (ImageView) findViewById(R.id.image_search_back);
        sertext = (EditText) findViewById(R.id.editText1);
        cleartext = (ImageView) findViewById(R.id.clearSearch);
        // An empty table triggers a full scan in the background; otherwise the stored rows are
        // shown at once without scanning.
        unlockapp_list = dataBaseAdapter.getAllunlockedapp();

        if (unlockapp_list.size() == 0) {
            new GetCategoryTask().execute();
        } else {
            // Case-insensitive sort by name, e.g. "camera", "Chrome", "Maps" in that order; the
            // same comparator is used everywhere rows are shown unfiltered.
            Collections.sort(unlockapp_list, new Comparator<UnlockAppData>() {

                @Override
                public int compare(UnlockAppData lhs, UnlockAppData rhs) {
                    return lhs.getName().compareToIgnoreCase(rhs.getName());
                }
            });
            RecyclerView recycler_view = (RecyclerView) findViewById(R.id.recyclerview);
            adapter = new Recycler_Unlockedapp_Adapter(unlockapp_list, getApplication(),
                    recycler_view);
            recycler_view.setAdapter(adapter);
            recycler_view.setLayoutManager(new LinearLayoutManager(UnlockedApplication.this));
            // Adds animate over 1000 ms and removals over 300 ms; every place that rebuilds the
            // adapter repeats these settings.
            RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
            itemAnimator.setAddDuration(1000);
            itemAnimator.setRemoveDuration(300);
            recycler_view.setItemAnimator(itemAnimator);
            set_app_icon(true, unlockapp_list.size());
            // The permission prompt is shown here only when rows already exist; on a first run it
            // waits until onPostExecute.
            assibility_poup();
        }
        // Runs on both branches; while the scan is still running the list is empty, so the "no
        // apps found" message stays visible until onPostExecute calls set_app_icon again with the
        // real count.
        set_app_icon(true, unlockapp_list.size());
    }

    private void initView() {
        mWaveSwipeRefreshLayout = (WaveSwipeRefreshLayout) findViewById(R.id.main_swipe);
        // Both colour arguments are white; the wave body takes the primary colour set below.
        mWaveSwipeRefreshLayout.setColorSchemeColors(Color.WHITE, Color.WHITE);
        mWaveSwipeRefreshLayout.setOnRefreshListener(this);
        mWaveSwipeRefreshLayout.setWaveColor(getResources().getColor(R.color.primary));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.serchview: {

                // The keyboard is forced open 400 ms later, after serchanimation below has
                // started; the Runnable runs on the main thread and then moves focus to sertext.
                new Handler().postDelayed(new Runnable() {

                    @SuppressLint("WrongConstant")
                    @Override
                    public void run() {
                        InputMethodManager keyboard = (InputMethodManager) unlockedApplication
                                .getSystemService(getApplicationContext().INPUT_METHOD_SERVICE);
                        keyboard.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                        sertext.requestFocus();
                    }
                }, 400L);
                serchListView.serchanimation(layout, backserch, sertext, cleartext, "UNLOCKAPP");
                break;
            }

        }
        // Returns true for every item, including ids the switch does not handle, so each menu
        // event is treated as consumed.
        return true;
    }

    @Override
    public void onRefresh() {
        refresh();
        System.out.println("dddcc");
    }

    /**
     * Does not reread the database: after a fixed 3000 ms it only makes the current adapter rebind
     * its list and stops the spinner. The null check covers a refresh made before the first
     * adapter exists.
     */
    private void refresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (adapter != null) {
                    adapter.notifyDataSetChanged();

                }
                mWaveSwipeRefreshLayout.setRefreshing(false);
            }
        }, 3000);
    }

    /**
     * Result of the last getFilterList call; serchlist_unloakapp reads its size for the
     * empty-state check.
     */
    ArrayList<UnlockAppData> aaList;
    ImageView backserch, cleartext;
    EditText sertext;

    LinearLayout layout;
    SerchListView serchListView;

    /**
     * Reloads every row and keeps those whose name starts with the query, upper-casing both so
     * case is ignored; e.g. "ch" matches "Chrome" but not "Launcher". An empty query matches every
     * row. The result is not sorted, so it follows getAllunlockedapp's order, and unlockapp_list
     * is overwritten with the full table as a side effect.
     */
    public ArrayList<UnlockAppData> getFilterList(String character) {

        unlockapp_list = dataBaseAdapter.getAllunlockedapp();
        int i, len1 = unlockapp_list.size();
        aaList = new ArrayList<UnlockAppData>();
        for (i = 0; i < len1; i++) {
            UnlockAppData cd = unlockapp_list.get(i);
            String S1 = cd.getName().toUpperCase();
            String s = character.toUpperCase();
            System.out.println("S1=" + S1 + " s " + s);
            if (S1.startsWith(s))
                aaList.add(cd);
        }
        return aaList;
    }

    /**
     * An empty string restores the full, sorted list; any other text shows getFilterList's prefix
     * matches. Either way a new adapter and layout manager replace the old ones rather than
     * updating in place.
     */
    public void serchlist_unloakapp(String newText) {
        if (newText.equalsIgnoreCase("")) {
            unlockapp_list = dataBaseAdapter.getAllunlockedapp();
            Collections.sort(unlockapp_list, new Comparator<UnlockAppData>() {

                @Override
                public int compare(UnlockAppData lhs, UnlockAppData rhs) {
                    return lhs.getName().compareToIgnoreCase(rhs.getName());
                }
            });
            RecyclerView recycler_view = (RecyclerView) findViewById(R.id.recyclerview);
            adapter = new Recycler_Unlockedapp_Adapter(unlockapp_list, getApplication(),
                    recycler_view);
            RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
            itemAnimator.setAddDuration(1000);
            itemAnimator.setRemoveDuration(300);
            recycler_view.setItemAnimator(itemAnimator);
            recycler_view.setAdapter(adapter);
            recycler_view.setLayoutManager(new LinearLayoutManager(this));
            set_app_icon(true, unlockapp_list.size());
        } else {
            RecyclerView recycler_view = (RecyclerView) findViewById(R.id.recyclerview);
            adapter = new Recycler_Unlockedapp_Adapter(getFilterList(newText), getApplication(),
                    recycler_view);
            recycler_view.setAdapter(adapter);
            recycler_view.setLayoutManager(new LinearLayoutManager(this));
            RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
            itemAnimator.setAddDuration(1000);
            itemAnimator.setRemoveDuration(300);
            recycler_view.setItemAnimator(itemAnimator);
            // aaList was filled by the getFilterList call in the adapter constructor above, so its
            // size is the number of matches shown.
            set_app_icon(true, aaList.size());
        }

    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard that the search action forced open when the activity leaves the
        // foreground; sertext supplies the window token.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(sertext.getWindowToken(), 0);

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void actiobar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        LayoutInflater inflator = LayoutInflater.from(this);
        final View customNav = inflator.inflate(R.layout.actionbar_layout_for_all, null);
        TextView textTitle = (TextView) customNav.findViewById(R.id.screen_title);
        ImageView imageView = (ImageView) customNav.findViewById(R.id.imageView2);

        imageView.setImageResource(R.drawable.imageicon);
        String s = getResources().getString(R.string.Uapp);
        // Titles longer than 12 characters are cut to their first 9 plus "...", so a 15-character
        // title shows as 12 characters; titles of 10 to 12 characters are kept whole.
        if (s.length() > 12) {
            s = s.substring(0, 9) + "...";
        }

        textTitle.setText(s);
        // DISPLAY_SHOW_CUSTOM alone swaps the default title for customNav; the up arrow is then
        // enabled separately, and its clicks are routed to onBackPressed.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(customNav);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        if (Build.VERSION.SDK_INT > 19) {
            Window window = getWindow();
            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // finally change the color
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
    }

    /**
     * Hides the empty-state icon and text first, then shows them with the "no apps found" message
     * only when istrue is set and size is 0. For example, a search with no prefix match shows it,
     * while one match hides it. Every call here passes true.
     */
    @SuppressLint("WrongConstant")
    private void set_app_icon(boolean istrue, int size) {
        TextView textinco = (TextView) findViewById(R.id.infotextlock);
        ImageView iconinfo = (ImageView) findViewById(R.id.iconlockunlok);
        iconinfo.setVisibility(View.INVISIBLE);
        textinco.setVisibility(View.INVISIBLE);
        if (istrue && size == 0) {
            iconinfo.setVisibility(View.VISIBLE);
            textinco.setVisibility(View.VISIBLE);
            textinco
                    .setText(getResources().getString(R.string.No_app_are_found));
            iconinfo.setImageResource(R.drawable.noappfound);
        }
    }

    // Stores every collected app as an unlocked entry in the database.
    private boolean checkImportance() {

        // Top-list entries are inserted first, then the rest; each copy takes the package name,
        // label and icon and is stored with status 1. Returns false at the end, and both callers
        // ignore the result.
        for (int j = 0; j < arrlist_Top.size(); j++) {
            Applications applications = arrlist_Top.get(j);
            UnlockAppData lockAppData = new UnlockAppData();
            lockAppData.setA_pakagename(applications.getA_pakagename());
            lockAppData.setName(applications.getName());
            lockAppData.setIcon(applications.getIcon());
            lockAppData.setStatus(1);
            dataBaseAdapter.Unlockapp_insertApp(lockAppData);
        }

        for (int j = 0; j < arrlist.size(); j++) {

            Applications applications = arrlist.get(j);
            UnlockAppData lockAppData = new UnlockAppData();
            lockAppData.setA_pakagename(applications.getA_pakagename());
            lockAppData.setName(applications.getName());
            lockAppData.setIcon(applications.getIcon());
            lockAppData.setStatus(1);
            dataBaseAdapter.Unlockapp_insertApp(lockAppData);
        }

        return false;
    }

    /**
     * Shows AssibilityServicsDilog only while hasUsageStatsPermission reports false; touching
     * outside does not close it, and its window background is made fully transparent.
     */
    private void assibility_poup() {
        boolean dialogShown5;
        dialogShown5 = AssibilityServicsDilog.hasUsageStatsPermission(getApplicationContext());
        if (!dialogShown5) {
            onbackpress_Add = new AssibilityServicsDilog(unlockedApplication);
            Window dialog_add = onbackpress_Add.getWindow();
            dialog_add.requestFeature(Window.FEATURE_NO_TITLE);
            onbackpress_Add.show();
            onbackpress_Add.setCanceledOnTouchOutside(false);
            onbackpress_Add.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.parseColor("#00000000")));
        }
    }

    /**
     * Used when the first package-installer lookup fails: both lists are sorted by name and
     * stored without the extra entries, and with the installer only if the fallback found it.
     */
    private void pakageinstallererror() {
        Collections.sort(arrlist, new Comparator<Applications>() {
            @Override
            public int compare(Applications lhs, Applications rhs) {
                return lhs.getName().compareToIgnoreCase(rhs.getName());
            }
        });

        Collections.sort(arrlist_Top, new Comparator<Applications>() {
            @Override
            public int compare(Applications lhs, Applications rhs) {
                return lhs.getName().compareToIgnoreCase(rhs.getName());
            }
        });
        // Sorting first means rows reach the database in name order, top list before the rest.
        checkImportance();
    }

    // Collects launcher apps plus the package installer and saves them as unlocked apps.
    private void GetInstalledAppList() {
        // Only activities in the LAUNCHER category are returned, so apps without a home-screen
        // entry are never scanned here.
        Intent mainIntent = new Intent("android.intent.action.MAIN", null);
        mainIntent.addCategory("android.intent.category.LAUNCHER");
        final List<ResolveInfo> mApps = unlockedApplication.getPackageManager()
                .queryIntentActivities(mainIntent, 0);
        arrlist = new ArrayList<Applications>();
        int length = mApps.size();
        for (int i = 0; i < length; i++) {
            ResolveInfo info = mApps.get(i);
            Drawable image = info.loadIcon(unlockedApplication.getPackageManager());
            String paString = info.activityInfo.packageName;
            String nameapp=info.activityInfo.loadLabel(unlockedApplication.getPackageManager()).toString();
            System.out.println("setting="+nameapp+"paString="+paString);
            // Labels are compared as whole strings, ignoring case. An app labelled "Gallery" or
            // "Album" has its package saved as the gallery package; otherwise a file-manager label
            // saves it as the file-manager package.
            boolean gallery = nameapp.equalsIgnoreCase("Gallery")||nameapp.equalsIgnoreCase("Album");
            if (gallery) {
                Saveboolean.save_Gallery_pkg(paString, unlockedApplication);
            } else {
                boolean file = nameapp.equalsIgnoreCase("File Manager")||nameapp.equalsIgnoreCase("File Explorer")||nameapp.equalsIgnoreCase("My Files")||nameapp.equalsIgnoreCase("Explorer")||nameapp.equalsIgnoreCase("File Browser")||
                        nameapp.equalsIgnoreCase("File Commander");
                if (file) {
                    Saveboolean.save_filemanager_pkg(paString, unlockedApplication);
                }
            }
            // Apps labelled "Play Store" or "Settings" go into arrlist_Top; every other app,
            // gallery and file managers included, goes into arrlist.
            boolean setting = nameapp.equalsIgnoreCase("Play Store")||nameapp.equalsIgnoreCase("Settings");
            if (setting) {
                Applications applications = new Applications();
                applications.setA_pakagename(paString);
                applications.setName(nameapp);
                applications.setIcon(image);
                applications.setStatus(1);
                arrlist_Top.add(applications);
            } else {
                Applications applications = new Applications();
                applications.setA_pakagename(paString);
                applications.setName(nameapp);
                applications.setIcon(image);
                applications.setStatus(1);
                arrlist.add(applications);
            }
            // checkImportance stores this row like any app; it reuses the first app's icon and is
            // added only once, on the first pass.
            if (i == 0) {
                // placeholder entry at the head of the top list
                Applications applications = new Applications();
                applications.setA_pakagename("SPACE");
                applications.setName("ds");
                applications.setIcon(image);
                applications.setStatus(1);
                arrlist_Top.add(i, applications);
            }
        }
        try {
            ApplicationInfo applicationInfo;
            // The package name is chosen by SDK level: com.android up to API 22, com.google after.
            // If the package is missing, getApplicationInfo throws and the outer catch handles it.
            if (Build.VERSION.SDK_INT <= 22) {
                applicationInfo = unlockedApplication.getPackageManager().getApplicationInfo(
                        "com.android.packageinstaller", 0);
            } else {
                applicationInfo = unlockedApplication.getPackageManager().getApplicationInfo(
                        "com.google.android.packageinstaller", 0);
            }
            try {
                String paString = applicationInfo.packageName;
                String nameapp = applicationInfo.loadLabel(unlockedApplication.getPackageManager()).toString();
                Drawable image = applicationInfo.loadIcon(unlockedApplication.getPackageManager());
                boolean pakageinstaller = paString.equalsIgnoreCase("com.android.packageinstaller")|| paString
                        .equalsIgnoreCase("com.google.android.packageinstaller");
                // With the installer present, three entries join the top list: the installer
                // itself, an "Incoming Call" entry with a null icon, and the entry inserted at
                // index 4.
                if (pakageinstaller) {
                    Applications applications = new Applications();
                    applications.setA_pakagename(paString);
                    applications.setName(nameapp);
                    applications.setIcon(image);
                    applications.setStatus(1);
                    arrlist_Top.add(applications);

                    Applications applications3 = new Applications();
                    applications3.setA_pakagename("com.android.incallui");
                    applications3.setName("Incoming Call");
                    applications3.setIcon(null);
                    applications3.setStatus(1);
                    arrlist_Top.add(applications3);

                    Applications applications2 = new Applications();
                    applications2.setA_pakagename("com.zzzz.space");
                    applications2.setName("zzz");
                    applications2.setIcon(image);
                    applications2.setStatus(1);
                    // Index 4 is used when arrlist_Top already holds at least 4 entries. With the
                    // placeholder, Play Store, Settings, the installer and "Incoming Call" there
                    // are 5. With only the placeholder and the two just added there are 3, so the
                    // entry goes at the end instead. The sort below
                    // reorders everything anyway, so the index does not affect the stored order.
                    arrlist_Top.add(Math.min(4, arrlist_Top.size()), applications2);
                } else {
                    Applications applications = new Applications();
                    applications.setA_pakagename(paString);
                    applications.setName(nameapp);
                    applications.setIcon(image);
                    applications.setStatus(1);
                    arrlist.add(applications);
                }
                // Sorted before checkImportance so rows reach the database in name order.
                Collections.sort(arrlist, new Comparator<Applications>() {
                    @Override
                    public int compare(Applications lhs, Applications rhs) {
                        return lhs.getName().compareToIgnoreCase(rhs.getName());
                    }
                });

                Collections.sort(arrlist_Top, new Comparator<Applications>() {
                    @Override
                    public int compare(Applications lhs, Applications rhs) {
                        return lhs.getName().compareToIgnoreCase(rhs.getName());
                    }
                });
                checkImportance();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            try {
                ApplicationInfo applicationInfo = unlockedApplication.getPackageManager()
                        .getApplicationInfo("com.android.packageinstaller", 0);
                Applications applications = new Applications();
                applications.setA_pakagename(applicationInfo.packageName);
                applications.setName(applicationInfo.loadLabel(unlockedApplication.getPackageManager()).toString());
                applications.setIcon(applicationInfo.loadIcon(unlockedApplication.getPackageManager()));
                applications.setStatus(1);
                arrlist_Top.add(applications);
                pakageinstallererror();
            } catch (Exception e2) {
                pakageinstallererror();
            }
        }
    }

    @Override
    protected void onResume() {
        boolean dialogShown5;
        dialogShown5 = AssibilityServicsDilog.hasUsageStatsPermission(getApplicationContext());
        // While the usage-stats permission is missing and settinglock_unlock is set, each return
        // to this screen calls getsettingpakage for "Settings" before the superclass resume runs.
        if (!dialogShown5 && UnlockedApplication.settinglock_unlock) {
            dataBaseAdapter.getsettingpakage("Settings", unlockedApplication);
        }
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Sets the static HomeActivity.fb_home_show flag after the back action has been passed to
        // the superclass.
        HomeActivity.fb_home_show = true;
    }

    /**
     * Runs GetInstalledAppList on a background thread behind a spinner that cannot be cancelled.
     * On the main thread it then reloads the table, sorts it, builds the adapter and shows the
     * permission prompt.
     */
    class GetCategoryTask extends AsyncTask<String, String, String> {

        // Show a progress dialog while the installed apps are collected
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Kept in the pd field so onPostExecute can dismiss this same dialog.
            pd = new ProgressDialog(unlockedApplication);
            pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            pd.setMessage("Getting All application......");
            pd.setCancelable(false);
            pd.setCanceledOnTouchOutside(false);
            pd.show();
        }

        @Override
        protected String doInBackground(String... args) {

            GetInstalledAppList();
            return null;
        }

        @SuppressWarnings("deprecation")
        @Override
        protected void onPostExecute(String file) {
            super.onPostExecute(file);
            // The rows come from the database, not from arrlist, so the list shows what
            // checkImportance actually stored.
            unlockapp_list = dataBaseAdapter.getAllunlockedapp();
            set_app_icon(true, unlockapp_list.size());
            Collections.sort(unlockapp_list, new Comparator<UnlockAppData>() {

                @Override
                public int compare(UnlockAppData lhs, UnlockAppData rhs) {
                    return lhs.getName().compareToIgnoreCase(rhs.getName());
                }
            });
            RecyclerView recycler_view = (RecyclerView) findViewById(R.id.recyclerview);
            adapter = new Recycler_Unlockedapp_Adapter(unlockapp_list, getApplication(),
                    recycler_view);
            recycler_view.setAdapter(adapter);
            recycler_view.setLayoutManager(new LinearLayoutManager(unlockedApplication));
            RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
            itemAnimator.setAddDuration(1000);
            itemAnimator.setRemoveDuration(300);
            recycler_view.setItemAnimator(itemAnimator);
            // The dialog is dismissed only after the adapter is attached, and the permission
            // prompt follows it.
            pd.dismiss();
            assibility_poup();
        }
    }
}
