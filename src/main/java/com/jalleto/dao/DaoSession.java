/*
 * Holds one DAO per table for a single database connection, built from the per-DAO configs that
 * DaoMaster registered.
 */
package com.jalleto.dao;

import android.database.sqlite.SQLiteDatabase;

import com.jalleto.travel.TravelHead;
import com.jalleto.travel.TravelSummary;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {
    private final TravelHeadDao travelHeadDao;
    private final CalendarBeanDao calendarBeanDao;

    /**
     * Each DAO is looked up in the config map by its own class. It is then registered under its
     * entity class, so the session's generic entity calls find it: TravelHead goes to
     * TravelHeadDao and TravelSummary goes to CalendarBeanDao.
     */
    public DaoSession(SQLiteDatabase db, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        travelHeadDao = new TravelHeadDao(daoConfigMap.get(TravelHeadDao.class), this);
        calendarBeanDao = new CalendarBeanDao(daoConfigMap.get(CalendarBeanDao.class), this);
        registerDao(TravelHead.class, travelHeadDao);
        registerDao(TravelSummary.class, calendarBeanDao);
    }

    public TravelHeadDao getTravelHeadDao() {
        return travelHeadDao;
    }

    public CalendarBeanDao getCalendarBeanDao() {
        return calendarBeanDao;
    }
}
