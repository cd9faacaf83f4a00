/*
 * Loads the earnings list for a day and the earnings detail for a user and day, each from a URL
 * held by SessionManager, and routes the outcome to a ZhuanView. Both methods share one loading
 * flag, so while either request is pending a call to either method is dropped rather than queued.
 * Responses are handled on the main thread: code 1 is success, other codes are toasted and
 * reported with the server's code and message, and a null response is reported as -1 with a fixed
 * network-failure text that is also toasted.
 */
package app.presenter.main;

import com.common.http.domain.ResultInfo;
import com.alvatra.index.bean.IndexZhuanDetailBean;
import com.alvatra.index.bean.IndexZhuanListBean;
import com.google.gson.reflect.TypeToken;

import app.index.view.ZhuanView;

import app.core.base.BasePresenter;
import app.core.base.http.HttpRequestBuilder;
import app.core.common.session.SessionManager;
import app.core.util.ToastUtils;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class EarnPresenter extends BasePresenter {

    /**
     * 根据时间加载赚钱列表
     */
    public void loadListByDay(String day) {
        // 当前正在请求接口，直接放弃本次请求
        if (loading) return;

        // 标记为正在加载
        loading = true;

        // 构造请求参数
        Map<String, String> params = buildParams(SessionManager.getInstance().getZhuanListUrl());
        // buildParams receives the same URL used as the request target below; the day is added on
        // top of whatever map it returns, replacing any existing "day" entry.
        params.put("day", day);

        // 执行Observable
        addSubscription(
                HttpRequestBuilder.create(tag)
                        .request(
                                SessionManager.getInstance().getZhuanListUrl(),
                                new TypeToken<ResultInfo<IndexZhuanListBean>>() {
                                }.getType(),
                                params,
                                getRetryPolicy())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<ResultInfo<IndexZhuanListBean>>() {
                            // loading is cleared before the view check, so a detached view still
                            // frees the presenter for the next request.
                            @Override
                            public void call(ResultInfo<IndexZhuanListBean> resultInfo) {

                                // 取消加载状态
                                loading = false;

                                // 判定当前View不为空
                                if (view != null) {

                                    // 判定网络请求结果是否为空
                                    if (resultInfo != null) {

                                        // 接口请求成功
                                        if (resultInfo.getCode() == 1) {
                                            // A code-1 response with null data shows the empty
                                            // state rather than an error, while non-null data goes
                                            // to showList even if it holds no entries.
                                            if (resultInfo.getData() != null) {
                                                ((ZhuanView) view).showList(resultInfo.getData());

                                            } else {
                                                ((ZhuanView) view).showListsEmpty();
                                            }
                                        } else {
                                            // The server message is both toasted and forwarded,
                                            // together with its code, to the view.
                                            ToastUtils.show(resultInfo.getMsg());

                                            ((ZhuanView) view).showListsError(
                                                    resultInfo.getCode(),
                                                    resultInfo.getMsg()
                                            );
                                        }
                                    } else {
                                        ((ZhuanView) view).showListsError(
                                                -1,
                                                "网络请求失败，请稍后再试~"
                                        );

                                        // Code -1 marks a null response, which keeps it apart from
                                        // any server-supplied code.
                                        ToastUtils.show("网络请求失败，请稍后再试~");
                                    }
                                }
                            }
                        })
        );
    }

    /**
     * 获取赚钱详细数据
     */
    public void loadDetail(String userId, String day) {
        // 当前正在请求接口，直接放弃本次请求
        if (loading) return;

        // 标记为正在加载
        loading = true;

        // 构造请求参数
        Map<String, String> params = buildParams(SessionManager.getInstance().getZhuanDetailUrl());
        // to_userid and day are put after buildParams, so they replace any same-named keys it
        // returned.
        params.put("to_userid", userId);
        params.put("day", day);

        // 执行Observable
        addSubscription(
                HttpRequestBuilder.create(tag)
                        .request(
                                SessionManager.getInstance().getZhuanDetailUrl(),
                                new TypeToken<ResultInfo<IndexZhuanDetailBean>>() {
                                }.getType(),
                                params,
                                getRetryPolicy())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<ResultInfo<IndexZhuanDetailBean>>() {
                            // Same reset-then-check order as the list handler, so a pending detail
                            // request never blocks later calls once it answers.
                            @Override
                            public void call(ResultInfo<IndexZhuanDetailBean> resultInfo) {

                                // 取消加载状态
                                loading = false;

                                // 判定当前View不为空
                                if (view != null) {

                                    // 判定网络请求结果是否为空
                                    if (resultInfo != null) {

                                        // 接口请求成功
                                        if (resultInfo.getCode() == 1) {
                                            // Detail is shown only when the data and its list are
                                            // non-null and the list has at least one entry. For
                                            // example, data with an empty list gives
                                            // showDetailError(-2, ...), letting the view tell "no
                                            // data" (-2) apart from a null response (-1) and from
                                            // server codes.
                                            if (resultInfo.getData() != null
                                                    && resultInfo.getData().getList() != null
                                                    && resultInfo.getData().getList().size() > 0) {

                                                ((ZhuanView) view).showDetail(resultInfo.getData());
                                            } else {
                                                ((ZhuanView) view).showDetailError(-2, "暂无赚钱数据");
                                            }
                                        } else {
                                            // Non-1 server codes are toasted and then forwarded
                                            // unchanged to the view.
                                            ToastUtils.show(resultInfo.getMsg());

                                            ((ZhuanView) view).showDetailError(
                                                    resultInfo.getCode(),
                                                    resultInfo.getMsg()
                                            );
                                        }
                                    } else {
                                        ((ZhuanView) view).showDetailError(
                                                -1,
                                                "网络请求失败，请稍后再试~"
                                        );

                                        // The toast follows the view callback here, the same order
                                        // as in the list handler.
                                        ToastUtils.show("网络请求失败，请稍后再试~");
                                    }
                                }
                            }
                        })
        );
    }
}
