/*
 * The player is fixed at construction, and the final execute always passes it, possibly null, to
 * the subclass's executeOn, so subclasses only decide what to do with it.
 */
package com.nordenor.android.sdk.video.messages.commands;

import com.nordenor.android.sdk.video.VideoPlayerView;

abstract class PlayerCommand implements Command {
    private final VideoPlayerView player;

    PlayerCommand(VideoPlayerView videoPlayer) {
        super();
        player = videoPlayer;
    }

    @Override
    public final void execute() {
        executeOn(player);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }

    protected abstract void executeOn(VideoPlayerView videoPlayerView);
}
