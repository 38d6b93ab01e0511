// Stand-in for Pubnative's PNRequest (net.pubnative.sdk.core.request): requests one native ad for a
// placement. No ad server: start() ends in onPNRequestLoadFail on the main looper, unless a test has
// put an ad in nextAd, which is then given to onPNRequestLoadFinish.
package net.pubnative.sdk.core.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PNRequest {

    /** The ad the next start() delivers (tests only); taken by that request. */
    public static PNAdModel nextAd;

    public void start(Context context, String appToken, String placementName, final Listener listener) {
        final PNAdModel ad = nextAd;
        nextAd = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (ad != null) {
                    listener.onPNRequestLoadFinish(PNRequest.this, ad);
                } else {
                    listener.onPNRequestLoadFail(PNRequest.this, new Exception("No fill"));
                }
            }
        });
    }

    public interface Listener {

        void onPNRequestLoadFinish(PNRequest request, PNAdModel model);

        void onPNRequestLoadFail(PNRequest request, Exception exception);
    }
}
