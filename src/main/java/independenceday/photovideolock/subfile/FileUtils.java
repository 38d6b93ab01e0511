package independenceday.photovideolock.subfile;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Turns a picked or cropped image Uri into a File.
 */
public class FileUtils {

    public static File getFile(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        String path = cursor.getString(0);
                        if (path != null) {
                            return new File(path);
                        }
                    }
                } finally {
                    cursor.close();
                }
            }
            return null;
        }
        return new File(uri.getPath());
    }
}
