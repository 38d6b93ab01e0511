// Stand-in for Pubnative's PNAdTargetingModel (net.pubnative.sdk.core.request): user targeting.
package net.pubnative.sdk.core.request;

import java.util.List;

public class PNAdTargetingModel {

    public Integer age;
    public String gender;
    public List<String> interests;
}
