// Stand-in for the ad SDK's missing core: its global configuration (debug flag).
package com.nordenor.android.sdk;

public class Configuration {
    private static boolean debug;

    public static boolean isDebug() {
        return debug;
    }
}
