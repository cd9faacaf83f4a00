/*
 * View callbacks that receive invite reward records or an error code and message.
 */
package app.invite.view;

import com.alvatra.invite.bean.InviteRecordBean;

import app.core.base.BaseView;

public interface InviteRecordView extends BaseView {
    void setRewardData(InviteRecordBean data);

    void showError(int code, String msg);
}
