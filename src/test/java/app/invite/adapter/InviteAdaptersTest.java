/*
 * Checks InviteRecordAdapter and InviteMessageAdapter in a shown RecyclerView. Record rows switch
 * between an enabled and a disabled button by but_status, and a rebind with a payload updates only
 * the buttons. Child clicks reach the listener with the row's bean as the view tag. Message rows
 * pick their layout by type and load an icon asynchronously, which await waits for by driving the
 * main looper.
 */
package app.invite.adapter;

import static app.activity.week.WeekActivityAdapterTest.layout;
import static app.activity.week.WeekActivityAdapterTest.row;
import static app.activity.week.WeekActivityAdapterTest.show;
import static app.activity.week.WeekActivityAdapterTest.text;
import static app.core.common.session.LocalApiServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.alvatra.R;
import com.alvatra.invite.bean.InviteRecordBean;
import com.alvatra.message.bean.MessageInvite;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InviteAdaptersTest {

    private static final Gson GSON = new Gson();

    @Test
    public void inviteRecordSwitchesButtonsAndReportsChildClick() {
        // Status '1' expects the enabled button drawn and the disabled one bare; status '0'
        // expects the reverse.
        InviteRecordAdapter adapter = new InviteRecordAdapter(GSON.<List<InviteRecordBean.ListBean>>fromJson(
                "[{userid:'u1',but_status:'1'},{userid:'u2',but_status:'0'}]",
                new TypeToken<List<InviteRecordBean.ListBean>>() {
                }.getType()));
        final List<Object> clicks = new ArrayList<>();
        // Records the position and the clicked view's tag, which the adapter sets to the row's
        // bean.
        adapter.setOnItemChildClickListener((a, view, position) -> {
            clicks.add(position);
            clicks.add(view.getTag());
        });
        RecyclerView list = show(adapter);

        assertButtons(list, 0, R.drawable.bg_invite_btn, 0);
        assertButtons(list, 1, 0, R.drawable.bg_invite_btn_desable);

        // Position 1 is replaced with userid 'new' and status '1', then rebound with the
        // 'but_status' payload. The buttons follow the new status while the user id still shows
        // 'u2', so that payload skips the full bind.
        adapter.getData().set(1, GSON.fromJson("{userid:'new',but_status:'1'}", InviteRecordBean.ListBean.class));
        adapter.notifyItemChanged(1, "but_status");
        layout(list);
        assertButtons(list, 1, R.drawable.bg_invite_btn, 0);
        assertEquals("u2", text(list, 1, R.id.tv_user_id));

        row(list, 0).findViewById(R.id.tv_invite_action).performClick();
        assertEquals(0, clicks.get(0));
        assertSame(adapter.getData().get(0), clicks.get(1));
    }

    /**
     * enabled and disabled are drawable resource ids, or 0 for a view expected to have no
     * background.
     */
    private static void assertButtons(RecyclerView list, int position, int enabled, int disabled) {
        assertBackground(enabled, row(list, position).findViewById(R.id.tv_but_enabled));
        assertBackground(disabled, row(list, position).findViewById(R.id.tv_but_desable));
    }

    private static void assertBackground(int resId, View view) {
        if (resId == 0) {
            assertNull(view.getBackground());
        } else {
            // The shadow reports which resource the background drawable was created from, so
            // resources are compared rather than drawable instances.
            assertEquals(resId, shadowOf(view.getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void inviteMessageUsesLayoutOfItsType() throws InterruptedException {
        RecyclerView list = show(new InviteMessageAdapter(GSON.<List<MessageInvite>>fromJson(
                "[{type:1,content:'a',time:60,receive_time:1600000000},{type:0,content:'b'}]",
                new TypeToken<List<MessageInvite>>() {
                }.getType())));

        // Type 1 inflates the message layout and type 0 the invite layout; the root view's id
        // tells them apart.
        assertEquals(R.id.layout_notice_message, row(list, 0).getId());
        assertEquals(R.id.layout_notice_invite, row(list, 1).getId());
        assertEquals("b", text(list, 1, R.id.tv_message_content));
        // The icon arrives after binding, so each row waits up to five seconds for a drawable
        // before checking that its first pixel is opaque.
        for (int i = 0; i < 2; i++) {
            ImageView image = row(list, i).findViewById(R.id.iv_message);
            await(() -> image.getDrawable() != null);
            // Decoded from an image: what BitmapFactory can't decode comes back blank here.
            assertEquals(0xFF, Color.alpha(((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0)));
        }
    }
}
