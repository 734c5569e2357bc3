/*
 * Static helpers that run raw SQL against the database opened through DbOpenHelper, with
 * QuranUtils.appContext as its context. Each call builds a new helper, opens a writable database,
 * runs one statement or query, then closes what it opened, so no connection or cursor outlives a
 * call. Errors go to logError, which has an empty body, so a failure shows up only in the return
 * value: false for execute, null for the readers. getRow and getRows take either a bare table name
 * or a full SQL statement, and return each value as a string keyed by its column name.
 */
package com.dravevio.quranqaloun.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dravevio.quranqaloun.Parameters.QuranUtils;

import java.util.ArrayList;
import java.util.HashMap;

//
// class DbQuery:
// Database query.
//
public class DbQuery {
	
	//
	// execute:
	// Execute query.
	//
	public static boolean execute(String sql) {
		// Each call opens its own helper and database and closes both before returning. Any
		// exception is passed to logError, which does nothing; the result is true only when
		// execSQL succeeded, so callers see a failed write.
		boolean done = false;
		SQLiteOpenHelper dbHelper = null;
		SQLiteDatabase db = null;
	    try {
	    	// A fresh helper is created on every call, so concurrent calls each get their own
	    	// connection and share no state apart from the application context.
	    	dbHelper = new DbOpenHelper(QuranUtils.appContext);
	    	try {
	    		db = dbHelper.getWritableDatabase();
	    		db.execSQL(sql);
	    		done = true;
	    		db.close();
	    	 } catch (Exception ex) { 
	    		 // If execSQL throws, done stays false, and the statement has not been applied as
	    		 // a whole.
	    		 logError("query(\"" + sql + "\") db" , ex.toString());
	    	 }
			 try {
	    		dbHelper.close();
	    	 } catch (Exception ex) { 
	    		 logError("query(\"" + sql + "\") dbHelper" , ex.toString());
	    	 }
			 } catch (Exception ex) { 
		 		 logError("query(\"" + sql + "\") dbHelper" , ex.toString());
		 	 }
		return done;
	}
	
	//
	// getField:
	// Get one field from one record.
	//
	public static String getField(String sql) {
		// Stays null when the query returns no rows or any step fails, so a null result cannot
		// tell "no row" apart from an error.
		String result = null;
		try {
			SQLiteOpenHelper dbHelper =  new DbOpenHelper(QuranUtils.appContext);
			try {
				SQLiteDatabase db = dbHelper.getWritableDatabase();
				try {
					Cursor cursor = db.rawQuery(sql, null);
					// The count check keeps moveToNext from being relied on for an empty cursor.
					// Only column 0 of the first row is read, so "select title, url from t" with
					// three rows yields the first row's title.
					if (cursor.getCount() > 0) {
						cursor.moveToNext();
						result = cursor.getString(0);
					}
					cursor.close();
				} catch (Exception ex) {
					logError("getField(\"" + sql + "\") cursor" , ex.toString());
				}
				db.close();
				try {
					dbHelper.close();
				} catch (Exception ex) {
				}
			} catch (Exception ex) {
				logError("getField(\"" + sql + "\") db" , ex.toString());
			}
		} catch (Exception ex) {
			logError("getField(\"" + sql + "\") dbHelper" , ex.toString());
		}
		return result;
	}
	
	//
	// getRow:
	// Get one record.
	//
	public static HashMap<String, String> getRow(String table) {
		String sql = table;
		// Any string without a space is treated as a table name: "tracks" becomes "select * from
		// tracks", while "select * from tracks where id=1" runs as given.
		if (!sql.contains(" ")) sql = "select * from " + sql; 
		// Null is returned both for an empty result and for a failure before the map is created,
		// so callers must null-check.
		HashMap<String, String> row = null;
		try {
			SQLiteOpenHelper dbHelper =  new DbOpenHelper(QuranUtils.appContext);
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			try {
				Cursor cursor = db.rawQuery(sql, null);
				if (cursor.getCount() > 0) {
					// Column names are read once up front. If a name repeats, for example from a
					// join, HashMap.put keeps only the last column's value under that key.
					String[] columnName= new String[cursor.getColumnCount()];
					int noColumns = columnName.length;
					for (int i = 0; i < noColumns; i++) {
						columnName[i] = cursor.getColumnName(i);
					}
					row = new HashMap<String, String>();
					try {
						// Only the first row is read, and any further rows are ignored.
						cursor.moveToNext();
						for (int i = 0; i < noColumns; i++) {
							row.put(columnName[i], cursor.getString(i));
						}
					} catch (Exception ex) {
						// Returns the map as filled so far, which may hold only some of the
						// columns.
						try {
							logError("getRow(\"" + sql + "\") cursor" , ex.toString());
							db.close();
						} catch (Exception closeEx) {
							logError("getRow(\"" + sql + "\") db" , closeEx.toString());
						}
						dbHelper.close();
						return row;
					}
				}
				cursor.close();
			} catch (Exception ex) {
				logError("getRow(\"" + sql + "\") cursor" , ex.toString());
				db.close();
				dbHelper.close();
				return row;
			}
			db.close();
			try {
				dbHelper.close();
			} catch (Exception ex) {
			}
		} catch (Exception ex) {
			logError("getRow(\"" + sql + "\") dbHelper" , ex.toString());
		}
		return row;
	}
	
	//
	// getRows:
	// Get list of records.
	//
	public static ArrayList<HashMap<String, String>> getRows(String table) {
		String sql = table;
		if (!sql.contains(" ")) sql = "select * from " + sql; 
		// Stays null when the query matches no rows, so callers get null rather than an empty
		// list.
		ArrayList<HashMap<String, String>> rows = null;
		try {
			SQLiteOpenHelper dbHelper =  new DbOpenHelper(QuranUtils.appContext);
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			try {
				Cursor cursor = db.rawQuery(sql, null);
				if (cursor.getCount() > 0) {
					String[] columnName= new String[cursor.getColumnCount()];
					int noColumns = columnName.length;
					for (int i = 0; i < noColumns; i++) {
						columnName[i] = cursor.getColumnName(i);
					}
					ArrayList<HashMap<String, String>> fetched = new ArrayList<HashMap<String, String>>();
					while (cursor.moveToNext()) {
						// A failure while reading one row drops only that row, and the loop moves
						// on to the next cursor position.
						try {
							HashMap<String, String> row = new HashMap<String, String>();
							for (int i = 0; i < noColumns; i++) {
								row.put(columnName[i], cursor.getString(i));
							}
							fetched.add(row);
						} catch (Exception ex) {
							rows = fetched;
						}
					}
					rows = fetched;
				}
				cursor.close();
			} catch (Exception ex) {
				// When rawQuery or the cursor setup fails, rows is still null at this point, so
				// null is returned.
				try {
					logError("getRows(\"" + sql + "\") cursor" , ex.toString());
					db.close();
				} catch (Exception closeEx) {
					logError("getRows(\"" + sql + "\") db" , closeEx.toString());
				}
				dbHelper.close();
				return rows;
			}
			db.close();
			try {
				dbHelper.close();
			} catch (Exception ex) {
			}
		} catch (Exception ex) {
			logError("getRows(\"" + sql + "\") dbHelper" , ex.toString());
		}
		return rows;
	}
	
	// Error logging is disabled.
	private static void logError(String module, String error) {
	}
}
