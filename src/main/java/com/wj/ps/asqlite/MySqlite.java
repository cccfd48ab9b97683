/*
 * SQLiteOpenHelper for the database file "User.db", which holds one user table with an
 * autoincrement _id. The schema version is 1, and onUpgrade is empty, so raising the version
 * leaves the existing table unchanged.
 */
package com.wj.ps.asqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class MySqlite extends SQLiteOpenHelper {

	private static final int DATABASE_VERSION = 1; 
	public MySqlite(Context context,String name,SQLiteDatabase.CursorFactory factory,int version) {
		super(context, name, factory, version);
	}

	public MySqlite(Context context) {
		super(context, "User.db", null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		Log.e("创建", "sssssssssss");
		// createTime is stored as text; SqliteActivity parses it back into a long
		// epoch-millisecond value.
		db.execSQL("create table user(_id integer primary key autoincrement,loginName varchar(30),createTime varchar(30),longitude varchar(30),latitude varchar(30))");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
	@Override
	public void onOpen(SQLiteDatabase db) {
		super.onOpen(db);
		Log.e("创建", "-------");
	}
}
