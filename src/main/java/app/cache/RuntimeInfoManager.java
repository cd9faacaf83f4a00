/*
 * Keeps RuntimeInfo records, matched by their Pkg_name property, in a greenDAO-backed SQLite
 * database file named app_run.db, as one shared instance. The constructor opens the helper and a
 * DAO session straight away. If either field is later cleared, the getters rebuild it on demand.
 * Each read and write goes through getRuntimeInfoDao.
 */
package app.cache;

import android.database.sqlite.SQLiteDatabase;

import com.alvatra.cpa.bean.DaoMaster;
import com.alvatra.cpa.bean.RuntimeInfo;
import com.alvatra.cpa.bean.RuntimeInfoDao;
import com.outcast.expert.anonymous.MyApplication;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Stores app runtime info in the app_run.db database.
 */
public class RuntimeInfoManager {
    public volatile static RuntimeInfoManager instance;
    public DaoMaster.DevOpenHelper helper;
    public RuntimeInfoDao dao;

    /**
     * Every call takes the class lock, so concurrent first calls still create exactly one
     * instance.
     */
    public static RuntimeInfoManager getInstance() {
        synchronized (RuntimeInfoManager.class) {
            if (instance == null) {
                instance = new RuntimeInfoManager();
            }
            return instance;
        }
    }

    public RuntimeInfoManager() {
        helper = new DaoMaster.DevOpenHelper(MyApplication.getInstance().getApplicationContext(), "app_run.db", null);
        // helper is already set on the line above, so getWritableDb reuses it rather than building
        // a second one.
        dao = new DaoMaster(getWritableDb()).newSession().getRuntimeInfoDao();
    }

    public final RuntimeInfoDao getRuntimeInfoDao() {
        if (dao == null) {
            dao = new DaoMaster(getWritableDb()).newSession().getRuntimeInfoDao();
        }
        return dao;
    }

    public final SQLiteDatabase getWritableDb() {
        if (helper == null) {
            helper = new DaoMaster.DevOpenHelper(MyApplication.getInstance().getApplicationContext(), "app_run.db", null);
        }
        return helper.getWritableDatabase();
    }


    /**
     * insertOrReplace overwrites a row with the same key, so saving and updating do the same
     * thing; true means the returned row id is positive.
     */
    public boolean saveRuntimeInfo(RuntimeInfo info) {
        long id = getRuntimeInfoDao().insertOrReplace(info);
        return id > 0;
    }

    public boolean updateRuntimeInfo(RuntimeInfo info) {
        long id = getRuntimeInfoDao().insertOrReplace(info);
        return id > 0;
    }

    public int deleteByPkgName(String pkgName) {
        try {
            QueryBuilder<RuntimeInfo> builder = getRuntimeInfoDao().queryBuilder();
            builder.where(RuntimeInfoDao.Properties.Pkg_name.eq(pkgName));
            builder.buildDelete().executeDeleteWithoutDetachingEntities();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return 0;
    }

    public RuntimeInfo queryByPkgName(String pkgName) {
        try {
            QueryBuilder<RuntimeInfo> builder = getRuntimeInfoDao().queryBuilder();
            builder.where(RuntimeInfoDao.Properties.Pkg_name.eq(pkgName));
            // unique() gives null when nothing matches and throws when more than one row matches;
            // that failure is printed and also ends as null.
            RuntimeInfo info = builder.build().unique();
            if (info != null) {
                return info;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }
}
