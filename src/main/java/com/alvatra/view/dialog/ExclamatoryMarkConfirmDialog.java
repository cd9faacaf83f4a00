/*
 * Shows a confirm dialog from a fixed layout, with a message and two buttons. init wires both
 * buttons to onClick, and setMessage and setButtonTexts fill the text views. Each click dismisses
 * the dialog and then calls the matching ConfirmListener method when one is set. All setters
 * return this, so calls can chain after create.
 */
package com.alvatra.view.dialog;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.alvatra.base.BaseDialog;

import lib.core.util.DisplayUtils;

public class ExclamatoryMarkConfirmDialog extends BaseDialog implements View.OnClickListener {

    public ExclamatoryMarkConfirmDialog(@NonNull Activity activity) {
        super(activity, 2131624146);
        setContentView(2131427438);
        DisplayUtils.adjustDialogWindow(this);
    }

    public static ExclamatoryMarkConfirmDialog create(Activity activity) {
        return new ExclamatoryMarkConfirmDialog(activity);
    }

    @Override
    public void init() {
        findViewById(2131230830).setOnClickListener(this);
        findViewById(2131230869).setOnClickListener(this);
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
     * text1 goes to the button reported as onFirstButtonClick, and text2 to the one reported as
     * onSecondButtonClick.
     */
    public ExclamatoryMarkConfirmDialog setButtonTexts(String text1, String text2) {
        TextView textView1 = findViewById(2131230830);
        TextView textView2 = findViewById(2131230869);
        textView1.setText(text1);
        textView2.setText(text2);
        return this;
    }

    public ExclamatoryMarkConfirmDialog applyCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public ExclamatoryMarkConfirmDialog applyCanceledOnTouchOutside(boolean canceledOnOutsideTouch) {
        setCanceledOnTouchOutside(canceledOnOutsideTouch);
        return this;
    }

    /**
     * Read in onClick; when it is null, a click only dismisses.
     */
    public ConfirmListener listener;

    public ExclamatoryMarkConfirmDialog setListener(ConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Both callbacks have empty bodies, so callers override only the button they need.
     */
    public abstract static class ConfirmListener {

        public void onFirstButtonClick() {

        }

        public void onSecondButtonClick() {

        }

    }

    /**
     * Looks up the message text view by id on each call.
     */
    public ExclamatoryMarkConfirmDialog setMessage(String message) {
        TextView textView = findViewById(2131232232);
        textView.setText(message);
        return this;
    }

    @Override
    public void onClick(View v) {
        // The ids match the two views wired in init. In both cases dismiss comes before the
        // callback.
        switch (v.getId()) {
            case 2131230830: {
                dismiss();
                if (listener != null) {
                    listener.onFirstButtonClick();
                }
                break;
            }
            case 2131230869: {
                dismiss();
                if (listener != null) {
                    listener.onSecondButtonClick();
                }
                break;
            }
        }
    }

}
