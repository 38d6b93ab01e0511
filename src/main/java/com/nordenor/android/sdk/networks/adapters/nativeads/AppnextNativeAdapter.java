/*
 * Adapts Appnext native ads to the SDK's native-ad model. load initialises Appnext, then on the UI
 * thread creates a NativeAd, attaches a listener and starts a request. The listener maps a loaded
 * ad into assets before reporting receipt, and forwards errors, clicks and impressions.
 * prepareView wraps the container in a fresh NativeAdView, registers the clickable views and
 * attaches the view to the ad. prepareView and destroy use the NativeAd created in load's posted
 * runnable, so prepareView relies on that runnable having run.
 */
package com.nordenor.android.sdk.networks.adapters.nativeads;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.nordenor.android.sdk.nativeads.AbstractNativeAdAdapter;
import com.nordenor.android.sdk.nativeads.AdClientMediaView;
import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdBinder;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdRenderer;
import com.nordenor.android.sdk.nativeads.asset.AssetType;
import com.nordenor.android.sdk.nativeads.asset.ImageAsset;
import com.nordenor.android.sdk.nativeads.asset.VideoAsset;
import com.nordenor.android.sdk.type.AdNetworkType;
import com.nordenor.android.sdk.type.TargetingParams;
import com.nordenor.android.sdk.util.AdClientLog;
import com.appnext.base.Appnext;
import com.appnext.core.AppnextError;
import com.appnext.nativeads.NativeAd;
import com.appnext.nativeads.NativeAdListener;
import com.appnext.nativeads.NativeAdRequest;
import com.appnext.nativeads.NativeAdView;

import java.util.ArrayList;
import java.util.List;

public class AppnextNativeAdapter extends AbstractNativeAdAdapter {
    private String placementId;
    /**
     * Created inside the UI-thread runnable in load. prepareView dereferences it without a null
     * check.
     */
    private NativeAd nativeAd;
    /**
     * Replaced by a new instance on every prepareView call.
     */
    private NativeAdView nativeAdView;

    public AppnextNativeAdapter(@NonNull Context context, @NonNull AdClientNativeAd nativeAd, String placementId) throws Exception {
        super(AdNetworkType.APPNEXT, context, nativeAd);
        this.placementId = placementId;
    }

    @Override
    protected void load(@NonNull final Context context) throws Exception {
        Appnext.init(context);
        // Creating the ad and calling loadAd happen in a posted runnable, so load can return
        // before the request starts.
        getNativeAd().postRunnableInUIThread(new Runnable() {
            @Override
            public void run() {
                nativeAd = new NativeAd(context, placementId);
                nativeAd.setPrivacyPolicyColor(1);
                nativeAd.setPrivacyPolicyPosition(1);
                nativeAd.setAdListener(new NativeAdListener() {


                    @Override
                    public void onAdLoaded(final NativeAd ad) {
                        executeIfNativeAdAlive(new Runnable() {
                            @Override
                            public void run() {
                                AdClientLog.d("AdClientSDK", "[APPNEXT] [NATIVE]: " + "onAdLoaded");
                                addImageAsset(AssetType.ICON_IMAGE, new ImageAsset(ad.getIconURL(), 0, 0));
                                addImageAsset(AssetType.MAIN_IMAGE, new ImageAsset(ad.getWideImageURL(), 0, 0));

                                addTextAsset(AssetType.TITLE_TEXT, ad.getAdTitle());
                                addTextAsset(AssetType.SUBTITLE_TEXT, ad.getCategories());
                                addTextAsset(AssetType.DESCRIPTION_TEXT, ad.getAdDescription());
                                addTextAsset(AssetType.RATING, ad.getStoreRating());
                                addTextAsset(AssetType.CALL_TO_ACTION_TEXT, ad.getCTAText());
                                // Blank URLs are skipped; for example, "   " trims to empty and
                                // adds no video asset.
                                if (ad.getVideoUrl() != null && !ad.getVideoUrl().trim().isEmpty()) {
                                    addVideoAsset(new VideoAsset(ad.getVideoUrl(), 0, 0));
                                }
                                // Reported only after every asset has been added.
                                abstractNativeAdListener.onReceivedAd(context, getNativeAd(), true);
                            }
                        });
                    }

                    @Override
                    public void onError(final NativeAd ad, final AppnextError appnextError) {
                        executeIfNativeAdAlive(new Runnable() {
                            @Override
                            public void run() {
                                AdClientLog.d("AdClientSDK", "[APPNEXT] [NATIVE]: " + "onError :  " + String.valueOf(appnextError) + ", ErrorMessage: " + appnextError.getErrorMessage());
                                // Appnext's error message is passed on as the failure reason.
                                abstractNativeAdListener.onFailedToReceiveAd(context, getNativeAd(), appnextError.getErrorMessage());
                            }
                        });
                    }

                    @Override
                    public void onAdClicked(final NativeAd nativeAd) {
                        executeIfNativeAdAlive(new Runnable() {
                            @Override
                            public void run() {
                                AdClientLog.d("AdClientSDK", "[APPNEXT] [NATIVE]: " + "onAdClicked");
                                abstractNativeAdListener.onClickedAd(context, getNativeAd());
                            }
                        });
                    }

                    @Override
                    public void adImpression(final NativeAd nativeAd) {
                        executeIfNativeAdAlive(new Runnable() {
                            @Override
                            public void run() {
                                AdClientLog.d("AdClientSDK", "[APPNEXT] [NATIVE]: " + "adImpression");
                                // The impression callback sets both flags, which fits
                                // waitForShowedMinimalTimeFromSupportNetwork returning true.
                                setShowedMinimalTimeFromSupportNetwork(true);
                                setImpressionsSentBySupportNetwork(true);
                                abstractNativeAdListener.onShowedAd(context, getNativeAd());
                            }
                        });
                    }


                });

                NativeAdRequest nativeAdRequest = new NativeAdRequest();
                // If there is no native ad or param parser, no category is set on the request.
                if (getNativeAd() != null) {
                    if (getNativeAd().getParamParser() != null) {
                        nativeAdRequest.setCategories(getCategory(getNativeAd().getParamParser().getTargetingParams()));
                    }
                }
                nativeAdRequest.setCachingPolicy(NativeAdRequest.CachingPolicy.ALL);

                nativeAdRequest.setCreativeType(NativeAdRequest.CreativeType.ALL);
                nativeAdRequest.setVideoLength(NativeAdRequest.VideoLength.LONG);
                nativeAdRequest.setVideoQuality(NativeAdRequest.VideoQuality.HIGH);
                nativeAd.loadAd(nativeAdRequest);
            }
        });
    }

    /**
     * Returns null when the params are null or have no categories. Otherwise it returns the first
     * element in the collection's iteration order; for example, categories "games" and "news" in
     * that order give "games".
     */
    private String getCategory(TargetingParams targetingParams) {
        String result = null;

        if (targetingParams != null) {
            if (targetingParams.getCategories() != null && targetingParams.getCategories().size() > 0) {
                result = new ArrayList<>(targetingParams.getCategories()).get(0);
            }
        }

        return result;
    }

    @Override
    protected synchronized void prepareView(@NonNull View view) {
        // Any network view from a previous bind is removed before a new NativeAdView is inserted
        // in the same container.
        AdClientNativeAdRenderer.removeAdNetworkAdView(view, true);
        nativeAdView = new NativeAdView(view.getContext());
        AdClientNativeAdRenderer.insertAdNetworkAdView(view, nativeAdView, true);
        View v = getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.MEDIA_VIEW);
        if (v != null) {
            if (v instanceof AdClientMediaView) {
                AdClientMediaView mediaView = (AdClientMediaView) v;
                if (mediaView.hasThirdPartyView()) {
                    mediaView.clearThirdPartyView();
                }
            }
        }
        // Clickable views are registered only when the list is non-null and non-empty.
        if (getNativeAd() != null && getNativeAd().getRenderer() != null) {
            List<View> list = getNativeAd().getRenderer().getClickableViews(view);
            if (list != null) {
                if (list.size() > 0) {
                    nativeAd.registerClickableViews(list);
                }
            }
        }
        // The view is attached after the clickable views are registered.
        nativeAd.setNativeAdView(nativeAdView);
        // True: this adapter's NativeAd had its privacy-policy colour and position set in load.
        setSupportNetworkHasPrivacyIcon(true);
    }

    @Override
    public boolean waitForShowedMinimalTimeFromSupportNetwork() {
        // Returns true; the adImpression callback supplies the minimal-time signal.
        return true;
    }

    @Override
    public boolean isHasOwnMediaViewLogic() {
        return false;
    }

    @Override
    public void destroy() {
        // The Appnext ad is destroyed before its reference is cleared, so later calls to destroy
        // skip it.
        super.destroy();
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }

        nativeAd = null;
    }
}
