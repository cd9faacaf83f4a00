/*
 * Builds every API url from one host. getHost reads the "api_host" setting on each call and falls
 * back to the R.string.api_host resource, so a changed setting takes effect at the next url built.
 */
package app.core.common.session;

import com.alvatra.R;
import com.outcast.expert.anonymous.MyApplication;

import app.util.PrefsHelper;

/**
 * The API's urls, all under one host: the "api_host" setting, by default R.string.api_host.
 */
public class SessionManager {
    private static final SessionManager instance = new SessionManager();

    public static SessionManager getInstance() {
        return instance;
    }

    public String getHost() {
        return PrefsHelper.getInstance().getString("api_host", MyApplication.getInstance().getString(R.string.api_host));
    }

    public String getConfigUrl() {
        // Paths are appended with no separator, so the host must end with a slash; a host ending
        // in "/" gives that host plus "api/config".
        return getHost() + "api/config";
    }

    public String getZhuanListUrl() {
        return getHost() + "api/zhuan/list";
    }

    public String getZhuanDetailUrl() {
        return getHost() + "api/zhuan/detail";
    }

    public String getCplBindUrl() {
        return getHost() + "api/cpl/bind";
    }

    public String getRecommendTaskUrl() {
        return getHost() + "api/task/recommend";
    }

    public String getCustomerServiceUrl() {
        return getHost() + "api/service";
    }
}
