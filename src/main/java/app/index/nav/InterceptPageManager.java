/*
 * Shows a promotional intercept dialog when the cached user config contains an intercept page with
 * a non-empty large image. tryShowInterceptPage checks the activity and the config and reports
 * whether it showed anything. showInterceptDialog fills a HongBaoDialog with the page, wires the
 * image and close taps, and shows it.
 */
package app.index.nav;

import android.app.Activity;
import android.text.TextUtils;

import com.alvatra.splash.bean.UserConfigBean;
import com.alvatra.view.dialog.HongBaoDialog;
import com.outcast.expert.anonymous.MyApplication;
import com.umeng.analytics.MobclickAgent;

import app.config.store.AppConfigCache;
import app.core.router.ActivityNavigator;

public class InterceptPageManager {

    public static InterceptPageManager instance;

    public static InterceptPageManager getInstance() {
        if (instance == null) {
            instance = new InterceptPageManager();
        }

        return instance;
    }

    public final void showInterceptDialog(final UserConfigBean.InterceptPageBean interceptPage, Activity context) {
        final HongBaoDialog dialog = HongBaoDialog.getInstance(context);

        dialog.showInterceptPage(interceptPage);
        dialog.setListener(new HongBaoDialog.HongBaoListener() {
            @Override
            public void onImageClick() {
                dialog.dismiss();
                // An image tap closes the dialog and logs an analytics event first. It opens the
                // jump URL only when that URL is non-empty.
                MobclickAgent.onEvent(MyApplication.getInstance().getApplicationContext(), "click_index_hongbao_qd");

                if (!TextUtils.isEmpty(interceptPage.getJump_url())) {
                    ActivityNavigator.open(interceptPage.getJump_url());
                }
            }

            @Override
            public void onCloseClick() {
                dialog.dismiss();
            }
        });

        // The dialog is filled and its listener set even when context is null; only the show call
        // is skipped.
        if (context != null) {
            dialog.show();
        }

    }

    public boolean tryShowInterceptPage(Activity context) {
        UserConfigBean config = AppConfigCache.getInstance().getUserConfig();
        // Returns false without building a dialog if the activity is null or finishing, no config
        // is cached, the intercept page is missing, or its image_max is empty.
        if (context != null && !context.isFinishing() && config != null && config.getIntercept_page() != null && !TextUtils.isEmpty(config.getIntercept_page().getImage_max())) {
            showInterceptDialog(config.getIntercept_page(), context);
            return true;
        }
        return false;
    }
}
