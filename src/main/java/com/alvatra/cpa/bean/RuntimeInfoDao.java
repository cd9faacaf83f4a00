/*
 * Maps RuntimeInfo objects to the RUNTIME_INFO table and back for greenDAO. The static methods
 * create or drop the table for DaoMaster. The overrides bind an entity's two values to a
 * statement, read them from a cursor at a column offset, and treat the package name as the key.
 */
package com.alvatra.cpa.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RUNTIME_INFO".
 */
public class RuntimeInfoDao extends AbstractDao<RuntimeInfo, String> {

    public static final String TABLENAME = "RUNTIME_INFO";

    public static class Properties {
        /**
         * Ordinals 0 and 1 match the column order used when binding (index is ordinal plus one)
         * and when reading (offset and offset plus one).
         */
        public final static Property Pkg_name = new Property(0, String.class, "pkg_name", true, "PKG_NAME");
        public final static Property Run_time = new Property(1, long.class, "run_time", false, "RUN_TIME");
    }

    public RuntimeInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"RUNTIME_INFO\" (" +
                "\"PKG_NAME\" TEXT PRIMARY KEY NOT NULL ," +
                "\"RUN_TIME\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RUNTIME_INFO\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RuntimeInfo entity) {
        // Statements are reused, so old bindings are cleared; a null name then leaves slot 1 as
        // NULL, which the NOT NULL key column refuses.
        stmt.clearBindings();
        String pkg_name = entity.getPkg_name();
        if (pkg_name != null) {
            stmt.bindString(1, pkg_name);
        }
        stmt.bindLong(2, entity.getRun_time());
    }

    /**
     * Same binding as the DatabaseStatement overload, for the raw SQLite statement; the two must
     * stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RuntimeInfo entity) {
        stmt.clearBindings();
        String pkg_name = entity.getPkg_name();
        if (pkg_name != null) {
            stmt.bindString(1, pkg_name);
        }
        stmt.bindLong(2, entity.getRun_time());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getString(offset);
    }

    @Override
    public RuntimeInfo readEntity(Cursor cursor, int offset) {
        return new RuntimeInfo(readKey(cursor, offset), cursor.getLong(offset + 1));
    }

    @Override
    public void readEntity(Cursor cursor, RuntimeInfo entity, int offset) {
        entity.setPkg_name(readKey(cursor, offset));
        entity.setRun_time(cursor.getLong(offset + 1));
    }

    @Override
    protected final String updateKeyAfterInsert(RuntimeInfo entity, long rowId) {
        return entity.getPkg_name();
    }

    @Override
    public String getKey(RuntimeInfo entity) {
        return entity != null ? entity.getPkg_name() : null;
    }

    @Override
    public boolean hasKey(RuntimeInfo entity) {
        // An entity without a name counts as having no key.
        return entity.getPkg_name() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
