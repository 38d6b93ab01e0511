/*
 * Lists installed apps with a lock checkbox each and keeps the lock state in two databases. The
 * static lockedapp list caches the locked package names from DataBaseAdapter: the constructor
 * loads it, binding reads it through isloked, and updatelokedapplist reloads it after every
 * change. Checking a box inserts the app into DataBaseAdapter and sets status 2 in
 * DataBaseUnlockapp1. Unchecking removes it and sets status 1, except for "Settings", which first
 * asks for confirmation in Setting_alert. When dividetlist is true, position 0, position
 * Installapplication.toplistsize and any "SPACE" entry are drawn as section headers instead of app
 * rows.
 */
package independenceday.photovideolock.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import independenceday.photovideolock.R;
import independenceday.photovideolock.activity.Installapplication;
import independenceday.photovideolock.database.DataBaseAdapter;
import independenceday.photovideolock.model.Applications;
import independenceday.photovideolock.settings.Saveboolean;
import independenceday.photovideolock.unlock.DataBaseUnlockapp1;

import java.util.ArrayList;

public class All_app_Recycler_Adapter extends RecyclerView.Adapter<View_Holder> {
    /**
     * Shared by all instances and replaced wholesale by the constructor and updatelokedapplist, so
     * a reload is seen by every adapter.
     */
    public static ArrayList<String> lockedapp;
    /**
     * Holds the entry from the most recent bind; click handlers look their app up again by
     * position rather than using this field.
     */
    Applications allapp;
    Context context;
    View v;
    Typeface tf_regular;
    boolean dividetlist = true;
    ArrayList<Applications> list;
    RecyclerView recycle;
    DataBaseAdapter dataBaseAdapter;
    DataBaseUnlockapp1 dataBaseUnlockapp;

    public All_app_Recycler_Adapter(ArrayList<Applications> list,
                                    Context context, RecyclerView recycle, boolean d) {
        this.list = list;
        this.context = context;
        this.recycle = recycle;
        this.dividetlist = d;
        this.dataBaseAdapter = new DataBaseAdapter(context);
        dataBaseUnlockapp = new DataBaseUnlockapp1(context);
        lockedapp = new ArrayList<String>();
        lockedapp = dataBaseAdapter.getAllLockappPakge();
    }

    @Override
    public View_Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.applicationlist_item, parent, false);
        View_Holder view_holder = new View_Holder(v);
        return view_holder;
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(final View_Holder holder, final int position) {

        allapp = list.get(position);

        // Changes the shared Installapplication.toplistsize: a value of 6 is lowered to 5 on the
        // first bind, and later binds leave it alone.
        if (Installapplication.toplistsize == 6) {
            Installapplication.toplistsize--;
        }
        // For example, with toplistsize lowered from 6 to 5, position 0 shows the "Advanced"
        // header, position 5 shows "GalleryApps", and any other "SPACE" entry shows "chatapps";
        // each header hides the app row layout.
        if ((position == 0 || position == Installapplication.toplistsize || allapp
                .getA_pakagename().equalsIgnoreCase("SPACE")) && dividetlist) {
            if (position == 0) {
                holder.relativeLayout.setVisibility(View.GONE);
                holder.textimage.setVisibility(View.VISIBLE);
                holder.textimage.setText(context.getResources().getString(R.string.Advanced));
            } else if (position == 5) {
                holder.relativeLayout.setVisibility(View.GONE);
                holder.textimage.setVisibility(View.VISIBLE);
                holder.textimage.setText(context.getResources().getString(R.string.GalleryApps));
            } else {
                holder.relativeLayout.setVisibility(View.GONE);
                holder.textimage.setVisibility(View.VISIBLE);
                holder.textimage.setText(context.getResources().getString(R.string.chatapps));
            }
        } else {
            holder.relativeLayout.setVisibility(View.VISIBLE);
            holder.textimage.setVisibility(View.INVISIBLE);
            holder.marzineimage.setVisibility(View.INVISIBLE);
        }
        // The font is loaded from assets again on every bind.
        tf_regular = Typeface.createFromAsset(context.getAssets(),
                "fonts/aqa.otf");
        // The label lookup returns an empty string for a package that is not installed.
        holder.title.setText(getAppNameFromPakagename(allapp
                .getA_pakagename()));
        holder.title.setTypeface(tf_regular);
        try {
            // "Incoming Call" uses a bundled icon and a fixed title; "Package installer" gets a
            // localized title but its real icon. If the package is missing, the exception skips
            // the icon, and the title already set from the label stays.
            if (allapp.getName().equalsIgnoreCase("Incoming Call")) {
                holder.appicon.setImageDrawable(context.getResources().getDrawable(R.drawable.incomingcall));

                holder.title.setText("Incoming Call");
            } else if (allapp.getName().equalsIgnoreCase("Package installer")) {
                holder.title.setText(context.getResources().getString(R.string.install_uninstall));
                holder.appicon.setImageDrawable(context.getPackageManager()
                        .getApplicationIcon(allapp.getA_pakagename()));
            } else {
                holder.appicon.setImageDrawable(context.getPackageManager()
                        .getApplicationIcon(allapp.getA_pakagename()));
                holder.title.setText(getAppNameFromPakagename(allapp
                        .getA_pakagename()));
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
            // The checkbox state comes from the cached list, not from a database query, so it is
            // only as current as the last updatelokedapplist.
            if (isloked(allapp.getA_pakagename())) {
                holder.checkbox.setChecked(true);
            } else {
                holder.checkbox.setChecked(false);
            }

            // A click listener rather than a checked-change listener, so setChecked during binding
            // never writes to the databases; by the time onClick runs the box has already toggled,
            // so isChecked is the new state.
            holder.checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View chekbox) {


                    // Uses the position captured when the row was bound.
                    Applications app = list.get(position);

                    if (((CompoundButton) chekbox).isChecked()) {
                        ((CompoundButton) chekbox).setChecked(true);
                        // Locking writes status 1 to DataBaseAdapter and status 2 to
                        // DataBaseUnlockapp1; "Incoming Call" also sets the "INCOMINGALL" flag.
                        dataBaseAdapter.insertApp(app.getName(), app.getA_pakagename(), 1);
                        dataBaseUnlockapp.update_lock_unlock_app(app.getName(), app.getA_pakagename(), 2);
                        if (app.getName().equalsIgnoreCase("Incoming Call")) {
                            Saveboolean.savebooleandata(context, "INCOMINGALL", true);
                        }
                    } else if (app.getName().equalsIgnoreCase("Settings")) {
                        ((CompoundButton) chekbox).setChecked(true);
                        // Unchecking "Settings" leaves it checked and the databases untouched
                        // until the dialog's Unlock button is pressed.
                        Setting_alert(app, chekbox);
                    } else {
                        // Unlocking marks status 1 in DataBaseUnlockapp1 and removes the package
                        // from DataBaseAdapter; "Incoming Call" also clears "INCOMINGALL".
                        dataBaseUnlockapp.update_lock_unlock_app(app.getName(), app.getA_pakagename(), 1);
                        ((CompoundButton) chekbox).setChecked(false);
                        dataBaseAdapter.remove(app.getA_pakagename());
                        if (app.getName().equalsIgnoreCase("Incoming Call")) {
                            Saveboolean.savebooleandata(context, "INCOMINGALL", false);
                        }
                    }
                    // Refreshes the cache immediately, before any dialog answer; an Unlock in
                    // Setting_alert refreshes it again.
                    updatelokedapplist(context);
                }
            });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * The dialog cannot be dismissed except by a button. "Lock" only closes it, leaving the app
     * locked. "Unlock" repeats the normal unlock steps and then refreshes the cache; it does not
     * touch "INCOMINGALL".
     */
    private void Setting_alert(final Applications app, final View chekbox) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(R.string.settings_lock_info)
                .setCancelable(false)
                .setPositiveButton("Lock", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                })
                .setNegativeButton("Unlock", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dataBaseUnlockapp.update_lock_unlock_app(app.getName(), app.getA_pakagename(), 1);
                        ((CompoundButton) chekbox).setChecked(false);
                        dataBaseAdapter.remove(app.getA_pakagename());
                        updatelokedapplist(context);
                    }
                });
        final AlertDialog alert = builder.create();
        alert.setTitle("Notification");
        alert.show();
    }

    /*
            ***** check package is loked or not loked  ******
             */
    private boolean isloked(String paString) {
        // A linear search of the cached package names.
        return lockedapp.contains(paString);
    }

    /*
    ****** update loked list  *****
     */
    public static void updatelokedapplist(Context con) {
        System.out.println("settotoototafsar");
        DataBaseAdapter dataBaseAdapter = new DataBaseAdapter(con);
        lockedapp = new ArrayList<String>();
        lockedapp = dataBaseAdapter.getAllLockappPakge();
    }

    /*
                * Get the package name and return the app name.
                ***/
    @SuppressLint("WrongConstant")
    private String getAppNameFromPakagename(String pakagename) {
        ApplicationInfo applicationInfo;
        PackageManager packageManager;
        String ApplicationName = "";
        try {
            packageManager = context.getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(pakagename,
                    PackageManager.GET_META_DATA);
            ApplicationName = (String) packageManager
                    .getApplicationLabel(applicationInfo);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return ApplicationName;
    }
}
