package com.activeandroid.app;

import android.database.sqlite.SQLiteDatabase;

/**
 * Replacement for ActiveAndroid's Application: opens the app's SQLite database when the app
 * starts. The manifest names it.
 */
public class Application extends android.app.Application {
	private static SQLiteDatabase database;

	@Override
	public void onCreate() {
		super.onCreate();
		database = openOrCreateDatabase("Application.db", MODE_PRIVATE, null);
	}

	public static SQLiteDatabase getDatabase() {
		return database;
	}
}
