// Stand-in for Flurry's FlurryAgent (com.flurry.android): the analytics session that Flurry ads
// run in. It only keeps whether a session is open; nothing is sent anywhere.
package com.flurry.android;

import android.content.Context;

public class FlurryAgent {

    private static boolean sessionActive;
    private static FlurryAgentListener listener;

    public static boolean isSessionActive() {
        return sessionActive;
    }

    public static void onStartSession(Context context) {
        sessionActive = true;
        if (listener != null) {
            listener.onSessionStarted();
        }
    }

    public static void onEndSession(Context context) {
        sessionActive = false;
    }

    public static class Builder {

        private FlurryAgentListener listener;

        public Builder withCaptureUncaughtExceptions(boolean capture) {
            return this;
        }

        public Builder withContinueSessionMillis(long millis) {
            return this;
        }

        public Builder withLogEnabled(boolean enabled) {
            return this;
        }

        public Builder withLogLevel(int logLevel) {
            return this;
        }

        public Builder withListener(FlurryAgentListener listener) {
            this.listener = listener;
            return this;
        }

        public void build(Context context, String apiKey) {
            FlurryAgent.listener = listener;
        }
    }
}
