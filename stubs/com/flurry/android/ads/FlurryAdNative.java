// Stand-in for Flurry's FlurryAdNative (com.flurry.android.ads): fetches one native ad, whose assets
// are looked up by name. No ad server: fetchAd() ends in onError(FETCH, NO_FILL) on the main looper,
// unless a test has put an ad in nextAd, whose assets this ad then takes before onFetched.
package com.flurry.android.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class FlurryAdNative {

    /** Error code given to onError: the server had no ad to give. */
    private static final int NO_FILL = 1;

    /** The ad the next fetchAd() delivers (tests only); taken by that fetch. */
    public static FlurryAdNative nextAd;

    private final Map<String, String> assets = new HashMap<>();
    private FlurryAdNativeListener listener;

    public FlurryAdNative(Context context, String adSpaceName) {
    }

    /** Makes an ad with the given assets (name to value, e.g. "headline"), for a test to hand in through nextAd. */
    public FlurryAdNative(Map<String, String> assets) {
        this.assets.putAll(assets);
    }

    public void setTargeting(FlurryAdTargeting targeting) {
    }

    public void setListener(FlurryAdNativeListener listener) {
        this.listener = listener;
    }

    public void fetchAd() {
        final FlurryAdNative ad = nextAd;
        nextAd = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (ad == null) {
                    listener.onError(FlurryAdNative.this, FlurryAdErrorType.FETCH, NO_FILL);
                    return;
                }
                assets.clear();
                assets.putAll(ad.assets);
                listener.onFetched(FlurryAdNative.this);
            }
        });
    }

    /** The named asset, or null when the ad has none of that name. */
    public Asset getAsset(String name) {
        return assets.containsKey(name) ? new Asset(assets.get(name)) : null;
    }

    public void setTrackingView(View view) {
    }

    public void removeTrackingView() {
    }

    public void destroy() {
        listener = null;
    }

    /** One asset of an ad. */
    public static class Asset {

        private final String value;

        Asset(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
