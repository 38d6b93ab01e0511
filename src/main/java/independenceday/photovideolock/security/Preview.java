package independenceday.photovideolock.security;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import java.io.IOException;

/**
 * Runs the camera preview on the given SurfaceView, so the camera can take a picture.
 */
public class Preview extends ViewGroup implements SurfaceHolder.Callback {

    private final SurfaceHolder mHolder;
    private Camera mCamera;

    public Preview(Context context, SurfaceView surfaceView) {
        super(context);
        mHolder = surfaceView.getHolder();
        mHolder.addCallback(this);
    }

    public void setCamera(Camera camera) {
        mCamera = camera;
        if (mCamera != null && mHolder.getSurface() != null && mHolder.getSurface().isValid()) {
            surfaceCreated(mHolder);
            mCamera.startPreview();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            if (mCamera != null) {
                mCamera.setPreviewDisplay(holder);
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        try {
            if (mCamera != null) {
                mCamera.startPreview();
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        try {
            if (mCamera != null) {
                mCamera.stopPreview();
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /** Stops the preview and frees the camera. */
    public static void relasecamera() {
        if (CameraUtility.camera != null) {
            try {
                CameraUtility.camera.stopPreview();
                CameraUtility.camera.release();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            CameraUtility.camera = null;
        }
    }
}
