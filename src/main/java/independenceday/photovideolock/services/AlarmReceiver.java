/*
 * Each alarm broadcast, such as the repeating one AppCheckServices schedules, starts
 * AppCheckServices; a running instance just gets another start command.
 */
package independenceday.photovideolock.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
		System.out.println("startAppAd11111");
        Intent service = new Intent(context, AppCheckServices.class);
        context.startService(service);

    }
}
