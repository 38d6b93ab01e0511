/*
 * Maps folders to display names in an SQLite file placed in a directory built from
 * Utility.pathdata and Utility.fldername instead of the app's default database directory. Each row
 * holds a display name in o_i_p that can be renamed, a fixed key in nochange, and a folder type.
 * renamefolder and Delete_folder find rows by the fixed key, while is_folder_name_avlable searches
 * display names across all types. get_allfoldername returns display name and key pairs for one
 * type.
 */
package independenceday.photovideolock.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import independenceday.photovideolock.view.Utility;

import java.io.File;
import java.util.ArrayList;

public class FolderNmaeDatabase extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "VAULT_HIDE_FOLDERNAME";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_NAME = "MALLOW_VALUT_FOLDER";
    private static final String APP_ID = "id";
    private static final String FOLDERNAME = "o_i_p";
    private static final String FOLDER_N_CHANGE = "nochange";
    private static final String FOLDER_TYPE = "foldertype";
    private static final String TYPE_IM_V = "CLICK_POSS";
    public static String clickpo = "-1";
    Context mcon;

    public FolderNmaeDatabase(Context context)
    {
        // The file path is computed by a static call before the superclass is built, so
        // Utility.pathdata and Utility.fldername must be set before construction.
        super(context, setDatbasePath(), null, DATABASE_VERSION);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // creation of the table
        String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + "(" + APP_ID + " INTEGER PRIMARY KEY ,"
                + FOLDERNAME + " TEXT," + FOLDER_N_CHANGE + " TEXT," + FOLDER_TYPE + " TEXT," + TYPE_IM_V + " INTEGER" + " )";
        db.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    // insert data into database
    public void insertApp_Data(String foldername, String namenotchange, String foldertype) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(FOLDERNAME, foldername);
        contentValues.put(FOLDER_N_CHANGE, namenotchange);
        contentValues.put(FOLDER_TYPE, foldertype);
        db.insert(TABLE_NAME, null, contentValues);


    }

    public void Delete_folder(String foldername) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Rows are matched on the fixed nochange key, not on the display name passed under that
        // parameter name.
        db.delete(TABLE_NAME, FOLDER_N_CHANGE + " =?", new String[]{foldername});
        db.close();

    }


    public void clear_allunlockapp() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME, null, null);
    }

    public ArrayList<String[]> get_allfoldername(String f_type) {
        ArrayList<String[]> LockedAppDatalist = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = "select * FROM " + TABLE_NAME + " where " + FOLDER_TYPE + " = ?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(f_type)});
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                // Each entry is {display name, fixed key}, read from column indexes 1 and 2.
                String strings[] = new String[2];
                strings[0] = cursor.getString(1);
                strings[1] = cursor.getString(2);
                LockedAppDatalist.add(strings);
                System.out.println("" + LockedAppDatalist);


            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return LockedAppDatalist;
    }

    /**
     * Returns true if any row of any type already has this display name.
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


    public void renamefolder(String new_fname, String namenotchange, String foldertype) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(FOLDERNAME, new_fname);
        contentValues.put(FOLDER_N_CHANGE, namenotchange);
        contentValues.put(FOLDER_TYPE, foldertype);
        // The key is written back unchanged while the display name and type are replaced on every
        // row with that key.
        sqLiteDatabase.update(TABLE_NAME, contentValues, FOLDER_N_CHANGE + " = ?", new String[]{namenotchange});
    }

    private static String setDatbasePath() {
        // With pathdata "/x" and fldername "F" the directory is "/x/F.Data" and the returned path
        // is "/x/F.Data/VAULT_HIDE_FOLDERNAME"; an absolute path makes the helper open the file
        // there.
        File myDir = new File(Utility.pathdata + File.separator + Utility.fldername + ".Data/");
        // The result of mkdirs is not checked, so an existing directory is accepted as is.
        myDir.mkdirs();
        return (myDir.getAbsolutePath() + "/" + DATABASE_NAME);
    }
}
