/*
 * Stops the bound player when it is non-null and its state is not ERROR, IDLE, PREPARING or
 * PAUSED. A PAUSED player therefore stays paused, while a STARTED, PREPARED or PAUSING player is
 * stopped.
 */
package com.nordenor.android.sdk.video.messages.commands;

import com.nordenor.android.sdk.video.VideoPlayerView;
import com.nordenor.android.sdk.video.VideoState;

public class StopCommand extends PlayerCommand {
    public StopCommand(VideoPlayerView videoPlayerView) {
        super(videoPlayerView);
    }



    @Override
    protected void executeOn(VideoPlayerView currentPlayer) {
        if (currentPlayer != null) {
            VideoState state = currentPlayer.getState();
            if (state == VideoState.ERROR
                    || state == VideoState.IDLE
                    || state == VideoState.PREPARING
                    || state == VideoState.PAUSED) {
                return;
            }

            currentPlayer.stop();
        }
    }
}
