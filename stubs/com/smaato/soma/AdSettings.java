// Stand-in for Smaato's ad settings (com.smaato.soma): publisher, ad space and size of a request. No
// request reaches a server, so the settings are not kept.
package com.smaato.soma;

public class AdSettings {

    public void setPublisherId(long publisherId) {
    }

    public void setAdspaceId(long adspaceId) {
    }

    public void setAdDimension(AdDimension adDimension) {
    }

    public void setBannerWidth(int width) {
    }

    public void setBannerHeight(int height) {
    }

    public void setAdType(AdType adType) {
    }
}
