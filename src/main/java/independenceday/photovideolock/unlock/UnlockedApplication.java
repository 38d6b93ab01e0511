/*
 * Shows the apps stored in the DataBaseUnlockapp1 table as a list sorted by name, with prefix
 * search, swipe refresh and an interstitial ad. On first start the table is empty, so
 * GetCategoryTask scans launcher activities on a background thread. The scan splits them into
 * arrlist_Top and arrlist, adds placeholder and package-installer rows, and stores every row with
 * status 1. Its onPostExecute then reads the table back and builds the list. The static
 * unlockedApplication reference set in onCreate is the Context used by the task, the dialogs and
 * the PackageManager calls, so onCreate must run before any of them.
 */
package independenceday.photovideolock.unlock;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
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
import independenceday.photovideolock.dialog.AssibilityServicsDilog;
import independenceday.photovideolock.model.Applications;
import independenceday.photovideolock.model.UnlockAppData;
import independenceday.photovideolock.settings.Saveboolean;
import independenceday.photovideolock.view.Utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.recruit_lifestyle.android.widget.WaveSwipeRefreshLayout;

public class UnlockedApplication extends AppCompatActivity implements WaveSwipeRefreshLayout.OnRefreshListener {
    Recycler_Unlockedapp_Adapter adapter;
    /**
     * Holds the Play Store, Settings, package-installer and placeholder rows. It is static, and
     * onCreate replaces it with a new empty list each time before GetInstalledAppList appends to
     * it.
     */
    public static ArrayList<Applications> arrlist_Top;
    /**
     * Result of the last getFilterList call. serchlist_unloakapp reads its size for the empty-list
     * placeholder, so it is only current after getFilterList has run.
     */
    ArrayList<UnlockAppData> aaList;
    private WaveSwipeRefreshLayout mWaveSwipeRefreshLayout;
    SerchListView serchListView;
    /**
     * Assigned in onCreate. It is the Context for the progress dialog, the AssibilityServicsDilog,
     * the PackageManager lookups and the Saveboolean calls, including those made from the
     * background scan.
     */
    public static UnlockedApplication unlockedApplication;
    /**
     * Launcher apps that do not go into arrlist_Top. GetInstalledAppList replaces it with a fresh
     * list on every scan.
     */
    ArrayList<Applications> arrlist;
    /**
     * Read in onResume. getsettingpakage is called for "Settings" only when this is true and
     * hasUsageStatsPermission returns false.
     */
    public static boolean settinglock_unlock = false;

    EditText sertext;
    ImageView cleartext, backserch;
    LinearLayout layout;

    DataBaseUnlockapp1 dataBaseAdapter;
    /**
     * The rows currently shown. Every load, search or task completion reassigns it from the
     * database rather than updating it in place.
     */
    public ArrayList<UnlockAppData> unlockapp_list;
    ProgressDialog dialog;
    AssibilityServicsDilog onbackpress_Add;
    private AdClientInterstitial interstitial;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lockapp);

      // showadclintintitial creates the interstitial field, so it has to run before load(), which
      // would otherwise be called on null.
      showadclintintitial();
        interstitial.load();

        // Must be set before GetCategoryTask starts, because the task's dialog and the scan both
        // read this static field.
        unlockedApplication = this;
        KillAllActivity.kill_activity(unlockedApplication);
        arrlist_Top = new ArrayList<Applications>();
        arrlist = new ArrayList<Applications>();
        initView();
        actiobar();
        Utility.startservices(unlockedApplication);
        dataBaseAdapter = new DataBaseUnlockapp1(getApplicationContext());
        unlockapp_list = new ArrayList<>();
        layout = findViewById(R.id.linearLayout_search);
        serchListView = new SerchListView(UnlockedApplication.this);
        backserch = findViewById(R.id.image_search_back);
        sertext = findViewById(R.id.editText1);
        cleartext = findViewById(R.id.clearSearch);
        unlockapp_list = dataBaseAdapter.getAllunlockedapp();

        // Example: on a first launch the table returns 0 rows, so the scan task starts and the
        // list is built later in onPostExecute. When rows are already stored, the list is built
        // here on the spot.
        if (unlockapp_list.size() == 0) {
            new GetCategoryTask().execute();
        } else {

            // Names are compared ignoring case, so "camera" and "Calendar" come out as "Calendar",
            // "camera".
            Collections.sort(unlockapp_list, new Comparator<UnlockAppData>() {
                @Override
                public int compare(UnlockAppData lhs, UnlockAppData rhs) {
                    return (lhs.getName()).compareToIgnoreCase(rhs.getName());
                }
            });

            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
            adapter = new Recycler_Unlockedapp_Adapter(unlockapp_list, getApplication(), recyclerView);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // Adds animate over 1000 ms and removals over 300 ms. The same animator settings are
            // repeated wherever the adapter is rebuilt.
            RecyclerView.ItemAnimator animator = new DefaultItemAnimator();
            animator.setAddDuration(1000);
            animator.setRemoveDuration(300);
            recyclerView.setItemAnimator(animator);


            set_app_icon(true,unlockapp_list.size());

            assibility_poup();
        }

        // This runs in both branches. In the first-run branch the count is still 0, so the "no
        // apps" placeholder shows until onPostExecute calls set_app_icon again with the stored
        // count.
        set_app_icon(true,unlockapp_list.size());
    }

    private void initView() {
        mWaveSwipeRefreshLayout = (WaveSwipeRefreshLayout) this.findViewById(R.id.main_swipe);
        // Both spinner colours are white, while the wave itself uses the primary colour.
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
            case R.id.serchview:
                // The keyboard toggle and focus request run 400 ms later on the UI thread, so they
                // happen after serchanimation below has already been called.
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        @SuppressLint("WrongConstant") InputMethodManager imm =(InputMethodManager)
                                getSystemService(getApplicationContext().INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                        sertext.requestFocus();
                    }
                }, 400);
                serchListView.serchanimation(layout, backserch, sertext, cleartext, "UNLOCKAPP");
                break;

        }
        // Returns true for every item id, so each menu event is reported as handled.
        return true;
    }
    @Override
    public void onRefresh() {
        refresh();
        System.out.println("dddcc");
    }

    /**
     * Waits 3000 ms, then redraws the current adapter's rows without rereading the database and
     * stops the wave spinner. If no adapter exists yet, only the spinner stops.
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
     * Rereads every stored row and keeps those whose upper-cased name starts with the upper-cased
     * query. For "cam" it keeps "Camera" but not "Google Camera". The result stays in database
     * order, unsorted, and is also kept in aaList.
     */
    public ArrayList<UnlockAppData> getFilterList(String search1) {
        unlockapp_list = dataBaseAdapter.getAllunlockedapp();
        int count = unlockapp_list.size();
        aaList = new ArrayList<UnlockAppData>();
        for (int i = 0; i < count; i++) {
            UnlockAppData wp = unlockapp_list.get(i);
            String s1 = wp.getName().toUpperCase();
            String s = search1.toUpperCase();
            System.out.println("S1=" + s1 + " s " + s);
            if (s1.startsWith(s)) {
                aaList.add(wp);
            }
        }
        return aaList;
    }

    /**
     * An empty query rebuilds the full list sorted by name. Any other query shows the unsorted
     * prefix matches from getFilterList. In both branches a new adapter replaces the old one.
     */
    public void serchlist_unloakapp(String serchapp_string) {

        if (serchapp_string.equalsIgnoreCase("")) {
            unlockapp_list = dataBaseAdapter.getAllunlockedapp();
            Collections.sort(unlockapp_list, new Comparator<UnlockAppData>() {
                @Override
                public int compare(UnlockAppData lhs, UnlockAppData rhs) {
                    return (lhs.getName()).compareToIgnoreCase(rhs.getName());
                }
            });

            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
            adapter = new Recycler_Unlockedapp_Adapter(unlockapp_list, getApplication(), recyclerView);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            RecyclerView.ItemAnimator animator = new DefaultItemAnimator();
            animator.setAddDuration(1000);
            animator.setRemoveDuration(300);
            recyclerView.setItemAnimator(animator);
            set_app_icon(true,unlockapp_list.size());
        } else {
            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
            // getFilterList runs while this adapter's arguments are built, so aaList is already
            // refreshed when its size is read below.
            adapter = new Recycler_Unlockedapp_Adapter(getFilterList(serchapp_string), getApplication(), recyclerView);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            RecyclerView.ItemAnimator animator = new DefaultItemAnimator();
            animator.setAddDuration(1000);
            animator.setRemoveDuration(300);
            recyclerView.setItemAnimator(animator);
            set_app_icon(true,aaList.size());
        }
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void actiobar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        LayoutInflater inflater = LayoutInflater.from(this);
        View customNav = inflater.inflate(R.layout.actionbar_layout_for_all, null);
        TextView screen_title = customNav.findViewById(R.id.screen_title);
        ImageView imageView = customNav.findViewById(R.id.imageView2);
        imageView.setImageResource(R.drawable.imageicon);
        String short_name = getResources().getString(R.string.Uapp);
        // Example: a 15-character title becomes its first 9 characters plus "...", 12 in total.
        // Titles of 12 characters or fewer are kept whole.
        if (short_name.length() > 12) {
            short_name = short_name.substring(0, 9) + "...";
        }
        screen_title.setText(short_name);
        // The custom view replaces the default title, and home-as-up shows the back arrow. Both
        // the menu home item and the toolbar navigation click lead to onBackPressed.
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

        // The status bar colour is set only above SDK 19. The translucent flag is cleared and the
        // system-bar-background flag added first, because setStatusBarColor only takes effect with
        // that flag set.
        if (android.os.Build.VERSION.SDK_INT > 19) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }

    }

    @SuppressLint("WrongConstant")
    private void set_app_icon(boolean b,int size) {
        final TextView textinco=findViewById(R.id.infotextlock);
        final ImageView iconinfo =findViewById(R.id.iconlockunlok);
        iconinfo.setVisibility(View.INVISIBLE);
        textinco.setVisibility(View.INVISIBLE);
        if(b==true&&size==0){
            iconinfo.setVisibility(View.VISIBLE);
            textinco.setVisibility(View.VISIBLE);
            textinco.setText(getResources().getString(R.string.No_app_are_found));
            iconinfo.setImageResource(R.drawable.noappfound);
        }

    }





    /**
     * Writes every scanned entry to the database as a row with status 1, copying package name,
     * name and icon. It writes arrlist_Top first, then arrlist, and always returns false.
     */
    private boolean checkImportance() {
        int ki;
       for (ki=0;ki<arrlist_Top.size();ki++){
            Applications  app= arrlist_Top.get(ki);
            UnlockAppData lockappdata = new UnlockAppData();
            lockappdata.setA_pakagename(app.getA_pakagename());
            lockappdata.setName(app.getName());
            lockappdata.setIcon(app.getIcon());
            lockappdata.setStatus(1);
            dataBaseAdapter.Unlockapp_insertApp(lockappdata);
        }
        for (ki=0;ki<arrlist.size();ki++){
            Applications  app=arrlist.get(ki);
            UnlockAppData lockappdata = new UnlockAppData();
            lockappdata.setA_pakagename(app.getA_pakagename());
            lockappdata.setName(app.getName());
            lockappdata.setIcon(app.getIcon());
            lockappdata.setStatus(1);
            dataBaseAdapter.Unlockapp_insertApp(lockappdata);
        }

        return false;
    }

    /**
     * Runs the scan off the UI thread. onPreExecute shows a blocking spinner, doInBackground runs
     * GetInstalledAppList, and onPostExecute rebuilds the list from the stored rows back on the UI
     * thread.
     */
    class  GetCategoryTask extends AsyncTask<String,String,String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            dialog = new ProgressDialog(unlockedApplication);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setMessage("Getting All application......");
            // Neither the back key nor an outside touch closes the dialog, so it stays until
            // onPostExecute dismisses it.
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
            // Reads the rows back from the database instead of using arrlist, so the list shows
            // exactly what was stored.
            unlockapp_list = dataBaseAdapter.getAllunlockedapp();
            set_app_icon(true,unlockapp_list.size());
            Collections.sort(unlockapp_list, new Comparator<UnlockAppData>() {
                @Override
                public int compare(UnlockAppData lhs, UnlockAppData rhs) {
                    return (lhs.getName()).compareToIgnoreCase(rhs.getName());
                }
            });
            RecyclerView recyclerView = findViewById(R.id.recyclerview);
            adapter = new Recycler_Unlockedapp_Adapter(unlockapp_list, getApplication(), recyclerView);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(UnlockedApplication.unlockedApplication));
            RecyclerView.ItemAnimator animator = new DefaultItemAnimator();
            animator.setAddDuration(1000);
            animator.setRemoveDuration(300);
            recyclerView.setItemAnimator(animator);

            dialog.dismiss();
            // On first run the usage dialog is offered only after the spinner is gone. On later
            // runs onCreate offers it.
            assibility_poup();
        }
    }

    /**
     * Shows AssibilityServicsDilog only when hasUsageStatsPermission returns false. The no-title
     * feature is requested before show() because a window feature cannot be requested once content
     * is set.
     */
    private void assibility_poup() {
        if (!AssibilityServicsDilog.hasUsageStatsPermission(getApplicationContext())) {
            onbackpress_Add = new AssibilityServicsDilog(unlockedApplication);
            onbackpress_Add.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            onbackpress_Add.show();
            onbackpress_Add.setCanceledOnTouchOutside(false);
            onbackpress_Add.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        }
    }

    /**
     * Fallback used when neither installer package could be looked up. It sorts both lists by name
     * and saves them as the normal path does, but without the installer, Incoming Call and "zzz"
     * rows.
     */
    private void pakageinstallererror(){
        Collections.sort(arrlist, new Comparator<Applications>() {
            @Override
            public int compare(Applications lhs, Applications rhs) {
                return (lhs.getName()).compareToIgnoreCase(rhs.getName());
            }
        });
        Collections.sort(arrlist_Top, new Comparator<Applications>() {
            @Override
            public int compare(Applications lhs, Applications rhs) {
                return (lhs.getName()).compareToIgnoreCase(rhs.getName());
            }
        });
        checkImportance();
    }



    /**
     * Runs on GetCategoryTask's background thread. It fills arrlist_Top and arrlist, then saves
     * them through checkImportance.
     */
    private void GetInstalledAppList() {
        int ki;
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        final PackageManager pm = unlockedApplication.getPackageManager();
        // Returns every activity that appears in the launcher, so an app with several launcher
        // activities yields one entry per activity.
        List<ResolveInfo> mApps = pm.queryIntentActivities(mainIntent, 0);
        arrlist = new ArrayList<Applications>();
        String nameapp;
        for ( ki = 0; ki < mApps.size(); ki++) {
            ResolveInfo info = mApps.get(ki);
            Drawable drawable=info.loadIcon(pm);
            String paString = info.activityInfo.packageName;
            nameapp = info.activityInfo.loadLabel(pm).toString();
            System.out.println("setting=" + nameapp+"paString="+paString);
            // Labels equal to Gallery or Album, in any case, have their package passed to
            // save_Gallery_pkg. When several match, each is passed in scan order.
            if (nameapp.equalsIgnoreCase("Gallery")
                    ||nameapp.equalsIgnoreCase("Album")) {
                Saveboolean.save_Gallery_pkg(paString,unlockedApplication);
            }
            // Common file-manager labels are likewise passed to save_filemanager_pkg. Matching is
            // on the visible label only, so a translated label does not match.
            if(  nameapp.equalsIgnoreCase("File Manager")
                    ||nameapp.equalsIgnoreCase("File Explorer")
                    ||nameapp.equalsIgnoreCase("My Files")
                    ||nameapp.equalsIgnoreCase("Explorer")
                    ||nameapp.equalsIgnoreCase("File Browser")
                    ||nameapp.equalsIgnoreCase("File Commander")){
                Saveboolean.save_filemanager_pkg(paString, unlockedApplication);

            }
            // Play Store and Settings go to the top list, and every other launcher app goes to
            // arrlist.
            if (nameapp.equalsIgnoreCase("Play Store")
                    ||nameapp.equalsIgnoreCase("Settings")) {
                Applications applications = new Applications();
                applications.setA_pakagename(paString);
                applications.setName(nameapp);
                applications.setIcon(drawable);
                applications.setStatus(1);
                arrlist_Top.add(applications);

            } else {
                Applications applications = new Applications();
                applications.setA_pakagename(paString);
                applications.setName(nameapp);
                applications.setIcon(drawable);
                applications.setStatus(1);
                arrlist.add(applications);
            }
            // On the first iteration only, a row with package "SPACE" is inserted at the front of
            // arrlist_Top. If the launcher query returns nothing, the loop never runs and this row
            // is not added.
            if (ki == 0) {
                Applications applications = new Applications();
                applications.setA_pakagename("SPACE");
                applications.setName("ds");
                applications.setIcon(drawable);
                applications.setStatus(1);
                arrlist_Top.add(ki, applications);
            }
        }

        try {
            ApplicationInfo appinfo;
            // The platform installer package is looked up up to Android 5.1; after that the Google
            // one, falling back to the platform one. getApplicationInfo throws only when neither
            // is present, which sends control to the outer catch.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                appinfo = unlockedApplication.getPackageManager().getApplicationInfo("com.android.packageinstaller", 0);
            } else {
                try {
                    appinfo = unlockedApplication.getPackageManager().getApplicationInfo("com.google.android.packageinstaller", 0);
                } catch (PackageManager.NameNotFoundException e3) {
                    appinfo = unlockedApplication.getPackageManager().getApplicationInfo("com.android.packageinstaller", 0);
                }
            }

            try {
                String paString = appinfo.packageName;
                nameapp = appinfo.loadLabel(pm).toString();
                Drawable drawable=appinfo.loadIcon(pm);
                if (paString.equalsIgnoreCase("com.android.packageinstaller")
                        ||paString.equalsIgnoreCase("com.google.android.packageinstaller")) {
                    Applications applications = new Applications();
                    applications.setA_pakagename(paString);
                    applications.setName(nameapp);
                    applications.setIcon(drawable);
                    applications.setStatus(1);
                    arrlist_Top.add(applications);

                    // Whenever the installer was found, an "Incoming Call" row with no icon is
                    // added for com.android.incallui.
                    applications = new Applications();
                    applications.setA_pakagename("com.android.incallui");
                    applications.setName("Incoming Call");
                    applications.setIcon(null);
                    applications.setStatus(1);
                    arrlist_Top.add(applications);

                    applications = new Applications();
                    applications.setA_pakagename("com.zzzz.space");
                    applications.setName("zzz");
                    applications.setIcon(drawable);
                    applications.setStatus(1);
                    // The index is capped at the size of arrlist_Top, which may hold fewer than
                    // four rows. Usually the "ds" row, Play Store, Settings, the installer and
                    // Incoming Call give five.
                    // The position does not last, since arrlist_Top is sorted just below.
                    arrlist_Top.add(Math.min(4, arrlist_Top.size()), applications);

                } else {
                    Applications applications = new Applications();
                    applications.setA_pakagename(paString);
                    applications.setName(nameapp);
                    applications.setIcon(drawable);
                    applications.setStatus(1);
                    arrlist.add(applications);
                }
                // Both lists are sorted by name ignoring case before saving, so the "ds" and "zzz"
                // rows fall among the real apps by name.
                Collections.sort(arrlist, new Comparator<Applications>() {
                    @Override
                    public int compare(Applications lhs, Applications rhs) {
                        return (lhs.getName()).compareToIgnoreCase(rhs.getName());
                    }
                });
                Collections.sort(arrlist_Top, new Comparator<Applications>() {
                    @Override
                    public int compare(Applications lhs, Applications rhs) {
                        return (lhs.getName()).compareToIgnoreCase(rhs.getName());
                    }
                });
                checkImportance();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            // neither installer package found: save the lists without the installer rows
            pakageinstallererror();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    // Called upon Back Key Called
    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first and finishes the activity. The interstitial is then shown
        // only if it has finished loading.
        super.onBackPressed();
        if (interstitial!=null && interstitial.isAdLoaded()) {
            interstitial.show();
        }
    }

    /**
     * Builds the interstitial and its settings map and must be called before interstitial.load().
     * The listener callbacks below only write log lines, so the ad outcome never changes what the
     * screen does.
     */
    public void showadclintintitial() {

        interstitial = new AdClientInterstitial(this);

        HashMap<ParamsType, Object> config = new HashMap<ParamsType, Object>();
        config.put(ParamsType.AD_PLACEMENT_KEY, getResources().getString(R.string.adclint_interstitial));
        config.put(ParamsType.ADTYPE, AdType.INTERSTITIAL.toString());
        config.put(ParamsType.AD_SERVER_URL, "http://appservestar.com/");
        config.put(ParamsType.VIEW_BACKGROUND, Color.parseColor("blue"));
        config.put(ParamsType.TEXT_ALIGN, "center");
        config.put(ParamsType.REFRESH_INTERVAL, 30);

        Map<String, Object> customParams = new HashMap<String, Object>();
        customParams.put("param", "1234");
        config.put(ParamsType.CUSTOM, customParams);


        interstitial.setConfiguration(config);
        interstitial.addClientAdListener(new ClientAdListener() {
            public void onReceivedAd(AbstractAdClientView adClient) {
                Log.d("TestApp", "--> Ad received callback (interstitial).");
            }

            public void onFailedToReceiveAd(AbstractAdClientView adClient) {
                Log.d("TestApp", "--> Ad failed to be received callback (interstitial).");
            }

            public void onLoadingAd(AbstractAdClientView adClient, String nodeJsonText) {
                if (interstitial.isAdLoaded()) {
                    Log.d("TestApp", "--> Ad loaded (interstitial).");
                } else {
                    Log.d("TestApp", "--> Ad not loaded (interstitial).");
                }
            }

            public void onClickedAd(AbstractAdClientView adClient) {
                Log.d("TestApp", "--> Ad show ad screen callback (interstitial).");
            }

            public void onClosedAd(AbstractAdClientView adClient) {
                Log.d("TestApp", "--> Ad closed callback (interstitial).");
            }
        });
    }
    @Override
    protected void onResume() {

        // Runs before super.onResume, so getsettingpakage is called ahead of the ad resume below.
        if(!AssibilityServicsDilog.hasUsageStatsPermission(getApplicationContext())){
            if( settinglock_unlock==true){
               dataBaseAdapter.getsettingpakage("Settings",unlockedApplication);

            }
        }
        super.onResume();
        // The ad lifecycle is forwarded here: resume in onResume, pause in onPause, destroy in
        // onDestroy. Each call is guarded because interstitial may be null.
        if (interstitial != null)
            interstitial.resume();
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onPause() {
        if (interstitial != null)
            interstitial.pause();
        super.onPause();
        InputMethodManager imm=(InputMethodManager)getSystemService(
                getApplicationContext().INPUT_METHOD_SERVICE);
        // Hides any soft keyboard raised for the search field whenever the activity pauses. It
        // uses sertext, so it relies on onCreate having found that field.
        imm.hideSoftInputFromWindow(sertext.getWindowToken(), 0);

    }

    @Override
    protected void onDestroy() {
        if (interstitial != null)
            interstitial.destroy();
        super.onDestroy();
    }
}
