/*
 * Loads one AdMob native ad, either a content ad or an app-install ad, and turns it into the SDK's
 * text and image assets. It also binds the ad to a host view and tears it down later. load
 * registers listeners on an AdLoader; they fill the asset map, store the ad in the shared field
 * and report success, failure or clicks through abstractNativeAdListener. prepareView reads that
 * stored ad and wraps the host view in the matching AdMob view, adding an AdMob media view only
 * when the ad has video. destroy undoes that binding. Until a load callback has set the ad,
 * prepareView binds nothing and destroy only runs the base teardown.
 */
package com.nordenor.android.sdk.networks.adapters.nativeads;

import android.content.Context;
import android.location.Location;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.nordenor.android.sdk.networks.adapters.targeting.AdRequestTargeting;
import com.nordenor.android.sdk.nativeads.AdClientMediaView;
import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdBinder;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdRenderer;
import com.nordenor.android.sdk.nativeads.AbstractNativeAdAdapter;
import com.nordenor.android.sdk.nativeads.MediaViewContract;
import com.nordenor.android.sdk.nativeads.NativeAdMediaControllerCallback;
import com.nordenor.android.sdk.nativeads.asset.AssetType;
import com.nordenor.android.sdk.nativeads.asset.ImageAsset;
import com.nordenor.android.sdk.type.AdNetworkType;
import com.nordenor.android.sdk.util.AdClientLog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAdView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import java.lang.ref.WeakReference;

public class AdMobNativeAdapter extends AbstractNativeAdAdapter {

    /**
     * Passed to MobileAds.initialize at the start of each load when it is non-empty; a null or
     * empty value skips initialization.
     */
    private String applicationId;
    /**
     * Filled from the constructor's publisherId argument and used as the AdLoader's unit id.
     */
    private String adUnitId;

    /**
     * Holds either a NativeContentAd or a NativeAppInstallAd, and isContentAd branches on which.
     * It is null until a load callback assigns it and null again after destroy.
     */
    private NativeAd ad;
    /**
     * Taken from the stored ad in prepareView and cleared in destroy; destroy asks it again
     * whether there is video before detaching the media view.
     */
    private VideoController videoController;
    /**
     * Recomputed on every prepareView call; false when the ad returns no video controller.
     */
    private boolean hasVideoContent;
    /**
     * Holds the AdMob wrapper view inserted into the host view, so destroy can reach it without
     * keeping it alive.
     */
    private WeakReference<NativeAdView> adMobViewWeakReference;
    /**
     * Holds the last host view passed to prepareView without keeping it alive.
     */
    private WeakReference<View> viewWeakReference;

    public AdMobNativeAdapter(@NonNull final Context context, @NonNull final AdClientNativeAd nativeAd,
                              String applicationId, String publisherId) throws Exception {
        // The network type given to the base class marks every ad from this adapter as AdMob.
        super(AdNetworkType.AD_MOB, context, nativeAd);
        this.applicationId = applicationId;
        this.adUnitId = publisherId;
    }

    @Override
    protected void load(@NonNull final Context context) throws Exception {

        if (!TextUtils.isEmpty(applicationId)) {
            MobileAds.initialize(context, applicationId);
        }

        // One builder is set up for both native formats, so whichever format AdMob returns fires
        // its own listener below.
        AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);

        // Because image assets are requested as URLs below, each ImageAsset gets the image URI
        // string with width and height left at 0. A content ad's logo becomes the icon, and only
        // the first of its images becomes the main image.
        builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
            @Override
            public void onContentAdLoaded(final NativeContentAd nativeContentAd) {
                // The work runs through executeIfNativeAdAlive, like every other callback here
                // that touches the SDK ad or its listener.
                executeIfNativeAdAlive(new Runnable() {
                    @Override
                    public void run() {
                        AdClientLog.d("AdClientSDK", "[AD_MOB] [NATIVE]: onContentAdLoaded");
                        if (nativeContentAd.getLogo() != null) {
                            addImageAsset(AssetType.ICON_IMAGE, new ImageAsset(nativeContentAd.getLogo().getUri().toString(), 0, 0));
                        }
                        if (nativeContentAd.getImages() != null && nativeContentAd.getImages().size() > 0) {
                            addImageAsset(AssetType.MAIN_IMAGE, new ImageAsset(nativeContentAd.getImages().get(0).getUri().toString(), 0, 0));
                        }
                        // Headline, body and call to action are read without null checks, unlike
                        // the images.
                        addTextAsset(AssetType.TITLE_TEXT, nativeContentAd.getHeadline().toString());
                        addTextAsset(AssetType.DESCRIPTION_TEXT, nativeContentAd.getBody().toString());
                        addTextAsset(AssetType.CALL_TO_ACTION_TEXT, nativeContentAd.getCallToAction().toString());
                        // The ad is stored after the assets and before onReceivedAd, so anything
                        // reached from the listener, such as prepareView, finds it set.
                        ad = nativeContentAd;
                        abstractNativeAdListener.onReceivedAd(context, getNativeAd(), true);
                    }
                });
            }
        });

        // This mirrors the content-ad listener, except that the icon comes from getIcon and a star
        // rating may be added.
        builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
            @Override
            public void onAppInstallAdLoaded(final NativeAppInstallAd nativeAppInstallAd) {
                executeIfNativeAdAlive(new Runnable() {
                    @Override
                    public void run() {
                        AdClientLog.d("AdClientSDK", "[AD_MOB] [NATIVE]: onAppInstallAdLoaded");
                        if (nativeAppInstallAd.getIcon() != null) {
                            addImageAsset(AssetType.ICON_IMAGE, new ImageAsset(nativeAppInstallAd.getIcon().getUri().toString(), 0, 0));
                        }
                        if (nativeAppInstallAd.getImages() != null && nativeAppInstallAd.getImages().size() > 0) {
                            addImageAsset(AssetType.MAIN_IMAGE, new ImageAsset(nativeAppInstallAd.getImages().get(0).getUri().toString(), 0, 0));
                        }
                        addTextAsset(AssetType.TITLE_TEXT, nativeAppInstallAd.getHeadline().toString());
                        addTextAsset(AssetType.DESCRIPTION_TEXT, nativeAppInstallAd.getBody().toString());
                        // The star rating is passed as its String.valueOf text, and a missing
                        // rating adds no rating asset.
                        if (nativeAppInstallAd.getStarRating() != null) {
                            addTextAsset(AssetType.RATING, String.valueOf(nativeAppInstallAd.getStarRating()));
                        }
                        addTextAsset(AssetType.CALL_TO_ACTION_TEXT, nativeAppInstallAd.getCallToAction().toString());
                        ad = nativeAppInstallAd;
                        abstractNativeAdListener.onReceivedAd(context, getNativeAd(), true);
                    }
                });
            }
        });

        // Only a load failure and leaving the application reach the SDK listener; closed, opened
        // and loaded are only logged.
        builder.withAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                AdClientLog.d("AdClientSDK", "[AD_MOB] [NATIVE]: onAdClosed");
            }

            @Override
            public void onAdFailedToLoad(final int errorCode) {
                super.onAdFailedToLoad(errorCode);
                executeIfNativeAdAlive(new Runnable() {
                    @Override
                    public void run() {
                        // Only AdMob's numeric code is passed on; for example, code 3 is reported
                        // as "Error code: 3".
                        AdClientLog.d("AdClientSDK", "[AD_MOB] [NATIVE]: onAdFailedToLoad: " + errorCode);
                        abstractNativeAdListener.onFailedToReceiveAd(context, getNativeAd(), "Error code: " + errorCode);
                    }
                });
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                AdClientLog.d("AdClientSDK", "[AD_MOB] [NATIVE]: onAdLeftApplication");
                executeIfNativeAdAlive(new Runnable() {
                    @Override
                    public void run() {
                        abstractNativeAdListener.onClickedAd(context, getNativeAd());
                    }
                });
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                AdClientLog.d("AdClientSDK", "[AD_MOB] [NATIVE]: onAdOpened");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                AdClientLog.d("AdClientSDK", "[AD_MOB] [NATIVE]: onAdLoaded");
            }

        });

        // Video assets start muted.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        // AdMob returns image URLs instead of downloaded images, which is why the listeners read
        // getUri for every image asset.
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setReturnUrlsForImageAssets(true)
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.build();
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        // Location stays null when the native ad has no location watcher, and the targeting helper
        // receives that null.
        Location location = null;
        if (getNativeAd().getLocationWatcher() != null) {
            location = getNativeAd().getLocationWatcher().getLocation();
        }
        // The SDK's targeting parameters and location are added to the request builder before it
        // is built and the load starts.
        adLoader.loadAd(AdRequestTargeting.appendTargetParamsToRequestBuilder(getNativeAd().getParamParser().getTargetingParams(),
                location, requestBuilder).build());
    }

    @Override
    protected synchronized void prepareView(@NonNull final View view) {

        viewWeakReference = new WeakReference<>(view);

        // Any ad network view from an earlier bind is removed from the host view before a new
        // wrapper can be inserted.
        AdClientNativeAdRenderer.removeAdNetworkAdView(view, true);

        // When no ad has loaded yet, nothing is wrapped or bound, but the privacy-icon flag is
        // still set at the end.
        if (ad != null) {
            if (isContentAd()) {
                // The wrapper is built with the application context and then inserted into the
                // host view.
                final NativeContentAdView adView = new NativeContentAdView(view.getContext().getApplicationContext());
                AdClientNativeAdRenderer.insertAdNetworkAdView(view, adView, true);
                adMobViewWeakReference = new WeakReference<NativeAdView>(adView);
                videoController = ((NativeContentAd)ad).getVideoController();
                // hasVideoContent is false when the controller is null, so the media-view branch
                // below never dereferences a null controller.
                hasVideoContent = videoController != null && videoController.hasVideoContent();
                AdMobMediaView mediaView = null;
                // A media view is hosted only when the binder's media slot is an
                // AdClientMediaView; any other view, or none, leaves mediaView null.
                View mediaViewChild = getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.MEDIA_VIEW);
                if (mediaViewChild!=null && mediaViewChild instanceof AdClientMediaView) {
                    AdClientMediaView adClientMediaView = (AdClientMediaView)mediaViewChild;
                    if (hasVideoContent) {
                        // reuse an existing AdMob media view, otherwise drop whatever third-party view is there
                        if (adClientMediaView.hasThirdPartyView()) {
                            if (adClientMediaView.getThirdPartyView() instanceof AdMobMediaView) {
                                mediaView = (AdMobMediaView)adClientMediaView.getThirdPartyView();
                            }
                            else {
                                adClientMediaView.clearThirdPartyView();
                            }
                        }
                        // The new AdMob media view takes the placeholder's layout params so that
                        // it fills the same area.
                        if (mediaView == null) {
                            mediaView = new AdMobMediaView(view.getContext());
                            ViewGroup.LayoutParams layoutParams = adClientMediaView.getLayoutParams();
                            mediaView.setLayoutParams(layoutParams);
                            adClientMediaView.setUpThirdPartyMediaView(mediaView);
                        }
                        // Lifecycle callbacks are attached only when there is video, and they
                        // forward to the SDK's media controller callback.
                        videoController.setVideoLifecycleCallbacks(videoLifecycleCallbacks);
                    } else if (adClientMediaView.hasThirdPartyView()) {
                        // Without video, a third-party view left from an earlier ad is cleared, so
                        // an old media view does not stay on screen.
                        adClientMediaView.clearThirdPartyView();
                    }
                }
                // mediaView is still null here when there is no video or no AdClientMediaView
                // slot, so AdMob is given no media view.
                adView.setMediaView(mediaView);
                adView.setHeadlineView(getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.TITLE_TEXT_VIEW));
                adView.setBodyView(getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.DESCRIPTION_TEXT_VIEW));
                adView.setCallToActionView(getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.CALL_TO_ACTION_VIEW));
                adView.setImageView(getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.MAIN_IMAGE_VIEW));
                // The binder's sponsored text view becomes the advertiser view, and the icon view
                // becomes the logo, the same mapping load uses for logo to ICON_IMAGE.
                adView.setAdvertiserView(getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.SPONSORED_TEXT_VIEW));
                adView.setLogoView(getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.ICON_IMAGE_VIEW));
                // setNativeAd comes after every asset view is registered, so AdMob sees the
                // complete view set when it attaches the ad.
                adView.setNativeAd(ad);
            } else {
                // The app-install branch repeats the content branch, but binds a star rating view
                // and an icon view instead of advertiser and logo views.
                final NativeAppInstallAdView adView = new NativeAppInstallAdView(view.getContext().getApplicationContext());
                AdClientNativeAdRenderer.insertAdNetworkAdView(view, adView, true);
                adMobViewWeakReference = new WeakReference<NativeAdView>(adView);
                videoController = ((NativeAppInstallAd)ad).getVideoController();
                hasVideoContent = videoController != null && videoController.hasVideoContent();
                AdMobMediaView mediaView = null;
                View mediaViewChild = getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.MEDIA_VIEW);
                if (mediaViewChild!=null && mediaViewChild instanceof AdClientMediaView) {
                    AdClientMediaView adClientMediaView = (AdClientMediaView)mediaViewChild;
                    if (hasVideoContent) {
                        if (adClientMediaView.hasThirdPartyView()) {
                            if (adClientMediaView.getThirdPartyView() instanceof AdMobMediaView) {
                                mediaView = (AdMobMediaView)adClientMediaView.getThirdPartyView();
                            }
                            else {
                                adClientMediaView.clearThirdPartyView();
                            }
                        }
                        if (mediaView == null) {
                            mediaView = new AdMobMediaView(view.getContext());
                            ViewGroup.LayoutParams layoutParams = adClientMediaView.getLayoutParams();
                            mediaView.setLayoutParams(layoutParams);
                            adClientMediaView.setUpThirdPartyMediaView(mediaView);
                        }
                        videoController.setVideoLifecycleCallbacks(videoLifecycleCallbacks);
                    } else if (adClientMediaView.hasThirdPartyView()) {
                        adClientMediaView.clearThirdPartyView();
                    }
                }
                adView.setMediaView(mediaView);
                adView.setHeadlineView(getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.TITLE_TEXT_VIEW));
                adView.setBodyView(getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.DESCRIPTION_TEXT_VIEW));
                adView.setCallToActionView(getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.CALL_TO_ACTION_VIEW));
                adView.setImageView(getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.MAIN_IMAGE_VIEW));
                // The rating view is registered here; its text comes from the RATING asset, which
                // load adds only when AdMob gives a star rating.
                adView.setStarRatingView(getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.RATING_VIEW));
                adView.setIconView(getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.ICON_IMAGE_VIEW));
                adView.setNativeAd(ad);
            }
        }

        // This is set whether or not an ad was bound.
        setSupportNetworkHasPrivacyIcon(true);
    }

    @Override
    public void destroy() {
        super.destroy();

        if (ad != null) {
            // The media view is detached from the wrapper before the wrapper is destroyed, and
            // only when the ad has video.
            if (videoController != null && videoController.hasVideoContent()) {
                if (adMobViewWeakReference != null && adMobViewWeakReference.get() != null) {
                    if (isContentAd()) {
                        ((NativeContentAdView)adMobViewWeakReference.get()).setMediaView(null);
                    } else {
                        ((NativeAppInstallAdView)adMobViewWeakReference.get()).setMediaView(null);
                    }
                }
            }
            if (adMobViewWeakReference != null && adMobViewWeakReference.get() != null) {
                adMobViewWeakReference.get().destroy();
            }
            // isContentAd must be checked while ad is still set, because a null ad would fall into
            // the app-install cast.
            if (isContentAd()) {
                ((NativeContentAd)ad).destroy();
            } else {
                ((NativeAppInstallAd)ad).destroy();
            }
            // Clearing both fields makes later prepareView calls bind nothing.
            videoController = null;
            ad = null;
        }
    }

    private boolean isContentAd() {
        // This also returns false when ad is null, but every caller first checks that ad is
        // non-null.
        return ad instanceof NativeContentAd;
    }

    /**
     * This field initializer runs once, when the adapter is constructed, so the media controller
     * callback it holds is the one available at construction time.
     */
    private VideoController.VideoLifecycleCallbacks videoLifecycleCallbacks = new VideoController.VideoLifecycleCallbacks() {

        NativeAdMediaControllerCallback callback = getNativeAdMediaControllerCallback();

        @Override
        public void onVideoStart() {
            super.onVideoStart();
            executeIfNativeAdAlive(new Runnable() {
                @Override
                public void run() {
                    // The null check means video events are simply dropped when no media
                    // controller callback existed at construction.
                    if (callback != null) {
                        callback.onVideoStart();
                    }
                }
            });
        }

        @Override
        public void onVideoPlay() {
            super.onVideoPlay();
            executeIfNativeAdAlive(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onVideoPlay();
                    }
                }
            });
        }

        @Override
        public void onVideoPause() {
            super.onVideoPause();
            executeIfNativeAdAlive(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onVideoPause();
                    }
                }
            });
        }

        @Override
        public void onVideoEnd() {
            super.onVideoEnd();
            // AdMob's video end is reported to the SDK as onVideoCompleted.
            executeIfNativeAdAlive(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onVideoCompleted();
                    }
                }
            });
        }

        @Override
        public void onVideoMute(boolean b) {
            super.onVideoMute(b);
        }
    };

    @Override
    public boolean isImpressionsSentBySupportNetwork() {
        return true;
    }

    @Override
    public boolean waitForShowedMinimalTimeFromSupportNetwork() {
        return false;
    }

    @Override
    public boolean isHasOwnMediaViewLogic() {
        return true;
    }

    /**
     * An AdMob MediaView that also meets the SDK's MediaViewContract, so AdClientMediaView can
     * host it as its third-party view. Its resume, pause and destroy do nothing; playback is left
     * to AdMob's VideoController. As an inner class, each instance keeps a reference to its
     * adapter.
     */
    private class AdMobMediaView extends MediaView implements MediaViewContract {

        public AdMobMediaView(Context context) {
            super(context);
        }

        public void resume() {

        }

        public void pause() {

        }

        @Override
        public void destroy() {

        }
    }


}
