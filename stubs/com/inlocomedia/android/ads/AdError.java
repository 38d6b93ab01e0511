// Stand-in for In Loco Media's AdError (com.inlocomedia.android.ads): why a request failed.
package com.inlocomedia.android.ads;

public enum AdError {
    NO_FILL
}
