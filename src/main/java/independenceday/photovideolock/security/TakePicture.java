package independenceday.photovideolock.security;

import android.app.Activity;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Handler;

import independenceday.photovideolock.settings.Saveboolean;

public class TakePicture extends AsyncTask<String, String, String> {
    Camera.PictureCallback shutterCallback;
    Handler mHandler;
    Activity activity;

    public TakePicture(Camera.PictureCallback pictureCallback,
                       Activity context) {
        shutterCallback = pictureCallback;
        activity = context;

    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected String doInBackground(String... params) {
        try {

            if (CameraUtility.camera != null) {
                if (Saveboolean.getbooleandata(activity, "CLICKSOUND")) {
                    CameraUtility.camera.takePicture(shutterCallback1, null, shutterCallback);
                } else {
                    CameraUtility.camera.takePicture(null, null, shutterCallback);

                }
            }
        } catch (RuntimeException e) {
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

    Camera.ShutterCallback shutterCallback1 = new Camera.ShutterCallback() {
        public void onShutter() {
        }
    };
}
