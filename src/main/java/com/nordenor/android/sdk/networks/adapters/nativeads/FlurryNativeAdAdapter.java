/*
 * Adapts a Flurry native ad to the SDK's native ad abstraction and also drives the Flurry
 * analytics session. load notes whether a session is already active, builds the FlurryAgent with
 * the API key, then on the UI thread creates the native ad with test-mode targeting, sets a
 * listener and fetches. On fetch, fillNativeAd maps named Flurry assets into SDK assets before
 * onReceivedAd is reported. prepareView attaches the ad to the rendered view for tracking, resume
 * restarts the session once one has been seen, and destroy releases the ad, ends an active session
 * and drops the stored context.
 */
package com.nordenor.android.sdk.networks.adapters.nativeads;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdRenderer;
import com.nordenor.android.sdk.nativeads.AbstractNativeAdAdapter;
import com.nordenor.android.sdk.nativeads.asset.AssetType;
import com.nordenor.android.sdk.nativeads.asset.ImageAsset;
import com.nordenor.android.sdk.type.AdNetworkType;
import com.nordenor.android.sdk.util.AdClientLog;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryAgentListener;
import com.flurry.android.ads.FlurryAdErrorType;
import com.flurry.android.ads.FlurryAdNative;
import com.flurry.android.ads.FlurryAdNativeListener;
import com.flurry.android.ads.FlurryAdTargeting;

/**
 * Flurry Native Ads adapter.
 */

public class FlurryNativeAdAdapter extends AbstractNativeAdAdapter {
    /**
     * Kept for the session calls in resume and destroy; destroy sets it to null.
     */
    private Context context;
    private String apiKey;
    private String adSpaceName;
    /**
     * Assigned only in load's UI-thread runnable and set back to null by destroy, so prepareView
     * does nothing before the fetch starts or after destroy.
     */
    private FlurryAdNative flurryAdNative;
    /**
     * Becomes true if a session was already active when load ran or when the agent reports a
     * started session; nothing resets it.
     */
    private boolean sessionStarted;


    public FlurryNativeAdAdapter(Context context, AdClientNativeAd nativeAd, String apiKey, String adSpaceName) throws Exception {
        super(AdNetworkType.FLURRY, context, nativeAd);
        this.apiKey = apiKey;
        this.adSpaceName = adSpaceName;
        this.context = context;
    }

    @Override
    protected void load(@NonNull Context context) throws Exception {

        // Checked before building the agent so an already-running session is recorded even if
        // onSessionStarted never fires for it.
        if (FlurryAgent.isSessionActive()) {
            sessionStarted = true;
        }

        // Each load builds the agent again: uncaught exceptions are captured, the session
        // continues for 10000 ms (10 s) after the app leaves, and logging is verbose.
        new FlurryAgent.Builder()
                .withCaptureUncaughtExceptions(true)
                .withContinueSessionMillis(10000L)
                .withLogEnabled(true)
                .withListener(new FlurryAgentListener() {
                    @Override
                    public void onSessionStarted() {
                        sessionStarted = true;
                        AdClientLog.d("AdClientSDK", "[FLURRY] [NATIVE]: onSessionStarted ");
                    }
                })
                .withLogLevel(Log.VERBOSE)
                .build(context, apiKey);

        final Context finalContext = context;
        getNativeAd().postRunnableInUIThread(new Runnable() {
            @Override
            public void run() {
                flurryAdNative = new FlurryAdNative(finalContext, adSpaceName);
                FlurryAdTargeting adTargeting = new FlurryAdTargeting();
                // Test ads follow the SDK-wide test mode flag.
                adTargeting.setEnableTestAds(AbstractAdClientView.isTestMode());

                flurryAdNative.setTargeting(adTargeting);
                flurryAdNative.setListener(new FlurryAdNativeListener() {
                    @Override
                    public void onFetched(final FlurryAdNative flurryAdNative) {
                        executeIfNativeAdAlive(new Runnable() {
                            @Override
                            public void run() {
                                AdClientLog.d("AdClientSDK", "[FLURRY] [NATIVE]: onFetched");
                                // Assets are filled before onReceivedAd so they are ready when the
                                // listener is told.
                                fillNativeAd(flurryAdNative);
                                abstractNativeAdListener.onReceivedAd(finalContext, getNativeAd(), true);
                            }
                        });


                    }

                    // Fullscreen, app exit, expand and collapse events are only logged and forward
                    // nothing.
                    @Override
                    public void onShowFullscreen(FlurryAdNative flurryAdNative) {
                        AdClientLog.d("AdClientSDK", "[FLURRY] [NATIVE]: onShowFullscreen");
                    }

                    @Override
                    public void onCloseFullscreen(FlurryAdNative flurryAdNative) {
                        AdClientLog.d("AdClientSDK", "[FLURRY] [NATIVE]: onCloseFullscreen");
                    }

                    @Override
                    public void onAppExit(FlurryAdNative flurryAdNative) {
                        AdClientLog.d("AdClientSDK", "[FLURRY] [NATIVE]: onAppExit");
                    }

                    @Override
                    public void onClicked(FlurryAdNative flurryAdNative) {
                        executeIfNativeAdAlive(new Runnable() {
                            @Override
                            public void run() {
                                AdClientLog.d("AdClientSDK", "[FLURRY] [NATIVE]: onClicked");
                                abstractNativeAdListener.onClickedAd(finalContext, getNativeAd());
                            }
                        });

                    }

                    @Override
                    public void onImpressionLogged(FlurryAdNative flurryAdNative) {
                        executeIfNativeAdAlive(new Runnable() {
                            @Override
                            public void run() {
                                AdClientLog.d("AdClientSDK", "[FLURRY] [NATIVE]: onImpressionLogged");
                                // Both flags are set before onShowedAd so the impression counts as
                                // sent by the network.
                                setShowedMinimalTimeFromSupportNetwork(true);
                                setImpressionsSentBySupportNetwork(true);
                                abstractNativeAdListener.onShowedAd(finalContext, getNativeAd());
                            }
                        });

                    }

                    @Override
                    public void onExpanded(FlurryAdNative flurryAdNative) {
                        AdClientLog.d("AdClientSDK", "[FLURRY] [NATIVE]: onExpanded");
                    }

                    @Override
                    public void onCollapsed(FlurryAdNative flurryAdNative) {
                        AdClientLog.d("AdClientSDK", "[FLURRY] [NATIVE]: onCollapsed");
                    }

                    @Override
                    public void onError(FlurryAdNative flurryAdNative, final FlurryAdErrorType flurryAdErrorType, final int i) {
                        executeIfNativeAdAlive(new Runnable() {
                            @Override
                            public void run() {
                                AdClientLog.d("AdClientSDK", "[FLURRY] [NATIVE]: onError");
                                // The message joins the error type and its integer code, e.g.
                                // "...Error type: FETCH Code: 3".
                                abstractNativeAdListener.onFailedToReceiveAd(finalContext, getNativeAd(), "[FLURRY] [NATIVE]: Error type: " + flurryAdErrorType + " Code: " + i);
                            }
                        });

                    }
                });
                flurryAdNative.fetchAd();
            }
        });

    }

    @Override
    protected void prepareView(@NonNull View view) {
        AdClientNativeAdRenderer.removeAdNetworkAdView(view, true);
        if (flurryAdNative != null) {
            // Any earlier tracking view is removed before the new one is set; the privacy icon is
            // marked as supplied by the network once the ad exists.
            flurryAdNative.removeTrackingView();
            flurryAdNative.setTrackingView(view);
            setSupportNetworkHasPrivacyIcon(true);
        }

    }

    @Override
    public boolean waitForShowedMinimalTimeFromSupportNetwork() {
        return true;
    }

    @Override
    protected boolean isHasOwnMediaViewLogic() {
        // False, so the SDK's own media view logic is used rather than a Flurry view.
        return false;
    }

    @Override
    public void resume() {
        AdClientLog.d("AdClientSDK", "[FLURRY] [NATIVE]: resume ");
        if (sessionStarted) {
            // Restarts the session only after one has been seen in load or by the agent listener.
            FlurryAgent.onStartSession(context);
        }
    }

    @Override
    public void destroy() {
        // The ad's tracking view is removed before the ad is destroyed; the session is ended only
        // if Flurry reports it active.
        super.destroy();
        AdClientLog.d("AdClientSDK", "[FLURRY] [NATIVE]: destroy ");
        if (flurryAdNative != null) {
            flurryAdNative.removeTrackingView();
            flurryAdNative.destroy();
            flurryAdNative = null;
        }
        if (FlurryAgent.isSessionActive()) {
            FlurryAgent.onEndSession(context);
        }
        context = null;
    }


    /**
     * Maps Flurry asset names to SDK assets: secImage to icon, secHqImage to main image, headline,
     * summary, callToAction, and secHqBrandingLogo to the privacy icon. Images get width and
     * height 0 because Flurry gives no sizes here, and only appRating is checked for absence.
     */
    public void fillNativeAd(FlurryAdNative flurryAdNative) {
        addImageAsset(AssetType.ICON_IMAGE,
                new ImageAsset(flurryAdNative.getAsset("secImage").getValue() , 0, 0));

        addImageAsset(AssetType.MAIN_IMAGE,
                new ImageAsset(flurryAdNative.getAsset("secHqImage").getValue(), 0, 0));

        addTextAsset(AssetType.TITLE_TEXT, flurryAdNative.getAsset("headline").getValue());

        addTextAsset(AssetType.DESCRIPTION_TEXT, flurryAdNative.getAsset("summary").getValue());

        if(flurryAdNative.getAsset("appRating") != null) {
            // Only a positive parsed rating is added, as its Double string; "3/4" becomes "3.75".
            Double appRating = getStarRatingValue(flurryAdNative.getAsset("appRating").getValue());
            if(appRating != null && appRating > 0) {
                addTextAsset(AssetType.RATING, appRating.toString());
            }
        }

        addTextAsset(AssetType.CALL_TO_ACTION_TEXT, flurryAdNative.getAsset("callToAction").getValue());
        addImageAsset(AssetType.PRIVACY_ICON_IMAGE,
                new ImageAsset(flurryAdNative.getAsset("secHqBrandingLogo").getValue(), 0, 0));
    }

    /* Converts an "x/y" rating string to a five-star scale; returns null if it cannot be parsed. */
    private Double getStarRatingValue(@Nullable String appRatingString) {
        // Splits on "/" and needs exactly two integer parts; "4.5" or "4/5/6" return null, and
        // "4.5/5" throws NumberFormatException, which is caught, so null is returned. The quotient
        // is computed in float before scaling by 5, so "1/2" gives 2.5 but "4/5" gives about
        // 4.00000006. A zero denominator does not throw: float division gives infinity, or NaN for
        // "0/0".
        Double rating = null;
        if (appRatingString != null) {
            String[] ratingParts = appRatingString.split("/");
            if (ratingParts.length == 2) {
                try {
                    float numer = Integer.valueOf(ratingParts[0]);
                    float denom = Integer.valueOf(ratingParts[1]);
                    rating = (numer / denom) * 5d;
                } catch (NumberFormatException ignore) {
                }
            }
        }
        return rating;
    }
}
