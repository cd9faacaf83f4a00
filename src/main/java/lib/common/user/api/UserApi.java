/*
 * Sends the user's account requests through a shared singleton. submitCplBind posts an empty
 * parameter map to the CPL bind URL and parses the answer as ResultInfo. It moves the result to
 * the main thread and maps it to the callback's onSuccess or onFailure.
 */
package lib.common.user.api;

import com.common.http.domain.ResultInfo;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import app.core.base.http.HttpRequestBuilder;
import app.core.common.session.SessionManager;
import lib.common.user.callback.ResultCallback;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * The user's account requests; answers come back on the main thread.
 */
public class UserApi {

    private static final UserApi instance = new UserApi();

    public static UserApi getInstance() {
        return instance;
    }

    /**
     * Binds the CPL account: code 1 gives onSuccess(data), any other code or a failed request
     * onFailure(code, msg).
     */
    @SuppressWarnings("unchecked")
    public void submitCplBind(final ResultCallback callback) {
        // Only the result handler is given, and it reports the outcome through the callback.
        HttpRequestBuilder.create("UserApi")
                .request(SessionManager.getInstance().getCplBindUrl(),
                        new TypeToken<ResultInfo<Object>>() {
                        }.getType(), new HashMap<String, String>(), 0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResultInfo<Object>>() {
                    @Override
                    public void call(ResultInfo<Object> result) {
                        // A null result maps to failure code -1 with a fixed message.
                        if (result == null) {
                            callback.onFailure(-1, "网络请求失败，请稍后再试~");
                        } else if (result.getCode() == 1) {
                            callback.onSuccess(result.getData());
                        } else {
                            // Passes the server's own code and message on unchanged.
                            callback.onFailure(result.getCode(), result.getMsg());
                        }
                    }
                });
    }
}
