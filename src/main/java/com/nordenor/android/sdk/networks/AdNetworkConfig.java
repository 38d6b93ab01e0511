package com.nordenor.android.sdk.networks;

import com.nordenor.android.sdk.managers.TrackingManager;
import com.nordenor.android.sdk.synchronization.SyncData;
import com.nordenor.android.sdk.util.AdClientLog;
import com.nordenor.android.sdk.util.Util;
import com.nordenor.android.sdk.view.AdResponseHolder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the per-network values read from one ad server response, plus the tracking data built from
 * that same response.
 */
public class AdNetworkConfig {
	private JSONObject responseJson;
	private String baseUrl;
	private String channel;
	private int priority;
	private String placementKey;
	private AdResponseHolder adResponse;
	private TrackingManager trackingManager;
	private SyncData trackingInfo = new SyncData();

	/**
	 * Instantiates a new ad network config.
	 * 
	 * @param jsonResponse the json response
	 * @throws JSONException the jSON exception
	 */
	public AdNetworkConfig(JSONObject jsonResponse) throws JSONException {
		// Parsing runs before tracking setup, so a response missing PLACEMENT_KEY or SERVE_DOMAIN
		// throws here and no sync data is ever created.
		parseResponse(jsonResponse);
		initTracking(jsonResponse);
	}

	/**
	 * Checks if is epom app.
	 * 
	 * @param adNetwork the ad network
	 * @return true, if is epom app
	 */
	public static boolean isEpomApp(String adNetwork) {
		return "EPOM_APP".equals(adNetwork);
	}

	/**
	 * Parses the response.
	 * 
	 * @param jsonResponse the json response
	 * @throws JSONException the jSON exception
	 */
	public void parseResponse(JSONObject jsonResponse) throws JSONException {
		responseJson = jsonResponse;
		adResponse = AdResponseHolder.parse(jsonResponse);
		priority = adResponse.getNetworkInfo().getPriority();
		// A missing CHANNEL key leaves channel null rather than an empty string.
		channel = jsonResponse.optString("CHANNEL", null);
		JSONObject networkParams = adResponse.getNetworkInfo().getParameters();
		// Both keys are required: getString throws JSONException when either is absent, which
		// aborts the constructor.
		placementKey = networkParams.getString("PLACEMENT_KEY");
		baseUrl = Util.getBaseUrl(networkParams.getString("SERVE_DOMAIN"), Util.ADS_API, false);
	}

	/**
	 * Inits the tracking.
	 * 
	 * @param jsonResponse the json response
	 */
	public void initTracking(JSONObject jsonResponse) {
		// The manager is created lazily on first use; since this object never receives one
		// otherwise, the warning is logged on every new config.
		if (trackingManager == null) {
			trackingManager = new TrackingManager();
			AdClientLog.w("AdClientSDK", "Tracking manager is not ready.", null);
		}

		trackingInfo = trackingManager.createSyncData(jsonResponse);
	}

	/**
	 * Gets the placement key.
	 * 
	 * @return the placement key
	 */
	public String getPlacementKey() {
		return placementKey;
	}

	/**
	 * Gets the base url.
	 * 
	 * @return the base url
	 */
	public String getBaseUrl() {
		return baseUrl;
	}

	/**
	 * Gets the tracking info.
	 * 
	 * @return the tracking info
	 */
	public SyncData getTrackingInfo() {
		return trackingInfo;
	}
	
	/**
	 * Gets the channel.
	 * 
	 * @return the channel
	 */
	public String getChannel() {
		return channel;
	}
}
