package app.core.util;

import android.widget.Toast;

import com.outcast.expert.anonymous.MyApplication;

/**
 * Short toasts on the application context.
 */
public class ToastUtils {

    public static void show(String msg) {
        Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
