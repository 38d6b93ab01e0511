/*
 * Loads one native ad from the In Loco Media SDK and exposes it through the shared native ad
 * adapter contract. load configures and initializes the SDK and sends a request built from the ad
 * unit id and targeting. The SDK's success callback copies the response fields into image and text
 * assets, then notifies the listener. The stored response is later used by the click listener set
 * in prepareView and by sendImpressionsFromSupportNetwork, and destroy clears it. Each callback
 * body runs through executeIfNativeAdAlive, and isReceivedCallback lets only the first success or
 * error callback report a result.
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
import com.nordenor.android.sdk.networks.adapters.targeting.InLocoMediaTargeting;
import com.nordenor.android.sdk.type.AdNetworkType;
import com.nordenor.android.sdk.type.TargetingParams;
import com.nordenor.android.sdk.util.AdClientLog;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.inlocomedia.android.ads.AdError;
import com.inlocomedia.android.ads.AdRequest;
import com.inlocomedia.android.ads.InLocoMedia;
import com.inlocomedia.android.ads.InLocoMediaOptions;
import com.inlocomedia.android.ads.nativeads.NativeAdManager;
import com.inlocomedia.android.ads.nativeads.NativeAdResponse;

/**
 * Adapter for In Loco Media native ads.
 */
public class InLocoMediaNativeAdapter extends AbstractNativeAdAdapter{

	/**
	 * Handed to the SDK as a development device, and only when test mode is on during load.
	 */
	private String testDevice = "3EAB3AE2419CA1A0C837FCC24ECC9E8";

	/**
	 * Set only after a non-null response arrives; click handling and impression reporting do
	 * nothing while it is null.
	 */
	private NativeAdResponse mNativeAdResponse;

	private String appId;
	private String adUnitId;

	/**
	 * Whichever of onAdReceived or onAdError runs first sets this, and later callbacks are
	 * ignored; it is never reset, so one adapter instance reports at most one load result.
	 */
	private boolean isReceivedCallback = false;

	public InLocoMediaNativeAdapter(@NonNull Context context, @NonNull final AdClientNativeAd nativeAd,
									String appId, String adUnitId) throws Exception {
		super(AdNetworkType.IN_LOCO_MEDIA, context, nativeAd);
		this.appId = appId;
		this.adUnitId = adUnitId;
	}

	@Override
	protected void load(@NonNull final Context context) throws Exception {
		// The shared options object gets the ads key, location tracking and, in test mode, logging
		// and the development device before it is passed to InLocoMedia.init.
		InLocoMediaOptions options = InLocoMediaOptions.getInstance(context);
		options.setAdsKey(appId);
		options.setLocationTrackingEnabled(true);
		if(AbstractAdClientView.isTestMode()) {
			options.setLogEnabled(true);
			options.setDevelopmentDevices(new String[]{testDevice});
		}
		InLocoMedia.init(context, options);
		InLocoMedia.setLocationTrackingEnabled(context, true);
		AdRequest request = new AdRequest();
		request.setAdUnitId(adUnitId);
		TargetingParams targetingParams = getNativeAd().getParamParser().getTargetingParams();
		// The targeting helper returns the request to send, so the reassigned value is the one
		// used.
		request = InLocoMediaTargeting.addTargetingToAdRequest(targetingParams, request);
		NativeAdManager.requestAd(context, request, new NativeAdManager.RequestListener() {
			@Override
			public void onAdReceived(final NativeAdResponse nativeAdResponse) {
				InLocoMediaNativeAdapter.this.executeIfNativeAdAlive(new Runnable() {
					@Override
					public void run() {
						AdClientLog.d("AdClientSDK", "[IN_LOCO_MEDIA][NATIVE]: onAdReceived");
						if(!isReceivedCallback) {
							isReceivedCallback = true;
							if(nativeAdResponse != null) {
								// The response supplies only image URLs, so width and height are
								// passed as 0.
								addImageAsset(AssetType.ICON_IMAGE, new ImageAsset(nativeAdResponse.getIconUrl(), 0, 0));
								addImageAsset(AssetType.MAIN_IMAGE, new ImageAsset(nativeAdResponse.getMainImageUrl(), 0, 0));
								addTextAsset(AssetType.TITLE_TEXT, nativeAdResponse.getTitle());
								addTextAsset(AssetType.SUBTITLE_TEXT, nativeAdResponse.getHighlightText());
								addTextAsset(AssetType.DESCRIPTION_TEXT, nativeAdResponse.getDescription());
								// String.valueOf turns whatever getRating returns into text, e.g.
								// 4.5 becomes "4.5".
								addTextAsset(AssetType.RATING, String.valueOf(nativeAdResponse.getRating()));
								addTextAsset(AssetType.CALL_TO_ACTION_TEXT, nativeAdResponse.getCallToAction());
								// Stored after the assets are added and before the listener fires,
								// so clicks and impressions work as soon as onReceivedAd runs.
								mNativeAdResponse = nativeAdResponse;
								abstractNativeAdListener.onReceivedAd(context, getNativeAd(), true);
							} else {
								// A null response counts as a failure; the flag is already set, so
								// a later error callback reports nothing more.
								abstractNativeAdListener.onFailedToReceiveAd(context, getNativeAd(),
										"[IN_LOCO_MEDIA][NATIVE]: Failed to receive ad, empty response");
							}
						}
					}
				});
			}

			@Override
			public void onAdError(final AdError adError) {
				InLocoMediaNativeAdapter.this.executeIfNativeAdAlive(new Runnable() {
					@Override
					public void run() {
						AdClientLog.d("AdClientSDK", "[IN_LOCO_MEDIA][NATIVE]: onAdError " +
								(adError != null ? adError.toString() : "Failed to receive ad"));
						if(!isReceivedCallback) {
							isReceivedCallback = true;
							abstractNativeAdListener.onFailedToReceiveAd(context, getNativeAd(),
									adError != null ? adError.toString() : "Failed to receive ad");
						}
					}
				});
			}
		});
	}

	@Override
	protected void prepareView(@NonNull final View view) {
		// Removes any network view left on a reused layout and clears a third-party view inside
		// the media view, so nothing from an earlier ad stays attached.
		AdClientNativeAdRenderer.removeAdNetworkAdView(view, true);
		final View mediaViewContainer = getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.MEDIA_VIEW);

		if(mediaViewContainer != null && mediaViewContainer instanceof AdClientMediaView){
			AdClientMediaView mediaView = ((AdClientMediaView) mediaViewContainer);
			if(mediaView.hasThirdPartyView()){
				mediaView.clearThirdPartyView();
			}
		}

		// Taps go to the response's performClick, and onClickedAd fires only when that call
		// returns true.
		getNativeAd().getRenderer().setOnClickListener(view, new View.OnClickListener() {
			@Override
			public void onClick(final View view) {
				InLocoMediaNativeAdapter.this.executeIfNativeAdAlive(new Runnable() {
					@Override
					public void run() {
						if(mNativeAdResponse != null && mNativeAdResponse.performClick(view.getContext())) {
							abstractNativeAdListener.onClickedAd(view.getContext(), getNativeAd());
						}
					}
				});
			}
		});

		// This adapter supplies no network privacy icon, so the support-network icon flag is
		// cleared.
		setSupportNetworkHasPrivacyIcon(false);
	}

	@Override
	public boolean isHasOwnMediaViewLogic() {
		return false;
	}

	@Override
	public synchronized void sendImpressionsFromSupportNetwork(@NonNull final View view) {
		// The flag is set before registerImpression, so repeated calls count once; calls made
		// before a response exists do nothing and leave the flag unset.
		executeIfNativeAdAlive(new Runnable() {
			@Override
			public void run() {
				if(!isImpressionsSentBySupportNetwork() && mNativeAdResponse != null) {
					setImpressionsSentBySupportNetwork(true);
					mNativeAdResponse.registerImpression(view.getContext());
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
		// With the response dropped, later clicks and impression calls do nothing.
		mNativeAdResponse = null;
	}

}
