package independenceday.photovideolock.security;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;

/**
 * DataBase for saveing Intruder list
 * Intruder Hack Applications data sretoe in Database

 */
public class HackAppPakageDB extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 1;

    private static final String DATABASE_NAME = "HACKPAKAGE";

    private static final String TABLE_NAME = "HACK";

    private static final String APP_ID = "id";

    private static final String PACKAGE_NAME = "p_name";
    private static final String PICTURW_NAME = "pic_name";
    private static final String STATUS = "status";

    public HackAppPakageDB(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * creates required table
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREATE_SOLD_TABLE = "CREATE TABLE " + TABLE_NAME + "(" + APP_ID + " INTEGER PRIMARY KEY ," + PACKAGE_NAME + " TEXT," + PICTURW_NAME + " TEXT," + STATUS + " INTEGER )";

        db.execSQL(CREATE_SOLD_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);

        // Create tables again
        onCreate(db);
    }

    public void insertApp(String pkg_name, String picname) {

        SQLiteDatabase db = getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put(PACKAGE_NAME, pkg_name);
        contentValues.put(PICTURW_NAME, picname);


        db.insert(TABLE_NAME, null, contentValues);
        db.close();
    }

    public void remove(String picname) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME, PICTURW_NAME + " = ?", new String[]{picname});
        Log.i("Deleted", "Uninstalled App deleted from DataBase - " + picname);
        db.close();
    }

    /**
     * @return list of all intruder records (app name, picture name), newest first
     */

    public ArrayList<String[]> getAllLockedapp() {
        ArrayList<String[]> LockedAppDatalist = new ArrayList<String[]>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("select  * from  "
                + TABLE_NAME, null);
        // moving the cursor on first element if it is present, returns true if
        // it was there otherwise false
        if (cursor.moveToFirst()) {
            do {
                LockedAppDatalist.add(new String[]{cursor.getString(1), cursor.getString(2)});
            } while (cursor.moveToNext());

        }
        cursor.close();
        db.close();
        Collections.reverse(LockedAppDatalist);
        return LockedAppDatalist;
    }

    public void clearDatabase() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM " + TABLE_NAME);
        db.close();
    }


}
