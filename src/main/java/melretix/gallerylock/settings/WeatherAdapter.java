/*
 * Fills the settings RecyclerView, where the row position decides almost everything. Position i
 * picks the title and description from dataSet, the icon from upbg and the tint from coloricor.
 * Fixed sets of positions decide whether a row shows a switch, a section header button or a
 * divider. On bind, each switch is set from a Saveboolean flag; on click, the new state is written
 * back. Some rows first go through a dialog, the status notification, Finger_Utility or
 * Settings.setting.toggleDeviceAdmin.
 */
package melretix.gallerylock.settings;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import melretix.gallerylock.R;
import melretix.gallerylock.activity.HomeActivity;
import melretix.gallerylock.lock.Finger_Utility;

import java.util.ArrayList;

public class WeatherAdapter extends RecyclerView.Adapter<WeatherAdapter.ViewHolder> {
    public LayoutInflater inflater;
    Typeface tf_regular;
    Activity activity;
    Saveboolean sav;
    /**
     * Tint for each position, parsed with Color.parseColor in onBindViewHolder; positions 0, 4 and
     * 17 are white, and their icon is hidden by Divider_Lineset anyway.
     */
    String[] coloricor = {"#ffffff", "#F29488", "#9EBA5A", "#C297CD", "#ffffff", "#EBBE66", "#80C4B5", "#F29488", "#A493E5",
            "#F6A36D", "#6597EA", "#C297CD", "#80C4B5", "#F6A36D", "#EBBE66", "#6597EA", "#A493E5", "#ffffff", "#6597EA",
            "#F6A36D", "#9EBA5A", "#80C4B5", "#A493E5", "#F6A36D", "#9EBA5A"};
    /**
     * Icon per position, indexed with the same i as dataSet, so every bound position must exist in
     * this array.
     */
    int[] upbg = {R.drawable.settingicon, R.drawable.lnewapp, R.drawable.notificon, R.drawable.privunins,
            R.drawable.settingicon, R.drawable.ltype, R.drawable.flock, R.drawable.changepass, R.drawable.changepattnr,
            R.drawable.pinvisible, R.drawable.vibration, R.drawable.rkeyb
            , R.drawable.chargngsc, R.drawable.email
            , R.drawable.sqsettings, R.drawable.delytime, R.drawable.languageicon};
    /**
     * The caller's list is kept by reference, and getItemCount reports its size.
     */
    private ArrayList<Weather> dataSet;

    public WeatherAdapter(ArrayList<Weather> os_versions, Activity context) {
        this.dataSet = os_versions;
        this.activity = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, final int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listview_item_row, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }


    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        // The typeface is loaded from assets again on every bind and shared by the title and the
        // description.
        tf_regular = Typeface.createFromAsset(activity.getAssets(), "fonts/aqa.otf");
        final Weather os_version = dataSet.get(i);
        viewHolder.txtTitle.setText(os_version.getTitle());
        viewHolder.txtTitle.setTypeface(tf_regular);
        // Descriptions under 60 characters are shown whole; longer ones keep their first 55
        // characters plus "...", so a 70-character text shows as 58.
        if (os_version.getDiscpration().length() < 60)
            viewHolder.discptration.setText(os_version.getDiscpration());
        else
            viewHolder.discptration.setText(os_version.getDiscpration().substring(0, 55) + "...");
        viewHolder.discptration.setTypeface(tf_regular);
        // Only these positions get a switch. The checked state is set before the listener is
        // attached, and the listener is a click listener, so setChecked during binding never
        // writes a flag.
        if (i == 1 || i == 2 || i == 3 || i == 6 || i == 9 || i == 10 || i == 11 || i == 12) {
            viewHolder.switchbutton.setVisibility(View.VISIBLE);
            setchaked_unchaked(i, viewHolder);
            Radio_Buttonclick(viewHolder.switchbutton, i);
        } else {
            // Holders are recycled, so the switch must be hidden again explicitly, or a reused row
            // would keep another row's switch.
            viewHolder.switchbutton.setVisibility(View.INVISIBLE);

        }


        viewHolder.texticon.setImageResource(upbg[i]);
        viewHolder.texticon.setColorFilter(Color.parseColor(coloricor[i]));
        linevisibility(i, viewHolder.lineimageview);
        // Like the switch, the divider, header button and icon visibility are reset on every bind
        // for the same recycling reason.
        Divider_Lineset(viewHolder, i);
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    @SuppressLint("WrongConstant")
    private void Divider_Lineset(ViewHolder viewHolder, int i) {
        // Header rows show button1 with an upper-cased section label and hide the icon; row 0
        // replaces the default background set just above.
        if (i == 0 || i == 4 || i == 17) {
            viewHolder.button1.setVisibility(View.VISIBLE);
            viewHolder.button1.setTextColor(activity.getResources().getColor(R.color.status));
            viewHolder.button1.setBackgroundResource(R.drawable.chatlock);
            if (i == 0) {
                viewHolder.button1.setBackgroundResource(R.drawable.chatlock2);
                viewHolder.button1.setText("   " + activity.getResources().getString(R.string.Advanced).toUpperCase());
            } else if (i == 4) {
                viewHolder.button1.setText("   " + activity.getResources().getString(R.string.General).toUpperCase());
            } else if (i == 17) {
                viewHolder.button1.setText("   " + activity.getResources().getString(R.string.about).toUpperCase());
            }
            viewHolder.texticon.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.texticon.setVisibility(View.VISIBLE);
            viewHolder.button1.setVisibility(View.INVISIBLE);

        }

    }

    private void Radio_Buttonclick(final SwitchCompat switchbutton, final int i) {
        switchbutton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {
                // By the time onClick runs, the switch has already toggled, so this is the new
                // state the user chose.
                final boolean ischaked = ((CompoundButton) v).isChecked();
                // for check lock
                if (i == 1) {
                    Saveboolean.savebooleandata(activity, "Lock_new_App", ischaked);

                } else if (i == 2) {
                    Saveboolean.savebooleandata(activity, "NOTIFACTION", ischaked);
                    if (ischaked)
                        notifaction();
                    else {
                        NotificationManager mNotificationManager = (NotificationManager) activity
                                .getSystemService(Context.NOTIFICATION_SERVICE);
                        // Id 1 matches the id used in notifaction, so this removes that
                        // notification.
                        mNotificationManager.cancel(1);
                    }
                } else if (i == 3) {
                    // Device admin is toggled directly only when PREVENTINSTALLER is already set;
                    // otherwise the switch is reset to unchecked and the guide dialog is shown,
                    // whose Activate button performs the toggle.
                    if (Saveboolean.getbooleandata(activity, "PREVENTINSTALLER"))
                        Settings.setting.toggleDeviceAdmin(switchbutton);
                    else {
                        switchbutton.setChecked(false);
                        privent_unstaller(switchbutton);
                    }
                } else if (i == 6) {
                    new Finger_Utility().fingerprint_notifaction(activity);
                    // Finger_Utility.ispoupshoe is read after fingerprint_notifaction runs. When
                    // it is false, the flag is forced off; otherwise the stored flag is flipped
                    // rather than copied from the switch.
                    if (!Finger_Utility.ispoupshoe) {
                        switchbutton.setChecked(false);
                        Saveboolean.savebooleandata(activity, "FINGERPRINT", false);
                    } else if (Saveboolean.getbooleandata(activity, "FINGERPRINT"))
                        Saveboolean.savebooleandata(activity, "FINGERPRINT", false);
                    else
                        Saveboolean.savebooleandata(activity, "FINGERPRINT", true);

                } else if (i == 9) {
                    Saveboolean.savebooleandata(activity, "VISIBLE_PTNER", ischaked);
                } else if (i == 10) {
                    Saveboolean.savebooleandata(activity, "VIBRATION_ON_OFF", ischaked);
                } else if (i == 11) {
                    Saveboolean.savebooleandata(activity, "RANDOM_KEYBOARD", ischaked);
                } else if (i == 12) {
                    // Turning charging mode off while it is stored as on re-checks the switch and
                    // asks for confirmation, so only the dialog's Disable button stores false;
                    // turning it on is saved at once.
                    if (!ischaked && Saveboolean.getbooleandata(activity, "CHARGINGTIMEING")) {
                        switchbutton.setChecked(true);
                        Charging_alert(ischaked, switchbutton);
                    } else {
                        Saveboolean.savebooleandata(activity, "CHARGINGTIMEING", ischaked);
                    }
                }
            }
        });
    }

    public void notifaction() {
        // This checks the flag again, which the position-2 click has just saved as true.
        if (Saveboolean.getbooleandata(activity, "NOTIFACTION")) {
            NotificationManager mNotificationManager = (NotificationManager) activity
                    .getSystemService(Context.NOTIFICATION_SERVICE);

            Notification notification = new NotificationCompat.Builder(activity)
                    .setSmallIcon(R.mipmap.ic_launcher).setContentTitle(activity.getString(R.string.app_name))
                    .setStyle(new NotificationCompat.BigTextStyle()
                            .bigText(activity.getResources().getString(R.string.Applock_running_n_text)))
                    .setContentText(activity.getResources().getString(R.string.Applock_running_n_text))

                    .build();
            // FLAG_NO_CLEAR keeps the notification when the user clears all notifications, and
            // reusing id 1 replaces any earlier one instead of stacking.
            notification.flags = Notification.FLAG_NO_CLEAR;
            mNotificationManager.notify(1, notification);
        }
    }

    /**
     * The dialog cannot be dismissed without a choice. Enable only closes it, leaving the switch
     * checked and the flag true. Disable stores ischaked, which is false on this path, and
     * unchecks the switch.
     */
    private void Charging_alert(final boolean ischaked, final SwitchCompat holder) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(R.string.Chargingalrtt)
                .setCancelable(false)
                .setPositiveButton(R.string.Enable_btn, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.Disable_btn, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        Saveboolean.savebooleandata(activity, "CHARGINGTIMEING", ischaked);
                        holder.setChecked(false);
                        dialog.dismiss();
                    }
                });
        builder.show();
    }


    /**
     * The first matching position whose flag is true checks the switch, and every other case
     * unchecks it, so each bind sets an explicit state.
     */
    private void setchaked_unchaked(int i, ViewHolder holder) {
        if (i == 1 && Saveboolean.getbooleandata(activity, "Lock_new_App"))
            holder.switchbutton.setChecked(true);
        else if (i == 2 && Saveboolean.getbooleandata(activity, "NOTIFACTION")) {
            holder.switchbutton.setChecked(true);
        } else if (i == 3 && Saveboolean.getbooleandata(activity, "PREVENTINSTALLER")) {
            holder.switchbutton.setChecked(true);
        } else if (i == 4 && Saveboolean.getbooleandata(activity, "SAVERMADE")) {
            holder.switchbutton.setChecked(true);
        } else if (i == 9 && Saveboolean.getbooleandata(activity, "VISIBLE_PTNER")) {
            holder.switchbutton.setChecked(true);
        } else if (i == 10 && Saveboolean.getbooleandata(activity, "VIBRATION_ON_OFF")) {
            holder.switchbutton.setChecked(true);
        } else if (i == 11 && Saveboolean.getbooleandata(activity, "RANDOM_KEYBOARD")) {
            holder.switchbutton.setChecked(true);
        } else if (i == 12 && Saveboolean.getbooleandata(activity, "CHARGINGTIMEING")) {
            holder.switchbutton.setChecked(true);
        } else if (i == 6 && Saveboolean.getbooleandata(activity, "FINGERPRINT")) {
            holder.switchbutton.setChecked(true);
        } else
            holder.switchbutton.setChecked(false);

    }

    private void privent_unstaller(final SwitchCompat holder) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(R.string.privantinstallerguide)
                .setCancelable(false)
                .setPositiveButton(R.string.activate, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        // The switch is passed along so toggleDeviceAdmin can update it after the
                        // user chooses.
                        Settings.setting.toggleDeviceAdmin(holder);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.dismiss();
                    }
                });
        builder.show();


    }

    @SuppressLint("WrongConstant")
    private void linevisibility(int i, ImageView lineimage_view) {
        // The divider line is hidden at positions 3, 16 and 24 and shown at all others.
        if (i == 3 || i == 16 || i == 24) {
            lineimage_view.setVisibility(View.INVISIBLE);
        } else {
            lineimage_view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holds one row's views. The header button, switch and icon start hidden, and onBindViewHolder
     * reveals what each position needs.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtTitle, discptration;

        SwitchCompat switchbutton;
        Button button1;
        ImageView texticon, lineimageview;

        @SuppressLint("WrongConstant")
        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            txtTitle = (TextView) itemLayoutView.findViewById(R.id.txtTitle);
            discptration = (TextView) itemLayoutView.findViewById(R.id.discrption);
            button1 = (Button) itemLayoutView.findViewById(R.id.button1);
            button1.setVisibility(View.INVISIBLE);

            switchbutton = (SwitchCompat) itemLayoutView.findViewById(R.id.settingcheckbox);
            switchbutton.setVisibility(View.INVISIBLE);

            texticon = (ImageView) itemLayoutView.findViewById(R.id.imageView1);
            texticon.setVisibility(View.INVISIBLE);
            lineimageview = (ImageView) itemLayoutView.findViewById(R.id.lineimageview);
            // On screens whose recorded HomeActivity.height is 900 or less, the switch is shrunk
            // to 45 by 25 pixels.
            if (HomeActivity.height <= 900) {
                switchbutton.setSwitchMinWidth(45);
                switchbutton.setWidth(45);
                switchbutton.setHeight(25);
            }
        }
    }
}
