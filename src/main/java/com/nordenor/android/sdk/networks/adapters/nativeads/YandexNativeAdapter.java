/*
 * Connects the Yandex native ads SDK to the AbstractNativeAdAdapter contract, in two phases that
 * share the yandexNativeAd field. load optionally activates metrica and configures a
 * NativeAdLoader for blockId. It registers callbacks that copy the loaded ad's images and texts
 * into the base adapter's assets, store the ad and report success or failure to
 * abstractNativeAdListener, then sends a request built from the targeting parameters. prepareView
 * later wraps the publisher's layout in a Yandex ad view of the matching kind, assigns the bound
 * child views to it and binds the stored ad. It binds nothing until a load callback has stored an
 * ad, or after destroy has cleared it.
 */
package com.nordenor.android.sdk.networks.adapters.nativeads;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordenor.android.sdk.nativeads.AbstractNativeAdAdapter;
import com.nordenor.android.sdk.nativeads.AdClientMediaView;
import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdBinder;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdRenderer;
import com.nordenor.android.sdk.nativeads.asset.AssetType;
import com.nordenor.android.sdk.nativeads.asset.ImageAsset;
import com.nordenor.android.sdk.type.AdNetworkType;
import com.nordenor.android.sdk.type.TargetingParams;
import com.nordenor.android.sdk.util.AdClientLog;
import com.yandex.metrica.YandexMetrica;
import com.yandex.mobile.ads.AdRequest;
import com.yandex.mobile.ads.AdRequestError;
import com.yandex.mobile.ads.nativeads.NativeAdAssets;
import com.yandex.mobile.ads.nativeads.NativeAdEventListener;
import com.yandex.mobile.ads.nativeads.NativeAdException;
import com.yandex.mobile.ads.nativeads.NativeAdImage;
import com.yandex.mobile.ads.nativeads.NativeAdLoader;
import com.yandex.mobile.ads.nativeads.NativeAdLoaderConfiguration;
import com.yandex.mobile.ads.nativeads.NativeAppInstallAd;
import com.yandex.mobile.ads.nativeads.NativeAppInstallAdView;
import com.yandex.mobile.ads.nativeads.NativeContentAd;
import com.yandex.mobile.ads.nativeads.NativeContentAdView;
import com.yandex.mobile.ads.nativeads.NativeGenericAd;

import java.util.ArrayList;

public class YandexNativeAdapter extends AbstractNativeAdAdapter {

    /**
     * Optional metrica key; load skips activation when it is null or empty.
     */
    private String apiKey;
    /**
     * Ad unit identifier passed to the loader configuration; it is the only per-placement value
     * the request carries besides targeting.
     */
    private String blockId;

    /**
     * Holds the last loaded ad, either a NativeContentAd or a NativeAppInstallAd, and its runtime
     * type decides which wrapper view prepareView builds. It is null before a successful load
     * callback and after destroy.
     */
    private NativeGenericAd yandexNativeAd;

    public YandexNativeAdapter(@NonNull Context context, AdClientNativeAd adClientNativeAd, String apiKey, String blockId) throws Exception {
        super(AdNetworkType.YANDEX, context, adClientNativeAd);
        this.apiKey = apiKey;
        this.blockId = blockId;
    }

    /**
     * False for anything that is not a NativeContentAd, including null, so prepareView treats
     * every other ad as an app install ad; it only calls this after checking the field is
     * non-null.
     */
    private boolean isContentAd() {
        return yandexNativeAd instanceof NativeContentAd;
    }

    @Override
    protected void load(@NonNull final Context context) throws Exception {
        // TextUtils.isEmpty is true for both null and "", so either value leaves metrica inactive.
        if (!TextUtils.isEmpty(apiKey)) {
            YandexMetrica.activate(context.getApplicationContext(), apiKey);
        }
        // Asks the loader for images in the three named sizes; the second builder argument is
        // passed as given.
        NativeAdLoaderConfiguration adLoaderConfiguration = new NativeAdLoaderConfiguration.Builder(blockId, true)
                .setImageSizes(new String[]{"small", "medium", "large"})
                .build();

        // The loader is local and built on the application context, so it holds no reference to an
        // activity context.
        NativeAdLoader mNativeAdLoader = new NativeAdLoader(context.getApplicationContext(), adLoaderConfiguration);
        // Each callback does its work inside executeIfNativeAdAlive, so asset copying, field
        // assignment and listener calls all go through the base adapter's gate.
        mNativeAdLoader.setOnLoadListener(new NativeAdLoader.OnLoadListener() {
            @Override
            public void onAppInstallAdLoaded(final @NonNull NativeAppInstallAd nativeAppInstallAd) {
                executeIfNativeAdAlive(new Runnable() {
                    @Override
                    public void run() {
                        NativeAdAssets nativeAdAssets = nativeAppInstallAd.getAdAssets();
                        // Icon with fallback: the ad's icon is used when present, otherwise its
                        // favicon, and when both are null no ICON_IMAGE asset is added.
                        NativeAdImage iconImg = nativeAdAssets.getIcon();
                        if (iconImg != null) {
                            addImageAsset(AssetType.ICON_IMAGE, new ImageAsset(iconImg.getBitmap(), iconImg.getWidth(), iconImg.getHeight()));
                        } else {
                            iconImg = nativeAdAssets.getFavicon();
                            if (iconImg != null) {
                                addImageAsset(AssetType.ICON_IMAGE, new ImageAsset(iconImg.getBitmap(), iconImg.getWidth(), iconImg.getHeight()));
                            }
                        }
                        NativeAdImage mainImg = nativeAdAssets.getImage();
                        if (mainImg != null) {
                            addImageAsset(AssetType.MAIN_IMAGE, new ImageAsset(mainImg.getBitmap(), mainImg.getWidth(), mainImg.getHeight()));
                        }
                        // Text assets are added straight from the SDK getters without null checks,
                        // so any handling of missing texts is left to addTextAsset.
                        addTextAsset(AssetType.TITLE_TEXT, nativeAdAssets.getTitle());
                        addTextAsset(AssetType.DESCRIPTION_TEXT, nativeAdAssets.getBody());
                        addTextAsset(AssetType.CALL_TO_ACTION_TEXT, nativeAdAssets.getCallToAction());
                        addTextAsset(AssetType.SPONSORED_TEXT, nativeAdAssets.getSponsored());
                        addTextAsset(AssetType.AGE_TEXT, nativeAdAssets.getAge());
                        addTextAsset(AssetType.WARNING_TEXT, nativeAdAssets.getWarning());

                        // Stored only after every asset has been added and just before
                        // onReceivedAd, so anything reacting to the success callback, such as
                        // prepareView, finds both the assets and the ad in place.
                        yandexNativeAd = nativeAppInstallAd;
                        AdClientLog.d("AdClientSDK", "[YANDEX] [NATIVE]: onAppInstallAdLoaded");
                        abstractNativeAdListener.onReceivedAd(context, getNativeAd(), true);
                    }
                });
            }

            @Override
            public void onContentAdLoaded(final @NonNull NativeContentAd nativeContentAd) {
                executeIfNativeAdAlive(new Runnable() {
                    @Override
                    public void run() {
                        NativeAdAssets nativeAdAssets = nativeContentAd.getAdAssets();
                        NativeAdImage iconImg = nativeAdAssets.getIcon();
                        if (iconImg != null) {
                            addImageAsset(AssetType.ICON_IMAGE, new ImageAsset(iconImg.getBitmap(), iconImg.getWidth(), iconImg.getHeight()));
                        } else {
                            iconImg = nativeAdAssets.getFavicon();
                            if (iconImg != null) {
                                addImageAsset(AssetType.ICON_IMAGE, new ImageAsset(iconImg.getBitmap(), iconImg.getWidth(), iconImg.getHeight()));
                            }
                        }
                        NativeAdImage mainImg = nativeAdAssets.getImage();
                        if (mainImg != null) {
                            addImageAsset(AssetType.MAIN_IMAGE, new ImageAsset(mainImg.getBitmap(), mainImg.getWidth(), mainImg.getHeight()));
                        }
                        addTextAsset(AssetType.TITLE_TEXT, nativeAdAssets.getTitle());
                        addTextAsset(AssetType.DESCRIPTION_TEXT, nativeAdAssets.getBody());
                        addTextAsset(AssetType.CALL_TO_ACTION_TEXT, nativeAdAssets.getCallToAction());
                        addTextAsset(AssetType.SPONSORED_TEXT, nativeAdAssets.getSponsored());
                        addTextAsset(AssetType.AGE_TEXT, nativeAdAssets.getAge());
                        addTextAsset(AssetType.WARNING_TEXT, nativeAdAssets.getWarning());

                        yandexNativeAd = nativeContentAd;
                        AdClientLog.d("AdClientSDK", "[YANDEX] [NATIVE]: onContentAdLoaded");
                        abstractNativeAdListener.onReceivedAd(context, getNativeAd(), true);
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull final AdRequestError adRequestError) {
                executeIfNativeAdAlive(new Runnable() {
                    @Override
                    public void run() {
                        AdClientLog.d("AdClientSDK", "[YANDEX] [NATIVE]: onAdFailedToLoad: " + adRequestError.getDescription());
                        abstractNativeAdListener.onFailedToReceiveAd(context, getNativeAd(), "Error code: " + adRequestError.getDescription());
                    }
                });
            }
        });

        // The request is built only after the listener is set, so the loader has its callbacks
        // before loadAd runs.
        AdRequest.Builder builder = new AdRequest.Builder();

        TargetingParams params = getNativeAd().getParamParser().getTargetingParams();

        // Location priority is an explicit targeting location first, then the location watcher's
        // current fix, otherwise none; the same watcher fallback applies when there are no
        // targeting params at all.
        if (params != null) {
            if (params.getLocation() != null) {
                builder.withLocation(params.getLocation());
            } else if (getNativeAd().getLocationWatcher() != null && getNativeAd().getLocationWatcher().getLocation() != null) {
                builder.withLocation(getNativeAd().getLocationWatcher().getLocation());
            }
            if (params.getSearchQueries() != null) {
                // Search queries become one comma-joined context query; for example the queries
                // "shoes" and "bags" give "shoes,bags".
                String separator = ",";
                final String result = TextUtils.join(separator, params.getSearchQueries());
                builder.withContextQuery(result);
            }
            if (params.getKeywords() != null) {
                // Keywords are copied into a new ArrayList and sent as context tags.
                builder.withContextTags(new ArrayList<>(params.getKeywords()));
            }
        } else if (getNativeAd().getLocationWatcher() != null && getNativeAd().getLocationWatcher().getLocation() != null) {
            builder.withLocation(getNativeAd().getLocationWatcher().getLocation());
        }
        mNativeAdLoader.loadAd(builder.build());
    }

    @Override
    protected synchronized void prepareView(@NonNull final View view) {
        // Removes a network view inserted into this layout earlier before a new wrapper is
        // inserted below.
        AdClientNativeAdRenderer.removeAdNetworkAdView(view, true);
        AdClientMediaView mediaView = null;
        // If the bound media view is an AdClientMediaView, any third-party view it holds is
        // cleared, and the same object is kept as mediaView so its main image can serve as a
        // fallback image view.
        View viewm = getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.MEDIA_VIEW);
        if (viewm != null) {
            if (viewm instanceof AdClientMediaView) {
                mediaView = (AdClientMediaView) viewm;
                AdClientMediaView mv = (AdClientMediaView) viewm;
                if (mv.hasThirdPartyView()) {
                    mv.clearThirdPartyView();
                }
            }
        }
        if (yandexNativeAd != null) {
            // Only onAdLeftApplication reports a click to abstractNativeAdListener, gated by
            // executeIfNativeAdAlive; onAdClosed and onAdOpened are only logged.
            yandexNativeAd.setAdEventListener(new NativeAdEventListener() {
                @Override
                public void onAdClosed() {
                    AdClientLog.d("AdClientSDK", "[YANDEX] [NATIVE]: onAdClosed");
                }

                @Override
                public void onAdLeftApplication() {
                    executeIfNativeAdAlive(new Runnable() {
                        @Override
                        public void run() {
                            AdClientLog.d("AdClientSDK", "[YANDEX] [NATIVE]: onAdLeftApplication");
                            abstractNativeAdListener.onClickedAd(view.getContext(), getNativeAd());
                        }
                    });
                }

                @Override
                public void onAdOpened() {
                    AdClientLog.d("AdClientSDK", "[YANDEX] [NATIVE]: onAdOpened");
                }
            });
            if (isContentAd()) {
                // The wrapper is built on the application context and inserted into the
                // publisher's view before its child views are assigned, so the bound views sit
                // inside it when bindContentAd runs.
                NativeContentAdView contentView = new NativeContentAdView(view.getContext().getApplicationContext());
                AdClientNativeAdRenderer.insertAdNetworkAdView(view, contentView, true);
                // Views bound for these types must be ImageView or TextView instances, because
                // each lookup is cast directly.
                contentView.setIconView((ImageView) getNativeAd().getRenderer().
                        getViewByType(view, AdClientNativeAdBinder.ViewType.ICON_IMAGE_VIEW));
                // Image view choice: the bound main image view wins, otherwise the media view's
                // main image, otherwise no image view is set.
                if (getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.MAIN_IMAGE_VIEW) != null) {
                    contentView.setImageView((ImageView) getNativeAd().getRenderer().
                            getViewByType(view, AdClientNativeAdBinder.ViewType.MAIN_IMAGE_VIEW));
                } else if (mediaView != null && mediaView.getMainImage() != null) {
                    contentView.setImageView(mediaView.getMainImage());
                }
                contentView.setTitleView((TextView) getNativeAd().getRenderer().
                        getViewByType(view, AdClientNativeAdBinder.ViewType.TITLE_TEXT_VIEW));
                contentView.setBodyView((TextView) getNativeAd().getRenderer().
                        getViewByType(view, AdClientNativeAdBinder.ViewType.DESCRIPTION_TEXT_VIEW));
                View v = getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.CALL_TO_ACTION_VIEW);
                // The call to action is assigned only when the bound view is a Button; instanceof
                // is false for null and for other view types, so those cases leave it unset.
                if (v instanceof Button) {
                    contentView.setCallToActionView((Button) v);
                }
                contentView.setAgeView((TextView) getNativeAd().getRenderer().
                        getViewByType(view, AdClientNativeAdBinder.ViewType.AGE_TEXT_VIEW));
                contentView.setSponsoredView((TextView) getNativeAd().getRenderer().
                        getViewByType(view, AdClientNativeAdBinder.ViewType.SPONSORED_TEXT_VIEW));
                contentView.setWarningView((TextView) getNativeAd().getRenderer().
                        getViewByType(view, AdClientNativeAdBinder.ViewType.WARNING_TEXT_VIEW));
                // A NativeAdException from binding is logged and swallowed; the wrapper stays
                // inserted and the method goes on to its final step.
                try {
                    ((NativeContentAd) yandexNativeAd).bindContentAd(contentView);
                } catch (NativeAdException e) {
                    AdClientLog.d("AdClientSDK", "[YANDEX] [NATIVE]: bind error: " + e.getMessage(), e);
                }
            } else {
                // App install branch, mirroring the content branch view for view but with
                // NativeAppInstallAdView and bindAppInstallAd.
                NativeAppInstallAdView installView = new NativeAppInstallAdView(view.getContext().getApplicationContext());
                AdClientNativeAdRenderer.insertAdNetworkAdView(view, installView, true);
                installView.setIconView((ImageView) getNativeAd().getRenderer().
                        getViewByType(view, AdClientNativeAdBinder.ViewType.ICON_IMAGE_VIEW));
                if (getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.MAIN_IMAGE_VIEW) != null) {
                    installView.setImageView((ImageView) getNativeAd().getRenderer().
                            getViewByType(view, AdClientNativeAdBinder.ViewType.MAIN_IMAGE_VIEW));
                } else if (mediaView != null && mediaView.getMainImage() != null) {
                    installView.setImageView(mediaView.getMainImage());
                }
                installView.setTitleView((TextView) getNativeAd().getRenderer().
                        getViewByType(view, AdClientNativeAdBinder.ViewType.TITLE_TEXT_VIEW));
                installView.setBodyView((TextView) getNativeAd().getRenderer().
                        getViewByType(view, AdClientNativeAdBinder.ViewType.DESCRIPTION_TEXT_VIEW));
                View v = getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.CALL_TO_ACTION_VIEW);
                if (v instanceof Button) {
                    installView.setCallToActionView((Button) v);
                }
                installView.setAgeView((TextView) getNativeAd().getRenderer().
                        getViewByType(view, AdClientNativeAdBinder.ViewType.AGE_TEXT_VIEW));
                installView.setSponsoredView((TextView) getNativeAd().getRenderer().
                        getViewByType(view, AdClientNativeAdBinder.ViewType.SPONSORED_TEXT_VIEW));
                installView.setWarningView((TextView) getNativeAd().getRenderer().
                        getViewByType(view, AdClientNativeAdBinder.ViewType.WARNING_TEXT_VIEW));
                try {
                    ((NativeAppInstallAd) yandexNativeAd).bindAppInstallAd(installView);
                } catch (NativeAdException e) {
                    AdClientLog.d("AdClientSDK", "[YANDEX] [NATIVE]: bind error: " + e.getMessage(), e);
                }
            }
        }

        // Runs on every call, including when no ad is stored and nothing was bound.
        setSupportNetworkHasPrivacyIcon(false);
    }

    @Override
    public void destroy() {
        super.destroy();
        if (yandexNativeAd != null) {
            yandexNativeAd = null;
        }
    }

    @Override
    protected boolean isHasOwnMediaViewLogic() {
        return false;
    }

    @Override
    public boolean isImpressionsSentBySupportNetwork() {
        return true;
    }

    @Override
    public boolean waitForShowedMinimalTimeFromSupportNetwork() {
        return false;
    }

    @Override
    public boolean isRequiredViewsPresent() {
        AdClientNativeAdBinder.ViewType[] MANDATORY_ASSETS = {
                AdClientNativeAdBinder.ViewType.PRIVACY_ICON_IMAGE_VIEW,
                AdClientNativeAdBinder.ViewType.TITLE_TEXT_VIEW,
                AdClientNativeAdBinder.ViewType.CALL_TO_ACTION_VIEW,
                AdClientNativeAdBinder.ViewType.AGE_TEXT_VIEW,
                AdClientNativeAdBinder.ViewType.DESCRIPTION_TEXT_VIEW,
                AdClientNativeAdBinder.ViewType.ICON_IMAGE_VIEW,
                AdClientNativeAdBinder.ViewType.SPONSORED_TEXT_VIEW,
                AdClientNativeAdBinder.ViewType.WARNING_TEXT_VIEW
        };

        for (AdClientNativeAdBinder.ViewType asset : MANDATORY_ASSETS) {
            if (!getNativeAd().isViewBound(asset)) {
                return false;
            }
        }
        return true;
    }
}
