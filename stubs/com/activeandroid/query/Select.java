package com.activeandroid.query;

import com.activeandroid.Model;
import com.activeandroid.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for ActiveAndroid's query builder: SELECT * FROM the model's table, with WHERE,
 * ORDER BY and LIMIT put in SQL's order whatever the order of the calls.
 */
public class Select {
	private Class<? extends Model> cls;
	private String where, orderBy, limit;
	private final List<String> args = new ArrayList<String>();

	public Select from(Class<? extends Model> cls) {
		this.cls = cls;
		return this;
	}

	public Select where(String clause, Object... args) {
		where = clause;
		for (Object a : args) {
			this.args.add(String.valueOf(a));
		}
		return this;
	}

	public Select orderBy(String orderBy) {
		this.orderBy = orderBy;
		return this;
	}

	public Select limit(int limit) {
		this.limit = "" + limit;
		return this;
	}

	@SuppressWarnings("unchecked")
	public <T extends Model> List<T> execute() {
		String sql = "SELECT * FROM " + Model.table(cls) + (where == null ? "" : " WHERE " + where)
				+ (orderBy == null ? "" : " ORDER BY " + orderBy) + (limit == null ? "" : " LIMIT " + limit);
		return (List<T>) Model.rows(cls, Application.getDatabase().rawQuery(sql, args.toArray(new String[0])));
	}

	public <T extends Model> T executeSingle() {
		limit(1);
		List<T> list = execute();
		return list.isEmpty() ? null : list.get(0);
	}
}
