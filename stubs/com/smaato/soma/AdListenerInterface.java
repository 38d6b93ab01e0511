// Stand-in for Smaato's banner ad listener (com.smaato.soma): the outcome of a banner load. Without an
// ad server a load can only fail.
package com.smaato.soma;

public interface AdListenerInterface {

    void onFailedToLoadAd();
}
