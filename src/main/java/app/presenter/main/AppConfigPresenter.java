/*
 * Fetches the app configuration, caches a successful result and passes it to the view, which must
 * be a ConfigView. A shared loading flag drops calls that overlap a pending request and is cleared
 * on both the error path and the result path. Result code 1 with data counts as success, code 1010
 * ends the process, and every other outcome reports an error to the view.
 */
package app.presenter.main;

import com.common.http.domain.ResultInfo;
import com.alvatra.splash.bean.AppConfigBean;

import app.index.view.ConfigView;

import app.core.base.BasePresenter;
import app.config.store.AppConfigCache;
import app.core.splash.api.ConfigApi;

import rx.Observer;

import rx.android.schedulers.AndroidSchedulers;

public class AppConfigPresenter extends BasePresenter {

    public void loadAppConfig() {
        // Calls made while isLoading reports true are dropped, not queued.
        if (isLoading()) return;

        // 标记为正在加载
        loading = true;

        if (view != null) {
            ((ConfigView) view).showLoadingView();
        }

        // Results are observed on the main thread so the view callbacks below run where UI work is
        // allowed.
        ConfigApi.getInstance()
                .getAppConfig(getRetryPolicy())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultInfo<AppConfigBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                        // 取消加载状态
                        loading = false;

                        // A failed stream reports code -1 with the exception's message; the flag
                        // is reset first, so even with no view attached the next call can retry.
                        if (view != null) {
                            ((ConfigView) view).showConfigDataError(-1, e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(ResultInfo<AppConfigBean> resultInfo) {

                        // 取消加载状态
                        loading = false;

                        // 判定当前View不为空
                        if (view != null) {

                            // 判定网络请求结果是否为空
                            if (resultInfo != null) {
                                // Code 1 is success; code 1010 terminates the process with exit
                                // status 0 without notifying the view; any other code forwards the
                                // server's code and message. A null response is reported as -1
                                // with a network message.
                                if (1 == resultInfo.getCode()) {
                                    AppConfigBean configBean = resultInfo.getData();
                                    // Code 1 with null data is still an error. On success the
                                    // config is cached before the view is told, so AppConfigCache
                                    // already holds the new config when showConfigData runs.
                                    if (configBean != null) {
                                        // 保存
                                        AppConfigCache.getInstance().save(configBean);

                                        // 显示
                                        ((ConfigView) view).showConfigData(configBean);
                                    } else {
                                        ((ConfigView) view).showConfigDataError(resultInfo.getCode(), resultInfo.getMsg());
                                    }
                                } else if (1010 == resultInfo.getCode()) {
                                    // 退出应用
                                    System.exit(0);
                                } else {
                                    ((ConfigView) view).showConfigDataError(resultInfo.getCode(), resultInfo.getMsg());
                                }
                            } else {
                                ((ConfigView) view).showConfigDataError(
                                        -1,
                                        "初始化失败，请检查网络连接"
                                );
                            }
                        }
                    }
                });
    }

}
