/*
 * A SQLiteOpenHelper holding one row per app: name, package and an integer status. New rows start
 * at status 1 and are skipped when the package already exists. The adapter in this package sets
 * status 2 when an app is locked into DataBaseAdapter and sets it back to 1 when the app is
 * unlocked; getsettingpakage performs the same lock step by name. Several readers append
 * Applications to the static Installapplication.arrlist_Top, so their results accumulate across
 * calls, and nothing here clears that list.
 */
package independenceday.photovideolock.unlock;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import independenceday.photovideolock.activity.Installapplication;
import independenceday.photovideolock.database.DataBaseAdapter;
import independenceday.photovideolock.model.Applications;
import independenceday.photovideolock.model.UnlockAppData;

import java.util.ArrayList;
import java.util.List;

public class DataBaseUnlockapp1 extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "Unlockappdbname";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_NAME = "unlockappdatabase";
    private static final String APP_ID = "id";
    private static final String APP_NAME = "a_name";
    private static final String PACKAGE_NAME = "p_name";
    private static final String STATUS = "status";
    public DataBaseUnlockapp1(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREATE_CONTACTS_TABLE = "CREATE TABLE " + TABLE_NAME + "("
                + APP_ID + " INTEGER PRIMARY KEY ," + APP_NAME + " TEXT,"
                + PACKAGE_NAME + " TEXT," + STATUS + " INTEGER " + ")";
        db.execSQL(CREATE_CONTACTS_TABLE);
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }
    /**
     * Inserts only when the package is absent and is neither the search-box package nor this app's
     * own package; the new row gets status 1.
     */
    public void Unlockapp_insertApp(UnlockAppData unlockAppData){
        // When the package is absent, islockapp closes the database, and the following
        // getWritableDatabase call reopens it.
        if (!islockapp(unlockAppData.getA_pakagename())){
            if (!unlockAppData.getA_pakagename().equalsIgnoreCase("com.google.android.googlequicksearchbox")){
                if (!unlockAppData.getA_pakagename().equalsIgnoreCase("independenceday.photovideolock")) {
                    System.out.println("unlockAppData" + unlockAppData.getName());
                    SQLiteDatabase db = this.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put(APP_NAME, unlockAppData.getName());
                    values.put(PACKAGE_NAME, unlockAppData.getA_pakagename());
                    values.put(STATUS, 1);
                    db.insert(TABLE_NAME, null, values);
                }
            }

        }
    }
    public void remove(String pakagename){
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.delete(TABLE_NAME,PACKAGE_NAME + " = ?", new String[]{String.valueOf(pakagename)});
        Log.i("Deleted", "Uninstalled App deleted from DataBase - " + pakagename);
        sqLiteDatabase.close();
    }
    public List<String> getSelectedApps(){
        List<String> apps = new ArrayList<String>();
        // Selects rows whose status column is 1, as getStatus does.
        String selectQuery = "SELECT " + APP_NAME +" FROM " + TABLE_NAME + " WHERE " + STATUS + " = 1";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery,null);
        if (cursor.moveToFirst()){
            do{
                apps.add(cursor.getString(0));
            }while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return apps;
    }


    /**
     * Returns one entry per row with status 1, all equal to 1, e.g. three such rows give [1, 1,
     * 1]; only the size carries information.
     */
    public List<Integer> getStatus(){
        List<Integer> status = new ArrayList<Integer>();
        String selectQuery = "SELECT status FROM " + TABLE_NAME + " WHERE status = 1";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery,null);
        if (cursor.moveToFirst()){
            do{
                status.add(cursor.getInt(0));
            }while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return status;
    }
    /**
     * Matches rows by package and also rewrites the name; if no row has that package, nothing
     * changes.
     */
    public void update_lock_unlock_app(String appname,String pakeString,int status){
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(APP_NAME,appname);
        values.put(PACKAGE_NAME,pakeString);
        values.put(STATUS,status);
        sqLiteDatabase.update(TABLE_NAME,values,PACKAGE_NAME + " = ?", new String[]{String.valueOf(pakeString)});
    }

    /**
     * True if at least one row has this package. The database is closed only when no row is found.
     */
    public boolean islockapp(String pakename) {
        SQLiteDatabase db = this.getWritableDatabase();
        boolean exists = false;
        String selectQuery = "select " + PACKAGE_NAME + " from " + TABLE_NAME + " where " + PACKAGE_NAME + " = ?";
        Cursor mCursor = db.rawQuery(selectQuery, new String[]{String.valueOf(pakename)});
        if (mCursor.moveToFirst()) {
            exists = true;
            mCursor.close();
        } else {
            mCursor.close();
            db.close();
        }
        return exists;
    }
    public ArrayList<UnlockAppData> getAllunlockedapp(){
        ArrayList<UnlockAppData> LockedAppDatalist = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_NAME + " ORDER BY " + APP_NAME + " ASC";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()){
            do{
                UnlockAppData contact = new UnlockAppData();
                // Column 1 is the app name; rows whose name equals "ds", "zzz" or the text
                // "independenceday.photovideolock" are left out.
                if (!cursor.getString(1).equalsIgnoreCase("ds")){
                    if(!cursor.getString(1).equalsIgnoreCase("zzz")){
                        if (!cursor.getString(1).equalsIgnoreCase("independenceday.photovideolock")){
                            contact.setName(cursor.getString(1));
                            contact.setA_pakagename(cursor.getString(2));
                            contact.setStatus(cursor.getInt(3));
                            LockedAppDatalist.add(contact);
                        }
                    }
                }
            }while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return LockedAppDatalist;
    }
    /**
     * Rows named Play Store, Settings, Package installer, Incoming Call, ds or zzz are excluded.
     * With is_add_to_top, each remaining row is appended to the static arrlist_Top, and the
     * returned reference becomes that shared list, including anything it already held. If no row
     * passes the filter, the new empty local list is returned instead.
     */
    public ArrayList<Applications> getAllapps_lock_unlock(boolean is_add_to_top){
        ArrayList<Applications> LockedAppDatalist = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_NAME + " ORDER BY " + APP_NAME + " ASC";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()){
            do{
                Applications contact = new Applications();
                if (!cursor.getString(1).equalsIgnoreCase("Play Store")){
                    if (!cursor.getString(1).equalsIgnoreCase("Settings")){
                        if (!cursor.getString(1).equalsIgnoreCase("Package installer")){
                            if (!cursor.getString(1).equalsIgnoreCase("Incoming Call")){
                                if (!cursor.getString(1).equalsIgnoreCase("ds")){
                                    if(!cursor.getString(1).equalsIgnoreCase("zzz")){
                                        contact.setName(cursor.getString(1));
                                        contact.setA_pakagename(cursor.getString(2));
                                        contact.setStatus(cursor.getInt(3));
                                        if (is_add_to_top){
                                            Installapplication.arrlist_Top.add(contact);
                                            LockedAppDatalist = Installapplication.arrlist_Top;
                                        }else{
                                            LockedAppDatalist.add(contact);
                                        }

                                    }
                                }
                            }
                        }
                    }
                }

            }while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return LockedAppDatalist;
    }
    /**
     * Appends every row with exactly this name to arrlist_Top and returns nothing; calling it
     * twice for the same name adds the row twice.
     */
    public void getfive_uperapp(String appname){
        ArrayList<Applications> LockedAppDatalist = new ArrayList<>();
        String selectQuery = "select * FROM " + TABLE_NAME + " where " + APP_NAME + " = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(appname)});
        if (cursor.moveToFirst()){
            do{
                Applications contact = new Applications();

                contact.setName(cursor.getString(1));
                contact.setA_pakagename(cursor.getString(2));
                contact.setStatus(cursor.getInt(3));
                Installapplication.arrlist_Top.add(contact);

            }while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
    }
    /**
     * Same as getfive_uperapp but matches on package name.
     */
    public void get_pkgfrompkagename(String pkgname){
        ArrayList<Applications> LockedAppDatalist = new ArrayList<>();
        String selectQuery = "select * FROM " + TABLE_NAME + " where " + PACKAGE_NAME + " = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(pkgname)});
        if (cursor.moveToFirst()){
            do{
                Applications contact = new Applications();
                contact.setName(cursor.getString(1));
                contact.setA_pakagename(cursor.getString(2));
                contact.setStatus(cursor.getInt(3));
                Installapplication.arrlist_Top.add(contact);

            }while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
    }
    /**
     * Deletes every row while keeping the table.
     */
    public void clear_allunlockapp(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME, null, null);
    }
    /**
     * For each row with this name, copies the app into DataBaseAdapter with status 1 and sets its
     * status here to 2, the same two writes the adapter's switch makes when locking.
     */
    public void getsettingpakage(String appname,Context context){
        String selectQuery = "select * FROM " + TABLE_NAME + " where " + APP_NAME + " = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(appname)});
        if (cursor.moveToFirst()) {
            do {
                DataBaseAdapter dataBaseAdapter = new DataBaseAdapter(context);
                dataBaseAdapter.insertApp(cursor.getString(1),cursor.getString(2),1);
                update_lock_unlock_app(cursor.getString(1),cursor.getString(2),2);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
    }
    /**
     * Counts all rows; the ORDER BY does not affect the count.
     */
    public int gettotalapp(){
        String selectQuery = "SELECT  * FROM " + TABLE_NAME + " ORDER BY " + APP_NAME + " ASC";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }
}
