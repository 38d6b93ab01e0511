/*
 * Adapts a Facebook Audience Network native ad to the SDK's native ad abstraction, in two phases
 * that share the fbNativeAd field. load creates and loads the network ad on the UI thread; on
 * success fillNativeAd copies its assets into the SDK ad before the listener hears of the result.
 * prepareView then binds the loaded ad to a rendered view: it attaches a Facebook media view,
 * swaps in a listener that reports clicks and impressions, registers clickable views and wires the
 * privacy icon. Until load has created the ad, prepareView leaves the view bound to no Facebook
 * ad, and destroy unregisters the view before destroying the ad.
 */
package com.nordenor.android.sdk.networks.adapters.nativeads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Browser;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.facebook.ads.NativeAd;

import java.util.List;

/**
 * Facebook Native Ads adapter.
 */

public class FacebookNativeAdAdapter extends AbstractNativeAdAdapter {
    private String placementId;
    /**
     * Set only inside load's UI-thread runnable, so it stays null until that runnable runs;
     * prepareView and destroy test for null before using it.
     */
    private NativeAd fbNativeAd;

    /**
     * Rejects any context that is not an Activity by throwing, so callers holding only an
     * application context cannot build this adapter.
     */
    public FacebookNativeAdAdapter(@NonNull Context context, AdClientNativeAd nativeAd, String placementId) throws Exception {
        super(AdNetworkType.FACEBOOK, context, nativeAd);
        if (!(context instanceof Activity)) {
            throw new Exception("Context not is instance of Activity");
        }

        this.placementId = placementId;
    }


    @Override
    protected void load(@NonNull final Context context) throws Exception {
        // The network ad is created and loaded on the UI thread, so load returns before fbNativeAd
        // exists and results arrive later through the listener.
        getNativeAd().postRunnableInUIThread(new Runnable() {
            @Override
            public void run() {
                fbNativeAd = new NativeAd(context, placementId);
                // This listener serves only the load phase; prepareView replaces it, so its click
                // and impression methods are left empty.
                fbNativeAd.setAdListener(new AdListener() {
                    @Override
                    public void onError(Ad ad, final AdError adError) {
                        executeIfNativeAdAlive(new Runnable() {
                            @Override
                            public void run() {
                                // A null AdError is passed on as a null message rather than
                                // causing a failure here.
                                abstractNativeAdListener.onFailedToReceiveAd(context, getNativeAd(), adError != null ? adError.getErrorMessage() : null);
                            }
                        });
                    }

                    @Override
                    public void onAdLoaded(final Ad ad) {
                        executeIfNativeAdAlive(new Runnable() {
                            @Override
                            public void run() {
                                // Assets are copied before onReceivedAd so the listener can read
                                // them as soon as it is told the ad arrived.
                                FacebookNativeAdAdapter.this.fillNativeAd((NativeAd) ad);
                                abstractNativeAdListener.onReceivedAd(context, getNativeAd(), true);
                            }
                        });

                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }

                });
                fbNativeAd.loadAd();
            }
        });
    }

    @Override
    public void destroy() {
        // The base cleanup runs first; the view is unregistered before the network ad is
        // destroyed.
        super.destroy();
        if (fbNativeAd != null) {
            fbNativeAd.unregisterView();
            fbNativeAd.destroy();
        }
    }

    @Override
    public boolean waitForShowedMinimalTimeFromSupportNetwork() {
        // Minimal showing time is taken from the network: onLoggingImpression in prepareView's
        // listener sets the matching flag.
        return true;
    }

    @Override
    protected synchronized void prepareView(@NonNull final View view) {
        // Clears any network view left in a reused layout before this ad binds to it.
        AdClientNativeAdRenderer.removeAdNetworkAdView(view, true);

        if (fbNativeAd != null) {
            // Drops the previous view binding so registering below does not leave the ad tied to
            // an old view.
            fbNativeAd.unregisterView();

            FacebookMediaView facebookMediaView = null;
            // On a recycled layout a FacebookMediaView from an earlier bind is reused; any other
            // third-party view is cleared and replaced.
            View v = getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.MEDIA_VIEW);
            if (v != null && v instanceof AdClientMediaView) {
                AdClientMediaView adClientMediaView = (AdClientMediaView) v;
                if (adClientMediaView.hasThirdPartyView()) {
                    if (adClientMediaView.getThirdPartyView() instanceof FacebookMediaView) {
                        facebookMediaView = (FacebookMediaView) adClientMediaView.getThirdPartyView();
                    } else {
                        adClientMediaView.clearThirdPartyView();
                    }
                }
                if (facebookMediaView == null) {
                    // The new media view copies the placeholder's layout params so it fills the
                    // same space.
                    facebookMediaView = new FacebookMediaView(view.getContext());
                    ViewGroup.LayoutParams p = adClientMediaView.getLayoutParams();
                    facebookMediaView.setLayoutParams(p);
                    adClientMediaView.setUpThirdPartyMediaView(facebookMediaView);
                }
                facebookMediaView.setNativeAd(fbNativeAd);
                facebookMediaView.setListener(new MediaViewListener() {
                    // The callback is read once, when the listener is built, so later changes to
                    // it are not seen by this listener.
                    NativeAdMediaControllerCallback callback = getNativeAdMediaControllerCallback();

                    @Override
                    public void onPlay(MediaView mediaView) {
                        AdClientLog.d("AdClientSDK", "[FACEBOOK] [NATIVE]: onPlay");
                        executeIfNativeAdAlive(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onVideoPlay();
                                }
                            }
                        });
                    }

                    // Volume changes and the fullscreen background and foreground events are only
                    // logged and forward nothing.
                    @Override
                    public void onVolumeChange(MediaView mediaView, float v) {
                        AdClientLog.d("AdClientSDK", "[FACEBOOK] [NATIVE]: onVolumeChange");
                    }

                    @Override
                    public void onPause(MediaView mediaView) {
                        AdClientLog.d("AdClientSDK", "[FACEBOOK] [NATIVE]: onPause");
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
                    public void onComplete(MediaView mediaView) {
                        AdClientLog.d("AdClientSDK", "[FACEBOOK] [NATIVE]: onComplete");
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
                    public void onEnterFullscreen(MediaView mediaView) {
                        AdClientLog.d("AdClientSDK", "[FACEBOOK] [NATIVE]: onEnterFullscreen");
                        executeIfNativeAdAlive(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onEnterFullscreen();
                                }
                            }
                        });
                    }

                    @Override
                    public void onExitFullscreen(MediaView mediaView) {
                        AdClientLog.d("AdClientSDK", "[FACEBOOK] [NATIVE]: onExitFullscreen");
                        executeIfNativeAdAlive(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onExitFullscreen();
                                }
                            }
                        });
                    }

                    @Override
                    public void onFullscreenBackground(MediaView mediaView) {
                        AdClientLog.d("AdClientSDK", "[FACEBOOK] [NATIVE]: onFullscreenBackground");
                    }

                    @Override
                    public void onFullscreenForeground(MediaView mediaView) {
                        AdClientLog.d("AdClientSDK", "[FACEBOOK] [NATIVE]: onFullscreenForeground");
                    }
                });
            }

            // Replaces the load listener; from here on load errors and reloads are ignored and
            // only clicks and impressions are reported.
            fbNativeAd.setAdListener(new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onAdClicked(Ad ad) {
                    executeIfNativeAdAlive(new Runnable() {
                        @Override
                        public void run() {
                            abstractNativeAdListener.onClickedAd(view.getContext(), getNativeAd());
                        }
                    });
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    executeIfNativeAdAlive(new Runnable() {
                        @Override
                        public void run() {
                            // Both flags are set before onShowedAd so the SDK sees the impression
                            // as counted by the network.
                            setShowedMinimalTimeFromSupportNetwork(true);
                            setImpressionsSentBySupportNetwork(true);
                            abstractNativeAdListener.onShowedAd(view.getContext(), getNativeAd());
                        }
                    });
                }
            });

            // Only the renderer's clickable views are registered when it lists any; an empty or
            // null list makes the whole view clickable.
            List<View> list = getNativeAd().getRenderer().getClickableViews(view);
            if (list != null && list.size() > 0) {
                fbNativeAd.registerViewForInteraction(view, list);
            } else {
                fbNativeAd.registerViewForInteraction(view);
            }

            // The privacy icon is wired only when the ad has a non-empty AdChoices link; otherwise
            // the icon keeps whatever click behaviour it had.
            ImageView imageView = (ImageView) getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.PRIVACY_ICON_IMAGE_VIEW);
            if (imageView != null) {
                if (fbNativeAd.getAdChoicesLinkUrl() != null && fbNativeAd.getAdChoicesLinkUrl().length() > 0) {
                    setSupportNetworkHasPrivacyIcon(true);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The link is read again at click time rather than captured when the
                            // listener was set.
                            openPolicyPage(view.getContext(), Uri.parse(fbNativeAd.getAdChoicesLinkUrl()));
                        }
                    });
                }
            }
        }
    }


    @Override
    public boolean isHasOwnMediaViewLogic() {
        // True because this adapter supplies its own FacebookMediaView in prepareView.
        return true;
    }

    /**
     * Lets a Facebook MediaView sit inside AdClientMediaView; resume and pause do nothing, and
     * destroy only delegates to MediaView.
     */
    private class FacebookMediaView extends MediaView implements MediaViewContract {
        public FacebookMediaView(Context context) {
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
            super.destroy();
        }
    }

    /**
     * Opens the AdChoices page in a browser as a new task, since the view's context may not be an
     * Activity; passing the package name as the application id lets the browser reuse this app's
     * tab, and no new tab is requested.
     */
    private void openPolicyPage(Context context, Uri url) {
        Intent i = new Intent(Intent.ACTION_VIEW, url);
        i.addCategory(Intent.CATEGORY_BROWSABLE);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra(Browser.EXTRA_APPLICATION_ID,
                context.getPackageName());
        i.putExtra(Browser.EXTRA_CREATE_NEW_TAB, false);
        context.startActivity(i);
    }

    /**
     * Maps the loaded ad to SDK assets; the icon and cover image are each added only when the ad
     * provides them.
     */
    public void fillNativeAd(NativeAd nativeAd) {
        if (nativeAd.getAdIcon() != null) {
            addImageAsset(AssetType.ICON_IMAGE,
                    new ImageAsset(nativeAd.getAdIcon().getUrl(), nativeAd.getAdIcon().getWidth(), nativeAd.getAdIcon().getHeight()));
        }

        if (nativeAd.getAdCoverImage() != null) {
            addImageAsset(AssetType.MAIN_IMAGE,
                    new ImageAsset(nativeAd.getAdCoverImage().getUrl(), nativeAd.getAdCoverImage().getWidth(), nativeAd.getAdCoverImage().getHeight()));
        }

        // Text assets are added even when the network returns null for them.
        addTextAsset(AssetType.TITLE_TEXT, nativeAd.getAdTitle());
        addTextAsset(AssetType.SUBTITLE_TEXT, nativeAd.getAdSubtitle());
        addTextAsset(AssetType.DESCRIPTION_TEXT, nativeAd.getAdBody());
        addTextAsset(AssetType.CALL_TO_ACTION_TEXT, nativeAd.getAdCallToAction());

        // The privacy icon image comes from getAdChoicesIcon, but it is added only when the
        // AdChoices link is non-empty.
        if (nativeAd.getAdChoicesLinkUrl() != null && nativeAd.getAdChoicesLinkUrl().length() > 0) {
            addImageAsset(AssetType.PRIVACY_ICON_IMAGE,
                    new ImageAsset(nativeAd.getAdChoicesIcon().getUrl(), nativeAd.getAdChoicesIcon().getWidth(), nativeAd.getAdChoicesIcon().getHeight()));
        }
    }
}
