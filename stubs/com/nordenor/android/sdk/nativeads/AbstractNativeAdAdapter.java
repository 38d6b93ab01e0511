// Stand-in for the ad SDK's missing core: base of the native ad network adapters. It keeps the native
// ad, stores the ad's text and image assets by type, and reports events to the native ad.
package com.nordenor.android.sdk.nativeads;

import android.content.Context;
import android.view.View;

import com.nordenor.android.sdk.nativeads.asset.AssetType;
import com.nordenor.android.sdk.nativeads.asset.ImageAsset;
import com.nordenor.android.sdk.nativeads.asset.VideoAsset;
import com.nordenor.android.sdk.type.AdNetworkType;

import java.util.EnumMap;
import java.util.Map;

public abstract class AbstractNativeAdAdapter {
    protected final AbstractNativeAdListener abstractNativeAdListener;

    private final AdClientNativeAd nativeAd;
    private final NativeAdMediaControllerCallback mediaControllerCallback;
    private final Map<AssetType, String> textAssets = new EnumMap<AssetType, String>(AssetType.class);
    private final Map<AssetType, ImageAsset> imageAssets = new EnumMap<AssetType, ImageAsset>(AssetType.class);
    private boolean impressionsSentBySupportNetwork;
    private volatile boolean destroyed;

    protected AbstractNativeAdAdapter(AdNetworkType adNetworkType, Context context, AdClientNativeAd nativeAd) throws Exception {
        this.nativeAd = nativeAd;
        this.abstractNativeAdListener = nativeAd;
        this.mediaControllerCallback = nativeAd.getNativeAdMediaControllerCallback();
    }

    protected abstract void load(Context context) throws Exception;

    protected abstract void prepareView(View view);

    public abstract boolean waitForShowedMinimalTimeFromSupportNetwork();

    protected abstract boolean isHasOwnMediaViewLogic();

    public AdClientNativeAd getNativeAd() { return nativeAd; }

    public NativeAdMediaControllerCallback getNativeAdMediaControllerCallback() { return mediaControllerCallback; }

    /** Runs the work only while the ad is not destroyed. */
    protected void executeIfNativeAdAlive(Runnable runnable) {
        if (!destroyed) {
            runnable.run();
        }
    }

    protected void addTextAsset(AssetType type, String text) {
        textAssets.put(type, text);
    }

    protected void addImageAsset(AssetType type, ImageAsset image) {
        imageAssets.put(type, image);
    }

    protected void addVideoAsset(VideoAsset video) {
    }

    public String getTextAsset(AssetType type) { return textAssets.get(type); }

    public ImageAsset getImageAsset(AssetType type) { return imageAssets.get(type); }

    protected void setClickUrl(String clickUrl) { }

    protected void setSupportNetworkHasPrivacyIcon(boolean value) { }

    public boolean isImpressionsSentBySupportNetwork() { return impressionsSentBySupportNetwork; }

    protected void setImpressionsSentBySupportNetwork(boolean value) { impressionsSentBySupportNetwork = value; }

    protected void setShowedMinimalTimeFromSupportNetwork(boolean value) { }

    public boolean isRequiredViewsPresent() { return true; }

    public void sendImpressionsFromSupportNetwork(View view) {
    }

    public void onMediaStarted(boolean firstStart, int position) {
    }

    public void onMediaStopped(boolean completed, int position) {
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
    }
}
