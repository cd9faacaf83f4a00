/*
 * Shows a cancelable download-error dialog with a settable title and a recommended-task list below
 * it. The list is configured and loaded in show() after super.show(), so each showing starts a new
 * load.
 */
package com.alvatra.cpl.ui.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.alvatra.R;
import com.alvatra.base.BaseDialog;
import com.alvatra.user.view.SignRecommendTaskView;
import com.alvatra.util.ScreenUtils;

import app.core.common.text.KeywordHighlighter;
import lib.core.util.DisplayUtils;
import app.core.util.view.RoundOutlineProvider;

public class CplDownloadErrorDialog extends BaseDialog {

  public CplDownloadErrorDialog(@NonNull Activity context) {
    super(context, R.style.Dialog);
    setContentView(R.layout.dialog_download_error);
    DisplayUtils.setDialogWidth(this, ScreenUtils.dp2px(66));
    setCancelable(true);
    setCanceledOnTouchOutside(true);
  }

  public static CplDownloadErrorDialog create(Activity activity) {
    return new CplDownloadErrorDialog(activity);
  }

  @Override
  public void init() {
    final View.OnClickListener onClickListener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        switch (v.getId()) {
          case R.id.tv_cancel:
            dismiss();
            break;
        }
      }
    };
    findViewById(R.id.tv_cancel).setOnClickListener(onClickListener);
    // setOutlineProvider exists only from API 21, so the 6dp rounded outline is skipped on older
    // devices.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      findViewById(R.id.layout_download_error).setOutlineProvider(new RoundOutlineProvider(ScreenUtils.dp2px(6)));
    }
  }

  /**
   * Runs the text through KeywordHighlighter before display and returns this for chaining.
   */
  public CplDownloadErrorDialog setTitleText(String text){
    TextView tvTitle = findViewById(R.id.tv_title);
    tvTitle.setText(KeywordHighlighter.getInstance().highlight(text));
    return this;
  }

  @Override
  public void show() {
    super.show();
    // Looked up after super.show() and set up again on every call, with the label 为你推荐赚钱任务, source
    // personal_center and #333333 label text, before loadData.
    SignRecommendTaskView recommendTaskView = findViewById(R.id.sign_recommend_view);
    recommendTaskView.setLabelAndSource("为你推荐赚钱任务", "personal_center");
    recommendTaskView.setLabelTextColor(Color.parseColor("#333333"));
    recommendTaskView.loadData();
  }
}
