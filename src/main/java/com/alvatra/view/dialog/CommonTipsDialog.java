/*
 * Builds a tips dialog from a fixed layout. init finds the message container and wires the close
 * view, addMessageLine fills the container with one styled text, and setTitleAndButtons sets the
 * title and shows one or two action buttons. A click on close, primary or secondary first
 * dismisses the dialog and then calls the matching CommonTipsListener method if one is set. init
 * must run before addMessageLine, because container is null until then.
 */
package com.alvatra.view.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvatra.base.BaseDialog;
import com.alvatra.util.ScreenUtils;

import lib.core.util.DisplayUtils;

public class CommonTipsDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Holds the one message TextView that addMessageLine creates; assigned in init.
     */
    public LinearLayout container;

    public CommonTipsDialog(@NonNull Activity activity) {
        super(activity, 2131624146);
        setContentView(2131427501);
        DisplayUtils.adjustDialogWindow(this);
    }

    public static CommonTipsDialog create(Activity activity) {
        return new CommonTipsDialog(activity);
    }

    @Override
    public void init() {
        container = findViewById(2131230923);
        findViewById(2131231228).setOnClickListener(this);
    }

    @Override
    public BaseDialog cancelable(boolean cancelable) {
        applyCancelable(cancelable);
        return this;
    }

    @Override
    public BaseDialog canceledOnOutsideTouch(boolean canceledOnOutsideTouch) {
        applyCanceledOnTouchOutside(canceledOnOutsideTouch);
        return this;
    }

    /**
     * Each call clears the container first, so only the latest text stays, despite the name. The
     * text is centred, 14dp and grey, with 20dp padding on the left and right.
     */
    public CommonTipsDialog addMessageLine(String text) {
        container.removeAllViews();

        int p = ScreenUtils.dp2px(20.0F);
        TextView textView = new TextView(getContext());
        textView.setPadding(p, 0, p, 0);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        textView.setTextColor(Color.parseColor("#666666"));
        textView.setGravity(Gravity.CENTER);
        // Adds 1px of extra spacing and multiplies the line height by 1.3.
        textView.setLineSpacing(1, 1.3f);
        textView.setText(text);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
               LinearLayout.LayoutParams.MATCH_PARENT,
               LinearLayout.LayoutParams.WRAP_CONTENT
        );
        textView.setLayoutParams(lp);
        container.addView(textView);
        return this;
    }

    public CommonTipsDialog applyCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public CommonTipsDialog applyCanceledOnTouchOutside(boolean canceledOnOutsideTouch) {
        setCanceledOnTouchOutside(canceledOnOutsideTouch);
        return this;
    }

    /**
     * Read in onClick; when it is null, the buttons only dismiss.
     */
    public CommonTipsListener listener;

    public CommonTipsDialog setListener(CommonTipsListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Every callback has an empty body, so subclasses override only the clicks they need.
     */
    public abstract static class CommonTipsListener {

        public void onCloseClick() {

        }

        public void onPrimaryClick() {

        }

        public void onSecondaryClick() {

        }

    }

    /**
     * Lays out the buttons by which texts are non-empty. With both texts, both buttons show, with
     * margins of 25dp, 24dp and 25dp. With only the primary text, secondary is hidden and primary
     * gets 73dp on each side. Only the secondary text mirrors that case. With both empty, only the
     * title changes. A view set to GONE is never made visible again here. Both buttons' layout
     * params must be LinearLayout.LayoutParams, or the casts throw.
     */
    public CommonTipsDialog setTitleAndButtons(String title, String primaryText, String secondaryText) {
        TextView tvTitle = findViewById(2131232094);
        TextView tvPrimary = findViewById(2131230871);
        TextView tvSecondary = findViewById(2131230824);
        tvTitle.setText(title);

        if (!TextUtils.isEmpty(primaryText) && !TextUtils.isEmpty(secondaryText)) {
            tvPrimary.setText(primaryText);
            tvSecondary.setText(secondaryText);

            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tvSecondary.getLayoutParams();
            lp.leftMargin = ScreenUtils.dp2px(25.0F);

            lp = (LinearLayout.LayoutParams) tvPrimary.getLayoutParams();
            lp.leftMargin = ScreenUtils.dp2px(24.0F);
            lp.rightMargin = ScreenUtils.dp2px(25.0F);
        } else if (!TextUtils.isEmpty(primaryText)) {
            tvSecondary.setVisibility(View.GONE);

            tvPrimary.setText(primaryText);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tvPrimary.getLayoutParams();
            lp.leftMargin = ScreenUtils.dp2px(73.0F);
            lp.rightMargin = ScreenUtils.dp2px(73.0F);
        } else if (!TextUtils.isEmpty(secondaryText)) {
            tvPrimary.setVisibility(View.GONE);

            tvSecondary.setText(secondaryText);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tvSecondary.getLayoutParams();
            lp.leftMargin = ScreenUtils.dp2px(73.0F);
            lp.rightMargin = ScreenUtils.dp2px(73.0F);
        }
        // Listeners are attached to both buttons even when one of them is hidden.
        tvPrimary.setOnClickListener(this);
        tvSecondary.setOnClickListener(this);
        return this;
    }

    @Override
    public void onClick(View v) {
        // Dismiss runs before each callback, so the listener is called with the dialog already
        // closing.
        switch (v.getId()) {
            case 2131230871:
                dismiss();
                if (listener != null) {
                    listener.onPrimaryClick();
                }
                break;
            case 2131230824:
                dismiss();
                if (listener != null) {
                    listener.onSecondaryClick();
                }
                break;
            case 2131231228:
                dismiss();
                if (listener != null) {
                    listener.onCloseClick();
                }
                break;
        }
    }
}
