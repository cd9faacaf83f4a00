/*
 * Renders the weekly activity page as one list whose rows take one of ten item types. convert
 * picks a binding for each type, and some rows nest their own RecyclerView driven by
 * WeekTopTaskAdapter or WeekBannerAdapter. Image rows are sized from the screen width captured at
 * construction. The ranking view from the last bind is kept so clearTopList can release it. The
 * progress and rich-text rows tag their up and down buttons with activity ids and register them
 * for child clicks.
 */
package app.activity.week;

import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvatra.activity.bean.ActivityWeekItem;
import com.alvatra.activity.bean.BannerInfo;
import com.alvatra.activity.bean.WeekStageInfo;
import com.alvatra.activity.view.WeekCountDownView;
import com.alvatra.activity.view.WeekTopListView;
import com.alvatra.base.adapter.BaseQuickAdapter;
import com.alvatra.user.view.SignRecommendTaskView;
import com.alvatra.util.ScreenUtils;
import com.alvatra.view.widget.IndexGridLayoutManager;
import com.alvatra.view.widget.IndexLinLayoutManager;
import com.alvatra.view.widget.ShapeTextView;

import app.image.ImageLoader;
import app.core.base.adapter.BaseMultiItemAdapter;
import app.core.base.adapter.BaseViewHolder;
import app.core.router.ActivityNavigator;

import java.util.List;

/**
 * 周活动适配器
 */

public class WeekActivityAdapter extends BaseMultiItemAdapter<ActivityWeekItem, BaseViewHolder> {
    /**
     * Read once in the constructor; setImageSize scales image rows from it.
     */
    public final int screenWidth;
    /**
     * Holds the ranking view from the most recent type-3 bind; clearTopList releases it and resets
     * this to null.
     */
    public WeekTopListView topListView;

    public WeekActivityAdapter(List<ActivityWeekItem> data) {
        super(data);
        // Registers item types 0 to 9, each with the number passed beside it; convert's switch
        // branches on the same type values.
        addItemType(0, 2131427632);
        addItemType(1, 2131427549);
        addItemType(2, 2131427553);
        addItemType(3, 2131427550);
        addItemType(4, 2131427555);
        addItemType(5, 2131427552);
        addItemType(6, 2131427634);
        addItemType(7, 2131427548);
        addItemType(8, 2131427554);
        addItemType(9, 2131427551);
        screenWidth = ScreenUtils.getScreenWidth();
    }

    @Override
    public void convert(BaseViewHolder helper, ActivityWeekItem item) {
        // Null items are skipped without touching the row's views.
        if (item == null)
            return;
        switch (item.getItemType()) {
            case 8://'倒计'
                WeekCountDownView countDownView = helper.getView(2131231402);
                countDownView.setData(item);
                // The countdown is started again on every bind of this row, after its data is set.
                countDownView.startCountDown();
                break;
            case 1://'默认'
                ImageView iv_default = helper.getView(2131231320);
                setImageSize(iv_default,item);
                ImageLoader.getInstance().loadWithPlaceholder(iv_default, item.getImage(), 2131165948);
                break;
            case 2://奖励规则
                TextView tvRuleTitle = helper.getView(2131231382);
                // Falls back to the fixed title when the item's title is null or empty.
                tvRuleTitle.setText(!TextUtils.isEmpty(item.getTitle()) ? item.getTitle() : "奖励规则");
                TextView tvRuleText = helper.getView(2131231380);
                // LinkMovementMethod makes links inside the HTML rule text clickable.
                tvRuleText.setMovementMethod(LinkMovementMethod.getInstance());
                tvRuleText.setText(Html.fromHtml(item.getText()));
                break;
            case 3:
                // Keeps a reference so clearTopList can release this view later; a later type-3
                // bind replaces it.
                topListView = helper.getView(2131231289);
                topListView.bindRanking(item.getMy_level(), item.getItem_list());
                break;
            case 4://任务排行
                RecyclerView taskRecyclerView = helper.getView(2131231351);
                // A new layout manager and WeekTopTaskAdapter are created on every bind, so the
                // nested list always shows this item's item_list.
                taskRecyclerView.setLayoutManager(new IndexLinLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                taskRecyclerView.setHasFixedSize(true);
                WeekTopTaskAdapter taskAdapter = new WeekTopTaskAdapter(item.getItem_list());
                taskRecyclerView.setAdapter(taskAdapter);
                break;
            case 5://进度
                bindStageItem(helper,item);
                break;
            case 6://图文
                bindTitleItem(helper,item);
                break;
            case 7://轮播图
                RecyclerView banner_recyclerview = helper.getView(2131231351);
                // With no ad entries the nested list is left as it was. Otherwise the grid's span
                // count equals the number of ads, so all banners share one row; for example, 3 ads
                // give 3 columns.
                if (item.getAd_config() != null&&item.getAd_config().size() > 0) {
                    banner_recyclerview.setLayoutManager(new IndexGridLayoutManager(mContext, item.getAd_config().size(),GridLayoutManager.VERTICAL, false));
                    WeekBannerAdapter bannerAdapter = new WeekBannerAdapter(item.getAd_config(), item.getWidth(), item.getHeight(), item.getAd_config().size());
                    bannerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // The tag is the BannerInfo that WeekBannerAdapter.convert sets on
                            // each row's view; a click with no tag or an empty jump_url does
                            // nothing.
                            if (view.getTag() != null) {
                                BannerInfo info = (BannerInfo) view.getTag();
                                if (!TextUtils.isEmpty(info.getJump_url())) {
                                    ActivityNavigator.open(info.getJump_url());
                                }
                            }
                        }
                    });
                    banner_recyclerview.setAdapter(bannerAdapter);
                }
                break;
            case 9:
                SignRecommendTaskView signRecommendTaskView = helper.getView(2131231349);
                // For this row the label colour is forced to white, and the label text and source
                // are fixed.
                signRecommendTaskView.setLabelTextColor(Color.parseColor("#FFFFFF"));
                signRecommendTaskView.setLabelAndSource("为你推荐赚钱任务","personal_center");
                signRecommendTaskView.setData(item.getRecommend_ad());
                break;
        }

    }
    //清空资源
    public void clearTopList(){
        if (topListView!=null) {
            topListView.release();
            topListView=null;
        }
    }
    //设置图片尺寸
    public final void setImageSize(ImageView iv,ActivityWeekItem item) {
        // Width and height arrive as strings and must parse as integers; width is the divisor in
        // the height ratio below.
        int width = Integer.parseInt(item.getWidth());
        int height = Integer.parseInt(item.getHeight());

        // The cast requires the ImageView's layout params to be FrameLayout params.
        FrameLayout.LayoutParams imgLp = (FrameLayout.LayoutParams) iv.getLayoutParams();
        int imgWidth;
        int imgHeight;
        // Margin flag "1" insets the image by 16dp left and right and 5dp top and bottom; any
        // other value fills the screen width. Height keeps the item's aspect ratio and rounds up.
        // For example, with a 1080px screen, 16dp = 48px and a 750x300 item: 1080 - 96 = 984, and
        // 984 * 300 / 750 = 393.6, giving 394.
        if(item.getMagin().equals("1")){
            int margin = ScreenUtils.dp2px(16);
            int topMargin = ScreenUtils.dp2px(5);
            imgWidth = screenWidth - margin * 2;
            imgHeight = (int) Math.ceil((float) imgWidth * height / width);
            imgLp.width =  imgWidth;
            imgLp.height = imgHeight;
            imgLp.setMargins(margin,topMargin,margin,topMargin);
        }else {
            imgWidth = screenWidth;
            // Without margins the same 750x300 item on a 1080px screen gets 1080 * 300 / 750 =
            // 432.
            imgHeight = (int) Math.ceil((float) imgWidth * height / width);
            imgLp.width =  imgWidth;
            imgLp.height = imgHeight;
            imgLp.setMargins(0,0,0,0);
        }
        iv.setLayoutParams(imgLp);
    }

    /**
     * 进度条
     */
    public final void bindStageItem(BaseViewHolder helper,ActivityWeekItem item) {
        WeekStageInfo stageInfo = item.getItem_stage();
        TextView tvTitle = helper.getView(2131232215);
        TextView tvStage = helper.getView(2131232069);
        //当前活动
        if (stageInfo != null && stageInfo.getCurrent_activity() != null) {
            // Title and stage text are cleared when there is no current activity, so a reused row
            // shows nothing from an earlier bind.
            tvTitle.setText("游戏赚取");
            tvStage.setText(stageInfo.getCurrent_activity().getActivity_stage());
        } else {
            tvTitle.setText("");
            tvStage.setText("");
        }
        //上个活动
        ShapeTextView btnUp = helper.getView(2131230868);
        // The up button is reset to hidden with no tag on every bind, then shown only when an up
        // activity with a non-empty id exists. Rows are reused, so skipping the reset would leave
        // an earlier row's button and id in place.
        btnUp.setVisibility(View.INVISIBLE);
        btnUp.setTag(null);
        // Both buttons are registered for child clicks on each bind; a handler can read the target
        // activity id from the clicked button's tag.
        helper.addOnClickListener(2131230868);
        helper.addOnClickListener(2131230823);
        if (stageInfo != null && stageInfo.getUp_activity() != null && !TextUtils.isEmpty(stageInfo.getUp_activity().getActivity_id())) {
            btnUp.setVisibility(View.VISIBLE);
            btnUp.setTag(stageInfo.getUp_activity().getActivity_id());
        }
        //下个活动
        View btnDown = helper.getView(2131230823);
        // The down button follows the same rule in if/else form: tagged and visible when a down
        // activity id exists, untagged and invisible otherwise. INVISIBLE keeps its space in the
        // layout.
        if (stageInfo != null && stageInfo.getDown_activity() != null && !TextUtils.isEmpty(stageInfo.getDown_activity().getActivity_id())) {
            btnDown.setTag(stageInfo.getDown_activity().getActivity_id());
            btnDown.setVisibility(View.VISIBLE);
        } else {
            btnDown.setTag(null);
            btnDown.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 图文
     */
    public final void bindTitleItem(BaseViewHolder helper,ActivityWeekItem item) {
        // Uses the same up/down button handling as bindStageItem, with the title and HTML text set
        // in between.
        ShapeTextView btnUp = helper.getView(2131230868);
        btnUp.setVisibility(View.INVISIBLE);
        btnUp.setTag(null);
        helper.addOnClickListener(2131230868);
        helper.addOnClickListener(2131230823);
        //进度条数据
        final WeekStageInfo stageInfo = item.getItem_stage();
        //上个活动
        if (stageInfo != null && stageInfo.getUp_activity() != null && !TextUtils.isEmpty(stageInfo.getUp_activity().getActivity_id())) {
            btnUp.setVisibility(View.VISIBLE);
            btnUp.setTag(stageInfo.getUp_activity().getActivity_id());
        }
        TextView tvTitle = helper.getView(2131231382);
        // Title and text are set only when non-empty; otherwise the views keep their current
        // content.
        if (!TextUtils.isEmpty(item.getTitle())) {
            tvTitle.setText(item.getTitle());
        }
        TextView tvText = helper.getView(2131231380);
        tvText.setMovementMethod(LinkMovementMethod.getInstance());
        if (!TextUtils.isEmpty(item.getText())) {
            tvText.setText(Html.fromHtml(item.getText()));
        }
        View btnDown = helper.getView(2131230823);
        if (stageInfo != null && stageInfo.getDown_activity() != null && !TextUtils.isEmpty(stageInfo.getDown_activity().getActivity_id())) {
            btnDown.setTag(stageInfo.getDown_activity().getActivity_id());
            btnDown.setVisibility(View.VISIBLE);
        } else {
            btnDown.setTag(null);
            btnDown.setVisibility(View.INVISIBLE);
        }
    }
}
