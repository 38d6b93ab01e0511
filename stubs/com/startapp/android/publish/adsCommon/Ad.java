// Stand-in for StartApp's Ad (com.startapp.android.publish.adsCommon): the type every ad event names.
package com.startapp.android.publish.adsCommon;

public class Ad {
}
