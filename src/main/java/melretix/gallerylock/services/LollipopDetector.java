/*
 * Reads the last hour of UsageStatsManager events and reports the package from the most recent
 * MOVE_TO_FOREGROUND event. It returns null without usage-access permission, or when that window
 * contains no such event.
 */
package melretix.gallerylock.services;

import android.annotation.TargetApi;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Build;

public class LollipopDetector implements Detector {
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @SuppressWarnings("ResourceType")
    @Override
    public String getForegroundApp(Context context) {
        final String serviceName = Context.USAGE_STATS_SERVICE;
        String result = null;
        if (!Utils.hasUsageStatsPermission(context)) return null;
        final UsageStatsManager mUsageStatsManager = (UsageStatsManager) context.getSystemService(serviceName);
        long time = System.currentTimeMillis();
        // The window is 1000 * 60 * 60 = 3,600,000 ms, one hour back from now.
        UsageEvents events = mUsageStatsManager.queryEvents(time - 1000 * 60 * 60, time);
        UsageEvents.Event event = new UsageEvents.Event();
        // Events come back in time order, so overwriting result on each match leaves the latest
        // foreground package.
        while (events.hasNextEvent()) {
            events.getNextEvent(event);

            if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                result = event.getPackageName();
            }
        }


        return result;
    }
}
