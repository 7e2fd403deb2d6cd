/*
 * Maps TravelHead rows to the TRAVEL_HEAD table for greenDAO: a date plus score, mileage and oil
 * price, all stored as text. Like the calendar table it has no primary key, so the key hooks
 * return null. Writing binds the four fields through CalendarBeanDao's null-skipping binder.
 * Reading builds an empty TravelHead and fills it through the in-place readEntity, so both read
 * paths share one column mapping.
 */
package com.jalleto.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.jalleto.travel.TravelHead;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * 行程表头表
 */
public class TravelHeadDao extends AbstractDao<TravelHead, Void> {
    public static final String TABLENAME = "TRAVEL_HEAD";

    public static class Properties {
        public final static Property date = new Property(0, String.class, "date", false, "DATE");
        public final static Property score = new Property(1, String.class, "score", false, "SCORE");
        public final static Property mileage = new Property(2, String.class, "mileage", false, "MILEAGE");
        public final static Property oilPrice = new Property(3, String.class, "oilPrice", false, "OIL_PRICE");
    }

    public TravelHeadDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Score, mileage and oil price are TEXT, so they are stored exactly as the entity's
        // strings, with no number checks.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "'" + TABLENAME + "' ("
                + "'DATE' TEXT,'SCORE' TEXT,'MILEAGE' TEXT,'OIL_PRICE' TEXT);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, TravelHead entity) {
        stmt.clearBindings();
        // Reuses the calendar DAO's binder: a null field stays unbound and is written as NULL.
        CalendarBeanDao.bindString(stmt, 1, entity.getDate());
        CalendarBeanDao.bindString(stmt, 2, entity.getScore());
        CalendarBeanDao.bindString(stmt, 3, entity.getMileage());
        CalendarBeanDao.bindString(stmt, 4, entity.getOilPrice());
    }

    @Override
    protected Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    protected TravelHead readEntity(Cursor cursor, int offset) {
        // Delegates to the in-place reader so the column offsets are defined only once.
        TravelHead entity = new TravelHead();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, TravelHead entity, int offset) {
        // Column k of this table is read at cursor offset + k, matching the Properties ordinals 0
        // to 3.
        entity.setDate(cursor.isNull(offset) ? null : cursor.getString(offset));
        entity.setScore(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMileage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOilPrice(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected Void updateKeyAfterInsert(TravelHead entity, long rowId) {
        return null;
    }

    @Override
    protected Void getKey(TravelHead entity) {
        return null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
