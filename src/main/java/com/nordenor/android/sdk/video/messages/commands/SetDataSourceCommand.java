/*
 * Hands the stored data string and user agent to the player's setDataSource.
 */
package com.nordenor.android.sdk.video.messages.commands;

import com.nordenor.android.sdk.video.VideoPlayerView;
import com.nordenor.android.sdk.video.VideoState;

public class SetDataSourceCommand extends PlayerCommand {
    private String data;
    private String userAgent;

    public SetDataSourceCommand(VideoPlayerView videoPlayerView, String data, String userAgent) {
        super(videoPlayerView);
        this.data = data;
        this.userAgent = userAgent;
    }



    @Override
    protected void executeOn(VideoPlayerView currentPlayer) {
        if (currentPlayer != null) {
            VideoState state = currentPlayer.getState();
            // Only states outside this list pass, such as IDLE. A player that is preparing,
            // prepared, buffering, pausing, paused, starting, started or in error skips the
            // command silently, so a later source is ignored rather than replacing the current
            // one.
            if (state == VideoState.ERROR
                    || state == VideoState.PREPARING
                    || state == VideoState.PREPARED
                    || state == VideoState.BUFFERING
                    || state == VideoState.PAUSING
                    || state == VideoState.PAUSED
                    || state == VideoState.STARTING
                    || state == VideoState.STARTED) {
                return;
            }

            currentPlayer.setDataSource(data, userAgent);
        }
    }
}
