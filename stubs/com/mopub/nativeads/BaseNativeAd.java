// Stand-in for MoPub's BaseNativeAd (com.mopub.nativeads): the assets of a native ad, whatever its kind.
package com.mopub.nativeads;

public abstract class BaseNativeAd {
}
