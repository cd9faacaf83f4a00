/*
 * Callbacks a BaseView fulfils to show a CPAResult, a receive outcome, loading and coded errors.
 */
package app.view;

import com.alvatra.cpa.bean.CPAResult;

import app.core.base.BaseView;

public interface CpaResultView extends BaseView {
    void showResult(CPAResult result,boolean xiaomi);

    /**
     * 领取成功
     */
    void receiveSuccess();

    /**
     * 加载
     */
    void showLoadingView(String msgId);

    /**
     * 显示异常信息
     *
     * @param code
     * @param errMsg
     */
    void showError(int code, String errMsg);

    void showReceiveResult(CPAResult result);

    /**
     * Query results and query errors carry the appId they belong to, so the view can match each
     * answer to its app.
     */
    void showQueryResult(String appId, CPAResult result);

    /**
     * 显示异常信息
     *
     * @param code
     * @param errMsg
     */
    void showQueryError(String appId, int code, String errMsg);
}
