// Stand-in for the ad SDK's missing core: its static helpers (URLs, packages, checks, MRAID JS, ids).
package com.nordenor.android.sdk.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.nordenor.android.sdk.view.AbstractAdClientView;

public class Util {
    /** Path of the ads API on an ad server. */
    public static final String ADS_API = "ads-api/";

    /** Base URL of the API on a serve domain; a domain given with its scheme keeps it. */
    public static String getBaseUrl(String domain, String api, boolean secure) {
        String base = domain.contains("://") ? domain : (secure ? "https://" : "http://") + domain;
        return (base.endsWith("/") ? base : base + "/") + api;
    }

    /** True when the package is installed in that version or a later one. */
    public static boolean isPackageInstalled(Context context, String packageName, int versionCode) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            return info.versionCode >= versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static <T> T checkNotNull(T reference, String errorMessage, Object... args) {
        if (reference == null) {
            throw new NullPointerException(String.format(errorMessage, args));
        }
        return reference;
    }

    /** Runs the script in the view's ad page, on the main thread. */
    public static void evalJsCode(final String js, AbstractAdClientView view) {
        final WebView webView = view.getWebView();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript(js, null);
            }
        });
    }

    public static long generateUniqueId() {
        return View.generateViewId();
    }
}
