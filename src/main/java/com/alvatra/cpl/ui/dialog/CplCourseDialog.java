/*
 * Shows a rounded, dismissible dialog that lists course steps as numbered rows and reports a
 * confirm tap to a ConfirmListener. setContentItems turns one bar-separated string into rows, and
 * setListener stores the callback. The base cancelable and canceledOnOutsideTouch calls go to
 * setters that return this type for chaining. The constructor sets both cancel flags to true.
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
import com.alvatra.util.ScreenUtils;

import app.core.common.text.KeywordHighlighter;
import lib.core.util.DisplayUtils;
import app.core.util.view.RoundOutlineProvider;

public class CplCourseDialog extends BaseDialog {

  /**
   * Null until setListener is called. While it is null the confirm button does nothing, not even
   * dismiss.
   */
  public ConfirmListener listener;

  public CplCourseDialog(@NonNull Activity context) {
    super(context, R.style.Dialog);
    setContentView(R.layout.dialog_cpl_course);
    DisplayUtils.adjustDialogWindow(this);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      findViewById(R.id.container).setOutlineProvider(new RoundOutlineProvider(ScreenUtils.dp2px(8)));
    }
    setCancelableFlag(true);
    setOutsideTouchableFlag(true);
  }

  public static CplCourseDialog create(Activity activity) {
    return new CplCourseDialog(activity);
  }

  @Override
  public void init() {
    final View.OnClickListener onClickListener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        switch (v.getId()) {
          case R.id.tv_confirm:
            if (listener != null) {
              // Dismisses before calling onConfirm, so the callback runs while the dialog is
              // already closing.
              dismiss();
              listener.onConfirm();
            }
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

  public CplCourseDialog setCancelableFlag(boolean cancelFlag) {
    setCancelable(cancelFlag);
    return this;
  }

  public CplCourseDialog setOutsideTouchableFlag(boolean outsideTouchableFlag) {
    setCanceledOnTouchOutside(outsideTouchableFlag);
    return this;
  }

  public CplCourseDialog setListener(ConfirmListener listener) {
    this.listener = listener;
    return this;
  }

  /**
   * Clears container_items first, so calling this again replaces the rows instead of adding to
   * them. Empty or null content leaves the list empty.
   */
  public CplCourseDialog setContentItems(String content) {
    LinearLayout linearLayout = findViewById(R.id.container_items);
    linearLayout.setOrientation(LinearLayout.VERTICAL);
    linearLayout.removeAllViews();
    String[] items;
    if (!TextUtils.isEmpty(content)) {
      // The bar is escaped because a bare | means alternation in a regex. With regex splitting,
      // "A|B|C" gives three rows.
      items = KeywordHighlighter.getInstance().split(content, "\\|");
      for (int i = 0; i < items.length; i++) {
        View itemView = View.inflate(getContext(), R.layout.item_dialog_cpl_course, null);
        linearLayout.addView(itemView);
        TextView tvIndex = itemView.findViewById(R.id.tv_index);
        // Adds 1 so numbering starts at 1, and appends to an empty string to pass a String,
        // because setText(int) would treat the number as a resource id.
        tvIndex.setText((i + 1) + "");
        TextView tvContent = itemView.findViewById(R.id.tv_content);
        tvContent.setText(KeywordHighlighter.getInstance().highlight(items[i]));
      }
    }
    return this;
  }

  public interface ConfirmListener {
    void onConfirm();
  }
}
