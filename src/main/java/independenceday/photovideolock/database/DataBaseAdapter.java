/*
 * Keeps a list of apps in an SQLite table with an app label, a package name and an integer status
 * where 1 marks the app as selected. insertApp calls islockapp to skip packages that already have
 * a row, updateStatus flips a row's status between 0 and 1 by label, and the getters return
 * labels, statuses, full records, package names or a row count. islockapp writes the package it
 * was asked about to the static pakagename and keeps its cursor in the resultSet field, so that
 * state is shared by every caller of the instance and, for pakagename, of the class.
 */
package independenceday.photovideolock.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import independenceday.photovideolock.model.LockedAppData;

import java.util.ArrayList;
import java.util.List;

public class DataBaseAdapter extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "animesh_applock1";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_NAME = "applock_scr1";
    private static final String APP_ID = "id";
    /**
     * Overwritten by every islockapp call, including the one insertApp makes before inserting.
     */
    public static String pakagename = "";
    private static final String APP_NAME = "a_name";
    private static final String PACKAGE_NAME = "p_name";
    /**
     * Cursor field used by islockapp; updateStatus declares a local of the same name that hides
     * it.
     */
    Cursor resultSet;
    private static final String STATUS = "status";

    public DataBaseAdapter(Context context) // The constructor of the DBAdapter
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // creation of the table
        String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + "(" + APP_ID + " INTEGER PRIMARY KEY ,"
                + APP_NAME + " TEXT," + PACKAGE_NAME + " TEXT," + STATUS + " INTEGER" + " )";
        // Column order is id 0, a_name 1, p_name 2, status 3; getAllLockedapp and
        // getAllLockappPakge read by these indexes.
        db.execSQL(CREATE_TABLE);


    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    // insert data into database
    public void insertApp(String appmame, String pkg_name, int status) {
        // For "com.android.incallui" islockapp always reports false, so that package gets a new
        // row on every call.
        if (!islockapp(pkg_name)) {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(APP_NAME, appmame);
            contentValues.put(PACKAGE_NAME, pkg_name);
            contentValues.put(STATUS, status);
            db.insert(TABLE_NAME, null, contentValues);
        }
    }

    public void remove(String pakagename) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Deletes every row with this package name; the logged message is written whether or not a
        // row matched.
        db.delete(TABLE_NAME, PACKAGE_NAME + " =?", new String[]{pakagename});
        Log.i("Deleted", "Uninstalled App deleted from DataBase - " + pakagename);
        db.close();
    }

    public List<String> getSelectedApps() {
        List<String> apps = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        // The WHERE clause selects rows whose status column is 1.
        String getquery = "SELECT " + APP_NAME + " FROM " + TABLE_NAME + " WHERE " + STATUS + " = 1";
        Cursor cursor = db.rawQuery(getquery, null);
        if (cursor.moveToFirst()) {
            do {
                apps.add(cursor.getString(0));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return apps;
    }

    /**
     * Only status-1 rows are selected, so each element is 1 and the size equals the number of
     * selected apps; statuses 1, 0, 1 give [1, 1].
     */
    public List<Integer> getStatus() {
        List<Integer> status = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String getquery = "SELECT " + STATUS + " FROM " + TABLE_NAME + " WHERE " + STATUS + " = 1";
        Cursor cursor = db.rawQuery(getquery, null);
        if (cursor.moveToFirst()) {
            do {
                status.add(cursor.getInt(0));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return status;
    }

    /**
     * Toggles the status of rows with this label: a stored 1 becomes 0 and a 0 becomes 1.
     */
    public void updateStatus(String app_name) {
        String SelectedQuery = "select " + STATUS + " from " + TABLE_NAME + " where a_name = ?";
        Cursor resultSet = this.getReadableDatabase().rawQuery(SelectedQuery, new String[]{String.valueOf(app_name)});
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        // If several rows share the label, the last row read decides the new value and all of them
        // receive it.
        if (resultSet.moveToFirst()) {
            do {
                if (resultSet.getInt(0) == 1) {
                    cv.put(STATUS, 0);
                } else {
                    cv.put(STATUS, 1);
                }
            } while (resultSet.moveToNext());
        }
        // With no matching row cv stays empty and the update is skipped.
        if (cv.size() > 0) {
            db.update(TABLE_NAME, cv, APP_NAME + "=?", new String[]{app_name});
        }
        Log.i("Updated", "Status updated");
        resultSet.close();
        db.close();
    }

    /**
     * Returns true when a row with this package exists, except that "com.android.incallui" always
     * returns false.
     */
    public boolean islockapp(String pakename) {
        boolean data = false;
        try {
            pakagename = pakename;
            SQLiteDatabase sqldb = this.getWritableDatabase();
            String SelectedQuery = "select " + PACKAGE_NAME + " from " + TABLE_NAME + " where p_name = ?";
            resultSet = sqldb.rawQuery(SelectedQuery, new String[]{String.valueOf(pakename)});
            if (resultSet.moveToFirst()) {
                if (pakename.equalsIgnoreCase("com.android.incallui")) {
                    data = false;
                } else {
                    data = true;
                }
            } else {
                // The database is closed here only when no row matched.
                sqldb.close();
                if (resultSet != null) {
                    resultSet.close();
                }
            }
        } finally {
            // The finally block closes the cursor on every path, including an exception from the
            // query.
            if (resultSet != null) {
                resultSet.close();
            }
        }
        return data;
    }

    public ArrayList<LockedAppData> getAllLockedapp() {
        ArrayList<LockedAppData> LockedAppDatalist = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = "SELECT  * FROM " + TABLE_NAME + " ORDER BY " + APP_NAME;
        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                LockedAppData contact = new LockedAppData();
                contact.setName(cursor.getString(1));
                contact.setA_pakagename(cursor.getString(2));
                // Status is set true for every row regardless of the stored status column.
                contact.setStatus(true);
                // Adding contact to list
                LockedAppDatalist.add(contact);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return LockedAppDatalist;
    }

    public ArrayList<String> getAllLockappPakge() {
        ArrayList<String> LockedAppDatalist = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = "SELECT  * FROM " + TABLE_NAME + " ORDER BY " + APP_NAME;
        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {

                LockedAppDatalist.add(cursor.getString(2));
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return LockedAppDatalist;
    }

    /**
     * Counts all rows whatever their status; unlike the other readers it leaves the database open.
     */
    public int isTotalappLoked() {
        int data = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = "SELECT  * FROM " + TABLE_NAME + " ORDER BY " + APP_NAME;
        Cursor cursor = db.rawQuery(selectQuery, null);
        data = cursor.getCount();
        cursor.close();
        return data;
    }
}
