/*
 * Shows a rounded success dialog with a highlighted title, a subtitle and a numbered list of items
 * from a CplReceiveSuccess. bindSuccess fills everything, and the confirm button dismisses without
 * any condition. The base cancelable and canceledOnOutsideTouch calls go to setters that return
 * this type for chaining. Unlike CplCourseDialog, this constructor sets neither cancel flag.
 */
package com.alvatra.cpl.ui.dialog;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvatra.R;
import com.alvatra.base.BaseDialog;
import com.alvatra.cpl.bean.CplReceiveSuccess;
import com.alvatra.util.ScreenUtils;

import app.core.common.text.KeywordHighlighter;
import lib.core.util.DisplayUtils;
import app.core.util.view.RoundOutlineProvider;

public class CplReviceSuccessDialog extends BaseDialog {

  public CplReviceSuccessDialog(@NonNull Activity context) {
    super(context, R.style.Dialog);
    setContentView(R.layout.dialog_cpl_success);
    DisplayUtils.adjustDialogWindow(this);
    // Adds the rounded 8dp outline on the container only on API 21 and up.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      findViewById(R.id.container).setOutlineProvider(new RoundOutlineProvider(ScreenUtils.dp2px(8)));
    }
  }

  public static CplReviceSuccessDialog create(Activity activity) {
    return new CplReviceSuccessDialog(activity);
  }

  @Override
  public void init() {
    final View.OnClickListener onClickListener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        switch (v.getId()) {
          case R.id.tv_confirm:
              dismiss();
            break;
          default:
            break;
        }
      }
    };
    findViewById(R.id.tv_confirm).setOnClickListener(onClickListener);
  }

  @Override
  public BaseDialog cancelable(boolean cancelFlag) {
    setCancelableFlag(cancelFlag);
    return this;
  }

  @Override
  public BaseDialog canceledOnOutsideTouch(boolean outsideTouchableFlag) {
    setOutsideTouchableFlag(outsideTouchableFlag);
    return this;
  }

  public CplReviceSuccessDialog setCancelableFlag(boolean cancelFlag) {
    setCancelable(cancelFlag);
    return this;
  }

  public CplReviceSuccessDialog setOutsideTouchableFlag(boolean outsideTouchableFlag) {
    setCanceledOnTouchOutside(outsideTouchableFlag);
    return this;
  }

  /**
   * A null success changes nothing, not even the item list. Otherwise the items are rebuilt from
   * scratch.
   */
  public CplReviceSuccessDialog bindSuccess(CplReceiveSuccess success) {
    if (success != null) {
      TextView tvTitle = findViewById(R.id.tv_success_title);
      tvTitle.setText(KeywordHighlighter.getInstance().highlight(success.getTitle()));
      TextView tvSubTitle = findViewById(R.id.tv_success_sub_title);
      tvSubTitle.setText(KeywordHighlighter.getInstance().highlight(success.getSub_title()));
      LinearLayout linearLayout = findViewById(R.id.container_items);
      linearLayout.setOrientation(LinearLayout.VERTICAL);
      linearLayout.removeAllViews();
      String[] items;
      if (!TextUtils.isEmpty(success.getContent())) {
        // Content is split on an escaped bar, as in CplCourseDialog, so "A|B" becomes rows 1 and 2
        // built from item_dialog_cpl_success.
        items = KeywordHighlighter.getInstance().split(success.getContent(), "\\|");
        for (int i = 0; i < items.length; i++) {
          View itemView = View.inflate(getContext(), R.layout.item_dialog_cpl_success, null);
          linearLayout.addView(itemView);
          TextView tvIndex = itemView.findViewById(R.id.tv_index);
          // The number is turned into a String first, because setText(int) would look it up as a
          // resource id.
          tvIndex.setText((i + 1) + "");
          TextView tvContent = itemView.findViewById(R.id.tv_content);
          tvContent.setText(KeywordHighlighter.getInstance().highlight(items[i]));
        }
      }
    }
    return this;
  }
}
