/*
 * Shows a full-screen promotional image popup whose image size and URL come from one of three
 * config beans. All three feed setContent, which sizes the image view to fit the screen width and
 * starts the image load. getInstance keeps one dialog per activity in a static field. hideOverlay
 * removes the dim and the close button, and the next show restores both and reports an exposure.
 * An image click reports a click with the same page id and title before calling HongBaoListener.
 */
package com.alvatra.view.dialog;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alvatra.base.BaseDialog;
import com.alvatra.splash.bean.UserConfigBean;
import com.alvatra.user.bean.UserPopupWindow;
import com.alvatra.util.ScreenUtils;

import lib.core.analytics.event.TrackingManager;
import app.image.ImageLoader;

import java.math.BigDecimal;

public class HongBaoDialog extends BaseDialog {
    public HongBaoListener listener;
    public String imageUrl;
    public ImageView imageView;
    public ImageView closeView;
    public String pageId;
    public String pageTitle;

    /**
     * The final pixel size chosen by setContent; it stays 0 until an image URL has been set.
     */
    public int imageWidth;
    public int imageHeight;

    /**
     * Shared by getInstance and replaced when a different activity asks.
     */
    public static HongBaoDialog instance;

    public HongBaoDialog(@NonNull Activity activity) {
        super(activity, 2131624147);
        setContentView(2131427472);

        // Stretches the window to fill the screen in both directions.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
    }

    /**
     * Later calls from the same activity return the same dialog; another activity gets a new one
     * bound to its own window.
     */
    public static HongBaoDialog getInstance(Activity activity) {
        if (instance == null || instance.getActivity() != activity) {
            instance = new HongBaoDialog(activity);
        }
        return instance;
    }

    @Override
    public void init() {
        closeView = findViewById(2131231232);
        findViewById(2131231231).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is reported when no listener is set, so tracking counts only clicks that
                // reach a handler.
                if (listener != null) {
                    TrackingManager.getInstance().reportClick("2", pageId, "0", pageTitle);
                    listener.onImageClick();
                }
            }
        });

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCloseClick();
                }
            }
        });
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    /**
     * Pairs with show: the close button becomes GONE here, so the next show brings back the 0.6
     * dim and the button and reports an exposure.
     */
    public void hideOverlay() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = 0f;
        getWindow().setAttributes(lp);

        closeView.setVisibility(View.GONE);
    }

    public void showInterceptPage(UserConfigBean.InterceptPageBean interceptPage) {
        // A null bean does nothing, not even the cancel settings that setContent would apply.
        if (interceptPage != null) {
            setContent(interceptPage.getId(), interceptPage.getTitle(), interceptPage.getImg_width(),
                    interceptPage.getImg_height(), interceptPage.getImage_max(), interceptPage.getIntercept_type());
        }
    }

    public void showPopupWindow(UserConfigBean.PopupWindowBean popupWindowBean) {
        if (popupWindowBean != null) {
            setContent(popupWindowBean.getId(), popupWindowBean.getTitle(), popupWindowBean.getImg_width(),
                    popupWindowBean.getImg_height(), popupWindowBean.getImage_max(), popupWindowBean.getPopup_type());
        }
    }

    public void showUserPopup(UserPopupWindow userPopupWindow) {
        if (userPopupWindow != null) {
            setContent(userPopupWindow.getId(), userPopupWindow.getTitle(), userPopupWindow.getImg_width(),
                    userPopupWindow.getImg_height(), userPopupWindow.getImage_max(), userPopupWindow.getPopup_type());
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * An empty or null URL leaves the image, pageId and pageTitle as they were. Both branches
     * still make the dialog cancelable, including by an outside touch.
     */
    public final void setContent(String id, String title, String width, String height, String imageUrl, String popupType) {
        if (!TextUtils.isEmpty(imageUrl)) {
            imageView = findViewById(2131231231);
            imageView.setVisibility(View.VISIBLE);

            pageId = id;
            pageTitle = title;

            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            int windowWidth = ScreenUtils.getScreenWidth();
            int imgWidth, imgHeight;
            // A null or non-numeric width or height makes both values fall back, because
            // Integer.parseInt throws NumberFormatException.
            try {
                imgWidth = Integer.parseInt(width);
                imgHeight = Integer.parseInt(height);
            } catch (NumberFormatException e) {
                // Fall back to the screen width with a 302:400 aspect ratio
                imgWidth = windowWidth;
                // This uses integer maths: on a 720px screen it gives 288000 / 302 = 953. The
                // width equals the screen width, so the scaling branch is skipped.
                imgHeight = 400 * windowWidth / 302;
            }
            // Only images wider than the screen are scaled; narrower ones keep their given size,
            // and the height is never capped.
            if (imgWidth > windowWidth) {
                // Scale down to the screen width, keeping the aspect ratio
                float ratio = (float) imgHeight / imgWidth;
                // The ratio is rounded to two places first. For 1000 x 1333 on a 720px screen,
                // 1.333 rounds to 1.33, giving 720 x 957. For 800 x 1000, the ratio is 1.25,
                // giving 720 x 900.
                BigDecimal roundedRatio = new BigDecimal(ratio).setScale(2, BigDecimal.ROUND_HALF_UP);
                imageWidth = windowWidth;
                imageHeight = (int) (windowWidth * roundedRatio.doubleValue());
            } else {
                imageWidth = imgWidth;
                imageHeight = imgHeight;
            }

            lp.width = imageWidth;
            lp.height = imageHeight;

            this.imageUrl = imageUrl;
            imageView.setLayoutParams(lp);

            ImageLoader.getInstance().load(imageView, this.imageUrl);
        }

        setCancelable(true);
        setCanceledOnTouchOutside(true);

    }

    public HongBaoDialog setListener(HongBaoListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void show() {
        super.show();
        // Resetting the dim, showing the close button and reporting the exposure all depend on the
        // close button not being shown here, which hideOverlay ensures by making it GONE.
        if (!closeView.isShown()) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.dimAmount = 0.6f;
            getWindow().setAttributes(lp);
            closeView.setVisibility(View.VISIBLE);

            TrackingManager.getInstance().reportExposure("2", pageId, "0", pageTitle);
        }
    }

    /**
     * Both methods must be implemented. Neither click dismisses the dialog, so the listener must
     * do that itself.
     */
    public interface HongBaoListener {

        void onImageClick();

        void onCloseClick();

    }
}
