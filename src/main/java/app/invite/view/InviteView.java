/*
 * Invite screen callbacks: invite info, apply result, a loading signal while applying, and errors
 * with a code.
 */
package app.invite.view;

import com.alvatra.invite.bean.ApplyResultBean;
import com.alvatra.invite.bean.InviteInfoBean;

import app.core.base.BaseView;

public interface InviteView extends BaseView {
    void showInviteInfo(InviteInfoBean data);

    void showApplyResult(ApplyResultBean data);

    void showApplyLoading();

    void showError(int code, String msg);
}
