package independenceday.photovideolock.security;

import android.app.Activity;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.view.Surface;

import independenceday.photovideolock.settings.Theamemain;

/**
 * Front camera for the intruder picture: opened when a lock screen shows, used by TakePicture.
 */
public class CameraUtility {

    public static Camera camera;
    /** Display orientation in degrees; SaveImageTask turns the picture back by it. */
    public static int result;

    public static void setCamera(Activity activity, Preview preview) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing != Camera.CameraInfo.CAMERA_FACING_FRONT) {
                continue;
            }
            try {
                // a camera kept by an earlier lock screen would block this one
                Preview.relasecamera();
                camera = Camera.open(id);
                int degrees = 0;
                switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
                    case Surface.ROTATION_90:
                        degrees = 90;
                        break;
                    case Surface.ROTATION_180:
                        degrees = 180;
                        break;
                    case Surface.ROTATION_270:
                        degrees = 270;
                        break;
                }
                // the front camera is mirrored
                result = (360 - (info.orientation + degrees) % 360) % 360;
                camera.setDisplayOrientation(result);
                preview.setCamera(camera);
            } catch (RuntimeException e) {
                camera = null;
            }
            return;
        }
    }

    public static Bitmap RotateBitmap(Bitmap source, float angle) {
        return Theamemain.RotateBitmap_angle(source, angle);
    }
}
