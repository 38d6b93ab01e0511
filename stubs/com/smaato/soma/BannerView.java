// Stand-in for Smaato's BannerView (com.smaato.soma): a banner ad view. No ad server: every
// asyncLoadNewBanner() ends in onFailedToLoadAd() of its ad listeners on the main looper, and the
// view stays empty.
package com.smaato.soma;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.smaato.soma.internal.requests.settings.UserSettings;

import java.util.ArrayList;
import java.util.List;

public class BannerView extends RelativeLayout {

    private final AdSettings adSettings = new AdSettings();
    private final UserSettings userSettings = new UserSettings();
    private final List<AdListenerInterface> adListeners = new ArrayList<>();

    public BannerView(Context context) {
        super(context);
    }

    public AdSettings getAdSettings() {
        return adSettings;
    }

    public UserSettings getUserSettings() {
        return userSettings;
    }

    public void setAutoReloadEnabled(boolean enabled) {
    }

    public void addAdListener(AdListenerInterface listener) {
        adListeners.add(listener);
    }

    public void setBannerStateListener(BannerStateListener listener) {
    }

    public void asyncLoadNewBanner() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (AdListenerInterface listener : new ArrayList<>(adListeners)) {
                    listener.onFailedToLoadAd();
                }
            }
        });
    }

    public void destroy() {
        adListeners.clear();
    }
}
