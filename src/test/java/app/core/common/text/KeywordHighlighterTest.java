package app.core.common.text;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvatra.R;
import com.alvatra.base.adapter.BaseQuickAdapter;
import com.alvatra.cpl.ui.dialog.CplCourseDialog;
import com.alvatra.index.bean.SearchGame;
import com.alvatra.message.bean.MessageInvite;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Collections;

import app.core.base.adapter.BaseViewHolder;
import app.index.adapter.SearchGameAdapter;
import app.invite.adapter.InviteMessageAdapter;

@RunWith(RobolectricTestRunner.class)
public class KeywordHighlighterTest {

    private static CharSequence bindText(BaseQuickAdapter<?, BaseViewHolder> adapter, int viewId) {
        BaseViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        return ((TextView) holder.getView(viewId)).getText();
    }

    @Test
    public void searchTitleMarksEachKeyword() {
        SearchGame game = new Gson().fromJson("{\"title\":\"Farm, Farm\",\"money\":\"1.5\",\"icon\":\"\"}", SearchGame.class);
        SearchGameAdapter adapter = new SearchGameAdapter(Collections.singletonList(game));
        adapter.setKeyword("Farm");
        Spanned title = (Spanned) bindText(adapter, R.id.tv_title);
        assertEquals("Farm, Farm", title.toString());
        ForegroundColorSpan[] spans = title.getSpans(0, title.length(), ForegroundColorSpan.class);
        assertEquals(2, spans.length);
        assertEquals(6, title.getSpanStart(spans[1]));
        assertEquals(10, title.getSpanEnd(spans[1]));

        adapter.setKeyword(null);
        assertEquals("Farm, Farm", bindText(adapter, R.id.tv_title).toString());
    }

    @Test
    public void courseDialogSplitsOnBarAndStylesEachRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CplCourseDialog dialog = CplCourseDialog.create(activity).setContentItems("Open <b>game</b>|Play 3 days");
        LinearLayout rows = dialog.findViewById(R.id.container_items);
        assertEquals(2, rows.getChildCount());
        TextView first = rows.getChildAt(0).findViewById(R.id.tv_content);
        assertEquals("Open game", first.getText().toString());
        assertEquals(1, ((Spanned) first.getText()).getSpans(0, 9, StyleSpan.class).length);
        assertEquals("2", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_index)).getText().toString());
    }

    @Test
    public void inviteMessageShowsReceiveTimeLessItsAge() {
        Calendar received = Calendar.getInstance();
        received.set(2024, Calendar.MARCH, 5, 10, 30, 0);
        long receiveSeconds = received.getTimeInMillis() / 1000;
        MessageInvite message = new Gson().fromJson("{\"content\":\"hi\",\"type\":1,\"time\":5400,\"receive_time\":"
                + receiveSeconds + "}", MessageInvite.class);
        InviteMessageAdapter adapter = new InviteMessageAdapter(Collections.singletonList(message));
        assertEquals("03-05 09:00", bindText(adapter, R.id.tv_message_time).toString());
    }
}
