// Stand-in for Avocarrot's NativeAssetsAd (com.avocarrot.sdk.nativeassets): one native-ad load and the
// views it watches. Clicks and impressions are never reported.
package com.avocarrot.sdk.nativeassets;

import android.view.View;

import com.avocarrot.sdk.nativeassets.listeners.NativeAssetsAdCallback;

import java.util.List;

public class NativeAssetsAd {

    NativeAssetsAdCallback callback;

    NativeAssetsAd(NativeAssetsAdCallback callback) {
        this.callback = callback;
    }

    public void setCallback(NativeAssetsAdCallback callback) {
        this.callback = callback;
    }

    public void registerAdChoiceViewForClick(View view) {
    }

    public void registerViewsForClick(List<View> views) {
    }

    public void registerViewForImpression(View view) {
    }

    public void unregisterViews() {
    }

    public void destroy() {
        callback = null;
    }
}
