// Stand-in for Appnext's Appnext (com.appnext.base): SDK start-up; the stand-in has nothing to start.
package com.appnext.base;

import android.content.Context;

public class Appnext {

    public static void init(Context context) {
    }
}
