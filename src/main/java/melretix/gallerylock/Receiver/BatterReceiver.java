/*
 * Tracks charging state and battery readings while the "CHARGINGTIMEING" setting is on. Plugging
 * in starts battery-change listening, marks the static ischarged flag and opens CommonActivity
 * once. Unplugging clears the flag. Each ACTION_BATTERY_CHANGED pushes level, health, Fahrenheit
 * temperature and charging state into CommonActivity.Setbattery_Info.
 */
package melretix.gallerylock.Receiver;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.widget.TextView;

import melretix.gallerylock.charging.CommonActivity;
import melretix.gallerylock.settings.Saveboolean;

public class BatterReceiver extends BroadcastReceiver {
    TextView animatorButton;
    public static float temperature;
    int helt;
    public static int level;
    public static boolean ischarged = false;
    Context context1;
    public static boolean isactivitycall = true;
    private static BatterReceiver batteryChangeReceiver;
    @SuppressLint("WrongConstant")
    @Override
    public void onReceive(Context context, Intent intent) {
        context1 = context;
        // Every branch also requires the "CHARGINGTIMEING" flag, so with it off the receiver
        // ignores all three actions.
        if (intent.getAction().equalsIgnoreCase(Intent.ACTION_POWER_CONNECTED)
                && Saveboolean.getbooleandata(context, "CHARGINGTIMEING")) {
            register_battercha(context);
            ischarged = true;
            // Static and never set back to true in this class, so CommonActivity is opened at most
            // once per process.
            if (isactivitycall) {
                isactivitycall = false;
                Intent i = new Intent(context1, CommonActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            }

        } else if (intent.getAction().equalsIgnoreCase(
                Intent.ACTION_POWER_DISCONNECTED)
                && Saveboolean.getbooleandata(context, "CHARGINGTIMEING")) {
            ischarged = false;
            register_battercha(context);

        } else if (intent.getAction().equalsIgnoreCase(
                Intent.ACTION_BATTERY_CHANGED)
                && Saveboolean.getbooleandata(context, "CHARGINGTIMEING")) {
            level = intent.getIntExtra("level", 0);
            helt = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0);
            // EXTRA_TEMPERATURE is in tenths of a degree Celsius; the float division keeps the
            // fraction: 305 becomes 30.5, then 30.5*9/5+32 gives 86.9 in the next step.
            temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f;
            // Celsius to Fahrenheit
            temperature = (temperature * 9 / 5) + 32;
            CommonActivity.Setbattery_Info(level, temperature, helt, ischarged);

        }
    }

    private void register_battercha(Context context) {
        // ACTION_BATTERY_CHANGED is sticky, so registering delivers the current battery state to
        // the new instance at once.
        if (batteryChangeReceiver != null) {
            return;
        }
        batteryChangeReceiver = new BatterReceiver();
        context.getApplicationContext().registerReceiver(batteryChangeReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

    }


}
