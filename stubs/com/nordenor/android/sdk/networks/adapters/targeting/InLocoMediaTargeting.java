// Stand-in for the ad SDK's missing core: adds the publisher's targeting to an In Loco Media request. The
// In Loco Media stand-in's request takes no targeting, so the request is handed back as it is.
package com.nordenor.android.sdk.networks.adapters.targeting;

import com.inlocomedia.android.ads.AdRequest;
import com.nordenor.android.sdk.type.TargetingParams;

public class InLocoMediaTargeting {
    public static AdRequest addTargetingToAdRequest(TargetingParams params, AdRequest request) {
        return request;
    }
}
