// Stand-in for MobVista's MvNativeHandler (com.mobvista.msdk.out): loads native ads for an ad unit. No
// ad server: load() ends in onAdLoadError on the main looper, unless a test has put a campaign in
// nextAd, which is then delivered as a one-campaign list. Clicks and impressions are never reported.
package com.mobvista.msdk.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MvNativeHandler {

    /** The campaign the next load() delivers (tests only); taken by that load. */
    public static Campaign nextAd;

    private NativeListener.NativeAdListener listener;

    public MvNativeHandler(Map<String, Object> properties, Context context) {
    }

    public static Map<String, Object> getNativeProperties(String unitId) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("unit_id", unitId);
        return properties;
    }

    public void setAdListener(NativeListener.NativeAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        final Campaign campaign = nextAd;
        nextAd = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (campaign != null) {
                    listener.onAdLoaded(Collections.singletonList(campaign), 0);
                } else {
                    listener.onAdLoadError("No fill");
                }
            }
        });
    }

    public void registerView(View view, Campaign campaign) {
    }

    public void registerView(View view, List<View> clickableViews, Campaign campaign) {
    }

    public void unregisterView(View view, Campaign campaign) {
    }

    public void release() {
        listener = null;
    }
}
