/*
 * Seeks the bound player to the stored position, passed on unchanged, only when the player is
 * non-null and its state is not ERROR, IDLE or PREPARING. In those states the seek is dropped, not
 * deferred.
 */
package com.nordenor.android.sdk.video.messages.commands;

import com.nordenor.android.sdk.video.VideoPlayerView;
import com.nordenor.android.sdk.video.VideoState;

public class SeekCommand extends PlayerCommand {
    private long position;

    public SeekCommand(VideoPlayerView videoPlayerView, long position) {
        super(videoPlayerView);
        this.position = position;
    }



    @Override
    protected void executeOn(VideoPlayerView currentPlayer) {
        if (currentPlayer != null) {
            VideoState state = currentPlayer.getState();
            if (state == VideoState.ERROR
                    || state == VideoState.IDLE
                    || state == VideoState.PREPARING) {
                return;
            }

            currentPlayer.seekTo(position);
        }
    }
}
