/*
 * Binds search result rows with the search keyword highlighted in the title, the subtitle, the
 * amount prefixed with a plus sign, and a rounded icon. The keyword is read during each bind, so
 * setKeyword must be called before rows are bound for new results.
 */
package app.index.adapter;

import android.os.Build;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvatra.R;
import com.alvatra.base.adapter.BaseQuickAdapter;
import com.alvatra.index.bean.SearchGame;
import com.alvatra.util.ScreenUtils;

import app.core.base.adapter.BaseViewHolder;
import app.core.common.text.KeywordHighlighter;
import app.image.ImageLoader;
import app.core.util.view.RoundOutlineProvider;

import java.util.List;

public class SearchGameAdapter extends BaseQuickAdapter<SearchGame, BaseViewHolder> {

    /**
     * Stays null until setKeyword is called and is passed as it is to the highlighter.
     */
    public String keyword;

    public SearchGameAdapter(@Nullable List<SearchGame> data) {
        super(2131427622, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SearchGame item) {

        if (item != null) {
            // The whole row view carries its SearchGame in its tag.
            helper.itemView.setTag(item);

            TextView tvMoney = helper.getView(R.id.tv_money);
            TextView tvTitle = helper.getView(R.id.tv_title);
            // highlights the search keyword inside the title
            tvTitle.setText(KeywordHighlighter.getInstance().highlight(KeywordHighlighter.getInstance().buildHighlight(item.getTitle(), keyword)));
            helper.setText(R.id.tv_step, item.getSub_title());
            tvMoney.getPaint().setFakeBoldText(true);
            // The amount is prefixed with a plus sign, so money "1.50" is shown as "+1.50".
            tvMoney.setText("+" + item.getMoney());

            ImageView ivIcon = helper.getView(R.id.iv_icon);

            // This adapter uses a 12dp radius; GameInfoAdapter uses 6dp.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ivIcon.setOutlineProvider(new RoundOutlineProvider(ScreenUtils.dp2px(12.0F)));
            }
            ImageLoader.getInstance().load(ivIcon, item.getIcon());
        }
    }


    /**
     * Only stores the value and notifies nothing, so rows already bound keep their old highlight
     * until they are bound again.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
