/*
 * Stores one row per snapshot in a single SQLite table, pairing the package that was being opened
 * with the snapshot's picture name. insertApp adds a row, remove deletes by picture name,
 * getAllLockedapp returns every pair with the newest first, and clearDatabase empties the table.
 * Each method opens its own database handle and closes it before returning.
 */
package melretix.gallerylock.security;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;

public class HackAppPakageDB extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "HACKPAKAGE";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_NAME = "HACK";
    private static final String APP_ID = "id";
    private static final String PACKAGE_NAME = "p_name";
    private static final String PICTURW_NAME = "pic_name";
    private static final String STATUS = "status";

    public HackAppPakageDB(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is an INTEGER PRIMARY KEY, so SQLite assigns it as the rowid, ascending with each
        // insert. insertApp never writes status, so that column stays NULL.
        String request = "CREATE TABLE " + TABLE_NAME + "("
                + APP_ID + " INTEGER PRIMARY KEY ," + PACKAGE_NAME + " TEXT,"+PICTURW_NAME + " TEXT,"
                + STATUS  + " INTEGER "
                + ")";
        db.execSQL(request);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops every stored row before the table is recreated.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        // Creating tables again
        onCreate(db);
    }

    public void insertApp(String pkg_name,String picname) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(PACKAGE_NAME, pkg_name);
        values.put(PICTURW_NAME, picname);

        db.insert(TABLE_NAME, null, values);
        db.close();
    }

    public void remove(String picname) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Deletes every row that has this picture name, so duplicate names are all removed
        // together.
        db.delete(TABLE_NAME, PICTURW_NAME + " =?", new String[]{String.valueOf(picname)});
        Log.i("Deleted", "Uninstalled App deleted from DataBase - " + picname);
        db.close();

    }

    public ArrayList<String[]> getAllLockedapp() {
        ArrayList<String[]> LockedAppDatalist = new ArrayList<>();
        String selectQuery = "select  * from  " + TABLE_NAME;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                // Following the CREATE column order, index 1 is p_name and index 2 is pic_name.
                // Each entry is therefore {package, picture}.
                String[] appInfo = new String[]{
                        cursor.getString(1), cursor.getString(2)
                };
                LockedAppDatalist.add(appInfo);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        // Reverses the order the rows were read in, so the last row returned by the query ends up
        // at index 0. This is meant to line up with the newest-first file list.
        Collections.reverse(LockedAppDatalist);
        return LockedAppDatalist;
    }

    public void clearDatabase() {
        String clearDBQuery = "DELETE FROM " + TABLE_NAME;
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(clearDBQuery);
        db.close();
    }
}
