package independenceday.photovideolock.view;

import android.database.Cursor;
import android.provider.MediaStore;

import independenceday.photovideolock.model.MediaObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads MediaStore query rows into MediaObjects.
 */
public class Utils {

    /** One MediaObject per cursor row, in cursor order. */
    public static List<MediaObject> extractMediaList(Cursor cursor, MediaType mediaType) {
        List<MediaObject> list = new ArrayList<>();
        String dataColumn = mediaType == MediaType.VIDEO ? MediaStore.Video.Media.DATA : MediaStore.Images.Media.DATA;
        int data = cursor.getColumnIndex(dataColumn);
        int width = cursor.getColumnIndex(MediaStore.MediaColumns.WIDTH);
        int height = cursor.getColumnIndex(MediaStore.MediaColumns.HEIGHT);
        if (data < 0 || !cursor.moveToFirst()) {
            return list;
        }
        do {
            list.add(new MediaObject(cursor.getString(data),
                    width < 0 ? 0 : cursor.getInt(width),
                    height < 0 ? 0 : cursor.getInt(height)));
        } while (cursor.moveToNext());
        return list;
    }
}
