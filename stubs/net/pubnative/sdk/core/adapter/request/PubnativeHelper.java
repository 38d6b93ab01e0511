// Stand-in for the Pubnative helper (net.pubnative.sdk.core.adapter.request): reads the assets of the
// ad model it holds. Stand-in ads have no rating or content-info icon, and nothing is tracked.
package net.pubnative.sdk.core.adapter.request;

import android.view.ViewGroup;

import net.pubnative.sdk.core.request.PNAdModel;

public class PubnativeHelper {

    private PNAdModel adModel;

    public void setAdModel(PNAdModel adModel) {
        this.adModel = adModel;
    }

    public PNAdModel getAdModel() {
        return adModel;
    }

    public String getTitle() {
        return adModel.getTitle();
    }

    public String getDescription() {
        return adModel.getDescription();
    }

    public String getCallToAction() {
        return adModel.getCallToAction();
    }

    public String getIconUrl() {
        return adModel.getIconUrl();
    }

    public String getBannerUrl() {
        return adModel.getBannerUrl();
    }

    public float getStarRating() {
        return 0;
    }

    public String getContentInfoImageUrl() {
        return null;
    }

    public String getContentInfoClickUrl() {
        return null;
    }

    public void startTracking(ViewGroup adView) {
    }

    public void stopTracking() {
    }
}
