package com.alvatra.user.bean;

import com.alvatra.splash.bean.UserConfigBean;

/**
 * A popup window for the user.
 */
public class UserPopupWindow extends UserConfigBean.PopupWindowBean {
}
