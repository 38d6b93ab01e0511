/*
 * Wraps the MoPub native SDK as a native ad adapter. load builds a MoPubNative on the UI thread
 * with a network listener and a renderer that accepts only StaticNativeAd. It then sets the
 * desired assets and keyword targeting and starts the request. On load, the StaticNativeAd's
 * fields become assets, and the NativeAd is kept for prepareView, impressions and destroy.
 * prepareView attaches MoPub's event listener, passes taps to the SDK's handleClick by reflection
 * and wires the privacy icon; impressions start through a reflective recordImpression call, and
 * MoPub's onImpression callback is what reports onShowedAd.
 */
package com.nordenor.android.sdk.networks.adapters.nativeads;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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
import com.mopub.common.UrlAction;
import com.mopub.common.UrlHandler;
import com.mopub.common.util.Drawables;
import com.mopub.nativeads.BaseNativeAd;
import com.mopub.nativeads.MoPubAdRenderer;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeClickHandler;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.RequestParameters;
import com.mopub.nativeads.StaticNativeAd;

import java.lang.reflect.Method;
import java.util.EnumSet;

/**
 * Adapter for {@link NativeAd}
 */
public class MoPubNativeAdapter extends AbstractNativeAdAdapter {

	/**
	 * Assigned in onNativeLoad; prepareView wires nothing while it is null.
	 */
	private NativeAd mopubNativeAd;
	private MoPubNative moPubNative;
	/**
	 * True from the reflective recordImpression call until MoPub's onImpression callback clears
	 * it, so repeated sendImpressionsFromSupportNetwork calls in between do not record again.
	 */
	private boolean isSendingImpression = false;
	private String adUnitId;

	public MoPubNativeAdapter(@NonNull Context context, @NonNull AdClientNativeAd nativeAd, String adUnitId) throws Exception {
		super(AdNetworkType.MO_PUB, context, nativeAd);
		this.adUnitId = adUnitId;
		// A non-Activity context makes the constructor throw, so the adapter never exists with
		// one.
		if(!(context instanceof Activity)) {
			throw new Exception("Context not is instance of Activity");
		}
	}

	@Override
	protected void load(@NonNull final Context context) throws Exception {

		// All MoPub setup and the request run inside a runnable handed to postRunnableInUIThread.
		getNativeAd().postRunnableInUIThread(new Runnable() {
			@Override
            public void run() {
				moPubNative = new MoPubNative(context, adUnitId, new MoPubNative.MoPubNativeNetworkListener() {

					@Override
					public void onNativeLoad(final NativeAd nativeAd) {
						MoPubNativeAdapter.this.executeIfNativeAdAlive(new Runnable() {
							@Override
							public void run() {
								AdClientLog.d("AdClientSDK", "[MO_PUB] [NATIVE] onNativeLoad");
								MoPubNativeAdapter.this.mopubNativeAd = nativeAd;

								// Only StaticNativeAd results become assets, which matches the
								// renderer registered below, whose supports method accepts only
								// that type.
								if (nativeAd.getBaseNativeAd() instanceof StaticNativeAd) {
									StaticNativeAd staticNativeAd = (StaticNativeAd) nativeAd.getBaseNativeAd();

									if (staticNativeAd != null) {
										fillStaticNativeAd(staticNativeAd);
										abstractNativeAdListener.onReceivedAd(context, getNativeAd(), true);
									} else {
										abstractNativeAdListener.onFailedToReceiveAd(context, getNativeAd(), "Error of loading MoPub native ad");
									}
								}
							}
						});
					}

					@Override
					public void onNativeFail(final NativeErrorCode nativeErrorCode) {
						MoPubNativeAdapter.this.executeIfNativeAdAlive(new Runnable() {
							@Override
							public void run() {
								AdClientLog.d("AdClientSDK", "[MO_PUB] [NATIVE] onNativeFail: " +
										(nativeErrorCode != null ? nativeErrorCode.toString() : ""));
								// The log shows an empty string for a missing error code, but the
								// listener receives null.
								abstractNativeAdListener.onFailedToReceiveAd(context, getNativeAd(), (nativeErrorCode != null ? nativeErrorCode.toString() : null));
							}
						});
					}

				});

				// Requests the title, text, call to action, both images and star rating, which are
				// the assets fillStaticNativeAd copies apart from the privacy icon.
				final EnumSet<RequestParameters.NativeAdAsset> assetsSet = EnumSet.of(RequestParameters.NativeAdAsset.TITLE,
						RequestParameters.NativeAdAsset.TEXT, RequestParameters.NativeAdAsset.CALL_TO_ACTION_TEXT,
						RequestParameters.NativeAdAsset.MAIN_IMAGE, RequestParameters.NativeAdAsset.ICON_IMAGE,
						RequestParameters.NativeAdAsset.STAR_RATING);

				RequestParameters.Builder requestParameters = new RequestParameters.Builder();

				TargetingParams targetingParams = getNativeAd().getParamParser().getTargetingParams();

				if(targetingParams != null) {
					if(targetingParams.getLocation() != null) {
						requestParameters.location(targetingParams.getLocation());
					}

					// Builds the keyword string; e.g. age 25 with a female gender gives
					// "m_age:25,m_gender:f", an age of 0 adds nothing, and an empty result sets no
					// keywords.
					StringBuilder sb = new StringBuilder();
					if(targetingParams.getAge() > 0) {
						sb.append("m_age:").append(targetingParams.getAge());
					}

					if(targetingParams.getGender() != null) {
						if (sb.length() > 0) {
							sb.append(",");
						}
						// Any non-null gender other than MALE is sent as "f".
						sb.append("m_gender:").append(targetingParams.getGender() == Gender.MALE ? "m" : "f");
					}

					String keywords = sb.toString();

					if(keywords.length() > 0) {
						requestParameters.keywords(keywords);
					}
				}

				requestParameters.desiredAssets(assetsSet);

				// The renderer only tells MoPub which ads are supported; layouts come from this
				// SDK's own renderer, so createAdView and renderAdView do no work.
				moPubNative.registerAdRenderer(new MoPubAdRenderer() {

					@NonNull
					@Override
					public View createAdView(@NonNull Context context, @Nullable ViewGroup viewGroup) {
						return null;
					}

					@Override
					public void renderAdView(@NonNull View view, @NonNull BaseNativeAd baseNativeAd) {}

					@Override
					public boolean supports(@NonNull BaseNativeAd baseNativeAd) {
						return baseNativeAd != null && baseNativeAd instanceof StaticNativeAd;
					}

				});

				moPubNative.makeRequest(requestParameters.build());
			}
		});
	}

	/**
	 * Images carry only URLs with a 0 by 0 size, and a null star rating stays null instead of
	 * becoming the text "null".
	 */
	private void fillStaticNativeAd(StaticNativeAd staticNativeAd) {
		addImageAsset(AssetType.ICON_IMAGE, new ImageAsset(staticNativeAd.getIconImageUrl(), 0, 0));
		addImageAsset(AssetType.MAIN_IMAGE, new ImageAsset(staticNativeAd.getMainImageUrl(), 0, 0));
		addTextAsset(AssetType.TITLE_TEXT, staticNativeAd.getTitle());
		addTextAsset(AssetType.DESCRIPTION_TEXT, staticNativeAd.getText());
		addTextAsset(AssetType.CALL_TO_ACTION_TEXT, staticNativeAd.getCallToAction());
		addTextAsset(AssetType.RATING, staticNativeAd.getStarRating() != null ? String.valueOf(staticNativeAd.getStarRating()) : null);
		// The privacy icon asset is set only when a click-through URL exists; otherwise it is
		// explicitly set to null.
		if(staticNativeAd.getPrivacyInformationIconClickThroughUrl() != null){
			addImageAsset(AssetType.PRIVACY_ICON_IMAGE, new ImageAsset(staticNativeAd.getPrivacyInformationIconImageUrl(), 0, 0));
		} else {
			addImageAsset(AssetType.PRIVACY_ICON_IMAGE, null);
		}
	}

	@Override
	public void destroy() {
		super.destroy();
		if(moPubNative != null) {
			moPubNative.destroy();
			moPubNative = null;
		}
		if(mopubNativeAd != null) {
			mopubNativeAd.destroy();
			mopubNativeAd = null;
		}
	}

	/**
	 * recordImpression is found with getDeclaredMethod and made accessible only for the call; any
	 * exception is only logged.
	 */
	private void helpRegisterImpression(View view){
		try {
			Method recordImpression =
					mopubNativeAd.getClass().getDeclaredMethod("recordImpression", new Class[]{View.class});
			recordImpression.setAccessible(true);
			recordImpression.invoke(mopubNativeAd, view);
			recordImpression.setAccessible(false);
		} catch (Exception e) {
			AdClientLog.e("AdClientSDK", "Error retrieving MoPub native clickTrackers: " + e.getMessage(), e);
		}
	}

	@Override
	protected synchronized void prepareView(@NonNull final View view) {
		AdClientNativeAdRenderer.removeAdNetworkAdView(view, true);
		final View mediaViewContainer = getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.MEDIA_VIEW);

		if(mediaViewContainer != null && mediaViewContainer instanceof AdClientMediaView){
			AdClientMediaView mediaView = ((AdClientMediaView) mediaViewContainer);
			if(mediaView.hasThirdPartyView()){
				mediaView.clearThirdPartyView();
			}
		}

		// Every network hook depends on a loaded ad; without one, the view is only cleared.
		if(mopubNativeAd != null) {
			mopubNativeAd.setMoPubNativeEventListener(new NativeAd.MoPubNativeEventListener() {
				//Sending when impression is recorded.
				@Override
				public void onImpression(final View view) {
					MoPubNativeAdapter.this.executeIfNativeAdAlive(new Runnable() {
						@Override
						public void run() {
							AdClientLog.d("AdClientSDK", "[MO_PUB] [NATIVE] onBannerImpression");
							// The impression counts as sent only when MoPub reports it, and
							// clearing isSendingImpression ends the in-flight state set in
							// sendImpressionsFromSupportNetwork.
							setImpressionsSentBySupportNetwork(true);
							abstractNativeAdListener.onShowedAd(view.getContext(), getNativeAd());
							isSendingImpression = false;
						}
					});
				}

				//Sending when click is recorded.
				@Override
				public void onClick(final View view) {
					MoPubNativeAdapter.this.executeIfNativeAdAlive(new Runnable() {
						@Override
						public void run() {
							AdClientLog.d("AdClientSDK", "[MO_PUB] [NATIVE] onClick");
							String url = ((StaticNativeAd) mopubNativeAd.getBaseNativeAd()).getClickDestinationUrl();

							// An empty or null destination URL opens nothing and reports no click.
							if(!TextUtils.isEmpty(url)) {
								NativeClickHandler clickHandler = new NativeClickHandler(view.getContext());
								clickHandler.openClickDestinationUrl(url, view);
								abstractNativeAdListener.onClickedAd(view.getContext(), getNativeAd());
							}
						}
					});
				}
			});

			// Taps are passed to NativeAd's declared handleClick method by reflection, using the
			// prepared outer view rather than the tapped child v; failures are only logged.
			getNativeAd().getRenderer().setOnClickListener(view, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					MoPubNativeAdapter.this.executeIfNativeAdAlive(new Runnable() {
						@Override
						public void run() {
							if(mopubNativeAd != null) {
								try {
									Method handleClick =
											mopubNativeAd.getClass().getDeclaredMethod("handleClick", new Class[]{View.class});
									handleClick.setAccessible(true);
									handleClick.invoke(mopubNativeAd, view);
									handleClick.setAccessible(false);
								} catch (Exception e) {
									AdClientLog.e("AdClientSDK", "Error retrieving MoPub native clickTrackers: " + e.getMessage(), e);
								}
							}
						}
					});
				}
			});

			if (mopubNativeAd != null) {
				final ImageView privacyInformationIconImageView = (ImageView) getNativeAd().getRenderer().
						getViewByType(view, AdClientNativeAdBinder.ViewType.PRIVACY_ICON_IMAGE_VIEW);
				if (privacyInformationIconImageView != null) {
					final String privacyInformationIconClickThroughUrl = (
							(StaticNativeAd) mopubNativeAd.getBaseNativeAd()).getPrivacyInformationIconClickThroughUrl();
					// A click-through URL decides whether the network supplies a privacy icon;
					// when the ad has no icon image URL, MoPub's bundled drawable fills the image
					// view.
					if (privacyInformationIconClickThroughUrl != null) {
						setSupportNetworkHasPrivacyIcon(true);
						if (((StaticNativeAd) mopubNativeAd.getBaseNativeAd()).getPrivacyInformationIconImageUrl() == null) {
							Drawable drawable = Drawables.NATIVE_PRIVACY_INFORMATION_ICON.createDrawable(view.getContext());
							privacyInformationIconImageView.setImageDrawable(drawable);
						}
						privacyInformationIconImageView.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// The handler accepts only the listed URL actions for the privacy
								// link, such as opening a browser or following a deep link.
								final UrlHandler urlHandler = new UrlHandler.Builder()
										.withSupportedUrlActions(UrlAction.IGNORE_ABOUT_SCHEME,
												UrlAction.OPEN_NATIVE_BROWSER,
												UrlAction.OPEN_IN_APP_BROWSER,
												UrlAction.HANDLE_SHARE_TWEET,
												UrlAction.FOLLOW_DEEP_LINK_WITH_FALLBACK,
												UrlAction.FOLLOW_DEEP_LINK)
										.build();

								urlHandler.handleUrl(view.getContext(), privacyInformationIconClickThroughUrl);
							}
						});
					} else {
						setSupportNetworkHasPrivacyIcon(false);
					}
				}
			}

		}
	}

	@Override
	public boolean isHasOwnMediaViewLogic() {
		return false;
	}

	@Override
	public synchronized void sendImpressionsFromSupportNetwork(@NonNull View view) {
		// Starts at most one reflective recordImpression at a time, none once an impression is
		// confirmed, and none before an ad has loaded.
		if(!isSendingImpression && !isImpressionsSentBySupportNetwork() && (mopubNativeAd != null)) {
			isSendingImpression = true;
			helpRegisterImpression(view);
		}
	}

	@Override
	public boolean waitForShowedMinimalTimeFromSupportNetwork() {
		return false;
	}

}
