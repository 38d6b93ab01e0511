// Stand-in for MobVista's MVMediaView (com.mobvista.msdk.nativex.view): the view a campaign's video
// plays in. No video is ever played, so the playback callbacks are only called by subclasses.
package com.mobvista.msdk.nativex.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.OnMVMediaViewListener;

public class MVMediaView extends FrameLayout {

    public MVMediaView(Context context) {
        super(context);
    }

    public void setNativeAd(Campaign campaign) {
    }

    public void setOnMediaViewListener(OnMVMediaViewListener listener) {
    }

    public void setAllowLoopPlay(boolean allow) {
    }

    public void setIsAllowFullScreen(boolean allow) {
    }

    public void onPlayStarted(int index) {
    }

    public void onPlayCompleted() {
    }

    public void onPlayError(String error) {
    }

    public void onPlayProgress(int position, int duration) {
    }

    public void OnBufferingStart(String message) {
    }

    public void OnBufferingEnd() {
    }

    public void onPlaySetDataSourceError(String error) {
    }

    public void destory() {
    }
}
