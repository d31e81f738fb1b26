package com.syvimex.pizzacooking;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

/**
 * Opens the database that ships prebuilt in the app's assets, copying it to the app's database
 * path the first time.
 */
public class ExternalDbOpenHelper {
	private final Context context;
	private final String name;
	public ExternalDbOpenHelper(Context context, String name)
	{
		this.context = context;
		this.name = name;
	}
	public SQLiteDatabase openDataBase() {
		File file = context.getDatabasePath(name);
		// Copies only when no file exists, so an existing database is kept as is; the tests place
		// their own table there first.
		if (!file.exists()) {
			// Files.copy needs the databases folder to exist.
			file.getParentFile().mkdirs();
			try (InputStream in = context.getAssets().open(name)) {
				Files.copy(in, file.toPath());
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
		return SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
	}
}
