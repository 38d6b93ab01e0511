/*
 * Keeps one row per app (name, package, status) in an SQLite table. Apps enter with status 1
 * through Unlockapp_insertApp, and update_lock_unlock_app rewrites the status by package. Readers
 * either return filtered lists sorted by name or append matching rows to the static
 * Installapplication.arrlist_Top. getsettingpakage copies rows with a given name into
 * DataBaseAdapter and sets their status here to 2. Most methods open the helper's database
 * themselves and close it before returning.
 */
package melretix.gallerylock.unlock;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import melretix.gallerylock.activity.Installapplication;
import melretix.gallerylock.database.DataBaseAdapter;
import melretix.gallerylock.model.Applications;
import melretix.gallerylock.model.UnlockAppData;

import java.util.ArrayList;
import java.util.List;

public class DataBaseUnlockapp1 extends SQLiteOpenHelper {




	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_NAME = "Unlockappdbname";
	private static final String TABLE_NAME="unlockappdatabase";

	private static final String APP_ID = "id";
	private static final String APP_NAME="a_name";
	private static final String PACKAGE_NAME="p_name";
	private static final String STATUS="status";

	/*For Unlock Application*/

	public DataBaseUnlockapp1(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);


	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Readers use columns by index: 1 is a_name, 2 is p_name and 3 is status.
		String Create_table = "CREATE TABLE "+TABLE_NAME + "(" + APP_ID
				+ " INTEGER PRIMARY KEY ," + APP_NAME +" TEXT,"+ PACKAGE_NAME+" TEXT,"+STATUS+" INTEGER" + " )";
		db.execSQL(Create_table);

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Raising DATABASE_VERSION drops every stored app row.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
		onCreate(db);

	}

    /**
     * No row is added when the package is already stored, or when it equals either excluded
     * package ignoring case; this keeps at most one row per package through this path.
     */
    public void Unlockapp_insertApp(UnlockAppData unlockAppData) {

        if (!(islockapp(unlockAppData.getA_pakagename())) && !(unlockAppData.getA_pakagename().equalsIgnoreCase("com.google.android.googlequicksearchbox"))
                && !(unlockAppData.getA_pakagename().equalsIgnoreCase("melretix.gallerylock"))) {
            System.out.println("unlockAppData" + unlockAppData.getName());
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();

            contentValues.put(APP_NAME, unlockAppData.getName());
            contentValues.put(PACKAGE_NAME, unlockAppData.getA_pakagename());
            // Every new row starts with status 1.
            contentValues.put(STATUS, 1);

            db.insert(TABLE_NAME, null, contentValues);
        }
    }


	// code to delete removed application form database

	public void remove(String pakagename) {

		SQLiteDatabase db = this.getWritableDatabase();

		// Removes every row for this package; an unknown package removes nothing.
		db.delete(TABLE_NAME, PACKAGE_NAME +" = ?", new String[]{String.valueOf(pakagename)});
		Log.i("Deleted","Uninstalled App deleted from DataBase - "+pakagename);
		db.close();
	}

	public List<String> getSelectedApps() {
		List<String> apps = new ArrayList<>();
		SQLiteDatabase db = this.getReadableDatabase();
		// Selects rows whose status column is 1, as getStatus does.
		Cursor cursor = db.rawQuery("SELECT "+APP_NAME+" FROM " +TABLE_NAME+" WHERE "+STATUS+" = 1", null);
		if (cursor.moveToFirst()) {
			do {
				// Index 0 is a_name, the only column selected.
				apps.add(cursor.getString(0));
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return apps;
	}

	/**
	 * Each entry is 1, so the list length equals the number of status-1 rows and matches the size
	 * of getSelectedApps.
	 */
	public List<Integer> getStatus() {
		List<Integer> status = new ArrayList<>();
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery("SELECT "+STATUS+" FROM " +TABLE_NAME+" WHERE status = 1", null);
		if (cursor.moveToFirst()) {
			do {
				status.add(cursor.getInt(0));
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return status;
	}

	public void update_lock_unlock_app(String appname, String pakeString , int STATUS1) {

		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put(APP_NAME, appname);
		contentValues.put(PACKAGE_NAME, pakeString);
		contentValues.put(STATUS, STATUS1);
		// Rewrites all three columns on rows matching the package; with no match nothing changes
		// and no row is inserted.
		db.update(TABLE_NAME, contentValues, PACKAGE_NAME + " = ?", new String[]{String.valueOf(pakeString)});


	}


	//  to check application is lock

	public boolean islockapp(String pakename){
		SQLiteDatabase db = this.getWritableDatabase();
		// Returns true when any row has this package; the cursor is closed, and the database is
		// closed only on the false branch.
		Cursor cursor = db.rawQuery("select "+PACKAGE_NAME+" from "+TABLE_NAME+" where "+PACKAGE_NAME+" = ?", new String[]{String.valueOf(pakename)});
		boolean found = cursor.moveToFirst();
		cursor.close();
		if (found){
			return true;
		}else{
			db.close();
			return false;
		}
	}

	/*Get all application rows except the filtered names*/

	public ArrayList<UnlockAppData> getAllunlockedapp() {
		ArrayList<UnlockAppData> LockedAppDatalist = new ArrayList<UnlockAppData>();
		// Select All Query
		String selectQuery = "SELECT  * FROM " + TABLE_NAME + " ORDER BY a_name ASC";
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				// Index 1 is a_name; the matches ignore case, so "DS" or "ZZZ" are left out too.
				UnlockAppData contact = new UnlockAppData();
				// Rows whose name is "ds", "zzz" or "melretix.gallerylock" are left out of the
				// list.
				if (!(cursor.getString(1).equalsIgnoreCase("ds")) && !(cursor.getString(1).equalsIgnoreCase("zzz"))
						&& !(cursor.getString(1).equalsIgnoreCase("melretix.gallerylock"))) {
					contact.setName(cursor.getString(1));
					contact.setA_pakagename(cursor.getString(2));
					contact.setStatus(cursor.getInt(3));
					LockedAppDatalist.add(contact);
				}
			} while (cursor.moveToNext());

		}

		// return contact list
		cursor.close();
		db.close();
		return LockedAppDatalist;

	}


    /**
     * Leaves out six names, ignoring case. When is_add_to_top is true, kept rows are appended to
     * the shared Installapplication.arrlist_Top and that list is returned, including anything it
     * already held; if no row is kept, the new empty local list is returned instead.
     */
    public ArrayList<Applications> getAllapps_lock_unlock(boolean is_add_to_top) {
        ArrayList<Applications> LockedAppDatalist = new ArrayList<Applications>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_NAME + " ORDER BY a_name ASC";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                Applications contact = new Applications();
                if (!(cursor.getString(1).equalsIgnoreCase("Play Store")) && !(cursor.getString(1).equalsIgnoreCase("Settings"))
                        && !(cursor.getString(1).equalsIgnoreCase("Package installer")) && !(cursor.getString(1).equalsIgnoreCase("Incoming Call"))
                        && !(cursor.getString(1).equalsIgnoreCase("ds")) && !(cursor.getString(1).equalsIgnoreCase("zzz"))) {
                    contact.setName(cursor.getString(1));
                    contact.setA_pakagename(cursor.getString(2));
                    contact.setStatus(cursor.getInt(3));

                    // The reference switches to the shared list on the first kept row and stays on
                    // it for later rows.
                    if (is_add_to_top){
                        Installapplication.arrlist_Top.add(contact);
                        LockedAppDatalist = Installapplication.arrlist_Top;
                    }
                    else {
                        LockedAppDatalist.add(contact);
                    }
                }
            } while (cursor.moveToNext());
        }
        // return contact list
        cursor.close();
        db.close();
        return LockedAppDatalist;
    }

    /*Adds the apps with the given name to the top list*/

    public void getfive_uperapp(String appname) {
        ArrayList<Applications> LockedAppDatalist = new ArrayList<Applications>();
        // Select All Query
        String selectQuery = "select * FROM " + TABLE_NAME + " where a_name = ?";
        // Appends every row whose a_name matches to Installapplication.arrlist_Top; SQLite's = is
        // case sensitive by default, and repeated calls append the same rows again.
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(appname)});
        // looping through all rows and adding to the top list
        if (cursor.moveToFirst()) {
            do {
                Applications contact = new Applications();
                contact.setName(cursor.getString(1));
                contact.setA_pakagename(cursor.getString(2));
                contact.setStatus(cursor.getInt(3));
                Installapplication.arrlist_Top.add(contact);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
    }

    public void get_pkgfrompkagename(String pkgname) {
        ArrayList<Applications> LockedAppDatalist = new ArrayList<Applications>();
        // Select All Query
        String selectQuery = "select * FROM " + TABLE_NAME + " where p_name = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        // Same as getfive_uperapp, but matches on p_name; nothing is returned, only the shared
        // list grows.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(pkgname)});

        // looping through all rows and adding to the top list
        if (cursor.moveToFirst()) {
            do {
                Applications contact = new Applications();
                contact.setName(cursor.getString(1));
                contact.setA_pakagename(cursor.getString(2));
                contact.setStatus(cursor.getInt(3));

                Installapplication.arrlist_Top.add(contact);

            } while (cursor.moveToNext());

        }

        cursor.close();
        db.close();
    }

	// all data clear from database
	public void clear_allunlockapp() {
		SQLiteDatabase db = this.getWritableDatabase();
		// A null where clause deletes every row in the table.
		db.delete(TABLE_NAME,null,null);
	}



	// locks the apps with the given name and marks them with status 2

	public void getsettingpakage(String appname, Context context){

		// Select All Query
		String selectQuery = "select * FROM " + TABLE_NAME + " where "+APP_NAME+" = ?";
		// For each row with this name, the app is inserted into DataBaseAdapter with 1 and its
		// status here becomes 2. update_lock_unlock_app does not close the database, so the open
		// cursor keeps iterating.
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(appname)});

		if (cursor.moveToFirst()) {
			do {
				new DataBaseAdapter(context).insertApp(cursor.getString(1), cursor.getString(2),1);
				update_lock_unlock_app(cursor.getString(1), cursor.getString(2),2);;
			} while (cursor.moveToNext());
		}

		cursor.close();
		db.close();

	}


	// get total number of application
	public int gettotalapp() {

		// Only the cursor's row count is used.
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery("SELECT  * FROM " + TABLE_NAME + " ORDER BY a_name ASC", null);

		// An empty table gives 0.
		int count = cursor.getCount();
		cursor.close();
		return count;
	}

}
