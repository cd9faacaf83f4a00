/*
 * Passes a WebView's page progress and titles to a WebBrowserView host and answers page
 * file-upload requests with the system image picker. When the host is an Activity,
 * onShowFileChooser stores the page's callback and starts a chooser under
 * FILE_CHOOSER_REQUEST_CODE. The host must forward its onActivityResult here so the stored
 * callback gets the picked image.
 */
package app.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.core.util.ToastUtils;

public class CustomWebChromeClient extends WebChromeClient {
    /**
     * Results arriving under any other request code are ignored here.
     */
    public static int FILE_CHOOSER_REQUEST_CODE = 1001;
    public WebBrowserView webView;
    public ValueCallback<Uri[]> multiFileCallback;
    public ValueCallback<Uri> singleFileCallback;
    public Activity activity;

    public CustomWebChromeClient(WebBrowserView webView) {
        this.webView = webView;
        // Only an Activity host can start the picker; any other host leaves activity null, so
        // uploads get no file.
        if (webView instanceof Activity) {
            activity = (Activity) webView;
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (webView != null) {
            // Any value below 100 shows the host's loading indicator; 100 hides it.
            if (newProgress == 100) {
                webView.stopLoading();
            } else {
                webView.startLoading();
            }
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (webView != null) {
            webView.setWebTitle(title);
        }
        super.onReceivedTitle(view, title);
    }

    /**
     * Opens the system image picker; the result arrives in onActivityResult. Without an activity
     * or a picker, the page is answered at once with no file.
     */
    public final void openFileChooser(ValueCallback<Uri[]> uploadMsg) {
        multiFileCallback = uploadMsg;
        if (activity != null) {
            try {
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                Intent tarIntent = new Intent(Intent.ACTION_CHOOSER);
                tarIntent.putExtra(Intent.EXTRA_INTENT, i);
                tarIntent.putExtra(Intent.EXTRA_TITLE, "选择图片");
                activity.startActivityForResult(tarIntent, FILE_CHOOSER_REQUEST_CODE);
                // The stored callback stays pending until onActivityResult answers it.
                return;
            } catch (RuntimeException e) {
                e.printStackTrace();
                ToastUtils.show("在您的设备上找不到相册应用！");
            }
        }
        // Clearing the field first means a later onActivityResult cannot answer the same callback
        // again.
        multiFileCallback = null;
        uploadMsg.onReceiveValue(null);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        openFileChooser(filePathCallback);
        // true tells the WebView the app will call filePathCallback itself, which openFileChooser
        // does at once or defers to onActivityResult.
        return true;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (multiFileCallback != null && requestCode == FILE_CHOOSER_REQUEST_CODE) {
            // A cancelled pick or a missing intent gives null, and the multi-file callback then
            // receives an empty array rather than null.
            Uri result = intent != null && resultCode == Activity.RESULT_OK ? intent.getData() : null;
            if (result != null) {
                multiFileCallback.onReceiveValue(new Uri[]{result});
            } else {
                multiFileCallback.onReceiveValue(new Uri[]{});
            }
        } else if (singleFileCallback != null && requestCode == FILE_CHOOSER_REQUEST_CODE) {
            Uri result = intent != null && resultCode == Activity.RESULT_OK ? intent.getData() : null;
            if (result != null) {
                singleFileCallback.onReceiveValue(result);
            } else {
                singleFileCallback.onReceiveValue(null);
            }
        }
    }

}
