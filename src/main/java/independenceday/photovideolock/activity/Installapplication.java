/*
 * Builds and shows a list of the device's launcher apps, backed by the unlock-app database. When
 * the database has no stored rows yet, a background task scans launcher activities, splits them
 * into a top list and the rest, sorts both by name and writes every entry to the database. On
 * later starts the list is rebuilt straight from database lookups. Results end up in the static
 * arrlist_Top, which the RecyclerView adapter and HomeActivity share by reference. A search bar
 * filters that list by name prefix, pull-to-refresh and onResume re-notify the adapter, and an
 * interstitial ad is loaded at start and shown on back press.
 */
package independenceday.photovideolock.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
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
import android.util.Log;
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

import com.nordenor.android.sdk.listeners.ClientAdListener;
import com.nordenor.android.sdk.type.AdType;
import com.nordenor.android.sdk.type.ParamsType;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AdClientInterstitial;

import independenceday.photovideolock.KillAllActivity;
import independenceday.photovideolock.R;
import independenceday.photovideolock.SerchListView;
import independenceday.photovideolock.adapter.All_app_Recycler_Adapter;
import independenceday.photovideolock.database.DataBaseAdapter;
import independenceday.photovideolock.dialog.AssibilityServicsDilog;
import independenceday.photovideolock.model.Applications;
import independenceday.photovideolock.model.UnlockAppData;
import independenceday.photovideolock.settings.Saveboolean;
import independenceday.photovideolock.unlock.DataBaseUnlockapp1;
import independenceday.photovideolock.view.Utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.recruit_lifestyle.android.widget.WaveSwipeRefreshLayout;

import valmevel.androidL.dialog.AndroidLDialog;

public class Installapplication extends AppCompatActivity implements WaveSwipeRefreshLayout.OnRefreshListener {
    /**
     * Size of arrlist_Top as last read by onCreate or checkImportance; it is static, so it keeps
     * its value after this activity is gone.
     */
    public static int toplistsize = 0;
    public static Installapplication installapplication;
    /**
     * Pinned top list shown by the adapter. It is static and handed to
     * HomeActivity.arrlist_permanebt as the same reference, so a change made through either name
     * shows up in the other.
     */
    public static ArrayList<Applications> arrlist_Top;
    public static boolean settinglock_unlock = false;
    public final static int ACTIVITY_RESULT_DEVICE_ADMIN = 808;
    /**
     * Launcher apps that are not placed in the top list; GetInstalledAppList refills it and
     * checkImportance persists it.
     */
    ArrayList<Applications> arrlist = new ArrayList<>();
    public RecyclerView recyclerView;
    /**
     * Package names passed to get_pkgfrompkagename after the gallery and file-manager packages, in
     * this order; the first entry is the "SPACE" marker rather than a package.
     */
    String[] otherapps = {"SPACE", "com.whatsapp", "com.facebook.katana", "com.facebook.orca", "com.tencent.mm",
            "jp.naver.line.android",

            "com.bsb.hike", "com.viber.voip", "com.skype.raider", "com.imo.android.imoim", "com.google.android.talk",

            "com.jiochat.jiochatapp", "com.instanza.baba", "com.estrongs.android.pop", "com.snapchat.android",
            "com.twitter.android", "com.quora.android", "com.instagram.android", "com.facebook.lite", "com.nimbuzz"};
    ProgressDialog dialog;

    SerchListView serchListView;
    ImageView backserch, cleartext;
    EditText sertext;
    LinearLayout layout;
    DataBaseAdapter dataBaseAdapter;
    DataBaseUnlockapp1 dtaBaseUnlockapp;
    All_app_Recycler_Adapter adapter;
    AssibilityServicsDilog onbackpress_Add;
    /**
     * Result of the last getFilterList call, kept as a field because serchlist reads its size to
     * decide whether to show the empty-result placeholder.
     */
    ArrayList<Applications> aaList;
    AndroidLDialog androidLDialog;
    /**
     * Names passed one by one to getfive_uperapp; "ds" and "zzz" match the placeholder rows
     * GetInstalledAppList adds, and getFilterList hides those two from search results.
     */
    String[] up_appname = {"ds", "Package installer", "Play Store", "Settings", "Incoming Call", "zzz"};
    String galery;
    String filemanager;
    private AdClientInterstitial interstitial;
    private WaveSwipeRefreshLayout mWaveSwipeRefreshLayout;

    /**
     * Publishes this instance through the static field, which the rest of the class uses as its
     * Context and listener.
     */
    public Installapplication() {
        installapplication = this;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lockapp);
        showadclintintitial();

        interstitial.load();

        actiobar();
        KillAllActivity.kill_activity(installapplication);
        Utility.startservices(installapplication);


        dataBaseAdapter = new DataBaseAdapter(installapplication);
        dtaBaseUnlockapp = new DataBaseUnlockapp1(installapplication);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);

        arrlist_Top = new ArrayList<Applications>();
        serchListView = new SerchListView(this);
        // Called with false, so it only hides the "no apps found" icon and text until a search
        // runs.
        set_app_icon(false, 12);
        initView();

        // A non-empty stored list means the apps were scanned on an earlier start, so the list is
        // rebuilt from the database on the main thread. Otherwise the slow package scan runs in
        // GetCategoryTask.
        if (dtaBaseUnlockapp.getAllapps_lock_unlock(false).size() > 0) {


            for (String element : up_appname) {
                dtaBaseUnlockapp.getfive_uperapp(element);
                arrlist_Top.size();
                // toplistsize is re-read after every lookup, so it ends up holding the size after
                // the last name in up_appname.
                toplistsize = arrlist_Top.size();
            }

            // The first two entries come from saved preferences; the + "" turns a null preference
            // into the string "null" rather than passing null to the lookup.
            String[] gallerypkg = {Saveboolean.get_Gallery_pkg(Installapplication.this) + "",
                    Saveboolean.get_filemanager_pkg(Installapplication.this) + "", "com.android.mms",

                    "com.google.android.apps.photos", "com.google.android.apps.plus",
                    "com.samsung.android.video", "com.samsung.video",
                    "com.estrongs.android.pop.pro", "com.asus.filemanager",
                    "com.rhmsoft.fm.hd", "fm.clean", "com.rhmsoft.fm",
                    "eu.lequem.lollipopfileexplorer", "com.htc.filemanager",
                    "com.sony.filemgr",

                    "pl.solidexplorer2"

            };

            for (int i = 0; i < gallerypkg.length; i++) {
                dtaBaseUnlockapp.get_pkgfrompkagename(gallerypkg[i]);
                if (i == 17) {
                    Applications sp3 = new Applications();
                    sp3.setName("SPACE");
                    sp3.setA_pakagename("");
                    sp3.setStatus(0);
                    arrlist_Top.add(sp3);
                }

            }

            for (String element : otherapps) {
                dtaBaseUnlockapp.get_pkgfrompkagename(element);
            }
            // The adapter gets the shared arrlist_Top itself, so later changes to that list show
            // after notifyDataSetChanged.
            adapter = new All_app_Recycler_Adapter(arrlist_Top, installapplication, recyclerView, true);

            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(installapplication));
            HomeActivity.arrlist_permanebt = arrlist_Top;
            // Asks for usage-stats access only after the list is on screen, and only when
            // hasUsageStatsPermission reports it missing.
            assibility_poup();
        } else {

            new GetCategoryTask().execute();
        }


        // The search views are looked up only after the list is built; onOptionsItemSelected
        // depends on them being set before the search item is used.
        layout = (LinearLayout) findViewById(R.id.linearLayout_search);
        serchListView = new SerchListView(this);
        backserch = (ImageView) findViewById(R.id.image_search_back);
        sertext = (EditText) findViewById(R.id.editText1);
        cleartext = (ImageView) findViewById(R.id.clearSearch);

    }

    /**
     * Runs on GetCategoryTask's worker thread. It scans every activity that handles MAIN/LAUNCHER,
     * saves a gallery or file-manager package when the label matches, and sorts entries into
     * arrlist_Top or arrlist. It then adds the package installer plus placeholder rows, sorts both
     * lists by name and persists them through checkImportance.
     */
    private void GetInstalledAppList() {
        final Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        // An app with several launcher activities appears once per activity here, so the lists can
        // hold the same package more than once.
        List<ResolveInfo> mApps = installapplication.getPackageManager().queryIntentActivities(mainIntent, 0);
        Drawable image = null;
        String paString = null;
        arrlist = new ArrayList<Applications>();
        int length = mApps.size();

        for (int i = 0; i < length; i++) {

            ResolveInfo info = mApps.get(i);

            image = info.loadIcon(installapplication.getPackageManager());
            paString = info.activityInfo.packageName;

            String nameapp = info.activityInfo.loadLabel(installapplication.getPackageManager()).toString();
            System.out.println("setting=" + nameapp + "paString=" + paString);
            // The label is matched whole and case-insensitively, so "Gallery" matches but "Gallery
            // Pro" does not.
            if (nameapp.equalsIgnoreCase("Gallery") || nameapp.equalsIgnoreCase("Album")) {
                Saveboolean.save_Gallery_pkg(paString, installapplication);


            } else if (nameapp.equalsIgnoreCase("File Manager") ||
                    nameapp.equalsIgnoreCase("File Explorer") ||
                    nameapp.equalsIgnoreCase("My Files") ||
                    nameapp.equalsIgnoreCase("Explorer") ||
                    nameapp.equalsIgnoreCase("File Browser") ||
                    nameapp.equalsIgnoreCase("File Commander")) {

                Saveboolean.save_filemanager_pkg(paString, installapplication);

            }


            // Only apps labelled exactly "Play Store" or "Settings" go into the top list; every
            // other launcher app goes into arrlist.
            if (nameapp.equalsIgnoreCase("Play Store") || nameapp.equalsIgnoreCase("Settings")) {
                Applications contact = new Applications();
                contact.setA_pakagename(paString);
                contact.setName(nameapp);
                contact.setIcon(image);
                contact.setStatus(1);
                arrlist_Top.add(contact);

            } else {
                Applications contact = new Applications();
                contact.setA_pakagename(paString);
                contact.setName(nameapp);
                contact.setIcon(image);
                contact.setStatus(1);
                arrlist.add(contact);
            }
            // On the first pass a "ds" placeholder, reusing that first app's icon, is put at index
            // 0 of the top list.
            if (i == 0) {
                Applications sp1 = new Applications();
                sp1.setA_pakagename("SPACE");
                sp1.setName("ds");
                sp1.setIcon(image);
                sp1.setStatus(1);

                arrlist_Top.add(i, sp1);
            }


        }

        try {
            ApplicationInfo applicationinfo;
            // API 22 and lower look up the older installer package name; newer releases look up
            // the other one, falling back to the older name. The lookup throws only if neither
            // is present, which sends control to the outer catch.
            if (Build.VERSION.SDK_INT <= 22) {
                applicationinfo = installapplication.getPackageManager().getApplicationInfo("com.android.packageinstaller", 0);

            } else {
                try {
                    applicationinfo = installapplication.getPackageManager().getApplicationInfo("com.google.android.packageinstaller", 0);
                } catch (Exception e3) {
                    applicationinfo = installapplication.getPackageManager().getApplicationInfo("com.android.packageinstaller", 0);
                }

            }
            try {
                paString = applicationinfo.packageName;
                String nameapp = applicationinfo.loadLabel(installapplication.getPackageManager()).toString();
                image = applicationinfo.loadIcon(installapplication.getPackageManager());
                // Besides the installer itself, adds an "Incoming Call" row with no icon and a
                // "zzz" placeholder that reuses the installer icon.
                if (paString.equalsIgnoreCase("com.android.packageinstaller") || paString.equalsIgnoreCase("com.google.android.packageinstaller")) {

                    Applications contact = new Applications();
                    contact.setA_pakagename(paString);
                    contact.setName(nameapp);
                    contact.setIcon(image);
                    contact.setStatus(1);
                    arrlist_Top.add(contact);
                    Applications contact1 = new Applications();
                    contact1.setA_pakagename("com.android.incallui");
                    contact1.setName("Incoming Call");
                    contact1.setIcon(null);
                    contact1.setStatus(1);
                    arrlist_Top.add(contact1);

                    Applications contact2 = new Applications();
                    contact2.setA_pakagename("com.zzzz.space");
                    contact2.setName("zzz");
                    contact2.setIcon(image);
                    contact2.setStatus(1);
                    // Inserted at index 4, or at the end when the top list is shorter; the sort
                    // below decides the final order.
                    arrlist_Top.add(Math.min(4, arrlist_Top.size()), contact2);

                } else {
                    Applications contact = new Applications();
                    contact.setA_pakagename(paString);
                    contact.setName(nameapp);
                    contact.setIcon(image);
                    contact.setStatus(1);
                    arrlist.add(contact);

                }

                // Both lists are sorted by name, ignoring case, so the insert positions above no
                // longer matter; for example "Settings" sorts after "Play Store" because "s" comes
                // after "p".
                Collections.sort(arrlist, new Comparator<Applications>() {
                    public int compare(Applications place1, Applications place2) {
                        return place1.getName().compareToIgnoreCase(place2.getName());
                    }
                });
                Collections.sort(arrlist_Top, new Comparator<Applications>() {
                    public int compare(Applications place1, Applications place2) {
                        return place1.getName().compareToIgnoreCase(place2.getName());
                    }
                });

                // Writes every scanned entry to the unlock database, and only after sorting, so
                // rows go in name order.
                checkImportance();

            } catch (Exception e) {

                e.printStackTrace();
            }

        } catch (Exception e) {


            // Reached when neither installer package exists: the lists are sorted and persisted
            // without any installer rows.
            pakageinstallererror();


        }

    }

    /**
     * Registers the shared activity instance as the pull-to-refresh listener and colours the wave
     * with the primary colour.
     */
    private void initView() {
        mWaveSwipeRefreshLayout = (WaveSwipeRefreshLayout) findViewById(R.id.main_swipe);
        mWaveSwipeRefreshLayout.setColorSchemeColors(Color.WHITE, Color.WHITE);
        mWaveSwipeRefreshLayout.setOnRefreshListener(installapplication);
        mWaveSwipeRefreshLayout.setWaveColor(getResources().getColor(R.color.primary));

    }

    @Override
    public void onRefresh() {


        // No data is reloaded here; refresh only re-notifies the current adapter after a delay.
        refresh();
        System.out.println("dddcc");

    }

    /**
     * Posts to the main thread's queue and, 3000 ms later, tells the adapter its data changed and
     * stops the refresh animation. onResume also calls it, so the spinner is cleared even when no
     * pull happened.
     */
    private void refresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // The adapter is still null while GetCategoryTask is running, so the check avoids
                // notifying a missing adapter.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                mWaveSwipeRefreshLayout.setRefreshing(false);

            }
        }, 3000);
    }

    /**
     * Copies each top-list entry, then each other entry, into a new UnlockAppData with status 1
     * and inserts it. Duplicates are passed through as they are, and the method always returns
     * false.
     */
    private boolean checkImportance() {

        Applications applications;
        toplistsize = arrlist_Top.size();

        for (int i = 0; i < arrlist_Top.size(); i++) {
            applications = arrlist_Top.get(i);
            UnlockAppData unlockAppData = new UnlockAppData();
            unlockAppData.setA_pakagename(applications.getA_pakagename());
            unlockAppData.setName(applications.getName());
            unlockAppData.setIcon(applications.getIcon());
            unlockAppData.setStatus(1);
            dtaBaseUnlockapp.Unlockapp_insertApp(unlockAppData);


        }
        for (int i = 0; i < arrlist.size(); i++) {
            applications = arrlist.get(i);
            UnlockAppData unlockAppData = new UnlockAppData();
            unlockAppData.setA_pakagename(applications.getA_pakagename());
            unlockAppData.setName(applications.getName());
            unlockAppData.setIcon(applications.getIcon());
            unlockAppData.setStatus(1);
            dtaBaseUnlockapp.Unlockapp_insertApp(unlockAppData);

        }

        return false;
    }

    /**
     * Shows the usage-access dialog without a title bar and with a fully transparent window
     * background; it cannot be dismissed by touching outside it.
     */
    private void assibility_poup() {
        if (!AssibilityServicsDilog.hasUsageStatsPermission(getApplicationContext())) {
            onbackpress_Add = new AssibilityServicsDilog(installapplication);
            // requestFeature must run before show(), because a window feature cannot be requested
            // once the dialog content is set.
            onbackpress_Add.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            onbackpress_Add.show();
            onbackpress_Add.setCanceledOnTouchOutside(false);
            onbackpress_Add.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));

        }
    }

    /**
     * Fallback used when the installer lookup fails: it sorts and persists the lists the
     * same way GetInstalledAppList does, just without the installer and placeholder rows.
     */
    private void pakageinstallererror() {
        Collections.sort(arrlist, new Comparator<Applications>() {
            public int compare(Applications place1, Applications place2) {
                return place1.getName().compareToIgnoreCase(place2.getName());
            }
        });
        Collections.sort(arrlist_Top, new Comparator<Applications>() {
            public int compare(Applications place1, Applications place2) {
                return place1.getName().compareToIgnoreCase(place2.getName());
            }
        });

        checkImportance();


    }

    @SuppressLint("WrongConstant")
    private void set_app_icon(boolean istrue, int size) {
        TextView textinco = (TextView) findViewById(R.id.infotextlock);
        ImageView iconinfo = (ImageView) findViewById(R.id.iconlockunlok);
        iconinfo.setVisibility(ImageView.INVISIBLE);
        textinco.setVisibility(ImageView.INVISIBLE);
        if (istrue) {
            if (size == 0) {
                iconinfo.setVisibility(ImageView.VISIBLE);
                textinco.setVisibility(ImageView.VISIBLE);
                textinco.setText(getResources().getString(R.string.No_app_are_found));
                iconinfo.setImageResource(R.drawable.noappfound);

            }
        }


    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void actiobar() {

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        final ActionBar actionBar = getSupportActionBar();
        View customNav = LayoutInflater.from(this).inflate(R.layout.actionbar_layout_for_all, null);
        TextView textView = (TextView) customNav.findViewById(R.id.screen_title);
        ImageView imageView = (ImageView) customNav.findViewById(R.id.imageView2);
        imageView.setImageResource(R.drawable.imageicon);
        String short_name = getResources().getString(R.string.GalleryApps);
        // Titles longer than 12 characters are cut to their first 9 characters plus "...", so a
        // 15-character title becomes 12 characters.
        if (short_name.length() > 12) {
            short_name = (String) short_name.subSequence(0, 9) + "...";
        }
        textView.setText(short_name);

        // DISPLAY_SHOW_CUSTOM makes the inflated customNav view act as the toolbar title area.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(customNav);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // The check is API 21 and up, which setStatusBarColor needs.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = this.getWindow();

            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // finally change the color
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);

        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item returns true, so the event is treated as handled here and not passed on.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.serchview:

                // The search bar animation starts at once, while the keyboard toggle and focus on
                // the search field run 400 ms later.
                new Handler().postDelayed(new Runnable() {
                    @SuppressLint("WrongConstant")
                    public void run() {
                        getApplicationContext();
                        ((InputMethodManager) installapplication.getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(2, 0);
                        sertext.requestFocus();
                    }
                }, 400);
                serchListView.serchanimation(layout, backserch, sertext, cleartext, "ALLAPP");
                break;

        }


        return true;
    }

    /**
     * Called with the search text and picks one of three lists. The literal "khali" reloads the
     * full stored list from a new database helper, an empty string restores the shared top list,
     * and any other text shows the prefix matches.
     */
    public void serchlist(String newText) {
        if (newText.equalsIgnoreCase("khali")) {
            DataBaseUnlockapp1 saveunlockapp = new DataBaseUnlockapp1(getApplicationContext());

            All_app_Recycler_Adapter all_app_recycler_adapter = new All_app_Recycler_Adapter(saveunlockapp.getAllapps_lock_unlock(false),
                    installapplication, recyclerView, true);

            recyclerView.setAdapter(all_app_recycler_adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(installapplication));

        } else if (newText.equalsIgnoreCase("")) {
            All_app_Recycler_Adapter all_app_recycler_adapter = new All_app_Recycler_Adapter(arrlist_Top, installapplication, recyclerView, true);
            recyclerView.setAdapter(all_app_recycler_adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(installapplication));
            // With the full list restored, the placeholder appears only if the top list itself is
            // empty.
            set_app_icon(true, arrlist_Top.size());

        } else {

            // getFilterList must run before aaList.size() is read on the next lines, because it is
            // what replaces aaList.
            All_app_Recycler_Adapter all_app_recycler_adapter = new All_app_Recycler_Adapter(getFilterList(newText),
                    installapplication, recyclerView, false);
            recyclerView.setAdapter(all_app_recycler_adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(installapplication));
            System.out.println("on text chnge text: " + newText);
            set_app_icon(true, aaList.size());


        }

    }

    /**
     * Case-insensitive prefix match on the name over arrlist_Top, skipping the "ds" and "zzz"
     * placeholders. For example, "se" becomes "SE" and matches "Settings" but not "Play Store"; an
     * empty string matches every non-placeholder entry.
     */
    public ArrayList<Applications> getFilterList(String s) {
        Applications newData;
        String s1;
        int size = arrlist_Top.size();
        aaList = new ArrayList<Applications>();

        for (int index = 0; index < size; ++index) {
            newData = arrlist_Top.get(index);
            if (!(newData.getName().equalsIgnoreCase("zzz") || newData.getName().equalsIgnoreCase("ds"))) {
                s1 = (newData.getName()).toUpperCase();
                s = s.toUpperCase();

                System.out.println("S1=" + s1 + " s " + s);
                if (s1.startsWith(s)) {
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

    /**
     * super.onBackPressed runs first, so the interstitial is shown, only when already loaded, as
     * this activity is going away.
     */
    public void onBackPressed() {
        super.onBackPressed();

        if (interstitial != null && interstitial.isAdLoaded()) {

            interstitial.show();

        }

    }

    /**
     * Creates the interstitial and its configuration map; onCreate calls load() right after, and
     * the lifecycle methods below resume, pause and destroy it.
     */
    public void showadclintintitial() {

        interstitial = new AdClientInterstitial(this);
        HashMap<ParamsType, Object> configuration = new HashMap<ParamsType, Object>();
        configuration.put(ParamsType.AD_PLACEMENT_KEY, getResources().getString(R.string.adclint_interstitial));
        configuration.put(ParamsType.ADTYPE, AdType.INTERSTITIAL.toString());
        configuration.put(ParamsType.AD_SERVER_URL, "http://appservestar.com/");
        configuration.put(ParamsType.VIEW_BACKGROUND, Color.parseColor("blue"));
// set text align centered
        configuration.put(ParamsType.TEXT_ALIGN, "center");
// display ads every 30 seconds
        configuration.put(ParamsType.REFRESH_INTERVAL, 30);

        Map<String, Object> customParams = new HashMap<String, Object>();
        customParams.put("param", "1234"); // custom parameter
        configuration.put(ParamsType.CUSTOM, customParams);

// assign view configuration
        interstitial.setConfiguration(configuration);
// add custom listener
        interstitial.addClientAdListener(new ClientAdListener() {
            public void onReceivedAd(AbstractAdClientView adClientView) {
                Log.d("TestApp", "--> Ad received callback (interstitial).");
            }

            public void onFailedToReceiveAd(AbstractAdClientView adClientView) {
                Log.d("TestApp", "--> Ad failed to be received callback (interstitial).");
            }

            public void onClickedAd(AbstractAdClientView adClientView) {
                Log.d("TestApp", "--> Ad show ad screen callback (interstitial).");

            }

            @Override
            public void onLoadingAd(AbstractAdClientView abstractAdClientView, String s) {
                // onLoadingAd asks isAdLoaded to tell which of the two log messages applies.
                if (interstitial.isAdLoaded()) {
                    Log.d("TestApp", "--> Ad loaded (interstitial).");
                } else {
                    Log.d("TestApp", "--> Ad not loaded (interstitial).");
                }
            }

            public void onClosedAd(AbstractAdClientView adClientView) {
                Log.d("TestApp", "--> Ad closed callback (interstitial).");
            }
        });

    }

    @Override
    protected void onResume() {
        // When usage-stats access is still missing and the static settinglock_unlock flag is set,
        // getsettingpakage is called for "Settings".
        if (!AssibilityServicsDilog.hasUsageStatsPermission(getApplicationContext())) {
            if (settinglock_unlock) {
                dtaBaseUnlockapp.getsettingpakage("Settings", installapplication);


            }
        }
        // Updates the adapter's locked-app list, then re-notifies the adapter now and again
        // through refresh, so lock states changed elsewhere show up on return.
        All_app_Recycler_Adapter.updatelokedapplist(installapplication);
        if (adapter != null) {

            adapter.notifyDataSetChanged();
        }
        refresh();
        super.onResume();


        if (interstitial != null) {
            interstitial.resume();
        }


    }

    @Override
    protected void onPause() {

        // The ad is paused before super.onPause, and in onDestroy it is destroyed before
        // super.onDestroy.
        if (interstitial != null) {
            interstitial.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (interstitial != null) {
            interstitial.destroy();
        }
        super.onDestroy();
    }

    /**
     * First-run loader. onPreExecute and onPostExecute run on the main thread around the scan,
     * which runs in doInBackground.
     */
    class GetCategoryTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(installapplication);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setMessage("Getting All application......");
            // A spinner that cannot be cancelled blocks the screen until onPostExecute dismisses
            // it.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();

        }

        @Override
        protected String doInBackground(String... params) {
            GetInstalledAppList();
            return null;
        }

        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The in-memory top list built during the scan is dropped here; after checkImportance
            // has stored it, the list is rebuilt from the same database lookups onCreate uses on
            // later starts.
            arrlist_Top = new ArrayList<Applications>();

            for (String element : up_appname) {
                dtaBaseUnlockapp.getfive_uperapp(element);
            }
            String[] gallerypkg = {Saveboolean.get_Gallery_pkg(Installapplication.this) + "",
                    Saveboolean.get_filemanager_pkg(Installapplication.this) + "", "com.android.mms",

                    "com.google.android.apps.photos", "com.google.android.apps.plus",
                    "com.samsung.android.video", "com.samsung.video",
                    "com.estrongs.android.pop.pro", "com.asus.filemanager",
                    "com.rhmsoft.fm.hd", "fm.clean", "com.rhmsoft.fm",
                    "eu.lequem.lollipopfileexplorer", "com.htc.filemanager",
                    "com.sony.filemgr",
                    "pl.solidexplorer2"};


            for (int i = 0; i < gallerypkg.length; i++) {
                dtaBaseUnlockapp.get_pkgfrompkagename(gallerypkg[i]);
                if (i == 16) {
                    Applications sp3 = new Applications();
                    sp3.setName("SPACE");
                    sp3.setA_pakagename("");
                    sp3.setStatus(0);
                    arrlist_Top.add(sp3);
                }
            }

            for (String element : otherapps) {
                dtaBaseUnlockapp.get_pkgfrompkagename(element);
            }


            adapter = new All_app_Recycler_Adapter(arrlist_Top, installapplication, recyclerView, true);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(installapplication));
            // HomeActivity gets the rebuilt list by reference, just as in onCreate.
            HomeActivity.arrlist_permanebt = arrlist_Top;
            // The spinner is dismissed only after the adapter is attached, and the usage-access
            // prompt then follows the same path as a later start.
            dialog.dismiss();
            assibility_poup();


        }

    }
}
