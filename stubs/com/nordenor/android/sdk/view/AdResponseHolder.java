// Stand-in for the ad SDK's missing core: the parsed ad server response, with the chosen network's
// priority and parameters ({"PRIORITY": n, "PARAMETERS": {...}}).
package com.nordenor.android.sdk.view;

import org.json.JSONException;
import org.json.JSONObject;

public class AdResponseHolder {
    public static class NetworkInfo {
        private final int priority;
        private final JSONObject parameters;

        NetworkInfo(int priority, JSONObject parameters) {
            this.priority = priority;
            this.parameters = parameters;
        }

        public int getPriority() { return priority; }
        public JSONObject getParameters() { return parameters; }
    }

    private final NetworkInfo networkInfo;

    private AdResponseHolder(NetworkInfo networkInfo) {
        this.networkInfo = networkInfo;
    }

    public static AdResponseHolder parse(JSONObject response) throws JSONException {
        return new AdResponseHolder(new NetworkInfo(response.optInt("PRIORITY"),
                response.getJSONObject("PARAMETERS")));
    }

    public NetworkInfo getNetworkInfo() {
        return networkInfo;
    }
}
