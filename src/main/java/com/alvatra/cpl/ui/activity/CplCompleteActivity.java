/*
 * Shows the completion screen and adds one CplFinishTaskView to the team_main row, with its width
 * taken from the screen width in dp.
 */
package com.alvatra.cpl.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alvatra.R;
import com.alvatra.base.TopBaseActivity;
import com.alvatra.cpl.view.CplFinishTaskView;
import com.alvatra.util.ScreenUtils;

public class CplCompleteActivity extends TopBaseActivity {

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_complete);
    LinearLayout teamLayout = findViewById(R.id.team_main);
    // Half of what is left after taking 114dp off the screen width. On a 360dp-wide screen this
    // gives (360 - 114) / 2 = 123dp, which is converted to pixels on the next lines.
    float width = (ScreenUtils.getScreenWidthDp() - 114.0F) / 2.0F;
    CplFinishTaskView finishTaskView = new CplFinishTaskView(this);
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtils.dp2px(width), ViewGroup.LayoutParams.WRAP_CONTENT);
    layoutParams.setMargins(ScreenUtils.dp2px(8), 0, ScreenUtils.dp2px(8), 0);
    finishTaskView.setLayoutParams(layoutParams);
    teamLayout.addView(finishTaskView);
  }

}
