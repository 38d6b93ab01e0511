// Stand-in for Google Mobile Ads' AdRequest (com.google.android.gms.ads): an ad request built by its
// Builder. No request ever reaches an ad server.
package com.google.android.gms.ads;

public class AdRequest {

    /** Error code given to onAdFailedToLoad: the server had no ad to give. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
