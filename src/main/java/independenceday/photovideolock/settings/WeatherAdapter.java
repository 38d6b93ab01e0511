/*
 * Backs the settings list, where each row's look and behaviour is chosen by its adapter position;
 * the Weather item supplies only the title and description. Positions index the icon and colour
 * arrays. Rows 0, 4 and 17 become section headers, and rows 3, 16 and 24 lose their divider line.
 * Rows 1, 2, 3, 6, 9, 10, 11 and 12 show a switch tied to a Saveboolean key. On bind, a switch
 * first gets its stored state and then a click listener that writes the new state back, sometimes
 * through a confirmation dialog, the ongoing notification or Settings.setting.toggleDeviceAdmin.
 */
package independenceday.photovideolock.settings;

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

import independenceday.photovideolock.R;
import independenceday.photovideolock.activity.HomeActivity;
import independenceday.photovideolock.lock.Finger_Utility;

import java.util.ArrayList;

public class WeatherAdapter extends RecyclerView.Adapter<WeatherAdapter.ViewHolder> {
    /**
     * Row data. Its size is the item count, and each row reads its title and description from it.
     */
    private ArrayList<Weather> dataSet;
    public LayoutInflater inflater;
    Saveboolean sav;
    Activity activity;
    Typeface tf_regular;


    /**
     * Holds a hex tint per position, parsed with Color.parseColor and applied as a colour filter
     * on the row icon. Entries line up with positions as the trailing index comments show.
     */
    String[] coloricor = {
            "#ffffff",           //0
            "#F29488",           //1
            "#9EBA5A",           //2
            "#C297CD",           //3
            "#ffffff",           //4
            "#EBBE66",           //5
            "#80C4B5",           //6
            "#F29488",           //7
            "#A493E5",           //8
            "#F6A36D",           //9
            "#6597EA",           //10
            "#C297CD",           //11
            "#80C4B5",           //12
            "#F6A36D",           //13
            "#EBBE66",           //14
            "#6597EA",           //15
            "#A493E5",           //16
            "#ffffff",           //17
            "#6597EA",           //18
            "#F6A36D",           //19
            "#9EBA5A",           //20
            "#80C4B5",           //21
            "#A493E5",           //22
            "#F6A36D",           //23
            "#9EBA5A"            //24
    };


    /**
     * Holds an icon drawable per position, looked up directly with the row position in
     * onBindViewHolder.
     */
    int[] upbg = {
            R.drawable.settingicon,
            R.drawable.lnewapp,
            R.drawable.notificon,
            R.drawable.privunins,
            R.drawable.settingicon,
            R.drawable.ltype,
            R.drawable.flock,
            R.drawable.changepass,
            R.drawable.changepattnr,
            R.drawable.pinvisible,
            R.drawable.vibration,
            R.drawable.rkeyb,
            R.drawable.chargngsc,
            R.drawable.email,
            R.drawable.sqsettings,
            R.drawable.delytime,
        R.drawable.languageicon

    };


    /**
     * Keeps the activity, which is used for resources, the font asset, stored preferences, dialogs
     * and the notification service.
     */
    public WeatherAdapter(ArrayList<Weather> os_versions, Activity activity) {
        this.dataSet = os_versions;
        this.activity = activity;
    }

    /**
     * Inflates each row without a parent, so the row is created detached and RecyclerView attaches
     * it. The view type i is ignored because all rows share one layout.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_item_row, null);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The typeface is rebuilt from the font asset on every bind and kept in tf_regular. Both
        // text views then use it.
        tf_regular = Typeface.createFromAsset(activity.getAssets(),"fonts/aqa.otf");

        final Weather weather = dataSet.get(position);
        holder.txtTitle.setText(weather.getTitle());
        holder.txtTitle.setTypeface(tf_regular);
        // Descriptions under 60 characters are shown in full, and longer ones are cut to 55
        // characters plus "...". For example, a 70-character text shows as 58 characters.
        if (weather.getDiscpration().length() < 60) {
            holder.discptration.setText(weather.getDiscpration());
        } else {
            holder.discptration.setText(weather.getDiscpration().substring(0, 55) + "...");
        }
        holder.discptration.setTypeface(tf_regular);


        // Only these eight positions carry a switch. Other rows hide it with INVISIBLE rather than
        // GONE, so its space is kept.
        if (position == 1 || position == 2 || position == 3 ||
                position == 6 || position == 9 || position == 10 ||
                position == 11 || position == 12) {
            holder.switchbutton.setVisibility(View.VISIBLE);

            // The stored state is applied before the listener is attached, and the listener reacts
            // only to clicks. So the setChecked calls here and in the handlers never trigger a
            // save.
            setchaked_unchaked(position, holder);
            Radio_Buttonclick(holder.switchbutton, position);
        } else {
            holder.switchbutton.setVisibility(View.INVISIBLE);
        }

        // Icon and tint are set for every row, headers included. Divider_Lineset then hides the
        // icon on header rows.
        holder.texticon.setImageResource(upbg[position]);
        holder.texticon.setColorFilter(Color.parseColor(coloricor[position]));


        linevisibility(position, holder.lineimageview);
        Divider_Lineset(holder, position);

    }



    public int getItemCount() {
        return dataSet.size();
    }

    /////////////////////////////// Divider is visible or not function call in Bind view  ///////////////////////
    @SuppressLint("WrongConstant")
    private void Divider_Lineset(ViewHolder holder, int position) {
        // Header rows show button1 as a section label in the status colour, with three leading
        // spaces and upper-case text; position 0 uses a second background. Both branches set
        // visibility because a recycled view may have been either kind of row before.
        if (position == 0 || position == 4 || position == 17) {
            holder.button1.setVisibility(View.VISIBLE);
            holder.button1.setTextColor(activity.getResources().getColor(R.color.status));
            holder.button1.setBackgroundResource(R.drawable.chatlock);
            if(position==0){
                holder.button1.setBackgroundResource(R.drawable.chatlock2);
                holder.button1.setText("   " + activity.getResources().getString(R.string.Advanced).toUpperCase());
            }else if(position==4){
                holder.button1.setText("   " + activity.getResources().getString(R.string.General).toUpperCase());
            }else if(position==17){
                holder.button1.setText("   " +  activity.getResources().getString(R.string.about).toUpperCase());
            }
            holder.texticon.setVisibility(View.INVISIBLE);
        } else {
            holder.texticon.setVisibility(View.VISIBLE);
            holder.button1.setVisibility(View.INVISIBLE);
        }
    }


    ///////////////////////////////////   Set the Radio buttons   /////////////////////////////////////
    private void Radio_Buttonclick(final SwitchCompat switchbutton, final int position) {
        // The handler captures the position at bind time and reads the already-toggled state from
        // the view. Each new bind replaces the previous listener on a recycled switch.
        switchbutton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View view) {
                boolean checked = ((CompoundButton) view).isChecked();
                if (position == 1) {
                    Saveboolean.savebooleandata(activity, "Lock_new_App", checked);
                } else if (position == 2) {
                    // The preference is saved before notifaction runs, because notifaction posts
                    // only when the stored value is true. Switching off cancels id 1, the same id
                    // used when posting.
                    Saveboolean.savebooleandata(activity, "NOTIFACTION", checked);
                    if (checked) {
                        notifaction();
                    } else {
                        NotificationManager nMgr = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
                        nMgr.cancel(1);
                    }
                } else if (position == 3) {
                    // AdminReceiver writes PREVENTINSTALLER as admin is granted or removed. When
                    // it is true, the switch goes straight to toggleDeviceAdmin. Otherwise the
                    // switch is reset to off and the guide dialog offers activation.
                    if (Saveboolean.getbooleandata(activity, "PREVENTINSTALLER")) {
                        Settings.setting.toggleDeviceAdmin(switchbutton);
                    } else {
                        switchbutton.setChecked(false);
                        privent_unstaller(switchbutton);
                    }
                } else if (position == 6) {
                    // The stored FINGERPRINT value is flipped rather than taken from the switch,
                    // and only when Finger_Utility.ispoupshoe is true after
                    // fingerprint_notifaction has run. Otherwise the switch and the stored value
                    // are both forced off. For example, stored true with ispoupshoe true saves
                    // false.
                    new Finger_Utility().fingerprint_notifaction(activity);
                    if (Finger_Utility.ispoupshoe == false) {
                        switchbutton.setChecked(false);
                        Saveboolean.savebooleandata(activity, "FINGERPRINT", false);
                    } else {
                        if (Saveboolean.getbooleandata(activity, "FINGERPRINT")) {
                            Saveboolean.savebooleandata(activity, "FINGERPRINT", false);
                        } else {
                            Saveboolean.savebooleandata(activity, "FINGERPRINT", true);
                        }
                    }
                } else if (position == 9) {
                    Saveboolean.savebooleandata(activity, "VISIBLE_PTNER", checked);
                } else if (position == 10) {
                    Saveboolean.savebooleandata(activity, "VIBRATION_ON_OFF", checked);
                } else if (position == 11) {
                    Saveboolean.savebooleandata(activity, "RANDOM_KEYBOARD", checked);
                } else if (position == 12) {
                    // Turning charging off while it is stored on does not save yet: the switch is
                    // put back on and Charging_alert decides. Turning it on, or off while it is
                    // already stored off, saves the switch state directly.
                    if (!checked) {
                        if (Saveboolean.getbooleandata(activity, "CHARGINGTIMEING")) {
                            switchbutton.setChecked(true);
                            Charging_alert(checked, switchbutton);
                        } else {
                            Saveboolean.savebooleandata(activity, "CHARGINGTIMEING", checked);
                        }
                    } else {
                        Saveboolean.savebooleandata(activity, "CHARGINGTIMEING", checked);
                    }
                }
            }
        });
    }


    ///////////////////////////////////  Notifaction  function   /////////////////////////////////////
    public void notifaction() {
        // Posts only if NOTIFACTION is stored true, so callers must save that preference first.
        if (Saveboolean.getbooleandata(activity, "NOTIFACTION")) {
            NotificationManager mNotificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification notify = new NotificationCompat.Builder(activity)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(activity.getString(R.string.app_name))
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(activity.getResources().getString(R.string.Applock_running_n_text)))
                    .setContentText(activity.getResources().getString(R.string.Applock_running_n_text)).build();

            // FLAG_NO_CLEAR keeps the notification from being removed when the user clears all
            // notifications. Id 1 is also what the switch-off path cancels.
            notify.flags = Notification.FLAG_NO_CLEAR;


            mNotificationManager.notify(1, notify);
        }
    }


    ///////////////////////////////////  Charging_alert  funcatin   /////////////////////////////////////
    private void Charging_alert(final boolean chaked, final SwitchCompat holder) {
        // Enable only dismisses the dialog, leaving both the re-checked switch and the stored
        // value on. Disable saves chaked, which the caller passes as false, and then unchecks the
        // switch.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(R.string.Chargingalrtt)
                .setCancelable(false)
                .setPositiveButton(R.string.Enable_btn, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.Disable_btn, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Saveboolean.savebooleandata(activity, "CHARGINGTIMEING", chaked);
                        holder.setChecked(false);
                        dialog.dismiss();
                    }
                });
        builder.show();
    }


    //////////////////////////////////// switch button is  chaked or unchaked /////////////////////////////
    private void setchaked_unchaked(int position, ViewHolder holder) {

        // Each switch row is matched to its key. A row with no match, or whose value is false, is
        // set unchecked, which clears any state left on a recycled view.
        if (position == 1 && Saveboolean.getbooleandata(activity, "Lock_new_App")) {
            holder.switchbutton.setChecked(true);
        } else if (position == 2 && Saveboolean.getbooleandata(activity, "NOTIFACTION")) {
            holder.switchbutton.setChecked(true);
        } else if (position == 3 && Saveboolean.getbooleandata(activity, "PREVENTINSTALLER")) {
            holder.switchbutton.setChecked(true);
        } else if (position == 4 && Saveboolean.getbooleandata(activity, "SAVERMADE")) {
            holder.switchbutton.setChecked(true);
        } else if (position == 9 && Saveboolean.getbooleandata(activity, "VISIBLE_PTNER")) {
            holder.switchbutton.setChecked(true);
        } else if (position == 10 && Saveboolean.getbooleandata(activity, "VIBRATION_ON_OFF")) {
            holder.switchbutton.setChecked(true);
        } else if (position == 11 && Saveboolean.getbooleandata(activity, "RANDOM_KEYBOARD")) {
            holder.switchbutton.setChecked(true);
        } else if (position == 12 && Saveboolean.getbooleandata(activity, "CHARGINGTIMEING")) {
            holder.switchbutton.setChecked(true);
        } else if (position == 6 && Saveboolean.getbooleandata(activity, "FINGERPRINT")) {
            holder.switchbutton.setChecked(true);
        } else {
            holder.switchbutton.setChecked(false);
        }

    }


    /////////////////////////////////////// Action Enable privante installer ///////////////////////////
    private void privent_unstaller(final SwitchCompat holder) {
        // Activate passes the switch to Settings.setting.toggleDeviceAdmin. Cancel only dismisses
        // the dialog, leaving the switch unchecked as the caller set it.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(R.string.privantinstallerguide)
                .setCancelable(false)
                .setPositiveButton(R.string.activate, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        Settings.setting.toggleDeviceAdmin(holder);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        builder.show();

    }


    ///////////////////////////////////  Set the lines in listview ///////////////////////////
    @SuppressLint("WrongConstant")
    private void linevisibility(int po, ImageView im) {

        // The divider under rows 3, 16 and 24 is hidden. Every other row sets it visible again,
        // because the view may be recycled from one of those rows.
        if (po == 3 || po == 16 || po == 24) {
            im.setVisibility(View.INVISIBLE);
        }else {
            im.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Looks up a row's views once. The button, switch and icon start invisible, and
     * onBindViewHolder decides what each position shows.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtTitle;
        TextView discptration;

        Button button1;
        SwitchCompat switchbutton;
        ImageView texticon;
        ImageView lineimageview;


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

            // When HomeActivity.height is 900 or less, the switch is shrunk to 45 pixels wide and
            // 25 pixels high.
            if(HomeActivity.height<=900) {
                switchbutton.setSwitchMinWidth(45);
                switchbutton.setWidth(45);
                switchbutton.setHeight(25);
            }

        }

    }
}
