// Stand-in for the ad SDK's missing core: reads the tracking beacons of an ad server response.
package com.nordenor.android.sdk.managers;

import com.nordenor.android.sdk.synchronization.SyncData;

import org.json.JSONArray;
import org.json.JSONObject;

public class TrackingManager {
    public SyncData createSyncData(JSONObject response) {
        SyncData data = new SyncData();
        data.setImpressionBeacons(beacons(response, "IMPRESSION_BEACONS"));
        data.setNoImpressionBeacons(beacons(response, "NO_IMPRESSION_BEACONS"));
        data.setClickBeacons(beacons(response, "CLICK_BEACONS"));
        data.setAdOpportunityBeacons(beacons(response, "AD_OPPORTUNITY_BEACONS"));
        return data;
    }

    private static String[] beacons(JSONObject response, String key) {
        JSONArray array = response.optJSONArray(key);
        String[] urls = new String[array == null ? 0 : array.length()];
        for (int i = 0; i < urls.length; i++) {
            urls[i] = array.optString(i);
        }
        return urls;
    }
}
