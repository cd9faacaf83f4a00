/*
 * Wraps Picasso for the app's image views. Each call starts a fresh request for the view's
 * context, and loads by url go through request.
 */
package app.image;

import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Loads images into views with Picasso. An empty url loads nothing and leaves the placeholder.
 */
public class ImageLoader {

    private static final ImageLoader instance = new ImageLoader();

    public static ImageLoader getInstance() {
        return instance;
    }

    public void load(ImageView view, String url) {
        request(view, url).into(view);
    }

    public void load(ImageView view, int resId) {
        Picasso.with(view.getContext()).load(resId).into(view);
    }

    public void loadWithPlaceholder(ImageView view, String url, int placeholder) {
        // The same placeholder shows while loading, after a failed load and for an empty url.
        request(view, url).placeholder(placeholder).error(placeholder).into(view);
    }

    private RequestCreator request(ImageView view, String url) {
        // An empty url is turned into null for load rather than passed on as an empty string.
        return Picasso.with(view.getContext()).load(TextUtils.isEmpty(url) ? null : url);
    }
}
