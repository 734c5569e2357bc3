/*
 * Makes the SQLite database that ships in assets available under the app's database path. When no
 * file is there yet, the constructor copies the asset byte for byte, and SQLiteOpenHelper then
 * opens that file like any other. The copy happens inside the constructor, so it is finished
 * before any caller can ask the helper for a database.
 */
package com.dravevio.quranqaloun.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

//
// class DbOpenHelper:
// Opens the database that ships in assets, copied into the app's database folder on first use.
//
public class DbOpenHelper extends SQLiteOpenHelper {

	public static final String DB_NAME = "quran.db";
	private static final int DB_VERSION = 1;

	public DbOpenHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
		// The check runs on every construction, so a file that is already present is never
		// overwritten.
		File dbFile = context.getDatabasePath(DB_NAME);
		if (!dbFile.exists()) {
			copyFromAssets(context, dbFile);
		}
	}

	private static void copyFromAssets(Context context, File dbFile) {
		// The databases folder may not exist yet on a fresh install; mkdirs creates it and does
		// nothing when it already exists.
		dbFile.getParentFile().mkdirs();
		try (InputStream in = context.getAssets().open(DB_NAME);
			 OutputStream out = new FileOutputStream(dbFile)) {
			byte[] buffer = new byte[8192];
			int n;
			// read returns -1 at the end of the stream, which ends the loop; copying in 8 KB
			// chunks keeps memory use the same whatever the asset's size.
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
		} catch (IOException ex) {
			// A partial copy would open as a broken database: leave none behind.
			dbFile.delete();
			throw new IllegalStateException("copy of " + DB_NAME + " failed", ex);
		}
	}

	// The shipped database already holds its tables and this version.
	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
