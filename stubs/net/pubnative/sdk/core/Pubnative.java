// Stand-in for Pubnative's Pubnative (net.pubnative.sdk.core): global request settings. No request
// reaches a server, so they are not kept.
package net.pubnative.sdk.core;

import net.pubnative.sdk.core.request.PNAdTargetingModel;

public class Pubnative {

    public static void setCoppaMode(boolean enabled) {
    }

    public static void setTargeting(PNAdTargetingModel targeting) {
    }
}
