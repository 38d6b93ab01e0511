/*
 * Records hidden image entries in an SQLite file in the same Utility-derived directory as the
 * folder-name database, each row holding a stored image path, a folder type and the image's
 * original path. Rows are added with insertApp_Data and removed by stored path with Delete_folder.
 * get_allImagePath runs its query on the caller's thread, reads the rows on a new thread and
 * returns its list at once, then sends message 0 to the given Handler when reading ends. Callers
 * therefore use the list only after that message arrives.
 */
package independenceday.photovideolock.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;

import independenceday.photovideolock.view.Utility;

import java.io.File;
import java.util.ArrayList;

public class RecyleViewDataBase extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "VAULT_HIDE_RECYLEVIEW";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_NAME = "MALLOW_VALUT_RECYLEVIEWIMAGE";
    private static final String APP_ID = "id";
    private static final String IMAGEPATH = "imagepath";
    private static final String IMAGEPATH_ORG_PATH = "imageorignlpath";
    private static final String FOLDER_TYPE = "foldertype";
    private static final String TYPE_IM_V = "CLICK_POSS";
    public static String clickpo = "-1";
    Context mcon;

    public RecyleViewDataBase(Context context)
    {
        super(context, setDatbasePath(), null, DATABASE_VERSION);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // creation of the table
        String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + "(" + APP_ID + " INTEGER PRIMARY KEY ,"
                + IMAGEPATH + " TEXT," + FOLDER_TYPE + " TEXT," + IMAGEPATH_ORG_PATH + " TEXT," + TYPE_IM_V + " INTEGER" + " )";
        db.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    // insert data into database
    public void insertApp_Data(String namenotchange, String foldertype, String imageorignal) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        // The value passed as namenotchange becomes the stored image path that Delete_folder later
        // matches.
        contentValues.put(IMAGEPATH, namenotchange);
        contentValues.put(FOLDER_TYPE, foldertype);
        contentValues.put(IMAGEPATH_ORG_PATH, imageorignal);
        db.insert(TABLE_NAME, null, contentValues);


    }

    public void Delete_folder(String foldername) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME, IMAGEPATH + " =?", new String[]{foldername});
        db.close();

    }


    public void clear_allunlockapp() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME, null, null);
    }

    /**
     * The returned list is still empty when this method returns; the background thread fills it
     * with {stored path, type, original path} entries.
     */
    public ArrayList<String[]> get_allImagePath(final String f_type, final Handler handler) {
        final ArrayList<String[]> LockedAppDatalist = new ArrayList<>();
        final SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = "select * FROM " + TABLE_NAME + " where " + FOLDER_TYPE + " = ?";
        final Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(f_type)});
        // rows are read on a background thread; the handler is notified when done

        new Thread() {
            public void run() {
                super.run();
                try {
                    if (cursor.moveToFirst()) {
                        do {
                            String strings[] = new String[3];
                            strings[0] = cursor.getString(1);
                            strings[1] = cursor.getString(2);
                            strings[2] = cursor.getString(3);
                            LockedAppDatalist.add(strings);
                            System.out.println("" + LockedAppDatalist);


                        } while (cursor.moveToNext());
                    }

                    cursor.close();
                    db.close();
                } catch (Exception e) {
                } finally {
                    // Sent in finally, so the handler is notified even when reading throws and the
                    // list is only partly filled.
                    handler.sendEmptyMessage(0);
                }

            }
        }.start();


        return LockedAppDatalist;
    }

    private static String setDatbasePath() {
        // Same directory as FolderNmaeDatabase but a different file name, so the two databases sit
        // side by side.
        File myDir = new File(Utility.pathdata + File.separator + Utility.fldername + ".Data/");
        myDir.mkdirs();
        return (myDir.getAbsolutePath() + "/" + DATABASE_NAME);
    }
}
