/*
 * Keeps a SQLite table of hidden media, one row per file with its original path, hidden path,
 * folder name and a type string such as image or video. Rows are added on hide, looked up by type
 * plus folder for grids and cover pictures, counted by type, and removed by hidden path or by
 * whole folder. The database file lives in a .Data folder under Utility.pathdata rather than in
 * the app's private database directory.
 */
package melretix.gallerylock;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import melretix.gallerylock.view.HidendataStore;
import melretix.gallerylock.view.Utility;

import java.io.File;
import java.util.ArrayList;

public class Hide_and_Unhide_DB extends SQLiteOpenHelper {

	private static final int DATABASE_VERSION = 1;
	private static final String TABLE_NAME = "MALLOW_VALUT_HIDE";
	private static final String APP_ID = "id";
	private static final String IMAGE_0rignal_PATH = "o_i_p";
	private static final String HIDE_IMAGE_PATH = "h_i_p";
	/**
	 * Side output of getcoverpic: the row count of the last folder it queried.
	 */
	public static int image_number_in_folder = 0;
	public static String clickpo ="-1";
	private static final String TYPE_IM_V ="CLICK_POSS";
	private static final String FOLDER_NAME="foldername";
	private static final String DATABASE_NAME = "VAULT_HIDE";

	public Hide_and_Unhide_DB(Context context) {

		// setDatbasePath is static because it must run inside the super call, before the instance
		// exists; because the name is an absolute path, the file is opened at that location.
		super(context, setDatbasePath(), null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase appsDataBase) {
		// TYPE_IM_V has INTEGER affinity but receives strings; SQLite keeps non-numeric text as
		// text, so the bound string comparisons still match. The column order here fixes the
		// cursor indexes used below: 1 is the original path and 2 is the hidden path.
		final String CREATE_APP_DATA_TABLE = "CREATE TABLE " + TABLE_NAME + "(" + APP_ID + " INTEGER PRIMARY KEY ," + IMAGE_0rignal_PATH
				+ " TEXT," + HIDE_IMAGE_PATH +" TEXT,"+ FOLDER_NAME + " TEXT,"+TYPE_IM_V+" INTEGER )";
		appsDataBase.execSQL(CREATE_APP_DATA_TABLE);

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any version bump drops every stored row before the table is recreated.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
		onCreate(db);

	}

	public void insertApp_Data(String orignalpat, String hidepath,String video,String foldername) {
		SQLiteDatabase appsDataBase = getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put(IMAGE_0rignal_PATH, orignalpat);
		contentValues.put(HIDE_IMAGE_PATH, hidepath);
		contentValues.put(TYPE_IM_V, video);
		contentValues.put(FOLDER_NAME,foldername);

		appsDataBase.insert(TABLE_NAME, null, contentValues);
	}

	public void remove(String hidenpath) {
		SQLiteDatabase appsDataBase = getWritableDatabase();
	// Deletes every row whose hidden path matches, so all duplicates of one path go.
	appsDataBase.delete(TABLE_NAME, "" + HIDE_IMAGE_PATH + " = ?", new String[] { String.valueOf(hidenpath) });

		appsDataBase.close();
	}
	public void remove_after_movefile(String fname) {
		SQLiteDatabase appsDataBase = getWritableDatabase();
		appsDataBase.delete(TABLE_NAME, "" + FOLDER_NAME + " = ?", new String[] { String.valueOf(fname) });

		appsDataBase.close();
	}

	public ArrayList<HidendataStore> getAllapps_lock_unlock(String mediatype,String foldername) {
		ArrayList<HidendataStore> LockedAppDatalist = new ArrayList<HidendataStore>();
		SQLiteDatabase appsDataBase = getWritableDatabase();
		Cursor cursor = getListDataByNumber(mediatype,foldername);
		if (cursor.moveToFirst()) {
			do {
				HidendataStore hidendataStore = new HidendataStore();
				String path = cursor.getString(1);
				hidendataStore.setHiden_folder_path(cursor.getString(2));
				hidendataStore.setImage_orignal_path(path);
				LockedAppDatalist.add(hidendataStore);
				System.out.println(""+path);
			} while (cursor.moveToNext());
		}
		cursor.close();
		appsDataBase.close();
		return LockedAppDatalist;
	}

	public void clear_allunlockapp() {
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(TABLE_NAME, null, null);
	}


	/**
	 * Returns an open cursor; the caller must close it, as both callers here do.
	 */
	public synchronized Cursor getListDataByNumber(String type,String foldername) {
		SQLiteDatabase sqLiteDatabase = getReadableDatabase();
		String querry = "SELECT * FROM " + TABLE_NAME + " where "+ TYPE_IM_V + " = ? AND "+ FOLDER_NAME +" = ?";
		Cursor cursorq = sqLiteDatabase.rawQuery(querry, new String[] { String.valueOf(type), String.valueOf(foldername) });
		return cursorq;
	}


	public String	getcoverpic(String mediatype, String foldername){
		String coverpath = "";
		SQLiteDatabase appsDataBase = getWritableDatabase();
		Cursor cursor = getListDataByNumber(mediatype,foldername);
		//get the number of image in folder
		image_number_in_folder = cursor.getCount();
		// With no ORDER BY, the cover is whichever matching row SQLite returns first; an empty
		// folder yields an empty string.
		if(cursor.moveToFirst()){
			coverpath =cursor.getString(2);
		}
		cursor.close();
		appsDataBase.close();
		return  coverpath;
	}

	/**
	 * Counts rows of one type.
	 */
	public int get_hide_image_size( String type) {
		SQLiteDatabase sqLiteDatabase = getReadableDatabase();
		String querry = "SELECT * FROM " + TABLE_NAME + " where "+ TYPE_IM_V + " = ?";
		Cursor cursorq = sqLiteDatabase.rawQuery(querry, new String[] { String.valueOf(type) });
		System.out.println();
		int count = cursorq.getCount();
		cursorq.close();
		return  count;
	}
	private static String setDatbasePath(){

		// mkdirs creates the folder before the helper opens the file, and it leaves an existing
		// folder as it is.
		String path = Utility.pathdata;
		File myDir = new File(path +File.separator+ Utility.fldername+".Data/");
		myDir.mkdirs();
		String fname = "VAULT_HIDE";
		return myDir.getAbsolutePath()+"/"+fname;

	}
}
