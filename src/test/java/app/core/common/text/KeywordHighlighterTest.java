/*
 * Binds a single invite message through InviteMessageAdapter and checks the time text it shows.
 */
package app.core.common.text;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.alvatra.R;
import com.alvatra.base.adapter.BaseQuickAdapter;
import com.alvatra.message.bean.MessageInvite;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Collections;

import app.core.base.adapter.BaseViewHolder;
import app.invite.adapter.InviteMessageAdapter;

@RunWith(RobolectricTestRunner.class)
public class KeywordHighlighterTest {

    /**
     * Creates a holder for item 0's view type under a throwaway FrameLayout parent, binds position
     * 0 and returns the given view's text, so it works for any BaseQuickAdapter without a
     * RecyclerView.
     */
    private static CharSequence bindText(BaseQuickAdapter<?, BaseViewHolder> adapter, int viewId) {
        BaseViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        return ((TextView) holder.getView(viewId)).getText();
    }

    @Test
    public void inviteMessageShowsReceiveTimeLessItsAge() {
        // Calendar works in the default time zone. The division below keeps only whole seconds,
        // dropping the milliseconds that set() leaves untouched.
        Calendar received = Calendar.getInstance();
        received.set(2024, Calendar.MARCH, 5, 10, 30, 0);
        long receiveSeconds = received.getTimeInMillis() / 1000;
        MessageInvite message = new Gson().fromJson("{\"content\":\"hi\",\"type\":1,\"time\":5400,\"receive_time\":"
                + receiveSeconds + "}", MessageInvite.class);
        InviteMessageAdapter adapter = new InviteMessageAdapter(Collections.singletonList(message));
        // The expected time is the receive time, 10:30, less time 5400 s (90 min), which gives
        // 09:00 on the same day in month-day hour:minute form.
        assertEquals("03-05 09:00", bindText(adapter, R.id.tv_message_time).toString());
    }
}
