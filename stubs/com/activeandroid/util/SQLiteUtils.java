package com.activeandroid.util;

import com.activeandroid.Model;
import com.activeandroid.app.Application;

import java.util.List;

/** Replacement for ActiveAndroid's SQLiteUtils: runs given SQL and maps its rows to entities. */
public final class SQLiteUtils {
	public static <T extends Model> List<T> rawQuery(Class<T> cls, String sql, String[] args) {
		Model.table(cls);
		return Model.rows(cls, Application.getDatabase().rawQuery(sql, args));
	}
}
