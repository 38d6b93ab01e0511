// Stand-in for In Loco Media's AdRequest (com.inlocomedia.android.ads): which ad unit to ask for.
package com.inlocomedia.android.ads;

public class AdRequest {

    public void setAdUnitId(String adUnitId) {
    }
}
