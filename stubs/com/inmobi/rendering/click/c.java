// Stand-in for a missing part of InMobi's SDK (bundled fragment): the click manager. It starts the ping
// threads c$1 (HTTP), c$2 (HTTP with parameters) and c$3 (WebView) and pings a click, trying up to its
// attempts. It has no inner or anonymous classes: their class files would clash with c$1..c$3.
package com.inmobi.rendering.click;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.WebView;

import com.inmobi.commons.core.configs.h;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public final class c {
    static final String a_3 = "InMobi";
    static h j = new h();

    private final android.content.Context context;
    /** The WebView of the last WebView ping. */
    WebView m;

    public c(android.content.Context context) {
        this.context = context;
    }

    public void a(String url, boolean followRedirects) {
        new c$1(this, url, followRedirects).start();
    }

    public void a(String url, Map<String, String> params) {
        new c$2(this, url, params).start();
    }

    public void b(String url, boolean followRedirects) {
        new c$3(this, url, followRedirects).start();
    }

    static void access$3900(c owner, a click) {
        if (click.inWebView) {
            owner.pingInWebView(click);
        } else {
            owner.pingOverHttp(click);
        }
    }

    private void pingInWebView(final a click) {
        new Handler(Looper.getMainLooper()).post(() -> {
            m = new WebView(context);
            m.loadUrl(click.url);
        });
    }

    private void pingOverHttp(a click) {
        Uri.Builder uri = Uri.parse(click.url).buildUpon();
        for (Map.Entry<String, String> param : click.params.entrySet()) {
            uri.appendQueryParameter(param.getKey(), param.getValue());
        }
        for (int attempt = 0; attempt < Math.max(1, click.attempts); attempt++) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(uri.build().toString()).openConnection();
                connection.setInstanceFollowRedirects(click.followRedirects);
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                int status = connection.getResponseCode();
                connection.disconnect();
                if (status < 400) {
                    return;
                }
            } catch (Exception e) {
                Log.w(a_3, "Click ping failed", e);
            }
        }
    }
}
