/*
 * Stores cover picture entries for folders in an SQLite table, each row holding a folder name, a
 * cover image path, a folder type and a position string. Rows are added with insertApp_Data,
 * changed with update_cover_pic and read by type and name through get_coverpic, which walks the
 * cursor returned by getListDataByNumber. is_folder_name_avlable and is_Coverpath_avlable test for
 * a row by folder name or by cover path, and Delete_folder and Delete_coverpath remove rows by
 * those same two columns. insertApp_Data adds a row even when one with that folder name exists, so
 * a lookup can return several entries.
 */
package independenceday.photovideolock.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class CoverPhoto_DataBase extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "VAULT_HIDE_COVERNAME";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_NAME = "MALLOW_VALUT_COVERPIC";
    private static final String APP_ID = "id";
    private static final String FOLDERNAME = "o_i_p";
    /**
     * Holds the cover image path; it is column index 2 of the table, the index get_coverpic reads.
     */
    private static final String COVER_PIC_PATH = "nochange";
    private static final String FOLDER_TYPE = "foldertype";
    /**
     * Position is kept as TEXT at column index 4, so callers pass and get back strings.
     */
    private static final String POSSITION = "possition";
    public static String clickpo = "-1";
    Context mcon;

    public CoverPhoto_DataBase(Context context)
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // creation of the table
        String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + "(" + APP_ID + " INTEGER PRIMARY KEY ,"
                + FOLDERNAME + " TEXT," + COVER_PIC_PATH + " TEXT," + FOLDER_TYPE + " TEXT," + POSSITION + " TEXT" + " )";
        // The column order here (id 0, o_i_p 1, nochange 2, foldertype 3, possition 4) is what
        // get_coverpic's index-based reads depend on.
        db.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Upgrading drops the table with all its rows before recreating it empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    // insert data into database
    public void insertApp_Data(String foldername, String coverpath, String foldertype, String poss) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(FOLDERNAME, foldername);
        contentValues.put(COVER_PIC_PATH, coverpath);
        contentValues.put(FOLDER_TYPE, foldertype);
        contentValues.put(POSSITION, poss);
        // No check for an existing folder name is made, so repeated calls for one folder add more
        // rows.
        db.insert(TABLE_NAME, null, contentValues);
    }

    public void Delete_folder(String foldername) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME, FOLDERNAME + " =?", new String[]{foldername});
        db.close();
    }


    public void clear_allunlockapp() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME, null, null);
    }

    /**
     * Returns one {position, cover path} pair per row matching both type and name; an exception
     * while reading yields whatever was collected before it, often an empty list.
     */
    public ArrayList<String[]> get_coverpic(String f_type, String f_name) {
        ArrayList<String[]> cverdetails = new ArrayList<>();
        try {
            // This handle is only used to close the database afterwards; the cursor itself comes
            // from getReadableDatabase inside getListDataByNumber.
            SQLiteDatabase db = CoverPhoto_DataBase.this.getWritableDatabase();
            Cursor cursor = getListDataByNumber(f_type, f_name);
            if (cursor.moveToFirst()) {
                do {
                    final String[] strings = new String[2];
                    strings[0] = cursor.getString(4);
                    strings[1] = cursor.getString(2);
                    cverdetails.add(strings);
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            System.out.println("");
        }

        return cverdetails;
    }

    /**
     * True if at least one row has this folder name. The cursor is closed on either path.
     */
    public boolean is_folder_name_avlable(String name) {
        SQLiteDatabase db = this.getWritableDatabase();

        String query = "select * FROM " + TABLE_NAME + " where " + FOLDERNAME + " = ?";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(name)});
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

    public void update_cover_pic(String fname, String new_c_pic_path, String foldertype, String poss) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(FOLDERNAME, fname);
        contentValues.put(COVER_PIC_PATH, new_c_pic_path);
        contentValues.put(FOLDER_TYPE, foldertype);
        contentValues.put(POSSITION, poss);
        // Rows are found by folder name, so every row with that name is rewritten; if none exists
        // nothing is inserted.
        sqLiteDatabase.update(TABLE_NAME, contentValues, FOLDERNAME + " = ?", new String[]{fname});

    }

    /**
     * The caller owns the returned cursor and must close it; the method is synchronized on this
     * helper instance.
     */
    public synchronized Cursor getListDataByNumber(String type, String foldername) {
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        Cursor data = sqLiteDatabase.rawQuery("SELECT * FROM " + TABLE_NAME + " where " + FOLDER_TYPE + " = ?" + " AND " + FOLDERNAME + " = ?", new String[]{String.valueOf(type), String.valueOf(foldername)});

        return data;
    }

    /**
     * Same test as is_folder_name_avlable but against the cover path column, across all folders
     * and types.
     */
    public boolean is_Coverpath_avlable(String name) {
        SQLiteDatabase db = this.getWritableDatabase();

        String query = "select * FROM " + TABLE_NAME + " where " + COVER_PIC_PATH + " = ?";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(name)});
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

    /**
     * The argument is matched against the cover path column, not the folder name.
     */
    public void Delete_coverpath(String foldername) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME, COVER_PIC_PATH + " =?", new String[]{foldername});
        db.close();

    }
}
