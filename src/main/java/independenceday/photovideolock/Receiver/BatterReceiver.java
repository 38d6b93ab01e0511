/*
 * Reacts to power-connected, power-disconnected and battery-changed broadcasts, each only while
 * the "CHARGINGTIMEING" preference is true. Connecting sets ischarged, registers one shared
 * instance (once per process) for ACTION_BATTERY_CHANGED and opens CommonActivity. Battery-changed
 * events then push level, health, Fahrenheit temperature and the charging flag into
 * CommonActivity.Setbattery_Info. The static fields share the latest readings across all instances.
 */
package independenceday.photovideolock.Receiver;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.widget.TextView;

import independenceday.photovideolock.charging.CommonActivity;
import independenceday.photovideolock.settings.Saveboolean;

public class BatterReceiver extends BroadcastReceiver {
    public static int level;
    public static float temperature;
    int helt;
    Context context1;
    public static boolean isactivitycall = true;
    public static boolean ischarged = false;
    TextView animatorButton;
    private static BatterReceiver batteryReceiver;

    @SuppressLint("WrongConstant")
    @Override
    public void onReceive(Context context, Intent intent) {
        context1 = context;
        if (intent.getAction().equalsIgnoreCase(Intent.ACTION_POWER_CONNECTED) && Saveboolean.getbooleandata(context, "CHARGINGTIMEING")) {
            register_battercha(context);
            ischarged = true;
            // isactivitycall is static and nothing here sets it back to true, so only the first
            // power-connected event in the process starts CommonActivity.
            if (isactivitycall) {
                isactivitycall = false;
                Intent inte = new Intent(context1, CommonActivity.class);
                inte.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(inte);
            }

        } else if (intent.getAction().equalsIgnoreCase(Intent.ACTION_POWER_DISCONNECTED) && Saveboolean.getbooleandata(context, "CHARGINGTIMEING")) {
            ischarged = false;
            register_battercha(context);

        } else if (intent.getAction().equalsIgnoreCase(Intent.ACTION_BATTERY_CHANGED) && Saveboolean.getbooleandata(context, "CHARGINGTIMEING")) {
            level = intent.getIntExtra("level", 0);
            helt = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0);
            // The extra is in tenths of a degree Celsius and the division keeps the fraction, so 305
            // becomes 30.5. The next line then gives 30.5 * 9 / 5 + 32 = 86.9.
            temperature = (intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f);
            temperature = temperature * 9f / 5f + 32;
            CommonActivity.Setbattery_Info(level, temperature, helt, ischarged);
        }
    }


    private void register_battercha(Context context) {
        if (batteryReceiver == null) {
            batteryReceiver = new BatterReceiver();
            context.getApplicationContext().registerReceiver(batteryReceiver, new IntentFilter(
                    Intent.ACTION_BATTERY_CHANGED));
        }
    }
}
