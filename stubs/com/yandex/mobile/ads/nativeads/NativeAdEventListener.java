// Stand-in for Yandex Mobile Ads' NativeAdEventListener (com.yandex.mobile.ads.nativeads): events of a
// shown ad. The stand-in reports none, as no click or impression reaches it.
package com.yandex.mobile.ads.nativeads;

public interface NativeAdEventListener {

    void onAdClosed();

    void onAdLeftApplication();

    void onAdOpened();
}
