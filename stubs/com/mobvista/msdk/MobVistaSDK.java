// Stand-in for MobVista's MobVistaSDK (com.mobvista.msdk): SDK start-up. Its status is COMPLETED once
// init() has run; preloading has no server to fetch from.
package com.mobvista.msdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MobVistaSDK {

    private PLUGIN_LOAD_STATUS status = PLUGIN_LOAD_STATUS.INITIAL;

    public PLUGIN_LOAD_STATUS getStatus() {
        return status;
    }

    public Map<String, String> getMVConfigurationMap(String applicationId, String apiKey) {
        Map<String, String> map = new HashMap<>();
        map.put("appId", applicationId);
        map.put("appKey", apiKey);
        return map;
    }

    public void init(Map<String, String> configuration, Context context) {
        status = PLUGIN_LOAD_STATUS.COMPLETED;
    }

    public void preload(Map<String, Object> properties) {
    }

    public enum PLUGIN_LOAD_STATUS {
        INITIAL, COMPLETED
    }
}
