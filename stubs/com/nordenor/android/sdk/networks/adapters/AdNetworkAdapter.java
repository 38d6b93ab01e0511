// Stand-in for the ad SDK's missing core: base of the banner / interstitial network adapters.
package com.nordenor.android.sdk.networks.adapters;

import android.content.Context;

import com.nordenor.android.sdk.type.AdNetworkParamKey;
import com.nordenor.android.sdk.type.AdNetworkType;
import com.nordenor.android.sdk.type.AdType;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.ProvidedInterstitial;
import com.nordenor.android.sdk.view.ProvidedView;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AdNetworkAdapter {
    public AdNetworkAdapter(AdNetworkType adNetworkType) {
    }

    /** Reads a required network parameter of the response. */
    protected static String getAdNetworkParameter(JSONObject response, AdNetworkParamKey key) throws JSONException {
        return response.getString(key.name());
    }

    public abstract ProvidedView getProvidedView(Context context, AdType adType, AbstractAdClientView adClientView,
                                                 boolean dueToVisibilityChange) throws Exception;

    public abstract ProvidedInterstitial getProvidedInterstitial(Context context, AbstractAdClientView adClientView) throws Exception;
}
