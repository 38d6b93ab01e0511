package independenceday.photovideolock;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import independenceday.photovideolock.view.Utility;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stands in for the device's MediaStore provider (authority "media"), which Robolectric lacks.
 * Like the device it serves one row per image or video file under external storage (hidden files
 * and folders skipped, as the scanner does), runs the app's selections and sort orders in SQL
 * (so "1) GROUP BY 1,(2" groups as on a device), and deleting a row deletes its file.
 */
public class MediaStoreStandIn extends ContentProvider {
    private static final String[] IMAGE_EXT = {"jpg", "jpeg", "png", "gif", "webp", "bmp"};
    private static final String[] VIDEO_EXT = {"mp4", "3gp", "mkv", "webm", "avi", "mov"};
    private static final String TABLE = "_id INTEGER, _data TEXT, _display_name TEXT, title TEXT, mime_type TEXT,"
            + " bucket_id INTEGER, bucket_display_name TEXT, datetaken INTEGER, date_added INTEGER,"
            + " date_modified INTEGER, _size INTEGER, width INTEGER, height INTEGER, duration INTEGER,"
            + " orientation INTEGER, media_type INTEGER";

    private static File root;
    private final Map<String, Long> ids = new HashMap<>();

    /**
     * Gives every test the same, emptied external storage (the app fixes paths such as
     * Utility.pathdata when its classes load) and registers the stand-in. Returns that folder.
     */
    public static File install() {
        if (root == null) {
            root = new File(Utility.pathdata).getParentFile().getParentFile();
        }
        delete(root);
        root.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        return root;
    }

    /** Writes a real small image (JPEG, or PNG for a .png name) at a path under external storage. */
    public static File image(String path) throws IOException {
        File file = file(path);
        Bitmap bitmap = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 40, (path.length() * 37) % 256));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(path.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Writes a small file of some bytes (e.g. a stand-in .mp4) at a path under external storage. */
    public static File file(String path, byte... bytes) throws IOException {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes.length > 0 ? bytes : new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        return file;
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        SQLiteDatabase db = table(uri);
        try (Cursor rows = db.query("files", projection, selection == null ? null : "(" + selection + ")",
                args, null, null, sortOrder)) {
            MatrixCursor copy = new MatrixCursor(rows.getColumnNames());
            while (rows.moveToNext()) {
                Object[] row = new Object[rows.getColumnCount()];
                for (int i = 0; i < row.length; i++) {
                    int type = rows.getType(i);
                    row[i] = type == Cursor.FIELD_TYPE_INTEGER ? (Object) rows.getLong(i)
                            : type == Cursor.FIELD_TYPE_NULL ? null : rows.getString(i);
                }
                copy.addRow(row);
            }
            return copy;
        } finally {
            db.close();
        }
    }

    /** As on a device, removing a media row removes its file. */
    @Override
    public int delete(Uri uri, String selection, String[] args) {
        int count = 0;
        try (Cursor rows = query(uri, new String[]{"_data"}, selection, args, null)) {
            while (rows.moveToNext()) {
                if (new File(rows.getString(0)).delete()) {
                    count++;
                }
            }
        }
        return count;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /** An in-memory table of the media files now on external storage, of the kind the uri names. */
    private SQLiteDatabase table(Uri uri) {
        String path = uri.getPath();
        boolean images = !path.contains("/video/");
        boolean videos = !path.contains("/images/");
        List<File> files = new ArrayList<>();
        scan(root, files);
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (" + TABLE + ")");
        for (File file : files) {
            String name = file.getName();
            String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
            boolean image = has(IMAGE_EXT, ext);
            if (image ? !images : !has(VIDEO_EXT, ext) || !videos) {
                continue;
            }
            Long id = ids.get(file.getPath());
            if (id == null) {
                id = ids.size() + 1L;
                ids.put(file.getPath(), id);
            }
            File parent = file.getParentFile();
            ContentValues row = new ContentValues();
            row.put("_id", id);
            row.put("_data", file.getPath());
            row.put("_display_name", name);
            row.put("title", name.substring(0, name.lastIndexOf('.')));
            row.put("mime_type", (image ? "image/" : "video/") + ("jpg".equals(ext) ? "jpeg" : ext));
            row.put("bucket_id", parent.getPath().toLowerCase(Locale.ROOT).hashCode());
            row.put("bucket_display_name", parent.getName());
            row.put("datetaken", file.lastModified());
            row.put("date_added", file.lastModified() / 1000);
            row.put("date_modified", file.lastModified() / 1000);
            row.put("_size", file.length());
            row.put("orientation", 0);
            row.put("duration", 0);
            row.put("media_type", image ? 1 : 3);
            if (image) {
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file.getPath(), bounds);
                row.put("width", bounds.outWidth);
                row.put("height", bounds.outHeight);
            } else {
                row.put("width", 0);
                row.put("height", 0);
            }
            db.insert("files", null, row);
        }
        return db;
    }

    private static void scan(File dir, List<File> out) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.getName().startsWith(".")) {
                continue;
            }
            if (child.isDirectory()) {
                scan(child, out);
            } else if (child.getName().contains(".")) {
                out.add(child);
            }
        }
    }

    private static boolean has(String[] list, String ext) {
        for (String e : list) {
            if (e.equals(ext)) {
                return true;
            }
        }
        return false;
    }
}
