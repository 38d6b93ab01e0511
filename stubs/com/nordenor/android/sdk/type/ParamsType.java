// Stand-in for the ad SDK's missing core: configuration keys and the URL/extra field each is sent as.
package com.nordenor.android.sdk.type;

public enum ParamsType {
    AD_PLACEMENT_KEY("key"),
    ADTYPE("adType"),
    AD_SERVER_URL("adServerUrl"),
    VIEW_BACKGROUND("bgColor"),
    TEXT_ALIGN("textAlign"),
    REFRESH_INTERVAL("refreshInterval"),
    CUSTOM("custom"),
    LATITUDE("lat"),
    LONGITUDE("lon");

    private final String urlField;

    ParamsType(String urlField) {
        this.urlField = urlField;
    }

    public String getUrlField() {
        return urlField;
    }
}
