/*
 * Stores one cover-picture record per folder in an SQLite database in the app's default database
 * location, with the folder name, cover path, folder type and a position, all as text.
 * insertApp_Data adds rows, and update_cover_pic rewrites the rows that match a folder name.
 * get_coverpic reads through the cursor from getListDataByNumber, which filters by both type and
 * name, and returns position and path pairs. Existence checks and deletes work either by folder
 * name or by cover path. An upgrade drops the table, so every stored cover is lost.
 */
package melretix.gallerylock.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class CoverPhoto_DataBase extends SQLiteOpenHelper {
    /******************
     * Database Name
     **************************/
    private static final String DATABASE_NAME = "VAULT_HIDE_COVERNAME";
    /**
     * Raising this value makes onUpgrade run on the next open, which drops and recreates the
     * table.
     */
    private static final int DATABASE_VERSION = 1;

    /******************
     * Database Table Name
     **************************/
    private static final String TABLE_NAME = "MALLOW_VALUT_COVERPIC";
    /******************
     * Row id
     **************************/
    private static final String APP_ID = "id";
    /******************
     * Folder name
     **************************/
    private static final String FOLDERNAME = "o_i_p";
    /******************
     * Cover picture path
     **************/
    private static final String COVER_PIC_PATH = "nochange";
    /******************
     * Folder type
     **************************/
    private static final String FOLDER_TYPE = "foldertype";

    /*******************
     * POSSITION ************.
     *****************/
    private static final String POSSITION = "possition";

    /**
     * Public and static, so one value starting at "-1" is shared by every instance and every
     * caller.
     */
    public static String clickpo = "-1";
    Context mcon;

    public CoverPhoto_DataBase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // Column order is id 0, folder name 1, cover path 2, type 3, position 4, and get_coverpic
        // reads by these indexes. Nothing is unique except id, so one folder name can have several
        // rows.
        String CREATE_MALLOW_TABLE = "CREATE TABLE " + TABLE_NAME + "("
                + APP_ID + " INTEGER PRIMARY KEY ," +
                FOLDERNAME + " TEXT," +
                COVER_PIC_PATH + " TEXT," +
                FOLDER_TYPE + " TEXT," +
                POSSITION + " TEXT )";
        db.execSQL(CREATE_MALLOW_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);

        // Create tables again
        onCreate(db);

    }

    /**
     * Nothing checks for an existing row, so calling this twice for one folder stores two rows,
     * and get_coverpic then returns both.
     */
    public void insertApp_Data(String foldername, String coverpath, String foldertype, String poss) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(FOLDERNAME, foldername);
        values.put(COVER_PIC_PATH, coverpath);
        values.put(FOLDER_TYPE, foldertype);
        values.put(POSSITION, poss);
        database.insert(TABLE_NAME, null, values);
        ;

    }

    // Delete Selected Folder
    public void Delete_folder(String foldername) {
        SQLiteDatabase database = this.getWritableDatabase();
        // Removes every row with this folder name, whatever its folder type.
        database.delete(TABLE_NAME, FOLDERNAME + " = ?", new String[]{String.valueOf(foldername)});
        database.close();
    }

    // Clear all cover entries
    public void clear_allunlockapp() {
        SQLiteDatabase db = getWritableDatabase();
        // Deletes all rows but keeps the table and the database file.
        db.delete(TABLE_NAME, null, null);
    }

    // coverList
    public ArrayList<String[]> get_coverpic(String f_type, String f_name) {
        ArrayList<String[]> cverdetails = new ArrayList<String[]>();
        try {
            SQLiteDatabase db = getWritableDatabase();
            Cursor cursor1 = getListDataByNumber(f_type, f_name);
            if (cursor1.moveToFirst()) {
                do {
                    // Each entry is {position, cover path}, taken from columns 4 and 2. For
                    // example, the row (3, "Trip", "/x/a.jpg", "image", "2") gives {"2",
                    // "/x/a.jpg"}.
                    cverdetails.add(new String[]{cursor1.getString(4), cursor1.getString(2)});


                } while (cursor1.moveToNext());
            }
            cursor1.close();
            db.close();
        } catch (Exception ex) {
            System.out.println("");
        }

        return cverdetails;

    }

    public boolean is_folder_name_avlable(String name) {
        SQLiteDatabase database = this.getWritableDatabase();
        String query = "select * FROM " + TABLE_NAME + " where " + FOLDERNAME + " = ?";
        boolean exsist = false;
        final Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(name)});
        // True when at least one row has this name. The database is closed only when no row is
        // found.
        if (cursor.moveToFirst()) {
            exsist = true;
        } else {
            database.close();
        }
        cursor.close();
        return exsist;
    }

    /**
     * Every row whose folder name equals fname is overwritten, with the name written back
     * unchanged. If no row matches, nothing is changed and no row is inserted.
     */
    public void update_cover_pic(String fname, String new_c_pic_path, String foldertype, String poss) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(FOLDERNAME, fname);
        values.put(COVER_PIC_PATH, new_c_pic_path);
        values.put(FOLDER_TYPE, foldertype);
        values.put(POSSITION, poss);

        // updating row
        db.update(TABLE_NAME, values, FOLDERNAME + " = ?", new String[]{String.valueOf(fname)});
    }

    // Cursor over the rows of one folder of the given type

    public synchronized Cursor getListDataByNumber(String type, String foldername) {
        // The caller owns the returned cursor and must close it. A row matches only when both type
        // and folder name are equal.
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "SELECT * FROM " + TABLE_NAME + " where " + FOLDER_TYPE + " = ?" + " AND " + FOLDERNAME + " = ?";
        final Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(type), String.valueOf(foldername)});
        return cursor;
    }


    /**
     * Same test as is_folder_name_avlable, but against the cover path column, so it tells whether
     * any folder uses this picture as its cover.
     */
    public boolean is_Coverpath_avlable(String name) {
        SQLiteDatabase database = this.getWritableDatabase();
        String query = "select * FROM " + TABLE_NAME + " where " + COVER_PIC_PATH + " = ?";
        boolean exsist = false;
        final Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(name)});
        if (cursor.moveToFirst()) {
            exsist = true;
        } else {
            database.close();
        }
        cursor.close();
        return exsist;
    }

    // Delete entries with the given cover path
    public void Delete_coverpath(String foldername) {
        SQLiteDatabase database = this.getWritableDatabase();
        // Although the parameter is called foldername, it is compared with the cover path, so this
        // removes every folder row that uses that picture.
        database.delete(TABLE_NAME, COVER_PIC_PATH + " = ?", new String[]{String.valueOf(foldername)});
        database.close();
    }

}
