// Stand-in for Yandex Mobile Ads' NativeAdLoaderConfiguration (com.yandex.mobile.ads.nativeads): the
// block and image sizes to load. No request reaches a server, so they are not kept.
package com.yandex.mobile.ads.nativeads;

public class NativeAdLoaderConfiguration {

    private NativeAdLoaderConfiguration() {
    }

    public static class Builder {

        public Builder(String blockId, boolean loadImagesAutomatically) {
        }

        public Builder setImageSizes(String... imageSizes) {
            return this;
        }

        public NativeAdLoaderConfiguration build() {
            return new NativeAdLoaderConfiguration();
        }
    }
}
