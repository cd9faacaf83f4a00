/*
 * Binds each GameInfo into a swipeable list row showing title, step text, earned amount, shown
 * money, optional profit and money rule blocks, and a rounded icon. Taps on the main area and on
 * the expose button go to the GameItemListener, together with the row's adapter position and the
 * item held in the tapped view's tag. Rows are recycled, so each bind resets the row: it closes
 * the swipe menu and sets each rule block to visible or gone.
 */
package app.index.adapter;

import android.os.Build;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvatra.R;
import com.alvatra.base.adapter.BaseQuickAdapter;
import com.alvatra.index.bean.GameInfo;
import com.alvatra.util.ScreenUtils;
import com.alvatra.view.widget.SwipeMenuLayout;

import app.core.base.adapter.BaseViewHolder;
import app.web.GameItemListener;
import app.image.ImageLoader;
import app.core.util.view.RoundOutlineProvider;

import java.util.List;

public class GameInfoAdapter extends BaseQuickAdapter<GameInfo, BaseViewHolder> {

    /**
     * May be null; both click handlers then ignore taps.
     */
    public final GameItemListener listener;

    public GameInfoAdapter(@Nullable List<GameInfo> data, GameItemListener listener) {
        super(2131427615, data);
        this.listener = listener;
    }


    @Override
    public void convert(BaseViewHolder helper, GameInfo item) {

        if (item != null) {

            SwipeMenuLayout swipeLayout = helper.getView(R.id.item_swipe_layout);
            View mainLayout = helper.getView(R.id.layout_main);
            View btnExpose = helper.getView(R.id.tv_expose);
            // The item is stored in the view tags so the click handlers read whatever item the
            // view holds at tap time.
            mainLayout.setTag(item);
            btnExpose.setTag(item);
            mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null && v.getTag() != null && v.getTag() instanceof GameInfo) {
                        GameInfo targetItem = (GameInfo) v.getTag();
                        // The position is read when the tap happens, not when the row was bound,
                        // so it reflects any moves since binding.
                        listener.onGameClick(v, helper.getAdapterPosition(), targetItem);
                    }
                }
            });

            btnExpose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null && v.getTag() != null && v.getTag() instanceof GameInfo) {
                        GameInfo item = (GameInfo) v.getTag();
                        listener.onGameExpose(v, helper.getAdapterPosition(), item);
                    }
                }
            });

            // A recycled row may still be swiped open from its previous item, so it is closed at
            // once before new data is shown.
            swipeLayout.quickClose();

            String money = item.getLast_money();
            // A null or empty last_money falls back to a fixed zero-earned label instead of
            // leaving the field blank.
            if (TextUtils.isEmpty(money)) {
                money = "已赚 ￥ 0.00";
            }
            TextView tvMoney = helper.getView(R.id.tv_money);
            helper.setText(R.id.tv_title, item.getAdname());
            helper.setText(R.id.tv_step, item.getStop_day());
            helper.setText(R.id.tv_receive, money);
            // Fake bold is applied to the paint on every bind, so every row's money text is drawn
            // bold.
            tvMoney.getPaint().setFakeBoldText(true);
            tvMoney.setText(item.getShowmoney());
            // A null task list hides both rule blocks. Otherwise each block shows only if its
            // entry exists: with profit set and money null, the profit block is visible and the
            // money block is gone.
            if (item.getTask_list() != null) {
                if (item.getTask_list().getProfit() != null) {
                    helper.getView(R.id.layout_profit_rule).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_profit_title, item.getTask_list().getProfit().getTitle());
                    helper.setText(R.id.tv_profit_rule, item.getTask_list().getProfit().getDescribe());
                } else {
                    helper.getView(R.id.layout_profit_rule).setVisibility(View.GONE);
                }
                if (item.getTask_list().getMoney() != null) {
                    helper.getView(R.id.layout_money_rule).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_money_title, item.getTask_list().getMoney().getTitle());
                    helper.setText(R.id.tv_money_rule, item.getTask_list().getMoney().getDescribe());
                } else {
                    helper.getView(R.id.layout_money_rule).setVisibility(View.GONE);
                }
            } else {
                helper.getView(R.id.layout_profit_rule).setVisibility(View.GONE);
                helper.getView(R.id.layout_money_rule).setVisibility(View.GONE);
            }

            ImageView ivIcon = helper.getView(R.id.iv_icon);
            // View outlines exist only from API 21, so older devices get no 6dp rounded outline on
            // the icon.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ivIcon.setOutlineProvider(new RoundOutlineProvider(ScreenUtils.dp2px(6.0F)));
            }
            // The icon is loaded from the item's image URL through the shared ImageLoader.
            ImageLoader.getInstance().load(ivIcon, item.getImgurl());
        }
    }
}
