/*
 * Runs queued Command objects one at a time on the thread whose Looper the Handler is bound to.
 * enqueue adds to a concurrent queue and posts dispatchTask unless a post is already pending. Each
 * run executes one command, clears the scheduled flag and posts again while commands remain, so
 * other messages on that looper can run between commands. clear drops pending commands, and
 * release also makes enqueue and any run already posted do nothing, for good.
 */
package com.nordenor.android.sdk.video.messages;

import android.os.Handler;

import com.nordenor.android.sdk.util.AdClientLog;
import com.nordenor.android.sdk.video.messages.commands.Command;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public class VideoMessageHandler {
    private static final String TAG = VideoMessageHandler.class.getSimpleName();

    private Command currentMessage;
    private final Queue<Command> messageQueue = new ConcurrentLinkedQueue<Command>();
    private AtomicBoolean released = new AtomicBoolean(false);
    private AtomicBoolean scheduled = new AtomicBoolean(false);


    private Runnable dispatchTask = new Runnable() {

        @Override
        public void run() {
            if (released.get()) {
                return;
            }

            currentMessage = messageQueue.poll();
            if (currentMessage != null) {
                AdClientLog.d("AdClientSDK", "{MessagesHandlerThread} run msg: " + currentMessage.getClass().getSimpleName());
                currentMessage.execute();
            }

            scheduled.set(false);
            if (messageQueue.size() > 0) {
                scheduleDispatch();
            }
        }
    };

    /**
     * new Handler() binds to the Looper of the constructing thread and throws if that thread has
     * none.
     */
    private Handler handler = new Handler();

    private void scheduleDispatch() {
        if (!scheduled.get()) {
            scheduled.set(true);
            handler.post(dispatchTask);
        }
    }

    public void enqueue(Command msg) {
        if (released.get()) {
            return;
        }

        if (msg != null) {
            AdClientLog.d("AdClientSDK", "{MessagesHandlerThread} add msg: " + msg.getClass().getSimpleName());
            messageQueue.add(msg);
            scheduleDispatch();
        }
    }

    public void clear() {
        handler.removeMessages(0);
        scheduled.set(false);
        messageQueue.clear();
    }

    public void release() {
        clear();
        released.set(true);
    }

    public boolean isReleased() {
        return released.get();
    }

}
