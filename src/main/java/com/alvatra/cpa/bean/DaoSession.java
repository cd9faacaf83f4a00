/*
 * Gives each session its own RuntimeInfoDao, built from a copy of the master's config with the
 * requested identity scope, and registers it for RuntimeInfo entities.
 */
package com.alvatra.cpa.bean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds the DAO of each entity for one session.
 */
public class DaoSession extends AbstractDaoSession {
    private final RuntimeInfoDao runtimeInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // The config is cloned so the identity scope set on the next line belongs to this session
        // and not to the master or to other sessions.
        DaoConfig runtimeInfoDaoConfig = daoConfigMap.get(RuntimeInfoDao.class).clone();
        runtimeInfoDaoConfig.initIdentityScope(type);
        runtimeInfoDao = new RuntimeInfoDao(runtimeInfoDaoConfig, this);
        registerDao(RuntimeInfo.class, runtimeInfoDao);
    }

    public RuntimeInfoDao getRuntimeInfoDao() {
        return runtimeInfoDao;
    }
}
