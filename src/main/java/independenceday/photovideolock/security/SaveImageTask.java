package independenceday.photovideolock.security;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Environment;

import independenceday.photovideolock.settings.Saveboolean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class SaveImageTask extends AsyncTask<String, Void, Void> {
    Context mcContext;
    byte[] datata;
    MediaPlayer mediaPlayer;
    public static String pathdata = Environment.getExternalStorageDirectory().toString() + "/" + "Android/data" + "/" + "gallery_pic";
    String appname;
    public SaveImageTask(byte[] bt, Context context, String app) {
        this.datata = bt;
        this.mcContext = context;
        appname = app;
    }

    @Override
    protected Void doInBackground(String... params) {
        try {
            try {


                Bitmap mb = BitmapFactory.decodeByteArray(datata, 0, datata.length);
                mb = CameraUtility.RotateBitmap(mb, -CameraUtility.result);

                ByteArrayOutputStream stream = new ByteArrayOutputStream();

                mb.compress(Bitmap.CompressFormat.JPEG, 80, stream);

                byte[] byteArray = stream.toByteArray();
                FileOutputStream fo;

                try {

                    File createDir = new File(pathdata);
                    createDir.mkdirs();

                    fo = new FileOutputStream(new File(createDir, String.format(
                            "%d.jpg", System.currentTimeMillis())));
                    fo.write(byteArray);
                    fo.close();
                    // Recorded only once the photo is saved, so records and photos pair up by order.
                    HackAppPakageDB hackAppPakageDB = new HackAppPakageDB(mcContext);
                    hackAppPakageDB.insertApp(appname, System.currentTimeMillis() + "");

                    Saveboolean.savebooleandata(mcContext, "SELFE", true);
                    Preview.relasecamera();

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            } catch (RuntimeException e) {
            }

        } catch (OutOfMemoryError e) {

        }


        return null;
    }


}
