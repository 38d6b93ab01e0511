/*
 * Pauses the bound player, but does nothing if the player is null or its state is ERROR or IDLE.
 */
package com.nordenor.android.sdk.video.messages.commands;

import com.nordenor.android.sdk.video.VideoPlayerView;
import com.nordenor.android.sdk.video.VideoState;

public class PauseCommand extends PlayerCommand {
    public PauseCommand(VideoPlayerView videoPlayerView) {
        super(videoPlayerView);
    }



    @Override
    protected void executeOn(VideoPlayerView currentPlayer) {
        if (currentPlayer != null) {
            VideoState state = currentPlayer.getState();
            if (state == VideoState.ERROR
                    || state == VideoState.IDLE) {
                return;
            }

            currentPlayer.pause();
        }
    }
}
