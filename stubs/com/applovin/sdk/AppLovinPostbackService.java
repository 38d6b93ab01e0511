// Stand-in for AppLovin's postback service (com.applovin.sdk): sends tracking pings. There is no
// server to reach, so a postback to a URL ends in onPostbackFailure on the main looper; a null URL
// is not sent at all.
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

public class AppLovinPostbackService {

    /** Error code given to onPostbackFailure: no connection. */
    private static final int NO_NETWORK = -1;

    public void dispatchPostbackAsync(final String url, final AppLovinPostbackListener listener) {
        if (url == null || listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onPostbackFailure(url, NO_NETWORK);
            }
        });
    }
}
