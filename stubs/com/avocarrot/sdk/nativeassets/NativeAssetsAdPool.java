// Stand-in for Avocarrot's NativeAssetsAdPool (com.avocarrot.sdk.nativeassets): starts native-ad loads.
// No ad server: a load ends in onAdFailed(NO_FILL) on the main looper, unless a test has put assets
// in nextAd, which are then given to onAdLoaded.
package com.avocarrot.sdk.nativeassets;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.avocarrot.sdk.mediation.ResponseStatus;
import com.avocarrot.sdk.nativeassets.listeners.NativeAssetsAdCallback;
import com.avocarrot.sdk.nativeassets.model.NativeAssets;

public class NativeAssetsAdPool {

    /** The assets the next load() delivers (tests only); taken by that load. */
    public static NativeAssets nextAd;

    public static NativeAssetsAd load(Context context, String placementId, NativeAssetsConfig.Builder config,
                                      NativeAssetsAdCallback callback) {
        final NativeAssetsAd ad = new NativeAssetsAd(callback);
        final NativeAssets assets = nextAd;
        nextAd = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (ad.callback == null) {
                    return;
                }
                if (assets != null) {
                    ad.callback.onAdLoaded(ad, assets);
                } else {
                    ad.callback.onAdFailed(ad, ResponseStatus.NO_FILL);
                }
            }
        });
        return ad;
    }
}
