/*
 * A SQLiteOpenHelper that stores named image blobs in a single table. addContact inserts one row
 * per call. getAllContacts returns every blob sorted by name and, while doing so, rebuilds the
 * public imagename list in the same order, so index i of each list describes the same row.
 * imagename is only valid after getAllContacts has run. Rows are removed by name with
 * deleteContact.
 */
package independenceday.photovideolock.theme;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class DataBaseImage extends SQLiteOpenHelper {
    // Database Version
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "imagedb";

    // Contacts table name
    private static final String TABLE_CONTACTS = "contacts";

    // Contacts Table Columns names
    private static final String KEY_ID = "id";
    private static final String KEY_NAME = "name";
    private static final String KEY_IMAGE = "image";

    /**
     * Null until getAllContacts runs; replaced on each call and kept parallel to that call's
     * returned blob list.
     */
    public List<String> imagename;


    public DataBaseImage(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // An INTEGER PRIMARY KEY column aliases SQLite's rowid, so ids are assigned automatically
        // and addContact never supplies one.
        String CREATE_CONTACTS_TABLE = "CREATE TABLE " + TABLE_CONTACTS + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_NAME + " TEXT,"
                + KEY_IMAGE + " BLOB" + ")";
        db.execSQL(CREATE_CONTACTS_TABLE);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CONTACTS);

        // Create tables again
        onCreate(db);
    }

    /**
     * Names are not unique, so adding the same name twice creates two rows and both are returned
     * by getAllContacts.
     */
    public void addContact(byte[] _image, String imagename) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_NAME, imagename);

        values.put(KEY_IMAGE, _image); //save as image

        db.insert(TABLE_CONTACTS, null, values);
        db.close();
    }

    public List<byte[]> getAllContacts() {
        List<byte[]> contactList = new ArrayList<byte[]>();
        imagename = new ArrayList<>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_CONTACTS +" ORDER BY " + KEY_NAME;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {


                // With SELECT *, columns follow the CREATE TABLE order: 0 is id, 1 is name, 2 is
                // the image blob.
                imagename.add(cursor.getString(1));


                contactList.add(cursor.getBlob(2)); //for image
            } while (cursor.moveToNext());
        }

        // return contact list
        cursor.close();
        db.close();
        return contactList;
    }
    public void deleteContact(String imagename) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        // Deletes every row with this name; a null argument becomes the text "null" through
        // String.valueOf and matches only rows with that literal name.
        sqLiteDatabase.delete(TABLE_CONTACTS,KEY_NAME + " = ?", new String[]{String.valueOf(imagename)});
        Log.i("Deleted", "Uninstalled App deleted from DataBase - " + imagename);
        sqLiteDatabase.close();
    }

    /**
     * Counts rows by fetching them all and reading the cursor's row count.
     */
    public int  getContactsCount() {
        String countQuery = "SELECT  * FROM " + TABLE_CONTACTS;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();

        // return count
        return count;


    }


}
