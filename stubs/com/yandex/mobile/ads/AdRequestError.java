// Stand-in for Yandex Mobile Ads' AdRequestError (com.yandex.mobile.ads): why a request failed.
package com.yandex.mobile.ads;

public class AdRequestError {

    private final String description;

    public AdRequestError(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
