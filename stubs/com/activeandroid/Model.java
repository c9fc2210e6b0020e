package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.app.Application;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for ActiveAndroid's Model: a row of the table named by the subclass's static
 * TABLE, with an integer primary key "id" and one column for each instance field.
 */
public abstract class Model {
	private Long id;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/** Updates the row with this id, or inserts a new row and takes its id. */
	public void save() {
		SQLiteDatabase db = Application.getDatabase();
		String table = table(getClass());
		ContentValues values = new ContentValues();
		try {
			for (Field f : columns(getClass())) {
				Object v = f.get(this);
				values.put(f.getName(), v == null ? null : v.toString());
			}
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
		if (id != null && db.update(table, values, "id = ?", new String[] { "" + id }) > 0) {
			return;
		}
		if (id != null) {
			values.put("id", id);
		}
		id = db.insertOrThrow(table, null, values);
	}

	/** The table's name; the table is created when the database lacks it. */
	public static String table(Class<?> cls) {
		try {
			String name = (String) cls.getField("TABLE").get(null);
			StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + name
					+ " (id INTEGER PRIMARY KEY AUTOINCREMENT");
			for (Field f : columns(cls)) {
				sql.append(", ").append(f.getName()).append(f.getType() == String.class ? " TEXT" : " INTEGER");
			}
			Application.getDatabase().execSQL(sql.append(")").toString());
			return name;
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/** Maps each row of the cursor to a new entity, and closes the cursor. */
	public static <T> List<T> rows(Class<T> cls, Cursor c) {
		List<T> list = new ArrayList<T>();
		try {
			while (c.moveToNext()) {
				T t = cls.newInstance();
				((Model) t).id = c.getLong(c.getColumnIndexOrThrow("id"));
				for (Field f : columns(cls)) {
					int i = c.getColumnIndex(f.getName());
					if (i >= 0 && !c.isNull(i)) {
						f.set(t, f.getType() == String.class ? c.getString(i) : (Object) c.getInt(i));
					}
				}
				list.add(t);
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		} finally {
			c.close();
		}
		return list;
	}

	private static List<Field> columns(Class<?> cls) {
		List<Field> fields = new ArrayList<Field>();
		for (Field f : cls.getDeclaredFields()) {
			if (!Modifier.isStatic(f.getModifiers())) {
				f.setAccessible(true);
				fields.add(f);
			}
		}
		return fields;
	}
}
