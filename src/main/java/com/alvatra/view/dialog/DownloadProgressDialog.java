/*
 * Shows a circular download progress view in the shared dialog style. show resets the progress to
 * 0 each time. blockBack and DownloadBackPressListener decide whether the back key closes the
 * dialog or is only reported.
 */
package com.alvatra.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;

import com.alvatra.R;
import com.alvatra.gold.view.CircleProgressView;

public class DownloadProgressDialog extends Dialog {
    /**
     * False by default; the owner sets it directly.
     */
    public boolean blockBack;
    public CircleProgressView progressView;

    public DownloadBackPressListener listener;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With blockBack false, back goes to the default handling. With true, super is skipped and
        // only the listener is told, so back does not close the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!blockBack) {
                return super.onKeyDown(keyCode, event);
            }else {
                // With no listener set, a blocked back press is simply dropped.
                if (listener != null) {
                    listener.onBackRequested();
                }
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void show() {
        super.show();
        // Reset after super.show, so a reused dialog never opens showing the previous download's
        // progress.
        if (progressView != null) {
            progressView.setProgress(0);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public DownloadProgressDialog(Activity activity) {
        super(activity, R.style.CommonDialogStyle);
        setContentView(R.layout.dialog_download_progress);
        progressView = findViewById(R.id.progress_view);
    }

    protected DownloadProgressDialog() {
        super(null);
    }

    public static interface DownloadBackPressListener {

        public void onBackRequested();

    }

}
