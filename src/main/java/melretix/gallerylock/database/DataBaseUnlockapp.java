/*
 * Keeps a table of image paths in the app's default database location and offers insert, delete by
 * path, an existence check, a listing sorted by path and a clear-all. The image path is stored in
 * the column named a_name. An upgrade drops the table and recreates it empty.
 */
package melretix.gallerylock.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DataBaseUnlockapp extends SQLiteOpenHelper {
	/******************
	 * Database Name
	 **************************/
	private static final String DATABASE_NAME = "VAULT";
	private static final int DATABASE_VERSION = 1;

	/******************
	 * Database Table Name
	 **************************/
	private static final String TABLE_NAME = "MALLOW_VALUT";
	/******************
	 * Row id
	 **************************/
	private static final String APP_ID = "id";
	/******************
	 * Image path
	 **************************/
	private static final String IMAGE_PATH = "a_name";
	private static final String CLICK_IMAGE = "p_name";
	private static final String CLICK_POSS = "CLICK_POSS";

	public static String clickpo = "-1";
	
	public DataBaseUnlockapp(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);

	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		String CREATE_MALLOW_TABLE = "CREATE TABLE " + TABLE_NAME + "("
				+ APP_ID + " INTEGER PRIMARY KEY ," +
				IMAGE_PATH + " TEXT," +
				CLICK_IMAGE + " TEXT," +
				CLICK_POSS + " INTEGER )";
		db.execSQL(CREATE_MALLOW_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);

		// Create tables again
		onCreate(db);

	}

	/**
	 * There is no duplicate check, so the same path can appear in several rows, and remove deletes
	 * all of them at once.
	 */
	public void insertApp_Data(String im_path) {
		System.out.println("ppppppp=="+im_path);
		SQLiteDatabase database = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(IMAGE_PATH, im_path); // a_name
		database.insert(TABLE_NAME, null, values);

	}

	// remove the entry with the given image path.
	public void remove(String pathname) {
		SQLiteDatabase database = this.getWritableDatabase();
		database.delete(TABLE_NAME, IMAGE_PATH + " = ?", new String[]{String.valueOf(pathname)});
		database.close();
	}


	public boolean isimageclick(String path) {
		SQLiteDatabase database = this.getWritableDatabase();
		// The table and column are written out literally here, and a_name is the image path
		// column.
		String query = "select "+IMAGE_PATH+" from MALLOW_VALUT where a_name = ?";
		boolean exsist = false;
		final Cursor cursor = database.rawQuery(
				query, new String[]{String.valueOf(path)});
		if (cursor.moveToFirst()) {
			exsist = true;
		}else{
			database.close();
		}
		cursor.close();
		return exsist;
	}

	public ArrayList<String> getAllapps_lock_unlock() {
		ArrayList<String> LockedAppDatalist = new ArrayList<String>();
		SQLiteDatabase database = this.getWritableDatabase();
		// Sorting by a_name orders the paths as text, and column 1 is that path.
		Cursor cursor = database.rawQuery("SELECT  * FROM MALLOW_VALUT ORDER BY a_name", null);
		if (cursor.moveToFirst()) {
			do {
				String path =cursor.getString(1);
				LockedAppDatalist.add(path);
				System.out.println(""+path);
			} while (cursor.moveToNext());
		}
		cursor.close();
		database.close();
		return LockedAppDatalist;
	}

	public void clear_allunlockapp() {
		SQLiteDatabase db =this.getWritableDatabase();
		// Removes every row but leaves the empty table in place.
		db.delete(TABLE_NAME,null,null);
	}

}
