// Stand-in for Appnext's NativeAdRequest (com.appnext.nativeads): what kind of native ad to ask for. No
// request reaches a server, so the choices are not kept.
package com.appnext.nativeads;

public class NativeAdRequest {

    public void setCategories(String categories) {
    }

    public void setCachingPolicy(CachingPolicy cachingPolicy) {
    }

    public void setCreativeType(CreativeType creativeType) {
    }

    public void setVideoLength(VideoLength videoLength) {
    }

    public void setVideoQuality(VideoQuality videoQuality) {
    }

    public enum CachingPolicy {
        ALL
    }

    public enum CreativeType {
        ALL
    }

    public enum VideoLength {
        LONG
    }

    public enum VideoQuality {
        HIGH
    }
}
