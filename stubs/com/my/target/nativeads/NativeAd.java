// Stand-in for myTarget's NativeAd (com.my.target.nativeads): loads one native ad for a slot. No ad
// server: load() ends in onNoAd on the main looper, unless a test has put a banner in nextAd, which
// this ad then holds before onLoad. Clicks and shows are never reported.
package com.my.target.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.my.target.common.CustomParams;
import com.my.target.nativeads.banners.NativePromoBanner;

import java.util.List;

public class NativeAd {

    /** The banner the next load() delivers (tests only); taken by that load. */
    public static NativePromoBanner nextAd;

    private final CustomParams customParams = new CustomParams();
    private NativeAdListener listener;
    private NativePromoBanner banner;

    public NativeAd(int slotId, Context context) {
    }

    public CustomParams getCustomParams() {
        return customParams;
    }

    public void setAutoLoadImages(boolean autoLoad) {
    }

    public void setAutoLoadVideo(boolean autoLoad) {
    }

    public void setListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        final NativePromoBanner loaded = nextAd;
        nextAd = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (loaded == null) {
                    listener.onNoAd("No ad", NativeAd.this);
                    return;
                }
                banner = loaded;
                listener.onLoad(NativeAd.this);
            }
        });
    }

    public NativePromoBanner getBanner() {
        return banner;
    }

    public void registerView(View view, List<View> clickableViews) {
    }

    public void unregisterView() {
    }

    public interface NativeAdListener {

        void onLoad(NativeAd ad);

        void onNoAd(String reason, NativeAd ad);

        void onClick(NativeAd ad);

        void onShow(NativeAd ad);

        void onVideoPlay(NativeAd ad);

        void onVideoPause(NativeAd ad);

        void onVideoComplete(NativeAd ad);
    }
}
