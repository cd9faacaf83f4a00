/*
 * Callbacks a BaseView fulfils to show collect success or status, plus the loading state and coded
 * errors of a follow action.
 */
package app.view;

import app.core.base.BaseView;

public interface CollectFollowView extends BaseView {
    void showCollectSuccess();

    /**
     * 加载中
     */
    void showFollowLoadingView();

    void showFollowLoadingView(boolean loading);

    /**
     * 显示异常信息
     *
     * @param code
     * @param errMsg
     */
    void showFollowError(int code, String errMsg);

    void showCollectStatus(String status);
}
