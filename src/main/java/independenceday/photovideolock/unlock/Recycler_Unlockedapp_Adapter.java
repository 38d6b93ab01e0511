/*
 * A RecyclerView adapter listing apps from DataBaseUnlockapp1, each row with an icon, a title and
 * a switch. The switch is on when the app's package is in the static lockedapp list, a cached copy
 * of DataBaseAdapter's locked packages. Switching on inserts the app into DataBaseAdapter with
 * status 1 and sets status 2 in DataBaseUnlockapp1. Switching off writes status 2 to
 * DataBaseAdapter, sets status 1 in DataBaseUnlockapp1 and removes the package from
 * DataBaseAdapter, with a confirmation dialog for Settings. After each change updatelokedapplist
 * reloads the cache so later binds match the database.
 */
package independenceday.photovideolock.unlock;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import independenceday.photovideolock.R;
import independenceday.photovideolock.activity.Installapplication;
import independenceday.photovideolock.database.DataBaseAdapter;
import independenceday.photovideolock.model.UnlockAppData;

import java.util.ArrayList;

public class Recycler_Unlockedapp_Adapter extends RecyclerView.Adapter<View_Holder_Unlockedapp> {
    Context context;
    ArrayList<UnlockAppData> list;
    RecyclerView recycle;
    UnlockAppData lockedAppData;
    Typeface tf_regular;
    DataBaseUnlockapp1 dataBaseUnlockapp;
    View v;
    DataBaseAdapter db;
    boolean buttonclick = true;
    TextView infotext;
    ImageView iconinfo;
    /**
     * Static, so it is shared by all adapter instances; it is replaced by the constructor and by
     * updatelokedapplist, and it is read by isloked.
     */
    public static ArrayList<String> lockedapp;

    public Recycler_Unlockedapp_Adapter(ArrayList<UnlockAppData> arrlist,Context context, RecyclerView recyclerView){
        list = arrlist;
        this.context = context;
        recycle = recyclerView;
        db = new DataBaseAdapter(context);
        dataBaseUnlockapp = new DataBaseUnlockapp1(context);
        // The empty list is replaced at once by the database result on the next line.
        lockedapp = new ArrayList<>();
        lockedapp = db.getAllLockappPakge();


    }
    @Override
    public View_Holder_Unlockedapp onCreateViewHolder(ViewGroup parent, int viewType) {
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.applicationlist_item,parent,false);
        return new View_Holder_Unlockedapp(v);
    }

    @Override
    public void onBindViewHolder(final View_Holder_Unlockedapp holder, final int position) {
        // This field ends up holding whichever row was bound last, so the click handlers fetch
        // list.get(position) again rather than reading it.
        lockedAppData  = list.get(position);

        // The typeface is loaded from assets on every bind.
        tf_regular = Typeface.createFromAsset(context.getAssets(), "fonts/aqa.otf");
        holder.title.setText(lockedAppData.getName());
        holder.title.setTypeface(tf_regular);


        // getApplicationIcon throws NameNotFoundException for uninstalled packages; only the icon
        // lookup is skipped then, and the switch is still bound below.
        try{
            // "Incoming Call" uses a bundled drawable instead of a package icon, and "Package
            // installer" is retitled from a string resource.
            if (lockedAppData.getName().equalsIgnoreCase("Incoming Call")){
                holder.appicon.setImageDrawable(context.getResources().getDrawable(R.drawable.incomingcall));
            }else if (lockedAppData.getName().equalsIgnoreCase("Package installer")){
                holder.title.setText(context.getResources().getString(R.string.install_uninstall));
                holder.appicon.setImageDrawable(context.getPackageManager().getApplicationIcon(lockedAppData.getA_pakagename()));
            }else{
                holder.appicon.setImageDrawable(context.getPackageManager().getApplicationIcon(lockedAppData.getA_pakagename()));
            }
        }catch (PackageManager.NameNotFoundException e){

        }

            // The switch is set before the listener is attached, and the listener is a click
            // listener rather than a checked-change listener, so this programmatic setChecked does
            // not trigger any database writes.
            if (isloked(lockedAppData.getA_pakagename())){
                holder.checkbox.setChecked(true);
            }else{
                holder.checkbox.setChecked(false);
            }

            holder.checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is captured at bind time; the check skips the click if the list has
                    // since become shorter.
                    if (position < list.size()){
                        if (((CompoundButton) view).isChecked()){
                            ((CompoundButton) view).setChecked(true);
                            UnlockAppData lockedAppData = list.get(position);
                            db.insertApp(lockedAppData.getName(),lockedAppData.getA_pakagename(),1);
                            dataBaseUnlockapp.update_lock_unlock_app(lockedAppData.getName(),lockedAppData.getA_pakagename(),2);

                        }else{
                            // Turning Settings off asks for confirmation (switch set back on until
                            // answered) until Unlock has been chosen once; see poup.
                            if (list.get(position).getName().equalsIgnoreCase("Settings")){
                                // The Settings row goes through the confirmation path in
                                // Setting_alert instead of being unlocked directly.
                                Setting_alert(position,holder.checkbox);
                            }else{
                                UnlockAppData lockedAppData = list.get(position);
                                db.insertApp(lockedAppData.getName(), lockedAppData.getA_pakagename(), 2);
                                dataBaseUnlockapp.update_lock_unlock_app(lockedAppData.getName(),lockedAppData.getA_pakagename(), 1);
                                db.remove(lockedAppData.getA_pakagename());
                                ((CompoundButton) view).setChecked(false);
                            }


                        }
                        // Runs after both branches. On the Settings dialog path it runs before the
                        // user answers, so the Unlock button reloads the cache again when pressed.
                        updatelokedapplist(context);



                    }
                }
            });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView){
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Resolves the clicked view to its position (-1 when the view is not a child of the list),
     * removes that app from DataBaseUnlockapp1 and inserts it into DataBaseAdapter with status 1.
     */
    class MyOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int itemPosition = recycle.getChildPosition(v);
            if (itemPosition != -1){
                {
                    UnlockAppData lockedAppData = list.get(itemPosition);
                    dataBaseUnlockapp.remove(lockedAppData.getA_pakagename());
                    db.insertApp(lockedAppData.getName(), lockedAppData.getA_pakagename(), 1);
                }
            }
        }
    }
    /**
     * Once the user chooses Unlock, this stays false, so the Settings dialog is not shown again by
     * this adapter and later switches unlock Settings directly.
     */
    private boolean poup = true;

    /**
     * While poup is true, the switch is turned back on and a dialog is built on the static
     * UnlockedApplication.unlockedApplication. Lock only dismisses the dialog, leaving the switch
     * on. Unlock runs the same unlock writes as other rows and reloads the cache. Both buttons
     * clear Installapplication.settinglock_unlock. Once poup is false, the else branch unlocks
     * directly and relies on onClick's later reload.
     */
    private void Setting_alert(final int position,final SwitchCompat btn){
        try {
            if (poup) {
                btn.setChecked(true);
                AlertDialog.Builder builder = new AlertDialog.Builder(UnlockedApplication.unlockedApplication);
                builder.setMessage(R.string.settings_lock_info)
                        .setCancelable(false)
                        .setPositiveButton("Lock", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                dialog.cancel();
                                Installapplication.settinglock_unlock = false;
                            }
                        })
                        .setNegativeButton("Unlock", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                poup = false;
                                Installapplication.settinglock_unlock = false;
                                UnlockAppData lockedAppData = list.get(position);
                                db.insertApp(lockedAppData.getName(), lockedAppData.getA_pakagename(), 2);
                                dataBaseUnlockapp.update_lock_unlock_app(lockedAppData.getName(),lockedAppData.getA_pakagename(), 1);
                                db.remove(lockedAppData.getA_pakagename());
                                btn.setChecked(false);
                                updatelokedapplist(context);

                            }
                        });
                AlertDialog alert = builder.create();
                alert.setTitle("Notification");
                alert.show();

            } else {
                Installapplication.settinglock_unlock = false;
                UnlockAppData lockedAppData = list.get(position);
                db.insertApp(lockedAppData.getName(), lockedAppData.getA_pakagename(), 2);
                dataBaseUnlockapp.update_lock_unlock_app(lockedAppData.getName(),lockedAppData.getA_pakagename(), 1);
                db.remove(lockedAppData.getA_pakagename());
                btn.setChecked(false);
            }
        } catch (Exception e) {
            System.out.println("e" + e);

        }
    }


    /**
     * Checks the cached list, not the database, so the result reflects the last reload.
     */
    private boolean isloked(String paString){
        return lockedapp.contains(paString);
    }

    /**
     * Static, so code outside the adapter can refresh the shared cache; each call opens a new
     * DataBaseAdapter and replaces the whole list.
     */
    public static void updatelokedapplist(Context con){

        System.out.println("settotoototafsar");
        DataBaseAdapter dataBaseAdapter = new DataBaseAdapter(con);
        lockedapp = new ArrayList<>();
        lockedapp = dataBaseAdapter.getAllLockappPakge();
    }

}
