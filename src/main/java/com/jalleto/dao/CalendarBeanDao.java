/*
 * Maps TravelSummary rows to the CALENDAR_BEAN table for greenDAO: one row per day, with the month
 * it is cached under, the date, a status and a driving mark. The table has no primary key, so the
 * key type is Void and every key hook returns null. Writes go through bindValues and reads through
 * the readEntity that builds a new object. Both follow the column order set by the Properties
 * ordinals, 0 to 3. The static null-skipping binders are also used by TravelHeadDao.
 */
package com.jalleto.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.jalleto.travel.TravelSummary;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * 行程日历表：每天一行，按月份 monthDate 缓存
 */
public class CalendarBeanDao extends AbstractDao<TravelSummary, Void> {
    public static final String TABLENAME = "CALENDAR_BEAN";

    public static class Properties {
        /**
         * The ordinal is the column's position, which readEntity adds to the cursor offset;
         * changing the order here means changing createTable, bindValues and readEntity with it.
         */
        public final static Property monthDate = new Property(0, String.class, "monthDate", false, "MONTH_DATE");
        public final static Property date = new Property(1, String.class, "date", false, "DATE");
        public final static Property status = new Property(2, Integer.class, "status", false, "STATUS");
        public final static Property drivingMark = new Property(3, Integer.class, "drivingMark", false, "DRIVING_MARK");
    }

    public CalendarBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // All four columns are nullable and none is a key, so the same day can be stored more than
        // once.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "'" + TABLENAME + "' ("
                + "'MONTH_DATE' TEXT,'DATE' TEXT,'STATUS' INTEGER,'DRIVING_MARK' INTEGER);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, TravelSummary entity) {
        stmt.clearBindings();
        // SQLite statement indexes start at 1, so column ordinal n binds at n + 1.
        bindString(stmt, 1, entity.getMonthDate());
        bindString(stmt, 2, entity.getDate());
        bindLong(stmt, 3, entity.getStatus());
        bindLong(stmt, 4, entity.getDrivingMark());
    }

    /**
     * A null value is left unbound, and after clearBindings an unbound parameter is written as SQL
     * NULL.
     */
    static void bindString(SQLiteStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    static void bindLong(SQLiteStatement stmt, int index, Integer value) {
        if (value != null) {
            stmt.bindLong(index, value);
        }
    }

    @Override
    protected Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    protected TravelSummary readEntity(Cursor cursor, int offset) {
        // Each column is read as null when the cursor holds NULL, so the Integer fields of a
        // stored row come back null rather than 0.
        return new TravelSummary(
                cursor.isNull(offset) ? null : cursor.getString(offset),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
    }

    /** TravelSummary has no setters; rows are only read as new entities. */
    @Override
    protected void readEntity(Cursor cursor, TravelSummary entity, int offset) {
        throw new UnsupportedOperationException("TravelSummary is read-only");
    }

    @Override
    protected Void updateKeyAfterInsert(TravelSummary entity, long rowId) {
        return null;
    }

    @Override
    protected Void getKey(TravelSummary entity) {
        return null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
