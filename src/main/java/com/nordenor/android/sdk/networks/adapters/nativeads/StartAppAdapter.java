/*
 * Adapts a StartApp native ad to the SDK's native ad interface. The constructor requires an
 * Activity, initializes the StartApp SDK with age and gender preferences, and disables its splash
 * ad. load then requests a single native ad and copies the first result's fields into text and
 * image assets before reporting success. The kept NativeAdDetails is the shared state: the click
 * listener set in prepareView and sendImpressionsFromSupportNetwork both report through it to
 * StartApp and then to the SDK listener, and destroy clears it so both do nothing afterwards.
 */
package com.nordenor.android.sdk.networks.adapters.nativeads;

import android.app.Activity;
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
import com.nordenor.android.sdk.type.AdNetworkType;
import com.nordenor.android.sdk.type.Gender;
import com.nordenor.android.sdk.type.TargetingParams;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.SDKAdPreferences;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAdapter extends AbstractNativeAdAdapter {

    /**
     * Set by fillNativeAd after a successful load and cleared by destroy; the click and impression
     * handlers skip their work while it is null.
     */
    private NativeAdDetails nativeAdDetails;

    public StartAppAdapter(@NonNull Context context, @NonNull AdClientNativeAd nativeAd, String applicationId, boolean adReturn) throws Exception {
        super(AdNetworkType.START_APP, context, nativeAd);
        // StartAppSDK.init is given an Activity, so any other context fails construction with an
        // exception.
        if (!(context instanceof Activity)) {
            throw new Exception("Context not is instance of Activity");
        }
        StartAppSDK.init((Activity) context, applicationId, getSdkAdPreferences(nativeAd.getParamParser().getTargetingParams()), adReturn);
        StartAppAd.disableSplash();
    }

    /**
     * Age is passed through unchanged, including zero. Gender is set only when present, and any
     * value other than MALE maps to FEMALE. Null targeting returns default preferences.
     */
    private SDKAdPreferences getSdkAdPreferences(TargetingParams targetingParams) {
        SDKAdPreferences preferences = new SDKAdPreferences();
        if (targetingParams != null) {
            preferences.setAge(targetingParams.getAge());
            if (targetingParams.getGender() != null) {
                preferences.setGender(targetingParams.getGender() == Gender.MALE ? SDKAdPreferences.Gender.MALE
                        : SDKAdPreferences.Gender.FEMALE);
            }
        }
        return preferences;
    }

    @Override
    protected void load(@NonNull final Context context) throws Exception {
        final StartAppNativeAd startAppNativeAd = new StartAppNativeAd(context);
        NativeAdPreferences preferences = new NativeAdPreferences();
        // Only one ad is requested, which is why the success callback reads just the first entry
        // of getNativeAds().
        preferences.setAdsNumber(1);
        startAppNativeAd.loadAd(preferences, new AdEventListener() {
            @Override
            public void onReceiveAd(final Ad ad) {
                executeIfNativeAdAlive(new Runnable() {
                    @Override
                    public void run() {
                        // A null result, or one that is not a StartAppNativeAd, is reported as a
                        // failure with no message.
                        if (null != ad && ad instanceof StartAppNativeAd) {
                            NativeAdDetails nativeAdDetails = ((StartAppNativeAd) ad).getNativeAds().get(0);
                            fillNativeAd(nativeAdDetails);
                            abstractNativeAdListener.onReceivedAd(context, getNativeAd(), true);
                        } else {
                            abstractNativeAdListener.onFailedToReceiveAd(context, getNativeAd(), null);
                        }
                    }
                });
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                executeIfNativeAdAlive(new Runnable() {
                    @Override
                    public void run() {
                        abstractNativeAdListener.onFailedToReceiveAd(context, getNativeAd(), null);
                    }
                });
            }
        });
    }

    /**
     * The icon comes from the primary image URL and the main image from the secondary one. The
     * category fills the subtitle, the rating is stored through String.valueOf, and the
     * call-to-action text is the name of the campaign action's enum constant.
     */
    private void fillNativeAd(NativeAdDetails nativeAdDetails) {
        this.nativeAdDetails = nativeAdDetails;
        addImageAsset(AssetType.ICON_IMAGE, new ImageAsset(nativeAdDetails.getImageUrl(), 0, 0));
        addImageAsset(AssetType.MAIN_IMAGE, new ImageAsset(nativeAdDetails.getSecondaryImageUrl(), 0, 0));
        addTextAsset(AssetType.TITLE_TEXT, nativeAdDetails.getTitle());
        addTextAsset(AssetType.SUBTITLE_TEXT, nativeAdDetails.getCategory());
        addTextAsset(AssetType.DESCRIPTION_TEXT, nativeAdDetails.getDescription());
        addTextAsset(AssetType.RATING, String.valueOf(nativeAdDetails.getRating()));
        addTextAsset(AssetType.CALL_TO_ACTION_TEXT, nativeAdDetails.getCampaignAction().name());
    }


    @Override
    protected synchronized void prepareView(@NonNull final View view) {
        AdClientNativeAdRenderer.removeAdNetworkAdView(view, true);
        // Reset the SDK's own media view before the network takes over the view
        View v = getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.MEDIA_VIEW);
        if (v != null && v instanceof AdClientMediaView) {
            AdClientMediaView mv = (AdClientMediaView) v;
            if (mv.hasThirdPartyView()) {
                mv.clearThirdPartyView();
            }
        }
        // Clicks are handled here: the click is sent to StartApp first, then onClickedAd is
        // called, and both are skipped once the details are cleared.
        getNativeAd().getRenderer().setOnClickListener(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                executeIfNativeAdAlive(new Runnable() {
                    @Override
                    public void run() {
                        if (nativeAdDetails != null) {
                            nativeAdDetails.sendClick(view.getContext());
                            abstractNativeAdListener.onClickedAd(view.getContext(), getNativeAd());
                        }
                    }
                });
            }
        });
        // No network privacy icon is wired for StartApp.
        setSupportNetworkHasPrivacyIcon(false);
    }


    @Override
    public boolean isHasOwnMediaViewLogic() {
        return false;
    }

    @Override
    public synchronized void sendImpressionsFromSupportNetwork(@NonNull final View view) {
        executeIfNativeAdAlive(new Runnable() {
            @Override
            public void run() {
                if (nativeAdDetails != null) {
                    nativeAdDetails.sendImpression(view.getContext());
                    setImpressionsSentBySupportNetwork(true);
                    abstractNativeAdListener.onShowedAd(view.getContext(), getNativeAd());
                }
            }
        });
    }

    @Override
    public boolean waitForShowedMinimalTimeFromSupportNetwork() {
        return false;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Clearing the details makes any later click or impression callback skip its work.
        nativeAdDetails = null;
    }
}
