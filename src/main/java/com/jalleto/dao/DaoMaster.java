package com.jalleto.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * greenDAO master of the app's tables (schema version 1).
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        TravelHeadDao.createTable(db, ifNotExists);
        CalendarBeanDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        TravelHeadDao.dropTable(db, ifExists);
        CalendarBeanDao.dropTable(db, ifExists);
    }

    /**
     * Creates the tables on first open; subclasses decide what an upgrade does.
     */
    public static abstract class DevOpenHelper extends SQLiteOpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            createAllTables(db, false);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(TravelHeadDao.class);
        registerDaoClass(CalendarBeanDao.class);
    }

    @Override
    public DaoSession newSession() {
        return new DaoSession(db, daoConfigMap);
    }

    /**
     * The tables have no primary key, so there is no identity scope to choose.
     */
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return newSession();
    }
}
