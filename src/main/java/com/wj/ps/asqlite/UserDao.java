/*
 * Keeps one process-wide MySqlite, created lazily from the application context so the helper holds
 * no activity. It also wraps execSQL, skipping a null database or null or empty SQL.
 */
package com.wj.ps.asqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class UserDao {
	private static MySqlite helper;


	public static MySqlite getIntance(Context context) {
		if (helper == null) {
			helper = new MySqlite(context.getApplicationContext());
		}

		return helper;
	}

	/**
	 * 增删改
	 *
	 * @param db
	 * @param sql
	 */
	public static void execSQL(SQLiteDatabase db, String sql) {
		if (null != db && null != sql && !"".equals(sql)) {
			db.execSQL(sql);
		}

	}
}
