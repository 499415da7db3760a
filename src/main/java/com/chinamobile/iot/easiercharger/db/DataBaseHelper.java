/*
 * Provides a process-wide singleton that opens a writable database through DaoMaster.DevOpenHelper
 * and keeps one shared DaoSession. It hands out DAOs, each fetched from that session on first
 * request and cached. insertOrUpdate keys users by user_id: isUserExist runs a raw query for that
 * user's _id, or -1. The user is then inserted, or given that _id and updated.
 */
package com.chinamobile.iot.easiercharger.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.chinamobile.iot.easiercharger.db.dao.BriefMsgDao;
import com.chinamobile.iot.easiercharger.db.dao.DaoMaster;
import com.chinamobile.iot.easiercharger.db.dao.DaoSession;
import com.chinamobile.iot.easiercharger.db.dao.OrderDao;
import com.chinamobile.iot.easiercharger.db.dao.UserDao;
import com.chinamobile.iot.easiercharger.util.LogSetup;

public class DataBaseHelper {

    private static DataBaseHelper sInstance;
    private final SQLiteDatabase db;
    private final DaoMaster daoMaster;
    private final DaoSession daoSession;
    private UserDao userDao;
    private OrderDao orderDao;
    private BriefMsgDao briefMsgDao;

    private DataBaseHelper(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context,
                "XiaoYiChong-db", null);
        db = helper.getWritableDatabase();
        daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }

    public static synchronized DataBaseHelper getInstance(Context context) {
        if (sInstance == null) {
            // Uses the application context, since the instance lives as long as the process.
            sInstance = new DataBaseHelper(context.getApplicationContext());
        }
        return sInstance;
    }

    public BriefMsgDao getBriefMsgDao() {
        // The DAO getters are not synchronized; each caches the DAO from the shared session on
        // first call.
        if (briefMsgDao == null) {
            briefMsgDao = daoSession.getBriefMsgDao();
        }
        return briefMsgDao;
    }

    /**
     * true gives a new session on every call; false returns the shared one the DAO getters use.
     */
    public DaoSession getDaoSession(boolean forceNew) {
        if (forceNew) {
            return daoMaster.newSession();
        }
        return daoSession;
    }

    public OrderDao getOrderDao() {
        if (orderDao == null) {
            orderDao = daoSession.getOrderDao();
        }
        return orderDao;
    }

    public UserDao getUserDao() {
        if (userDao == null) {
            userDao = daoSession.getUserDao();
        }
        return userDao;
    }

    public void insertOrUpdate(User user) {
        long id = isUserExist(user);
        LogSetup.log("insertOrUpdate() id = " + id);
        // -1 means no row has this user_id.
        if (id == -1) {
            getUserDao().insert(user);
        } else {
            // Copying the existing _id onto the user makes update overwrite that row instead of
            // adding a second row for the same user_id.
            user.setId(id);
            getUserDao().update(user);
        }
        LogSetup.log("insertOrUpdate() id = " + user.getId());
        LogSetup.log("insertOrUpdate() id = " + user.getUserId());
    }

    public long isUserExist(User user) {
        // The user_id is bound as a query argument, and limit 1 keeps only the first match if
        // duplicates exist.
        String sql = "select * from " + getUserDao().getTablename() + " where " +
                "user_id" + " = ? limit 1";
        Cursor cursor = db.rawQuery(sql, new String[]{user.getUserId()});
        long id = -1;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            // The stored row key is read from the "_id" column.
            id = cursor.getLong(cursor.getColumnIndex("_id"));
        }
        cursor.close();
        LogSetup.log("isUserExist() result " + id);
        return id;
    }
}
