package com.alvatra.cpl.view;

import android.content.Context;
import android.widget.LinearLayout;

import com.alvatra.R;

/**
 * Card that tells the user a CPL task is finished.
 */
public class CplFinishTaskView extends LinearLayout {

    public CplFinishTaskView(Context context) {
        super(context);
        inflate(context, R.layout.view_cpl_finish_task, this);
    }
}
