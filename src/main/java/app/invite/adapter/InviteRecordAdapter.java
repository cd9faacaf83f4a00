/*
 * Shows one invite record per row: user id, nickname, reward amount and registration time, plus
 * two button views whose backgrounds follow the record's button status. A full bind sets every
 * field, tags and click wiring. A payload bind only reapplies the two backgrounds, so a status
 * change can be redrawn without rebinding the text.
 */
package app.invite.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.alvatra.R;
import com.alvatra.base.adapter.BaseQuickAdapter;
import com.alvatra.invite.bean.InviteRecordBean;

import app.core.base.adapter.BaseViewHolder;

import java.util.List;

public class InviteRecordAdapter extends BaseQuickAdapter<InviteRecordBean.ListBean, BaseViewHolder> {
    public InviteRecordAdapter(@Nullable List<InviteRecordBean.ListBean> data) {
        super(R.layout.layout_invite_record_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, InviteRecordBean.ListBean item) {

        if (item != null) {
            // The record is attached to the row view so click handling can read it back from the
            // view.
            helper.itemView.setTag(item);

            helper.setText(R.id.tv_user_id, item.getUserid());
            helper.setText(R.id.tv_nick_name, item.getNickname());
            helper.setText(R.id.tv_money_value, item.getReward_money());
            helper.setText(R.id.tv_register_time, item.getRegister_time());

            TextView tv_but_enabled = helper.getView(R.id.tv_but_enabled);

            TextView tv_but_desable = helper.getView(R.id.tv_but_desable);

            // Status "1" gives the enabled view its background and clears the other with resource
            // 0; any other value, null included, does the reverse, so exactly one of the two views
            // shows a background.
            if ("1".equals(item.getBut_status())) {
                tv_but_enabled.setBackgroundResource(R.drawable.bg_invite_btn);

                tv_but_desable.setBackgroundResource(0);
            } else {

                tv_but_enabled.setBackgroundResource(0);

                tv_but_desable.setBackgroundResource(R.drawable.bg_invite_btn_desable);
            }

            // The same record is tagged onto the view with this numeric id, which is then
            // registered with the adapter's child-click handling.
            helper.getView(2131231362).setTag(item);

            helper.addOnClickListener(2131231362);

        }
    }

    @Override
    public void convertPayloads(BaseViewHolder helper, InviteRecordBean.ListBean item, List<Object> payloads) {
        // The item must be non-null here because getBut_status is called on it directly, unlike in
        // convert; the status rule applied is the same as in convert.
        super.convertPayloads(helper, item, payloads);
        TextView tv_but_enabled = helper.getView(R.id.tv_but_enabled);
        TextView tv_but_desable = helper.getView(R.id.tv_but_desable);

        if ("1".equals(item.getBut_status())) {
            tv_but_enabled.setBackgroundResource(R.drawable.bg_invite_btn);

            tv_but_desable.setBackgroundResource(0);
        } else {

            tv_but_enabled.setBackgroundResource(0);

            tv_but_desable.setBackgroundResource(R.drawable.bg_invite_btn_desable);
        }
    }
}
