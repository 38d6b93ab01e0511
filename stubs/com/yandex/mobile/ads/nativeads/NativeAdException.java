// Stand-in for Yandex Mobile Ads' NativeAdException (com.yandex.mobile.ads.nativeads): binding an ad
// to its views failed.
package com.yandex.mobile.ads.nativeads;

public class NativeAdException extends Exception {
}
