// Stand-in for a missing part of InMobi's SDK (bundled fragment): a click to ping.
package com.inmobi.rendering.click;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class a {
    private static final AtomicLong IDS = new AtomicLong();

    public final long b = IDS.incrementAndGet();
    public final String url;
    public final Map<String, String> params;
    public final boolean followRedirects;
    public final boolean inWebView;
    public final int attempts;

    public a(String url, boolean followRedirects, boolean inWebView, int attempts) {
        this(url, Collections.<String, String>emptyMap(), followRedirects, inWebView, attempts);
    }

    public a(String url, Map params, boolean followRedirects, int attempts) {
        this(url, params, followRedirects, false, attempts);
    }

    @SuppressWarnings("unchecked")
    private a(String url, Map params, boolean followRedirects, boolean inWebView, int attempts) {
        this.url = url;
        this.params = params == null ? Collections.<String, String>emptyMap() : params;
        this.followRedirects = followRedirects;
        this.inWebView = inWebView;
        this.attempts = attempts;
    }
}
