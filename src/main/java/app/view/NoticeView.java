/*
 * Callbacks a BaseView fulfils to show a notice list and one notice app for a given appId, with
 * loading and separate errors for notice loading and notice queries.
 */
package app.view;

import com.alvatra.cpa.bean.AppsNoticeBean;

import app.core.base.BaseView;

public interface NoticeView extends BaseView {

    void showNoticeApp(String appId, AppsNoticeBean.NoticeAppBean app);

    void showNotices(AppsNoticeBean noticeBeans);

    /**
     * 加载中
     */
    void showLoadingView();

    /**
     * 显示异常信息
     *
     * @param code
     * @param errMsg
     */
    void showNoticeError(int code, String errMsg);

    void showNoticeQueryError(int code, String errMsg);
}
