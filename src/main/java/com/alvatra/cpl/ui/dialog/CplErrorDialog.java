/*
 * Shows a cancelable error dialog whose title, message and image come from the DeviceEmpty passed
 * to update, with ic_cpl_placeholder_error as the image placeholder. Only the cancel button has a
 * handler, and it just dismisses.
 */
package com.alvatra.cpl.ui.dialog;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvatra.R;
import com.alvatra.base.BaseDialog;
import com.alvatra.cpl.bean.DeviceEmpty;
import com.alvatra.util.ScreenUtils;

import app.core.common.text.KeywordHighlighter;
import lib.core.util.DisplayUtils;
import app.image.ImageLoader;
import app.core.util.view.RoundOutlineProvider;

public class CplErrorDialog extends BaseDialog {

  public CplErrorDialog(@NonNull Activity context) {
    super(context, R.style.Dialog);
    setContentView(R.layout.dialog_cpl_error);
    DisplayUtils.setDialogWidth(this, ScreenUtils.dp2px(66));
    setCancelable(true);
    setCanceledOnTouchOutside(true);
  }

  public static CplErrorDialog create(Activity activity) {
    return new CplErrorDialog(activity);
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
    // Adds the rounded 8dp outline only on API 21 and up, where setOutlineProvider exists.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      findViewById(R.id.layout_cpl_error).setOutlineProvider(new RoundOutlineProvider(ScreenUtils.dp2px(8)));
    }
  }

  /**
   * data must not be null, since its getters are called directly. Title and message pass through
   * KeywordHighlighter, and the image loads with ic_cpl_placeholder_error as its placeholder.
   * Returns this for chaining.
   */
  public CplErrorDialog update(DeviceEmpty data) {
    TextView tvTitle = findViewById(R.id.tv_error_title);
    tvTitle.setText(KeywordHighlighter.getInstance().highlight(data.getTitle()));
    TextView tvMessage = findViewById(R.id.tv_message);
    tvMessage.setText(KeywordHighlighter.getInstance().highlight(data.getTxt()));

    ImageView imageView = findViewById(R.id.image);
    ImageLoader.getInstance().loadWithPlaceholder(imageView, data.getImg(), R.drawable.ic_cpl_placeholder_error);
    return this;
  }
}
