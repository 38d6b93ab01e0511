// Stand-in for MoPub's UrlHandler (com.mopub.common): opens a URL; the stand-in always hands it to the
// browser.
package com.mopub.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class UrlHandler {

    private UrlHandler() {
    }

    public void handleUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static class Builder {

        public Builder withSupportedUrlActions(UrlAction first, UrlAction... others) {
            return this;
        }

        public UrlHandler build() {
            return new UrlHandler();
        }
    }
}
