/*
 * Shows a customer-service prompt whose confirm button opens a chat at a stored address through
 * ChatLauncher. update sets the address, title, content and icon. Without it, a confirm tap only
 * shows a toast. The cancel button only dismisses.
 */
package com.alvatra.cpl.ui.dialog;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvatra.R;
import com.alvatra.base.BaseDialog;
import com.alvatra.util.ScreenUtils;

import app.core.common.text.KeywordHighlighter;
import lib.common.navigation.config.LaunchOptionsProvider;
import lib.common.service.launcher.ChatLauncher;
import lib.core.util.DisplayUtils;
import app.image.ImageLoader;
import app.core.util.ToastUtils;

/**
 * CPL 客服弹框
 */
public class CplCustomServiceDialog extends BaseDialog {

  /**
   * Set by update. When it is empty or null, the confirm button shows a toast instead of opening
   * the chat.
   */
  public String address;

  public CplCustomServiceDialog(@NonNull Activity context) {
    super(context);
    setContentView(R.layout.dialog_cpl_service);
    DisplayUtils.setDialogWidth(this, ScreenUtils.dp2px(66));
  }

  public static CplCustomServiceDialog create(Activity activity) {
    return new CplCustomServiceDialog(activity);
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
          case R.id.tv_ok:
            // If the conversion returns null nothing happens, because the empty-address check runs
            // only after a usable activity is found.
            final AppCompatActivity mActivity = KeywordHighlighter.getInstance().toAppCompatActivity(getActivity());
            if (mActivity != null) {
              if (TextUtils.isEmpty(address)) {
                ToastUtils.show("地址为空，请联系客服！");
                return;
              }
              // The dialog is not dismissed here, so it is still showing after the chat opens.
              ChatLauncher.getInstance().with(mActivity).options(LaunchOptionsProvider.getInstance().getOptions()).open(address);
            }
            break;
          default:
            break;
        }
      }
    };
    findViewById(R.id.tv_cancel).setOnClickListener(onClickListener);
    findViewById(R.id.tv_ok).setOnClickListener(onClickListener);
  }

  /**
   * The title is replaced only when it is non-empty and otherwise keeps the layout's text, while
   * content is set on every call. The same address string is also passed to ImageLoader for the
   * icon.
   */
  public CplCustomServiceDialog update(String title, String content, String address) {
    this.address = address;
    if (!TextUtils.isEmpty(title)) {
      TextView tvTitle = findViewById(R.id.title);
      tvTitle.setText(KeywordHighlighter.getInstance().highlight(title));
    }
    TextView tvContent = findViewById(R.id.content);
    tvContent.setText(KeywordHighlighter.getInstance().highlight(content));

    ImageView imageView = findViewById(R.id.icon);
    ImageLoader.getInstance().load(imageView, address);
    return this;
  }

}
