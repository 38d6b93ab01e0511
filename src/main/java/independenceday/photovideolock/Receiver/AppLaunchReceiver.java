/*
 * On each broadcast, reads the package name last stored in AppCheckServices.runningApp and asks
 * DataBaseAdapter whether it is on the lock list. A locked package is handed to
 * ActivityStartingHandler; any other package makes BasePatternActivity and Changepincode run their
 * static remove().
 */
package independenceday.photovideolock.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import independenceday.photovideolock.database.DataBaseAdapter;
import independenceday.photovideolock.lock.ActivityStartingHandler;
import independenceday.photovideolock.lock.ActivityStartingListener;
import independenceday.photovideolock.lock.Changepincode;
import independenceday.photovideolock.pattern.BasePatternActivity;
import independenceday.photovideolock.services.AppCheckServices;

public class AppLaunchReceiver extends BroadcastReceiver {
    ActivityStartingListener mListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        String launchedApp = AppCheckServices.runningApp;
        DataBaseAdapter dbAdapter = new DataBaseAdapter(context);
        boolean check = dbAdapter.islockapp(launchedApp);
        // A new handler is built for every broadcast, and the empty second argument is passed
        // through as it is.
        if (check == true) {
            mListener = new ActivityStartingHandler(context);
            mListener.onActivityStarting(launchedApp, "");
        } else {
            BasePatternActivity.remove();
            Changepincode.remove();
        }
    }
}
