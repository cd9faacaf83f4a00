/*
 * Builds a modal dialog that shows a CPL account's details and offers three actions: contacting
 * customer service, opening the find-account screen, or sending a bind request through UserApi.
 * The constructor turns off both back-press and outside-touch cancelling, so of the three actions
 * only a successful bind request closes it. A failed request leaves the dialog open and shows the
 * returned message as a toast. Callers chain create(...).bindAccount(...) to fill in the text.
 */
package com.alvatra.cpl.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.alvatra.R;
import com.alvatra.base.BaseDialog;
import com.alvatra.cpl.bean.CplAccount;
import com.alvatra.splash.manager.AppManager;
import com.alvatra.user.ui.FindAcountActivity;
import com.alvatra.util.ScreenUtils;

import app.core.router.ActivityNavigator;
import lib.common.user.api.UserApi;
import lib.common.user.callback.ResultCallback;
import lib.core.util.DisplayUtils;
import app.core.util.ToastUtils;

/**
 * CPL 账号绑定弹框
 */
public class AppsCplUserBindDialog extends BaseDialog {

  public AppsCplUserBindDialog(@NonNull Activity context) {
    super(context, R.style.Dialog);
    setContentView(R.layout.dialog_cpl_bind);
    setDialogSize(this, ScreenUtils.dp2px(32));
    cancelable(false);
    canceledOnOutsideTouch(false);
  }

  public static AppsCplUserBindDialog create(Activity activity) {
    return new AppsCplUserBindDialog(activity);
  }

  @Override
  public void init() {
    final View.OnClickListener onClickListener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        switch (v.getId()) {
          case R.id.tv_service:
            AppManager.getInstance().openCustomerService(getContext(), 7);
            break;
          case R.id.tv_find_account:
            // Opens the find-account screen with the string pair is_cpl = 1, and this dialog stays
            // open.
            ActivityNavigator.startActivity(FindAcountActivity.class.getName(), "is_cpl", "1");
            break;
          case R.id.tv_visitor:
            UserApi.getInstance().submitCplBind(new ResultCallback() {
              @Override
              public void onSuccess(Object o) {
                dismiss();
              }

              @Override
              public void onFailure(int code, String msg) {
                ToastUtils.show(msg);
              }
            });
            break;
          default:
            break;
        }
      }
    };
    findViewById(R.id.tv_service).setOnClickListener(onClickListener);
    findViewById(R.id.tv_find_account).setOnClickListener(onClickListener);
    findViewById(R.id.tv_visitor).setOnClickListener(onClickListener);
  }

  public final void setDialogSize(Dialog dialog, int margin) {
    DisplayUtils.setDialogWidth(dialog, margin);
  }

  /**
   * Writes nickname, ID, balance (followed by 元) and registration time as four lines into
   * tv_user_info. A null account leaves the text as the layout defines it. Returns this for
   * chaining.
   */
  public AppsCplUserBindDialog bindAccount(CplAccount account) {
    if (account != null) {
      TextView tvUserInfo = findViewById(R.id.tv_user_info);
      final String text_nickname = "【昵称】" + account.getNickname() + "\n";
      final String text_id = "【ID】" + account.getUserid() + "\n";
      final String text_total_money = "【余额】" + account.getTotal_money() + "元\n";
      final String text_register = "【注册时间】" + account.getRegister_time();
      tvUserInfo.setText(text_nickname + text_id + text_total_money + text_register);
    }
    return this;
  }
}
