package com.norvovo.steelsections;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Wraps the SteelSectionProperties SQLite database. open() must run before any other method,
 * because every query goes through mDb and open() is what sets it.
 */
public class SectionsDbAdapter {

	public static final String KEY_DESC = "Description";

	private static final String KEY_ROWID = "_id";
	private static final String KEY_DEPTH = "Depth";
	private static final String KEY_TWEB = "tweb_wall";
	private static final String KEY_BF1 = "Bf1";
	private static final String KEY_TF1 = "Tf1";
	private static final String KEY_BF2 = "Bf2";
	private static final String KEY_TF2 = "Tf2";
	private static final String KEY_IMAJOR = "Imajor";
	private static final String KEY_IMINOR = "Iminor";
	private static final String KEY_PLMAJOR = "Pl_Mod_Maj";
	private static final String KEY_PLMINOR = "Pl_Mod_Min";
	private static final String KEY_JTORSION = "Jtorsion";
	private static final String KEY_AREA = "Area";
	private static final String KEY_WARPING = "Warping";
	private static final String KEY_CYCHANNEL = "Cy_channel";
	private static final String KEY_SHAPE = "Shape";
	private static final String KEY_SOURCE = "Source";
	private static final String KEY_UNITS = "Units";
	private static final String KEY_RADIUS = "Radius";

	private static final String TAG = "SectionsDbAdapter";
	private DatabaseHelper mDbHelper;
	private SQLiteDatabase mDb;

	private static final String DATABASE_NAME = "SteelSectionProperties";
	private static final String DATABASE_TBL_TEMP = "SectionTemp";
	private static final String DATABASE_TBL_USER = "SectionUser";
	private static final String DATABASE_TBL_SECTIONS = "SectionProps";
	private static String DATABASE_PATH = "/data/data/YOUR_PACKAGE/databases/";

	private static final int DATABASE_VERSION = 1;

	private final Context mCtx;

	/**
	 * Only Description, Depth, tweb_wall, Shape, Source and Units are not null, so an insert
	 * missing any of them makes insert return -1. The "number" type gives NUMERIC affinity, so
	 * numeric text such as "203.2" is stored as the number 203.2.
	 */
	private static final String DATABASE_CREATE_TBL_SECTIONS = "create table "
			+ DATABASE_TBL_SECTIONS
			+ " ("
			+ KEY_ROWID
			+ " integer primary key autoincrement, "
			+ KEY_DESC
			+ " text not null, "
			+ KEY_DEPTH
			+ " number not null, "
			+ KEY_TWEB
			+ " number not null, "
			+ KEY_RADIUS
			+ " number, "
			+ KEY_BF1
			+ " number, "
			+ KEY_TF1
			+ " number, "
			+ KEY_BF2
			+ " number, "
			+ KEY_TF2
			+ " number, "
			+ KEY_IMAJOR
			+ " number, "
			+ KEY_IMINOR
			+ " number, "
			+ KEY_PLMAJOR
			+ " number, "
			+ KEY_PLMINOR
			+ " number, "
			+ KEY_JTORSION
			+ " number, "
			+ KEY_AREA
			+ " number, "
			+ KEY_WARPING
			+ " number, "
			+ KEY_CYCHANNEL
			+ " number, "
			+ KEY_SHAPE
			+ " text not null, "
			+ KEY_SOURCE
			+ " text not null, "
			+ KEY_UNITS + " text not null);";

	/**
	 * Same layout as the user table: geometry columns only, with no Radius and no derived
	 * properties.
	 */
	private static final String DATABASE_CREATE_TBL_TEMP = "create table "
			+ DATABASE_TBL_TEMP + " (" + KEY_ROWID
			+ " integer primary key autoincrement, " + KEY_DESC
			+ " text not null, " + KEY_DEPTH + " number not null, " + KEY_TWEB
			+ " number not null, " + KEY_BF1 + " number, " + KEY_TF1
			+ " number, " + KEY_BF2 + " number, " + KEY_TF2 + " number, "
			+ KEY_SHAPE + " text not null, " + KEY_SOURCE
			+ " text not null, " + KEY_UNITS + " text not null);";

	/**
	 * SectionsUserDbAdapter declares this same layout, but in its own database file.
	 */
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

		/**
		 * True only if onCreate ran on this helper instance, which happens when the first
		 * getWritableDatabase found no database. The flag is not stored, so each new helper starts
		 * as false.
		 */
		boolean DBiscreated = false;

		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {

			// Runs once, when the database file is first created, inside the helper's own
			// transaction.
			db.execSQL(DATABASE_CREATE_TBL_SECTIONS);
			db.execSQL(DATABASE_CREATE_TBL_USER);

			DBiscreated = true;

		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

			// Runs when DATABASE_VERSION is higher than the version stored in the database file.
			Log.w(TAG, "Upgrading database from version " + oldVersion + " to "
					+ newVersion + ", which will destroy all old data");
			db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TBL_SECTIONS);
			db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TBL_USER);
			onCreate(db);
		}

		public boolean DBcreated() {
			return DBiscreated;
		}
	}

	SectionsDbAdapter(Context ctx) {
		this.mCtx = ctx;
	}

	/**
	 * Open sections database
	 */
	SectionsDbAdapter open() throws SQLException {
		// Each call builds a new helper, so DBcreated reports only on this open.
		// getWritableDatabase may run onCreate or onUpgrade, and it throws if the file cannot be
		// opened.
		mDbHelper = new DatabaseHelper(mCtx);
		mDb = mDbHelper.getWritableDatabase();

		return this;
	}

	/**
	 * Close sections database
	 */
	void close() {
		// Throws NullPointerException if open() was never called, since mDb is still null.
		mDb.close();
		mDbHelper.close();

	}

	/**
	 * Create a new section entry using the details provided. If the entry is
	 * successfully created return the new rowId for that entry, otherwise
	 * return a -1 to indicate failure.
	 */
	public long createFullRecord(String table, String desc, String depth,
			String tweb, String bf1, String tf1, String bf2, String tf2,
			String imajor, String iminor, String plmajor, String plminor,
			String jtorsion, String area, String warping, String cychannel,
			String shape, String source, String units) {
		// Values are passed as strings and converted by column affinity. Radius is never put here,
		// so a new row's Radius stays NULL.
		ContentValues initialValues = new ContentValues();
		initialValues.put(KEY_DESC, desc);
		initialValues.put(KEY_DEPTH, depth);
		initialValues.put(KEY_TWEB, tweb);
		initialValues.put(KEY_BF1, bf1);
		initialValues.put(KEY_TF1, tf1);
		initialValues.put(KEY_BF2, bf2);
		initialValues.put(KEY_TF2, tf2);
		initialValues.put(KEY_IMAJOR, imajor);
		initialValues.put(KEY_IMINOR, iminor);
		initialValues.put(KEY_PLMAJOR, plmajor);
		initialValues.put(KEY_PLMINOR, plminor);
		initialValues.put(KEY_JTORSION, jtorsion);
		initialValues.put(KEY_AREA, area);
		initialValues.put(KEY_WARPING, warping);
		initialValues.put(KEY_CYCHANNEL, cychannel);
		initialValues.put(KEY_SHAPE, shape);
		initialValues.put(KEY_SOURCE, source);
		initialValues.put(KEY_UNITS, units);
		// insert returns -1 instead of throwing on a constraint failure, for example a null desc.
		return mDb.insert(table, null, initialValues);
	}

	/**
	 * return the rowid of the last row inserted
	 */

	public long getLastRow(String table) {
		// The table argument is not used. last_insert_rowid() reports the most recent insert on
		// this connection, in any table.
		String sql = "SELECT last_insert_rowid()";
		Cursor mCursor = mDb.rawQuery(sql, null);
		mCursor.moveToFirst();
		long rowId = mCursor.getLong(0);
		mCursor.close();
		return rowId;
	}

	/**
	 * Create a new temporary section entry using the details provided. If the
	 * entry is successfully created return the new rowId for that entry,
	 * otherwise return a -1 to indicate failure.
	 */
	public long createTempRecord(String table, String desc, String depth,
			String tweb, String bf1, String tf1, String bf2, String tf2,
			String shape, String source, String units) {
		// The target table must have the geometry columns. Any other columns in the row stay NULL.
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
		return mDb.insert(table, null, initialValues);
	}

	/**
	 * Delete the record with the given rowId from the given table
	 * 
	 * @param rowId
	 *            id of record to delete
	 * @return true if deleted, false otherwise
	 */
	public boolean deleteRecord(String table, int rowId) {
		// rowId is concatenated, for example "_id=12". Returns true when at least one row was
		// removed.
		return mDb.delete(table, KEY_ROWID + "=" + rowId, null) > 0;

	}

	/**
	 * Delete all records from the given table
	 * 
	 */
	public boolean deleteAllRecords(String table) {
		// A null where clause deletes every row. Returns false if the table was already empty.
		return mDb.delete(table, null, null) > 0;
	}

	/**
	 * Return a Cursor over the list of all records in the table shows all
	 * columns
	 * 
	 * @return Cursor over all records
	 */
	public Cursor fetchAllRecords(String table) {
		// The column list includes Radius, which only SectionProps defines. With any other table
		// the query throws SQLiteException.
		return mDb.query(table, new String[] { 

				KEY_ROWID, 
				KEY_DESC, 
				KEY_DEPTH, 
				KEY_TWEB, 
				KEY_RADIUS, 
				KEY_BF1, 
				KEY_TF1,
				KEY_BF2, 
				KEY_TF2, 
				KEY_IMAJOR, 
				KEY_IMINOR, 
				KEY_PLMAJOR,
				KEY_PLMINOR, 
				KEY_JTORSION, 
				KEY_AREA, 
				KEY_WARPING,
				KEY_CYCHANNEL, 
				KEY_SHAPE, 
				KEY_SOURCE, 
				KEY_UNITS },
				null, null, null, null, null);
	}

	/**
	 * Return a Cursor positioned at the record that matches the given rowId
	 * shows all columns
	 * 
	 * @param id
	 *            id of record to retrieve
	 * @return Cursor positioned to matching record, if found
	 * @throws SQLException
	 *             if record could not be found/retrieved
	 */
	public Cursor fetchRecordbyID(String table, String id) throws SQLException {

		// id is bound as an argument. When no row matches, moveToFirst returns false and the
		// cursor has count 0, so callers must check before reading.
		Cursor mCursor = mDb.query(true, table, new String[] {

		KEY_ROWID, 
				KEY_DESC, 
				KEY_DEPTH, 
				KEY_TWEB, 
				KEY_RADIUS,
				KEY_BF1, 
				KEY_TF1, 
				KEY_BF2, 
				KEY_TF2, 
				KEY_IMAJOR, 
				KEY_IMINOR,
				KEY_PLMAJOR, 
				KEY_PLMINOR, 
				KEY_JTORSION, 
				KEY_AREA, 
				KEY_WARPING,
				KEY_CYCHANNEL, 
				KEY_SHAPE, 
				KEY_SOURCE, 
				KEY_UNITS },
				KEY_ROWID + " = ? ", new String[] { id }, null, null, null,
				null);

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

		KEY_ROWID, KEY_DESC, KEY_DEPTH, KEY_TWEB, KEY_RADIUS, KEY_BF1,
				KEY_TF1, KEY_BF2, KEY_TF2, KEY_IMAJOR, KEY_IMINOR, KEY_PLMAJOR,
				KEY_PLMINOR, KEY_JTORSION, KEY_AREA, KEY_WARPING,
				KEY_CYCHANNEL, KEY_SHAPE, KEY_SOURCE, KEY_UNITS }, KEY_DESC
				+ "=" + description, null, null, null, null, null);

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
		Log.v("In fetchRecordsbySource", "table = " + table + "   source = "
				+ src);
		Cursor mCursor;

		try {
			// Any SQLException is caught here and null is returned, unlike the methods that
			// declare it. Callers must null-check the result.
			mCursor = mDb.query(true, table, new String[] { KEY_ROWID, KEY_DESC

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
	 * only ID and KEY_DESC columns (to populate a list), ordered by rowId
	 * 
	 * @return Cursor over all records
	 */
	public Cursor fetchRecordsbySourceReverse(String table, String src,
			String orderby) throws SQLException {

		// orderby is appended after _id, so it must be "ASC" or "DESC". For example, "DESC" gives
		// "_id DESC", newest rows first.
		Cursor mCursor = mDb.query(table, new String[] { KEY_ROWID, KEY_DESC

		}, KEY_SOURCE + " = ?", new String[] { src }, null, null, KEY_ROWID
				+ " " + orderby);

		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;

	}

	/**
	 * Return a Cursor over the list of all records in the selected table shows
	 * only ID and KEY_DESC columns (to populate a list), ordered by depth
	 * 
	 * @return Cursor over all records, or null if the query failed
	 */
	public Cursor fetchRecordsbySourceSortByDepth(String table, String src,
			String orderby) {
		Log.v("In fetchRecordsbySource", "table = " + table + "   source = "
				+ src);
		Cursor mCursor;

		try {
			// Because Depth has NUMERIC affinity, this sorts by value: 1016 comes after 203, not
			// before it.
			mCursor = mDb.query(table, new String[] { KEY_ROWID, KEY_DESC

			}, KEY_SOURCE + " = ?", new String[] { src }, null, null, KEY_DEPTH
					+ " " + orderby);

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
	 * 
	 * @return Cursor over all records
	 */
	public Cursor fetchRecordsbySourceShape(String table, String src,
			String shape) throws SQLException {

		// The = comparison on text uses SQLite's default BINARY collation, so source and shape
		// must match exactly, including case.
		Cursor mCursor = mDb.query(true, table, new String[] { KEY_ROWID,
				KEY_DESC

		}, KEY_SOURCE + " = ? AND " + KEY_SHAPE + " = ? ", new String[] { src,
				shape }, null, null, null, null);

		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;

	}

	/**
	 * Return a Cursor over the list of all records in the selected table shows
	 * only ID and KEY_DESC columns (to populate a list), ordered by depth
	 * 
	 * @return Cursor over all records
	 */
	public Cursor fetchRecordsbySourceShapeSortByDepth(String table,
			String src, String shape, String orderby) throws SQLException {

		Cursor mCursor = mDb.query(table, new String[] { KEY_ROWID, KEY_DESC

		}, KEY_SOURCE + " = ? AND " + KEY_SHAPE + " = ? ",
				new String[] { src, shape }, null, null, KEY_DEPTH + " "
						+ orderby);

		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;

	}

	/**
	 * Return a Cursor over the list of all records in the selected table shows
	 * only ID and KEY_DESC columns (to populate a list), ordered by rowId
	 * 
	 * @return Cursor over all records
	 */
	public Cursor fetchRecordsbySourceShapeReverse(String table, String src,
			String shape, String orderby) throws SQLException {

		Cursor mCursor = mDb.query(table, new String[] { KEY_ROWID, KEY_DESC

		}, KEY_SOURCE + " = ? AND " + KEY_SHAPE + " = ? ", new String[] { src,
				shape }, null, null, KEY_ROWID + " " + orderby);

		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;

	}

	/**
	 * Update the record using the details provided. The record to be updated
	 * is specified using the rowId, and it is altered to use the values
	 * passed in
	 * 
	 * @param rowId
	 *            id of record to update
	 * @return true if the record was successfully updated, false otherwise
	 */
	public boolean updateRecord(String table, Long rowId, String desc,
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
		args.put(KEY_IMAJOR, imajor);
		args.put(KEY_IMINOR, iminor);
		args.put(KEY_PLMAJOR, plmajor);
		args.put(KEY_PLMINOR, plminor);
		args.put(KEY_JTORSION, jtorsion);
		args.put(KEY_AREA, area);
		args.put(KEY_WARPING, warping);
		args.put(KEY_CYCHANNEL, cychannel);
		args.put(KEY_SHAPE, shape);
		args.put(KEY_SOURCE, source);
		args.put(KEY_UNITS, units);

		// A null rowId concatenates to "_id=null", which matches no row, so the method returns
		// false. Radius is left unchanged.
		return mDb.update(table, args, KEY_ROWID + "=" + rowId, null) > 0;
	}

	/**
	 * read asset file of section properties and add to database
	 *
	 */
	public void readLinesToTable() throws IOException {

		String desc = null;
		String depth = null;
		String tweb = null;
		String bf1 = null;
		String tf1 = null;
		String bf2 = null;
		String tf2 = null;
		String imajor = null;
		String iminor = null;
		String plmajor = null;
		String plminor = null;
		String jtorsion = null;
		String area = null;
		String warping = null;
		String cychannel = null;
		String shape = null;
		String source = null;
		String units = null;
		String fileName = "sectionstable.txt";
		// The asset is decoded with the platform default charset. An IOException from opening
		// the asset propagates to the caller.
		BufferedReader in = new BufferedReader(new InputStreamReader(
				mCtx.getAssets().open(fileName)));
		try {
			String line;

			// Length is tested before substring(0, 1), so empty lines are skipped without
			// throwing. Lines starting with '*' are skipped as comments.
			while ((line = in.readLine()) != null) {
				// ignore line if length = 0
				if (line.length() == 0)
					continue;

				// ignore line if begins with *
				else if (line.substring(0, 1).equals("*")) {
					continue;
				}

				else {
					// fixed-width columns of 20 characters each
					desc = line.substring(0, 20).trim();
					// Field n (counting from 0) occupies characters [20n, 20n+20). Units, the 18th
					// field, therefore ends at 360, so a data line needs at least 360 characters.
					depth = line.substring(20, 40).trim();
					tweb = line.substring(40, 60).trim();
					bf1 = line.substring(60, 80).trim();
					tf1 = line.substring(80, 100).trim();
					bf2 = line.substring(100, 120).trim();
					tf2 = line.substring(120, 140).trim();
					imajor = line.substring(140, 160).trim();
					iminor = line.substring(160, 180).trim();
					plmajor = line.substring(180, 200).trim();
					plminor = line.substring(200, 220).trim();
					jtorsion = line.substring(220, 240).trim();
					area = line.substring(240, 260).trim();
					warping = line.substring(260, 280).trim();
					cychannel = line.substring(280, 300).trim();
					shape = line.substring(300, 320).trim();
					source = line.substring(320, 340).trim();
					units = line.substring(340, 360).trim();
					// each data line is one section
					createFullRecord(DATABASE_TBL_SECTIONS, desc, depth, tweb,
							bf1, tf1, bf2, tf2, imajor, iminor, plmajor, plminor, jtorsion,
							area, warping, cychannel, shape, source, units);
				}

			}

		} catch (StringIndexOutOfBoundsException e) {
			// a line shorter than the expected layout ends the read
			Log.d("ERROR getArrays", "catch");

		} finally {
			in.close();
		}
	}
}
