/*
 * Keeps a set of image paths in an SQLite table, storing each path in the column named a_name; the
 * p_name and CLICK_POSS columns are never written by this code. insertApp_Data adds a path,
 * isimageclick tests whether a path is present, remove deletes every row with a path,
 * getAllapps_lock_unlock returns all stored paths sorted by path, and clear_allunlockapp empties
 * the table.
 */
package independenceday.photovideolock.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DataBaseUnlockapp extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "VAULT";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_NAME = "MALLOW_VALUT";
    private static final String APP_ID = "id";
    /**
     * Column index 1 of the table, the index getAllapps_lock_unlock reads back.
     */
    private static final String IMAGE_PATH = "a_name";
    private static final String CLICK_IMAGE = "p_name";
    private static final String CLICK_POSS = "CLICK_POSS";
    public static String clickpo = "-1";

    public DataBaseUnlockapp(Context context)
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // creation of the table
        String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + "(" + APP_ID + " INTEGER PRIMARY KEY ,"
                + IMAGE_PATH + " TEXT," + CLICK_IMAGE + " TEXT," + CLICK_POSS + " INTEGER" + " )";
        db.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    // insert data into database
    public void insertApp_Data(String im_path) {
            System.out.println("ppppppp==" + im_path);
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(IMAGE_PATH, im_path);
            // No duplicate check is made, so inserting a path twice stores two rows; remove later
            // deletes both.
            db.insert(TABLE_NAME, null, contentValues);
    }

    public void remove(String pathname) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME, IMAGE_PATH + " =?", new String[]{pathname});
        db.close();
    }


    /**
     * True when at least one row holds exactly this path; the database is closed only when none
     * does, the cursor either way.
     */
    public boolean isimageclick(String path) {
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "select " + IMAGE_PATH + " from " + TABLE_NAME + " where " + IMAGE_PATH + " = ?";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(path)});
        boolean data;
        if (cursor.moveToFirst()) {
            data = true;
        } else {
            db.close();
            data = false;
        }
        cursor.close();
        return data;
    }


    public ArrayList<String> getAllapps_lock_unlock() {
        ArrayList<String> LockedAppDatalist = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        // Paths come back in ascending text order of the stored path, not insertion order.
        String selectQuery = "SELECT  * FROM " + TABLE_NAME + " ORDER BY " + IMAGE_PATH;
        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                String path = cursor.getString(1);
                LockedAppDatalist.add(path);
                System.out.println("" + path);


            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return LockedAppDatalist;
    }


    public void clear_allunlockapp() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Deletes every row but keeps the table, and leaves the database open.
        db.delete(TABLE_NAME, null, null);
    }

}
