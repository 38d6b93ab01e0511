/*
 * Starts AppCheckServices each time this broadcast arrives; AppCheckServices schedules a repeating
 * alarm aimed at this receiver, which keeps the service running.
 */
package melretix.gallerylock.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        System.out.println("startAppAd11111");
        Intent i = new Intent(context, AppCheckServices.class);
        context.startService(i);
    }
}
