/*
 * Builds the app config request: an empty form posted to the config url, with its answer parsed as
 * ResultInfo of AppConfigBean.
 */
package app.core.splash.api;

import com.alvatra.splash.bean.AppConfigBean;
import com.common.http.domain.ResultInfo;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import app.core.common.session.SessionManager;
import app.core.base.http.HttpRequestBuilder;
import rx.Observable;

/**
 * The app config request.
 */
public class ConfigApi {
    private static final ConfigApi instance = new ConfigApi();

    public static ConfigApi getInstance() {
        return instance;
    }

    @SuppressWarnings("unchecked")
    public Observable<ResultInfo<AppConfigBean>> getAppConfig(int retry) {
        // The url is read when this is called, and the raw Observable is cast to the typed one.
        // Once the retries run out it emits null instead of an error.
        return HttpRequestBuilder.create("ConfigApi").request(SessionManager.getInstance().getConfigUrl(),
                new TypeToken<ResultInfo<AppConfigBean>>() {
                }.getType(), new HashMap<String, String>(), retry);
    }
}
