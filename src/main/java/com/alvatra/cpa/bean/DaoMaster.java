/*
 * Sets up the greenDAO schema of version 1, which holds the single RUNTIME_INFO table. DaoMaster
 * wraps an open SQLiteDatabase, registers RuntimeInfoDao and hands out DaoSession objects built
 * from its per-DAO configs. DevOpenHelper opens the file and builds or rebuilds that table.
 */
package com.alvatra.cpa.bean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the schema (version 1): creates the tables and opens sessions.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the master and the helper; raising it makes DevOpenHelper run onUpgrade on
     * existing databases.
     */
    public static final int SCHEMA_VERSION = 1;

    public DaoMaster(SQLiteDatabase db) {
        super(new StandardDatabase(db), SCHEMA_VERSION);
        registerDaoClass(RuntimeInfoDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope makes a session hand back the same object for the same key while the
        // session lives.
        return newSession(IdentityScopeType.Session);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Drops all tables on an upgrade.
     */
    public static class DevOpenHelper extends DatabaseOpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            RuntimeInfoDao.createTable(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Any version change drops the table, so all stored run times are lost before it is
            // created again.
            RuntimeInfoDao.dropTable(db, true);
            onCreate(db);
        }
    }
}
