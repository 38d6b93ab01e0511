// Stand-in for the ad SDK's missing core: the tracking beacon URLs of one ad, sent by AdClientSynchronizerCopy.
package com.nordenor.android.sdk.synchronization;

import java.io.Serializable;

public class SyncData implements Serializable {
    private String[] impressionBeacons = new String[0];
    private String[] noImpressionBeacons = new String[0];
    private String[] clickBeacons = new String[0];
    private String[] adOpportunityBeacons = new String[0];

    public String[] getImpressionBeacons() { return impressionBeacons; }
    public void setImpressionBeacons(String[] beacons) { impressionBeacons = beacons; }
    public String[] getNoImpressionBeacons() { return noImpressionBeacons; }
    public void setNoImpressionBeacons(String[] beacons) { noImpressionBeacons = beacons; }
    public String[] getClickBeacons() { return clickBeacons; }
    public void setClickBeacons(String[] beacons) { clickBeacons = beacons; }
    public String[] getAdOpportunityBeacons() { return adOpportunityBeacons; }
    public void setAdOpportunityBeacons(String[] beacons) { adOpportunityBeacons = beacons; }
}
