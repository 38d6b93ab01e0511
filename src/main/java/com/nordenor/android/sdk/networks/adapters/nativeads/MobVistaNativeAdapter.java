/*
 * Adapts the MobVista native ad SDK to the shared native-ad pipeline. load starts SDK
 * initialization if needed. Once the SDK reports COMPLETED, load preloads and asks a native
 * handler for one campaign. The listener turns the first campaign into icon, image and text assets
 * and reports success or failure only once. prepareView binds that campaign to a rendered view,
 * attaches a MobVista video view inside the media container when the campaign has a video URL, and
 * registers clicks. The campaign, the handler and a weak view reference pass between these stages,
 * and destroy tears all of them down.
 */
package com.nordenor.android.sdk.networks.adapters.nativeads;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.nordenor.android.sdk.nativeads.AbstractNativeAdAdapter;
import com.nordenor.android.sdk.nativeads.AdClientMediaView;
import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdBinder;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdRenderer;
import com.nordenor.android.sdk.nativeads.MediaViewContract;
import com.nordenor.android.sdk.nativeads.NativeAdMediaControllerCallback;
import com.nordenor.android.sdk.nativeads.asset.AssetType;
import com.nordenor.android.sdk.nativeads.asset.ImageAsset;
import com.nordenor.android.sdk.type.AdNetworkType;
import com.nordenor.android.sdk.util.AdClientLog;
import com.mobvista.msdk.MobVistaConstans;
import com.mobvista.msdk.MobVistaSDK;
import com.mobvista.msdk.base.entity.CampaignEx;
import com.mobvista.msdk.nativex.view.MVMediaView;
import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.Frame;
import com.mobvista.msdk.out.MobVistaSDKFactory;
import com.mobvista.msdk.out.MvNativeHandler;
import com.mobvista.msdk.out.NativeListener;
import com.mobvista.msdk.out.OnMVMediaViewListener;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobVistaNativeAdapter extends AbstractNativeAdAdapter {
    /**
     * Chosen in onAdLoaded. prepareView and destroy need it together with nativeHandle to register
     * or unregister the view.
     */
    private Campaign mCampaign;
    /**
     * Points to the view passed to prepareView, held weakly. Click and impression callbacks report
     * only while that view is still reachable.
     */
    private WeakReference<View> viewReference;
    /**
     * Set by the first load or error callback. As a result, at most one success or failure reaches
     * abstractNativeAdListener per adapter, even if the SDK calls back again.
     */
    private boolean isReceivedCallback = false;
    /**
     * Created inside a UI-thread runnable in load. It is null before that runnable runs and again
     * after destroy.
     */
    private MvNativeHandler nativeHandle;
    private NativeListener.NativeAdListener nativeAdListener;
    private String adUnitId;
    private String applicationId;
    private String apiKey;
    /**
     * Created or reused in prepareView, then destroyed and cleared in destroy.
     */
    private MobVistaMediaView mobvistaMediaView = null;

    public MobVistaNativeAdapter(@NonNull Context context, @NonNull AdClientNativeAd nativeAd, String applicationId, String apiKey, String adUnitId) throws Exception {
        super(AdNetworkType.MOBVISTA, context, nativeAd);
        this.applicationId = applicationId;
        this.apiKey = apiKey;
        this.adUnitId = adUnitId;
        // The check runs after the fields are set. A context that is not an Activity makes
        // construction throw.
        if (!(context instanceof Activity)) throw new Exception("Context not is instance of Activity");
    }

    @Override
    protected void load(@NonNull final Context context) throws Exception {
        // The SDK object is shared across the process, and its plugin status decides whether this
        // load can request an ad.
        MobVistaSDK mobVistaSDK = MobVistaSDKFactory.getMobVistaSDK();

        // When the SDK is not initialized yet, initialization is posted to the UI thread. It
        // receives the application context rather than the caller's context.
        if (mobVistaSDK.getStatus() != MobVistaSDK.PLUGIN_LOAD_STATUS.COMPLETED) {
            final Context appContext = context.getApplicationContext();

            getNativeAd().postRunnableInUIThread(new Runnable() {
                @Override
                public void run() {
                    MobVistaSDK mvsdk = MobVistaSDKFactory.getMobVistaSDK();
                    Map<String, String> map = mvsdk.getMVConfigurationMap(applicationId, apiKey);
                    // These flags are set on the SDK's global constants class before init, so they
                    // apply to the whole SDK, not only to this adapter.
                    MobVistaConstans.PRELOAD_RESULT_IN_SUBTHREAD = true;
                    MobVistaConstans.INIT_UA_IN = true;
                    mvsdk.init(map, appContext);
                }
            });
        }

        // The status is read again here. The ad request goes ahead only if the SDK reports
        // COMPLETED at this point. Otherwise the else branch reports failure with the status in
        // the message.
        if (mobVistaSDK.getStatus() == MobVistaSDK.PLUGIN_LOAD_STATUS.COMPLETED) {
            nativeAdListener = new NativeListener.NativeAdListener() {
                @Override
                public void onAdLoaded(final List<Campaign> campaigns, int i) {
                    executeIfNativeAdAlive(new Runnable() {
                        @Override
                        public void run() {

                            AdClientLog.d("AdClientSDK", "[MOBVISTA] [NATIVE]: onAdLoaded");

                            if (!isReceivedCallback) {
                                isReceivedCallback = true;

                                // Only the first campaign is used, matching the ad_num of 1
                                // requested below. A null or empty list counts as a failure.
                                if (campaigns != null && campaigns.size() > 0) {
                                    AdClientLog.d("AdClientSDK", "[MOBVISTA] [NATIVE] onAdLoaded : campaigns.size() = " + campaigns.size());

                                    // Assets are filled before mCampaign is stored and
                                    // onReceivedAd fires, so the ad is complete when reported.
                                    fillNativeAd(campaigns.get(0));
                                    mCampaign = campaigns.get(0);
                                    abstractNativeAdListener.onReceivedAd(context, getNativeAd(), true);
                                } else {
                                    AdClientLog.d("AdClientSDK", "[MOBVISTA]  [NATIVE]onAdLoaded: No campaign...");

                                    abstractNativeAdListener.onFailedToReceiveAd(context, getNativeAd(), "No campaign...");
                                }
                            }
                        }
                    });
                }

                @Override
                public void onAdLoadError(final String message) {
                    executeIfNativeAdAlive(new Runnable() {
                        @Override
                        public void run() {

                            AdClientLog.d("AdClientSDK", "[MOBVISTA] [NATIVE] onAdLoadError message = " + message);

                            if (!isReceivedCallback) {
                                isReceivedCallback = true;
                                abstractNativeAdListener.onFailedToReceiveAd(context, getNativeAd(), message);
                            }
                        }
                    });
                }

                @Override
                public void onAdClick(Campaign campaign) {
                    executeIfNativeAdAlive(new Runnable() {
                        @Override
                        public void run() {
                            AdClientLog.d("AdClientSDK", "[MOBVISTA] [NATIVE] onAdClick");

                            // The click is reported with the bound view's context. Before
                            // prepareView, or after the view has been collected, the click is not
                            // forwarded.
                            if (viewReference != null && viewReference.get() != null) {
                                abstractNativeAdListener.onClickedAd(viewReference.get().getContext(), getNativeAd());
                            }
                        }
                    });
                }

                @Override
                public void onAdFramesLoaded(List<Frame> list) {
                    AdClientLog.d("AdClientSDK", "[MOBVISTA] [NATIVE] onAdFramesLoaded");
                }

                @Override
                public void onLoggingImpression(final int adsourceType) {
                    executeIfNativeAdAlive(new Runnable() {
                        @Override
                        public void run() {
                            AdClientLog.d("AdClientSDK", "[MOBVISTA] [NATIVE] onLoggingImpression: adsourceType = " + adsourceType);

                            // An impression counts only once a view has been bound. The two flags
                            // tell the base class that the network itself has already timed and
                            // sent the impression.
                            if (viewReference != null && viewReference.get() != null) {
                                setShowedMinimalTimeFromSupportNetwork(true);
                                setImpressionsSentBySupportNetwork(true);
                                abstractNativeAdListener.onShowedAd(context, getNativeAd());
                            }
                        }
                    });
                }
            };

            // Preload request for this unit: one ad, video allowed, images not preloaded.
            final Map<String, Object> preloadMap = new HashMap<>();
            preloadMap.put("layout_type", 0);
            preloadMap.put("unit_id", adUnitId);
            preloadMap.put("isPreloadImg", false);
            preloadMap.put("videoSupport", true);
            preloadMap.put("ad_num", 1);

            // Handler properties start from the SDK's defaults for the unit, with the ad count
            // forced to 1 to match the preload.
            final Map<String, Object> properties = MvNativeHandler.getNativeProperties(adUnitId);
            properties.put("ad_num", 1);
            // Preload, handler creation and load all run on the UI thread. nativeHandle stays null
            // until this runnable runs, so an earlier prepareView skips binding.
            getNativeAd().postRunnableInUIThread(new Runnable() {
                @Override
                public void run() {
                    MobVistaSDK mvsdk = MobVistaSDKFactory.getMobVistaSDK();
                    mvsdk.preload(preloadMap);
                    nativeHandle = new MvNativeHandler(properties, context);
                    nativeHandle.setAdListener(nativeAdListener);
                    nativeHandle.load();
                }
            });

        } else {
            abstractNativeAdListener.onFailedToReceiveAd(context, getNativeAd(), "MobVistaSDK status:" + String.valueOf(mobVistaSDK.getStatus()));
        }
    }


    /**
     * Copies campaign fields into assets. Both images get a size of 0 by 0 because the campaign
     * gives only URLs. The rating is turned into text with String.valueOf.
     */
    private void fillNativeAd(@NonNull Campaign campaign) {
        addImageAsset(AssetType.ICON_IMAGE, new ImageAsset(campaign.getIconUrl(), 0, 0));
        addImageAsset(AssetType.MAIN_IMAGE, new ImageAsset(campaign.getImageUrl(), 0, 0));
        addTextAsset(AssetType.TITLE_TEXT, campaign.getAppName());
        addTextAsset(AssetType.DESCRIPTION_TEXT, campaign.getAppDesc());
        addTextAsset(AssetType.RATING, String.valueOf(campaign.getRating()));
        addTextAsset(AssetType.CALL_TO_ACTION_TEXT, campaign.getAdCall());
    }

    @Override
    protected synchronized void prepareView(@NonNull View view) {
        boolean hasVideo;
        // Removes any ad-network view still in this container, so a container that held another ad
        // starts clean.
        AdClientNativeAdRenderer.removeAdNetworkAdView(view, true);
        if (nativeHandle != null && mCampaign != null) {
            viewReference = new WeakReference<View>(view);
            // The view is unregistered here and registered again at the end, so each call starts
            // from an unbound view.
            nativeHandle.unregisterView(view, mCampaign);
            // Only campaigns that carry a video URL get the MobVista media view
            hasVideo = mCampaign instanceof CampaignEx && !TextUtils.isEmpty(((CampaignEx) mCampaign).getVideoUrlEncode());
            // The media container comes from the renderer's binder. A layout without an
            // AdClientMediaView skips the video steps but still gets click registration.
            View myMediaView = getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.MEDIA_VIEW);
            if (myMediaView != null && myMediaView instanceof AdClientMediaView) {
                AdClientMediaView adClientMediaView = (AdClientMediaView) myMediaView;
                if (hasVideo) {
                    // An existing third-party view is reused only when it is a MobVistaMediaView. Any
                    // other network's view is removed so a fresh one can be attached.
                    if (adClientMediaView.hasThirdPartyView()) {
                        if (adClientMediaView.getThirdPartyView() instanceof MobVistaMediaView) {
                            mobvistaMediaView = (MobVistaMediaView) adClientMediaView.getThirdPartyView();
                        } else {
                            adClientMediaView.clearThirdPartyView();
                        }
                    }
                    // A new media view is created and attached whenever the container does not
                    // already hold a MobVistaMediaView.
                    if (!adClientMediaView.hasThirdPartyView()) {
                        mobvistaMediaView = new MobVistaMediaView(view.getContext());
                        ViewGroup.LayoutParams layoutParams = adClientMediaView.getLayoutParams();
                        mobvistaMediaView.setLayoutParams(layoutParams);
                        adClientMediaView.setUpThirdPartyMediaView(mobvistaMediaView);
                    }
                    // Playback settings and the campaign are applied on every call, whether the
                    // view was reused or newly created.
                    mobvistaMediaView.setAllowLoopPlay(false);
                    mobvistaMediaView.setIsAllowFullScreen(true);
                    mobvistaMediaView.setNativeAd(mCampaign);
                    // Only fullscreen enter and exit are forwarded. The controller callback is
                    // looked up when each event arrives. Redirection and video-click events are
                    // only logged.
                    mobvistaMediaView.setOnMediaViewListener(new OnMVMediaViewListener() {
                        @Override
                        public void onEnterFullscreen() {
                            AdClientLog.d("AdClientSDK", "[MobVista]: onEnterFullscreen");
                            NativeAdMediaControllerCallback callback = getNativeAdMediaControllerCallback();
                            if (callback != null) callback.onEnterFullscreen();
                        }

                        @Override
                        public void onExitFullscreen() {
                            AdClientLog.d("AdClientSDK", "[MobVista]: onExitFullscreen");
                            NativeAdMediaControllerCallback callback = getNativeAdMediaControllerCallback();
                            if (callback != null) callback.onExitFullscreen();
                        }

                        @Override
                        public void onStartRedirection(Campaign campaign, String s) {
                            AdClientLog.d("AdClientSDK", "[MobVista]: onStartRedirection");
                        }

                        @Override
                        public void onFinishRedirection(Campaign campaign, String s) {
                            AdClientLog.d("AdClientSDK", "[MobVista]: onFinishRedirection");
                        }

                        @Override
                        public void onRedirectionFailed(Campaign campaign, String s) {
                            AdClientLog.d("AdClientSDK", "[MobVista]: onRedirectionFailed");
                        }

                        @Override
                        public void onVideoAdClicked(Campaign campaign) {
                            AdClientLog.d("AdClientSDK", "[MobVista]: onVideoAdClicked");
                        }
                    });

                } else {
                    // A campaign without a video URL clears the container's third-party view, so
                    // no earlier video stays visible.
                    adClientMediaView.clearThirdPartyView();
                }
            }
            // When the renderer names clickable views, only those are registered. Otherwise the
            // whole view is registered.
            List<View> clickableViews = getNativeAd().getRenderer().getClickableViews(view);
            if (clickableViews != null && !clickableViews.isEmpty()) {
                nativeHandle.registerView(view, clickableViews, mCampaign);
            } else {
                nativeHandle.registerView(view, mCampaign);
            }
        }
        // This runs even when nothing was bound and tells the base class that this network
        // supplies no privacy icon of its own.
        setSupportNetworkHasPrivacyIcon(false);
    }

    @Override
    public boolean isHasOwnMediaViewLogic() {
        // This adapter fills and manages the media container itself in prepareView.
        return true;
    }

    @Override
    public boolean waitForShowedMinimalTimeFromSupportNetwork() {
        // The impression is expected from the network's onLoggingImpression callback.
        return true;
    }

    @Override
    public void destroy() {
        // The handler's listener is detached before release. The view is unregistered while
        // mCampaign is still held, because unregistering needs both the view and the campaign.
        super.destroy();
        nativeAdListener = null;
        if (nativeHandle != null) {
            nativeHandle.setAdListener(null);
            if (viewReference != null && viewReference.get() != null && mCampaign != null)
                nativeHandle.unregisterView(viewReference.get(), mCampaign);
            nativeHandle.release();
            nativeHandle = null;
        }
        if (mobvistaMediaView != null) {
            mobvistaMediaView.destroy();
            mobvistaMediaView = null;
        }
        mCampaign = null;
    }

    /**
     * Wraps MVMediaView to meet the shared media view contract. pause and resume do nothing, and
     * destroy goes to the SDK's own teardown. Playback start, completion and errors are forwarded
     * to the controller callback through executeIfNativeAdAlive.
     */
    private class MobVistaMediaView extends MVMediaView implements MediaViewContract {

        /**
         * Read once when this view is constructed, not at each event as in the fullscreen listener
         * of prepareView.
         */
        NativeAdMediaControllerCallback callback = getNativeAdMediaControllerCallback();

        public MobVistaMediaView(Context context) {
            super(context);
        }

        @Override
        public void resume() {

        }

        @Override
        public void pause() {

        }

        @Override
        public void destroy() {
            destory();
        }

        @Override
        public void onPlayStarted(int index) {
            super.onPlayStarted(index);
            AdClientLog.d("AdClientSDK", "[MobVista]: onPlayStarted");
            executeIfNativeAdAlive(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) callback.onVideoStart();
                }
            });
        }

        @Override
        public void onPlayCompleted() {
            super.onPlayCompleted();
            AdClientLog.d("AdClientSDK", "[MobVista]: onPlayCompleted");
            executeIfNativeAdAlive(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) callback.onVideoCompleted();
                }
            });
        }

        @Override
        public void onPlayError(String error) {
            super.onPlayError(error);
            AdClientLog.d("AdClientSDK", "[MobVista]: onPlayError");
            executeIfNativeAdAlive(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) callback.onVideoError();
                }
            });
        }

        @Override
        public void onPlayProgress(int duration, int total) {
            // Progress is only logged, not forwarded.
            super.onPlayProgress(duration, total);
            AdClientLog.d("AdClientSDK", "[MobVista]: onPlayProgress");
        }

        @Override
        public void OnBufferingStart(String s) {
            // Buffering events are only logged.
            super.OnBufferingStart(s);
            AdClientLog.d("AdClientSDK", "[MobVista]: OnBufferingStar");
        }

        @Override
        public void OnBufferingEnd() {
            super.OnBufferingEnd();
            AdClientLog.d("AdClientSDK", "[MobVista]: OnBufferingEnd");
        }

        @Override
        public void onPlaySetDataSourceError(String error) {
            // A data-source error is reported as the same video error as a playback error.
            super.onPlaySetDataSourceError(error);
            AdClientLog.d("AdClientSDK", "[MobVista]: onPlaySetDataSourceError");
            executeIfNativeAdAlive(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) callback.onVideoError();
                }
            });
        }

        @Override
        public void destory() {
            super.destory();
        }
    }

}
