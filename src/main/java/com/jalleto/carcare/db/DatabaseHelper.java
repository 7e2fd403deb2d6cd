/*
 * Opens the greenDAO database. On any schema version change it drops every table and recreates
 * them, so stored rows do not survive an upgrade.
 */
package com.jalleto.carcare.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.dao.DaoMaster;

public class DatabaseHelper extends DaoMaster.DevOpenHelper {

	public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
		super(context, name, factory);
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		DebugLog.i("greenDAO onUpgrade oldVersion:" + oldVersion +", newVersion:" + newVersion);
		//简单采用删表重建
		DaoMaster.dropAllTables(db, true);
		onCreate(db);
	}
}
