// Stand-in for Facebook Audience Network's Ad (com.facebook.ads): the type every ad event names.
package com.facebook.ads;

public interface Ad {
}
