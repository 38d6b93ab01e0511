/*
 * Binds the locked-app list to rows with a name, an icon and a switch that starts on. Turning a
 * switch off unlocks that app: it is marked unlocked in DataBaseUnlockapp1, dropped from this
 * list, and deleted from DataBaseAdapter. The Settings row first asks for confirmation in a
 * dialog. Removal animates the single row and then rebinds the whole list a second later; each
 * listener reads its row's current position. When the list becomes empty, the empty-state icon
 * and text passed in by LockedApplication are shown.
 */
package melretix.gallerylock.lock;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import melretix.gallerylock.R;
import melretix.gallerylock.activity.Installapplication;
import melretix.gallerylock.database.DataBaseAdapter;
import melretix.gallerylock.model.LockedAppData;
import melretix.gallerylock.model.UnlockAppData;
import melretix.gallerylock.unlock.DataBaseUnlockapp1;

import java.util.ArrayList;

public class Recycler_View_Adapter extends RecyclerView.Adapter<View_Lock_Holder> {

    ArrayList<LockedAppData> list;
    Context context;
    LockedAppData lockedAppData;
    DataBaseAdapter db;
    ImageView iconinfo;
    TextView infotext;
    String noappsareloked;
    /**
     * Store of unlocked apps; unlocking writes the app here with state 1 before removing it from
     * the locked store db.
     */
    DataBaseUnlockapp1 dataBaseUnlockapp;
    View v;
  RecyclerView recycle;
    /**
     * Gates the Settings confirmation dialog; it becomes false once the user picks Unlock, and
     * while it is false Setting_alert does nothing.
     */
    private boolean poup = true;

    public Recycler_View_Adapter(ArrayList<LockedAppData> list, Context context, RecyclerView recyclerView, ImageView icon, TextView text) {

        this.list = list;
        this.context = context;
        this.recycle=recyclerView;
         db = new DataBaseAdapter(context);
        dataBaseUnlockapp =new DataBaseUnlockapp1(context);
        iconinfo = icon;
        infotext = text;
        noappsareloked = context.getResources().getString(R.string.N0_Apps_R_Loked);


    }



    @Override
    public View_Lock_Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.applicationlist_item, viewGroup, false);
        View_Lock_Holder vhItem = new View_Lock_Holder(v);
        return vhItem;
    }

    @Override
    public void onBindViewHolder(final View_Lock_Holder holder, final int position) {
        // Kept in a field, but each listener below reads its row again from list by position, not
        // from this field.
        lockedAppData = list.get(position);
        holder.title.setText(lockedAppData.getName());

        try {
            // The "Incoming Call" row gets a bundled drawable instead of a package icon; the
            // "Package installer" row also gets a replacement title.
            if (lockedAppData.getName().equalsIgnoreCase("Incoming Call")) {

                holder.appicon.setImageDrawable(context.getResources().getDrawable(R.drawable.incomingcall));

            } else if (lockedAppData.getName().equalsIgnoreCase("Package installer")) {
                holder.title.setText(context.getResources().getString(R.string.install_uninstall));
                // getApplicationIcon throws NameNotFoundException for a package that is not
                // installed. The empty catch then leaves the row without a package icon.
                holder.appicon.setImageDrawable((context.getPackageManager()).getApplicationIcon(lockedAppData.getA_pakagename()));

            } else {
                holder.appicon.setImageDrawable((context.getPackageManager()).getApplicationIcon(lockedAppData.getA_pakagename()));
            }
        } catch (PackageManager.NameNotFoundException e) {
        }


            // Every row is locked, so the switch always starts on. Checking it while a recycled
            // holder still has its old listener does nothing, because the listeners act only when
            // unchecked.
            holder.checkbox.setChecked(true);
            holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The row's current position is read from the holder, so it stays right after a
                    // removal; the checks keep list.get in range.
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION && pos < list.size() && isChecked == false) {

                        LockedAppData clickeddata = list.get(pos);
                        // Turning off Settings does not unlock right away; Setting_alert sets the
                        // switch back on and waits for the user's choice.
                        if (clickeddata.getName().equalsIgnoreCase("Settings")) {
                            Setting_alert(pos, holder.checkbox);
                        } else {
                            holder.checkbox.setChecked(false);
                            // Unlocking runs in three steps: mark the app unlocked in the unlock
                            // store, remove it from the shown list, then delete it from the locked
                            // store.
                            dataBaseUnlockapp.update_lock_unlock_app(clickeddata.getName(),clickeddata.getA_pakagename(),1);
                            remove(clickeddata);
                            db.remove(clickeddata.getA_pakagename());
                        }

                    }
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

    class MyOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int itemPosition = recycle.getChildPosition(v);
            if (itemPosition != -1) {
                System.out.println("d" + itemPosition);
                LockedAppData clickeddata = list.get(itemPosition);

                addpakage_in_unlocklist(clickeddata);
                db.remove(clickeddata.getA_pakagename());

                remove(clickeddata);
            }
        }
    }

    @SuppressLint("WrongConstant")
    public void remove(LockedAppData data) {

        // Unknown items are skipped with no animation, but the delayed rebind and empty-state
        // check still run.
        int position = list.indexOf(data);
        if (position != -1) {

            list.remove(position);
            notifyItemRemoved(position);
        }
        Handler handler = new Handler();
        // A full rebind 1000 ms later redraws the rows after the removal animation, which itself
        // lasts 300 ms.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();

            }
        }, 1000);
        // The empty state is only ever shown from here, never hidden; LockedApplication hides it
        // when it rebuilds the list.
        if (list.size() == 0) {

            iconinfo.setVisibility(View.VISIBLE);
            infotext.setVisibility(View.VISIBLE);
            iconinfo.setImageResource(R.drawable.lockedappicon);
            infotext.setText(noappsareloked);
        }
    }

    private void addpakage_in_unlocklist(LockedAppData model) {
        UnlockAppData unlockAppData = new UnlockAppData();
        unlockAppData.setName(model.getName());
        unlockAppData.setA_pakagename(model.getA_pakagename());
        dataBaseUnlockapp.Unlockapp_insertApp(unlockAppData);
    }

    private void Setting_alert(final int position, final SwitchCompat btn) {
        try {
            // While poup is true, each attempt to turn off Settings sets the switch back on and
            // asks again.
            if (poup == true) {
                btn.setChecked(true);
                // An AlertDialog needs an activity context, so the static LockedApplication
                // instance is used instead of the adapter's application context.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(LockedApplication.lockedApplication);
                alertDialogBuilder.setMessage(R.string.settings_lock_info).setCancelable(false).setPositiveButton("Lock", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        // Both buttons clear Installapplication.settinglock_unlock; only Unlock
                        // goes on to change any data.
                        Installapplication.settinglock_unlock = false;
                    }
                }).setNegativeButton("Unlock", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        poup = false;
                        Installapplication.settinglock_unlock = false;
                        // The position is the row's adapter position when its switch was turned
                        // off, and it is read when Unlock is pressed.
                        LockedAppData clickeddata = list.get(position);
                        btn.setChecked(false);
                        dataBaseUnlockapp.update_lock_unlock_app(clickeddata.getName(),clickeddata.getA_pakagename(),1);
                        // The same three-step unlock as for other rows, run only after the user
                        // confirms.
                        remove(clickeddata);
                        db.remove(clickeddata.getA_pakagename());

                    }
                });
                AlertDialog alert = alertDialogBuilder.create();
                alert.setTitle("Notification");
                alert.show();
            }
        } catch (Exception e) {
            System.out.println("e"+e);
        }
    }
}
