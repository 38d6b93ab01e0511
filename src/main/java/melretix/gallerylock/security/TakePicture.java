/*
 * Fires a capture on the shared CameraUtility.camera from a background task and hands the image
 * data to the PictureCallback given to the constructor. When the "CLICKSOUND" setting is true, it
 * passes a non-null shutter callback, which makes the platform play the shutter sound; otherwise
 * it passes null and the capture is silent. The task returns "ok" every time.
 */
package melretix.gallerylock.security;

import android.app.Activity;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Handler;

import melretix.gallerylock.settings.Saveboolean;

public class TakePicture extends AsyncTask<String, String, String> {
    /**
     * Despite its name, this is passed as the JPEG callback, the third argument to takePicture.
     */
    Camera.PictureCallback shutterCallback;
    Activity activity;

    public TakePicture(Camera.PictureCallback send, Activity activity) {
        shutterCallback = send;
        this.activity = activity;
    }

    Handler mHandler;

    @Override
    protected void onPreExecute() {


    }

    @Override
    protected String doInBackground(String... params) {

        // The body is empty because only a non-null shutter callback is needed to get the sound.
        Camera.ShutterCallback shutterCallback1 = new Camera.ShutterCallback() {
            public void onShutter() {
            }
        };

        try {
            // If no camera is open, nothing is captured and no callback runs.
            if (CameraUtility.camera != null) {
                if (Saveboolean.getbooleandata(activity, "CLICKSOUND")) {
                    CameraUtility.camera.takePicture(shutterCallback1, null, shutterCallback);

                } else {
                    CameraUtility.camera.takePicture(null, null, shutterCallback);
                }

            }
        } catch (RuntimeException e) {

            // takePicture throws a RuntimeException when the camera cannot capture at that moment.
            // The exception is swallowed, and the task still returns "ok".
            try {
                System.out.println();
            } catch (Exception e1) {

            }
        }
        return "ok";
    }

    @Override
    protected void onPostExecute(String result) {

    }

}
