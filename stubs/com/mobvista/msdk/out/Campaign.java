// Stand-in for MobVista's Campaign (com.mobvista.msdk.out): a native ad's assets. Tests make one with
// the constructor and hand it in through MvNativeHandler.nextAd. It has no rating.
package com.mobvista.msdk.out;

public class Campaign {

    private final String appName;
    private final String appDesc;
    private final String adCall;
    private final String iconUrl;
    private final String imageUrl;

    public Campaign(String appName, String appDesc, String adCall, String iconUrl, String imageUrl) {
        this.appName = appName;
        this.appDesc = appDesc;
        this.adCall = adCall;
        this.iconUrl = iconUrl;
        this.imageUrl = imageUrl;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppDesc() {
        return appDesc;
    }

    public String getAdCall() {
        return adCall;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public double getRating() {
        return 0;
    }
}
