// Stand-in for Smaato's VAST video ad listener (com.smaato.soma.video): the outcome of a video load.
// Without an ad server a load can only fail.
package com.smaato.soma.video;

public interface VASTAdListener {

    void onFailedToLoadAd();
}
