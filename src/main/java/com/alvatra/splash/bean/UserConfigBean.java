package com.alvatra.splash.bean;

/**
 * User config: the intercept page shown at start.
 */
public class UserConfigBean {
    private InterceptPageBean intercept_page;

    public InterceptPageBean getIntercept_page() {
        return intercept_page;
    }

    /**
     * An image popup: its id, title, image size and image.
     */
    public static class PopupImage {
        private String id;
        private String title;
        private String img_width;
        private String img_height;
        private String image_max;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg_width() {
            return img_width;
        }

        public String getImg_height() {
            return img_height;
        }

        public String getImage_max() {
            return image_max;
        }
    }

    /**
     * The popup shown at start; a tap opens jump_url.
     */
    public static class InterceptPageBean extends PopupImage {
        private String intercept_type;
        private String jump_url;

        public String getIntercept_type() {
            return intercept_type;
        }

        public String getJump_url() {
            return jump_url;
        }
    }

    /**
     * A popup window.
     */
    public static class PopupWindowBean extends PopupImage {
        private String popup_type;

        public String getPopup_type() {
            return popup_type;
        }
    }
}
