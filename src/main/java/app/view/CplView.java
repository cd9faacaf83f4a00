/*
 * Callbacks a BaseView fulfils to show week info and per-day receive info and CPAResult values,
 * plus a loading state and errors given as a code and message.
 */
package app.view;

import com.alvatra.cpa.bean.CPAResult;
import com.alvatra.cpl.bean.CplReceiveInfo;
import com.alvatra.cpl.bean.CplWeekInfo;

import app.core.base.BaseView;

public interface CplView extends BaseView {

    void showWeekInfo(CplWeekInfo weekInfo);

    void showReceiveInfo(CplReceiveInfo info, int day, boolean mid);

    void showCplResult(CPAResult info, int day);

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
    void showError(int code, String errMsg);

}
