package lib.core.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

import com.alvatra.util.ScreenUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time formatting and dialog window sizing.
 */
public class DisplayUtils {

    public static String formatTime(long ms, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(ms));
    }

    /**
     * Centers the dialog, wraps its height and makes it the display width minus margin px.
     */
    public static void setDialogWidth(Dialog dialog, int margin) {
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        WindowManager wm = (WindowManager) dialog.getContext().getSystemService(Context.WINDOW_SERVICE);
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wmlp.width = wm.getDefaultDisplay().getWidth() - margin;
        wmlp.gravity = Gravity.CENTER;
    }

    /**
     * The default fit: the width of the display less 66dp, as most dialogs use.
     */
    public static void adjustDialogWindow(Dialog dialog) {
        setDialogWidth(dialog, ScreenUtils.dp2px(66));
    }
}
