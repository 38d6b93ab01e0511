/*
 * Decides on each broadcast whether the package last stored in AppCheckServices.runningApp is
 * locked, by asking DataBaseAdapter. A locked package goes to an ActivityStartingHandler with an
 * empty second argument. Any other package makes BasePatternActivity and Changepincode call
 * remove().
 */
package melretix.gallerylock.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import melretix.gallerylock.database.DataBaseAdapter;
import melretix.gallerylock.lock.ActivityStartingHandler;
import melretix.gallerylock.lock.ActivityStartingListener;
import melretix.gallerylock.lock.Changepincode;
import melretix.gallerylock.pattern.BasePatternActivity;
import melretix.gallerylock.services.AppCheckServices;

public class AppLaunchReceiver extends BroadcastReceiver {
    ActivityStartingListener mListener;
    @Override
    public void onReceive(Context context, Intent intent) {
        // The package comes from a static field and not from the intent, so the result depends on
        // what the service last stored there.
        String launchedApp = AppCheckServices.runningApp;
        DataBaseAdapter adapter = new DataBaseAdapter(context);
        if (adapter.islockapp(launchedApp)) {
            mListener  = new ActivityStartingHandler(context);
            mListener.onActivityStarting(launchedApp,"");
        } else {
            BasePatternActivity.remove();
            Changepincode.remove();
        }
    }

}
