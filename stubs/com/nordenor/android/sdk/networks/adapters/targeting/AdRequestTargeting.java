// Stand-in for the ad SDK's missing core: adds the publisher's targeting to an AdMob request. The AdMob
// stand-in's request builder takes no targeting, so the builder is handed back as it is.
package com.nordenor.android.sdk.networks.adapters.targeting;

import android.location.Location;

import com.google.android.gms.ads.AdRequest;
import com.nordenor.android.sdk.type.TargetingParams;

public class AdRequestTargeting {
    public static AdRequest.Builder appendTargetParamsToRequestBuilder(TargetingParams params, Location location,
                                                                       AdRequest.Builder builder) {
        return builder;
    }
}
