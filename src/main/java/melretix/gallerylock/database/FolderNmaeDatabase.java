/*
 * Records folders in an SQLite file stored in a directory built from Utility.pathdata and
 * Utility.fldername, not in the default database location. Each folder has a display name that can
 * be renamed, a fixed name that is the key for delete and rename, and a folder type.
 * get_allfoldername returns the display and fixed names of every folder of one type.
 * is_folder_name_avlable checks display names across all types.
 */
package melretix.gallerylock.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import melretix.gallerylock.view.Utility;

import java.io.File;
import java.util.ArrayList;

public class FolderNmaeDatabase extends SQLiteOpenHelper {
	/******************
	 * Database Name
	 **************************/
	private static final String DATABASE_NAME = "VAULT_HIDE_FOLDERNAME";
	private static final int DATABASE_VERSION = 1;

	/******************
	 * Database Table Name
	 **************************/
	private static final String TABLE_NAME = "MALLOW_VALUT_FOLDER";
	/******************
	 * Row id
	 **************************/
	private static final String APP_ID = "id";
	/******************
	 * Displayed folder name
	 **************************/
	private static final String FOLDERNAME = "o_i_p";
	/******************
	 * Fixed folder name
	 **************/
	private static final String FOLDER_N_CHANGE = "nochange";
	/**
	 * The column name CLICK_POSS holds an integer in this table.
	 */
	private static final String TYPE_IM_V = "CLICK_POSS";

	/******************
	 * FOLDER TYPE *******
	 **************/

	private static final String FOLDER_TYPE = "foldertype";

	public static String clickpo = "-1";
	Context mcon;
	public FolderNmaeDatabase(Context context) {
		// setDatbasePath is evaluated before the superclass constructor runs, so Utility.pathdata
		// and Utility.fldername must already be set when the first instance is created.
		super(context, setDatbasePath(), null, DATABASE_VERSION);

	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		// Column indexes are id 0, display name 1, fixed name 2, type 3, CLICK_POSS 4.
		String CREATE_MALLOW_TABLE = "CREATE TABLE " + TABLE_NAME + "("
				+ APP_ID + " INTEGER PRIMARY KEY ," +
				FOLDERNAME + " TEXT," +
				FOLDER_N_CHANGE + " TEXT," +
				FOLDER_TYPE + " TEXT," +
				TYPE_IM_V + " INTEGER )";
		db.execSQL(CREATE_MALLOW_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);

		// Create tables again
		onCreate(db);

	}

	public void insertApp_Data(String foldername,String namenotchange,String foldertype) {
		SQLiteDatabase database = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(FOLDERNAME, foldername);
		values.put(FOLDER_N_CHANGE, namenotchange);
		values.put(FOLDER_TYPE, foldertype);
		// The insert has no duplicate check on either name.
		database.insert(TABLE_NAME, null, values);;

	}

	// remove the folder with the given fixed name.
	public void Delete_folder(String foldername) {
		SQLiteDatabase database = this.getWritableDatabase();
		// Matches the fixed name, not the display name, so a renamed folder is still deleted by
		// its original key.
		database.delete(TABLE_NAME, FOLDER_N_CHANGE + " = ?", new String[]{String.valueOf(foldername)});
		database.close();
	}

	public void clear_allunlockapp() {
		SQLiteDatabase db =this.getWritableDatabase();
		db.delete(TABLE_NAME,null,null);
	}

	public ArrayList<String[]> get_allfoldername(String f_type) {
		ArrayList<String[]> LockedAppDatalist = new ArrayList<String[]>();
		SQLiteDatabase database = this.getWritableDatabase();
		String query = "select * FROM " + TABLE_NAME + " where " + FOLDER_TYPE + " = ?" ;
		Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(f_type)});
		if (cursor.moveToFirst()) {
			do {

				// Each entry is {display name, fixed name}. For example, the row (1, "Holiday",
				// "f_1", "image", null) gives {"Holiday", "f_1"}.
				LockedAppDatalist.add(new String[]{cursor.getString(1), cursor.getString(2)});
				System.out.println(""+LockedAppDatalist);
			} while (cursor.moveToNext());
		}
		cursor.close();
		database.close();
		return LockedAppDatalist;
	}


	/**
	 * Compares display names in every folder type, so a name used under any type counts as taken.
	 */
	public boolean is_folder_name_avlable(String name) {
		SQLiteDatabase database = this.getWritableDatabase();
		String query = "select * FROM " + TABLE_NAME + " where " + FOLDERNAME + " = ?" ;
		boolean exsist = false;
		final Cursor cursor = database.rawQuery(
				query, new String[]{String.valueOf(name)});
		if (cursor.moveToFirst()) {
			exsist = true;
			cursor.close();
		}else{
			cursor.close();
			database.close();
		}



		return exsist;
	}

	/**
	 * Rewrites every row with this fixed name, including its type, so this call can also move a
	 * folder to another type.
	 */
	public void renamefolder(String new_fname,String namenotchange,String foldertype) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(FOLDERNAME, new_fname);
		values.put(FOLDER_N_CHANGE, namenotchange);
		values.put(FOLDER_TYPE, foldertype);

		// updating row
		db.update(TABLE_NAME, values, FOLDER_N_CHANGE + " = ?",
				new String[]{String.valueOf(namenotchange)});
	}

	private static String setDatbasePath() {
		// If pathdata were P and fldername F, the directory is P/F.Data, since File drops the
		// trailing separator, and the file is P/F.Data/VAULT_HIDE_FOLDERNAME.
		File myDir = new File(Utility.pathdata + File.separator + Utility.fldername + ".Data/");

		// The result of mkdirs is not checked, and a directory that already exists leaves it false
		// without harm.
		myDir.mkdirs();
		return myDir.getAbsolutePath() + "/" + DATABASE_NAME;

	}


}
