/*
 * Adapts Avocarrot native asset ads to the SDK's native-ad model and requires an Activity context.
 * load pushes user targeting into Avocarrot's static settings and turns on test mode when the SDK
 * is in test mode. It then builds a prefetching config and a callback, and loads through
 * NativeAssetsAdPool on the UI thread. On success the callback stores the returned assets in
 * customModel and copies them into assets. prepareView registers the ad-choice view, the clickable
 * views and the container for impressions, but only once both the ad and the model exist. destroy
 * detaches the callback, then unregisters the views and releases the ad.
 */
package com.nordenor.android.sdk.networks.adapters.nativeads;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.nordenor.android.sdk.Configuration;
import com.nordenor.android.sdk.nativeads.AbstractNativeAdAdapter;
import com.nordenor.android.sdk.nativeads.AdClientMediaView;
import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdBinder;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdRenderer;
import com.nordenor.android.sdk.nativeads.asset.AssetType;
import com.nordenor.android.sdk.nativeads.asset.ImageAsset;
import com.nordenor.android.sdk.type.AdNetworkType;
import com.nordenor.android.sdk.type.Gender;
import com.nordenor.android.sdk.type.TargetingParams;
import com.nordenor.android.sdk.util.AdClientLog;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.avocarrot.sdk.Avocarrot;
import com.avocarrot.sdk.mediation.ResponseStatus;
import com.avocarrot.sdk.nativeassets.NativeAssetsAd;
import com.avocarrot.sdk.nativeassets.NativeAssetsAdPool;
import com.avocarrot.sdk.nativeassets.NativeAssetsConfig;
import com.avocarrot.sdk.nativeassets.listeners.NativeAssetsAdCallback;
import com.avocarrot.sdk.nativeassets.model.NativeAssets;

import java.util.List;

public class AvocarrotNativeAdapter extends AbstractNativeAdAdapter {
    /**
     * Held in a field so destroy can drop it.
     */
    private NativeAssetsAdCallback nativeAssetsAdCallback;
    /**
     * Assigned on the UI thread when the pool load runs. Until then, prepareView does nothing
     * beyond removing old network views.
     */
    private NativeAssetsAd nativeAssetsAd;
    /**
     * Set in onAdLoaded before the assets are filled. prepareView needs it to decide the
     * privacy-icon flag.
     */
    private NativeAssets customModel;
    private String placementId;

    public AvocarrotNativeAdapter(Context context, AdClientNativeAd nativeAd, String placementId) throws Exception {
        super(AdNetworkType.AVOCARROT, context, nativeAd);
        this.placementId = placementId;


        // Any context that is not an Activity makes the constructor throw.
        if (context instanceof Activity) {
        } else {
            throw new Exception("Context not is instance of Activity");
        }
    }

    @Override
    protected void load(@NonNull final Context context) throws Exception {
        //init user targeting
        TargetingParams targetingParams = getNativeAd().getParamParser().getTargetingParams();

        // Birthday, gender and interests are each set only when present. They are set on the
        // Avocarrot class itself, before the request is made.
        if (targetingParams != null) {

            if (targetingParams.getBirthdayDate() != null) {
                Avocarrot.setUserBirthday(targetingParams.getBirthdayDate());
            }

            if (targetingParams.getGender() != null) {
                // Any gender other than MALE maps to Avocarrot's FEMALE.
                Avocarrot.setUserGender(targetingParams.getGender() == Gender.MALE ? com.avocarrot.sdk.mediation.Gender.MALE : com.avocarrot.sdk.mediation.Gender.FEMALE);
            }

            if (targetingParams.getInterests() != null) {
                Avocarrot.setUserInterests(targetingParams.getInterests());
            }
        }

        // Avocarrot's test and debug modes are changed only when test mode is on; otherwise they
        // are left as they are.
        if (AbstractAdClientView.isTestMode()) {
            Avocarrot.setTestMode(AbstractAdClientView.isTestMode());
            Avocarrot.setDebugMode(Configuration.isDebug());
        }

        // Prefetching is asked for the icon, the main image and the ad-choice icon; fillNativeAd
        // copies each one's drawable into its asset.
        NativeAssetsConfig.Builder builder = new NativeAssetsConfig.Builder()
                .prefetchIcon(true)
                .prefetchImage(true)
                .prefetchAdChoiceIcon(true);

        nativeAssetsAdCallback = new NativeAssetsAdCallback() {
            @Override
            public void onAdLoaded(@NonNull final NativeAssetsAd nativeAssetsAd, @NonNull final NativeAssets nativeAssets) {
                executeIfNativeAdAlive(new Runnable() {
                    @Override
                    public void run() {
                        AdClientLog.d("AdClientSDK", "[AVOCARROT] [NATIVE]: onAdLoaded");
                        // Stored before the assets are filled and receipt is reported, so a
                        // prepareView triggered by onReceivedAd finds it set.
                        customModel = nativeAssets;
                        fillNativeAd(nativeAssets);
                        abstractNativeAdListener.onReceivedAd(context, getNativeAd(), true);
                    }
                });
            }

            @Override
            public void onAdFailed(@NonNull final NativeAssetsAd nativeAssetsAd, @NonNull final ResponseStatus responseStatus) {
                executeIfNativeAdAlive(new Runnable() {
                    @Override
                    public void run() {
                        // A null status is logged as "onAdFailed: null" and passed on as a null
                        // reason.
                        AdClientLog.d("AdClientSDK", "[AVOCARROT] [NATIVE]: onAdFailed: " + (responseStatus != null ? responseStatus.toString() : null));
                        abstractNativeAdListener.onFailedToReceiveAd(context, getNativeAd(), (responseStatus != null ? responseStatus.toString() : null));
                    }
                });
            }

            @Override
            public void onAdOpened(@NonNull final NativeAssetsAd nativeAssetsAd) {
                executeIfNativeAdAlive(new Runnable() {
                    @Override
                    public void run() {
                        AdClientLog.d("AdClientSDK", "[AVOCARROT] [NATIVE]: onAdOpened");
                        // Avocarrot's open callback is treated as the impression, so it sets both
                        // flags before onShowedAd.
                        setShowedMinimalTimeFromSupportNetwork(true);
                        setImpressionsSentBySupportNetwork(true);
                        abstractNativeAdListener.onShowedAd(context, getNativeAd());
                    }
                });
            }

            @Override
            public void onAdClicked(@NonNull final NativeAssetsAd nativeAssetsAd) {
                executeIfNativeAdAlive(new Runnable() {
                    @Override
                    public void run() {
                        AdClientLog.d("AdClientSDK", "[AVOCARROT] [NATIVE]: onAdClicked");
                        abstractNativeAdListener.onClickedAd(context, getNativeAd());
                    }
                });
            }
        };

        getNativeAd().postRunnableInUIThread(new Runnable() {
            @Override
            public void run() {
                // The returned ad is kept so prepareView and destroy can reach it.
                nativeAssetsAd = NativeAssetsAdPool.load(context, placementId, builder, nativeAssetsAdCallback);
            }
        });

    }

    /**
     * Each present image becomes an asset that carries its URL, width, height and prefetched
     * drawable. Missing icon, image or ad-choice parts are skipped. The rating is added only when
     * present; for example, a value of 4.0 becomes "4.0".
     */
    private void fillNativeAd(NativeAssets nativeAssets) {
        if (nativeAssets.getIcon() != null) {
            ImageAsset imageAsset = new ImageAsset(nativeAssets.getIcon().getUrl(), nativeAssets.getIcon().getWidth(), nativeAssets.getIcon().getHeight());
            imageAsset.setDrawable(nativeAssets.getIcon().getDrawable());
            addImageAsset(AssetType.ICON_IMAGE, imageAsset);
        }

        if (nativeAssets.getImage() != null) {
            ImageAsset imageAsset = new ImageAsset(nativeAssets.getImage().getUrl(), nativeAssets.getImage().getWidth(), nativeAssets.getImage().getHeight());
            imageAsset.setDrawable(nativeAssets.getImage().getDrawable());
            addImageAsset(AssetType.MAIN_IMAGE, imageAsset);
        }

        if (nativeAssets.getAdChoice() != null) {
            ImageAsset imageAsset = new ImageAsset(nativeAssets.getAdChoice().getIcon().getUrl(), nativeAssets.getAdChoice().getIcon().getWidth(), nativeAssets.getAdChoice().getIcon().getHeight());
            imageAsset.setDrawable(nativeAssets.getAdChoice().getIcon().getDrawable());
            addImageAsset(AssetType.PRIVACY_ICON_IMAGE, imageAsset);
        }

        addTextAsset(AssetType.TITLE_TEXT, nativeAssets.getTitle());
        addTextAsset(AssetType.DESCRIPTION_TEXT, nativeAssets.getText());
        addTextAsset(AssetType.CALL_TO_ACTION_TEXT, nativeAssets.getCallToAction());
        if (nativeAssets.getRating() != null) {
            addTextAsset(AssetType.RATING, String.valueOf(nativeAssets.getRating().getValue()));
        }
    }

    @Override
    protected synchronized void prepareView(@NonNull View view) {
        AdClientNativeAdRenderer.removeAdNetworkAdView(view, true);
        // Without both the ad and the loaded model, only the old network view is removed.
        if (nativeAssetsAd != null && customModel != null) {
            View v = getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.MEDIA_VIEW);
            if (v != null) {
                if (v instanceof AdClientMediaView) {
                    AdClientMediaView mediaView = (AdClientMediaView) v;
                    if (mediaView.hasThirdPartyView()) {
                        mediaView.clearThirdPartyView();
                    }
                }
            }

            View adChoiceView = getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.PRIVACY_ICON_IMAGE_VIEW);
            if (adChoiceView != null) {
                // The flag is set only when the layout has a privacy-icon view. It is true only if
                // the loaded assets include an ad choice.
                setSupportNetworkHasPrivacyIcon(customModel.getAdChoice() == null ? false : true);
                nativeAssetsAd.registerAdChoiceViewForClick(adChoiceView);
            }

            List<View> list = getNativeAd().getRenderer().getClickableViews(view);
            // Views are registered for clicks only when the list is non-empty.
            if (list != null && !list.isEmpty()) {
                nativeAssetsAd.registerViewsForClick(getNativeAd().getRenderer().getClickableViews(view));
            }
            // The whole container is registered for impression tracking.
            nativeAssetsAd.registerViewForImpression(view);
        }
    }

    @Override
    public boolean isHasOwnMediaViewLogic() {
        return false;
    }

    @Override
    public boolean waitForShowedMinimalTimeFromSupportNetwork() {
        return true;
    }

    @Override
    public void destroy() {
        super.destroy();
        // The callback reference is dropped first, and the ad's callback is nulled before its
        // views are unregistered and it is destroyed.
        this.nativeAssetsAdCallback = null;
        if (nativeAssetsAd != null) {
            nativeAssetsAd.setCallback(null);
            nativeAssetsAd.unregisterViews();
            nativeAssetsAd.destroy();
            nativeAssetsAd = null;
        }
        this.customModel = null;
    }
}
