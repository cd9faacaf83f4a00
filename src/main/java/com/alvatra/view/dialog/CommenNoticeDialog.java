/*
 * Shows a fixed notice layout in the shared dialog style, with one view wired in init to close it;
 * the cancel setters return this so calls can chain.
 */
package com.alvatra.view.dialog;

import android.app.Activity;
import android.view.View;

import com.alvatra.R;
import com.alvatra.base.BaseDialog;

import lib.core.util.DisplayUtils;

public class CommenNoticeDialog extends BaseDialog {
    @Override
    public void init() {
        // A click on this view only dismisses the dialog; no callback runs.
        findViewById(2131230860).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public BaseDialog cancelable(boolean cancelable) {
        applyCancelable(cancelable);
        return this;
    }

    @Override
    public BaseDialog canceledOnOutsideTouch(boolean canceledOnOutsideTouch) {
        disableOutsideTouchCancel(canceledOnOutsideTouch);
        return this;
    }

    public CommenNoticeDialog applyCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    /**
     * The argument is not read: setCanceledOnTouchOutside always gets false, so
     * canceledOnOutsideTouch, which forwards here, cannot turn on outside-touch cancelling.
     */
    public CommenNoticeDialog disableOutsideTouchCancel(boolean ignored) {
        setCanceledOnTouchOutside(false);
        return this;
    }

    public CommenNoticeDialog(Activity activity) {
        super(activity, R.style.CommonDialogStyle);
        setContentView(R.layout.dialog_commen_notice);
        DisplayUtils.adjustDialogWindow(this);
    }

    protected CommenNoticeDialog() {
        super(null);
    }
}
