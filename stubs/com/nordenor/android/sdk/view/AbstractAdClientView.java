// Stand-in for the ad SDK's missing core: base of its ad views. It holds the publisher's configuration and
// listeners, the ad page's WebView, and reaches the location watcher.
package com.nordenor.android.sdk.view;

import android.content.Context;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.nordenor.android.sdk.ParamParser;
import com.nordenor.android.sdk.a.GpsLocationTracker;
import com.nordenor.android.sdk.listeners.ClientAdListener;
import com.nordenor.android.sdk.type.ParamsType;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class AbstractAdClientView extends RelativeLayout {
    private static String userAgent;
    private static boolean testMode;

    private final ParamParser paramParser = new ParamParser();
    private final List<ClientAdListener> clientAdListeners = new CopyOnWriteArrayList<ClientAdListener>();
    private WebView webView;

    public AbstractAdClientView(Context context) {
        super(context);
    }

    public static String getUserAgent() {
        return userAgent;
    }

    public static boolean isTestMode() {
        return testMode;
    }

    public void setConfiguration(Map<ParamsType, Object> configuration) {
        paramParser.setParams(configuration);
    }

    public ParamParser getParamParser() {
        return paramParser;
    }

    public GpsLocationTracker getLocationWatcher() {
        return GpsLocationTracker.getInstance(getContext());
    }

    public void addClientAdListener(ClientAdListener listener) {
        clientAdListeners.add(listener);
    }

    public List<ClientAdListener> getClientAdListeners() {
        return clientAdListeners;
    }

    /** The WebView showing the ad page (MRAID), made on first use. */
    public WebView getWebView() {
        if (webView == null) {
            webView = new WebView(getContext());
            webView.getSettings().setJavaScriptEnabled(true);
            userAgent = webView.getSettings().getUserAgentString();
            addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return webView;
    }

    public void resume() {
        if (webView != null) {
            webView.onResume();
        }
    }

    public void pause() {
        if (webView != null) {
            webView.onPause();
        }
    }

    public void destroy() {
        clientAdListeners.clear();
        if (webView != null) {
            removeView(webView);
            webView.destroy();
            webView = null;
        }
    }
}
