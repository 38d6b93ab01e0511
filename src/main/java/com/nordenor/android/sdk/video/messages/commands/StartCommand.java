/*
 * Starts the bound player when it is non-null and its state is none of ERROR, IDLE, PREPARING,
 * BUFFERING, STARTING or STARTED. A PREPARED, PAUSING or PAUSED player is started, while a
 * repeated start on a running one is dropped.
 */
package com.nordenor.android.sdk.video.messages.commands;

import com.nordenor.android.sdk.video.VideoPlayerView;
import com.nordenor.android.sdk.video.VideoState;

public class StartCommand extends PlayerCommand {
    public StartCommand(VideoPlayerView videoPlayerView) {
        super(videoPlayerView);
    }



    @Override
    protected void executeOn(VideoPlayerView currentPlayer) {
        if (currentPlayer != null) {
            VideoState state = currentPlayer.getState();
            if (state == VideoState.ERROR
                    || state == VideoState.IDLE
                    || state == VideoState.PREPARING
                    || state == VideoState.BUFFERING
                    || state == VideoState.STARTING
                    || state == VideoState.STARTED) {
                return;
            }

            currentPlayer.start();
        }
    }
}
