/*
 * Binds one row of each item type through WeekActivityAdapter inside a real RecyclerView, then
 * checks each row's sizes, texts, button states, started activities and countdown text. The static
 * helpers show, layout, row and text are shared with other adapter tests. show hosts any adapter
 * in a plain Robolectric activity and lays it out; row and text then read bound views by adapter
 * position. The qualifier fixes the screen at 360dp wide at xxhdpi (3 px per dp), which matches
 * the 1080 px width that layout() gives the list.
 */
package app.activity.week;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alvatra.R;
import com.alvatra.activity.bean.ActivityWeekItem;
import com.alvatra.index.ui.activity.WebActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class WeekActivityAdapterTest {

    @Test
    public void bindsEachItemType() {
        // End time in epoch seconds, 91800 s (1 day, 1 h, 30 min) from now; the countdown check
        // near the end relies on this offset.
        long end = System.currentTimeMillis() / 1000 + 91800;
        // Gson reads this lenient JSON with unquoted names and single quotes. The order sets
        // adapter positions 0 to 10: one item per itemType 0 to 9, with type 1 twice. Only
        // positions 1 to 10 are checked.
        List<ActivityWeekItem> items = new Gson().fromJson("[{itemType:0},"
                + "{itemType:1,image:'',width:'750',height:'300',magin:'1'},{itemType:1,image:'',width:'750',height:'300',magin:'0'},"
                + "{itemType:2,text:'<b>rule</b>'},{itemType:3,my_level:'3',item_list:[{title:'t1',reward_money:'1'}]},"
                + "{itemType:4,item_list:[{title:'t1',reward_money:'1'},{title:'t2',reward_money:'2'}]},"
                + "{itemType:5,item_stage:{current_activity:{activity_stage:'S2'},up_activity:{activity_id:'7'},down_activity:{activity_id:''}}},"
                + "{itemType:6,title:'T',text:'x',item_stage:{down_activity:{activity_id:'9'}}},"
                + "{itemType:7,width:'345',height:'150',ad_config:[{icon:'',jump_url:'http://127.0.0.1/b'},{icon:'',jump_url:''}]},"
                + "{itemType:8,end_time:" + end + "},{itemType:9,recommend_ad:[{title:'g',money:'2',jump_url:'http://127.0.0.1/g'}]}]",
                new TypeToken<List<ActivityWeekItem>>() {
                }.getType());
        RecyclerView list = show(new WeekActivityAdapter(items));
        // The application's shadow records activities started by row clicks, which
        // getNextStartedActivity returns one at a time in order.
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

        // Type 1 with magin '1': 984 is 1080 less 96 px, leftMargin is 48 px (16 dp), and 394 is
        // 984 × 300 / 750 = 393.6 rounded, so the image keeps the item's width to height ratio.
        FrameLayout.LayoutParams inset = (FrameLayout.LayoutParams) row(list, 1).findViewById(R.id.iv_week_image).getLayoutParams();
        assertEquals(984, inset.width);
        assertEquals(394, inset.height);
        assertEquals(48, inset.leftMargin);
        // With magin '0' the image spans the full 1080 px, and 1080 × 300 / 750 gives 432.
        ViewGroup.LayoutParams full = row(list, 2).findViewById(R.id.iv_week_image).getLayoutParams();
        assertEquals(1080, full.width);
        assertEquals(432, full.height);

        // The text '<b>rule</b>' is shown as 'rule', so the markup is stripped when binding.
        assertEquals("奖励规则", text(list, 3, R.id.tv_week_rule_title));
        assertEquals("rule", text(list, 3, R.id.tv_week_rule_text));
        assertEquals(2, ((ViewGroup) row(list, 4).findViewById(R.id.week_top_list_view)).getChildCount());
        // The type 4 row nests its own RecyclerView, and its second child shows the second
        // item_list entry's title.
        RecyclerView tasks = row(list, 5).findViewById(R.id.week_recycler_view);
        assertEquals("t2", ((TextView) tasks.getChildAt(1).findViewById(R.id.tv_week_task_title)).getText().toString());

        // Type 5: up_activity id '7' shows the up button tagged with that id. The empty
        // down_activity id leaves the down button invisible rather than gone.
        assertEquals("S2", text(list, 6, R.id.tv_week_stage));
        assertEquals(View.VISIBLE, row(list, 6).findViewById(R.id.btn_week_up).getVisibility());
        assertEquals("7", row(list, 6).findViewById(R.id.btn_week_up).getTag());
        assertEquals(View.INVISIBLE, row(list, 6).findViewById(R.id.btn_week_down).getVisibility());
        // Type 6 has no up_activity, so its up button is invisible; its down button carries id
        // '9', and its title goes to the rule title view.
        assertEquals(View.INVISIBLE, row(list, 7).findViewById(R.id.btn_week_up).getVisibility());
        assertEquals("9", row(list, 7).findViewById(R.id.btn_week_down).getTag());
        assertEquals("T", text(list, 7, R.id.tv_week_rule_title));

        // The second banner has an empty jump_url and starts nothing, so it is clicked first; the
        // first banner's click then starts WebActivity with its url extra, and the
        // started-activity queue stays in order.
        RecyclerView banners = row(list, 8).findViewById(R.id.week_recycler_view);
        banners.getChildAt(1).performClick();
        assertNull(app.getNextStartedActivity());
        banners.getChildAt(0).performClick();
        Intent web = app.getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/b", web.getStringExtra("url"));

        // About 1 day, 1 h and 29 to 30 min remain at bind time. The regex fixes days and hours
        // but lets minutes and seconds vary, to absorb the time spent before binding.
        assertTrue(text(list, 9, R.id.week_count_down_view).matches("距结束 1天 01:[0-5]\\d:\\d\\d"));
        // Child 0 of the recommend view is its header text; child 1 is the first recommend_ad
        // entry, and clicking it opens that entry's jump_url.
        ViewGroup recommend = row(list, 10).findViewById(R.id.week_recommend_view);
        assertEquals("为你推荐赚钱任务", ((TextView) recommend.getChildAt(0)).getText().toString());
        recommend.getChildAt(1).performClick();
        web = app.getNextStartedActivity();
        assertEquals("http://127.0.0.1/g", web.getStringExtra("url"));
    }

    /**
     * Builds and resumes a bare activity, hosts the adapter in a vertical RecyclerView set as its
     * content, and lays the list out once. Every row is bound only if all rows fit the 20000 px
     * height.
     */
    public static RecyclerView show(RecyclerView.Adapter<?> adapter) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        layout(list);
        return list;
    }

    /**
     * Measures and lays out at exactly 1080 × 20000 px, so the layout manager binds every row.
     * Calling it again after notifyItemChanged rebinds the changed rows.
     */
    public static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position with no laid-out holder, so
     * this throws for rows that layout() did not reach.
     */
    public static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Assumes the view with the given id is a TextView.
     */
    public static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }
}
