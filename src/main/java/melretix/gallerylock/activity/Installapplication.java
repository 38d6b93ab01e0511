/*
 * Shows the launcher apps on the device as a list the user can lock or unlock. On first run, when
 * getAllapps_lock_unlock(false) returns no rows, GetCategoryTask scans launcher activities on a
 * worker thread. The scan splits them into a top list and the rest, adds placeholder and system
 * entries, sorts both lists by name and writes every entry to the unlock database with status 1.
 * After that, or straight away on later runs, arrlist_Top is rebuilt through database lookups in a
 * fixed order and bound to the RecyclerView. arrlist_Top, toplistsize, settinglock_unlock and the
 * static instance are shared with other classes, and HomeActivity.arrlist_permanebt is pointed at
 * the same list object.
 */
package melretix.gallerylock.activity;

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
import melretix.gallerylock.adapter.All_app_Recycler_Adapter;
import melretix.gallerylock.database.DataBaseAdapter;
import melretix.gallerylock.dialog.AssibilityServicsDilog;
import melretix.gallerylock.model.Applications;
import melretix.gallerylock.model.UnlockAppData;
import melretix.gallerylock.settings.Saveboolean;
import melretix.gallerylock.unlock.DataBaseUnlockapp1;
import melretix.gallerylock.view.Utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import jp.co.recruit_lifestyle.android.widget.WaveSwipeRefreshLayout;

import valmevel.androidL.dialog.AndroidLDialog;

/**
 * Registers itself as the wave layout's refresh listener, so a pull gesture calls onRefresh.
 */
public class Installapplication extends AppCompatActivity implements WaveSwipeRefreshLayout.OnRefreshListener {
    public RecyclerView recyclerView;
    /**
     * Collects launcher apps that are not in the top section; it is only written to the database
     * and never shown directly.
     */
    ArrayList<Applications> arrlist = new ArrayList<>();
    DataBaseAdapter dataBaseAdapter;
    DataBaseUnlockapp1 dtaBaseUnlockapp;
    SerchListView serchListView;
    AssibilityServicsDilog onbackpress_Add;
    LinearLayout layout;
    ImageView backserch, cleartext;
    EditText sertext;
    All_app_Recycler_Adapter adapter;
    ProgressDialog dialog;
    /**
     * Set in the constructor, so it already points at this activity when onCreate uses it as the
     * Context for every database, preference and adapter call.
     */
    public static Installapplication installapplication;
    private WaveSwipeRefreshLayout mWaveSwipeRefreshLayout;

    /**
     * Static, so other classes read the same rows this screen shows. It is replaced by a new list
     * in onCreate and again in onPostExecute, so earlier references keep the old object.
     */
    public static ArrayList<Applications> arrlist_Top;
    public static int toplistsize = 0;

    /**
     * When true and usage-stats permission is missing, onResume asks the unlock database to handle
     * the Settings entry.
     */
    public static boolean settinglock_unlock = false;
    AndroidLDialog androidLDialog;


    public Installapplication() {
        super();
        installapplication = this;
    }

    int j = -1;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set first, because actiobar, initView and every later findViewById
        // read views from it.
        setContentView(R.layout.lockapp);

        actiobar();

        KillAllActivity.kill_activity(installapplication);

        Utility.startservices(installapplication);

        // Both database helpers must exist before the emptiness check below and before
        // GetCategoryTask writes through checkImportance.
        dataBaseAdapter = new DataBaseAdapter(installapplication);
        dtaBaseUnlockapp = new DataBaseUnlockapp1(installapplication);
        recyclerView = findViewById(R.id.recyclerview);
        // Starts from an empty list, so rows left in the static field by an earlier instance are
        // not shown again.
        arrlist_Top = new ArrayList<>();
        serchListView = new SerchListView(this);


        // With the flag false the empty-state icon and text are only hidden; the size argument is
        // not read.
        set_app_icon(false, 12);

        // mWaveSwipeRefreshLayout must be assigned here, because refresh, also run from onResume,
        // calls setRefreshing on it three seconds later.
        initView();

        // An empty result means the apps were never stored, so the slow package scan runs.
        // Otherwise the stored rows are reused and no scan happens.
        if (dtaBaseUnlockapp.getAllapps_lock_unlock(false).size() <= 0) {
            GetCategoryTask getcat = new GetCategoryTask();
            getcat.execute();
        } else {
            // Looks up the named top entries in up_appname order and records toplistsize after
            // each lookup. The return values are ignored; the adapter below is built on
            // arrlist_Top.
            for (String up_appname1 : up_appname) {
                dtaBaseUnlockapp.getfive_uperapp(up_appname1);
                toplistsize = arrlist_Top.size();
            }
            // The first two entries come from preferences and are concatenated with an empty
            // string, so a missing value becomes the text null rather than a null reference.
            String[] gallerypkg = {Saveboolean.get_Gallery_pkg(installapplication) + "", Saveboolean.get_filemanager_pkg(installapplication) + "", "com.android.mms", "com.google.android.apps.photos", "com.google.android.apps.plus", "com.samsung.android.video", "com.samsung.video", "com.estrongs.android.pop.pro", "com.asus.filemanager", "com.rhmsoft.fm.hd", "fm.clean", "com.rhmsoft.fm", "eu.lequem.lollipopfileexplorer", "com.htc.filemanager", "com.sony.filemgr", "pl.solidexplorer2"};
            for (int i = 0; i < gallerypkg.length; i++) {
                dtaBaseUnlockapp.get_pkgfrompkagename(gallerypkg[i]);
                if (i == 17) {
                    Applications contact1 = new Applications();
                    contact1.setName("SPACE");
                    contact1.setA_pakagename("");
                    contact1.setStatus(0);
                    arrlist_Top.add(contact1);
                }
            }
            // The first element, SPACE, is passed to the same lookup as if it were a package name.
            for (String s : otherapps) {
                dtaBaseUnlockapp.get_pkgfrompkagename(s);
            }
            adapter = new All_app_Recycler_Adapter(arrlist_Top, installapplication, recyclerView, true);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(installapplication));
            // HomeActivity gets the same list object, not a copy, so later changes to its contents
            // show in both places until arrlist_Top is reassigned.
            HomeActivity.arrlist_permanebt = arrlist_Top;
            // The permission dialog appears only after the list is bound, and only when
            // usage-stats permission is missing.
            assibility_poup();
        }
        // These search views are handed to serchanimation when the search menu item is chosen, so
        // they must be found in onCreate.
        layout = findViewById(R.id.linearLayout_search);
        serchListView = new SerchListView(this);
        backserch = findViewById(R.id.image_search_back);
        sertext = findViewById(R.id.editText1);
        cleartext = findViewById(R.id.clearSearch);
    }

    String[] otherapps = new String[]{"SPACE", "com.whatsapp", "com.facebook.katana", "com.facebook.orca", "com.tencent.mm", "jp.naver.line.android", "com.bsb.hike", "com.viber.voip", "com.skype.raider", "com.imo.android.imoim", "com.google.android.talk", "com.jiochat.jiochatapp", "com.instanza.baba", "com.estrongs.android.pop", "com.snapchat.android", "com.twitter.android", "com.quora.android", "com.instagram.android", "com.facebook.lite", "com.nimbuzz"};

    String filemanager;
    String galery;

    /**
     * Called from GetCategoryTask.doInBackground, so it runs off the UI thread while the progress
     * dialog is showing.
     */
    private void GetInstalledAppList() {
        // ACTION_MAIN with CATEGORY_LAUNCHER returns one ResolveInfo per launcher activity, so an
        // app with two launcher icons is listed twice.
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> mApps = installapplication.getPackageManager().queryIntentActivities(mainIntent, 0);
        arrlist = new ArrayList<Applications>();
        for (int i = 0, l = mApps.size(); i < l; i++) {
            ResolveInfo ri = mApps.get(i);
            Drawable image = ri.loadIcon(installapplication.getPackageManager());
            String paString = ri.activityInfo.packageName;
            String nameapp = ri.activityInfo.loadLabel(installapplication.getPackageManager()).toString();
            System.out.println("setting=" + nameapp + "paString=" + paString);
            // The label decides which package is saved as the gallery or file manager. Each later
            // match saves again, so the last matching app in query order is kept.
            if (nameapp.equalsIgnoreCase("Gallery") || nameapp.equalsIgnoreCase("Album")) {
                Saveboolean.save_Gallery_pkg(paString, installapplication);
            } else if (nameapp.equalsIgnoreCase("File Manager") || nameapp.equalsIgnoreCase("File Explorer") || nameapp.equalsIgnoreCase("My Files") || nameapp.equalsIgnoreCase("Explorer") || nameapp.equalsIgnoreCase("File Browser") || nameapp.equalsIgnoreCase("File Commander")) {
                Saveboolean.save_filemanager_pkg(paString, installapplication);
            }
            // Play Store and Settings go into the top section, and every other launcher app goes
            // into arrlist.
            if (nameapp.equalsIgnoreCase("Play Store") || nameapp.equalsIgnoreCase("Settings")) {
                Applications contact1 = new Applications();
                contact1.setA_pakagename(paString);
                contact1.setName(nameapp);
                contact1.setIcon(image);
                contact1.setStatus(1);
                arrlist_Top.add(contact1);
            } else {
                Applications contact1 = new Applications();
                contact1.setA_pakagename(paString);
                contact1.setName(nameapp);
                contact1.setIcon(image);
                contact1.setStatus(1);
                arrlist.add(contact1);
            }
            // On the first iteration only, a placeholder named ds with package SPACE is inserted
            // at index 0 of the top list. It borrows the first app's icon, and the first app has
            // already been added by then.
            if (i == 0) {
                Applications contact1 = new Applications();
                contact1.setA_pakagename("SPACE");
                contact1.setName("ds");
                contact1.setIcon(image);
                contact1.setStatus(1);
                arrlist_Top.add(i, contact1);
            }
        }

        try {
            ApplicationInfo applicationInfo = null;
            // The installer package name depends on the API level: com.android.packageinstaller up
            // to API 22, com.google.android.packageinstaller after that, falling back to the older
            // name when it is missing. A missing package throws, which sends control to the outer
            // catch.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                applicationInfo = installapplication.getPackageManager().getApplicationInfo("com.android.packageinstaller", 0);
            } else {
                try {
                    applicationInfo = installapplication.getPackageManager().getApplicationInfo("com.google.android.packageinstaller", 0);
                } catch (Exception e3) {
                    applicationInfo = installapplication.getPackageManager().getApplicationInfo("com.android.packageinstaller", 0);
                }

            }
            try {
                String paString = applicationInfo.packageName;
                String nameapp = applicationInfo.loadLabel(installapplication.getPackageManager()).toString();

                Drawable image = applicationInfo.loadIcon(installapplication.getPackageManager());
                if (paString.equalsIgnoreCase("com.android.packageinstaller") || paString.equalsIgnoreCase("com.google.android.packageinstaller")) {
                    Applications contact1 = new Applications();
                    contact1.setA_pakagename(paString);
                    contact1.setName(nameapp);
                    contact1.setIcon(image);
                    contact1.setStatus(1);
                    arrlist_Top.add(contact1);
                    // Besides the installer, two entries that are not launcher apps are added:
                    // Incoming Call for com.android.incallui with no icon, and the zzz placeholder
                    // at index 4, or at the end when the top list has fewer than four entries at
                    // that point.
                    Applications contact22 = new Applications();
                    contact22.setA_pakagename("com.android.incallui");
                    contact22.setName("Incoming Call");
                    contact22.setIcon(null);
                    contact22.setStatus(1);
                    arrlist_Top.add(contact22);

                    Applications contact2 = new Applications();
                    contact2.setA_pakagename("com.zzzz.space");
                    contact2.setName("zzz");
                    contact2.setIcon(image);
                    contact2.setStatus(1);
                    arrlist_Top.add(Math.min(4, arrlist_Top.size()), contact2);
                } else {
                    Applications contact1 = new Applications();
                    contact1.setA_pakagename(paString);
                    contact1.setName(nameapp);
                    contact1.setIcon(image);
                    contact1.setStatus(1);
                    arrlist.add(contact1);
                }
                // Both lists are sorted case-insensitively by name. With a top list of ds,
                // Incoming Call, Package installer, Play Store, Settings and zzz, ds sorts first
                // and zzz last, so the placeholders bracket the real entries.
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
                // Runs only after sorting, so rows are written in alphabetical order, top section
                // first.
                checkImportance();
            } catch (Exception e1) {
                e1.printStackTrace();
                pakageinstallererror();

            }

        } catch (Exception e) {
            try {
                ApplicationInfo applicationInfo1 = installapplication.getPackageManager().getApplicationInfo("com.android.packageinstaller", 0);
            } catch (Exception e2) {
                pakageinstallererror();

            }

        }

    }

    /**
     * These names match the labels given to the top entries, including the synthetic ds, Incoming
     * Call and zzz, and their order sets the lookup order for the top section.
     */
    String[] up_appname = {"ds", "Package installer", "Play Store", "Settings", "Incoming Call", "zzz"};

    private void initView() {
        mWaveSwipeRefreshLayout = findViewById(R.id.main_swipe);
        // A colour int of -1 is opaque white.
        mWaveSwipeRefreshLayout.setColorSchemeColors(-1, -1);
        mWaveSwipeRefreshLayout.setOnRefreshListener(this);
        mWaveSwipeRefreshLayout.setWaveColor(getResources().getColor(R.color.primary));
    }

    @Override
    public void onRefresh() {
        refresh();
        System.out.println("dddcc");
    }


    /**
     * Waits 3000 ms, then refreshes the adapter and stops the wave animation. new Handler() binds
     * to the calling thread's looper, which is the UI thread when this is called from onRefresh or
     * onResume, so the view calls run there.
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

    public static final int ACTIVITY_RESULT_DEVICE_ADMIN = 808;

    /**
     * Re-reads the locked-app list before notifying the adapter, so lock state changed on other
     * screens shows on return. The refresh call also ends any spinner left running.
     */
    public void onResume() {
        if (!AssibilityServicsDilog.hasUsageStatsPermission(getApplicationContext())) {
            if (settinglock_unlock) {
                dtaBaseUnlockapp.getsettingpakage("Settings", installapplication);
            }
        }
        All_app_Recycler_Adapter.updatelokedapplist(installapplication);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        refresh();
        super.onResume();
    }

    public void onPause() {
        super.onPause();
    }

    /**
     * Shows a non-cancelable spinner, runs the package scan on a worker thread, then rebuilds and
     * binds the top list on the UI thread.
     */
    class GetCategoryTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(installapplication);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setMessage("Getting All application......");
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            GetInstalledAppList();
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Replaces the scanned top list with an empty one before the lookups. The scan's rows
            // are already in the database through checkImportance, so the screen is rebuilt from
            // stored data the same way as on later launches.
            arrlist_Top = new ArrayList<>();
            for (String up_appname1 : up_appname) {
                dtaBaseUnlockapp.getfive_uperapp(up_appname1);
            }
            String[] gallerypkg = {Saveboolean.get_Gallery_pkg(installapplication) + "", Saveboolean.get_filemanager_pkg(installapplication) + "", "com.android.mms", "com.google.android.apps.photos", "com.google.android.apps.plus", "com.samsung.android.video", "com.samsung.video", "com.estrongs.android.pop.pro", "com.asus.filemanager", "com.rhmsoft.fm.hd", "fm.clean", "com.rhmsoft.fm", "eu.lequem.lollipopfileexplorer", "com.htc.filemanager", "com.sony.filemgr", "pl.solidexplorer2"};
            for (int i = 0; i < gallerypkg.length; i++) {
                dtaBaseUnlockapp.get_pkgfrompkagename(gallerypkg[i]);
                if (i == 16) {
                    Applications contact1 = new Applications();
                    contact1.setName("SPACE");
                    contact1.setA_pakagename("");
                    contact1.setStatus(0);
                    arrlist_Top.add(contact1);
                }
            }
            for (String s1 : otherapps) {
                dtaBaseUnlockapp.get_pkgfrompkagename(s1);
            }
            adapter = new All_app_Recycler_Adapter(arrlist_Top, installapplication, recyclerView, true);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(installapplication));
            HomeActivity.arrlist_permanebt = arrlist_Top;
            // The progress dialog is dismissed before the permission popup, so the two are never
            // shown at once.
            dialog.dismiss();
            assibility_poup();
        }
    }

    /**
     * Copies every top entry and then every other entry into UnlockAppData with status 1 and
     * inserts each one. toplistsize is set to the top list size first. It always returns false.
     */
    private boolean checkImportance() {
        toplistsize = arrlist_Top.size();
        for (int i = 0; i < arrlist_Top.size(); i++) {
            Applications app = arrlist_Top.get(i);
            UnlockAppData unlockAppData = new UnlockAppData();
            unlockAppData.setA_pakagename(app.getA_pakagename());
            unlockAppData.setName(app.getName());
            unlockAppData.setIcon(app.getIcon());
            unlockAppData.setStatus(1);
            dtaBaseUnlockapp.Unlockapp_insertApp(unlockAppData);
        }
        for (int i = 0; i < arrlist.size(); i++) {
            Applications app = arrlist.get(i);
            UnlockAppData unlockAppData = new UnlockAppData();
            unlockAppData.setA_pakagename(app.getA_pakagename());
            unlockAppData.setName(app.getName());
            unlockAppData.setIcon(app.getIcon());
            unlockAppData.setStatus(1);
            dtaBaseUnlockapp.Unlockapp_insertApp(unlockAppData);
        }
        return false;
    }

    /**
     * requestFeature is called before show, as Dialog requires, and the #00000000 background makes
     * the window fully transparent around the dialog's own layout.
     */
    private void assibility_poup() {
        if (!AssibilityServicsDilog.hasUsageStatsPermission(getApplicationContext())) {
            onbackpress_Add = new AssibilityServicsDilog(installapplication);
            onbackpress_Add.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            onbackpress_Add.show();
            onbackpress_Add.setCanceledOnTouchOutside(false);
            onbackpress_Add.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));

        }
    }

    /**
     * Same sorting and saving as the success path, used when neither installer package exists or
     * building the installer entries fails.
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
        checkImportance();

    }

    /**
     * Both views are hidden first. The no-app message and image appear only when the flag is true
     * and the size is zero, so a non-empty search result clears a previous empty state.
     */
    @SuppressLint("WrongConstant")
    private void set_app_icon(boolean b, int appsize) {
        TextView textinco = findViewById(R.id.infotextlock);
        ImageView iconinfo = findViewById(R.id.iconlockunlok);
        iconinfo.setVisibility(View.INVISIBLE);
        textinco.setVisibility(View.INVISIBLE);
        if (b) {
            if (appsize == 0) {
                iconinfo.setVisibility(View.VISIBLE);
                textinco.setVisibility(View.VISIBLE);
                textinco.setText(getResources().getString(R.string.No_app_are_found));
                iconinfo.setImageResource(R.drawable.noappfound);
            }
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void actiobar() {
        Toolbar mToolBar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        ActionBar mActionBar = getSupportActionBar();
        View mCustomView = LayoutInflater.from(this).inflate(R.layout.actionbar_layout_for_all, null);
        TextView mTitleTextView = mCustomView.findViewById(R.id.screen_title);
        ImageView imageicon = mCustomView.findViewById(R.id.imageView2);
        imageicon.setImageResource(R.drawable.imageicon);
        String title = getResources().getString(R.string.GalleryApps);
        // Titles longer than 12 characters are cut to 9 plus an ellipsis, so a 15-character title
        // becomes 12 characters.
        if (title.length() > 12) {
            title = title.substring(0, 9) + "...";
        }
        mTitleTextView.setText(title);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(mCustomView);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        mActionBar.setDisplayHomeAsUpEnabled(true);
        // Status-bar colouring is applied only above API 19.
        if (Build.VERSION.SDK_INT > 19) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Home goes back. The search item starts serchanimation now, and 400 ms later forces the
     * keyboard open and focuses the search field. Every item returns true.
     */
    @SuppressLint("WrongConstant")
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.serchview:
                new Handler().postDelayed(new Runnable() {
                    @SuppressLint("WrongConstant")
                    @Override
                    public void run() {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                        sertext.requestFocus();
                    }
                }, 400);
                serchListView.serchanimation(layout, backserch, sertext, cleartext, "ALLAPP");
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Empty text shows the whole top list and the empty-state image only if that list is empty.
     * Any other text shows getFilterList's prefix matches with the adapter flag set to false.
     */
    public void serchlist(String newText) {
        // "khali" reloads every app stored in the database
        if (newText.equalsIgnoreCase("khali")) {
            recyclerView.setAdapter(new All_app_Recycler_Adapter(new DataBaseUnlockapp1(getApplicationContext()).getAllapps_lock_unlock(false), installapplication, recyclerView, true));
            recyclerView.setLayoutManager(new LinearLayoutManager(installapplication));
        } else if (newText.equalsIgnoreCase("")) {
            recyclerView.setAdapter(new All_app_Recycler_Adapter(arrlist_Top, installapplication, recyclerView, true));
            recyclerView.setLayoutManager(new LinearLayoutManager(installapplication));
            set_app_icon(true, arrlist_Top.size());
        } else {
            recyclerView.setAdapter(new All_app_Recycler_Adapter(getFilterList(newText), installapplication, recyclerView, false));
            recyclerView.setLayoutManager(new LinearLayoutManager(installapplication));
            System.out.println("on text chnge text: " + newText);
            // aaList holds the result of getFilterList, which was evaluated as the adapter
            // argument just above, so the count matches what is shown.
            set_app_icon(true, aaList.size());
        }
    }

    /**
     * Holds the most recent filter result; serchlist reads its size for the empty-state check.
     */
    ArrayList<Applications> aaList;

    /**
     * Matching is a case-insensitive prefix test done by upper-casing both strings. The ds and zzz
     * placeholders are skipped. For example, wh matches WhatsApp because WHATSAPP starts with WH,
     * but it does not match Chat Whiz.
     */
    public ArrayList<Applications> getFilterList(String charText) {
        int count = arrlist_Top.size();
        aaList = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Applications newData = arrlist_Top.get(i);
            if (!newData.getName().equalsIgnoreCase("zzz") && !newData.getName().equalsIgnoreCase("ds")) {
                String s1 = newData.getName().toUpperCase();
                String s2 = charText.toUpperCase();
                System.out.println("S1=" + s1 + " s " + s2);

                if (s1.startsWith(s2)) {
                    aaList.add(newData);
                }
            }
        }
        return aaList;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
