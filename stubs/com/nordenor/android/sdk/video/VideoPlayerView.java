// Stand-in for the ad SDK's missing core: its video player, a TextureView playing through MediaPlayer.
package com.nordenor.android.sdk.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;
import android.view.TextureView;

import com.nordenor.android.sdk.util.AdClientLog;

import java.util.Collections;

public class VideoPlayerView extends TextureView implements TextureView.SurfaceTextureListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    private MediaPlayer player;
    private volatile VideoState state = VideoState.IDLE;

    public VideoPlayerView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    public VideoState getState() {
        return state;
    }

    public void setDataSource(String data, String userAgent) {
        release();
        player = new MediaPlayer();
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        try {
            if (userAgent == null) {
                player.setDataSource(data);
            } else {
                player.setDataSource(getContext(), Uri.parse(data), Collections.singletonMap("User-Agent", userAgent));
            }
            if (isAvailable()) {
                player.setSurface(new Surface(getSurfaceTexture()));
            }
            state = VideoState.PREPARING;
            player.prepareAsync();
        } catch (Exception e) {
            AdClientLog.e("AdClientSDK", "Cannot play " + data, e);
            state = VideoState.ERROR;
        }
    }

    public void start() {
        player.start();
        state = VideoState.STARTED;
    }

    public void pause() {
        player.pause();
        state = VideoState.PAUSED;
    }

    public void stop() {
        player.stop();
        state = VideoState.STOPPED;
    }

    public void seekTo(long position) {
        player.seekTo((int) position);
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        state = VideoState.IDLE;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        state = VideoState.PREPARED;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        state = VideoState.COMPLETED;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        state = VideoState.ERROR;
        return true;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (player != null) {
            player.setSurface(new Surface(surface));
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
