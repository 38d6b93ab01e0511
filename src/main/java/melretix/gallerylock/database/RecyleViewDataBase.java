/*
 * Stores image entries, each with a path, folder type and original path, in an SQLite file in the
 * same directory pattern that FolderNmaeDatabase uses. get_allImagePath runs its query on the
 * calling thread, reads the rows on a new thread and returns the list before it is filled. It
 * sends message 0 to the given Handler once reading ends.
 */
package melretix.gallerylock.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;

import melretix.gallerylock.view.Utility;

import java.io.File;
import java.util.ArrayList;

public class RecyleViewDataBase extends SQLiteOpenHelper {
	/******************
	 * Database Name
	 **************************/
	private static final String DATABASE_NAME = "VAULT_HIDE_RECYLEVIEW";
	private static final int DATABASE_VERSION = 1;

	/******************
	 * Database Table Name
	 **************************/
	private static final String TABLE_NAME = "MALLOW_VALUT_RECYLEVIEWIMAGE";
	/******************
	 * Row id
	 **************************/
	private static final String APP_ID = "id";
	/******************
	 * Folder type
	 **************************/
	private static final String FOLDER_TYPE = "foldertype";
	/******************
	 * Image path
	 **************/
	private static final String IMAGEPATH = "imagepath";
	private static final String TYPE_IM_V = "CLICK_POSS";

	/**
	 * The original path of the image, kept in its own column beside the stored path.
	 */
	private static final String IMAGEPATH_ORG_PATH = "imageorignlpath";

	public static String clickpo = "-1";
	Context mcon;
	public RecyleViewDataBase(Context context) {
		super(context, setDatbasePath(), null, DATABASE_VERSION);

	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		String CREATE_MALLOW_TABLE = "CREATE TABLE " + TABLE_NAME + "("
				+ APP_ID + " INTEGER PRIMARY KEY ," +
				IMAGEPATH + " TEXT," +
				FOLDER_TYPE + " TEXT," +
				IMAGEPATH_ORG_PATH + " TEXT," +
				TYPE_IM_V + " INTEGER )";
		db.execSQL(CREATE_MALLOW_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);

		// Create tables again
		onCreate(db);

	}

	/**
	 * The value passed as namenotchange goes into the imagepath column, and rows are later deleted
	 * by that value.
	 */
	public void insertApp_Data(String namenotchange,String foldertype,String imageorignal) {
		SQLiteDatabase database = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(IMAGEPATH, namenotchange);
		values.put(FOLDER_TYPE, foldertype);
		values.put(IMAGEPATH_ORG_PATH, imageorignal);
		database.insert(TABLE_NAME, null, values);;

	}

	// remove the entry with the given image path.
	public void Delete_folder(String foldername) {
		SQLiteDatabase database = this.getWritableDatabase();
		// Deletes every row whose image path matches, whatever its type.
		database.delete(TABLE_NAME, IMAGEPATH + " = ?", new String[]{String.valueOf(foldername)});
		database.close();
	}

	public void clear_allunlockapp() {
		SQLiteDatabase db =this.getWritableDatabase();
		db.delete(TABLE_NAME,null,null);
	}

	// Fills the returned list on a background thread, then notifies the handler

	public ArrayList<String[]> get_allImagePath(final String f_type, Handler mHandler) {
		// The list is returned at once and empty. It is filled on the worker thread, so it should
		// be read only after the handler gets message 0.
		final ArrayList<String[]> LockedAppDatalist = new ArrayList<String[]>();
		final SQLiteDatabase database = this.getWritableDatabase();
		String query = "select * FROM " + TABLE_NAME + " where " + FOLDER_TYPE + " = ?" ;
		// The query runs here on the caller's thread, while the cursor is read and closed on the
		// worker thread.
		final Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(f_type)});
		final Handler handler = mHandler;

		new Thread() {
			@Override
			public void run() {
				super.run();
				try {
					if (cursor.moveToFirst()) {
						do {

							// Each entry is {image path, folder type, original path}, taken from
							// columns 1 to 3.
							LockedAppDatalist.add(new String[]{cursor.getString(1), cursor.getString(2), cursor.getString(3)});
							System.out.println("" + LockedAppDatalist);
						} while (cursor.moveToNext());
					}
					cursor.close();
					database.close();
				} catch (Exception ex) {

				} finally {
					// Because this is in the finally block, the handler is sent message 0 even
					// when reading throws, in which case the list may be partly filled.
					handler.sendEmptyMessage(0);
				}

			}
		}.start();

		return LockedAppDatalist;
	}


	/**
	 * Same directory scheme as FolderNmaeDatabase, ending in VAULT_HIDE_RECYLEVIEW, so both
	 * database files share one folder.
	 */
	private static String setDatbasePath() {
		File myDir = new File(Utility.pathdata + File.separator + Utility.fldername + ".Data/");

		myDir.mkdirs();
		return myDir.getAbsolutePath() + "/" + DATABASE_NAME;

	}


}
