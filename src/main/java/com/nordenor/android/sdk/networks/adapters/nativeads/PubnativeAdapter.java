/*
 * Adapts a Pubnative native ad to the SDK's native ad interface. load applies targeting from the
 * ad's parameters and starts a PNRequest; on success it copies the returned model's fields into
 * text and image assets, then reports the ad as received. The PubnativeHelper created in load is
 * the shared state: fillNative gives it the ad model, prepareView attaches an impression and click
 * listener to that model and starts tracking on the bound view, and destroy detaches the listener
 * and stops tracking. Impressions and clicks are reported from Pubnative's own callbacks, and the
 * privacy icon opens the network's content-info link.
 */
package com.nordenor.android.sdk.networks.adapters.nativeads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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

import java.util.ArrayList;

import net.pubnative.sdk.core.Pubnative;
import net.pubnative.sdk.core.adapter.request.PubnativeHelper;
import net.pubnative.sdk.core.request.PNAdModel;
import net.pubnative.sdk.core.request.PNAdTargetingModel;
import net.pubnative.sdk.core.request.PNRequest;

public class PubnativeAdapter extends AbstractNativeAdAdapter {

    private String appToken;
    private String placementName;
    /**
     * Created anew on each load call and then read by the request callbacks, prepareView, the
     * privacy icon click handler and destroy. It stays null until load runs, which is why
     * prepareView and destroy check it.
     */
    private PubnativeHelper pubnativeHelper;

    public PubnativeAdapter(@NonNull Context context, @NonNull AdClientNativeAd nativeAd,
                            String appToken, String placementName) throws Exception {
        super(AdNetworkType.PUBNATIVE_SDK, context, nativeAd);
        this.appToken = appToken;
        this.placementName = placementName;
    }

    @Override
    protected void load(@NonNull final Context context) throws Exception {
        // Targeting is set through static Pubnative calls before the request starts, so it is in
        // place when the request is made.
        setUpCustomParams();
        pubnativeHelper = new PubnativeHelper();
        PNRequest request = new PNRequest();
        // The request uses the app token and placement name given to the constructor, and each
        // callback body runs inside executeIfNativeAdAlive.
        request.start(context, appToken, placementName, new PNRequest.Listener() {
            @Override
            public void onPNRequestLoadFinish(PNRequest pnRequest, final PNAdModel pnAdModel) {
                executeIfNativeAdAlive(new Runnable() {
                    @Override
                    public void run() {
                        AdClientLog.d("AdClientSDK", "[PUBNATIVE_SDK]: onPNRequestLoadFinish");
                        // Assets must be filled before onReceivedAd so listeners see a complete ad.
                        fillNative(pnAdModel);
                        abstractNativeAdListener.onReceivedAd(context, getNativeAd(), true);
                    }
                });
            }

            @Override
            public void onPNRequestLoadFail(PNRequest pnRequest, final Exception e) {
                executeIfNativeAdAlive(new Runnable() {
                    @Override
                    public void run() {
                        AdClientLog.d("AdClientSDK", "[PUBNATIVE_SDK]: onPNRequestLoadFail");
                        abstractNativeAdListener.onFailedToReceiveAd(context, getNativeAd(), e.getMessage());
                        pubnativeHelper.stopTracking();
                    }
                });
            }
        });
    }

    /**
     * Builds a PNAdTargetingModel from the ad's targeting parameters and hands it to Pubnative;
     * when there are no parameters, nothing is set. For child-directed ads COPPA mode is turned on
     * and the model is sent empty. Otherwise COPPA is turned off and only fields that have values
     * are filled: for example, age 25, gender MALE and no interests give age 25 and gender "m",
     * with interests left unset. Any gender other than MALE maps to "f", and an age of zero or
     * below is skipped.
     */
    private void setUpCustomParams() {
        TargetingParams targetingParams = getNativeAd().getParamParser().getTargetingParams();
        if (targetingParams != null) {
            PNAdTargetingModel model = new PNAdTargetingModel();
            if (targetingParams.isForChildren()) {
                Pubnative.setCoppaMode(targetingParams.isForChildren());
            } else {
                Pubnative.setCoppaMode(false);
                if (targetingParams.getAge() > 0) {
                    model.age = targetingParams.getAge();
                }
                if (targetingParams.getGender() != null) {
                    model.gender = targetingParams.getGender() == Gender.MALE ? "m" : "f";
                }
                if (targetingParams.getInterests().size() > 0) {
                    // Copies the interests into a new list held by the model.
                    model.interests = new ArrayList<>(targetingParams.getInterests());
                }
            }
            Pubnative.setTargeting(model);
        }
    }

    /**
     * Runs only after a successful request. The helper must get the model first because every
     * getter below reads from it. Images are added with a 0 by 0 size, and the star rating is
     * stored as its String.valueOf text.
     */
    private void fillNative(PNAdModel pnAdModel) {
        pubnativeHelper.setAdModel(pnAdModel);
        addTextAsset(AssetType.TITLE_TEXT, pubnativeHelper.getTitle());
        addTextAsset(AssetType.DESCRIPTION_TEXT, pubnativeHelper.getDescription());
        addImageAsset(AssetType.ICON_IMAGE, new ImageAsset(pubnativeHelper.getIconUrl(), 0, 0));
        addImageAsset(AssetType.MAIN_IMAGE, new ImageAsset(pubnativeHelper.getBannerUrl(), 0, 0));
        addTextAsset(AssetType.CALL_TO_ACTION_TEXT, pubnativeHelper.getCallToAction());
        addTextAsset(AssetType.RATING, String.valueOf(pubnativeHelper.getStarRating()));
        addImageAsset(AssetType.PRIVACY_ICON_IMAGE, new ImageAsset(pubnativeHelper.getContentInfoImageUrl(), 0, 0));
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
        // The listener and tracking are set up only once load has finished and the helper holds a
        // model; otherwise only the privacy icon is wired.
        if (pubnativeHelper != null && pubnativeHelper.getAdModel() != null) {
            pubnativeHelper.getAdModel().setListener(new PNAdModel.Listener() {
                @Override
                public void onPNAdImpression(PNAdModel pnAdModel) {
                    executeIfNativeAdAlive(new Runnable() {
                        @Override
                        public void run() {
                            AdClientLog.d("AdClientSDK", "[PUBNATIVE_SDK]: onPNAdImpression");
                            abstractNativeAdListener.onShowedAd(view.getContext(), getNativeAd());

                        }
                    });
                }

                @Override
                public void onPNAdClick(PNAdModel pnAdModel) {
                    executeIfNativeAdAlive(new Runnable() {
                        @Override
                        public void run() {
                            AdClientLog.d("AdClientSDK", "[PUBNATIVE_SDK]: onPNAdClick");
                            abstractNativeAdListener.onClickedAd(view.getContext(), getNativeAd());
                        }
                    });
                }
            });
            // The bound view must be a ViewGroup, or this cast throws ClassCastException.
            pubnativeHelper.startTracking((ViewGroup) view);
        }
        // When the layout has a privacy icon view, a click on it opens the content-info click URL
        // through an ACTION_VIEW intent. The view must be an ImageView, or this cast fails.
        ImageView imageView = (ImageView) getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.PRIVACY_ICON_IMAGE_VIEW);
        if (imageView != null) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pubnativeHelper != null && view != null) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(pubnativeHelper.getContentInfoClickUrl()));
                        view.getContext().startActivity(intent);
                    }
                }
            });
        }
        // Marks the privacy icon as supplied by the network, which matches the click handler set
        // above.
        setSupportNetworkHasPrivacyIcon(true);
    }

    @Override
    public boolean isImpressionsSentBySupportNetwork() {
        // True because impressions come from Pubnative's onPNAdImpression callback, which calls
        // onShowedAd itself.
        return true;
    }

    @Override
    public boolean waitForShowedMinimalTimeFromSupportNetwork() {
        return false;
    }

    @Override
    public boolean isHasOwnMediaViewLogic() {
        return false;
    }

    @Override
    public void destroy() {
        super.destroy();
        // The listener is cleared before tracking stops, so no impression or click callback
        // reaches the SDK listener after destroy. The null checks cover a destroy that comes
        // before load or before a successful response.
        if (pubnativeHelper != null) {
            if (pubnativeHelper.getAdModel() != null) {
                pubnativeHelper.getAdModel().setListener(null);
            }
            pubnativeHelper.stopTracking();
        }
    }
}
