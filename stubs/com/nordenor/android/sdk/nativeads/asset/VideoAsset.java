// Stand-in for the ad SDK's missing core: a native ad video, by URL (nothing plays it).
package com.nordenor.android.sdk.nativeads.asset;

public class VideoAsset {
    public VideoAsset(String url, int width, int height) {
    }
}
