// Stand-in for the ad SDK's missing core: the parser that holds a placement's configuration
// (the ParamsType map the publisher sets) and its targeting parameters.
package com.nordenor.android.sdk;

import com.nordenor.android.sdk.type.ParamsType;
import com.nordenor.android.sdk.type.TargetingParams;

import java.util.HashMap;
import java.util.Map;

public class ParamParser {
    private final Map<ParamsType, Object> params = new HashMap<ParamsType, Object>();
    private final TargetingParams targetingParams = new TargetingParams();

    public Map<ParamsType, Object> getParams() {
        return params;
    }

    public void setParams(Map<ParamsType, Object> configuration) {
        params.clear();
        if (configuration != null) {
            params.putAll(configuration);
        }
    }

    public TargetingParams getTargetingParams() {
        return targetingParams;
    }
}
