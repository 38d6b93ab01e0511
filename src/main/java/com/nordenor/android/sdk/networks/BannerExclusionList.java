package com.nordenor.android.sdk.networks;

import java.util.ArrayList;

/**
 * Tracks banner ids to leave out of later requests and a single banner id to force.
 */
public class BannerExclusionList {
	private ArrayList<Long> excludedBannerIds = new ArrayList<Long>();
	public static String MOBILE_NETWORK_NAME = "EPOM_MOBILE_NETWORK";
	private long forceBannerId;

	/**
	 * Adds the excluded banner.
	 * 
	 * @param bannerId the banner id
	 */
	public void addExcludedBanner(Long bannerId) {
		// Ids are kept unique and in insertion order, so the query parameter lists each banner
		// once.
		if (!excludedBannerIds.contains(bannerId)) {
			excludedBannerIds.add(bannerId);
		}
	}

	/**
	 * Clear excluded banners.
	 */
	public void clearExcludedBanners() {
		if (excludedBannerIds != null) {
			excludedBannerIds.clear();
		}
	}

	/**
	 * Checks if is mobile network.
	 * 
	 * @param name the name
	 * @return true, if is mobile network
	 */
	public static boolean isMobileNetwork(String name) {
		return MOBILE_NETWORK_NAME.equals(name);
	}

	/**
	 * Gets the excluded banners param.
	 * 
	 * @param bannerId the id placed before the excluded banner list
	 * @return the excluded banners param, or null if no banners are excluded
	 */
	public String getExcludedBannersParam(int bannerId) {
		String res = "";
		// An empty list yields null, not an empty string, so callers must check before appending.
		if (excludedBannerIds != null && excludedBannerIds.size() > 0) {
			// Format is "&passExcluded=<bannerId>~<first>-<second>-..."; for example bannerId 7
			// with exclusions 11 and 12 gives "&passExcluded=7~11-12".
			res += "&passExcluded=" + bannerId + "~" + excludedBannerIds.get(0);
			if (excludedBannerIds.size() > 1) {
				for (int i = 1; i < excludedBannerIds.size(); i++) {
					res += "-" + excludedBannerIds.get(i);
				}
			}
		} else {
			res = null;
		}
		return res;
	}

	/**
	 * Gets the force banner id.
	 * 
	 * @return the force banner id
	 */
	public long getForceBannerId() {
		return forceBannerId;
	}

	/**
	 * Sets the force banner id.
	 * 
	 * @param adForceBannerId the new force banner id
	 */
	public void setForceBannerId(long adForceBannerId) {
		this.forceBannerId = adForceBannerId;
	}

}
