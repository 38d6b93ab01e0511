/*
 * Finds the foreground app on Lollipop and later from usage events. Without usage-access
 * permission it returns null; otherwise it scans the last hour of events and keeps the package of
 * the latest MOVE_TO_FOREGROUND, returning null if there was none.
 */
package independenceday.photovideolock.services;

import android.annotation.TargetApi;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Build;

public class LollipopDetector implements Detector{
    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public String getForegroundApp(Context context) {
    	
    	 String currentApp=null;
         UsageEvents usageEvents = null;
         
         // If no usage access permission, return null
         if(!Utils.hasUsageStatsPermission(context)){
             return null;
         }
        // 1000*60*60 = 3,600,000 ms, so only events from the past hour are read.
        UsageStatsManager mUsageStatsManager = (UsageStatsManager) context.getSystemService("usagestats");
        long time = System.currentTimeMillis();
     // Retrieve events from last hour
        usageEvents = mUsageStatsManager.queryEvents(time-1000*60*60, time);
        UsageEvents.Event event = new UsageEvents.Event();
        while (usageEvents.hasNextEvent()) {
            usageEvents.getNextEvent(event);
            // Events arrive oldest first, so after the loop currentApp holds the most recent app
            // to come forward.
            if (event.getEventType() == android.app.usage.UsageEvents.Event.MOVE_TO_FOREGROUND) {
            	currentApp=event.getPackageName();
            }
        }
        return currentApp;
    }
}
