/*
 * Exercises four CPL dialogs on a bare TopBaseActivity under Robolectric: account binding, the
 * course and receive-success item lists, customer service, and more details. Beans are built from
 * lenient JSON through Gson, and dialog views are clicked directly. Effects are read back as
 * started intents, toasts and dialog visibility. The bind test runs against a LocalApiServer whose
 * answer field sets the reply body, and it uses await to wait for the network result before
 * asserting.
 */
package com.alvatra.cpl.ui.dialog;

import static app.core.common.session.LocalApiServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvatra.R;
import com.alvatra.base.TopBaseActivity;
import com.alvatra.cpa.ui.activity.CpaImagePreviewActivity;
import com.alvatra.cpl.bean.CplAccount;
import com.alvatra.cpl.bean.CplMoreDetails;
import com.alvatra.cpl.bean.CplReceiveSuccess;
import com.alvatra.user.ui.FindAcountActivity;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.core.common.session.LocalApiServer;

@RunWith(RobolectricTestRunner.class)
public class CplDialogsTest {

    /**
     * JUnit creates a new test instance for each test method, so each test gets a fresh activity
     * and its own queue of started intents.
     */
    private final TopBaseActivity activity = Robolectric.buildActivity(TopBaseActivity.class).setup().get();

    /**
     * Gson's fromJson(String, Class) parses leniently, which is why the unquoted keys and
     * single-quoted strings used in these tests are accepted.
     */
    private static <T> T json(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }

    /**
     * Removes and returns the oldest intent the activity started that has not been read yet, or
     * null when none is left. Each call consumes one, so successive calls see successive launches.
     */
    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void bindDialogShowsAccountFindsAccountAndBindsVisitor() throws Exception {
        LocalApiServer server = new LocalApiServer();
        // The first answer carries code 0, so the visitor bind is expected to fail and only toast
        // its msg.
        server.answer = "{\"code\":0,\"msg\":\"already bound\"}";
        String host = server.host();
        try {
            AppsCplUserBindDialog dialog = AppsCplUserBindDialog.create(activity).bindAccount(json(
                    "{nickname:'Ann',userid:'7',total_money:'1.5',register_time:'2020-01-02'}", CplAccount.class));
            dialog.show();
            // One labelled line each for nickname, userid, total_money and register_time, in that
            // order, joined by newlines.
            assertEquals("【昵称】Ann\n【ID】7\n【余额】1.5元\n【注册时间】2020-01-02",
                    ((TextView) dialog.findViewById(R.id.tv_user_info)).getText().toString());

            dialog.findViewById(R.id.tv_find_account).performClick();
            Intent find = nextStarted();
            assertEquals(FindAcountActivity.class.getName(), find.getComponent().getClassName());
            // is_cpl travels as the string "1", not as a boolean or int extra.
            assertEquals("1", find.getStringExtra("is_cpl"));
            dialog.findViewById(R.id.tv_service).performClick();
            // The service url is the server base plus api/service, and its type of 7 matches the
            // bound account's userid of 7.
            assertEquals(host + "api/service?type=7", nextStarted().getStringExtra("url"));

            dialog.findViewById(R.id.tv_visitor).performClick();
            // The bind request completes asynchronously, so the test waits until the toast shows
            // the server's msg before it checks the dialog.
            await(() -> "already bound".equals(ShadowToast.getTextOfLatestToast()));
            // A code 0 reply must leave the dialog showing.
            assertTrue(dialog.isShowing());
            // With the answer switched to code 1, the second click succeeds, and that is expected
            // to dismiss the dialog.
            server.answer = "{\"code\":1,\"msg\":\"ok\",\"data\":{}}";
            dialog.findViewById(R.id.tv_visitor).performClick();
            await(() -> !dialog.isShowing());
        } finally {
            // Stopped in finally so that a failed assertion does not leave the server running for
            // later tests.
            server.stop();
        }
    }

    /**
     * Checks the rows in order. tv_index must hold the row's 1-based position, and tv_content the
     * plain text of the matching expected string, so markup such as <b> must no longer appear in
     * it.
     */
    private static void assertRows(LinearLayout items, String... contents) {
        assertEquals(contents.length, items.getChildCount());
        for (int i = 0; i < contents.length; i++) {
            View row = items.getChildAt(i);
            assertEquals(String.valueOf(i + 1), ((TextView) row.findViewById(R.id.tv_index)).getText().toString());
            assertEquals(contents[i], ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        }
    }

    @Test
    public void courseAndSuccessNumberItemsRebuildAndConfirm() {
        // Items are split on '|', so "a|<b>b</b>|c" gives three rows, with the middle one rendered
        // from HTML.
        final CplCourseDialog course = CplCourseDialog.create(activity).setContentItems("a|<b>b</b>|c");
        LinearLayout items = course.findViewById(R.id.container_items);
        assertRows(items, "a", "b", "c");
        Spanned bold = (Spanned) ((TextView) items.getChildAt(1).findViewById(R.id.tv_content)).getText();
        // The bold tag must survive as exactly one StyleSpan covering the first character of "b".
        assertEquals(1, bold.getSpans(0, 1, StyleSpan.class).length);
        // Setting items again must replace the rows rather than append to them: three rows become
        // one.
        course.setContentItems("x");
        assertRows(items, "x");
        final boolean[] confirmed = {false};
        // The listener records whether the dialog was already hidden when it ran, so confirmed is
        // true only if the dialog dismisses before notifying.
        course.setListener(() -> confirmed[0] = !course.isShowing());
        course.show();
        course.findViewById(R.id.tv_confirm).performClick();
        assertTrue(confirmed[0]);

        CplReviceSuccessDialog success = CplReviceSuccessDialog.create(activity)
                .bindSuccess(json("{title:'T',sub_title:'S',content:'p|q'}", CplReceiveSuccess.class));
        items = success.findViewById(R.id.container_items);
        assertRows(items, "p", "q");
        // A bean with only content must still rebuild the rows, with no title or sub_title
        // present.
        success.bindSuccess(json("{content:'r'}", CplReceiveSuccess.class));
        assertRows(items, "r");
        success.show();
        success.findViewById(R.id.tv_confirm).performClick();
        assertFalse(success.isShowing());
    }

    @Test
    public void serviceDialogToastsEmptyAddressAndLaunchesOtherwise() {
        CplCustomServiceDialog dialog = CplCustomServiceDialog.create(activity).update("", "c", "");
        dialog.show();
        dialog.findViewById(R.id.tv_ok).performClick();
        assertEquals("地址为空，请联系客服！", ShadowToast.getTextOfLatestToast());
        // Confirms that no activity was launched for the empty address.
        assertEquals(null, nextStarted());

        // update returns the same dialog, so the new address applies to the dialog already
        // showing, and tapping ok then launches an ACTION_VIEW intent for the link.
        dialog.update("T", "c", "https://chat.example/room").findViewById(R.id.tv_ok).performClick();
        Intent chat = nextStarted();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("https://chat.example/room", chat.getDataString());
        // Launching the chat link does not dismiss the dialog.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void moreDetailsHidesEmptySectionsTagsAndOpensPreview() {
        // An empty remark and no images must hide both sections. The tag without a color must fall
        // back to #4A90E2, while the other takes its own #FF0000.
        CplMoreDetailsDialog dialog = CplMoreDetailsDialog.create(activity).bindDetails(json(
                "{title:'T',remark:'',tags:[{name:'a',color:'#FF0000'},{name:'b'}]}", CplMoreDetails.class));
        assertEquals(View.GONE, dialog.findViewById(R.id.container_image).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.container_remarks).getVisibility());
        FlexboxLayout tags = dialog.findViewById(R.id.container_tag);
        assertEquals(2, tags.getChildCount());
        assertEquals(Color.RED, ((TextView) tags.getChildAt(0)).getCurrentTextColor());
        assertEquals(Color.parseColor("#4A90E2"), ((TextView) tags.getChildAt(1)).getCurrentTextColor());

        // Rebinding must show the sections again and replace the tags, two becoming one.
        dialog.bindDetails(json("{remark:'r',images:['u0','u1'],tags:[{name:'c'}]}", CplMoreDetails.class));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.container_image).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.container_remarks).getVisibility());
        assertEquals(1, tags.getChildCount());
        dialog.show();
        RecyclerView images = dialog.findViewById(R.id.recycler_view);
        // RecyclerView creates item views only during layout, so measuring and laying it out by
        // hand is what makes getChildAt(1) exist.
        images.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        images.layout(0, 0, 1000, 300);
        // Tapping the second image must open the preview at position 1, carrying the full url
        // list.
        images.getChildAt(1).performClick();
        Intent preview = nextStarted();
        assertEquals(CpaImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(1, preview.getIntExtra("position", -1));
        assertEquals(Arrays.asList("u0", "u1"), preview.getStringArrayListExtra("images"));

        // The preview activity is built from the captured intent, so it reads the same position
        // and images extras.
        ViewGroup content = Robolectric.buildActivity(CpaImagePreviewActivity.class, preview).setup().get()
                .findViewById(android.R.id.content);
        // The content view's first child is expected to be a RecyclerView with a
        // LinearLayoutManager, one item per image.
        LinearLayoutManager pages = (LinearLayoutManager) ((RecyclerView) content.getChildAt(0)).getLayoutManager();
        // Only item 1 is visible, and it is as wide as the content view, so the start position was
        // applied and each page fills the width.
        assertEquals(1, pages.findFirstVisibleItemPosition());
        assertEquals(1, pages.findLastVisibleItemPosition());
        assertEquals(content.getWidth(), pages.findViewByPosition(1).getWidth());
    }
}
