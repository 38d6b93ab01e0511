/*
 * Adapts one AppLovin native ad to the SDK's native-ad model. load obtains the AppLovin SDK and
 * requests a single ad. fillNativeAdContent copies that ad's fields into assets and stores it, and
 * only then is onReceivedAd reported. prepareView adds a click listener that opens the ad's click
 * target, and sendImpressionsFromSupportNetwork sends the impression postback once. The media
 * callbacks send the video tracking postbacks. Clicks, impressions and media tracking act only
 * while both appLovinSdk and appLovinNativeAd are non-null, so they do nothing before a load
 * succeeds or after destroy.
 */
package com.nordenor.android.sdk.networks.adapters.nativeads;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.nordenor.android.sdk.nativeads.AbstractNativeAdAdapter;
import com.nordenor.android.sdk.nativeads.AdClientMediaView;
import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdBinder;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdRenderer;
import com.nordenor.android.sdk.nativeads.asset.AssetType;
import com.nordenor.android.sdk.nativeads.asset.ImageAsset;
import com.nordenor.android.sdk.nativeads.asset.VideoAsset;
import com.nordenor.android.sdk.networks.adapters.settings.AppLovinSdkSettings;
import com.nordenor.android.sdk.type.AdNetworkType;
import com.nordenor.android.sdk.util.AdClientLog;
import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.nativeAds.AppLovinNativeAdLoadListener;
import com.applovin.sdk.AppLovinPostbackListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.List;

public class AppLovinNativeAdapter extends AbstractNativeAdAdapter {
    /**
     * Assigned in load. The click, impression and media paths check it for null before dispatching
     * anything.
     */
    private AppLovinSdk appLovinSdk;
    /**
     * Set as the last step of fillNativeAdContent, so it stays null if filling throws. destroy
     * clears it, which turns off clicks, impression postbacks and video postbacks.
     */
    private AppLovinNativeAd appLovinNativeAd;
    private String sdkKey;
    /**
     * True while an impression postback is in flight. Both postback callbacks reset it, so calls
     * made in the meantime send nothing.
     */
    private boolean isSendingImpression = false;

    public AppLovinNativeAdapter(Context context, AdClientNativeAd nativeAd, String sdkKey) throws Exception {
        super(AdNetworkType.APPLOVIN, context, nativeAd);
        this.sdkKey = sdkKey;
    }

    @Override
    protected void load(@NonNull final Context context) throws Exception {
        // The instance is keyed by the sdkKey given to the constructor, with settings built from
        // the same context.
        appLovinSdk = AppLovinSdk.getInstance(sdkKey, new AppLovinSdkSettings(context), context);
        // Asks for exactly one ad, and only element 0 of the returned list is used.
        appLovinSdk.getNativeAdService().loadNativeAds(1, new AppLovinNativeAdLoadListener() {
                    @Override
                    public void onNativeAdsLoaded(final List list) {
                        executeIfNativeAdAlive(new Runnable() {
                            @Override
                            public void run() {
                                // An empty list, a null list or an element of another type all end
                                // in onFailedToReceiveAd with the reason "No ads".
                                if (list != null && list.size() > 0 && list.get(0) instanceof AppLovinNativeAd) {
                                    AppLovinNativeAd appLovinNativeAd = (AppLovinNativeAd) list.get(0);
                                    try {
                                        // Filling runs before onReceivedAd, so listeners see
                                        // complete assets; if filling throws, the failure path
                                        // runs instead and onReceivedAd is never called.
                                        fillNativeAdContent(appLovinNativeAd);
                                        // Reached only when filling did not throw, so listeners
                                        // see the full set of assets.
                                        abstractNativeAdListener.onReceivedAd(context, getNativeAd(), true);
                                        AdClientLog.d("AdClientSDK", "[APPLOVIN] [NATIVE]: " + "onNativeAdsLoaded");
                                    } catch (Exception e) {
                                        AdClientLog.d("AdClientSDK", "[APPLOVIN] [NATIVE]: " + "onNativeAdsFailedToLoad");
                                        abstractNativeAdListener.onFailedToReceiveAd(context, getNativeAd(), "Error filling ad");
                                    }
                                } else {
                                    AdClientLog.d("AdClientSDK", "[APPLOVIN] [NATIVE]: " + "onNativeAdsFailedToLoad");
                                    abstractNativeAdListener.onFailedToReceiveAd(context, getNativeAd(), "No ads");
                                }
                            }
                        });
                    }

                    @Override
                    public void onNativeAdsFailedToLoad(final int errorCode) {
                        executeIfNativeAdAlive(new Runnable() {
                            @Override
                            public void run() {
                                AdClientLog.d("AdClientSDK", "[APPLOVIN] [NATIVE]: " + "onNativeAdsFailedToLoad");
                                // The numeric errorCode is not passed on; every load failure
                                // reports the same "No ads" reason.
                                abstractNativeAdListener.onFailedToReceiveAd(context, getNativeAd(), "No ads");
                            }
                        });
                    }

                }
        );
    }

    /**
     * Image assets get a width and height of 0 x 0 because only URLs are read here. The rating is
     * turned into text with String.valueOf; for example, a star rating of 4.5 becomes "4.5". A
     * video asset is added only when the video URL is neither null nor empty.
     */
    private void fillNativeAdContent(AppLovinNativeAd appLovinNativeAd) throws Exception {
        addImageAsset(AssetType.ICON_IMAGE, new ImageAsset(appLovinNativeAd.getIconUrl(), 0, 0));
        addImageAsset(AssetType.MAIN_IMAGE, new ImageAsset(appLovinNativeAd.getImageUrl(), 0, 0));

        addTextAsset(AssetType.TITLE_TEXT, appLovinNativeAd.getTitle());
        addTextAsset(AssetType.SUBTITLE_TEXT, appLovinNativeAd.getCaptionText());
        addTextAsset(AssetType.DESCRIPTION_TEXT, appLovinNativeAd.getDescriptionText());
        addTextAsset(AssetType.RATING, String.valueOf(appLovinNativeAd.getStarRating()));
        addTextAsset(AssetType.CALL_TO_ACTION_TEXT, appLovinNativeAd.getCtaText());
        if (!TextUtils.isEmpty(appLovinNativeAd.getVideoUrl())) {
            addVideoAsset(new VideoAsset(appLovinNativeAd.getVideoUrl(), 0, 0));
        }

        setClickUrl(appLovinNativeAd.getClickUrl());
        // Stored after every asset and the click URL are set, so a throw earlier leaves the field
        // null and the failure path runs.
        this.appLovinNativeAd = appLovinNativeAd;


    }

    @Override
    protected synchronized void prepareView(@NonNull View view) {
        // Unlike the Appnext adapter, no network view is inserted after this removal; the existing
        // container keeps its own click handling.
        AdClientNativeAdRenderer.removeAdNetworkAdView(view, true);

        View v = getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.MEDIA_VIEW);
        if (v != null) {
            if (v instanceof AdClientMediaView) {
                AdClientMediaView mediaView = (AdClientMediaView) v;
                // isHasOwnMediaViewLogic returns false, so any third-party view left in the media
                // view is removed before binding.
                if (mediaView.hasThirdPartyView()) {
                    mediaView.clearThirdPartyView();
                }
            }
        }

        // Each click opens AppLovin's click target first and then reports onClickedAd. Nothing
        // happens if the SDK or ad reference is null.
        getNativeAd().getRenderer().setOnClickListener(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                executeIfNativeAdAlive(new Runnable() {
                    @Override
                    public void run() {
                        if (appLovinSdk != null && appLovinNativeAd != null) {
                            appLovinNativeAd.launchClickTarget(view.getContext());
                            abstractNativeAdListener.onClickedAd(view.getContext(), getNativeAd());
                        }
                    }
                });
            }
        });
        // False because no PRIVACY_ICON_IMAGE asset is supplied by fillNativeAdContent.
        setSupportNetworkHasPrivacyIcon(false);

    }

    @Override
    public boolean waitForShowedMinimalTimeFromSupportNetwork() {
        // Returns false, while the Appnext and Avocarrot adapters return true and set the
        // minimal-time flag from their own impression callbacks.
        return false;
    }

    @Override
    public boolean isHasOwnMediaViewLogic() {
        return false;
    }

    @Override
    public synchronized void sendImpressionsFromSupportNetwork(@NonNull final View view) {
        if (appLovinSdk != null && appLovinNativeAd != null) {
            AppLovinPostbackListener appLovinPostbackListener = new AppLovinPostbackListener() {
                @Override
                public void onPostbackSuccess(final String s) {
                    executeIfNativeAdAlive(new Runnable() {
                        @Override
                        public void run() {
                            AdClientLog.d("AdClientSDK", "[APPLOVIN] [NATIVE]: " + "onPostbackSuccess");
                            // Only a postback for the impression URL counts. The sent flag is
                            // checked before it is set, so onShowedAd fires at most once.
                            if (appLovinNativeAd.getImpressionTrackingUrl().equals(s)) {
                                if (!isImpressionsSentBySupportNetwork()) {
                                    setImpressionsSentBySupportNetwork(true);
                                    abstractNativeAdListener.onShowedAd(view.getContext(), getNativeAd());
                                }
                            }

                            // Reset whatever the URL, so a later call can dispatch again if the
                            // impression was not marked as sent.
                            isSendingImpression = false;
                        }
                    });
                }

                @Override
                public void onPostbackFailure(final String s, int i) {
                    executeIfNativeAdAlive(new Runnable() {
                        @Override
                        public void run() {
                            AdClientLog.d("AdClientSDK", "[APPLOVIN] [NATIVE]: " + "onPostbackFailure");
                            if (appLovinNativeAd.getImpressionTrackingUrl().equals(s)) {
                                // Clearing the flag on failure lets the next
                                // sendImpressionsFromSupportNetwork call retry the postback.
                                setImpressionsSentBySupportNetwork(false);
                            }
                            isSendingImpression = false;
                        }
                    });
                }
            };


            // For example, with two calls in quick succession, the first dispatches and sets
            // isSendingImpression, and the second sees it set and does nothing. After a success,
            // the sent flag blocks every later call.
            if (!isSendingImpression && !isImpressionsSentBySupportNetwork()) {
                isSendingImpression = true;
                appLovinSdk.getPostbackService().dispatchPostbackAsync(appLovinNativeAd.getImpressionTrackingUrl(), appLovinPostbackListener);
            }
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (appLovinNativeAd != null) {
            // Only the ad reference is cleared; appLovinSdk stays set, but the null ad alone stops
            // every postback path.
            appLovinNativeAd = null;
        }
    }

    @Override
    public void onMediaStarted(boolean firsStart, int position) {
        super.onMediaStarted(firsStart, position);
        if (appLovinSdk != null && appLovinNativeAd != null) {
            // The listener is null, so the outcome of the video-start postback is ignored.
            appLovinSdk.getPostbackService().dispatchPostbackAsync(appLovinNativeAd.getVideoStartTrackingUrl(), null);
        }
    }

    @Override
    public void onMediaStopped(boolean firsStart, int position) {
        super.onMediaStopped(firsStart, position);
        if (appLovinSdk != null && appLovinNativeAd != null) {
            // The end URL is built from the stop position and the firsStart flag.
            appLovinSdk.getPostbackService().dispatchPostbackAsync(appLovinNativeAd.getVideoEndTrackingUrl(position, firsStart), null);
        }
    }
}
