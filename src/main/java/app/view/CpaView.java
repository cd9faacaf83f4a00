/*
 * Callbacks a BaseView fulfils to show the stages of a CPA task: details, attribute and template
 * data, reset, receive and finish results and post success, plus loading and errors.
 */
package app.view;

import com.alvatra.cpa.bean.CPAResult;
import com.alvatra.cpa.bean.CpaAttributeInfo;
import com.alvatra.cpa.bean.CpaDetails;
import com.alvatra.cpa.bean.CpaFinishResult;
import com.alvatra.cpa.bean.CpaStatus;
import com.alvatra.cpa.bean.CpaTemplete;

import app.core.base.BaseView;

public interface CpaView extends BaseView {
    void showCpaDetails(CpaDetails cpaDetails, boolean isUnReceive);

    void showCpaAttribute(CpaAttributeInfo cpaAttributeInfo);

    void showCpaTemplete(CpaTemplete cpaTemplete);


    /**
     * 加载
     */
    void showLoadingView(String msg);


    /**
     * 显示异常信息
     *
     * @param code
     * @param errMsg
     */
    void showError(String msgId, int code, String errMsg);

    void showResetResult(CpaStatus cpaStatus);

    void showReceiveResult(CPAResult cpaResult);

    void showFinishTaskResult(CpaFinishResult cpaFinishResult);

    void showPostSuccess();
}
