/*
 * Stores named images as BLOBs in one SQLite table and reads them back. addContact inserts a row,
 * and deleteContact removes rows by name. getAllContacts returns every image ordered by name and
 * refills the public imagename list in the same order, so index i in both lists is the same row.
 * Callers must therefore read imagename only after calling getAllContacts. Every method opens its
 * own database handle.
 */
package melretix.gallerylock.theme;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class DataBaseImage extends SQLiteOpenHelper {



	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_NAME = "imagedb";
	private static final String TABLE_CONTACTS = "contacts";
	
	private static final String KEY_ID = "id";
	private static final String KEY_NAME = "name";
	private static final String KEY_IMAGE = "image";
	/**
	 * Null until getAllContacts first runs; each call replaces it with a new list.
	 */
	public List<String> imagename;
	
	
	
	public DataBaseImage(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// id is an INTEGER PRIMARY KEY, so SQLite assigns it when an insert leaves it out; name
		// has no unique constraint, so duplicate names are kept.
		String CREATE_CONTACTS_TABLE = "CREATE TABLE " + TABLE_CONTACTS + "("
				+ KEY_ID + " INTEGER PRIMARY KEY," + KEY_NAME + " TEXT,"
				+ KEY_IMAGE + " BLOB" + ")";
		db.execSQL(CREATE_CONTACTS_TABLE);

	}

	/**
	 * Any version change discards every stored image, because the table is dropped and rebuilt
	 * empty.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drop older table if existed
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_CONTACTS);
		// Create tables again
		onCreate(db);
	}

	// code to add the new contact
	public void addContact(byte[] _image , String imagename) {
		// Only name and image are set; SQLite assigns the id.
		SQLiteDatabase db = this.getWritableDatabase();
		 ContentValues values = new ContentValues();
		values.put(KEY_NAME, imagename);
		values.put(KEY_IMAGE, _image);

		// Inserting Row
		db.insert(TABLE_CONTACTS, null, values);
		db.close(); // Closing database connection
	}

	// code to get all images, filling imagename with their names
	public List<byte[]> getAllContacts() {
		// Both lists start empty, so an empty table returns an empty list and leaves imagename
		// empty.
		List<byte[]> contactList = new ArrayList<byte[]>();
		imagename = new ArrayList<String>();
		// Select All Query
		String selectQuery = "SELECT  * FROM " + TABLE_CONTACTS + " ORDER BY name";
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
                // Indexes 1 and 2 follow the create order (id, name, image); names and blobs are
                // appended together, keeping both lists aligned.
                imagename.add(cursor.getString(1));
				contactList.add(cursor.getBlob(2));

			} while (cursor.moveToNext());

		}

		// return contact list
		cursor.close();
		db.close();
		return contactList;
		
	}

    public void deleteContact(String imagename) {

        SQLiteDatabase db = this.getWritableDatabase();

        // Every row with this name is deleted, including duplicates; no match deletes nothing.
        db.delete(TABLE_CONTACTS, "name = ?", new String[]{String.valueOf(imagename)});
        Log.i("Deleted","Uninstalled App deleted from DataBase - "+imagename);
        db.close();
    }

    // code to get the contacts count
	public int getContactsCount() {
		String countQuery = "SELECT  * FROM " + TABLE_CONTACTS;
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(countQuery, null);
		// The count is the number of rows the query returns; the rows themselves are not read.
		int count = cursor.getCount();
		cursor.close();
		
		// return count
		return count;
	}

}
