// Stand-in for Flurry's FlurryAgentListener (com.flurry.android): told when a session starts.
package com.flurry.android;

public interface FlurryAgentListener {

    void onSessionStarted();
}
