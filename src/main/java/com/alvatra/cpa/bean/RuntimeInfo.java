/*
 * Entity stored in RUNTIME_INFO: one row per package name, which is the text primary key, with a
 * run time number beside it.
 */
package com.alvatra.cpa.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * How long an installed app has run, keyed by its package name.
 */
@Entity
public class RuntimeInfo {
    @Id
    private String pkg_name;
    private long run_time;

    /**
     * Used by RuntimeInfoDao.readEntity to build an entity from a cursor row.
     */
    public RuntimeInfo(String pkg_name, long run_time) {
        this.pkg_name = pkg_name;
        this.run_time = run_time;
    }

    public RuntimeInfo() {
    }

    public String getPkg_name() {
        return pkg_name;
    }

    public void setPkg_name(String pkg_name) {
        this.pkg_name = pkg_name;
    }

    public long getRun_time() {
        return run_time;
    }

    public void setRun_time(long run_time) {
        this.run_time = run_time;
    }
}
