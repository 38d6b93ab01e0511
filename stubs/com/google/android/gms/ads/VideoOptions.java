// Stand-in for Google Mobile Ads' VideoOptions (com.google.android.gms.ads): video settings for native
// ads. Stand-in ads carry no video, so the settings are not kept.
package com.google.android.gms.ads;

public class VideoOptions {

    private VideoOptions() {
    }

    public static class Builder {

        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
