/*
 * Adapts the myTarget native ad SDK to the shared native-ad pipeline. load creates a NativeAd for
 * the slot, copies targeting into its custom params and turns off automatic image and video
 * loading. It then starts a request whose listener fills assets and reports success, failure,
 * clicks and a single impression. prepareView clears any third-party media view and registers the
 * renderer's clickable views. destroy unregisters and drops the ad. The NativeAd and a weak
 * reference to the bound view are shared between these stages.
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
import com.nordenor.android.sdk.type.AdNetworkType;
import com.nordenor.android.sdk.type.Gender;
import com.nordenor.android.sdk.type.TargetingParams;
import com.nordenor.android.sdk.util.AdClientLog;
import com.my.target.common.CustomParams;
import com.my.target.common.models.ImageData;
import com.my.target.nativeads.NativeAd;
import com.my.target.nativeads.banners.NativePromoBanner;

import java.lang.ref.WeakReference;
import java.util.List;

public class MyTargetNativeAdapter extends AbstractNativeAdAdapter {

    private int slotId;
    private NativeAd myTargetNativeAd;
    /**
     * Set in prepareView. Click and impression callbacks are forwarded only while this view is
     * still reachable.
     */
    private WeakReference<View> viewWeakReference;

    public MyTargetNativeAdapter(@NonNull Context context, @NonNull AdClientNativeAd nativeAd, int slotId) throws Exception {
        super(AdNetworkType.MY_TARGET, context, nativeAd);
        this.slotId = slotId;
    }

    @Override
    protected void load(@NonNull final Context context) throws Exception {
        // Each load builds a fresh NativeAd and replaces the field's earlier value.
        myTargetNativeAd = new NativeAd(slotId, context);
        setUpCustomParams(myTargetNativeAd.getCustomParams(), getNativeAd().getParamParser().getTargetingParams());
        // The SDK is told not to load images or video by itself. Only their URLs and sizes are
        // passed on as assets.
        myTargetNativeAd.setAutoLoadImages(false);
        myTargetNativeAd.setAutoLoadVideo(false);
        myTargetNativeAd.setListener(new NativeAd.NativeAdListener() {
            @Override
            public void onLoad(final NativeAd nativeAd) {
                executeIfNativeAdAlive(new Runnable() {
                    @Override
                    public void run() {
                        AdClientLog.d("AdClientSDK", "[MY_TARGET] [NATIVE] onLoad");
                        // Assets are filled before onReceivedAd, so the ad is complete when
                        // reported.
                        fillNative(nativeAd);
                        abstractNativeAdListener.onReceivedAd(context, getNativeAd(), true);
                    }
                });
            }

            @Override
            public void onNoAd(final String s, NativeAd nativeAd) {
                executeIfNativeAdAlive(new Runnable() {
                    @Override
                    public void run() {
                        AdClientLog.d("AdClientSDK", "[MY_TARGET] [NATIVE] onNoAd");
                        abstractNativeAdListener.onFailedToReceiveAd(context, getNativeAd(), s);
                    }
                });
            }

            @Override
            public void onClick(NativeAd nativeAd) {
                executeIfNativeAdAlive(new Runnable() {
                    @Override
                    public void run() {
                        AdClientLog.d("AdClientSDK", "[MY_TARGET] [NATIVE] onClick");
                        if (viewWeakReference != null && viewWeakReference.get() != null) {
                            abstractNativeAdListener.onClickedAd(viewWeakReference.get().getContext(), getNativeAd());
                        }
                    }
                });
            }

            @Override
            public void onShow(NativeAd nativeAd) {
                executeIfNativeAdAlive(new Runnable() {
                    @Override
                    public void run() {
                        AdClientLog.d("AdClientSDK", "[MY_TARGET] [NATIVE] onShow");
                        // The impression is reported at most once, because the flag blocks
                        // repeats, and only after a view is bound. The flags tell the base class
                        // that the network sent it.
                        if (!isImpressionsSentBySupportNetwork() && viewWeakReference != null && viewWeakReference.get() != null) {
                            setShowedMinimalTimeFromSupportNetwork(true);
                            setImpressionsSentBySupportNetwork(true);
                            abstractNativeAdListener.onShowedAd(context, getNativeAd());
                        }
                    }
                });
            }

            // Video events are only logged.
            @Override
            public void onVideoPlay(NativeAd nativeAd) {
                AdClientLog.d("AdClientSDK", "[MY_TARGET] [NATIVE] onVideoPlay");
            }

            @Override
            public void onVideoPause(NativeAd nativeAd) {
                AdClientLog.d("AdClientSDK", "[MY_TARGET] [NATIVE] onVideoPause");
            }

            @Override
            public void onVideoComplete(NativeAd nativeAd) {
                AdClientLog.d("AdClientSDK", "[MY_TARGET] [NATIVE] onVideoComplete");
            }
        });
        myTargetNativeAd.load();
    }

    /**
     * Copies only the values that are set: an age above 0, a non-null gender and a non-null
     * language. Gender MALE maps to 1 and any other non-null value to 2.
     */
    private void setUpCustomParams(CustomParams customParams, TargetingParams targetingParams) {
        // If either side is missing, the request gets no targeting.
        if (customParams == null || targetingParams == null) return;

        if (targetingParams.getAge() > 0) {
            customParams.setAge(targetingParams.getAge());
        }

        if (targetingParams.getGender() != null) {
            customParams.setGender(targetingParams.getGender() == Gender.MALE ? 1 : 2);
        }

        if (targetingParams.getLanguage() != null) {
            customParams.setLang(targetingParams.getLanguage());
        }
    }

    private void fillNative(NativeAd nativeAd) {
        NativePromoBanner nativePromoBanner = nativeAd.getBanner();

        String title = nativePromoBanner.getTitle();
        addTextAsset(AssetType.TITLE_TEXT, title);

        String description = nativePromoBanner.getDescription();
        addTextAsset(AssetType.DESCRIPTION_TEXT, description);

        // An ImageAsset takes the URL plus the width and height reported by the SDK.
        ImageData icon = nativePromoBanner.getIcon();
        // The icon and main image are each added only when the banner provides them.
        if (icon != null) {
            addImageAsset(AssetType.ICON_IMAGE, new ImageAsset(icon.getUrl(), icon.getWidth(), icon.getHeight()));
        }

        ImageData image = nativePromoBanner.getImage();
        if (image != null) {
            addImageAsset(AssetType.MAIN_IMAGE, new ImageAsset(image.getUrl(), image.getWidth(), image.getHeight()));
        }

        String ctaText = nativePromoBanner.getCtaText();
        addTextAsset(AssetType.CALL_TO_ACTION_TEXT, ctaText);

        // The subtitle depends on the navigation type. "store" adds the rating as text and the
        // category, "web" adds the domain, and any other type adds neither.
        if (nativePromoBanner.getNavigationType().equals("store")) {
            float rating = nativePromoBanner.getRating();
            addTextAsset(AssetType.RATING, String.valueOf(rating));
            String category = nativePromoBanner.getCategory();
            addTextAsset(AssetType.SUBTITLE_TEXT, category);
        } else if (nativePromoBanner.getNavigationType().equals("web")) {
            String domain = nativePromoBanner.getDomain();
            addTextAsset(AssetType.SUBTITLE_TEXT, domain);
        }

    }

    @Override
    protected void prepareView(@NonNull View view) {
        // Removes any ad-network view left in this container before binding.
        AdClientNativeAdRenderer.removeAdNetworkAdView(view, true);

        View mediaView = getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.MEDIA_VIEW);
        if (mediaView != null && mediaView instanceof AdClientMediaView) {
            AdClientMediaView myMediaView = (AdClientMediaView) mediaView;
            // This adapter puts no media view into the shared container, so any third-party view
            // left from another network is removed.
            if (myMediaView.hasThirdPartyView()) myMediaView.clearThirdPartyView();
        }

        if (myTargetNativeAd != null) {
            viewWeakReference = new WeakReference<View>(view);
            // Unregistering first lets the same ad be bound again to the new view.
            myTargetNativeAd.unregisterView();

            if (getNativeAd() != null && getNativeAd().getRenderer() != null) {
                List<View> clickableViews =
                        getNativeAd().getRenderer().getClickableViews(view);
                // registerView is called only when the renderer returns at least one clickable
                // view. Otherwise the view stays unregistered.
                if (clickableViews != null && clickableViews.size() > 0) {
                    myTargetNativeAd.registerView(view, clickableViews);
                }
            }

        }
    }

    @Override
    public boolean isHasOwnMediaViewLogic() {
        // Apart from clearing the container in prepareView, this adapter adds no media view.
        return false;
    }

    @Override
    public boolean waitForShowedMinimalTimeFromSupportNetwork() {
        // The impression is expected from the onShow callback.
        return true;
    }

    @Override
    public void destroy() {
        super.destroy();
        // The view is unregistered before the reference is dropped. The listener set in load is
        // not cleared here.
        if (myTargetNativeAd != null) myTargetNativeAd.unregisterView();
        myTargetNativeAd = null;
    }
}
