// Stand-in for the ad SDK's missing core: a queued video player command.
package com.nordenor.android.sdk.video.messages.commands;

public interface Command {
    void execute();
}
