/*
 * Connects the ad client to the Smaato SDK. The constructor reads the publisher id, adspace id and
 * interstitial kind from the network's JSON response. getProvidedView maps the requested AdType to
 * a Smaato dimension, then builds, configures and starts a BannerView, and wraps it in a
 * ProvidedView whose destroy releases the banner. getProvidedInterstitial hands off to the
 * InterstitialType constant chosen at construction, which builds an Interstitial or a Video. All
 * three paths use setTargetingParamsToUserSettings to copy targeting and location into the Smaato
 * user settings before loading starts.
 */
package com.nordenor.android.sdk.networks.adapters;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.nordenor.android.sdk.listeners.BannerAdListener;
import com.nordenor.android.sdk.listeners.InterstitialAdListener2;
import com.nordenor.android.sdk.listeners.VastAdListener;
import com.nordenor.android.sdk.type.AdNetworkParamKey;
import com.nordenor.android.sdk.type.AdNetworkType;
import com.nordenor.android.sdk.type.AdType;
import com.nordenor.android.sdk.type.Gender;
import com.nordenor.android.sdk.type.ParamsType;
import com.nordenor.android.sdk.type.TargetingParams;
import com.nordenor.android.sdk.util.AdClientLog;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.ProvidedInterstitial;
import com.nordenor.android.sdk.view.ProvidedView;
import com.smaato.soma.AdDimension;
import com.smaato.soma.BannerView;
import com.smaato.soma.internal.requests.settings.UserSettings;
import com.smaato.soma.interstitial.Interstitial;
import com.smaato.soma.video.Video;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SmaatoSupport extends AdNetworkAdapter {
	/**
	 * Parsed with Integer.parseInt, so a non-numeric value in the response throws
	 * NumberFormatException and no adapter is built.
	 */
	private final int publisherId;
	private final int adspaseId;
	/**
	 * Fixed once in the constructor. It is INTERSTITIAL when the response has no
	 * SMAATO_INTERSTITIAL_TYPE key.
	 */
	private InterstitialType interstitialType;
	/**
	 * Refilled on every getProvidedView call. put overwrites the same five keys, so the map never
	 * grows past five entries.
	 */
	private final Map<AdType, AdDimension> smaatoMappings = new HashMap<AdType, AdDimension>();

	/**
	 * Instantiates a new smaato support.
	 * 
	 * @param adNetwork the ad network
	 * @param jsonResponse the json response
	 * @throws JSONException the jSON exception
	 */
	public SmaatoSupport(AdNetworkType adNetwork, JSONObject jsonResponse) throws JSONException {
		super(adNetwork);

		publisherId = Integer.parseInt(getAdNetworkParameter(jsonResponse, AdNetworkParamKey.PUBLISHER_ID));
		adspaseId = Integer.parseInt(getAdNetworkParameter(jsonResponse, AdNetworkParamKey.ADSPASE_ID));
		// valueOf needs the exact constant name, "INTERSTITIAL" or "VIDEO". Any other string,
		// including lowercase, throws IllegalArgumentException.
		interstitialType = InterstitialType.valueOf(optAdNetworkParameter(jsonResponse, "SMAATO_INTERSTITIAL_TYPE", InterstitialType.INTERSTITIAL.name()));
	}

	/**
	 * Gets the ad network parameter.
	 * 
	 * @param jsonResponse the json response
	 * @param parameter the parameter
	 * @param defaultValue the default value
	 * @return the ad network parameter
	 * @throws JSONException the jSON exception
	 */
	private static String optAdNetworkParameter(JSONObject jsonResponse, String parameter, String defaultValue) throws JSONException {
		// org.json's optString returns defaultValue when the key is missing. The key is read from
		// the top level of the response, not from the network parameters.
		return jsonResponse.optString(parameter, defaultValue);
	}

	/**
	 * Gets the background color.
	 * 
	 * @param paramsMap the params map
	 * @return the background color
	 */
	private static int getBackgroundColor(Map<ParamsType, Object> paramsMap) {
		Integer bgColor = null;

		// The cast sits inside the try. A non-Integer value throws ClassCastException, which is
		// swallowed and leaves bgColor null, so the fallback is used.
		try {
			bgColor = (Integer)paramsMap.get(ParamsType.VIEW_BACKGROUND);
		} catch (Exception e) {
		}

		// The fallback 0xff000000 is opaque black as an Android ARGB color int.
		return (bgColor != null) ? bgColor : 0xff000000;
	}

	/**
	 * Sets the targeting params to user settings.
	 * 
	 * @param userSettings the user settings
	 * @param targetingParams the targeting params
	 * @param location the location
	 */
	private static void setTargetingParamsToUserSettings(UserSettings userSettings, TargetingParams targetingParams, Location location) {
		if (targetingParams != null) {
			// Age is set only when it is positive, so 0 leaves Smaato's own default.
			if (targetingParams.getAge() > 0) {
				userSettings.setAge(targetingParams.getAge());
			}

			if (targetingParams.getGender() != null) {
				// Any non-null gender other than MALE is sent as FEMALE.
				userSettings.setUserGender((targetingParams.getGender() == Gender.MALE) ? UserSettings.Gender.MALE : UserSettings.Gender.FEMALE);
			}

			if (targetingParams.getCity() != null) {
				userSettings.setCity(targetingParams.getCity());
			}

			if (targetingParams.getRegion() != null) {
				userSettings.setRegion(targetingParams.getRegion());
			}

			// COPPA is set whenever targeting params exist, including an explicit false.
			userSettings.setCOPPA(targetingParams.isForChildren());

			// A location in the targeting params takes precedence over the location from the
			// view's watcher.
			if (targetingParams.getLocation() != null) {
				userSettings.setLatitude(targetingParams.getLocation().getLatitude());
				userSettings.setLongitude(targetingParams.getLocation().getLongitude());
			} else if (location != null) {
				userSettings.setLatitude(location.getLatitude());
				userSettings.setLongitude(location.getLongitude());
			}

			if (targetingParams.getKeywords() != null) {
				String separator = ",";
				// Joins the keywords with commas, so ["sports","news"] becomes "sports,news".
				// Search queries below use the same format.
				String result = TextUtils.join(separator, targetingParams.getKeywords());

				userSettings.setKeywordList(result);
			}

			if (targetingParams.getSearchQueries() != null) {
				String separator = ",";
				String result = TextUtils.join(separator, targetingParams.getSearchQueries());

				userSettings.setSearchQuery(result);
			}
		} else if (location != null) {
			// Without targeting params, only the watcher location, if any, is applied.
			userSettings.setLatitude(location.getLatitude());
			userSettings.setLongitude(location.getLongitude());
		}
	}

	@Override
	public ProvidedView getProvidedView(Context context, AdType adType, final AbstractAdClientView adClientView, boolean dueToVisibilityChange) throws Exception {
		ProvidedView providedView = null;
		Location location = null;

		// Only these five formats are supported. BANNER_468X60 has no matching Smaato constant, so
		// it gets NOT_SET and an explicit size below.
		smaatoMappings.put(AdType.BANNER_320X50, AdDimension.DEFAULT);
		smaatoMappings.put(AdType.BANNER_300X250, AdDimension.MEDIUMRECTANGLE);
		smaatoMappings.put(AdType.BANNER_468X60, AdDimension.NOT_SET);
		smaatoMappings.put(AdType.BANNER_728X90, AdDimension.LEADERBOARD);
		smaatoMappings.put(AdType.BANNER_120X600, AdDimension.SKYSCRAPER);

		AdDimension adDimension = smaatoMappings.get(adType);

		if (adDimension == null) {
			// For unsupported formats, an error is logged and null is returned, so callers must
			// handle a missing view.
			AdClientLog.e("AdClientSDK", "Smaato doesn't support specified format.", null);
		} else {
			final BannerView banner = new BannerView(context);
			banner.getAdSettings().setAdDimension(adDimension);

			// formats without a Smaato dimension get an explicit banner size
			if (adDimension == AdDimension.NOT_SET) {
				banner.getAdSettings().setBannerHeight(adType.getHeight());
				banner.getAdSettings().setBannerWidth(adType.getWidth());
			}

			// The view takes the format's exact pixel size and is centered in its RelativeLayout
			// parent.
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(adType.getWidth(), adType.getHeight());
			layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
			banner.setLayoutParams(layoutParams);

			banner.getAdSettings().setPublisherId(publisherId);
			banner.getAdSettings().setAdspaceId(adspaseId);
			banner.getAdSettings().setAdType(com.smaato.soma.AdType.ALL);

			banner.setBackgroundColor(getBackgroundColor(adClientView.getParamParser().getParams()));
			// Auto reload is turned off, so the banner keeps the ad from this one load.
			banner.setAutoReloadEnabled(false);

			// The view may have no location watcher. In that case location stays null and only
			// targeting params can supply coordinates.
			if (adClientView.getLocationWatcher() != null) {
				location = adClientView.getLocationWatcher().getLocation();
			}

			setTargetingParamsToUserSettings(banner.getUserSettings(), adClientView.getParamParser().getTargetingParams(), location);
			// One listener instance receives both ad load events and banner state changes.
			final BannerAdListener bannerAdListener = new BannerAdListener(adClientView);
			banner.addAdListener(bannerAdListener);
			banner.setBannerStateListener(bannerAdListener);
			// Loading starts before the wrapper is returned, and the result arrives later through
			// bannerAdListener.
			banner.asyncLoadNewBanner();
			// The anonymous wrapper ties destroy of the ProvidedView to the Smaato banner's own
			// destroy.
			providedView = new ProvidedView(banner) {
				@Override
				public void destroy() {
					if (banner != null) {
						banner.destroy();
					}
				}
			};
		}

		return providedView;
	}

	@Override
	public ProvidedInterstitial getProvidedInterstitial(final Context context, final AbstractAdClientView adClientView) throws Exception{
		// Uses the type chosen in the constructor. Publisher and adspace ids are passed explicitly
		// because the enum constants cannot reach the adapter's instance fields.
		return interstitialType.start(context, adClientView, publisherId, adspaseId);
	}

	/**
	 * Each constant builds its own Smaato object and listener. Loading starts inside start, while
	 * showing waits until showAd is called on the returned wrapper.
	 */
	public enum InterstitialType {
		INTERSTITIAL {
			@Override
			public ProvidedInterstitial start(Context context, final AbstractAdClientView adClientView, int publisherId, int adSpaseId) throws Exception {
				final Interstitial interstitial = new Interstitial(context);
				final InterstitialAdListener2 listener = new InterstitialAdListener2(adClientView);
				// The listener is attached before loading starts, so no load event is emitted
				// before it can be received.
				interstitial.setInterstitialAdListener(listener);
				interstitial.getAdSettings().setPublisherId(publisherId);
				interstitial.getAdSettings().setAdspaceId(adSpaseId);

				Location location = null;

				if (adClientView.getLocationWatcher() != null) {
					location = adClientView.getLocationWatcher().getLocation();
				}

				setTargetingParamsToUserSettings(interstitial.getUserSettings(), adClientView.getParamParser().getTargetingParams(), location);

				// The returned wrapper can be held until the ad is ready, then shown through
				// showAd.
				interstitial.asyncLoadNewBanner();

				return new ProvidedInterstitial(interstitial) {
					@Override
					public void showAd() {
						if (interstitial != null) {
							interstitial.show();
						} else {
							listener.onFailedToReceiveAd(adClientView, "Error displaying interstitial ad");
						}
					}
				};
			}
		}, VIDEO {
			@Override
			public ProvidedInterstitial start(Context context, final AbstractAdClientView adClientView, int publisherId, int adSpasetId) throws Exception {
				// The Video path mirrors INTERSTITIAL but reports through a VastAdListener instead
				// of InterstitialAdListener2.
				final Video video = new Video(context);
				video.getAdSettings().setPublisherId(publisherId);
				video.getAdSettings().setAdspaceId(adSpasetId);

				Location location = null;

				if (adClientView.getLocationWatcher() != null) {
					location = adClientView.getLocationWatcher().getLocation();
				}

				setTargetingParamsToUserSettings(video.getUserSettings(), adClientView.getParamParser().getTargetingParams(), location);

				final VastAdListener vastAdListener = new VastAdListener(adClientView);
				video.setVastAdListener(vastAdListener);
				// Loading starts after targeting and the listener are in place, so the request
				// carries the user settings.
				video.asyncLoadNewBanner();

				return new ProvidedInterstitial(video) {
					@Override
					public void showAd() {
						if (video != null) {
							video.show();
						} else {
							vastAdListener.onFailedToReceiveAd(adClientView, "Error displaying video ad");
						}
					}
				};
			}
		};

		/**
		 * Start.
		 * 
		 * @param context the context
		 * @param adClientView the ad client view
		 * @param publisherId the publisher id
		 * @param adSpasetId the ad spaset id
		 * @return the provided interstitial
		 * @throws Exception the exception
		 */
		public abstract ProvidedInterstitial start(Context context, final AbstractAdClientView adClientView, int publisherId, int adSpasetId) throws Exception;
	}
}
