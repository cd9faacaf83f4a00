/*
 * Starts the completion screen on a 360dp-wide xhdpi device, at 2 px per dp. It checks that the
 * last child of the team_main row is a finish-task view whose width is derived from the screen
 * width.
 */
package com.alvatra.cpl.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;

import com.alvatra.R;
import com.alvatra.cpl.view.CplFinishTaskView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class CplCompleteActivityTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void addsFinishViewWithComputedWidth() {
        CplCompleteActivity activity = Robolectric.buildActivity(CplCompleteActivity.class).setup().get();
        LinearLayout team = activity.findViewById(R.id.team_main);
        // Takes the last child, so the finish view is expected to be appended after the row's
        // other children.
        View finish = team.getChildAt(team.getChildCount() - 1);
        assertTrue(finish instanceof CplFinishTaskView);
        // (360dp - 114dp) / 2 = 123dp at 2px a dp
        assertEquals(246, finish.getLayoutParams().width);
    }
}
