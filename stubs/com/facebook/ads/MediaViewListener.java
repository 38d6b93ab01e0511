// Stand-in for Facebook Audience Network's MediaViewListener (com.facebook.ads): video events of a
// MediaView. Stand-in ads carry no video, so none is ever fired.
package com.facebook.ads;

public interface MediaViewListener {

    void onPlay(MediaView mediaView);

    void onVolumeChange(MediaView mediaView, float volume);

    void onPause(MediaView mediaView);

    void onComplete(MediaView mediaView);

    void onEnterFullscreen(MediaView mediaView);

    void onExitFullscreen(MediaView mediaView);

    void onFullscreenBackground(MediaView mediaView);

    void onFullscreenForeground(MediaView mediaView);
}
