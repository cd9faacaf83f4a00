/*
 * Shows one row of banner images inside the weekly activity list. WeekActivityAdapter creates it
 * with the ad list, the banner's width and height strings, and the column count. The constructor
 * fixes a single image height shared by every item. convert applies that height and tags each row
 * with its BannerInfo for the click handler.
 */
package app.activity.week;

import android.os.Build;
import android.support.annotation.Nullable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alvatra.activity.bean.BannerInfo;
import com.alvatra.base.adapter.BaseQuickAdapter;
import com.alvatra.util.ScreenUtils;

import app.image.ImageLoader;
import app.core.base.adapter.BaseViewHolder;
import app.core.util.view.RoundOutlineProvider;

import java.math.BigDecimal;
import java.util.List;

/**
 * 周活动轮播架
 *
 */

public class WeekBannerAdapter extends BaseQuickAdapter<BannerInfo,BaseViewHolder> {
    /**
     * Height in pixels applied to every banner image; computed once in the constructor.
     */
    public int itemHeight;

    public WeekBannerAdapter(@Nullable List<BannerInfo> data,String width,String height ,int count) {
        super(2131427635, data);
        //设置宽、高
        int itemWidth = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(21)) / count;
        int itemW = Integer.parseInt(width);
        int itemH = Integer.parseInt(height);
        float ratio = (float) itemH / itemW;
        BigDecimal h = new BigDecimal(ratio);
        double roundedRatio = h.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        itemHeight = (int) (itemWidth * roundedRatio);
    }

    @Override
    public void convert(BaseViewHolder helper, BannerInfo item) {
        if (item == null)
            return;
        ImageView ivIcon = helper.getView(2131231290);
        FrameLayout.LayoutParams fls = (FrameLayout.LayoutParams) ivIcon.getLayoutParams();
        fls.height =itemHeight;
        ivIcon.setLayoutParams(fls);
        // The rounded 6dp outline is applied only on API 21 and up, where outline providers exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivIcon.setOutlineProvider(new RoundOutlineProvider(ScreenUtils.dp2px(6)));
        }
        // The row's tag carries the BannerInfo that the click listener set by WeekActivityAdapter
        // reads back.
        helper.itemView.setTag(item);
        ImageLoader.getInstance().load(ivIcon, item.getIcon());

    }
}
