/*
 * Binds invite messages into rows using one of two layouts chosen by item type, filling each row
 * with the message text, a formatted time and the same fixed image.
 */
package app.invite.adapter;

import android.widget.ImageView;

import com.alvatra.R;
import com.alvatra.message.bean.MessageInvite;

import app.core.base.adapter.BaseMultiItemAdapter;
import app.core.base.adapter.BaseViewHolder;
import app.core.common.text.KeywordHighlighter;
import app.image.ImageLoader;
import lib.core.util.DisplayUtils;

import java.util.List;

public class InviteMessageAdapter extends BaseMultiItemAdapter<MessageInvite, BaseViewHolder> {

    public InviteMessageAdapter(List<MessageInvite> data) {
        super(data);

        // Type 1 maps to the plain notice row and type 0 to the invite row, so an item's type
        // value decides which layout holds it.
        addItemType(1, R.layout.layout_index_notice_message);
        addItemType(0, R.layout.layout_index_notice_message_invite);
    }

    @Override
    public void convert(BaseViewHolder helper, MessageInvite item) {
        if (item != null) {
            // The displayed time is not either raw timestamp; it is the value calculateInterval
            // derives from the item's time and receive time.
            long intervalTime = KeywordHighlighter.getInstance().calculateInterval(item.getTime(), item.getReceive_time());

            helper.setText(R.id.tv_message_content, item.getContent());

            helper.setText(R.id.tv_message_time, DisplayUtils.formatTime(intervalTime, "MM-dd HH:mm"));

            ImageView iv_message = helper.getView(R.id.iv_message);

            // Every row loads the same drawable, whatever the item contains.
            ImageLoader.getInstance().load(iv_message, R.drawable.bg_message_error);
        }

    }

}
