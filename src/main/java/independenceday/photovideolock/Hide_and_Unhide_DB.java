/*
 * Keeps a SQLite table that links each hidden media file's original path to the path of its hidden
 * copy, tagged with a media type and a folder name. The database file lives in a ".Data"
 * subdirectory under Utility.pathdata, which is created when the helper is built. insertApp_Data
 * adds one row per hidden file. getListDataByNumber reads rows back by type and folder. Rows are
 * removed either by hidden path or by whole folder. getcoverpic also writes the shared static
 * image_number_in_folder, so code reading that count must call getcoverpic first.
 */
package independenceday.photovideolock;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import independenceday.photovideolock.view.HidendataStore;
import independenceday.photovideolock.view.Utility;

import java.io.File;
import java.util.ArrayList;

public class Hide_and_Unhide_DB extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 1;
    /**
     * Number of rows matched by the most recent getcoverpic call; it is shared by all instances
     * and only getcoverpic writes it.
     */
    public static int image_number_in_folder = 0;
    private static final String DATABASE_NAME = "VAULT_HIDE";
    private static final String TABLE_NAME = "MALLOW_VALUT_HIDE";
    private static final String APP_ID = "id";
    private static final String IMAGE_0rignal_PATH = "o_i_p";
    private static final String HIDE_IMAGE_PATH = "h_i_p";
    private static final String FOLDER_NAME = "foldername";
    /**
     * Despite its name and INTEGER declaration, this column receives the media-type string, such
     * as "image" or "video", passed to insertApp_Data, and queries filter on it.
     */
    private static final String TYPE_IM_V = "CLICK_POSS";
    public static String clickpo = "-1";

    public Hide_and_Unhide_DB(Context context) {
        // setDatbasePath runs before the superclass gets the name, so the directory already exists
        // when SQLite opens the file.
        super(context, setDatbasePath(), null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order matters: getAllapps_lock_unlock and getcoverpic read by index, with 1 as
        // the original path and 2 as the hidden path.
        String CREATE_CONTACTS_TABLE = ("CREATE TABLE " + TABLE_NAME + "("
                + APP_ID + " INTEGER PRIMARY KEY ," + IMAGE_0rignal_PATH + " TEXT," + HIDE_IMAGE_PATH + " TEXT," + FOLDER_NAME + " TEXT," + TYPE_IM_V + " INTEGER" + ")");
        db.execSQL(CREATE_CONTACTS_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade discards every stored row and recreates an empty table; this runs only if
        // DATABASE_VERSION is raised above 1.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    /**
     * The id is not supplied, so SQLite assigns it. The video argument fills the type column, and
     * foldername groups rows so remove_after_movefile can delete them together.
     */
    public void insertApp_Data(String orignalpat, String hidepath, String video, String foldername) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put(IMAGE_0rignal_PATH,
                orignalpat);
        contentValues.put(HIDE_IMAGE_PATH, hidepath);
        contentValues.put(TYPE_IM_V, video);
        contentValues.put(FOLDER_NAME, foldername);
        db.insert(TABLE_NAME, null, contentValues);
    }
    public void remove(String hidenpath) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Deletes every row whose hidden path matches, so duplicate rows for one hidden file all
        // go at once.
        db.delete(TABLE_NAME, HIDE_IMAGE_PATH + " = ?", new String[]{String.valueOf(hidenpath)});
        db.close();
    }
    public void remove_after_movefile(String fname) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes all rows belonging to one folder, whatever their media type.
        db.delete(TABLE_NAME, FOLDER_NAME + " = ?", new String[]{String.valueOf(fname)});
        db.close();
    }
    /**
     * Returns one HidendataStore per matching row, in cursor order, or an empty list when the type
     * and folder match nothing.
     */
    public ArrayList<HidendataStore> getAllapps_lock_unlock(String mediatype, String foldername) {


        ArrayList<HidendataStore> LockedAppDatalist = new ArrayList<HidendataStore>();

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = getListDataByNumber(mediatype, foldername);
        if (cursor.moveToFirst()) {
            do {
                HidendataStore hidendataStore = new HidendataStore();
                // Index 1 is the original path and index 2 the hidden path, following the column
                // order in onCreate.
                String path = cursor.getString(1);

                hidendataStore.setHiden_folder_path(cursor.getString(2));
                hidendataStore.setImage_orignal_path(path);

                LockedAppDatalist.add(hidendataStore);
                System.out.println(""+path);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return LockedAppDatalist;
    }

    public void clear_allunlockapp() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME, null, null);
    }

    /**
     * Both values are bound as query parameters rather than concatenated. The caller owns the
     * returned cursor and must close it.
     */
    public synchronized Cursor getListDataByNumber(String type, String foldername) {

        SQLiteDatabase db = this.getReadableDatabase();
        return db.rawQuery("SELECT * FROM " + TABLE_NAME + " where " + TYPE_IM_V + " = ? AND " + FOLDER_NAME + " = ?",
                new String[]{String.valueOf(type), String.valueOf(foldername)});
    }

    /**
     * Returns the hidden path of the first matching row, or "" when the folder has no rows of that
     * type, and records the match count as a side effect.
     */
    public String getcoverpic(String mediatype, String foldername) {
        String coverpic = "";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = getListDataByNumber(mediatype, foldername);
        image_number_in_folder = cursor.getCount();

        if (cursor.moveToFirst()) {
            coverpic = cursor.getString(2);
        }
        cursor.close();
        db.close();
        return coverpic;
    }
    /**
     * Counts rows of one type across all folders using only the cursor's row count.
     */
    public int get_hide_image_size(String type){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME + " where " + TYPE_IM_V + " = ?", new String[]{String.valueOf(type)});
        int total_size=cursor.getCount();
        cursor.close();
        System.out.println();
        return total_size;
    }

    /**
     * Creates the data directory if it is missing and returns the database file path inside it;
     * the result of mkdirs is not checked.
     */
    private static String setDatbasePath() {
        File myDir = new File(Utility.pathdata + File.separator + Utility.fldername + ".Data/");
        myDir.mkdirs();
        return myDir.getAbsolutePath() + "/" + DATABASE_NAME;
    }

}
