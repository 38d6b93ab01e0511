// Stand-in for Yandex Mobile Ads' AdRequest (com.yandex.mobile.ads): location and context of an ad
// request. No request reaches a server, so they are not kept.
package com.yandex.mobile.ads;

import android.location.Location;

import java.util.List;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public Builder withLocation(Location location) {
            return this;
        }

        public Builder withContextQuery(String contextQuery) {
            return this;
        }

        public Builder withContextTags(List<String> contextTags) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
