// Stand-in for the ad SDK's missing core: the publisher-facing native ad. It creates the adapter for the
// network an ad server response names, starts its load, renders the ad into the publisher's view and
// relays the adapter's events to the publisher's listener.
package com.nordenor.android.sdk.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.nordenor.android.sdk.ParamParser;
import com.nordenor.android.sdk.a.GpsLocationTracker;
import com.nordenor.android.sdk.networks.adapters.nativeads.AdMobNativeAdapter;
import com.nordenor.android.sdk.networks.adapters.nativeads.AppLovinNativeAdapter;
import com.nordenor.android.sdk.networks.adapters.nativeads.AppnextNativeAdapter;
import com.nordenor.android.sdk.networks.adapters.nativeads.AvocarrotNativeAdapter;
import com.nordenor.android.sdk.networks.adapters.nativeads.FacebookNativeAdAdapter;
import com.nordenor.android.sdk.networks.adapters.nativeads.FlurryNativeAdAdapter;
import com.nordenor.android.sdk.networks.adapters.nativeads.InLocoMediaNativeAdapter;
import com.nordenor.android.sdk.networks.adapters.nativeads.MoPubNativeAdapter;
import com.nordenor.android.sdk.networks.adapters.nativeads.MobVistaNativeAdapter;
import com.nordenor.android.sdk.networks.adapters.nativeads.MyTargetNativeAdapter;
import com.nordenor.android.sdk.networks.adapters.nativeads.PubnativeAdapter;
import com.nordenor.android.sdk.networks.adapters.nativeads.StartAppAdapter;
import com.nordenor.android.sdk.networks.adapters.nativeads.YandexNativeAdapter;
import com.nordenor.android.sdk.type.AdNetworkType;
import com.nordenor.android.sdk.util.AdClientLog;

import org.json.JSONObject;

import static com.nordenor.android.sdk.type.AdNetworkParamKey.*;

public class AdClientNativeAd implements AbstractNativeAdListener {
    private final Context context;
    private final ParamParser paramParser = new ParamParser();
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private AdClientNativeAdRenderer renderer;
    private AbstractNativeAdListener listener;
    private NativeAdMediaControllerCallback mediaControllerCallback;
    private AbstractNativeAdAdapter adapter;
    private boolean loaded;

    public AdClientNativeAd(Context context) {
        this.context = context;
    }

    public ParamParser getParamParser() { return paramParser; }

    public void setRenderer(AdClientNativeAdRenderer renderer) { this.renderer = renderer; }

    public AdClientNativeAdRenderer getRenderer() { return renderer; }

    public void setNativeAdListener(AbstractNativeAdListener listener) { this.listener = listener; }

    public NativeAdMediaControllerCallback getNativeAdMediaControllerCallback() { return mediaControllerCallback; }

    public GpsLocationTracker getLocationWatcher() { return GpsLocationTracker.getInstance(context); }

    public AbstractNativeAdAdapter getAdapter() { return adapter; }

    public void postRunnableInUIThread(Runnable runnable) { uiHandler.post(runnable); }

    /** Loads an ad from the network with its parameters (as the ad server names them). */
    public void load(AdNetworkType network, JSONObject params) {
        destroyAdapter();
        loaded = false;
        try {
            adapter = createAdapter(network, params);
            adapter.load(context);
        } catch (Exception e) {
            AdClientLog.e("AdClientSDK", "Cannot load native ad from " + network, e);
            onFailedToReceiveAd(context, this, e.getMessage());
        }
    }

    private AbstractNativeAdAdapter createAdapter(AdNetworkType network, JSONObject p) throws Exception {
        switch (network) {
            case AD_MOB: return new AdMobNativeAdapter(context, this, p.getString(APPLICATION_ID.name()), p.getString(PUBLISHER_ID.name()));
            case APPLOVIN: return new AppLovinNativeAdapter(context, this, p.getString(API_KEY.name()));
            case APPNEXT: return new AppnextNativeAdapter(context, this, p.getString(PLACEMENT_ID.name()));
            case AVOCARROT: return new AvocarrotNativeAdapter(context, this, p.getString(PLACEMENT_ID.name()));
            case FACEBOOK: return new FacebookNativeAdAdapter(context, this, p.getString(PLACEMENT_ID.name()));
            case FLURRY: return new FlurryNativeAdAdapter(context, this, p.getString(API_KEY.name()), p.getString(ADSPASE_ID.name()));
            case IN_LOCO_MEDIA: return new InLocoMediaNativeAdapter(context, this, p.getString(APPLICATION_ID.name()), p.getString(AD_UNIT_ID.name()));
            case MOBVISTA: return new MobVistaNativeAdapter(context, this, p.getString(APPLICATION_ID.name()), p.getString(API_KEY.name()), p.getString(AD_UNIT_ID.name()));
            case MO_PUB: return new MoPubNativeAdapter(context, this, p.getString(AD_UNIT_ID.name()));
            case MY_TARGET: return new MyTargetNativeAdapter(context, this, p.getInt(SLOT_ID.name()));
            case PUBNATIVE_SDK: return new PubnativeAdapter(context, this, p.getString(API_KEY.name()), p.getString(PLACEMENT_ID.name()));
            case START_APP: return new StartAppAdapter(context, this, p.getString(APPLICATION_ID.name()), p.optBoolean(AD_RETURN.name()));
            case YANDEX: return new YandexNativeAdapter(context, this, p.getString(API_KEY.name()), p.getString(BLOCK_ID.name()));
            default: throw new IllegalArgumentException("No native ads from " + network);
        }
    }

    /** Renders the loaded ad into the publisher's view and hands the view to the network. */
    public boolean bindView(View view) {
        if (!loaded || adapter == null || !adapter.isRequiredViewsPresent()) {
            AdClientLog.w("AdClientSDK", "Native ad cannot be bound", null);
            return false;
        }
        renderer.renderView(view, adapter);
        adapter.prepareView(view);
        if (!adapter.isImpressionsSentBySupportNetwork()) {
            adapter.sendImpressionsFromSupportNetwork(view);
        }
        return true;
    }

    public boolean isViewBound(AdClientNativeAdBinder.ViewType type) {
        return renderer != null && renderer.getBinder().isBound(type);
    }

    private void destroyAdapter() {
        if (adapter != null) {
            adapter.destroy();
            adapter = null;
        }
    }

    @Override
    public void onReceivedAd(Context context, AdClientNativeAd nativeAd, boolean fromNetwork) {
        loaded = true;
        if (listener != null) listener.onReceivedAd(context, nativeAd, fromNetwork);
    }

    @Override
    public void onFailedToReceiveAd(Context context, AdClientNativeAd nativeAd, String message) {
        loaded = false;
        if (listener != null) listener.onFailedToReceiveAd(context, nativeAd, message);
    }

    @Override
    public void onClickedAd(Context context, AdClientNativeAd nativeAd) {
        if (listener != null) listener.onClickedAd(context, nativeAd);
    }

    @Override
    public void onShowedAd(Context context, AdClientNativeAd nativeAd) {
        if (listener != null) listener.onShowedAd(context, nativeAd);
    }
}
