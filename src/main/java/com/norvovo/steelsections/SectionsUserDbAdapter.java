package com.norvovo.steelsections;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Opens a separate file, SteelSectionUserProperties, that holds only SectionUser. Its rows are not
 * visible through SectionsDbAdapter, even though that class declares a table of the same name.
 * open() must be called first.
 */
public class SectionsUserDbAdapter {

	public static final String KEY_DESC = "Description";

	/**
	 * These keys are public, so callers can read cursor columns by name. They must match
	 * DATABASE_CREATE_TBL_USER.
	 */
	public static final String KEY_ROWID = "_id";
	public static final String KEY_DEPTH = "Depth";
	public static final String KEY_TWEB = "tweb_wall";
	public static final String KEY_BF1 = "Bf1";
	public static final String KEY_TF1 = "Tf1";
	public static final String KEY_BF2 = "Bf2";
	public static final String KEY_TF2 = "Tf2";
	public static final String KEY_SHAPE = "Shape";
	public static final String KEY_SOURCE = "Source";
	public static final String KEY_UNITS = "Units";

	/**
	 * Shares its log tag with SectionsDbAdapter, so log lines from both classes appear under one
	 * name.
	 */
	private static final String TAG = "SectionsDbAdapter";
	private DatabaseHelper mDbHelper;
	private SQLiteDatabase mDb;

	private static final String DATABASE_NAME = "SteelSectionUserProperties";
	private static final String DATABASE_TBL_USER = "SectionUser";

	private static final int DATABASE_VERSION = 1;

	private final Context mCtx;

	private static final String DATABASE_CREATE_TBL_USER = "create table "
			+ DATABASE_TBL_USER + " (" + KEY_ROWID
			+ " integer primary key autoincrement, " + KEY_DESC
			+ " text not null, " + KEY_DEPTH + " number not null, " + KEY_TWEB
			+ " number not null, " + KEY_BF1 + " number, " + KEY_TF1
			+ " number, " + KEY_BF2 + " number, " + KEY_TF2 + " number, "
			+ KEY_SHAPE + " text not null, " + KEY_SOURCE
			+ " text not null, " + KEY_UNITS + " text not null);";

	/**
	 * Database helper
	 */
	private static class DatabaseHelper extends SQLiteOpenHelper {

		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {

			db.execSQL(DATABASE_CREATE_TBL_USER);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

			Log.w(TAG, "Upgrading database from version " + oldVersion + " to "
					+ newVersion + ", which will destroy all old data");
			db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TBL_USER);
			onCreate(db);
		}
	}
	
	public SectionsUserDbAdapter(Context ctx) {
		this.mCtx = ctx;
	}
	
	/**
	 * open section database
	 */
	public SectionsUserDbAdapter open() throws SQLException {
		// Each call builds a new helper. The first open of a missing file runs onCreate.
		mDbHelper = new DatabaseHelper(mCtx);
		mDb = mDbHelper.getWritableDatabase();
		return this;
	}

	/**
	 * close sections database
	 */
	public void close() {
		// Throws NullPointerException if open() was never called.
		mDb.close();
		mDbHelper.close();

	}

	/**
	 *  Create a new section entry using the details provided. 
	 *  If the entry is successfully created return the new rowId 
	 *  for that entry, otherwise return a -1 to indicate failure.
	 */
	public long createNewRecord(String table, String desc, String depth,
			String tweb, String bf1, String tf1, String bf2, String tf2,
			String shape, String source, String units) {
		ContentValues initialValues = new ContentValues();
		initialValues.put(KEY_DESC, desc);
		initialValues.put(KEY_DEPTH, depth);
		initialValues.put(KEY_TWEB, tweb);
		initialValues.put(KEY_BF1, bf1);
		initialValues.put(KEY_TF1, tf1);
		initialValues.put(KEY_BF2, bf2);
		initialValues.put(KEY_TF2, tf2);
		initialValues.put(KEY_SHAPE, shape);
		initialValues.put(KEY_SOURCE, source);
		initialValues.put(KEY_UNITS, units);
		// Returns -1 on failure, for example when shape, source or units is null, because those
		// columns are not null.
		return mDb.insert(table, null, initialValues);
	}

	/**
	 * Delete the given record
	 * 
	 * @param rowId
	 *            id of record to delete
	 * @return true if deleted, false otherwise
	 */
	public boolean deleteRecord(String table, long rowId) {
		// rowId is concatenated, for example "_id=7". Returns true if at least one row was
		// removed.
		return mDb.delete(table, KEY_ROWID + "=" + rowId, null) > 0;

	}

	/**
	 * Delete all records from the given table
	 * 
	 */
	public boolean deleteAllRecords(String table) {
		return mDb.delete(table, null, null) > 0;
	}

	/**
	 * Return a Cursor over the list of all records in the table
	 * shows all columns
	 * 
	 * @return Cursor over all records
	 */
	public Cursor fetchAllRecords(String table) {
		return mDb.query(table, new String[] { 

				KEY_ROWID, KEY_DESC, KEY_DEPTH, KEY_TWEB, KEY_BF1, KEY_TF1,
				KEY_BF2, KEY_TF2, KEY_SHAPE, KEY_SOURCE, KEY_UNITS },
				null, null, null, null, null);
	}

	/**
	 * Return a Cursor positioned at the record that matches the given rowId
	 * shows all columns
	 * 
	 * @param rowid
	 *            id of record to retrieve
	 * @return Cursor positioned to matching record, if found
	 * @throws SQLException
	 *             if record could not be found/retrieved
	 */
	public Cursor fetchRecordbyID(String table, String rowid) throws SQLException {

		// The columns match SectionUser exactly; there is no Radius. rowid is bound, so a missing
		// row gives an empty cursor rather than null.
		Cursor mCursor = mDb.query(true, table, new String[] {

				KEY_ROWID, KEY_DESC, KEY_DEPTH, KEY_TWEB, KEY_BF1, KEY_TF1,
				KEY_BF2, KEY_TF2, KEY_SHAPE, KEY_SOURCE, KEY_UNITS },
				KEY_ROWID + " = ? ", new String[] { rowid }, null, null, null, null);

		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;

	}

	/**
	 * Return a Cursor positioned at the record that matches the given
	 * description
	 * 
	 * @param description
	 *            description of record to retrieve
	 * @return Cursor positioned to matching record, if found
	 * @throws SQLException
	 *             if record could not be found/retrieved
	 */
	public Cursor fetchRecordbyDescription(String table, String description)
			throws SQLException {

		// description goes into the WHERE text as given, so it must already be a valid SQL
		// expression, such as a single-quoted literal.
		Cursor mCursor = mDb.query(true, table, new String[] {

		KEY_ROWID, KEY_DESC, KEY_DEPTH, KEY_TWEB, KEY_BF1,		KEY_TF1,
		KEY_BF2, KEY_TF2, KEY_SHAPE, KEY_SOURCE, KEY_UNITS }, 
				KEY_DESC+ "=" + description, null, null, null, null, null);

		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;

	}

	/**
	 * Return a Cursor over the list of all records in the selected table shows
	 * only ID and KEY_DESC columns (to populate a list)
	 * 
	 * @return Cursor over all records, or null if the query failed
	 */
	public Cursor fetchRecordsbySource(String table, String src) {
		Log.v("In fetchRecordsbySource", "table = " + table + "   source = " + src);
		Cursor mCursor;

		try {
			// Any SQLException is caught and null is returned, so callers must null-check the
			// result.
			mCursor = mDb.query(true, table, new String[] { 
					KEY_ROWID, KEY_DESC

			}, KEY_SOURCE + " = ?", new String[] { src }, null, null, null, null);

		} catch (SQLException e) {
			e.printStackTrace();
			mCursor = null;
		}
		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;

	}
	
	/**
	 * Return a Cursor over the list of all records in the selected table shows
	 * only ID and KEY_DESC columns (to populate a list) 
	 * Uses ORDER BY
	 * 
	 * @return Cursor over all records
	 */
	public Cursor fetchRecordsbySourceReverse(String table, String src, String orderby)
			throws SQLException {


		// orderby must be "ASC" or "DESC", since it is appended after _id.
		Cursor mCursor = mDb.query(table, new String[] { 
				KEY_ROWID, KEY_DESC

		}, KEY_SOURCE + " = ?", new String[] { src }, null, null, KEY_ROWID + " " +orderby);

		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;

	}

	/**
	 * Return a Cursor over the list of all records in the selected table shows
	 * only ID and KEY_DESC columns (to populate a list) 
	 * 
	 * @return Cursor over all records
	 */
	public Cursor fetchRecordsbySourceShape(String table, String src, String shape)
			throws SQLException {

		Cursor mCursor = mDb.query(true, table, new String[] { 
				KEY_ROWID, KEY_DESC


		}, KEY_SOURCE + " = ? AND " + KEY_SHAPE + " = ? ", new String[] { src , shape }, null, null, null, null);

		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;

	}
	
	/**
	 * Return a Cursor over the list of all records in the selected table shows
	 * only ID and KEY_DESC columns (to populate a list) 
	 * Uses ORDER BY
	 * 
	 * @return Cursor over all records
	 */
	public Cursor fetchRecordsbySourceShapeSortByDepth(String table, String src, String shape, String orderby)
			throws SQLException {

		// Depth has NUMERIC affinity, so the sort is by numeric value, not text.
		Cursor mCursor = mDb.query(table, new String[] { 
				KEY_ROWID, KEY_DESC

		}, KEY_SOURCE+ " = ? AND " + KEY_SHAPE + " = ? ", new String[] { src , shape }, null, null, KEY_DEPTH + " " + orderby);

		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;

	}
	
	/**
	 * Return a Cursor over the list of all records in the selected table shows
	 * only ID and KEY_DESC columns (to populate a list) 
	 * Uses ORDER BY
	 * 
	 * @return Cursor over all records
	 */
	public Cursor fetchRecordsbySourceShapeReverse(String table, String src,
			String shape, String orderby) throws SQLException {

		Cursor mCursor = mDb.query(table, new String[] { 
				KEY_ROWID, KEY_DESC

		}, KEY_SOURCE + " = ? AND " + KEY_SHAPE + " = ? ", 
				new String[] { src , shape }, null, null, KEY_ROWID + " " +orderby);

		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;

	}
	
	/**
	 * Update the record using the details provided. 
	 * 
	 */
	public boolean updateRecord(String table, Long rowid, String desc,
			String depth, String tweb, String bf1, String tf1, String bf2,
			String tf2, String imajor, String iminor, String plmajor,
			String plminor, String jtorsion, String area, String warping,
			String cychannel, String shape, String source, String units) {
		ContentValues args = new ContentValues();
		args.put(KEY_DESC, desc);
		args.put(KEY_DEPTH, depth);
		args.put(KEY_TWEB, tweb);
		args.put(KEY_BF1, bf1);
		args.put(KEY_TF1, tf1);
		args.put(KEY_BF2, bf2);
		args.put(KEY_TF2, tf2);
		args.put(KEY_SHAPE, shape);
		args.put(KEY_SOURCE, source);
		args.put(KEY_UNITS, units);

		// A null rowid produces "_id=null", which matches no row, so the method returns false.
		return mDb.update(table, args, KEY_ROWID + "=" + rowid, null) > 0;
	}

}
