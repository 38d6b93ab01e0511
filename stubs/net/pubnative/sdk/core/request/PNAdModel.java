// Stand-in for Pubnative's PNAdModel (net.pubnative.sdk.core.request): a native ad's assets. Tests make
// one with the constructor and hand it in through PNRequest.nextAd. Impressions and clicks are never
// reported.
package net.pubnative.sdk.core.request;

public class PNAdModel {

    private final String title;
    private final String description;
    private final String callToAction;
    private final String iconUrl;
    private final String bannerUrl;

    public PNAdModel(String title, String description, String callToAction, String iconUrl, String bannerUrl) {
        this.title = title;
        this.description = description;
        this.callToAction = callToAction;
        this.iconUrl = iconUrl;
        this.bannerUrl = bannerUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setListener(Listener listener) {
    }

    public interface Listener {

        void onPNAdImpression(PNAdModel model);

        void onPNAdClick(PNAdModel model);
    }
}
