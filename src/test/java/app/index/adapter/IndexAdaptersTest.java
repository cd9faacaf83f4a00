/*
 * Drives GameInfoAdapter and SearchGameAdapter through the shared RecyclerView helpers. The first
 * test checks row texts, which rule layouts are shown, and that clicks on a row's main area and
 * expose view reach the listener with position and item. The second checks that each keyword
 * occurrence in a search title gets its own color span, and that rebinding with no keyword keeps
 * the plain text.
 */
package app.index.adapter;

import static app.activity.week.WeekActivityAdapterTest.layout;
import static app.activity.week.WeekActivityAdapterTest.row;
import static app.activity.week.WeekActivityAdapterTest.show;
import static app.activity.week.WeekActivityAdapterTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.alvatra.R;
import com.alvatra.index.bean.GameInfo;
import com.alvatra.index.bean.SearchGame;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.web.GameItemListener;

@RunWith(RobolectricTestRunner.class)
public class IndexAdaptersTest {

    @Test
    public void gameInfoBindsRowsAndReportsClicks() {
        // Game A has no last_money but has a task_list profit rule; game B has last_money but no
        // rule, so both branches of each bound view are covered.
        List<GameInfo> games = new Gson().fromJson("[{adname:'A',showmoney:'9.9',stop_day:'3天',task_list:{profit:{title:'P',describe:'d'}}},"
                + "{adname:'B',last_money:'已赚 ￥ 1.00'}]", new TypeToken<List<GameInfo>>() {
        }.getType());
        // Each callback appends a label with its position, then the item itself, so order and
        // identity are checked together.
        final List<Object> calls = new ArrayList<>();
        RecyclerView list = show(new GameInfoAdapter(games, new GameItemListener() {
            @Override
            public void onGameClick(View view, int position, GameInfo info) {
                calls.add("click " + position);
                calls.add(info);
            }

            @Override
            public void onGameExpose(View view, int position, GameInfo info) {
                calls.add("expose " + position);
                calls.add(info);
            }
        }));

        assertEquals("A", text(list, 0, R.id.tv_title));
        // With no last_money, the row falls back to a zero amount in the same format that game B
        // supplies.
        assertEquals("已赚 ￥ 0.00", text(list, 0, R.id.tv_receive));
        assertEquals("9.9", text(list, 0, R.id.tv_money));
        assertEquals("d", text(list, 0, R.id.tv_profit_rule));
        // A profit rule shows its layout. Neither game has a money rule, so that layout stays gone
        // on both rows.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.layout_profit_rule).getVisibility());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.layout_money_rule).getVisibility());
        assertEquals("已赚 ￥ 1.00", text(list, 1, R.id.tv_receive));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.layout_profit_rule).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.layout_money_rule).getVisibility());

        row(list, 1).findViewById(R.id.layout_main).performClick();
        row(list, 0).findViewById(R.id.tv_expose).performClick();
        // The click on row 1 came first and the expose on row 0 second, each passing the object
        // parsed for that row.
        assertArrayEquals(new Object[]{"click 1", games.get(1), "expose 0", games.get(0)}, calls.toArray());
    }

    @Test
    public void searchGameHighlightsEachKeyword() {
        SearchGameAdapter adapter = new SearchGameAdapter(new Gson().<List<SearchGame>>fromJson("[{title:'快赚钱, 赚',money:'1.5'}]",
                new TypeToken<List<SearchGame>>() {
                }.getType()));
        // The keyword is set before the adapter is shown, so the first bind already highlights.
        adapter.setKeyword("赚");
        RecyclerView list = show(adapter);

        Spanned title = (Spanned) ((TextView) row(list, 0).findViewById(R.id.tv_title)).getText();
        ForegroundColorSpan[] spans = title.getSpans(0, title.length(), ForegroundColorSpan.class);
        assertEquals("快赚钱, 赚", title.toString());
        assertEquals(2, spans.length);
        // The searched character sits at indexes 1 and 5 of the title, so the spans cover [1,2)
        // and [5,6); the test expects getSpans to return them in that order.
        assertEquals(1, title.getSpanStart(spans[0]));
        assertEquals(2, title.getSpanEnd(spans[0]));
        assertEquals(5, title.getSpanStart(spans[1]));
        assertEquals(6, title.getSpanEnd(spans[1]));
        // The money is bound with a leading plus sign.
        assertEquals("+1.5", text(list, 0, R.id.tv_money));

        // A null keyword must be accepted; the row is rebound through notifyItemChanged and a
        // fresh layout pass.
        adapter.setKeyword(null);
        adapter.notifyItemChanged(0);
        layout(list);
        assertEquals("快赚钱, 赚", text(list, 0, R.id.tv_title));
    }
}
