package lib.common.image.adapter;

import android.widget.ImageView;

import com.alvatra.R;
import com.alvatra.base.adapter.BaseQuickAdapter;

import app.core.base.adapter.BaseViewHolder;
import app.image.ImageLoader;

import java.util.List;

/**
 * One image a row, loaded from each url.
 */
public class ImagePreviewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImagePreviewAdapter(List<String> data) {
        this(R.layout.item_image_preview, data);
    }

    /**
     * Rows from another layout that holds iv_preview, such as a full-screen page.
     */
    public ImagePreviewAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String url) {
        ImageView image = helper.getView(R.id.iv_preview);
        ImageLoader.getInstance().loadWithPlaceholder(image, url, R.drawable.ic_cpl_placeholder_error);
    }
}
