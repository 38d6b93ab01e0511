/*
 * Keeps a table of apps chosen for locking, each with an app name, a package name and an integer
 * status. insertApp adds a package only when islockapp finds no row for it, and remove deletes by
 * package. updateStatus flips the stored status between 1 and 0 for rows with a given app name.
 * getAllLockedapp and getAllLockappPakge return rows sorted by app name, while getSelectedApps and
 * getStatus read them unsorted. islockapp also leaves the package it checked in the static
 * pakagename and its cursor in the resultSet field.
 */
package melretix.gallerylock.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import melretix.gallerylock.model.LockedAppData;

import java.util.ArrayList;
import java.util.List;

public class DataBaseAdapter extends SQLiteOpenHelper {
	/******************
	 * AdapterDatabase Name
	 **************************/
	private static final String DATABASE_NAME = "animesh_applock1";
	private static final int DATABASE_VERSION = 1;

	/******************
	 * AdapterDatabase Table Name
	 **************************/
	private static final String TABLE_NAME = "applock_scr1";

	/******************
	 * Row ROW 1
	 **************************/
	private static final String APP_ID = "id";

	/******************
	 * Row ROW 2
	 **************************/
	private static final String APP_NAME = "a_name";
	/******************
	 * Row ROW 3
	 **************************/
	private static final String PACKAGE_NAME = "p_name";

	/******************
	 * row 4
	 **************************/
	private static final String STATUS = "status";

	/**
	 * Holds the cursor of the latest islockapp query, which that method closes in its finally
	 * block.
	 */
	Cursor resultSet;


	/**
	 * Static, so every islockapp call on any instance overwrites it with the package it just
	 * checked.
	 */
	public static String pakagename = "";

	public DataBaseAdapter(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);

	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Column indexes are id 0, a_name 1, p_name 2, status 3, and getAllLockedapp and
		// getAllLockappPakge read by these indexes.
		String CREATE_MALLOW_TABLE = "CREATE TABLE " + TABLE_NAME + "("
				+ APP_ID + " INTEGER PRIMARY KEY ," + APP_NAME + " TEXT,"
				+ PACKAGE_NAME + " TEXT," + STATUS + " INTEGER )";
		db.execSQL(CREATE_MALLOW_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);

		// Create tables again
		onCreate(db);

	}

	// insert the data to the database.
	public void insertApp(String appmame, String pkg_name, int status) {

		// The duplicate check goes through islockapp, which returns false for
		// "com.android.incallui" even when it is stored, so that package can be inserted more than
		// once.
		if (islockapp(pkg_name) == false) {
			SQLiteDatabase database = this.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put(APP_NAME, appmame); // a_name
			values.put(PACKAGE_NAME, pkg_name); // p_name
			values.put(STATUS, status); // status
			database.insert(TABLE_NAME, null, values);
		}

	}

	// remove the data from the database that are already deleted.
	public void remove(String pakagename) {
		SQLiteDatabase database = this.getWritableDatabase();
		// Deletes every row carrying this package name.
		database.delete(TABLE_NAME, PACKAGE_NAME + " = ?",
				new String[]{String.valueOf(pakagename)});
		Log.i("Deleted", "Uninstalled App deleted from DataBase - "
				+ pakagename);
		database.close();
	}

	// get all checked apps.
	public List<String> getSelectedApps() {


		// Every row in the table is an app chosen for locking.
		List<String> apps = new ArrayList<String>();
		SQLiteDatabase database = this.getReadableDatabase();
		// The query has no ORDER BY, so names come back in whatever order SQLite returns them.
		Cursor cursor = database.rawQuery(
				"SELECT a_name FROM applock_scr1", null);
		if (cursor.moveToFirst()) {
			do {
				apps.add(cursor.getString(0));
			} while (cursor.moveToNext());
		}

		cursor.close();

		database.close();

		return apps;
	}

	// get status of selected apps.
	public List<Integer> getStatus() {
		List<Integer> status = new ArrayList<Integer>();
		SQLiteDatabase database = this.getReadableDatabase();
		Cursor cursor = database.rawQuery(
				"SELECT status FROM applock_scr1", null);
		if (cursor.moveToFirst()) {
			do {
				status.add(cursor.getInt(0));
			} while (cursor.moveToNext());

		}
		cursor.close();

		database.close();
		return status;
	}

	// toggles the status of the app with the given name.

	public void updateStatus(String app_name) {
		// This local hides the resultSet field, so the cursor islockapp keeps is not touched.
		Cursor resultSet;
		resultSet = this.getReadableDatabase().rawQuery(
				"select status from applock_scr1 where a_name = ?",
				new String[]{String.valueOf(app_name)});
		SQLiteDatabase database = this.getWritableDatabase();

		ContentValues cv = new ContentValues();

		// The value put last wins. If one row has status 1, cv gets 0. If several rows share the
		// name with different statuses, the last row read decides the value written to all of
		// them.
		if (resultSet.moveToFirst()) {
			do {
				if (resultSet.getInt(0) == 1) {

					cv.put(STATUS, 0);
				} else {

					cv.put(STATUS, 1);
				}
			} while (resultSet.moveToNext());
		}

		// If no row matches, cv stays empty and no update is made.
		if (cv.size() > 0) {
			// Writes the same flipped status to every row with this app name.
			database.update(TABLE_NAME, cv, APP_NAME + " = ?",
					new String[]{String.valueOf(app_name)});
		}
		Log.i("Updated", "Status updated");
		resultSet.close();

		database.close();

	}

	// check whether the app with the given package name is locked.

	public boolean islockapp(String pakename) {
		try {
			boolean islocked = false;
			// Records the package before querying, even when the query then throws.
			pakagename = pakename;

			SQLiteDatabase database = this.getWritableDatabase();
			resultSet = database.rawQuery("select p_name from applock_scr1 where p_name = ?",
					new String[]{String.valueOf(pakename)});
			// For example, islockapp("com.android.incallui") returns false even when that package
			// has a row.
			if (resultSet.moveToFirst()) {
				// the in-call UI is never treated as locked
				if (!pakename.equalsIgnoreCase("com.android.incallui")) {
					islocked = true;
				}
			}else{
				// The database is closed only when no row is found, so a positive answer leaves it
				// open.
				database.close();
			}


			return islocked;
		} finally {
			// Runs after the return value is computed, so the cursor is closed on every path,
			// including exceptions.
			if (resultSet != null)
				resultSet.close();
		}

	}

	// get all locked app
	public ArrayList<LockedAppData> getAllLockedapp() {
		ArrayList<LockedAppData> LockedAppDatalist = new ArrayList<LockedAppData>();

		SQLiteDatabase database = this.getWritableDatabase();
		Cursor cursor = database.rawQuery(
				"SELECT  * FROM applock_scr1 ORDER BY a_name", null);
		if (cursor.moveToFirst()) {
			do {
				LockedAppData contact = new LockedAppData();
				contact.setName(cursor.getString(1));
				contact.setA_pakagename(cursor.getString(2));
				// Every returned entry is marked true whatever its stored status column holds.
				contact.setStatus(true);
				LockedAppDatalist.add(contact);
			} while (cursor.moveToNext());
		}

		cursor.close();
		database.close();

		return LockedAppDatalist;
	}


	public ArrayList<String> getAllLockappPakge() {
		ArrayList<String> LockedAppDatalist = new ArrayList<String>();

		SQLiteDatabase database = this.getWritableDatabase();
		Cursor cursor = database.rawQuery(
				"SELECT  * FROM applock_scr1 ORDER BY a_name", null);
		if (cursor.moveToFirst()) {
			do {
				// Column 2 is the package name, and the list is ordered by app name, not by
				// package.
				LockedAppDatalist.add(cursor.getString(2));
			} while (cursor.moveToNext());
		}

		cursor.close();
		database.close();

		return LockedAppDatalist;
	}


	public int isTotalappLoked() {
		SQLiteDatabase database = this.getWritableDatabase();
		Cursor cursor = database.rawQuery(
				"SELECT  * FROM applock_scr1 ORDER BY a_name", null);
		// Only the cursor's row count is used.
		int count = cursor.getCount();
		cursor.close();
		return count;


	}
}
