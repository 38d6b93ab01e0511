// Stand-in for Flurry's FlurryAdErrorType (com.flurry.android.ads): the step an ad failed in.
package com.flurry.android.ads;

public enum FlurryAdErrorType {
    FETCH
}
